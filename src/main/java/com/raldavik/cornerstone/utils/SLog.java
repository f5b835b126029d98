/*
 * Wraps android.util.Log so that every logging call is dropped unless printing has been enabled,
 * either by openPrint() at runtime or by setting isDebugMode. The priority constants match
 * android.util.Log's levels. The varargs overloads join their arguments into one space-separated
 * message before logging, and getStackTraceString ignores the switch.
 */
package com.raldavik.cornerstone.utils;

import android.util.Log;

public class SLog {
    public static final int VERBOSE = 2;
    public static final int DEBUG = 3;
    public static final int INFO = 4;
    public static final int WARN = 5;
    public static final int ERROR = 6;
    public static final int ASSERT = 7;
    public static final String DEFALUTNAME = "SLog";
    public static final String YangBin = "nyb";
    public static final String YangFan = "simply";
    /**
     * Once openPrint() sets it, it stays true for the life of the process; nothing here resets it.
     */
    private static boolean isOpen = false;
    /**
     * Public and mutable so callers can enable logging directly; canPrint() ORs it with isOpen.
     */
    public static boolean isDebugMode = false;

    public static void openPrint() {
        isOpen = true;
    }

    public static boolean canPrint() {
        return isDebugMode || isOpen;
    }

    public SLog() {
    }

    public static void d(String log) {
        if (canPrint()) {
            Log.d(YangFan, log);
        }

    }

    /**
     * Each argument becomes its toString() or the word null, followed by a space, so d("T", "a",
     * null, 3) logs "a null 3 " with a trailing space.
     */
    public static void d(String tag, Object... objects) {
        if (canPrint()) {
            StringBuffer content = new StringBuffer();

            for (Object object : objects) {
                if (object == null) {
                    content.append("null").append(" ");
                } else {
                    content.append(object.toString()).append(" ");
                }
            }

            Log.d(tag, content.toString());
        }

    }

    /**
     * Uses "SLog" as the tag. A leading String argument makes the compiler pick d(String) or one
     * of the d(String, ...) overloads instead, so this form is reached only when the first
     * argument is not typed as String or there are no arguments.
     */
    public static void d(Object... objects) {
        d("SLog", objects);
    }

    public static void d(String tag, String msg) {
        if (canPrint()) {
            Log.d(tag, msg);
        }

    }

    public static void d(String tag, String msg, Throwable throwable) {
        if (canPrint()) {
            Log.d(tag, msg, throwable);
        }

    }

    public static void i(String tag, String msg) {
        if (canPrint()) {
            Log.i(tag, msg);
        }

    }

    public static void i(String tag, String msg, Throwable throwable) {
        if (canPrint()) {
            Log.i(tag, msg, throwable);
        }

    }

    public static void e(String tag, String msg) {
        if (canPrint()) {
            Log.e(tag, msg);
        }

    }

    public static void e(String tag, String msg, Throwable throwable) {
        if (canPrint()) {
            Log.e(tag, msg, throwable);
        }

    }

    public static void v(String tag, String msg) {
        if (canPrint()) {
            Log.v(tag, msg);
        }

    }

    public static void v(String tag, String msg, Throwable throwable) {
        if (canPrint()) {
            Log.v(tag, msg, throwable);
        }

    }

    public static void w(String tag, String msg) {
        if (canPrint()) {
            Log.w(tag, msg);
        }

    }

    /**
     * Uses the same joining as the varargs d, but logs at warn level.
     */
    public static void w(String tag, Object... objects) {
        if (canPrint()) {
            StringBuffer content = new StringBuffer();

            for (Object object : objects) {
                if (object == null) {
                    content.append("null").append(" ");
                } else {
                    content.append(object.toString()).append(" ");
                }
            }

            Log.w(tag, content.toString());
        }

    }

    public static void w(String tag, String msg, Throwable throwable) {
        if (canPrint()) {
            Log.w(tag, msg, throwable);
        }

    }

    public static void w(String tag, Throwable throwable) {
        if (canPrint()) {
            Log.w(tag, throwable);
        }

    }

    public static void wtf(String tag, String msg) {
        if (canPrint()) {
            Log.wtf(tag, msg);
        }

    }

    public static void wtf(String tag, String msg, Throwable throwable) {
        if (canPrint()) {
            Log.wtf(tag, msg, throwable);
        }

    }

    public static void wtf(String tag, Throwable throwable) {
        if (canPrint()) {
            Log.wtf(tag, throwable);
        }

    }

    /**
     * Not gated by canPrint(), so it returns the formatted trace whether or not printing is on.
     */
    public static String getStackTraceString(Throwable throwable) {
        return Log.getStackTraceString(throwable);
    }
}
