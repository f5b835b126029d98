/*
 * Logs debug and error messages under one tag, only while the DEBUG flag is true; otherwise each
 * call does nothing.
 */
package com.raldavik.shandiangou.lib.utils;

import android.util.Log;

public class L {

    private static final String TAG = "simply";

    private static boolean DEBUG = false;

    public static void d(String s) {
        if (DEBUG) {
            Log.d(TAG, s);
        }
    }

    public static void e(String s) {
        if (DEBUG) {
            Log.e(TAG, s);
        }
    }
}
