// Stand-in for the Aliyun UTDID SDK's NetworkUtils (Aliyun repository only, not on Maven Central).
package com.ta.utdid2.android.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    /** Whether the device has a connected network (asks ConnectivityManager). */
    public static boolean isConnectInternet(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
