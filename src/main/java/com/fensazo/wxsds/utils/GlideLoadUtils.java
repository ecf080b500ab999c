/*
 * Loads a URL into an ImageView through Glide with a center crop and an error drawable, using one
 * shared instance. Four overloads take an activity, a platform fragment, a plain context or a
 * support fragment. Each builds the same RequestOptions and starts the load only when its guard
 * passes; otherwise it logs and does nothing. Passing the host object rather than a bare context
 * lets Glide tie the request to that host's lifecycle.
 */
package com.fensazo.wxsds.utils;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

public class GlideLoadUtils {

    private String TAG = "ImageLoader";

    /**
     * The holder class is initialized only when getInstance first reads INSTANCE. The single
     * instance is therefore created lazily and only once, by JVM class initialization.
     */
    private static class GlideLoadUtilsHolder {
        private final static GlideLoadUtils INSTANCE = new GlideLoadUtils();
    }

    public static GlideLoadUtils getInstance() {
        return GlideLoadUtilsHolder.INSTANCE;
    }

    /**
     * 图片加载
     *
     * @param activity     activity
     * @param url          图片url
     * @param view         ImageView
     * @param placeholder  占位图，当图片加载失败的时候显示
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void glideLoad(Activity activity, String url, ImageView view, int placeholder) {
        // A destroyed activity is never handed to Glide. isDestroyed needs API 17, hence the
        // annotation.
        if (!activity.isDestroyed()) {
            RequestOptions requestOptions = new RequestOptions();
            // placeholder is set only as the error drawable, so nothing is shown in its place
            // while the load is in progress.
            requestOptions.transform(new CenterCrop())
                    .error(placeholder);
            Glide.with(activity)
                    .load(url)
                    .apply(requestOptions)
                    .into(view);
        } else {
            Log.i(TAG, "Picture loading failed,activity is Destroyed");
        }
    }

    /**
     * 图片加载。使用的是app包内的Fragment，即android.app.Fragment
     *
     * @param fragment     Fragment
     * @param url          图片url
     * @param view         ImageView
     * @param placeholder  占位图，当图片加载失败的时候显示
     */
    public void glideLoad(Fragment fragment, String url, ImageView view, int placeholder) {
        // Requires the fragment to be attached, since getActivity() is null before attach and
        // after detach.
        if (null != fragment && fragment.getActivity() != null) {
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.transform(new CenterCrop())
                    .error(placeholder);
            Glide.with(fragment)
                    .load(url)
                    .apply(requestOptions)
                    .into(view);
        } else {
            Log.i(TAG, "Picture loading failed,android.app.Fragment is null");
        }
    }

    /**
     * 图片加载
     *
     * @param context      Context
     * @param url          图片url
     * @param view         ImageView
     * @param placeholder  占位图，当图片加载失败的时候显示
     */
    public void glideLoad(Context context, String url, ImageView view, int placeholder) {
        // Only null is rejected; the context's own state, such as a destroyed activity behind it,
        // is not checked.
        if (null != context) {
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.transform(new CenterCrop())
                    .error(placeholder);
            Glide.with(context)
                    .load(url)
                    .apply(requestOptions)
                    .into(view);
        } else {
            Log.i(TAG, "Picture loading failed,context is null");
        }
    }

    /**
     * 图片加载。使用的是包内的Fragment，即android.support.v4.app.Fragment
     *
     * @param fragment     Fragment
     * @param url          图片url
     * @param view         ImageView
     * @param placeholder  占位图，当图片加载失败的时候显示
     */
    public void glideLoad(android.support.v4.app.Fragment fragment, String url, ImageView view, int placeholder) {
        // Same attached check as the platform overload, applied to the support library Fragment
        // class.
        if (null != fragment && fragment.getActivity() != null) {
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.transform(new CenterCrop())
                    .error(placeholder);
            Glide.with(fragment)
                    .load(url)
                    .apply(requestOptions)
                    .into(view);
        } else {
            Log.i(TAG, "Picture loading failed,fragment is null");
        }
    }
}
