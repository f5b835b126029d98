/*
 * Sends operation logs to the backend by two paths. addUserOpLog gathers the current shop's id,
 * its job name joined to the login phone, the device IP and the package version code, and hands
 * them to ShopAction with a Volley callback that parses the reply but does nothing with it.
 * addTakeoutLog builds a JSON string from values kept in the "mdj" shared preferences and posts it
 * through APIFactory. If that request reports an error, it falls back to addUserOpLog, so the
 * event is still recorded the other way.
 */
package com.taldalin.app.shopkeeper.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.taldalin.app.shopkeeper.action.ShopAction;
import com.taldalin.app.shopkeeper.bean.AppLogBean;
import com.taldalin.app.shopkeeper.entity.ShopInfo;
import com.taldalin.app.shopkeeper.internet.APIFactory;
import com.taldalin.app.shopkeeper.manager.ShopManager;
import com.quavitia.frame.dept.network.VolleyHttpCallback;
import com.obveria.network.utils.SystemUtil;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

public class AddUserOpLogUtil {

    /**
     * 日志记录
     *
     * @param context
     * @param OpType 操作类型
     */
    public static void addUserOpLog(Context context, String OpType) {
        // getCurrentShop must return a shop here, since its id and job name are read with no null
        // check.
        ShopInfo shopInfo = ShopManager.getInstance().getCurrentShop();
        // The user field is the job name, an underscore, then the phone, so job "A" and phone
        // "123" give "A_123". The version code is turned into a string by appending an empty
        // string.
        ShopAction.getInstance().addUserOpLog(context, OpType, shopInfo.getShopId(), (shopInfo.getJobName() + "_" + ShopManager.getInstance().getPhone()), SystemUtils.getIPAddress(context), getVersionCode(context) + "", new VolleyHttpCallback(context) {
            @Override
            public void onResponse(String response) {
                try {
                    // Result is read but never used. A body that isn't JSON, or lacks that key,
                    // throws JSONException, which is only printed.
                    JSONObject json = new JSONObject(response);
                    String Result = json.getString("Result");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            // A failed request is dropped here, with no retry and no fallback.
            @Override
            public void onFailure(String error) {

            }
        });
    }

    /**
     * 版本号
     *
     * @param context
     * @return
     */
    public static int getVersionCode(Context context) {
        // Stays 0 when the package lookup fails, so callers get 0 rather than an exception.
        int versionCode = 0;
        try {
            //获取软件版本号，对应AndroidManifest.xml下android:versionCode
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 外卖日志
     *
     * @param context
     * @param LogType    日志类型
     * @param LogContent 日志内容
     */
    public static void addTakeoutLog(final Context context, final String LogType, final String LogContent) {
        // Missing keys fall back to empty strings, so the log is still sent with a blank store
        // code or user name.
        SharedPreferences mdj = context.getSharedPreferences("mdj", Context.MODE_PRIVATE);
        String storeCode = mdj.getString("storeCode", "");
        String login_phone = mdj.getString("login_phone", "");
        // Only LogType and LogContent go through JSONObject.quote, which adds the surrounding
        // quotes and escapes characters such as quotes and newlines. The version, store code,
        // phone and IP sit between literal quotes as they are, so they must not contain a double
        // quote.
        String param = "{\"AppCode\":\"JYB\",\"AppName\":\"经营宝\",\"AppVersion\":\"" + SystemUtil.getVersion(context) + "\",\"StoreCode\":\"" + storeCode + "\",\"UserName\":\"" + login_phone + "\",\"RemoteIp\":\"" + SystemUtils.getIPAddress(context) + "\",\"LogType\":" + JSONObject.quote(LogType) + ",\"LogContent\":" + JSONObject.quote(LogContent) + "}";
        Subscriber<AppLogBean> subscriber = new Subscriber<AppLogBean>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // In this fallback text, LogType and LogContent are placed between plain quotes
                // without the escaping used in param.
                addUserOpLog(context, "\"LogType\":\"" + LogType + "\",\"LogContent\":\"" + LogContent + "\"");
            }

            @Override
            public void onNext(AppLogBean response) {
                // Any code other than 0 counts as a failure and is raised as APIException out of
                // onNext rather than handled here.
                if (response.getCode() != 0) {
                    throw new APIException("", "");
                }
            }
        };

        // The result is parsed into AppLogBean and delivered to the subscriber above.
        APIFactory.getInstance().huaDongHttpRequestReturnObj(subscriber, param, "https://iotapi.shop.example/", "api/amp/app_log", AppLogBean.class);
    }
}
