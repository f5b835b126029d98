// Stand-in for the JPush SDK (cn.jiguang.sdk, not served by any registry): a notification that arrived or was opened.
package cn.jpush.android.api;

public class NotificationMessage {

    /** The notification's extras as a JSON string. */
    public String notificationExtras;
}
