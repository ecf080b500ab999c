package com.fensazo.wxsds.bean;

/**
 * The server's ResultBean: the same JSON as the vendor SDK's, one class for both callers.
 */
public class ResultBean extends com.gtdev5.geetolsdk.mylibrary.beans.ResultBean {
}
