/*
 * Stand-in for the vendor SDK's Ads (com.gtdev5.geetolsdk): a Gson target of the server's JSON.
 */
package com.gtdev5.geetolsdk.mylibrary.beans;

public class Ads {
    private String pos;
    private String img;
    private String link;

    public String getPos() {
        return pos;
    }

    public String getImg() {
        return img;
    }

    public String getLink() {
        return link;
    }
}
