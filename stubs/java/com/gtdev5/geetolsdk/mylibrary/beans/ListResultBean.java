/*
 * Stand-in for the vendor SDK's ListResultBean (com.gtdev5.geetolsdk): a Gson target of the server's JSON.
 */
package com.gtdev5.geetolsdk.mylibrary.beans;

import java.util.List;


public class ListResultBean<T> {
    private boolean issucc;
    private String msg;
    private List<T> items;

    public boolean isIssucc() {
        return issucc;
    }

    public String getMsg() {
        return msg;
    }

    public List<T> getItems() {
        return items;
    }
}
