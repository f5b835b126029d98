/*
 * Each getter reads a fresh DisplayMetrics from the Activity's default display on every call.
 */
package com.taldalin.app.shopkeeper.utils;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * The real screen size in pixels, including system bars.
 */
public class DisplayUtil {

    public static int getRealScreenRelatedInformation_width(Activity activity) {
        return getRealMetrics(activity).widthPixels;
    }

    public static int getRealScreenRelatedInformation_heigth(Activity activity) {
        return getRealMetrics(activity).heightPixels;
    }

    private static DisplayMetrics getRealMetrics(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics exists from API 17 on. Older versions use getMetrics, which may leave out
        // the system bars, so the size reported there can be smaller.
        if (android.os.Build.VERSION.SDK_INT >= 17) {
            activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        } else {
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        }
        return metrics;
    }
}
