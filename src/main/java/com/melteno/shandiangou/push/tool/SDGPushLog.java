/*
 * Wraps android.util.Log under a single tag. Logging is off until setBuildType turns it on, and
 * while it is off the logV through logE calls drop their messages.
 */
package com.melteno.shandiangou.push.tool;

import android.text.TextUtils;
import android.util.Log;

/**
 * SDK 专用的日志类。
 */
public class SDGPushLog {
    private static final String TAG = "SDGPushSDK";

    private static boolean enableLog = false;

    public static void setBuildType(String buildType) {
        // This line logs at error level whether or not logging is enabled.
        Log.e(TAG, "BuildType: " + buildType);
        // Only "release" and "beta" turn logging off. Every other value, including null, turns it
        // on.
        if (TextUtils.equals(buildType, "release") || TextUtils.equals(buildType, "beta")) {
            enableLog = false;
        } else {
            enableLog = true;
        }
    }

    public static void logV(String msg) {
        if (enableLog) {
            Log.v(TAG, msg);
        }
    }

    public static void logD(String msg) {
        if (enableLog) {
            Log.d(TAG, msg);
        }
    }

    public static void logI(String msg) {
        if (enableLog) {
            Log.i(TAG, msg);
        }
    }

    public static void logW(String msg) {
        if (enableLog) {
            Log.w(TAG, msg);
        }
    }

    public static void logE(String msg) {
        if (enableLog) {
            Log.e(TAG, msg);
        }
    }

}
