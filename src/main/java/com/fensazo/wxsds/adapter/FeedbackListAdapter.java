/*
 * Shows submitted feedback items with time, type and text, and chooses a status background for
 * each row.
 */
package com.fensazo.wxsds.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gtdev5.geetolsdk.mylibrary.beans.ServiceItemBean;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.fensazo.wxsds.R;

import java.util.List;

public class FeedbackListAdapter extends BaseQuickAdapter<ServiceItemBean, BaseViewHolder> {
    public FeedbackListAdapter(@Nullable List<ServiceItemBean> data) {
        super(R.layout.feed_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceItemBean item) {

        helper.setText(R.id.tv_time, item.getAddtime());
        helper.setText(R.id.tv_feed_type, item.getType());
        String des = item.getDescribe();
        // A non-empty title goes on its own line above the description.
        if (Utils.isNotEmpty(item.getTitle())) {
            des = item.getTitle() + "\n" + item.getDescribe();
        }
        helper.setText(R.id.tv_content, des);
        int status = item.getStatus();
        int bgId;
        // Statuses 0 and 1 share one background, while 2 and 99 each get their own. Any other
        // status returns before setting a background, so a recycled row keeps the background it
        // had.
        switch (status) {
            case 0:
            case 1:
                bgId = R.mipmap.feed_bg_dhf;
                break;
            case 2:
                bgId = R.mipmap.feed_bg_yhf;
                break;
            case 99:
                bgId = R.mipmap.feed_bg_yjj;
                break;
            default:
                return;
        }
        helper.setBackgroundRes(R.id.feed_layout, bgId);

    }
}
