package com.fensazo.wxsds.bean;

/**
 * The server's ListResultBean: the same JSON as the vendor SDK's, one class for both callers.
 */
public class ListResultBean<T> extends com.gtdev5.geetolsdk.mylibrary.beans.ListResultBean<T> {
}
