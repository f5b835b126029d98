/*
 * Wraps the JSON string that JS sends as a "__call" message and reads its callback id, function
 * name and params fields on demand. Each getter prints the stack trace and returns null when its
 * field is missing.
 */
package com.quavitia.frame.dept.webkit.jsmsg;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类说明: JS调用Java端的消息，这里约定接收如下格式的字符串：
 * jsonObj = {"__callback_id" : "callback_1333344444", "func" : "funcName", "params" : {}}
 * 其中callback_id 作为异步回调的标记，传递给JS端，方便JS端调用指定的回调函数
 * @p package com.quavitia.frame.dept.webkit.jsmsg
 */
public final class Call extends JSMessage {

    public Call(final String jsonString) {
        super("__call");
        try {
            // Parse failures are caught and printed, so constructing a Call never throws
            // JSONException.
            mJSONObject = new JSONObject(jsonString);
            Log.println(Log.ASSERT, "Call", mJSONObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public JSONObject getParams() {
        JSONObject params = null;
        try {
            params = mJSONObject.getJSONObject("params");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return params;
    }

    public String getCallbackID() {
        String callbackID = null;
        try {
            // JSCallback copies this id into its reply, so JS can match the answer to its pending
            // call.
            callbackID = mJSONObject.getString("__callback_id");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return callbackID;
    }

    public String getFuncName() {
        String funcName = null;
        try {
            funcName = mJSONObject.getString("func");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return funcName;
    }
}
