/*
 * Reads display metrics to give the screen width in pixels and to turn dp into pixels, rounded to
 * nearest (density 1.5: 10dp gives 15).
 */
package com.raldavik.shandiangou.lib.utils;

import android.content.Context;

/**
 * 像素与dp换算
 */
public class PxDpTransformer {

    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
