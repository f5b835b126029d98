/*
 * Builds the reply to one JS call. The constructor copies the call's callback id into the JSON. A
 * setResult, success or error call then adds the return code and payload, and loadJS sends the
 * serialized JSON into the WebView through a javascript: URL. Every setter writes the same keys,
 * so a later call overwrites an earlier one. The isCall flag lets only the first loadJS call, of
 * either form, reach the WebView; later calls on the same object do nothing.
 */
package com.quavitia.frame.dept.webkit.jsmsg;

import android.util.Log;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类说明:
 * 为了使JS端调用Native端的操作能够复用，因而其功能和Call的功能非常的相人，如果Native端需要返回调用结果，那么也需要
 * 利用Callback返回JS端。
 * 返回格式如下：
 * {"__callback_id" : "callback_1333344444", "__return_code" : 200, "__result" : ...}
 * 出错时为 {"__callback_id" : "...", "__return_code" : 400, "__result_error" : "..."}
 *  @p package com.quavitia.frame.dept.webkit.jsmsg
 *
 */
public class JSCallback extends JSMessage {

    private final WebView webView;
    private final String callbackID;
    private final Call call;
    /**
     * Set once the reply has been sent; it guards both loadJS overloads, so each callback is
     * delivered at most once.
     */
    private boolean isCall = false;

    /**
     * description:
     * 解析到Call的callback标志架起链接
     * return
     **/
    public JSCallback(WebView webView, Call call) {
        super("__callback");
        // The id comes from the call rather than being generated, so a call without __callback_id
        // gives a null id here.
        this.callbackID = call.getCallbackID();
        this.webView = webView;
        this.call = call;
        try {
            mJSONObject.put("__callback_id", callbackID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * description:
     * params String 字符返回
     * return
     **/
    public void setResult(String result) {
        try {
            // 200 marks success; the setResult overloads differ only in the type stored under
            // __result.
            mJSONObject.put("__return_code", 200);
            mJSONObject.put("__result", result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * description:
     * params JSONObject 对象返回
     * return
     **/
    public void setResult(JSONObject result) {
        try {
            mJSONObject.put("__return_code", 200);
            mJSONObject.put("__result", result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * description:
     * params int 整型返回
     * return
     **/
    public void setResult(int result) {
        try {
            mJSONObject.put("__return_code", 200);
            mJSONObject.put("__result", result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * description:
     * params float 浮点类型返回
     * return void
     **/
    public void setResult(float result) {
        try {
            mJSONObject.put("__return_code", 200);
            mJSONObject.put("__result", result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setResult(double result) {
        try {
            mJSONObject.put("__return_code", 200);
            mJSONObject.put("__result", result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setResult(long result) {
        try {
            mJSONObject.put("__return_code", 200);
            mJSONObject.put("__result", result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void error(String error) {
        try {
            // 400 marks failure; a __result set earlier stays in the object until toJSONString
            // strips it.
            mJSONObject.put("__return_code", 400);
            mJSONObject.put("__result_error", error);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void success() {
        try {
            // Sets only the code, for calls that succeed without returning a value.
            mJSONObject.put("__return_code", 200);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * description:
     * params
     * return String Callback标识
     **/
    public String getCallbackID() {
        return callbackID;
    }

    /**
     * description:
     * params
     * return Call JS端传来的调用对象
     **/
    public Call getCall() {
        return call;
    }

    public WebView webView() {
        return webView;
    }

    @Override
    public String toJSONString() {
        try {
            // 出错返回时不带 __result
            if (mJSONObject.has("__return_code") && mJSONObject.getInt("__return_code") == 400) {
                mJSONObject.remove("__result");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return super.toJSONString();
    }

    // 转义后放入JS单引号字符串中
    private static String escapeJs(String value) {
        // Null passes through, and the string concatenation in loadJS then writes the text null.
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first, because doing it after the quote step would double the
        // backslash just added. Example: it's becomes it\'s, and a newline becomes the two
        // characters \n. This keeps the JSON inside one single-quoted JS literal.
        return value.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
    }

    public void loadJS() {
        if (webView != null && !isCall) {
            // handleFromNative receives the escaped JSON text; the log lines below print the
            // unescaped string.
            webView.loadUrl("javascript:bridge.handleFromNative('"+ escapeJs(this.toJSONString()) +"')");
            Log.d("loadjsurl", this.toJSONString());
            Log.println(Log.ASSERT, "loadJS","javascript:bridge.handleFromNative('"+ this.toJSONString() +"')");
            isCall = true;
            Log.d("showjscallback","无参---------------------");
        }
    }

    public void loadJS(String jsCallName) {
        if (webView != null && !isCall) {
            // The JS function name goes to handleFromNativeWithResult as a second quoted argument
            // and is escaped the same way.
            webView.loadUrl("javascript:bridge.handleFromNativeWithResult('"+ escapeJs(this.toJSONString()) +"', '" + escapeJs(jsCallName) + "')");
            isCall = true;
            Log.d("loadjsurl", jsCallName);
            Log.println(Log.ASSERT, "loadJS","javascript:bridge.handleFromNative('"+ this.toJSONString() +"')");
            Log.d("showjscallback","有参----------------------");
        }
    }
}
