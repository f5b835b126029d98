// Stand-in for the JPush SDK (cn.jiguang.sdk, not served by any registry): the SDK demo's Logger, writing to logcat.
package cn.jpush.android.helper;

import android.util.Log;

public class Logger {

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }
}
