/*
 * Reads the screen width and height in pixels from the DisplayMetrics of the given context's
 * resources. A null context throws.
 */
package com.raldavik.cornerstone.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸
 */
public class Utilities {

    public static int getScreenWidthPixels(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeightPixels(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }
}
