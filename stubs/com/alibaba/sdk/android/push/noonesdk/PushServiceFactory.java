// Stand-in for Aliyun Mobile Push (Aliyun repository only, not on Maven Central): gives the CloudPushService.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

public class PushServiceFactory {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static final CloudPushService SERVICE = new CloudPushService() {
        @Override
        public void register(Context context, CommonCallback callback) {
            succeed(callback);
        }

        @Override
        public void bindAccount(String account, CommonCallback callback) {
            succeed(callback);
        }

        @Override
        public void unbindAccount(CommonCallback callback) {
            succeed(callback);
        }
    };

    public static void init(Context context) {
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }

    /** The response text would come from the push server; there is none here, so it is null. */
    private static void succeed(final CommonCallback callback) {
        if (callback == null) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(null);
            }
        });
    }
}
