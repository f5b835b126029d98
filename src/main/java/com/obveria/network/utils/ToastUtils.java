package com.obveria.network.utils;

import android.content.Context;
import android.widget.Toast;

import com.obveria.network.application.BaseApplication;

/**
 * Toasts: i always shows, d only when the application is in debug mode. longTime picks the long
 * duration.
 */
public class ToastUtils {

    public static void i(Context context, String msg) {
        i(context, msg, false);
    }

    public static void i(Context context, String msg, boolean longTime) {
        if (context == null || msg == null) {
            return;
        }
        Toast.makeText(context, msg, longTime ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void d(Context context, String msg) {
        d(context, msg, false);
    }

    public static void d(Context context, String msg, boolean longTime) {
        BaseApplication app = BaseApplication.getInstance();
        if (app != null && app.getIsDebug()) {
            i(context, msg, longTime);
        }
    }
}
