/*
 * Runs the merchant login screen: it checks the typed account and password, sends them through
 * AppAction, and on success stores the returned shop in the app preferences and opens
 * MainActivity. Push is stopped when the screen is created and resumed once the server accepts the
 * login. After a successful login, it may register a "shop_" push alias in two ways. One is a
 * direct setAlias call. The other is a message to mHandler, which calls setAliasAndTags with
 * mAliasCallback. mAliasCallback can queue the same message again, so the request is retried after
 * a delay.
 */
package com.taldalin.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.trinea.android.common.util.ToastOnly;

import com.taldalin.app.action.AppAction;
import com.taldalin.app.entity.ShopEntity;
import com.sylanix.takeout.merchant.R;
import com.obveria.network.action.HttpResponseHandler;
import com.obveria.network.entity.BaseJsonEntity;
import com.obveria.network.utils.FastJsonUtils;
import com.obveria.network.utils.LogUtils2;
import com.obveria.o2omerchant.activity.CommonActivity;
import com.obveria.o2omerchant.application.O2oApplication;
import com.obveria.o2omerchant.application.O2oApplicationSPF;

import java.util.Set;

public class LoginActivity extends CommonActivity<O2oApplication> implements
        View.OnClickListener {
    private Context context = this;
    private EditText login_username;
    private EditText login_password;
    private Button login_button;
    /**
     * Shared preferences store, fetched once when the activity is built; the account, shop, login
     * flag and alias flag are all read and written through it.
     */
    private O2oApplicationSPF o2oApplicationSPF = O2oApplication
            .getO2oApplicationSPF();
    private ShopEntity shop;
    private TextView forget_password;
    private String username;
    private String password;
    /**
     * The message code mHandler matches; each message with this code carries the alias string as
     * its obj.
     */
    private static final int MSG_SET_ALIAS = 1001;
    /**
     * Status text that mAliasCallback overwrites and mHandler shows, so a toast always shows the
     * last value written before the message runs.
     */
    private String logs = "正在登录中...";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.to_login_activity);
        // Push is off while the user is on this screen and is turned back on only by a successful
        // login here or by MainActivity.onStart.
        JPushInterface.stopPush(context);
        initView();
        initInfoView();
        setListener();
    }

    private void initView() {
        login_username = (EditText) findViewById(R.id.login_username);
        login_password = (EditText) findViewById(R.id.login_password);
        login_button = (Button) findViewById(R.id.login_button);
        forget_password = (TextView) findViewById(R.id.forget_password);
    }

    private void initInfoView() {
        // Pre-fills the field with the account saved on the last login tap, whether or not that
        // login succeeded.
        login_username.setText(o2oApplicationSPF.readLoginAccount());
    }

    private void setListener() {
        login_button.setOnClickListener(this);
        forget_password.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_button:
                username = login_username.getText().toString().trim();
                // The trimmed name is saved before validation, so tapping with a blank field
                // overwrites the stored account with an empty string.
                o2oApplicationSPF.saveLoginAccount(username);

                password = login_password.getText().toString().trim();

                // Username is checked first, so with both fields blank only the username toast is
                // shown and no request is sent.
                if ("".equals(username)) {
                    ToastOnly.show(context, "用户名不能为空", Toast.LENGTH_LONG);
                } else if ("".equals(password)) {
                    ToastOnly.show(context, "密码不能为空", Toast.LENGTH_LONG);
                } else {

                    // The dialog stays up until the success or the failure callback dismisses it.
                    showProgressDialog(R.string.is_Locading);
                    AppAction.getInstance().login(context, username, password,
                            new HttpResponseHandler() {

                                @Override
                                public void onResponeseSucess(int actionId,
                                                              BaseJsonEntity baseJson) {
                                    if (JPushInterface.isPushStopped(context)) {
                                        JPushInterface.resumePush(context);
                                    }

                                    LogUtils2.d(baseJson.getObj());
                                    // The response's obj payload is parsed into ShopEntity, and
                                    // every value saved below is read from that object.
                                    shop = (ShopEntity) FastJsonUtils.parseObject(
                                            baseJson.getObj(), ShopEntity.class);
                                    o2oApplicationSPF.setShop(shop);
                                    o2oApplicationSPF.saveIsLogin(true);
                                    o2oApplicationSPF.saveLoginAccount(username);
                                    // The shop id is saved before the alias is built, so
                                    // readShopId on the next lines returns this same id.
                                    o2oApplicationSPF.saveShopId(shop.getShop_id());
                                    o2oApplicationSPF.saveHeadPic(shop.getShop_icon_url());

                                    // Alias registration runs if push is stopped, if no alias has
                                    // been recorded yet, or if the push connection is down;
                                    // otherwise the code goes straight to navigation.
                                    if (JPushInterface.isPushStopped(context)
                                            || !o2oApplicationSPF.readIsAlias_shop()
                                            || !JPushInterface.getConnectionState(context)) {
                                        JPushInterface.setAlias(getApplicationContext(), "shop_" + o2oApplicationSPF.readShopId(),
                                                new TagAliasCallback() {
                                                    @Override
                                                    public void gotResult(int code, String alias, Set<String> tags) {
                                                        Log.i("result_1---------", "ok");
                                                        // This callback records the alias as set for any
                                                        // result code, unlike mAliasCallback, which does so
                                                        // only on code 0.
                                                        o2oApplicationSPF.saveIsAlias_shop(true);
                                                    }
                                                });
                                        // A second registration of the same "shop_" alias goes
                                        // through mHandler, so its result reaches mAliasCallback
                                        // and can be retried.
                                        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, "shop_" +
                                                shop.getShop_id()));
                                    }
                                    dismissProgressDialog();
                                    Toast.makeText(LoginActivity.this, "登录成功.", Toast.LENGTH_SHORT).show();
                                    // 开启新的Activity
                                    startActivity(new Intent(LoginActivity.this, com.taldalin.app.activity.MainActivity.class));
                                    // 关闭当前界面
                                    finish();

                                }

                                @Override
                                public void onResponeseFail(Throwable error, String content) {
                                    // The server's content text is shown as-is, and the screen
                                    // stays open for another try.
                                    ToastOnly.show(context, content, Toast.LENGTH_LONG);
                                    dismissProgressDialog();
                                }

                            });
                }
                break;
            // Taps on forget_password arrive here and do nothing.
            default:
                break;
        }

    }

    /**
     * Handles the result of setAliasAndTags sent from mHandler. Only code 0 marks the alias as
     * set, and only code 6002 schedules another attempt.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:
                    Toast.makeText(LoginActivity.this, alias + "", Toast.LENGTH_SHORT).show();
                    logs = "登录成功！";
                    o2oApplicationSPF.saveIsAlias_shop(true);
                    // This dismisses the dialog shown for the login request, which may already be
                    // closed.
                    dismissProgressDialog();
                    // The login's success has already opened MainActivity and finished this
                    // screen; it is opened here only if that has not happened.
                    if (!isFinishing()) {
                        // 开启新的Activity
                        startActivity(new Intent(LoginActivity.this, com.taldalin.app.activity.MainActivity.class));
                        // 关闭当前界面
                        finish();
                    }
                    break;
                // Code 6002 re-queues the same alias after 1000 * 60 = 60000 ms. The handler then
                // calls setAliasAndTags again, so this repeats for as long as the result stays
                // 6002.
                case 6002:
                    logs = "登录失败2,60s后再新登录";
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias),
                            1000 * 60);
                    break;
                // Codes 6003, 6004, 6011 and any other non-zero code only record a message; no
                // retry is scheduled.
                case 6003:
                    logs = "登录失败3";
                    break;
                case 6004:
                    logs = "登录失败4";
                    break;
                case 6011:
                    logs = "操作过于频繁,退出APP后重新登录";
                    break;
                default:
                    logs = "登录失败0= " + code;
                    break;
            }
            Log.i("", "" + logs);
        }
    };
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, which is
     * the main thread, so its toasts and push calls run there.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    JPushInterface.setAliasAndTags(getApplicationContext(),
                            (String) msg.obj, null,
                            mAliasCallback);
                    // The toast shows logs as it stands when the message is handled, before this
                    // request's result comes back.
                    Toast.makeText(LoginActivity.this, logs + "", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        }
    };

}
