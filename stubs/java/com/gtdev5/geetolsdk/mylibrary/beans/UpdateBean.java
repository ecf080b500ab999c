/*
 * Stand-in for the vendor SDK's UpdateBean (com.gtdev5.geetolsdk): a Gson target of the server's JSON (config, goods, switches, ads, links, and the member state).
 */
package com.gtdev5.geetolsdk.mylibrary.beans;

import java.util.List;

public class UpdateBean {
    private boolean issucc;
    private Config config;
    private List<Gds> gds;
    private List<Swt> swt;
    private List<Ads> ads;
    private Vip vip;
    private AliOssBean oss;
    private String contract;
    private String hpurl;
    private String share_url;

    public Config getConfig() {
        return config;
    }

    public List<Gds> getGds() {
        return gds;
    }

    public List<Swt> getSwt() {
        return swt;
    }

    public List<Ads> getAds() {
        return ads;
    }

    public Vip getVip() {
        return vip;
    }

    public AliOssBean getOss() {
        return oss;
    }

    public String getContract() {
        return contract;
    }

    public String getHpurl() {
        return hpurl;
    }

    public String getShare_url() {
        return share_url;
    }

    public boolean getIssucc() {
        return issucc;
    }
}
