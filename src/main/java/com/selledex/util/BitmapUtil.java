/*
 * Scales a bitmap so that it covers a target size, then crops it to exactly that size from the
 * top-left corner.
 */
package com.selledex.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * Bitmap裁剪 缩放 按比例缩放
 *
 */
public class BitmapUtil {

    /**
     * Bitmap图片想要压缩到的目标宽度、高度
     *
     * @param w 目标宽度
     * @param h 目标高度
     * @param bmp 原图
     * @return 缩放并裁剪后的图片
     */
    public static Bitmap resizeBitmap(int w, int h, Bitmap bmp) {
        float scaleX = (float) w / bmp.getWidth();
        float scaleY = (float) h / bmp.getHeight();
        float scale = 1f;

        // Together the two tests pick the larger of scaleX and scaleY, so the scaled image covers
        // both target sides; e.g. a 200x100 source for 100x100 gives scaleX 0.5 and scaleY 1.0, so
        // scale is 1.0 and the 200x100 image is cropped to its left 100x100.
        if ((scaleX >= scaleY && scaleY >= 1) ||
                (scaleX >= scaleY && scaleX < 1) ||
                (scaleX >= 1 && scaleY < 1)) {
            scale = scaleX;
        }

        if ((scaleY > scaleX && scaleX >= 1) ||
                (scaleY > scaleX && scaleY < 1) ||
                (scaleX < 1 && scaleY >= 1)) {
            scale = scaleY;
        }
        Matrix mx = new Matrix();
        mx.postScale(scale, scale);
        Bitmap newBmp = null;
        newBmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), mx, true);
        newBmp = Bitmap.createBitmap(newBmp, 0, 0, w, h);
        return newBmp;
    }
}
