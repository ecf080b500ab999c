/*
 * Stand-in for the vendor SDK's ServiceDetailBean (com.gtdev5.geetolsdk): a Gson target of the server's JSON.
 */
package com.gtdev5.geetolsdk.mylibrary.beans;

import java.util.List;

public class ServiceDetailBean {
    private int id;
    private String title;
    private String describe;
    private String type;
    private String addtime;
    private int status;
    private List<ImageBean> img;
    private List<ReplyBean> reply;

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

    public List<ImageBean> getImg() {
        return img;
    }

    public List<ReplyBean> getReply() {
        return reply;
    }
}
