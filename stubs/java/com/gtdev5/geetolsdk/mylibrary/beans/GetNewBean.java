/*
 * Stand-in for the vendor SDK's GetNewBean (com.gtdev5.geetolsdk): a Gson target of the server's JSON.
 */
package com.gtdev5.geetolsdk.mylibrary.beans;

public class GetNewBean {
    private boolean hasnew;
    private int vercode;
    private String vername;
    private String log;
    private String downurl;

    public boolean isHasnew() {
        return hasnew;
    }

    public int getVercode() {
        return vercode;
    }

    public String getVername() {
        return vername;
    }

    public String getLog() {
        return log;
    }

    public String getDownurl() {
        return downurl;
    }
}
