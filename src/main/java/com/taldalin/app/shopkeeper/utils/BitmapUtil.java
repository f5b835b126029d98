package com.taldalin.app.shopkeeper.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

/**
 * Bitmap helpers.
 */
public class BitmapUtil {

    /**
     * Decodes a picture file at a reduced size that still covers reqWidth x reqHeight.
     */
    public static Bitmap getSmallBitmap(String filePath, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        int inSampleSize = 1;
        if (options.outHeight > reqHeight || options.outWidth > reqWidth) {
            int heightRatio = Math.round((float) options.outHeight / (float) reqHeight);
            int widthRatio = Math.round((float) options.outWidth / (float) reqWidth);
            inSampleSize = Math.max(1, Math.min(heightRatio, widthRatio));
        }
        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * A bitmap of the given width and height filled by repeating src from top to bottom.
     */
    public static Bitmap creatRepaterY(int width, int height, Bitmap src) {
        if (width <= 0 || height <= 0 || src == null) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int step = Math.max(1, src.getHeight());
        for (int y = 0; y < height; y += step) {
            canvas.drawBitmap(src, 0, y, null);
        }
        return bitmap;
    }
}
