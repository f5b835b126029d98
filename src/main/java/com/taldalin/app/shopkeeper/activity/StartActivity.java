/*
 * Splash screen that decides where a launch goes. If a task whose base activity is MainActivity is
 * already running it finishes at once; otherwise, after a 2-second delay, it reads isAutoLogin,
 * sending false straight to MainLogin and true to a server CheckStoreLogin call for the saved user
 * and shop. A "-1" code shows an error dialog that leads to login, and any other code runs
 * login(), which logs in with the saved phone and password and stores the chosen shop and the shop
 * list in preferences. It then opens WelcomeActivity or MainLogin, depending on whether the local
 * database holds welcome rows. Both the request error and the login failure set isAutoLogin to
 * false before returning to MainLogin.
 */
package com.taldalin.app.shopkeeper.activity;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.taldalin.app.shopkeeper.action.UserAction;
import com.taldalin.app.shopkeeper.bean.CheckStoreLoginBean;
import com.taldalin.app.shopkeeper.entity.ShopInfo;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.manager.JsonManager;
import com.taldalin.db.SqliteDAO;
import com.quavitia.frame.dept.network.VolleyHttpCallback;
import com.sylanix.takeout.merchant.R;
import com.obveria.network.utils.FastJsonUtils;
import com.obveria.network.utils.ToastUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class StartActivity extends BaseActivity {
    SqliteDAO dao;

    private SharedPreferences sp;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Finishing here skips layout and the delayed navigation, so a second launch returns to
        // the existing MainActivity task.
        if (isActivityRun(MainActivity.class)){
            finish();
        }else {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setContentView(R.layout.start_activity_layout);
            initView();
            initInfo();
            initListener();
        }
    }

    /**
     * Used only to post the delayed navigation; it handles no messages.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {

        }
    };

    protected void initInfo() {

    }

    protected void initView() {
        dao = new SqliteDAO(this);

        sp = getSharedPreferences("mdj", MODE_PRIVATE);

        // Navigation waits 2000 ms; onDestroy removes pending callbacks, so a splash destroyed
        // within that window never navigates.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                if (mSharedPreferences.getBoolean("isAutoLogin", false)) {
                    // Auto-login first checks the saved store code with the server before logging
                    // in.
                    checkStoreLogin(mStoreCode);
                } else {
                    Intent intent = new Intent(StartActivity.this, MainLogin.class);
                    startActivity(intent);
                    finish();
                }

            }
        }, 2000);

    }


    protected void initListener() {

    }

    private void login() {

        /********************************用户登录*******************************/
        String mUserName = mSharedPreferences.getString("login_phone", "");
        String password = mSharedPreferences.getString("login_password", "");

        UserAction.getInstance().loginAction(this, mUserName, password,
                new VolleyHttpCallback(this) {

                    @Override
                    public void onFailure(String message) {
                        ToastUtils.i(StartActivity.this, "登录信息已过期,请重新登录", true);
                        mEdit.putBoolean("isAutoLogin", false);
                        mEdit.commit();
                        Intent intent = new Intent(StartActivity.this, MainLogin.class);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onResponse(String response) {
                        // Starts as an empty JSON array and is reset to it on a parse error, so
                        // "shop_info_list" always receives a JSON string.
                        String shop_info = "[]";
                        try {
                            // returnMsg is itself JSON text that is parsed into a list of shops.
                            String returnMsg = new JSONObject(response).getString("returnMsg");
                            List<ShopInfo> shopInfos = FastJsonUtils.getObjectsList(returnMsg, ShopInfo.class);
                            Gson gson = JsonManager.getInstance().getJson();
                            shop_info = gson.toJson(shopInfos);
                            // Example: saved store "S2" with shops [S1, S2] stores S2; a saved
                            // store "S9" that is not in the list falls back to the first entry,
                            // S1.
                            if (shopInfos.size() != 0) {
                                boolean tag = true;
                                for (int i = 0; i < shopInfos.size(); i++) {
                                    ShopInfo shopInfo = shopInfos.get(i);
                                    if (mStoreCode.equals(shopInfo.getShopId())) {
                                        String currentShopInfoJson = gson.toJson(shopInfo);
                                        saveShopInfo(shopInfo, currentShopInfoJson);
                                        tag = false;
                                        break;
                                    }
                                }
                                if (tag) {
                                    //如果用户保存的门店不在列表中
                                    ShopInfo shopInfo = shopInfos.get(0);
                                    String currentShopInfoJson = gson.toJson(shopInfo);
                                    saveShopInfo(shopInfo, currentShopInfoJson);
                                }
                            } else {

                                // With an empty list, returnMsg is read as a single shop object;
                                // getString throws JSONException when UserId is absent, which
                                // lands in the catch.
                                String userId = new JSONObject(returnMsg).getString("UserId");
                                if (userId != null) {
                                    ShopInfo shopInfo = FastJsonUtils.parseObject(returnMsg, ShopInfo.class);
                                    //如果只有一个门店
                                    saveShopInfo(shopInfo, returnMsg);
                                }
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                            shop_info = "[]";
                        }
                        Log.i("ym", shop_info);
                        mEdit.putString("shop_info_list", shop_info).commit();
                        // The welcome table picks the next screen: no rows opens MainLogin,
                        // otherwise WelcomeActivity opens.
                        if (dao.findWelcomell().size() == 0) {
                            Intent intent = new Intent(StartActivity.this, MainLogin.class);
                            startActivity(intent);
                            finish();
                        } else {
                            Intent intent = new Intent(StartActivity.this, WelcomeActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }

                });
    }

    /**
     * 跳转到登录界面
     * Methods
     */
    private void startLoginActivity() {
        // Clears auto-login before opening MainLogin, so the next launch does not retry the same
        // check.
        mEdit.putBoolean("isAutoLogin", false);
        mEdit.commit();
        Intent intent = new Intent(this, MainLogin.class);
        startActivity(intent);
        finish();
    }

    private void checkStoreLogin(String storeCode) {
        String mUserName = mSharedPreferences.getString("login_phone", "");
        // The request body is built by string concatenation, with userType 1 when the user name is
        // exactly 11 digits and 2 otherwise; for example "12345678901" gives 1 and "admin" gives
        // 2.
        retrofitUtil.getHttpBean(new ProgressSubscriber<>(new SubscriberOnNextListener<CheckStoreLoginBean>() {

            @Override
            public void onError(String code, String message) {
                Toast.makeText(getApplicationContext(), code + "  " + message, Toast.LENGTH_SHORT).show();
                startLoginActivity();
            }

            @Override
            public void onNext(CheckStoreLoginBean bean) {
                // TextUtils.equals is null-safe, so a null code counts as "not -1" and proceeds to
                // login().
                if (TextUtils.equals(bean.getCode(), "-1")) {
                    showLoginErrorDialog(bean.getMsg(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startLoginActivity();
                        }
                    });
                } else {
                    login();
                }
            }
        }, StartActivity.this, true), "ShopApp.Service.CheckStoreLogin", "{" +
                "\"userId\":\"" + mUserName + "\"" +
                ",\"shopCode\":\"" + storeCode + "\"" +
                ",\"userType\":" + (!mUserName.matches("^[0-9]{11}$") ? 2 : 1) +
                "}", CheckStoreLoginBean.class);
    }

    /**
     * Writes the shop fields and the full shop JSON with a single commit, so all of them are saved
     * together.
     */
    private void saveShopInfo(ShopInfo shopInfo, String currentShopInfoJson) {
        mEdit.putString("storeCode", shopInfo.getShopId());
        mEdit.putString("UserId", shopInfo.getUserId());
        mEdit.putString("ShopName", shopInfo.getShopName());
        mEdit.putString("CompanyCode", shopInfo.getCompanyId());
        mEdit.putString("JobName", shopInfo.getJobName());
        mEdit.putInt("ShopGid", shopInfo.getShopGid());
        mEdit.putString("current_shop_info", currentShopInfoJson);
        mEdit.commit();
    }


    /**
     * Returns true only when an active network exists, reports itself connected and is in the
     * CONNECTED state; a missing ConnectivityManager gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            // 获取NetworkInfo对象
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()) {
                if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Looks at up to 100 running tasks for one whose base activity matches the resolved component;
     * a class that does not resolve to an activity gives false.
     */
    protected boolean isActivityRun(Class<?> myClass) {
        // activity是否运行
        boolean isRun = false;
        Intent intent = new Intent(this, myClass);
        ComponentName cmpName = intent.resolveActivity(getPackageManager());
        if (cmpName != null) { // 说明系统中存在这个activity
            ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);

            List<ActivityManager.RunningTaskInfo> taskInfoList = am.getRunningTasks(100);
            for (ActivityManager.RunningTaskInfo taskInfo : taskInfoList) {
                if (taskInfo.baseActivity.equals(cmpName)) { // 说明它已经启动了
                    isRun = true;
                    break;  //跳出循环，优化效率
                }
            }
        }
        return  isRun;
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Drops the pending delayed navigation before the activity is torn down.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
