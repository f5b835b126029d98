/*
 * Acts as the app-wide Application: onCreate saves the instance for getApp, builds the preference
 * store, then starts push, image loading, the HTTP clients, web views, crash reporting, the
 * voice-alert push entrance, analytics and the location privacy state. It also installs a default
 * uncaught exception handler and keeps a synchronized list of live activities, filled by lifecycle
 * callbacks, which exit finishes before ending the process. Base-class hooks return fixed values,
 * except getUserId_2, which reads the stored user id. Two helpers map job titles to integer role
 * codes under different numberings.
 */
package com.obveria.o2omerchant.application;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.ImageLoaderUtil;
import com.amap.api.location.AMapLocationClient;
import com.taldalin.app.shopkeeper.internet.APIFactory;
import com.quavitia.frame.dept.app.AppManager;
import com.quavitia.frame.dept.myj.BaseAction;
import com.quavitia.frame.dept.network.OkHttpUtil;
import com.quavitia.frame.dept.network.VolleyHttpUtil;
import com.quavitia.frame.dept.webkit.WebViewManage;
import com.sylanix.takeout.merchant.R;
import com.raldavik.shandiangou.lib.entrance.Entrance;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;
import com.obveria.network.application.BaseApplication;
import com.obveria.network.utils.SystemUtil;
import com.obveria.o2omerchant.exitApp.CrashHandler;
import com.obveria.o2omerchant.exitApp.G;
import com.obveria.o2omerchant.exitApp.SimpleActivityLifecycleCallbacks;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class O2oApplication extends BaseApplication {

    public static O2oApplication o2oApplication;
    private static O2oApplicationSPF o2oApplicationSPF;
    /**
     * Starts as an empty string, not null, so getUserStoreRoleID returns "" until
     * setUserStoreRoleID is called.
     */
    private String mUserStoreRoleID = "";
    private String accountManagementLink;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the initializers below, so getApp is non-null from here on.
        o2oApplication = this;
        JPushInterface.init(this);
        // The store needs init(this) before any read; getUserId_2 and other callers reach it
        // through the static getO2oApplicationSPF.
        o2oApplicationSPF = new O2oApplicationSPF();
        ImageLoaderUtil.init(this);
        o2oApplicationSPF.init(this);
        processCrash();
        OkHttpUtil.init();
        VolleyHttpUtil.init(this);
        WebViewManage.init(this);
        AppManager.init(this);
        APIFactory.getInstance().init(getContext());
        APIFactory.getInstance().setContext(getContext());
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        // Sets a device id and the app version, and maps each string key to a raw sound resource
        // before start is called.
        Entrance.getInstance()
                .pushInit(this).setDeviceId("adadaadadad")
                .setAppVersion(SystemUtil.getVersion(getApplicationContext()))
                .addVoice("haveorder", R.raw.haveorder)
                .addVoice("OrderAutomaticallyCancelled", R.raw.orderautomaticallycancelled)
                .addVoice("OrderCancelledByBuyer", R.raw.ordercancelledbybuyer)
                .addVoice("RefundApplication", R.raw.refundapplication)
                .addVoice("acceptOrderAuto", R.raw.acceptorderauto)
                .start();
        // Creates the activity list that exit iterates, so exit called before onCreate reaches
        // this point finds a null list.
        init();

        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "");
        UMConfigure.setLogEnabled(true);
        //初始化公共参数
        BaseAction.token_url = com.obveria.network.action.BaseAction.serverUrl("https://api.example/CommonService.asmx/ClientToken?grant_type=client_credential&partner_code=YOUR_PARTNER_CODE&secret=YOUR_CLIENT_SECRET");
        BaseAction.api_url = com.obveria.network.action.BaseAction.serverUrl("https://api.example/CommonService.asmx/Api");

        // The AMap location SDK needs privacy display and consent recorded before a location
        // client is created; both are set to true here at every startup.
        AMapLocationClient.updatePrivacyShow(getApplicationContext(), true, true);
        AMapLocationClient.updatePrivacyAgree(getApplicationContext(), true);

    }


    private void processCrash() {
    }

    public Context getContext() {
        return getApplicationContext();
    }

    /**
     * These hooks return constants: an empty base URL, debug off, and each open* switch off.
     */
    @Override
    public String getBaseUrl() {
        return "";
    }

    @Override
    public boolean getIsDebug() {
        return false;
    }

    public static O2oApplicationSPF getO2oApplicationSPF() {
        return o2oApplicationSPF;
    }

    @Override
    public String getUserId_2() {
        // Goes through the static store, so it returns "0" when no id is saved and throws
        // NullPointerException if called before onCreate has created and initialized the store.
        return getO2oApplicationSPF().readUserId();
    }

    @Override
    public boolean openBaiduLocation() {
        return false;
    }

    @Override
    public boolean openUpdateDialog() {
        return false;
    }

    @Override
    public boolean openCompelUpdate() {
        return false;
    }

    @Override
    public boolean openCompelExit() {
        return false;
    }

    @Override
    public boolean openAutoDownWelocme() {
        return false;
    }

    private static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Holds each activity from its onActivityCreated callback until its onActivityDestroyed
     * callback.
     */
    private List<Activity> activityList;

    private void init() {
        // Replaces the process-wide default, so uncaught exceptions on threads with no handler of
        // their own go to CrashHandler.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());
        activityList = Collections.synchronizedList(new ArrayList<Activity>());
        registerActivityLifecycleCallbacks(new SimpleActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                super.onActivityCreated(activity, savedInstanceState);
                G.i(activity.getLocalClassName() + " is created");
                activityList.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                super.onActivityDestroyed(activity);
                activityList.remove(activity);
                G.i(activity.getLocalClassName() + " is destroyed");
            }
        });
    }

    public static O2oApplication getApp() {
        return o2oApplication;
    }

    /**
     * Logs the remaining count, finishes each tracked activity and removes it through the
     * iterator, then exits the VM with status 0. finish only requests closing, so System.exit may
     * end the process before those activities are destroyed.
     */
    public void exit() {
        Iterator<Activity> iterator = activityList.iterator();
        G.i("remain activity count - " + activityList.size());
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            activity.finish();
            iterator.remove();
            G.i("finish activity - " + activity.getClass().getSimpleName());
        }
        activityList.clear();
        System.exit(0);
    }

    public void restart() {
    }

    /**
     * 角色获取
     *
     * @param strJobName 职位名称
     * @return val/-1 (0) 总部
     */
    public int getRole(String strJobName) {
        // "总部" and "指导员" both give 0, "店主" 1, "店长" 2, "店员" 3, "主管" 4 and "投资者" 5. Any other title
        // gives -1, and a null title throws NullPointerException, because a String switch calls
        // hashCode.
        int val = -1;
        switch (strJobName) {    //switch语句中作比较的那部分，必须都要是常量，不能是变量或方法
            case "总部":
                val = 0;
                break;

            case "店主":    // 业主
                val = 1;
                break;

            case "店长":    // 店长
                val = 2;
                break;

            case "店员":    // 店员
                val = 3;
                break;

            case "主管":
                val = 4;
                break;

            case "指导员":    //指导员
                val = 0;
                break;

            case "投资者":
                val = 5;
                break;
        }
        return val;
    }


    /**
     * Uses a different numbering from getRole: "总部" and "指导员" give 0, "投资者" and "店主" 1, "店长" 3,
     * "店员" 4, and "主管" is unlisted, so it gives -1. For example, "店长" gives 2 from getRole but 3
     * here, so codes from the two methods must not be mixed.
     */
    public int getNewRole(String strJobName) {
        int val = -1;
        switch (strJobName) {    //switch语句中作比较的那部分，必须都要是常量，不能是变量或方法
            case "总部":
            case "指导员":
                val = 0;
                break;

            case "投资者":
            case "店主":
                val = 1;
                break;

            case "店长":    // 店长
                val = 3;
                break;

            case "店员":    // 店员
                val = 4;
                break;
        }
        return val;
    }


    public String getUserStoreRoleID() {
        return mUserStoreRoleID;
    }

    public void setUserStoreRoleID(String roleID) {
        mUserStoreRoleID = roleID;
    }


    public String getAccountManagementLink() {
        return accountManagementLink;
    }

    public void setAccountManagementLink(String accountManagementLink) {
        this.accountManagementLink = accountManagementLink;
    }
}
