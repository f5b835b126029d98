/*
 * Sends backend calls to one shared API endpoint after getting a client access token from a
 * separate token endpoint. postAction reuses the token cached in AppManager until its expiry; once
 * it has expired, it fetches a new token and sends the API request from inside the token callback.
 * getAction fetches a token on every call. Each request carries the service name, the token and
 * the JSON biz text, plus a source code and type when a store code is saved in the "mdj"
 * preferences. postAction unwraps each reply, turning a non-zero Code into onFailure with Msg and
 * passing Result to the caller's handler.
 */
package com.quavitia.frame.dept.myj;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.quavitia.frame.dept.app.AppManager;
import com.quavitia.frame.dept.network.Params;
import com.quavitia.frame.dept.network.VolleyHttpCallback;
import com.quavitia.frame.dept.network.VolleyHttpUtil;
import com.quavitia.frame.dept.network.volley.Request;
import com.obveria.network.utils.LogUtils2;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseAction {

    public static final String TAG = "BaseAction";
    public static final String CONTROLCENTER = "CONTROLCENTER";

    /**
     * Both URLs are static and shared by all callers. getRightNet replaces them at runtime,
     * passing each one through the same serverUrl helper.
     */
    public static String api_url = com.obveria.network.action.BaseAction.serverUrl("https://appser.example/CommonService.asmx/Api");
    public static String token_url = com.obveria.network.action.BaseAction.serverUrl("https://appser.example/CommonService.asmx/ClientToken?grant_type=client_credential&partner_code=YOUR_PARTNER_CODE&secret=YOUR_CLIENT_SECRET");


    private static volatile BaseAction INSTANCE = null;

    public static BaseAction getInstance() {
        if (INSTANCE == null) {
            synchronized (BaseAction.class) {
                if (INSTANCE == null) {
                    INSTANCE = new BaseAction();
                }
            }
        }
        return INSTANCE;
    }

    private VolleyHttpUtil httpUtil = VolleyHttpUtil.getInstance();

    /**
     * post 请求
     *
     * @param context
     * @param serviceName
     * @param biz
     * @param handler
     */
    public void postAction(final Context context, final String serviceName, final String biz, final VolleyHttpCallback handler) {
        // Taken before any request is sent; the token callback also uses it as the base for the
        // new expiry time.
        long currtime = System.currentTimeMillis();


        // The cached token is reused only while the current time is strictly before the stored
        // expiry. The initial value of 0 forces a token fetch on the first call.
        if (currtime < AppManager.getInstance().mTokenExpiresTime) {
            try {
                final String access_token = AppManager.getInstance().mToken;
                final SharedPreferences sp = context.getSharedPreferences("mdj", Context.MODE_PRIVATE);
                final String storeCode = sp.getString("storeCode", "");
                Log.d(TAG, "onResponse storeCode: " + storeCode);
                Params params = new Params();
                // sourceCode and sourceType are sent only when a store code is saved and the
                // service is not ShopLoginV2.
                if (storeCode.length() > 0 && !serviceName.equals("ShopApp.Service.ShopLoginV2")) {
                    params.put("sourceCode", storeCode);
                    params.put("sourceType", "1");
                }
                params.put("interface", serviceName);
                params.put("token", access_token);
                params.put("biz", biz);
                LogUtils2.d("params: " + biz);

                LogUtils2.d("完整params: " + new Gson().toJson(params.getParams()));
                Request request = httpUtil.post(api_url, params, new VolleyHttpCallback(context) {
                    @Override
                    public void onResponse(String resultText) {
                        try {
                            JSONObject object = new JSONObject(resultText);
                            // 10008: token 失效，清除过期时间以便下次重新获取
                            if (TextUtils.equals(object.getString("Code"), "10008")) {
                                AppManager.getInstance().mTokenExpiresTime = 0;
                                // The failed request is not retried; the caller gets a generic
                                // failure text, and the next call fetches a fresh token.
                                onFailure("连接失败，请重试！");
                            } else if (!"0".equals(object.getString("Code"))) {
                                onFailure(object.getString("Msg"));
                            } else {
                                // Only Code "0" counts as success; the Result field is handed to
                                // the caller's handler as a string.
                                handler.onResponse(object.getString("Result"));
                            }
                        } catch (JSONException e) {
                            // Also reached when Code, Msg or Result is missing, because getString
                            // throws for absent keys.
                            onFailure("数据格式错误");
                        }
                    }

                    @Override
                    public void onFailure(String errorInfo) {
                        LogUtils2.d("onFailure: " + errorInfo);
                        // A host-lookup failure or a null message is reported as a fixed
                        // no-network text. Any other error text is passed on unchanged.
                        if (errorInfo != null && !errorInfo.contains("java.net.UnknownHostException")) {
                            handler.onFailure(errorInfo);
                        } else {
                            handler.onFailure("网络不给力");
                        }

                    }

                    @Override
                    public void onFinish() {
                        LogUtils2.d("onFinish: ");
                        // Forwards completion so the caller's onFinish runs when this API request
                        // ends.
                        handler.onFinish();
                    }

                });
                // Gets the same tag as the other POST requests here, so they can be found as one
                // group by tag.
                request.setTag("AllNetWorkRequest");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Appends the current time as an extra query value, after "&" if the URL already has a
            // query string and after "?" otherwise, so each token request URL is different.
            Request request = httpUtil.post(token_url + (token_url.contains("?") ? "&" : "?") + System.currentTimeMillis(), new VolleyHttpCallback(context) {
                @Override
                public void onResponse(String resultText) {
                    try {
                        JSONObject object = new JSONObject(resultText);
                        // Result is itself JSON text, so it is parsed a second time to read
                        // access_token and expires_in.
                        JSONObject access = new JSONObject(object.getString("Result"));
                        final String access_token = access.getString("access_token");
                        AppManager.getInstance().mToken = access_token;
                        final int expires_in = access.getInt("expires_in");
                        // 提前 5 分钟视为过期
                        AppManager.getInstance().mTokenExpiresTime = currtime + expires_in * 1000 - 5 * 60 * 1000;
                        Log.d("netWorkData", "token refreshed");
                        final SharedPreferences sp = context.getSharedPreferences("mdj", Context.MODE_PRIVATE);
                        final String storeCode = sp.getString("storeCode", "");
                        Log.d(TAG, "onResponse storeCode: " + storeCode);
                        Params params = new Params();
                        if (storeCode.length() > 0 && !serviceName.equals("ShopApp.Service.ShopLoginV2")) {
                            params.put("sourceCode", storeCode);
                            params.put("sourceType", "1");
                        }
                        params.put("interface", serviceName);
                        params.put("token", access_token);
                        params.put("biz", biz);
                        LogUtils2.d("params: " + biz);

                        LogUtils2.d("完整params: " + new Gson().toJson(params.getParams()));
                        // The API request starts only after the token arrives. Unlike the
                        // cached-token path, this reply gets no special handling for Code 10008.
                        Request request = httpUtil.post(api_url, params, new VolleyHttpCallback(getContext()) {
                            @Override
                            public void onResponse(String resultText) {
                                try {
                                    JSONObject object = new JSONObject(resultText);
                                    if (!"0".equals(object.getString("Code"))) {
                                        onFailure(object.getString("Msg"));
                                    } else {
                                        handler.onResponse(object.getString("Result"));
                                    }
                                } catch (JSONException e) {
                                    onFailure("数据格式错误");
                                }
                            }

                            @Override
                            public void onFailure(String errorInfo) {
                                LogUtils2.d("onFailure: " + errorInfo);
                                if (errorInfo != null && !errorInfo.contains("java.net.UnknownHostException")) {
                                    handler.onFailure(errorInfo);
                                } else {
                                    handler.onFailure("网络不给力");
                                }

                            }

                            @Override
                            public void onFinish() {
                                LogUtils2.d("onFinish: ");
                                handler.onFinish();
                            }

                        });
                        request.setTag("AllNetWorkRequest");

                    } catch (JSONException e) {
                        e.printStackTrace();
                        // No API request was made, so onFinish is called here directly and the
                        // caller still receives both callbacks.
                        handler.onFailure("数据格式错误");
                        handler.onFinish();
                    }

                }

                @Override
                public void onFailure(String errorInfo) {
                    LogUtils2.d("中控服务器onFailure: " + errorInfo);
                    // A token failure ends the caller's request here, with onFailure followed by
                    // onFinish.
                    if (errorInfo.contains("java.net.UnknownHostException")) {
                        handler.onFailure("网络不给力");
                    } else {
                        handler.onFailure(errorInfo);
                    }
                    handler.onFinish();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                }
            });
            request.setTag("AllNetWorkRequest");
        }
    }

    /**
     * get 请求
     *
     * @param context
     * @param serviceName
     * @param biz
     * @param handler
     */
    public void getAction(final Context context, final String serviceName, final String biz, final VolleyHttpCallback handler) {
        // Fetches a token on every call and never reads or updates the cached token or its expiry.
        httpUtil.get(token_url, new VolleyHttpCallback(context) {
            @Override
            public void onResponse(String resultText) {
                try {
                    JSONObject access = new JSONObject(new JSONObject(resultText).getString("Result"));
                    final String access_token = access.getString("access_token");
                    final SharedPreferences sp = context.getSharedPreferences("mdj", Context.MODE_PRIVATE);
                    final String storeCode = sp.getString("storeCode", "");
                    Log.d(TAG, "onResponse storeCode: " + storeCode);
                    Params params = new Params();
                    if (storeCode.length() > 0 && !serviceName.equals("ShopApp.Service.ShopLoginV2")) {
                        params.put("sourceCode", storeCode);
                        params.put("sourceType", "1");
                    }
                    params.put("interface", serviceName);
                    params.put("token", access_token);
                    params.put("biz", biz);
                    // The caller's handler gets the raw reply with no Code check. The request is
                    // tagged with the service name instead of the shared tag.
                    Request request = httpUtil.get(api_url, params, handler);
                    request.setTag(serviceName);
                } catch (JSONException e) {
                    e.printStackTrace();
                    onFailure("数据格式错误");
                }

            }

            @Override
            public void onFailure(String errorInfo) {
                // Only onFailure is forwarded for a failed token request.
                handler.onFailure(errorInfo);
            }
        });
    }

    /**
     * 切换接口地址和 token 地址
     */

    public void getRightNet(String baseUrl, String tokenUrl) {
        // Applies to requests started after this call. A token already cached in AppManager is
        // kept until it expires.
        api_url = com.obveria.network.action.BaseAction.serverUrl(baseUrl);
        token_url = com.obveria.network.action.BaseAction.serverUrl(tokenUrl);
    }

    /**
     * 打印当前的接口地址
     */
    public void printNet() {
        Log.d("showNetUrl", api_url + "\r\n" + token_url);
    }
}
