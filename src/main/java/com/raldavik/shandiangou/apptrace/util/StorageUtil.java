package com.raldavik.shandiangou.apptrace.util;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

/**
 * Sizes of the internal and external storage, in MB. External sizes are -1 when no external
 * storage is mounted.
 */
public class StorageUtil {

    private static final long MB = 1024 * 1024;

    private static boolean externalMemoryAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    @SuppressWarnings("deprecation")
    private static long availableMB(File path) {
        StatFs stat = new StatFs(path.getPath());
        return (long) stat.getAvailableBlocks() * stat.getBlockSize() / MB;
    }

    @SuppressWarnings("deprecation")
    private static long totalMB(File path) {
        StatFs stat = new StatFs(path.getPath());
        return (long) stat.getBlockCount() * stat.getBlockSize() / MB;
    }

    public static long getAvailableInternalMemorySize() {
        return availableMB(Environment.getDataDirectory());
    }

    public static long getTotalInternalMemorySize() {
        return totalMB(Environment.getDataDirectory());
    }

    public static long getAvailableExternalMemorySize() {
        return externalMemoryAvailable() ? availableMB(Environment.getExternalStorageDirectory()) : -1;
    }

    public static long getTotalExternalMemorySize() {
        return externalMemoryAvailable() ? totalMB(Environment.getExternalStorageDirectory()) : -1;
    }
}
