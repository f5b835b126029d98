/*
 * Thin wrappers over android.util.Log at info, debug, warn and error levels; the forms without a
 * tag log under DEFAULT_TAG. Every message passes through buildMessage before logging. The varargs
 * info form first joins its objects with "--".
 */
package com.raldavik.webviewcachesdk.util;

import android.util.Log;

import java.util.Locale;

public class LogUtil {

    // default log control define
    private static final boolean ENABLE = true;
    private static final boolean ENABLE_STACK_Log = false;
    public final static boolean DEBUG = true;

    private static final String DEFAULT_TAG = "common.util.LogUtil";

    public static void i(String message) {
        i(DEFAULT_TAG, message);
    }

    public static void i(String tag, String message) {
        Log.i(tag, buildMessage(message));

    }

    public static void d(String message) {
        d(DEFAULT_TAG, message);
    }

    public static void d(String tag, String message) {
        Log.d(tag, buildMessage(message));
    }

    public static void w(String message) {
        w(DEFAULT_TAG, message);
    }

    public static void w(String tag, String message) {
        Log.w(tag, buildMessage(message));

    }

    public static void e(String message, Throwable tr) {
        e(DEFAULT_TAG, message, tr);
    }

    public static void e(String tag, String message, Throwable tr) {
        Log.e(tag, buildMessage(message), tr);

    }

    /**
     * Tag "t" with objects 1 and "a" logs "1--a--": every element, the last included, gets the
     * separator, and a null element prints as "null". A call with a single String after the tag
     * resolves to i(String, String) instead.
     */
    public static void i(String tag, Object... message) {
        StringBuilder sb = new StringBuilder();
        if (message != null) {
            for (Object obj : message) {
                sb.append(obj).append("--");
            }
        }
        i(tag, sb.toString());
    }

    /**
     * Callers pass no args, so args is an empty array rather than null and String.format always
     * runs. "%%" comes out as "%", while a stray "%" as in "50%" throws and the raw text is logged
     * instead.
     */
    private static String buildMessage(String format, Object... args) {
        String msg;
        if (args == null) {
            msg = format;
        } else {
            try {
                msg = String.format(Locale.US, format, args);
            } catch (Exception e) {
                msg = format;
            }
        }
        return msg;
    }

}
