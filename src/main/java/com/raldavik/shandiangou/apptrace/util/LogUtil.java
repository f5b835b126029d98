/*
 * Routes all of the module's log output through one static flag under the tag "AppTrace". Logging
 * stays off until setBuildType is called.
 */
package com.raldavik.shandiangou.apptrace.util;

import android.text.TextUtils;
import android.util.Log;

public class LogUtil {

    private static final String TAG = "AppTrace";

    private static boolean enableLog = false;

    /**
     * "release" and "beta" turn logging off; any other value, including null or "debug", turns it
     * on.
     */
    public static void setBuildType(String buildType) {
        if (TextUtils.equals(buildType, "release")
                || TextUtils.equals(buildType, "beta")) {
            enableLog = false;
        } else {
            enableLog = true;
        }
    }

    public static void v(String msg) {
        if (enableLog) Log.v(TAG, msg);
    }

    public static void d(String msg) {
        if (enableLog) Log.d(TAG, msg);
    }

    public static void i(String msg) {
        if (enableLog) Log.i(TAG, msg);
    }

    public static void w(String msg) {
        if (enableLog) Log.w(TAG, msg);
    }

    public static void e(String msg) {
        if (enableLog) Log.e(TAG, msg);
    }

}
