/*
 * Builds file locations for crop output and camera pictures under the external storage root and
 * empties those folders. Every path is relative to Environment.getExternalStorageDirectory(), so
 * callers need external storage access.
 */
package com.is.utils;

import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 选图器自己的图片目录：裁剪结果与拍照结果，退出登录 / 清理缓存时清空。
 */
public class FileUtils {
    public static final String POSTFIX = ".jpg";
    public static final String APP_NAME = "ImageSelector";
    /**
     * Relative to the external storage root; new File(parent, child) joins them.
     */
    public static final String CAMERA_PATH = "/" + APP_NAME + "/CameraImage/";
    public static final String CROP_PATH = "/" + APP_NAME + "/CropImage/";

    /**
     * 新建一个裁剪结果文件（目录不存在时创建），名称为时间戳。
     */
    public static File createCropFile() {
        // The folder is created on demand so callers can write to the returned file straight away.
        File folderDir = new File(Environment.getExternalStorageDirectory(), CROP_PATH);
        if (!folderDir.exists()) {
            folderDir.mkdirs();
        }
        // Includes milliseconds so two crops in the same second get different names; the fixed
        // locale keeps the digits ASCII.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.CHINA).format(new Date());
        return new File(folderDir, APP_NAME + "_" + timeStamp + POSTFIX);
    }

    public static void clearCropDir() {
        clearDir(CROP_PATH);
    }

    public static void clearCameraDir() {
        clearDir(CAMERA_PATH);
    }

    private static void clearDir(String dirPath) {
        File dir = new File(Environment.getExternalStorageDirectory(), dirPath);
        // listFiles returns null when the folder is missing or unreadable, which is treated as
        // nothing to delete.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                // Only plain files are deleted; subfolders and their contents stay.
                if (file.isFile()) {
                    file.delete();
                }
            }
        }
    }
}
