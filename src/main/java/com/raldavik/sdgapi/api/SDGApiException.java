/*
 * Carries a code and a message that getMessage returns as a JSON string, with status always false.
 * Two shared instances cover network failure and signing failure, both with code 0.
 */
package com.raldavik.sdgapi.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SDGApiException extends Exception{

    public static SDGApiException netWorkException = new SDGApiException(0,"当前网络可能存在问题");
    public static SDGApiException authenticationException = new SDGApiException(0,"签名失败");

    private String message;
    private int responseCode;
    private boolean status;

    public SDGApiException(int _code, String _message) {
        this.message = _message;
        this.responseCode = _code;
        this.status = false;
    }

    /**
     * Code 0 with message "httpStatusCode 500" yields status false, message "httpStatusCode 500"
     * and responseCode 0; if building the JSON fails, the method returns null.
     */
    public String toJsonString() {
        JSONObject json = new JSONObject();
        String jsonString = null;
        try {
            json.put("status", this.status);
            json.put("message", this.message);
            json.put("responseCode", this.responseCode);
            jsonString = json.toString();
        } catch (JSONException e) {
            if(SDGApiLog.isLogEnabled())
                e.printStackTrace();
        }
        return jsonString;
    }

    @Override
    public String getMessage() {
        return toJsonString();
    }
}
