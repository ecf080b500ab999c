/*
 * Rows of a multi-type list: getItemType returns type as it is, so the adapter's layout keys must
 * be 1 and 2. The class has no setters; its fields are only read.
 */
package com.fensazo.wxsds.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * One reply of a feedback thread: type 1 is the user's own, 2 the staff's.
 */
public class ReplyBean implements MultiItemEntity {
    private int type;
    private String staff;
    private String describe;
    private List<ImageBean> img;

    @Override
    public int getItemType() {
        return type;
    }

    public String getStaff() {
        return staff;
    }

    public String getDescribe() {
        return describe;
    }

    public List<ImageBean> getImg() {
        return img;
    }
}
