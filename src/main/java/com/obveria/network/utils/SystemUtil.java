package com.obveria.network.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.obveria.network.application.BaseApplication;

/**
 * Version name, soft keyboard and the update check.
 */
public class SystemUtil {

    /** versionName of the installed app, "" when unknown. */
    public static String getVersion(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static void closeKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Update check of the legacy screens: runs only when the application turns the update dialog
     * on; this app has no update source, so it tells the user the installed version is current.
     */
    public static void checkUpdateApp(Activity activity) {
        BaseApplication app = BaseApplication.getInstance();
        if (app == null || !app.openUpdateDialog()) {
            return;
        }
        ToastUtils.i(activity, "当前已是最新版本 " + getVersion(activity));
    }
}
