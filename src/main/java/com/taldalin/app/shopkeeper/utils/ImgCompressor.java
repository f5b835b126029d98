/*
 * getInstance keeps one shared compressor and refreshes its application Context on each call.
 * withListener stores the listener that the next starCompress hands to a new CompressTask. The
 * task's onPreExecute and onPostExecute run on the main thread, while doInBackground does the
 * decoding, scaling, JPEG encoding and file writing. The listener is copied into the task, so
 * calling withListener again does not redirect a task that is already running.
 */
package com.taldalin.app.shopkeeper.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/**
 * Shrinks a picture file in the background: it is decoded at no more than the given width and
 * height, then saved as JPEG with the quality lowered until it fits in the given size (KB). The
 * result goes to a new file in the app's cache folder; the listener hears about the start and the
 * end on the main thread. Status 0 means success, 1 failure.
 */
public class ImgCompressor {

    private static ImgCompressor instance;
    /**
     * Always an application Context, so the singleton holds no Activity.
     */
    private Context context;
    /**
     * Used by every later starCompress until it is replaced.
     */
    private CompressListener compressListener;

    private ImgCompressor(Context context) {
        this.context = context;
    }

    public static ImgCompressor getInstance(Context context) {
        if (instance == null) {
            instance = new ImgCompressor(context.getApplicationContext());
        } else {
            instance.context = context.getApplicationContext();
        }
        return instance;
    }

    public ImgCompressor withListener(CompressListener compressListener) {
        this.compressListener = compressListener;
        return this;
    }

    public void starCompress(String path, int maxWidth, int maxHeight, int maxSizeKB) {
        // The limits travel as strings because the task takes String parameters; doInBackground
        // parses them back.
        new CompressTask(compressListener, context.getCacheDir()).execute(path, String.valueOf(maxWidth),
                String.valueOf(maxHeight), String.valueOf(maxSizeKB));
    }

    private static class CompressTask extends AsyncTask<String, Void, CompressResult> {
        private final CompressListener listener;
        private final File outDir;

        CompressTask(CompressListener listener, File outDir) {
            this.listener = listener;
            this.outDir = outDir;
        }

        @Override
        protected void onPreExecute() {
            if (listener != null) {
                listener.onCompressStart();
            }
        }

        @Override
        protected CompressResult doInBackground(String... params) {
            CompressResult result = new CompressResult();
            result.setSrcPath(params[0]);
            try {
                int maxWidth = Integer.parseInt(params[1]);
                int maxHeight = Integer.parseInt(params[2]);
                int maxSize = Integer.parseInt(params[3]);

                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(params[0], options);
                int sampleSize = 1;
                // With a zero or negative limit, the picture is decoded and kept at full size.
                if (maxWidth > 0 && maxHeight > 0) {
                    // sampleSize doubles while the halved picture still covers both limits. A
                    // 4000x3000 picture with limits 1000x1000 passes at 2 (2000x1500) and stops at
                    // 4 (750 < 1000), so it decodes at 2000x1500.
                    while (options.outWidth / (sampleSize * 2) >= maxWidth
                            && options.outHeight / (sampleSize * 2) >= maxHeight) {
                        sampleSize *= 2;
                    }
                }
                options.inJustDecodeBounds = false;
                options.inSampleSize = sampleSize;
                Bitmap bitmap = BitmapFactory.decodeFile(params[0], options);
                if (bitmap == null) {
                    result.setStatus(CompressResult.RESULT_ERROR);
                    return result;
                }
                // Continuing that example, 2000x1500 is scaled by min(0.5, 0.667) = 0.5 to
                // 1000x750, keeping its aspect ratio.
                if (maxWidth > 0 && maxHeight > 0
                        && (bitmap.getWidth() > maxWidth || bitmap.getHeight() > maxHeight)) {
                    float scale = Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight());
                    Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)),
                            Math.max(1, (int) (bitmap.getHeight() * scale)), true);
                    // createScaledBitmap may return the same bitmap when no scaling is needed, and
                    // recycling it then would free the one still in use.
                    if (scaled != bitmap) {
                        bitmap.recycle();
                    }
                    bitmap = scaled;
                }

                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                int quality = 100;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                // Quality falls by 10 from 100 and stops at 10 even if the data is still larger
                // than maxSize KB. size/1024 rounds down: with maxSize 200, 205,000 bytes gives
                // 200 and is kept.
                while (baos.size() / 1024 > maxSize && quality > 10) {
                    baos.reset();
                    quality -= 10;
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                }
                // The encoded bytes are already in baos, so the bitmap's memory can be released
                // before the write.
                bitmap.recycle();

                File outFile = new File(outDir, "compress_" + System.currentTimeMillis() + ".jpg");
                FileOutputStream fos = new FileOutputStream(outFile);
                try {
                    fos.write(baos.toByteArray());
                    fos.flush();
                } catch (Exception e) {
                    // A partly written file is removed before the error is rethrown to the outer
                    // catch, which marks the result as failed.
                    outFile.delete();
                    throw e;
                } finally {
                    // A failing close also reaches the outer catch.
                    fos.close();
                }
                result.setOutPath(outFile.getAbsolutePath());
                result.setStatus(CompressResult.RESULT_OK);
            } catch (Exception e) {
                // Any failure here, such as an unparsable limit or a write error, leaves outPath
                // null and status RESULT_ERROR.
                e.printStackTrace();
                result.setStatus(CompressResult.RESULT_ERROR);
            }
            return result;
        }

        @Override
        protected void onPostExecute(CompressResult result) {
            if (listener != null) {
                listener.onCompressEnd(result);
            }
        }
    }

    public interface CompressListener {
        void onCompressStart();

        void onCompressEnd(CompressResult result);
    }

    public static class CompressResult {
        public static final int RESULT_OK = 0;
        public static final int RESULT_ERROR = 1;

        /**
         * Starts as RESULT_OK, but doInBackground sets it explicitly on each of its paths.
         */
        private int status = RESULT_OK;
        private String srcPath;
        private String outPath;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getSrcPath() {
            return srcPath;
        }

        public void setSrcPath(String srcPath) {
            this.srcPath = srcPath;
        }

        public String getOutPath() {
            return outPath;
        }

        public void setOutPath(String outPath) {
            this.outPath = outPath;
        }
    }
}
