/*
 * Renders a support conversation as chat rows: type 2 replies use the left layout with the staff
 * name, type 1 uses the right layout labelled as the user. When a reply carries images, a nested
 * three-column grid of ImageSeeAdapter thumbnails is shown, and tapping one opens
 * ImagesVIewActivity with the tapped index and the whole image list as JSON.
 */
package com.fensazo.wxsds.adapter;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.fensazo.wxsds.R;
import com.fensazo.wxsds.activity.ImagesVIewActivity;
import com.fensazo.wxsds.bean.ReplyBean;

import java.util.List;

public class ReplyBeanAdapter extends BaseMultiItemQuickAdapter<ReplyBean, BaseViewHolder> {


    public ReplyBeanAdapter(List<ReplyBean> data) {
        super(data);
        addItemType(2, R.layout.su_item_reply_left_layout);
        addItemType(1, R.layout.su_item_reply_right_layout);


    }

    @Override
    protected void convert(BaseViewHolder helper, ReplyBean item) {
        switch (item.getItemType()) {
            case 2:
                helper.setText(R.id.tv_name, item.getStaff());
                break;
            case 1:
                helper.setText(R.id.tv_name, "我");
                break;
        }
        helper.setText(R.id.tv_context, item.getDescribe());
        if (item.getImg() != null && item.getImg().size() > 0) {
            // With this library's setGone, true makes the view visible and false hides it without
            // keeping its space.
            helper.setGone(R.id.rc_img, true);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
            RecyclerView recyclerView = helper.getView(R.id.rc_img);
            recyclerView.setLayoutManager(gridLayoutManager);
            // A fresh adapter and layout manager are set on every bind so a recycled row never
            // keeps the previous reply's images.
            BaseQuickAdapter adapter = new ImageSeeAdapter(item.getImg());
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                    Intent intent = new Intent(mContext, ImagesVIewActivity.class);
                    intent.putExtra("pos", i);
                    // The list travels as a JSON string under datas with the index under pos; the
                    // receiving activity has to read the same keys.
                    intent.putExtra("datas", new Gson().toJson(adapter.getData()));
                    mContext.startActivity(intent);
                }
            });
        } else {
            helper.setGone(R.id.rc_img, false);
        }


    }
}
