/*
 * Writes messages under one fixed tag only when SLog.canPrint() is true; both d and e log at info
 * level.
 */
package com.raldavik.cornerstone.utils;

import android.util.Log;

public class L {
    private static final String TAG="simply";

    public static void d(String msg) {
        if(SLog.canPrint()) {
            Log.i(TAG, msg);
        }
    }

    public static void e(String msg) {
        if(SLog.canPrint()) {
            Log.i(TAG, msg);
        }
    }
}
