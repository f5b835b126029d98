/*
 * Holds a JSON message body and gives each message a number that increases across the whole
 * process.
 */
package com.quavitia.frame.dept.webkit.jsmsg;

import org.json.JSONObject;

/**
 * 类说明: JS端与Native端之间传递的消息基类，内容保存在 mJSONObject 中；type 为消息种类（"__call" / "__callback"）。
 * 每个消息有一个进程内唯一的整型标识（Identifier），Native端用它把页面返回的结果对应到原来的消息。
 */
public class JSMessage {

    private static int sNextIdentifier = 1;

    protected JSONObject mJSONObject;
    private final int identifier;

    public JSMessage(String type) {
        this.mJSONObject = new JSONObject();
        // The lock on the class stops two messages built on different threads from getting the
        // same number. Numbering starts at 1.
        synchronized (JSMessage.class) {
            this.identifier = sNextIdentifier++;
        }
    }

    public int getIdentifier() {
        return identifier;
    }

    public String toJSONString() {
        return mJSONObject.toString();
    }
}
