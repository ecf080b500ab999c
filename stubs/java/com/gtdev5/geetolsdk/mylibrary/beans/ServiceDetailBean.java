/*
 * Stand-in for the vendor SDK's ServiceDetailBean (com.gtdev5.geetolsdk): a Gson target of the server's JSON,
 * a feedback item with its pictures and replies.
 */
package com.gtdev5.geetolsdk.mylibrary.beans;

import java.util.List;

public class ServiceDetailBean extends ServiceItemBean {
    private List<ImageBean> img;
    private List<ReplyBean> reply;

    public List<ImageBean> getImg() {
        return img;
    }

    public List<ReplyBean> getReply() {
        return reply;
    }
}
