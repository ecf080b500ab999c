/*
 * Stand-in for the vendor SDK's ReplyBean (com.gtdev5.geetolsdk): a Gson target of the server's JSON (type 1 the user's reply, 2 the staff's).
 */
package com.gtdev5.geetolsdk.mylibrary.beans;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

public class ReplyBean implements MultiItemEntity {
    private int type;
    private String describe;
    private String addtime;
    private String staff;
    private List<ImageBean> img;

    @Override
    public int getItemType() {
        return type;
    }

    public String getDescribe() {
        return describe;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getStaff() {
        return staff;
    }

    public List<ImageBean> getImg() {
        return img;
    }
}
