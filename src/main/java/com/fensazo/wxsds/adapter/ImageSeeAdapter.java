/*
 * Shows a read-only grid of ImageBean thumbnails by reusing the image-choose row layout, loading
 * each path through GlideLoadUtils with R.mipmap.ic_launcher as its last argument.
 */
package com.fensazo.wxsds.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensazo.wxsds.R;
import com.fensazo.wxsds.bean.ImageBean;
import com.fensazo.wxsds.utils.GlideLoadUtils;

import java.util.List;

public class ImageSeeAdapter extends BaseQuickAdapter<ImageBean, BaseViewHolder> {


    public ImageSeeAdapter(@Nullable List<ImageBean> data) {
        super(R.layout.su_item_image_choose_layout, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, ImageBean item) {
        // Hidden on every bind because this shared layout carries a delete button that this view
        // does not use.
        helper.setVisible(R.id.iv_del, false);
        GlideLoadUtils.getInstance().glideLoad(mContext, item.getPath(), (ImageView) helper.getView(R.id.iv), R.mipmap.ic_launcher);

    }
}
