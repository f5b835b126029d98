package com.raldavik.shandiangou.lib.utils;

import android.graphics.Bitmap;
import android.graphics.Rect;

/**
 * scaleImage comes from the share module's BitmapUtils; this adds cropping.
 */
public class BitmapUtils extends com.raldavik.shandiangou.lib.wxapi.BitmapUtils {

    /**
     * The part of bmp inside rect, clipped to the bitmap; null when nothing is left.
     */
    public static Bitmap bitmapCrop(Bitmap bmp, Rect rect) {
        if (bmp == null || rect == null) {
            return null;
        }
        int left = Math.max(0, rect.left);
        int top = Math.max(0, rect.top);
        int right = Math.min(bmp.getWidth(), rect.right);
        int bottom = Math.min(bmp.getHeight(), rect.bottom);
        if (right <= left || bottom <= top) {
            return null;
        }
        return Bitmap.createBitmap(bmp, left, top, right - left, bottom - top);
    }
}
