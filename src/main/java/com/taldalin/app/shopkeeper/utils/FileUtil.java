package com.taldalin.app.shopkeeper.utils;

import java.io.File;

/**
 * File helpers.
 */
public class FileUtil {

    /**
     * Deletes a file, or a folder with everything in it.
     */
    public static boolean deleteDir(File dir) {
        if (dir == null || !dir.exists()) {
            return false;
        }
        if (dir.isDirectory()) {
            File[] children = dir.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteDir(child);
                }
            }
        }
        return dir.delete();
    }
}
