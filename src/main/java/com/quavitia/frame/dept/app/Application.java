/*
 * Android Application subclass that sets up the process at start: it runs the push setup hooks,
 * then creates the AppManager singleton that the rest of the code reaches through
 * AppManager.getInstance.
 */
package com.quavitia.frame.dept.app;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;

import com.baidu.location.service.LocationService;

public class Application extends android.app.Application {

    private static final String TAG = "JPush";

    /**
     * 百度定位服务，定位结果回来后由 MyBDLocationListener 停止。
     */
    public LocationService locationService;

    @Override
    public void onCreate() {
        super.onCreate();

        initJpush();
        setPushAlias();

        // Must run before any AppManager.getInstance call, because getInstance returns null until
        // init has run.
        AppManager.init(this);
    }

    public void initJpush() {
        try {
            setStyleCustom();
        } catch (Exception e) {

        }
    }

    private void setStyleCustom() {
    }

    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    public void setPushAlias(String mobile) {
        // Posts the prefixed alias as the obj of message code 0 to mHandler. handleMessage only
        // passes the message on to the default Handler handling.
        mHandler.sendMessage(mHandler.obtainMessage(0, "MYJ_DEPT_USER_" + mobile));
    }

    public void setPushAlias() {
        mHandler.sendMessage(mHandler.obtainMessage(0, ""));
    }

    /**
     * Returns false when no network is active, because getActiveNetworkInfo returns null in that
     * case.
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = conn.getActiveNetworkInfo();
        return (info != null && info.isConnected());
    }
}
