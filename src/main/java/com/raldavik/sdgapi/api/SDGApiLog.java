/*
 * Routes messages at five Android log levels under one fixed tag, and all of them are suppressed
 * until enableLog(true) is called. Other classes also check isLogEnabled before printing stack
 * traces.
 */
package com.raldavik.sdgapi.api;

import android.util.Log;

/**
 * 控制台日志
 */
public class SDGApiLog {


    private static final String TAG = "SDGApiLog";
    /**
     * Static, so one switch governs every caller in the process.
     */
    private static boolean enableLog = false;


    public static void enableLog(boolean flags) {
        enableLog = flags;
    }

    public static boolean isLogEnabled() {
        return enableLog;
    }


    public static void logV(String message) {
        if(enableLog)
            Log.v(TAG,message);
    }

    public static void logD(String message) {
        if(enableLog)
            Log.d(TAG,message);
    }

    public static void logI(String message) {
        if(enableLog)
            Log.i(TAG,message);
    }

    public static void logW(String message) {
        if(enableLog)
            Log.w(TAG,message);
    }

    public static void logE(String message) {
        if(enableLog)
            Log.e(TAG,message);
    }

}
