/*
 * Sets up process-wide state at app start: multidex, the JS preferences, user config, the image
 * loader, a Huskies instance and an Entrance builder chain. It reads the current process name and
 * runs the config load, database setup and header hookup only when that name matches the
 * application ID. The preferences editor is created first and reused to reset a flag and store the
 * Umeng key and secret from manifest meta-data. As the header listener, it answers each URL with
 * headers from HeadsGetter.
 */
package com.raldavik.shandiangou.lib;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.raldavik.config.ConfigController;
import com.raldavik.network.NetworkGlobals;
import com.raldavik.network.listener.HeaderListener;
import com.raldavik.shandiangou.lib.config.ConfigUtil;
import com.raldavik.shandiangou.lib.entrance.Entrance;
import com.raldavik.shandiangou.lib.module.connection.Huskies;
import com.raldavik.shandiangou.apptrace.cache.db.util.DBUtil;
import com.raldavik.shandiangou.lib.toolkit.HeadsGetter;
import com.raldavik.shandiangou.lib.toolkit.SharedPerferenceHelper;
import com.raldavik.shandiangou.lib.utils.ImageLoaderHelper;
import com.raldavik.shandiangou.lib.utils.UserConfig;
import com.raldavik.webviewcachesdk.Globals;

import java.util.Map;

public class OneApplication extends Application implements HeaderListener{

    protected SharedPreferences mJsSharedPreferences;
    protected SharedPreferences.Editor mJsEditor;
    private Huskies watchDog;



    /**
     * Finds this process's name by matching its pid against the running app processes. Returns
     * null when none matches, which the equalsIgnoreCase check in onCreate treats as a non-main
     * process.
     */
    private String getCurProcessName(Context context) {
        int pid = android.os.Process.myPid();

        ActivityManager mActivityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);

        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager
                .getRunningAppProcesses()) {

            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed here, before onCreate, so classes in secondary dex files can be loaded by
        // anything that runs later.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come first: it creates mJsEditor, which the next lines and setUmengAppkey write
        // through.
        initJsSharedPreferences();
        UserConfig.getInstance().init(OneApplication.this);
        ImageLoader.getInstance().init(ImageLoaderHelper.getDefaultImageLoaderConfiguration(getApplicationContext()));
        // Resets the stored flag to false on every process start; commit writes synchronously.
        mJsEditor.putBoolean("bluetoothConnected",false).commit();
        watchDog=new Huskies(this);
        setUmengAppkey();
        final Context ctx=getApplicationContext();

        String curProcessName = getCurProcessName(ctx);
        Log.e("getCurProcessName: ", String.valueOf(curProcessName));

        // Any other process of the app has a different name and skips this block; a null name
        // skips it too.
        if (BuildConfig.APPLICATION_ID.equalsIgnoreCase(curProcessName)){
            Globals.init(ctx);

            // Config and database setup run on a plain background thread so they do not block
            // startup, and nothing waits for them.
            new Thread(new Runnable() {
                @Override
                public void run() {

                    ConfigUtil.setVariableDependOnConfig(ctx, ConfigController.getInstance(ctx).getConfig());
                    DBUtil.getInstance(ctx);
                }
            }).start();

            NetworkGlobals.setHeaderListener(this);
        }

        // Runs in every process, outside the process-name check.
        Entrance.getInstance()
                .pushInit(this)//暂未请忽略
                .setDeviceId("ksj35dte7#od9")//设备的标识 ，强制参数，语音业务使用
                .setAppVersion("1.0.0")//业务app版本号
                .addVoice("refuseByCustomer", R.raw.refusebycustomer) //语音播报的key，，和value ，key 和语音提供方保持一致
                .addVoice("notContact", R.raw.notcontact)
                .setPackageName("com.raldavik.shandiangou.lib.activity.activity.WorkspaceActivity") //暂未请忽略
                .start();//启动

    }

    /**
     * Creates the preferences and editor only on the first call and always returns true.
     */
    private boolean initJsSharedPreferences() {
        if (null == mJsSharedPreferences) {
            SharedPerferenceHelper spHelper = new SharedPerferenceHelper(getApplicationContext());
            mJsSharedPreferences = spHelper.getJsSharedPreferences();
            mJsEditor = mJsSharedPreferences.edit();
        }

        return true;
    }

    /**
     * 设置Umeng Appkey
     */
    private void setUmengAppkey() {
        String appKey = null;
        String appSecret = null;

        // If the manifest has no meta-data, metaData is null and the exception is caught, so
        // nothing is stored. A missing key stores null.
        try {
            ApplicationInfo info = this.getPackageManager().getApplicationInfo(this.getPackageName(), PackageManager.GET_META_DATA);
            appKey = info.metaData.getString("UMENG_APPKEY");
            appSecret = info.metaData.getString("UMENG_MESSAGE_SECRET");
            mJsEditor.putString("appKey",appKey);
            mJsEditor.putString("appSecret",appSecret);
            mJsEditor.commit();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTerminate() {

    super.onTerminate();
        watchDog.unregisterBroadcast();
    }

    @Override
    public Map<String, String> getHeader(String url) {
        return HeadsGetter.getInstance(getApplicationContext()).getHeaders(url);
    }
}
