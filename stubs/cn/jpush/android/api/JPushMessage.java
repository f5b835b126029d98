// Stand-in for the JPush SDK (cn.jiguang.sdk, not served by any registry): the result of an alias/tag operation sent to JPushMessageReceiver.
package cn.jpush.android.api;

public class JPushMessage {

    private String alias;
    private int errorCode;

    public String getAlias() {
        return alias;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return "JPushMessage{alias='" + alias + "', errorCode=" + errorCode + "}";
    }
}
