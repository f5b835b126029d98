package com.taldalin.app.shopkeeper.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small values kept in the app's own preferences file (not "mdj"): the chosen server line
 * (current_net, storeIndex), the SDG account (myjandsdgphone, myjandsdgshopgid), its init status,
 * the last login name and a few screen flags. clearData empties the whole file.
 */
public class SpUtils {

    private static final String SP_NAME = "config";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        getSp(context).edit().putString(key, value).commit();
    }

    public static String getString(Context context, String key, String defValue) {
        return getSp(context).getString(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getSp(context).edit().putBoolean(key, value).commit();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getSp(context).getBoolean(key, defValue);
    }

    public static void clearData(Context context) {
        getSp(context).edit().clear().commit();
    }
}
