/*
 * Stand-in for the banner library's ImageLoader (com.youth.banner.loader; not served by any registry
 * reached here): the base class of the app's image loaders, which show a picture in an ImageView.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
