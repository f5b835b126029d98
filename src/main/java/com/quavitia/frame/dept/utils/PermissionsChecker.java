/*
 * Reports whether any of a set of runtime permissions is currently denied to the app.
 */
package com.quavitia.frame.dept.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

/**
 * 检查权限的工具类
 */
public class PermissionsChecker {
    private final Context mContext;

    public PermissionsChecker(Context context) {
        // Keeps the application context, so a checker created by an activity does not hold on to
        // that activity.
        mContext = context.getApplicationContext();
    }

    /**
     * 判断权限集合，有一个没有被授予就返回 true
     */
    public boolean lacksPermissions(String... permissions) {
        // Stops at the first denied permission. An empty array returns false, meaning nothing is
        // missing.
        for (String permission : permissions) {
            if (lacksPermission(permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否缺少权限
     */
    private boolean lacksPermission(String permission) {
        return ContextCompat.checkSelfPermission(mContext, permission) == PackageManager.PERMISSION_DENIED;
    }
}
