/*
 * Reads connectivity from ConnectivityManager to report whether a network is up and which kind it
 * is. getCurrentNetType first calls isAvailable, then classifies the active network.
 */
package com.company.sdk.webview.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * 网络状态
 */
public class NetWork {

    /**
     * Returns false for a null context, a missing system service or no active network, so callers
     * need no checks of their own.
     */
    public static boolean isAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * "wifi", "2g", "3g", "4g", "unknown" for another connection, or "none".
     */
    public static String getCurrentNetType(Context context) {
        // After this check the active network info is non-null for the lines below.
        if (!isAvailable(context)) {
            return "none";
        }
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "wifi";
        }
        // GPRS, EDGE, CDMA, 1xRTT and iDEN map to "2g" and LTE maps to "4g". Every other mobile
        // subtype, such as UMTS or HSPA, falls to the default "3g".
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            switch (info.getSubtype()) {
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    return "2g";
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return "4g";
                default:
                    return "3g";
            }
        }
        // Connected networks that are neither wifi nor mobile, such as ethernet, end here.
        return "unknown";
    }
}
