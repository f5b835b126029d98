/*
 * Singleton for request signing. getPublicKey reads one key from the app's manifest meta-data.
 * getParamSN also reads the private key and passes both keys, with the params, to
 * SafeImpl.getParamSN.
 */
package com.raldavik.shandiangou.lib.module.toolkit;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Request signing. The key pair is read from the application's meta-data (SAFE_AK_PUBLIC and
 * SAFE_AK_PRIVATE); without it getPublicKey is null and getParamSN gives "" (see SafeImpl).
 */
public class Safe {

    private static final String META_PUBLIC = "SAFE_AK_PUBLIC";
    private static final String META_PRIVATE = "SAFE_AK_PRIVATE";

    private static final Safe instance = new Safe();

    private Safe() {
    }

    public static Safe getInstance() {
        return instance;
    }

    /**
     * Reads the manifest meta-data again on every call. It returns null when the package is not
     * found, when there is no meta-data, or when the name is missing or not a string.
     */
    private static String readMeta(Context ctx, String name) {
        try {
            ApplicationInfo info = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(),
                    PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            return metaData == null ? null : metaData.getString(name);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public String getPublicKey(Context ctx) {
        return readMeta(ctx, META_PUBLIC);
    }

    public String getParamSN(Context ctx, String params) {
        // Both keys are read afresh on every call, and either one may be null.
        return SafeImpl.getParamSN(ctx, params, getPublicKey(ctx), readMeta(ctx, META_PRIVATE));
    }
}
