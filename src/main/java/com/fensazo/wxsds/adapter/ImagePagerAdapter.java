/*
 * Feeds a ViewPager one zoomable PhotoView per ImageBean, loading each path with Glide using the
 * ALL disk cache strategy. Each page view is itself the key object returned to the pager, which is
 * why isViewFromObject compares by identity and destroyItem removes the object directly. An
 * optional click listener, if set before pages are built, fires on a tap of any page.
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
import com.fensazo.wxsds.bean.ImageBean;

import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {
    private Context context;
    private OnItemClickListener listener;
    private List<ImageBean> datas;

    public ImagePagerAdapter(Context context, List<ImageBean> datas) {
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
        // Reporting every page as gone makes the pager destroy and rebuild all live pages on
        // notifyDataSetChanged, so a changed list is redrawn rather than showing stale images.
        return POSITION_NONE;
    }

    public int getSize() {
        return datas != null ? datas.size() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(context);
        // The listener is read only here, so pages built before setListener is called get no click
        // handler.
        if (listener != null) {
            photoView.setOnClickListener(v -> {
                listener.onItemClick();
            });
        }
        RequestOptions options = new RequestOptions();
        options.diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(datas.get(position).getPath()).apply(options).into(photoView);
        container.addView(photoView);
        return photoView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick();
    }
}
