/*
 * Lazily created singleton whose three callbacks each turn a JPushMessage result into one info log
 * line under a fixed tag; nothing is stored or retried and the context argument is unused.
 */
package com.obveria.o2omerchant.push;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushMessage;

/**
 * Records the results of JPush tag and mobile-number operations in the log.
 */
public class TagAliasOperatorHelper {

    private static final String TAG = "JIGUANG-TagAliasHelper";
    private static TagAliasOperatorHelper instance;

    private TagAliasOperatorHelper() {
    }

    /**
     * synchronized, so two threads making the first call still share one instance.
     */
    public static synchronized TagAliasOperatorHelper getInstance() {
        if (instance == null) {
            instance = new TagAliasOperatorHelper();
        }
        return instance;
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // jPushMessage must be non-null, since toString is called on it directly.
        Log.i(TAG, "tag operator result: " + jPushMessage.toString());
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        Log.i(TAG, "check tag operator result: " + jPushMessage.toString());
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        Log.i(TAG, "mobile number operator result: " + jPushMessage.toString());
    }
}
