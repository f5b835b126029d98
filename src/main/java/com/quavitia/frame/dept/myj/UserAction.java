/*
 * Logs a user in by posting the trimmed employee number, the SHA-1 of the trimmed password from
 * Utils.SHA1, and user type "1" through BaseAction.postAction. The reply is then unwrapped a
 * second time: BaseAction passes on the Result text, and this callback reads its lowercase code,
 * msg and result fields.
 */
package com.quavitia.frame.dept.myj;

import android.content.Context;

import com.quavitia.frame.dept.network.VolleyHttpCallback;
import com.quavitia.frame.dept.utils.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserAction {

    private static volatile UserAction INSTANCE = null;

    public static UserAction getInstance() {
        if (INSTANCE == null) {
            synchronized (UserAction.class) {
                if (INSTANCE == null) {
                    INSTANCE = new UserAction();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * 登录的接口
     */
    public static final String LOGIN_SERVICE =
            "JCFW.Service.OaLogin";

    public void loginAction(Context context, String emp_no, String password, VolleyHttpCallback handler) {
        JSONObject paramsJSON = new JSONObject();
        JSONObject bizJSON = new JSONObject();
        try {
            // trim() is called on both arguments, so a null emp_no or password throws before any
            // request is made.
            bizJSON.put("UserId", emp_no.trim());
            bizJSON.put("Password", Utils.SHA1(password.trim()));
            bizJSON.put("UserType", "1");
            // The login fields are nested as a string under "parms", so the server receives JSON
            // text inside the JSON biz.
            paramsJSON.put("parms", bizJSON.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        BaseAction.getInstance().postAction(context,LOGIN_SERVICE, paramsJSON.toString(), new VolleyHttpCallback(context) {
            @Override
            public void onResponse(String resultText) {
                try {
                    JSONObject object = new JSONObject(resultText);
                    if ("1".equals(object.getString("code"))) {
                        // Success here is code "1". Result is a JSON array in text form, and only
                        // its first object is passed on, as a string.
                        handler.onResponse(new JSONArray(object.optString("result")).optJSONObject(0).toString());
                    } else {
                        onFailure(object.getString("msg"));
                    }
                } catch (JSONException e) {
                    // Parse errors and a missing code or msg reach the caller as onFailure with
                    // the exception message.
                    onFailure(e.getMessage());
                }
            }

            @Override
            public void onFailure(String errorInfo) {
                handler.onFailure(errorInfo);
            }

            @Override
            public void onFinish() {
                // Forwarded so the caller gets onFinish when BaseAction's request ends.
                handler.onFinish();
            }
        });
    }

}
