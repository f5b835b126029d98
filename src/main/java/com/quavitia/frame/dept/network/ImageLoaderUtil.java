/*
 * One shared instance whose setImage hands a URL to Glide, which loads it into a view.
 */
package com.quavitia.frame.dept.network;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads a picture from a URL into an ImageView (Glide).
 */
public class ImageLoaderUtil {

    private static final ImageLoaderUtil INSTANCE = new ImageLoaderUtil();

    public static ImageLoaderUtil getInstance() {
        return INSTANCE;
    }

    public void setImage(Context context, String url, ImageView imageView) {
        // A null context or view makes the call do nothing; the URL itself is passed on unchecked.
        if (context == null || imageView == null) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }
}
