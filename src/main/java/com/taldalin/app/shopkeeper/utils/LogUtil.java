package com.taldalin.app.shopkeeper.utils;

import android.util.Log;

/**
 * Debug log with a caller-given tag.
 */
public class LogUtil {

    public static void logD(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
