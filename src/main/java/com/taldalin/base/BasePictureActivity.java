package com.taldalin.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Base of the screens that take a picture for an ImageView. startCamera / startAlbum get a picture
 * from the camera or the gallery; it is saved as a JPEG file in the app's cache folder, cut to a
 * centred square when getCrop() asks for it, and the file path is handed to resultPhotoPath
 * together with the view that asked for it.
 */
public class BasePictureActivity extends FragmentActivity {

    private static final int REQUEST_CAMERA = 3001;
    private static final int REQUEST_ALBUM = 3002;

    protected StatusBarTintManager mTintManager;
    private ProgressDialog mProgressDialog;
    private ImageView mTargetView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTintManager = new StatusBarTintManager(this);
    }

    protected void reSetBarLayoutParameter() {
        StatusBarTintManager.fitSystemWindows(this);
    }

    /**
     * Whether a picked picture is cut to a square. Screens that want it return
     * {@code new Crop().setCrop(true)}.
     */
    protected Crop getCrop() {
        return new Crop();
    }

    /**
     * Receives the saved picture for the view given to startCamera or startAlbum.
     */
    protected void resultPhotoPath(ImageView imageView, String photoPath) {
    }

    protected void startCamera(ImageView imageView) {
        mTargetView = imageView;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    protected void startAlbum(ImageView imageView) {
        mTargetView = imageView;
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_ALBUM);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        Bitmap bitmap = null;
        if (requestCode == REQUEST_CAMERA) {
            Bundle extras = data.getExtras();
            if (extras != null) {
                bitmap = (Bitmap) extras.get("data");
            }
        } else if (requestCode == REQUEST_ALBUM) {
            Uri uri = data.getData();
            if (uri != null) {
                try {
                    InputStream in = getContentResolver().openInputStream(uri);
                    bitmap = BitmapFactory.decodeStream(in);
                    if (in != null) {
                        in.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            return;
        }
        if (bitmap == null) {
            return;
        }
        if (getCrop() != null && getCrop().isCrop()) {
            int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
            bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - size) / 2, (bitmap.getHeight() - size) / 2, size, size);
        }
        String path = savePicture(bitmap);
        if (path != null) {
            resultPhotoPath(mTargetView, path);
        }
    }

    private String savePicture(Bitmap bitmap) {
        try {
            File file = new File(getCacheDir(), "picture_" + System.currentTimeMillis() + ".jpg");
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    protected void showProgressDialog(String message) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
        }
        mProgressDialog.setMessage(message);
        mProgressDialog.show();
    }

    protected void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Picture options of a screen.
     */
    public static class Crop {
        private boolean crop;

        public Crop setCrop(boolean crop) {
            this.crop = crop;
            return this;
        }

        public boolean isCrop() {
            return crop;
        }
    }
}
