package com.fensazo.wxsds.bean;

/**
 * The server's ServiceItemBean: the same JSON as the vendor SDK's, one class for both callers.
 */
public class ServiceItemBean extends com.gtdev5.geetolsdk.mylibrary.beans.ServiceItemBean {
}
