/*
 * Requests the navigation info by posting the NAV_INFO service name through BaseAction.postAction,
 * with a biz JSON holding an empty search and type "0". postAction supplies the token and unwraps
 * the reply before calling back.
 */
package com.quavitia.frame.dept.myj;

import android.content.Context;

import com.quavitia.frame.dept.network.VolleyHttpCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class NavAction {

    private static volatile NavAction INSTANCE = null;

    public static NavAction getInstance() {
        if (INSTANCE == null) {
            synchronized (NavAction.class) {
                if (INSTANCE == null) {
                    INSTANCE = new NavAction();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * 获取导航信息的接口
     */
    public static final String NAV_INFO =
            "MyjPortal.Service.GetNavInfoApi";

    /**
     * put with plain string values is caught and only printed, and the biz text is sent in any
     * case.
     */
    public void getNavInfo(Context context,VolleyHttpCallback callback) {
        JSONObject paramsJSON = new JSONObject();
        try {
            paramsJSON.put("search", "");
            paramsJSON.put("type", "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        BaseAction.getInstance().postAction(context,NAV_INFO, paramsJSON.toString(), callback);
    }
}
