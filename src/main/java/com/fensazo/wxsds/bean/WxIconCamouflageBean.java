package com.fensazo.wxsds.bean;

/**
 * A cell of the icon grid: the icon's drawable and its name.
 */
public class WxIconCamouflageBean {
    private int iconRes;
    private String iconName;

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public String getIconName() {
        return iconName;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }
}
