// Stand-in for the JPush SDK (cn.jiguang.sdk, not served by any registry): how push notifications are built (sound, vibration, lights).
package cn.jpush.android.api;

import android.content.Context;

public class BasicPushNotificationBuilder {

    /** Notification.DEFAULT_* flags. */
    public int notificationDefaults;

    public BasicPushNotificationBuilder(Context context) {
    }
}
