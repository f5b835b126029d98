/*
 * Process-wide static holder for the application context and a network whitelist; getGlobalContext
 * returns null until init has run.
 */
package com.raldavik.webviewcachesdk;

import android.content.Context;

import java.util.List;

public class Globals {
    private static Context sAppContext;

    private static List<String> networkWhiteList;

    public static void init(Context context) {
        // Keeping the application context rather than the one passed in avoids holding an Activity
        // in a static field.
        sAppContext = context.getApplicationContext();
    }

    public static Context getGlobalContext() {
        return sAppContext;
    }

    public static List<String> getNetworkWhiteList() {
        return networkWhiteList;
    }

    public static void setNetworkWhiteList(List<String> whiteList) {
        networkWhiteList = whiteList;
    }
}
