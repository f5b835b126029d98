/*
 * Builds requests for the login, SMS-code sending, password-reset and SMS-code-check services and
 * posts them through the BaseAction singleton. Each public method puts its trimmed arguments into
 * a JSONObject and sends its string form under one service-name constant. It also wraps the
 * caller's VolleyHttpCallback in an anonymous one that parses the reply. The wrapper passes the
 * raw response on only when the status code means success; otherwise the server message, or a
 * parse failure, becomes a call to the caller's onFailure.
 */
package com.taldalin.app.shopkeeper.action;

import android.content.Context;
import android.util.Base64;

import com.taldalin.app.shopkeeper.utils.SystemUtils;
import com.quavitia.frame.dept.myj.BaseAction;
import com.quavitia.frame.dept.network.VolleyHttpCallback;
import com.quavitia.frame.dept.utils.Utils;

import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 会员相关的接口
 */
public class UserAction {

    /**
     * Service names passed to postAction to pick the server operation; each action method below
     * uses exactly one of them.
     */
    public static final String LOGIN_SERVICE = "ShopApp.Service.CheckLoginV4";
    public static final String SENDSMSCODE_SERVICE = "ShopApp.Service.SendSmsCode";
    public static final String RESETUSERPWD_SERVICE = "ShopApp.Service.ResetUserPwd";
    public static final String CHECKVALIDATECODE_SERVICE = "ShopApp.Service.CheckValidateCode";

    private String TAG = "UserAction";

    private static volatile UserAction INSTANCE = null;

    /**
     * Lazily creates the one instance with double-checked locking. The outer null test skips the
     * lock once INSTANCE is set, and the inner test stops two threads that both saw null from each
     * creating an object. The volatile field makes the finished object visible to other threads.
     */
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
     * 验证用户的合法性</BR>
     */
    public void loginAction(Context context, String emp_no, String password, final VolleyHttpCallback handler) {
        // If any put or the encryption throws, the exception is only printed and the request is
        // still posted with the fields added before it. A null emp_no or password also lands here,
        // because NullPointerException is caught too.
        JSONObject paramsJSON = new JSONObject();
        try {
            paramsJSON.put("userName", emp_no.trim());
            // The password is trimmed and turned into bytes with the platform default charset. It
            // is DES-encrypted in ECB mode with PKCS7 padding under a fixed key, Base64-encoded
            // without line breaks, then URL-encoded as UTF-8, so characters such as + / = are sent
            // as %2B %2F %3D.
            paramsJSON.put("password", URLEncoder.encode(new String(Base64.encode(
                    Utils.encryptDES(password.trim().getBytes(), "YOUR_KEY".getBytes(), "DES/ECB/PKCS7Padding", null), Base64.NO_WRAP)), "UTF-8"));
            paramsJSON.put("SysVerNo", SystemUtils.getSystemVersion());
            paramsJSON.put("AppVerNo", SystemUtils.getLocalVersionName(context));
            paramsJSON.put("DeviceBrand", SystemUtils.getSystemModel());
        } catch (Exception e) {
            e.printStackTrace();
        }

        BaseAction.getInstance().postAction(context, LOGIN_SERVICE, paramsJSON.toString(),
                new VolleyHttpCallback(context) {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject responseJSONObject = new JSONObject(response);
                            int returnFlag = responseJSONObject.getInt("returnFlag");
                            // Login accepts both 1 and 100 as success, while the other calls here
                            // accept only 1, or Code 0 for the code check. A reply whose
                            // returnFlag is 100 reaches handler.onResponse as the unchanged raw
                            // string.
                            if (returnFlag == 1 || returnFlag == 100) {
                                handler.onResponse(response);
                            } else {
                                // Any other flag is reported with the server's returnMsg. If that
                                // key is missing, getString throws JSONException and the generic
                                // data-format message below is sent instead.
                                String returnMsg = responseJSONObject.getString("returnMsg");
                                onFailure(returnMsg);
                            }
                        } catch (JSONException e) {
                            // Reached when the reply is not a JSON object or has no integer
                            // returnFlag, such as a plain-text body.
                            onFailure("数据格式错误");
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        handler.onFailure(error);
                    }

                    @Override
                    public void onFinish() {
                        handler.onFinish();
                    }
                });
    }

    /**
     * 发送短信验证码</BR>
     */
    public void sendSmsCodeAction(Context context, String phone, String userIp, final VolleyHttpCallback handler) {
        JSONObject paramsJSON = new JSONObject();
        try {
            paramsJSON.put("userName", phone.trim());
            // Only JSONException is caught here, so a null phone or userIp throws
            // NullPointerException out of this method before any request is made.
            paramsJSON.put("userIp", userIp.trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        BaseAction.getInstance().postAction(context, SENDSMSCODE_SERVICE, paramsJSON.toString(),
                new VolleyHttpCallback(context) {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject responseJSONObject = new JSONObject(response);
                            int returnFlag = responseJSONObject.getInt("returnFlag");
                            if (returnFlag == 1) {
                                handler.onResponse(response);
                            } else {
                                String returnMsg = responseJSONObject.getString("returnMsg");
                                onFailure(returnMsg);
                            }
                        } catch (JSONException e) {
                            onFailure("数据格式错误");
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        handler.onFailure(error);
                    }

                    @Override
                    public void onFinish() {
                        handler.onFinish();
                    }
                });
    }

    /**
     * 重置用户密码</BR>
     */
    public void setPasswordAction(Context context, String phone, String password, String code, final VolleyHttpCallback handler) {
        JSONObject paramsJSON = new JSONObject();
        try {
            paramsJSON.put("userName", phone.trim());
            // Encoded exactly as in loginAction. The broad catch also swallows a null code, so the
            // request then goes out with only userName and password.
            paramsJSON.put("password", URLEncoder.encode(new String(Base64.encode(
                    Utils.encryptDES(password.trim().getBytes(), "YOUR_KEY".getBytes(), "DES/ECB/PKCS7Padding", null), Base64.NO_WRAP)), "UTF-8"));
            paramsJSON.put("code", code.trim());
        } catch (Exception e) {
            e.printStackTrace();
        }

        BaseAction.getInstance().postAction(context, RESETUSERPWD_SERVICE, paramsJSON.toString(),
                new VolleyHttpCallback(context) {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject responseJSONObject = new JSONObject(response);
                            int returnFlag = responseJSONObject.getInt("returnFlag");
                            if (returnFlag == 1) {
                                handler.onResponse(response);
                            } else {
                                String returnMsg = responseJSONObject.getString("returnMsg");
                                onFailure(returnMsg);
                            }
                        } catch (JSONException e) {
                            onFailure("数据格式错误");
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        handler.onFailure(error);
                    }

                    @Override
                    public void onFinish() {
                        handler.onFinish();
                    }
                });
    }

    /**
     * 校验短信验证码</BR>
     */
    public void authenticationMessageAction(Context context, String phone, String code, final VolleyHttpCallback handler) {
        JSONObject paramsJSON = new JSONObject();
        try {
            // This service takes the phone under the key mobile, not userName as the other calls
            // do.
            paramsJSON.put("mobile", phone.trim());
            paramsJSON.put("code", code.trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        BaseAction.getInstance().postAction(context, CHECKVALIDATECODE_SERVICE, paramsJSON.toString(),
                new VolleyHttpCallback(context) {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject responseJSONObject = new JSONObject(response);
                            // The code-check reply uses a different envelope: success is Code
                            // equal to 0, and the error text is under Msg. A reply with Code 3
                            // therefore goes to onFailure carrying its Msg.
                            int returnFlag = responseJSONObject.getInt("Code");
                            if (returnFlag == 0) {
                                handler.onResponse(response);
                            } else {
                                String returnMsg = responseJSONObject.getString("Msg");
                                onFailure(returnMsg);
                            }
                        } catch (JSONException e) {
                            onFailure("数据格式错误");
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        handler.onFailure(error);
                    }

                    @Override
                    public void onFinish() {
                        handler.onFinish();
                    }
                });
    }

}
