/*
 * Turns bitmaps into PNG bytes for sharing. One path encodes the full image. Another encodes a
 * scaled thumbnail and retries smaller until the bytes fit within 32 KiB. A helper builds
 * transaction strings from a type and the clock. Both encoders recycle the bitmap they compress.
 */
package com.raldavik.shandiangou.lib.wxapi;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Sharing utils
 */
public class SnsUtils {

    private static final int THUMB_SIZE = 192;

    /**
     * get the thumbData.
     */
    public static byte[] getThumbData(Bitmap img) {
        return getThumbDataInternal(img, THUMB_SIZE);
    }

    public static byte[] getData(Bitmap img) {
        byte[] data = null;
        if (null != img) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            try {
                img.compress(Bitmap.CompressFormat.PNG, 100, baos);
                data = baos.toByteArray();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The caller's bitmap is recycled here even on success, so it must not be drawn or
                // passed on after getData returns.
                img.recycle();
                try {
                    baos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return data;
    }

    public static String buildTransaction(final String type) {
        // A null type yields just the current milliseconds; otherwise the type is prefixed, e.g.
        // "img" gives "img" followed by the milliseconds.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type
                + System.currentTimeMillis();
    }

    private static byte[] getThumbDataInternal(Bitmap img, int maxSize) {
        byte[] data = null;
        Bitmap thumbBmp = null;
        if (null != img) {
            thumbBmp = com.raldavik.shandiangou.lib.utils.BitmapUtils.scaleImage(img, maxSize, maxSize);
            if (null != thumbBmp) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                try {
                    thumbBmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
                    data = baos.toByteArray();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    thumbBmp.recycle();
                    try {
                        baos.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // keep the thumbnail within 32k, shrinking it further if needed
                if (null != data && data.length > 32 * 1024) {
                    double ratio = 0.75;
                    int newMaxSize = (int) (ratio * maxSize);
                    // Retries from the original img, not the compressed thumbnail, at three
                    // quarters of the size: 192, then 144, then 108.
                    data = getThumbDataInternal(img, newMaxSize);
                }
            }
        }
        return data;
    }

}
