/*
 * Crops a picture to its centred square for the picker. The path from the intent is decoded with
 * power-of-two downsampling and shown for confirmation. On done, the square is cut, scaled to 1080
 * pixels if it is larger, written as JPEG to a file from FileUtils.createCropFile, and returned
 * with RESULT_OK. Cancel, or a file that cannot be decoded, finishes the activity without setting
 * a result.
 */
package com.is.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.is.utils.FileUtils;
import com.quavitia.frame.dept.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 裁剪图片：取图片中间最大的正方形（边长最多 1080 像素），存到选图器的裁剪目录，
 * 以 "outputPath" 返回给选图页（请求码 69）。
 */
public class ImageCropActivity extends AppCompatActivity {

    public static final int REQUEST_CROP = 69;
    public static final String EXTRA_PATH = "path";
    public static final String OUTPUT_PATH = "outputPath";

    private static final int MAX_SIZE = 1080;

    private Bitmap bitmap;

    public static void startCrop(Activity activity, String path) {
        Intent intent = new Intent(activity, ImageCropActivity.class);
        intent.putExtra(EXTRA_PATH, path);
        // The caller receives the cropped path in onActivityResult with REQUEST_CROP.
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.is_activity_image_crop);

        String path = getIntent().getStringExtra(EXTRA_PATH);
        bitmap = decode(path);
        if (bitmap == null) {
            Toast.makeText(this, "图片读取失败", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        ((ImageView) findViewById(R.id.crop_image)).setImageBitmap(bitmap);

        findViewById(R.id.crop_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.crop_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                crop();
            }
        });
    }

    /**
     * 按需缩小读入，避免大图占满内存
     */
    private static Bitmap decode(String path) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass fills only outWidth and outHeight and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // Doubles the sample size while the short side would still be at least 1080 after another
        // halving. For a 4000x3000 image, 3000/2 = 1500 doubles it to 2, then 3000/4 = 750 stops,
        // giving a 2000x1500 bitmap.
        while (Math.min(options.outWidth, options.outHeight) / (sampleSize * 2) >= MAX_SIZE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    private void crop() {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int side = Math.min(width, height);
        // The offsets centre the square: for 2000x1500 the side is 1500 at x 250, y 0, which the
        // next step scales to 1080.
        Bitmap square = Bitmap.createBitmap(bitmap, (width - side) / 2, (height - side) / 2, side, side);
        if (side > MAX_SIZE) {
            square = Bitmap.createScaledBitmap(square, MAX_SIZE, MAX_SIZE, true);
        }
        File file = FileUtils.createCropFile();
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // JPEG at quality 90. If the file cannot be opened, a toast is shown and the activity
            // stays open; the finally block closes any stream that was opened.
            square.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Toast.makeText(this, "裁剪失败", Toast.LENGTH_SHORT).show();
            return;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        Intent intent = new Intent();
        intent.putExtra(OUTPUT_PATH, file.getAbsolutePath());
        setResult(RESULT_OK, intent);
        finish();
    }
}
