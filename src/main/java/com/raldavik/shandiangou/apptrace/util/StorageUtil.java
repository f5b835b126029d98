package com.raldavik.shandiangou.apptrace.util;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

/**
 * Sizes of the internal and external storage, in bytes. External sizes are -1 when no external
 * storage is mounted.
 */
public class StorageUtil {

    private static boolean externalMemoryAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    @SuppressWarnings("deprecation")
    private static long available(File path) {
        StatFs stat = new StatFs(path.getPath());
        return (long) stat.getAvailableBlocks() * stat.getBlockSize();
    }

    @SuppressWarnings("deprecation")
    private static long total(File path) {
        StatFs stat = new StatFs(path.getPath());
        return (long) stat.getBlockCount() * stat.getBlockSize();
    }

    public static long getAvailableInternalMemorySize() {
        return available(Environment.getDataDirectory());
    }

    public static long getTotalInternalMemorySize() {
        return total(Environment.getDataDirectory());
    }

    public static long getAvailableExternalMemorySize() {
        return externalMemoryAvailable() ? available(Environment.getExternalStorageDirectory()) : -1;
    }

    public static long getTotalExternalMemorySize() {
        return externalMemoryAvailable() ? total(Environment.getExternalStorageDirectory()) : -1;
    }
}
