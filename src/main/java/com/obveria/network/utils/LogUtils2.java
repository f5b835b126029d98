package com.obveria.network.utils;

import android.util.Log;

/**
 * Debug log under the tag "LogUtils2".
 */
public class LogUtils2 {

    private static final String TAG = "LogUtils2";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    /** Logs msg; with showCaller the calling class and line are added. */
    public static void d(String msg, boolean showCaller) {
        if (showCaller) {
            StackTraceElement[] trace = new Throwable().getStackTrace();
            if (trace.length > 1) {
                msg = trace[1].getClassName() + "." + trace[1].getMethodName() + "(" + trace[1].getLineNumber() + ") " + msg;
            }
        }
        d(msg);
    }
}
