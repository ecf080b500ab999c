/*
 * Stand-in for the vendor SDK's Config (com.gtdev5.geetolsdk): a Gson target of the server's JSON.
 */
package com.gtdev5.geetolsdk.mylibrary.beans;

public class Config {
    private String wxid;

    public String getWxid() {
        return wxid;
    }
}
