/*
 * Builds the default Universal Image Loader setup from two parts. One is a global configuration
 * sized from the screen dimensions and from device figures supplied by DeviceLevel. The other is a
 * set of default display options, which the configuration embeds.
 */
package com.raldavik.shandiangou.lib.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.raldavik.cornerstone.utils.DeviceLevel;
import com.raldavik.cornerstone.utils.Utilities;
import com.raldavik.shandiangou.lib.R;

import java.io.File;

public class ImageLoaderHelper {

    /**
     * Threads run two steps below normal priority, and the pool size equals the processor count
     * from DeviceLevel. LIFO order loads the most recently requested images first. The memory
     * cache limits decoded images to the screen size and keeps one size per image. Disk files go
     * in the app cache directory, named by the MD5 of their URL, and debug logging is switched on.
     */
    public static ImageLoaderConfiguration getDefaultImageLoaderConfiguration(Context context) {
        int maxWidth = Utilities.getScreenWidthPixels(context);
        int maxHeight = Utilities.getScreenHeightPixels(context);
        File cacheDir = StorageUtils.getCacheDirectory(context.getApplicationContext());
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context
            .getApplicationContext())
            .threadPriority(Thread.NORM_PRIORITY - 2)
            .threadPoolSize(DeviceLevel.getAvailableProcessors())
            .denyCacheImageMultipleSizesInMemory()
            .tasksProcessingOrder(QueueProcessingType.LIFO)
            .memoryCacheExtraOptions(maxWidth, maxHeight)
            .memoryCache(new LruMemoryCache((int) DeviceLevel.getAvailableCacheSize()))
            .memoryCacheSize(2 * 1024 * 1024)
            .memoryCacheSizePercentage(13)
            .discCache(new UnlimitedDiskCache(cacheDir))
            .discCacheSize(50 * 1024 * 1024)
            .discCacheFileCount(500)
            .discCacheFileNameGenerator(new Md5FileNameGenerator())
            .defaultDisplayImageOptions(getDefaultImageOptions())
            .writeDebugLogs().build();
        return config;
    }

    /**
     * The loading, empty-URI and failure states all show the same placeholder drawable. Images are
     * cached in memory and on disk, decoded as RGB_565, scaled exactly to the view, and fade in
     * over 1000 ms.
     */
    public static DisplayImageOptions getDefaultImageOptions() {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
            .showImageOnFail(R.drawable.ic_goods_default)
            .showImageForEmptyUri(R.drawable.ic_goods_default)
            .showImageOnLoading(R.drawable.ic_goods_default)
            .showImageOnFail(R.drawable.ic_goods_default)
            .cacheInMemory(true)
            .cacheOnDisc(true)
            .displayer(new FadeInBitmapDisplayer(1000, true, true, false))
            .bitmapConfig(Bitmap.Config.RGB_565)
            .imageScaleType(ImageScaleType.EXACTLY)
            .build();
        return options;
    }

}
