/*
 * Wraps android.util.Log behind a static switch that starts off. Verbose, debug and info output
 * appear only after setLogStatus(true). Warnings and errors are written regardless of the switch.
 */
package com.company.sdk.webview.util;

import android.util.Log;

/**
 * WebView模块日志
 */
public class CLog {

    private static boolean logStatus = false;

    public static boolean getLogStatus() {
        return logStatus;
    }

    public static void setLogStatus(boolean status) {
        logStatus = status;
    }

    public static void v(String tag, String msg) {
        if (logStatus) Log.v(tag, msg);
    }

    public static void d(String tag, String msg) {
        if (logStatus) Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        if (logStatus) Log.i(tag, msg);
    }

    /**
     * Not gated, so failures such as the ones HttpConnector reports always reach the log.
     */
    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
