// Stand-in for the JPush SDK (cn.jiguang.sdk, not served by any registry): the push API. No push connection is made; stop/resume keep their state, and alias/tag calls
// answer their TagAliasCallback with 0 (success) on the main thread.
package cn.jpush.android.api;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class JPushInterface {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Map<Integer, BasicPushNotificationBuilder> BUILDERS = new HashMap<>();
    private static volatile boolean pushStopped;

    public static void init(Context context) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void stopPush(Context context) {
        pushStopped = true;
    }

    public static void resumePush(Context context) {
        pushStopped = false;
    }

    public static boolean isPushStopped(Context context) {
        return pushStopped;
    }

    /** Whether the push connection is up; there is no connection here. */
    public static boolean getConnectionState(Context context) {
        return false;
    }

    /** Removes the notifications this app has shown. */
    public static void clearAllNotifications(Context context) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) {
            nm.cancelAll();
        }
    }

    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        answer(callback, alias, null);
    }

    public static void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
        answer(callback, alias, tags);
    }

    /** The sequence-numbered form; its result would come to JPushMessageReceiver, which no service calls here. */
    public static void setAlias(Context context, int sequence, String alias) {
    }

    public static void deleteAlias(Context context, int sequence) {
    }

    public static void setPushNotificationBuilder(Integer builderId, BasicPushNotificationBuilder builder) {
        BUILDERS.put(builderId, builder);
    }

    private static void answer(final TagAliasCallback callback, final String alias, final Set<String> tags) {
        if (callback == null) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(0, alias, tags);
            }
        });
    }
}
