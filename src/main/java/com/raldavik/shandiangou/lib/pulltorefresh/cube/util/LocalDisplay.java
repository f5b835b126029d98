/*
 * Static screen width, height and density, filled by init from the context's DisplayMetrics, with
 * dp and px conversions rounded to the nearest integer.
 */
package com.raldavik.shandiangou.lib.pulltorefresh.cube.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen metrics, read once by init; dp2px and friends need init to have run.
 */
public class LocalDisplay {

    public static int SCREEN_WIDTH_PIXELS;
    public static int SCREEN_HEIGHT_PIXELS;
    /**
     * Defaults to 1 so that, before init runs, the conversions return the input rounded instead of
     * dividing by zero.
     */
    public static float SCREEN_DENSITY = 1f;

    public static void init(Context context) {
        if (context == null) {
            // A null context leaves the previous values in place.
            return;
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        SCREEN_WIDTH_PIXELS = dm.widthPixels;
        SCREEN_HEIGHT_PIXELS = dm.heightPixels;
        SCREEN_DENSITY = dm.density;
    }

    public static int dp2px(float dp) {
        // Adding 0.5 before the cast rounds to the nearest integer for positive values: 3 dp at
        // density 1.5 gives 4.5 + 0.5 = 5.0, which becomes 5.
        return (int) (dp * SCREEN_DENSITY + 0.5f);
    }

    public static int px2dp(float px) {
        return (int) (px / SCREEN_DENSITY + 0.5f);
    }
}
