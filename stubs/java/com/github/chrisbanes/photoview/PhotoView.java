/*
 * Stand-in for PhotoView (com.github.chrisbanes.photoview; not served by any registry reached here):
 * the app only builds it with new PhotoView(Context) as an ImageView page of its image pagers; this
 * one shows the whole picture fitted to the page.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    public PhotoView(Context context) {
        super(context);
        // Unlike the library's PhotoView, this one never zooms or pans.
        setScaleType(ScaleType.FIT_CENTER);
    }
}
