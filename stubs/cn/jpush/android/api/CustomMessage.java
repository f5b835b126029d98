// Stand-in for the JPush SDK (cn.jiguang.sdk, not served by any registry): a custom (in-app) message.
package cn.jpush.android.api;

public class CustomMessage {

    public String message;
    /** Extras as a JSON string. */
    public String extra;
}
