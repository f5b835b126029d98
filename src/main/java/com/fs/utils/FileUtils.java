/*
 * Static helpers for the file browser: listing a directory as FSFile wrappers, finding the storage
 * root, taking a name's extension, spotting dot-prefixed hidden names and formatting a file size
 * for display.
 */
package com.fs.utils;

import android.os.Environment;

import com.fs.FSFile;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class FileUtils {
    public static String ROOT_PATH = "/";


    /**
     * 获取文件列表
     */
    public static ArrayList<FSFile> getFileList() {
        return getFileList(getSDPath());
    }


    /**
     * 获取SD卡路径
     */
    public static String getSDPath() {
        // Stays empty when external storage is not mounted.
        String sdPath = "";
        //判断sd卡是否存在
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (sdCardExist) {
            sdPath = Environment.getExternalStorageDirectory().toString();//获取内部存储根目录
        }
        //返回内部存储根目录
        return sdPath;
    }


    public static ArrayList<FSFile> getStorageDirectoryFileList() {
        return getFileList(Environment.getExternalStorageDirectory());
    }

    public static ArrayList<FSFile> getFileList(String path) {
        return getFileList(new File(path));
    }

    public static ArrayList<FSFile> getFileList(File dir) {
        // Returns null when the path is missing or is not a directory, and an empty list when the
        // directory has no entries or listFiles returns null.
        ArrayList<FSFile> arrayList = null;

        if (dir.exists() && dir.isDirectory()) {
            arrayList = new ArrayList<>();
            File[] files = dir.listFiles();
            if (files != null) {
                for (File file : files) {
                    arrayList.add(FSFile.wrap(file));
                }
            }
        }
        return arrayList;
    }


    /**
     * 获取文件后缀名
     */
    public static String getFileExtension(File file) {

        return getFileExtension(file.getName());
    }

    public static String getFileExtension(String name) {
        // A name without a dot yields null rather than an empty string.
        if (!name.contains("."))
            return null;

        // Only the text after the last dot counts: "a.tar.gz" gives "gz", and "file." gives "".
        return name.substring(name.lastIndexOf(".") + 1);
    }


    /**
     * 是否隐藏文件
     */
    public static boolean isHideFile(File file) {
        return file.getName().startsWith(".");
    }

    /**
     * 格式化文件大小
     */
    public static String getFormatFileSizeString(File file) {
        String output;
        if (file.isDirectory()) {
            // Directories are reported as "0B" without adding up their contents.
            output = "0B";
            return output;
        }

        long fileS = file.length();
        DecimalFormat df = new DecimalFormat("#0.00");
        // Limits are powers of 1024; for example, 1536 bytes gives 1536 / 1024 = "1.50KB".
        if (fileS < 1024) {
            output = df.format((double) fileS) + "B";
        } else if (fileS < 1048576) {
            output = df.format((double) fileS / 1024) + "KB";
        } else if (fileS < 1073741824) {
            output = df.format((double) fileS / 1048576) + "MB";
        } else {
            output = df.format((double) fileS / 1073741824) + "GB";
        }
        // A whole number loses its decimals: 2048 bytes formats as "2.00KB" and becomes "2KB",
        // while "1.50KB" is left alone.
        if (output.contains(".00")) {
            output = output.replace(".00", "");
        }
        return output;
    }
}
