/*
 * Binds ImageBean entries to thumbnail cells of the suggestion image layout, with the delete icon
 * hidden so the grid is display-only.
 */
package com.fensazo.wxsds.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gtdev5.geetolsdk.mylibrary.beans.ImageBean;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.fensazo.wxsds.R;

import java.util.List;

public class FeedImgShowAdapter extends BaseQuickAdapter<ImageBean, BaseViewHolder> {
    public FeedImgShowAdapter(@Nullable List<ImageBean> data) {
        super(R.layout.gt_item_suggest_image, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageBean item) {
        helper.setVisible(R.id.iv_del, false);
        ImageView imageView = helper.getView(R.id.iv_pic);
        String imgPath = item.getPath();
        // An empty path skips loading, so a recycled cell keeps whatever image it showed before.
        if (Utils.isNotEmpty(imgPath)) {
            // A path without "oss" is prefixed with the stored common_url minus every "app/", the
            // same rule the full-screen pager uses.
            if (!imgPath.contains("oss")) {
                String host = SpUtils.getInstance().getString("common_url", "http://app.server.example/app/");
                String newHost = host.replace("app/", "");
                imgPath = newHost + imgPath;
            }
            RequestOptions options = new RequestOptions();
            // Center-crop fills the cell and cuts off the edges of images with a different aspect
            // ratio.
            options.centerCrop();
            Glide.with(mContext).load(imgPath)
                    .apply(options)
                    .into(imageView);
        }
    }
}
