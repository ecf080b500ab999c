/*
 * Supplies full-screen zoomable PhotoView pages for a list of ImageBean paths, loading each image
 * with Glide and keeping it in the disk cache. Relative paths are joined to a host read from
 * stored settings, and a tap on any page calls an optional no-argument listener.
 */
package com.fensazo.wxsds.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.github.chrisbanes.photoview.PhotoView;
import com.gtdev5.geetolsdk.mylibrary.beans.ImageBean;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;

import java.util.List;

public class FeedBigImgAdapter extends PagerAdapter {
    private Context context;
    private List<ImageBean> datas;

    public FeedBigImgAdapter(Context context, List<ImageBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return datas != null ? datas.size() : 0;
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes the pager rebuild all pages on notifyDataSetChanged,
        // so changes to datas show up.
        return POSITION_NONE;
    }

    //返回数据的大小
    public int getSize() {
        return datas != null ? datas.size() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(context);

        // The listener is read when a page is built, so pages made before setListener is called
        // have no tap handler.
        if (listener != null) {
            photoView.setOnClickListener(v -> {
                listener.onItemClick();
            });
        }
        String imgUrl = datas.get(position).getPath();
        if (Utils.isNotEmpty(imgUrl)) {

            // Paths without "oss" are treated as relative: every "app/" is removed from the stored
            // host and the path is appended. A host ending in "/app/" with path "img/a.png"
            // becomes the bare host followed by "img/a.png".
            if (!imgUrl.contains("oss")) {
                String host = SpUtils.getInstance().getString("common_url", "http://app.server.example/app/");
                String newHost = host.replace("app/", "");
                imgUrl = newHost + imgUrl;
            }
            RequestOptions options = new RequestOptions();
            options.diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(context).load(imgUrl)
                    .apply(options)
                    .into(photoView);
        }
        container.addView(photoView);
        return photoView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


    public interface OnItemClickListener {
        void onItemClick();
    }

    private OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
