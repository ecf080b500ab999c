/*
 * Stand-in for the vendor SDK's ServiceItemBean (com.gtdev5.geetolsdk): a Gson target of the server's JSON.
 */
package com.gtdev5.geetolsdk.mylibrary.beans;

public class ServiceItemBean {
    private int id;
    private String title;
    private String describe;
    private String type;
    private String addtime;
    private int status;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescribe() {
        return describe;
    }

    public String getType() {
        return type;
    }

    public String getAddtime() {
        return addtime;
    }

    public int getStatus() {
        return status;
    }
}
