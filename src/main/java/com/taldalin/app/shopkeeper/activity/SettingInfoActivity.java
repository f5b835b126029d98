/*
 * Runs the settings screen: it wires each row to a click handler, starts and binds the print
 * service, and listens for printer connection broadcasts so the printer label can be refreshed.
 * onCreate must call initView before initLister, because the listeners attach to views that
 * initView looks up, and initView also opens the "mdj" preferences that onClick, onResume and
 * onRestart read and write. The service binding and receiver registered in initView are released
 * in onDestroy. Logout clears web data, stored login values and the shop id, broadcasts command 2
 * and opens the login screen. When the screen restarts after the app left the foreground and
 * gesture lock is enabled, a gesture screen is shown first.
 */
package com.taldalin.app.shopkeeper.activity;

import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.gprinter.aidl.GpService;
import com.gprinter.service.GpPrintService;
import com.is.utils.FileUtils;
import com.kyleduo.switchbutton.SwitchButton;
import com.taldalin.app.activity.PrinterSettingActivity;
import com.taldalin.app.manager.BaseFuntion;
import com.taldalin.app.shopkeeper.manager.UpdateManager;
import com.taldalin.app.shopkeeper.utils.SpUtils;
import com.taldalin.base.BaseFragmentActivity;
import com.quavitia.frame.dept.webkit.WebViewManage;
import com.selledex.activity.CreateGestureActivity;
import com.selledex.activity.GestureLoginActivity;
import com.selledex.util.cache.ACache;
import com.sylanix.takeout.merchant.R;
import com.raldavik.shandiangou.lib.entrance.Entrance;
import com.obveria.o2omerchant.application.O2oApplication;

import java.util.List;

/**
 * Handles its own row clicks through onClick; only the printer row uses a separate anonymous
 * listener set in initView.
 */
public class SettingInfoActivity extends BaseFragmentActivity implements BaseFuntion, View.OnClickListener {
    LinearLayout mNetstate;
    FrameLayout comeback_img;
    LinearLayout exitLogin_lay;
    LinearLayout clear_message_lay;
    private LinearLayout ll_about_us;
    private LinearLayout ll_update;
    private LinearLayout mIdea_feedback;
    private SwitchButton mLl_gestures;
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    private RelativeLayout mSetPrinterLayout;
    private TextView mPrinterStatusTextView;
    /**
     * Holds the explicit start intent for the print service, so the service keeps running
     * independently of this screen's binding.
     */
    private Intent myGpService;
    /**
     * Set only by PrinterServiceConnection: assigned when the bind completes and reset to null on
     * disconnect, so every caller must check for null first.
     */
    public GpService mGpService = null;
    private PrinterServiceConnection conn = null;
    public static final String ACTION_CONNECT_STATUS = "action.connect.status";
    /**
     * Recorded in onStop by isAppOnForeground and read in onRestart to decide whether a gesture
     * check is needed.
     */
    private boolean mAppOnForeground;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_system_info);
        // Tints the status bar with the shop colour before the layout parameters are adjusted for
        // it.
        mTintManager.setStatusBarTintEnabled(true);//设置状态栏
        mTintManager.setStatusBarTintResource(R.color.blue_shopkeeper_second);//通知栏颜色
        resetBarLayoutParameter();//沉浸式状态栏
        initView();
        initInfo();
        initLister();
    }

    /**
     * Shared by the gesture and logout branches of onClick, which both overwrite it before
     * starting an activity.
     */
    Intent intent;

    @Override
    public void initView() {
        mNetstate = (LinearLayout) findViewById(R.id.setting_pingnet);
        comeback_img = (FrameLayout) findViewById(R.id.comeback_img);
        exitLogin_lay = (LinearLayout) findViewById(R.id.exitLogin_lay);
        clear_message_lay = (LinearLayout) findViewById(R.id.clear_message_lay);
        ll_about_us = (LinearLayout) findViewById(R.id.ll_about_us);
        ll_update = (LinearLayout) findViewById(R.id.ll_update);
        mLl_gestures = (SwitchButton) findViewById(R.id.gestures_status_btn);
        mSetPrinterLayout = (RelativeLayout) findViewById(R.id.ll_set_printer);
        mPrinterStatusTextView = (TextView) findViewById(R.id.tv_shop_printer_setting);
        mIdea_feedback = (LinearLayout) findViewById(R.id.ll_idea_feedback);
        mSetPrinterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SettingInfoActivity.this, PrinterSettingActivity.class);
                startActivity(intent);
            }
        });
        // Start first, then bind, so the service outlives this activity's binding.
        startService();
        connection();
        registerBroadcast();
        // bindService delivers the binder later through onServiceConnected, so mGpService is
        // normally still null here and the first label refresh comes from that callback.
        if (mGpService != null) {
            refreshPrinterConnectedStatus();
        }

        //        获取本地存储
        sp = getSharedPreferences("mdj", MODE_PRIVATE);
        // The editor is shared by the onClick branches; changes become persistent only after each
        // branch calls commit.
        editor = sp.edit();//获取编辑器

    }

    @Override
    public void initInfo() {

    }

    @Override
    public void initLister() {
        comeback_img.setOnClickListener(this);
        exitLogin_lay.setOnClickListener(this);
        clear_message_lay.setOnClickListener(this);
        ll_about_us.setOnClickListener(this);
        ll_update.setOnClickListener(this);
        mLl_gestures.setOnClickListener(this);
        mNetstate.setOnClickListener(this);
        mIdea_feedback.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.comeback_img:
                finish();
                break;
            case R.id.clear_message_lay://清除数据
                wipeCache();
                break;
            case R.id.ll_update://检测更新
                // The dialog is shown before the check starts and is handed to UpdateManager; the
                // cancel listener is empty, so cancelling just closes the dialog.
                ProgressDialog pd = new ProgressDialog(this);
                pd.setMessage(getString(R.string.loading_update));
                pd.setOnCancelListener(new DialogInterface.OnCancelListener() {

                    @Override
                    public void onCancel(DialogInterface dialog) {

                    }
                });
                pd.show();
                UpdateManager.getInstance().checkUpdate(this, false, pd);
                break;
            case R.id.gestures_status_btn://手势密码
                // When the switch reads checked, the create-gesture screen opens; otherwise the
                // gesture stored in ACache chooses the screen.
                if (mLl_gestures.isChecked()) {
                    intent = new Intent(this, CreateGestureActivity.class);
                    startActivity(intent);
                } else {
                    String path = ACache.get(this).getAsString("GesturePassword");
                    // A missing or empty stored gesture means there is nothing to verify against,
                    // so the create screen opens instead of the login check.
                    if (null == path || "".equals(path)) {
                        intent = new Intent(this, CreateGestureActivity.class);
                    } else {
                        intent = new Intent(this, GestureLoginActivity.class);
                    }
                    startActivity(intent);
                }
                // Set on every tap of the switch, whichever screen was opened; the switch itself
                // is reset from "isGestures" in onResume, so it shows the stored setting rather
                // than the tap.
                editor.putBoolean("SettingInfoActivity", true);
                editor.commit();
                break;
            case R.id.ll_idea_feedback:
                // Built with the MainActivity instance as its context rather than this activity.
                Intent ideaFeedbackIntent = new Intent(MainActivity.getInstance(), WebViewActivity.class);
                String httpUrl = "https://shopapp.example/shop/web.html#/web/userfeedback";
                ideaFeedbackIntent.putExtra("url", httpUrl);
                this.startActivity(ideaFeedbackIntent);
                break;
            case R.id.ll_about_us://关于我们
                Intent aboutUsIntent = new Intent(this, AboutUsActivity.class);
                startActivity(aboutUsIntent);
                break;

            case R.id.setting_pingnet:
                Intent netStateIntent = new Intent(this, PingActivity.class);
                startActivity(netStateIntent);
                break;
            case R.id.exitLogin_lay:

                // Web data is cleared before the login screen starts and before this screen and
                // MainActivity are finished.
                wipperClean();
                intent = new Intent(this, MainLogin.class);
                intent.putExtra("start_from", "logout");
                startActivity(intent);
                finish();
                MainActivity.getInstance().finish();
                // 注销登录时, 清除配置文件中登陆成功的数据
                // 注销登录时, 清除配置文件中登陆成功当前门店的数据
                O2oApplication.getO2oApplicationSPF().clearShopId();
                // Turns off auto-login and blanks the stored shop info and password in "mdj", all
                // in one commit.
                editor.putBoolean("isAutoLogin", false);
                editor.putString("current_shop_info", "");
                editor.putString("login_password", "");
                editor.commit();
                // Sent after the preferences are committed; the command value 2 goes out through
                // the shared control action.
                sendBroadcastOnCommand(2);

                // Clears a second store through SpUtils and then logs out of the Entrance session.
                SpUtils.clearData(getApplicationContext());
                //        清除全渠道登录状态
                Entrance.getInstance().logout();
                Log.d("acceptmesss", "退出登录,解绑推送");
                break;

            default:
                break;
        }

    }

    /**
     * Runs the same clearing steps as wipeCache but shows no confirmation, because the screen is
     * closing during logout.
     */
    private void wipperClean() {
        Log.d("loginclean", "退出登录时候清除缓存-----------------");
        // 清空web records
        if (((MainActivity) MainActivity.getInstance()).mWebView != null) {
            ((MainActivity) MainActivity.getInstance()).mWebView.clearHistory();
            ((MainActivity) MainActivity.getInstance()).mWebView.clearMatches();
            ((MainActivity) MainActivity.getInstance()).mWebView.clearFormData();
            ((MainActivity) MainActivity.getInstance()).mWebView.clearCache(true);
        }
        // Cookies, the shared web cache and the crop and camera directories are cleared even when
        // MainActivity has no WebView.
        CookieManager.getInstance().removeAllCookie();
        WebViewManage.getInstance().clearWebCache();
        FileUtils.clearCropDir();
        FileUtils.clearCameraDir();
    }

    private static final int MSG_SET_ALIAS = 1001;
    private static final String TAG = "SettingInfoActivity";

    /**
     * 发送广播（命令）
     *
     * @param command
     */
    private void sendBroadcastOnCommand(int command) {
        // Any receiver registered for this action gets the integer under the "command" extra.
        Intent intent = new Intent("OrderService.ACTION_CONTROL");
        intent.putExtra("command", command);
        sendBroadcast(intent);
    }

    /**
     * 清理缓存
     */
    public void wipeCache() {
        // 清空web records
        if (((MainActivity) MainActivity.getInstance()).mWebView != null) {
            ((MainActivity) MainActivity.getInstance()).mWebView.clearHistory();
            ((MainActivity) MainActivity.getInstance()).mWebView.clearMatches();
            ((MainActivity) MainActivity.getInstance()).mWebView.clearFormData();
            ((MainActivity) MainActivity.getInstance()).mWebView.clearCache(true);
        }
        // Same clearing order as wipperClean: WebView data first, then cookies, the web cache and
        // the two file directories.
        CookieManager.getInstance().removeAllCookie();
        WebViewManage.getInstance().clearWebCache();
        FileUtils.clearCropDir();
        FileUtils.clearCameraDir();
        // The confirmation is shown only after every clearing step has returned.
        new AlertDialog.Builder(SettingInfoActivity.this).setMessage("清理完成").setPositiveButton("确定", null).show();
    }


    /**
     * 启动打印服务
     */

    private void startService() {
        myGpService = new Intent(this, GpPrintService.class);
        startService(myGpService);
    }

    /**
     * 绑定服务并且建立链接监听
     */
    private void connection() {
        conn = new PrinterServiceConnection();
        Intent intent = new Intent(this, GpPrintService.class);
        // BIND_AUTO_CREATE creates the service if it is not already running; the connection object
        // is kept in conn so onDestroy can unbind it.
        bindService(intent, conn, Context.BIND_AUTO_CREATE); // bindService
    }

    /**
     * 注册广播
     */
    private void registerBroadcast() {
        IntentFilter printerStatusFilter = new IntentFilter();
        printerStatusFilter.addAction(ACTION_CONNECT_STATUS);
        // The receiver field is initialised when the activity is constructed, so it is non-null by
        // the time initView registers it.
        registerReceiver(MyPrinterStatusBroadcastReceiver, printerStatusFilter);
    }

    /**
     * 打印机连接状态广播接受者
     */
    private BroadcastReceiver MyPrinterStatusBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ACTION_CONNECT_STATUS.equals(intent.getAction())) {
                // A missing status extra defaults to 0, which is one of the values that triggers a
                // refresh.
                int type = intent.getIntExtra("connect.status", 0);
                intent.getIntExtra("printer.id", 0);
                // Only status values 0 or 5 lead to a refresh, and only while the service is
                // bound; for example a type of 2 leaves the label unchanged.
                if ((type == 0 || type == 5) && mGpService != null) {
                    refreshPrinterConnectedStatus();
                }
            }
        }
    };

    /**
     * 刷新打印机连接状态
     */
    private void refreshPrinterConnectedStatus() {
        try {
            // Queries printer index 0 only.
            int printerStatus = mGpService.getPrinterConnectStatus(0);
            // Status 3 sets the connected label and 0 sets the not-connected label; any other
            // value leaves the previous text.
            if (printerStatus == 3) {
                mPrinterStatusTextView.setText("已连接打印机");
            }
            if (printerStatus == 0) {
                mPrinterStatusTextView.setText("未连接打印机");
            }
        } catch (RemoteException e) {
            // A failed remote call is only logged and the label keeps its last text.
            e.printStackTrace();
        }
    }

    /**
     * 打印机服务链接监听
     */
    class PrinterServiceConnection implements ServiceConnection {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Clearing the reference makes the receiver skip refreshes until the service connects
            // again.
            mGpService = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Wraps the raw binder in the service interface and refreshes at once, because the
            // label may have been stale since onCreate.
            mGpService = GpService.Stub.asInterface(service);
            refreshPrinterConnectedStatus();
        }
    }

    //    页面销毁解除广播；
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration and binding done in initView.
        if (null != MyPrinterStatusBroadcastReceiver) {
            unregisterReceiver(MyPrinterStatusBroadcastReceiver);
        }
        if (null != conn) {
            unbindService(conn);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
        // Re-reads "isGestures" on every resume, so the switch matches whatever a gesture screen
        // stored while this one was hidden.
        mLl_gestures.setChecked(sp.getBoolean("isGestures", false));
        Log.d("isGestures", "onResume: " + sp.getBoolean("isGestures", false));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        boolean gestures = sp.getBoolean("isGestures", false);
        // Example: the user leaves the app, onStop records false, and on return with gestures
        // enabled a gesture screen opens; the negation then sets the flag to true until the next
        // onStop recomputes it.
        if (!mAppOnForeground && gestures) {
            String path = ACache.get(this).getAsString("GesturePassword");
            Intent intent;
            if (null == path || "".equals(path)) {
                intent = new Intent(this, CreateGestureActivity.class);
            } else {
                intent = new Intent(this, GestureLoginActivity.class);
            }
            // Marks the gesture screen as launched from this restart path rather than from the
            // switch.
            intent.putExtra("BaseGestureLoginActivity", true);
            startActivity(intent);
            mAppOnForeground = !mAppOnForeground;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // If another screen of this app covers this one, the process is still in the foreground
        // and the value is true, so returning here shows no gesture check.
        mAppOnForeground = this.isAppOnForeground();
    }

    /**
     * Returns true when a running process named after this package has foreground importance; a
     * null process list gives false.
     */
    public boolean isAppOnForeground() {
        // Returns a list of application processes that are running on the
        // device
        ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null)
            return false;
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // The name of the process that this object is associated with.
            if (appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }


}
