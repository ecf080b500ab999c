/*
 * Binds feedback replies to chat-style rows, placed left or right by item type, showing text, time
 * and a grid of attached images. Tapping an image opens ImagesVIewActivity with the tapped index
 * and the reply's image list as JSON.
 */
package com.fensazo.wxsds.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.gtdev5.geetolsdk.mylibrary.beans.ReplyBean;
import com.fensazo.wxsds.R;
import com.fensazo.wxsds.activity.ImagesVIewActivity;

import java.util.List;

public class FeedReplyAdapter extends BaseMultiItemQuickAdapter<ReplyBean, BaseViewHolder> {

    public FeedReplyAdapter(@Nullable List<ReplyBean> data) {
        super(data);
        // The type each ReplyBean reports picks the layout: 2 uses the left-side row and 1 the
        // right-side row.
        addItemType(2, R.layout.feed_reply_item_left);
        addItemType(1, R.layout.feed_reply_item_right);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReplyBean item) {
        // The column count is the image count capped at 3, so two images give two columns and five
        // give three columns over two rows.
        int number = 3;
        if (item.getImg() != null && item.getImg().size() < 3) {
            number = item.getImg().size();
        }
        helper.setText(R.id.tv_content, item.getDescribe());
        helper.setText(R.id.tv_time, item.getAddtime());

        if (item.getImg() != null && item.getImg().size() > 0) {
            // A new layout manager and adapter are set on every bind, and a reply without images
            // drops the adapter, because a recycled row may hold another reply's images.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, number);
            RecyclerView mRecyclerView = helper.getView(R.id.pic_recyclerView);
            mRecyclerView.setLayoutManager(gridLayoutManager);
            FeedImgShowAdapter imgShowAdapter = new FeedImgShowAdapter(item.getImg());
            mRecyclerView.setAdapter(imgShowAdapter);
            // adapter.getData() is the reply's image list, serialized with Gson so it can travel
            // as a string extra beside the tapped position.
            imgShowAdapter.setOnItemClickListener((adapter, view, position) -> {
                Intent intent = new Intent(mContext, ImagesVIewActivity.class);
                intent.putExtra("pos", position);
                intent.putExtra("datas", new Gson().toJson(adapter.getData()));
                mContext.startActivity(intent);
            });
        } else {
            RecyclerView mRecyclerView = helper.getView(R.id.pic_recyclerView);
            mRecyclerView.setAdapter(null);
        }


    }
}
