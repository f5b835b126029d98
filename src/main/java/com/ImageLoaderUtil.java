/*
 * Configures the shared Universal Image Loader singleton and builds the display options that
 * callers pass with each request. init has to run once before any ImageLoader display call,
 * because the singleton will not load images without a configuration. The two option builders
 * differ only in their placeholder drawable and in the round displayer used for avatars.
 */
package com;

import android.content.Context;
import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.sylanix.takeout.merchant.R;

/**
 * Universal Image Loader set-up for the legacy takeout screens: init once from the Application,
 * then display with getOptions() (goods pictures) or getHeadIconOptions() (round shop avatar).
 */
public class ImageLoaderUtil {

    public static void init(Context context) {
        // Uses the application context so the configuration never holds an Activity. Loader
        // threads run at priority 3 (NORM_PRIORITY 5 minus 2). Memory keeps one decoded size per
        // uri, and disk files are named by the MD5 of the uri. LIFO loads the newest request
        // first, such as the rows a list has just scrolled to.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context.getApplicationContext())
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .build();
        // Only the first init on the singleton takes effect, so later calls cannot change this
        // configuration.
        ImageLoader.getInstance().init(config);
    }

    /**
     * Builds a new options object on every call. One placeholder covers the loading state, a null
     * or empty uri and a failed load. RGB_565 drops alpha and uses 2 bytes per pixel instead of 4.
     */
    public static DisplayImageOptions getOptions() {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_goods_default)
                .showImageForEmptyUri(R.drawable.ic_goods_default)
                .showImageOnFail(R.drawable.ic_goods_default)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    /**
     * RoundedBitmapDisplayer(90) rounds the corners with a 90-pixel radius, which turns a
     * 180-pixel square into a circle.
     */
    public static DisplayImageOptions getHeadIconOptions() {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.myj_logo)
                .showImageForEmptyUri(R.drawable.myj_logo)
                .showImageOnFail(R.drawable.myj_logo)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .displayer(new RoundedBitmapDisplayer(90))
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }
}
