/*
 * Collects a method name and parameters and turns them into a form-encoded, signed POST body for
 * SDGApiEngine. Parameters live in a map that is serialized to JSON. The body and its sign both
 * read the app id and secret from SDGApi, and they share one datetime.
 */
package com.raldavik.sdgapi.api;

import com.obveria.network.action.BaseAction;
import com.raldavik.sdgapi.util.SDGApiUtil;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SDGApiRequest {

    private String method;
    /**
     * A later value replaces an earlier one under the same key. addArg skips a null key or value,
     * while addArgs copies the given map as it is.
     */
    private Map<String,Object> querys = new HashMap<String, Object>();
    private boolean isPost = false;
    private String contentType;

    public  void setPost(boolean flags) {
        this.isPost = flags;
    }

    public boolean getPostFlags() {
        return this.isPost;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getMethod() {
        return this.method;
    }

    public void addArgs(Map<String,String> map) {
        querys.putAll(map);
    }

    public void addArg(String key, Object value) {
        if(key != null && value != null) {
            querys.put(key,value);
        }
    }

    /**
     * The root URL follows the current SDGApi environment at each call and then passes through
     * BaseAction.serverUrl.
     */
    public String getUrl() {
        return BaseAction.serverUrl(SDGApiConfig.getRootUrl());
    }

    public String getSign() {
        return getSign(SDGApiUtil.getDateString());
    }

    /** The sign of the body's own datetime (a second apart, the server would reject it). */
    private String getSign(String datetime) {
        String sign = null;
        SDGApi _api = SDGApi.getInstance();
        String appId = _api.getAppId();
        String secert = _api.getAppSecert();
        String signMethod = "md5";
        String format = "json";
        String param = this.getParam();
        // Keys and values are concatenated without separators, in alphabetical key order. For app
        // id A1, method m.get and no args, this gives
        // appIdA1datetime<datetime>formatjsonmethodm.getparam{}signMethodmd5. A null app id is
        // appended as the text null.
        StringBuilder stringBuilder = new StringBuilder();
        try {
            stringBuilder.append("appId"+appId);
            stringBuilder.append("datetime"+datetime);
            stringBuilder.append("format"+format);
            stringBuilder.append("method"+this.method);
            stringBuilder.append("param"+param);
            stringBuilder.append("signMethod"+signMethod);
            SDGApiLog.logD("sign String is: "+stringBuilder.toString());
            String hash = SDGApiUtil.md5(stringBuilder.toString());
            // The sign is the MD5 of secret + first hash + secret, so the logged string above
            // never contains the secret.
            hash = secert+hash;
            sign = SDGApiUtil.md5(hash+secert);
        }catch (Exception e) {
            SDGApiLog.logD("error is :"+e.toString());
        }
        return sign;
    }

    private String getParam() {
        return new JSONObject(this.querys).toString();
    }

    public String getBody() {
        SDGApi _api = SDGApi.getInstance();
        String appId = _api.getAppId();
        String secert = _api.getAppSecert();
        String datetime = SDGApiUtil.getDateString();
        String signMethod = "md5";
        String format = "json";
        String param = this.getParam();
        StringBuilder stringBuilder = new StringBuilder();
        try {
            // appId and format go in unencoded, and datetime, method and param are URL-encoded,
            // while the sign is computed from their raw values.
            stringBuilder.append("appId="+appId);
            stringBuilder.append("&datetime="+ URLEncoder.encode(datetime, "UTF-8"));
            stringBuilder.append("&format="+format);
            stringBuilder.append("&method="+URLEncoder.encode(this.method, "UTF-8"));
            stringBuilder.append("&param="+URLEncoder.encode(param, "UTF-8"));
            stringBuilder.append("&signMethod="+signMethod);
            stringBuilder.append("&sign="+this.getSign(datetime));
            SDGApiLog.logD("string is: "+stringBuilder.toString());
        }catch (Exception e) {
            SDGApiLog.logD("error is : "+e.toString());
        }
        return stringBuilder.toString();
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }
}
