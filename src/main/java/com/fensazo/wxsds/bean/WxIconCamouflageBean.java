package com.fensazo.wxsds.bean;

/**
 * A cell of the WeChat shortcut icon grid: the icon's drawable and its name.
 */
public class WxIconCamouflageBean extends SelfIconCamouflageBean {
}
