package com.fensazo.wxsds.bean;

/**
 * The server's ImageBean: the same JSON as the vendor SDK's, one class for both callers.
 */
public class ImageBean extends com.gtdev5.geetolsdk.mylibrary.beans.ImageBean {
}
