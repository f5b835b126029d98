/*
 * Both checks read the active network from ConnectivityManager. They answer false when the context
 * or the manager is null, when no network is active, or when it is not connected.
 */
package com.raldavik.network.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态
 */
public class NetworkUtil {

    private static NetworkInfo getActiveNetworkInfo(Context ctx) {
        if (ctx == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isAvailable(Context ctx) {
        NetworkInfo info = getActiveNetworkInfo(ctx);
        return info != null && info.isConnected();
    }

    public static boolean isWifiAvailable(Context ctx) {
        NetworkInfo info = getActiveNetworkInfo(ctx);
        // The check compares the type of the active network only, so a connected Wi-Fi that is not
        // the active network gives false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
