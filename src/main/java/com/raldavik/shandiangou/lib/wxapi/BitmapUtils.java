/*
 * Scales a bitmap uniformly to cover a requested size; a null input or one with a zero side gives
 * null.
 */
package com.raldavik.shandiangou.lib.wxapi;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class BitmapUtils {
    public static Bitmap scaleImage(Bitmap bm, int reqWidth, int reqHeight) {
        Bitmap dstBm = null;
        if (null != bm) {
            int oriWidth = bm.getWidth();
            int oriHeight = bm.getHeight();
            if (oriWidth != 0 && oriHeight != 0) {
                float scaleWidth = reqWidth / (float) oriWidth;
                float scaleHeight = reqHeight / (float) oriHeight;
                // The larger ratio wins, so neither side falls short of the request: 400x200 asked
                // for 100x100 gives 0.25 and 0.5, hence a 200x100 result.
                float scale = scaleWidth >= scaleHeight ? scaleWidth : scaleHeight;

                Matrix matrix = new Matrix();
                matrix.postScale(scale, scale);
                dstBm = Bitmap.createBitmap(bm, 0, 0, oriWidth, oriHeight, matrix, false);
            }
        }
        return dstBm;
    }
}
