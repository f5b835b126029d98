/*
 * Converts dp to pixels by screen density; adding 0.5 before truncating rounds to the nearest
 * pixel, so 3 dp at density 1.5 (4.5) gives 5.
 */
package com.taldalin.app.util;

import android.content.Context;

/**
 * dp to pixel conversion.
 */
public class PixelsUtil {

    public static int Dp2Px(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
}
