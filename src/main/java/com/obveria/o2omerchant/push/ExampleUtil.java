/*
 * Two static checks that treat missing input as the negative answer: blank text and whether an
 * active network is connected.
 */
package com.obveria.o2omerchant.push;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Small checks used by the push receiver.
 */
public class ExampleUtil {

    public static boolean isEmpty(String s) {
        // Whitespace-only text such as "  " counts as empty.
        return s == null || s.trim().length() == 0;
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network gives null, read as not connected.
        return info != null && info.isConnected();
    }
}
