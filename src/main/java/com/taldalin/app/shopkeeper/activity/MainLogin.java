/*
 * Runs the merchant login screen: it restores saved credentials and check box state from the "mdj"
 * preferences, sends the login request and routes the user onward. A normal account goes from
 * login to either one shop directly or a shop picker, then through CheckStoreLogin and GetNavInfo,
 * then saves the chosen shop, and finally enterMainActivity picks a gesture, shop-selection or
 * main screen. Accounts containing M or m take newlogin, which stores the shop list and opens
 * SelectShopActivity instead. A first login is sent to an SMS code and the change-password dialog.
 * The shared preferences editor, the shop list mlist and mCurrentShopInfo carry state between
 * these asynchronous steps.
 */
package com.taldalin.app.shopkeeper.activity;

import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.taldalin.app.manager.BaseFuntion;
import com.taldalin.app.shopkeeper.action.UserAction;
import com.taldalin.app.shopkeeper.bean.CheckStoreLoginBean;
import com.taldalin.app.shopkeeper.entity.ShopInfo;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.manager.JsonManager;
import com.taldalin.app.shopkeeper.manager.UpdateManager;
import com.taldalin.app.shopkeeper.richtext.RichText;
import com.taldalin.app.shopkeeper.utils.APIException;
import com.taldalin.app.shopkeeper.utils.AddUserOpLogUtil;
import com.taldalin.app.shopkeeper.utils.SpUtils;
import com.taldalin.app.shopkeeper.widget.SelectShopDialog;
import com.taldalin.app.widget.VerificationDialog;
import com.quavitia.frame.dept.network.VolleyHttpCallback;
import com.selledex.activity.CreateGestureActivity;
import com.selledex.activity.GestureLoginActivity;
import com.sylanix.takeout.merchant.R;
import com.obveria.network.utils.FastJsonUtils;
import com.obveria.network.utils.LogUtils2;
import com.obveria.network.utils.ToastUtils;
import com.obveria.o2omerchant.application.O2oApplication;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * onCreate calls the initView, initInfo and initLister hooks in that order, and only after the
 * content view is set. Every registered click is handled in the single onClick switch.
 */
public class MainLogin extends BaseActivity implements BaseFuntion,
        View.OnClickListener {
    private LinearLayout ll_login;//登录按钮
    private TextView login_btn;
    private EditText mPhoneEditText;//账号输入框
    private EditText mPasswordEditText;//密码输入框
    private CheckBox accept_login;//自动登录
    private CheckBox save_passwprd;//保存密码
    private TextView no_password_text; //修改密码
    private LinearLayout mSendSmsLayout;//发送短信验证码的线性布局
    private TextView tv_send_sms_code;//发送验证码
    private TextView choose_shop_text;
    private TextView mPingState;

    /**
     * Trimmed password captured when the login button is pressed. Both login paths send this value
     * rather than reading the field again.
     */
    private String inputPassword2;//输入密码
    private String inputPhoneNum;//输入账号
    /**
     * Reset to null before each login request and copied from the inputs only inside a successful
     * response, so the credentials saved later belong to the last accepted login.
     */
    private String loginSucceedPassword;//登录成功之后的密码
    private String loginSucceedPhoneNum;//登录成功之后的账号
    /**
     * Phone number that the change-password request targets. It is set whenever an SMS code is
     * requested and read when the verification dialog is confirmed.
     */
    private String PhoneNumWillChangePassword;//将要改变密码的手机号
    /**
     * Editor over sp, shared by every method here. Its writes reach sp only after commit, which
     * each writer calls itself.
     */
    private SharedPreferences.Editor editor;//具体来保存数据
    private SharedPreferences sp; //用于简单来存一些数据
    private boolean isFirstChangePassword;
    private String userId;
    private ProgressDialog mEnterShopProgressDialog;
    /**
     * Shops from the last login response: one entry for a single-shop account, otherwise the
     * parsed array. The picker shows this list, and it is saved as shop_info_list.
     */
    private List<ShopInfo> mlist;
    private SelectShopDialog mSelectShopDialog;
    /**
     * True when the last login response had no readable UserId in returnMsg. isMultShop uses it to
     * choose between the picker and a direct store check.
     */
    private boolean mIsMultShop;
    /**
     * Shop to enter: the first list entry after login, replaced by the picker's choice.
     * saveCurrentShopAndShopListAndPassword reads its fields.
     */
    private ShopInfo mCurrentShopInfo;
    private Intent mInten;
    /**
     * The parsed response and its returnMsg object, filled by both login callbacks.
     */
    private JSONObject responseJson;
    private JSONObject returnMsgJson;
    /**
     * Read from the response. True sends the user to the SMS and change-password flow instead of
     * entering a shop.
     */
    private boolean returnFirst;
    private VerificationDialog mChangePasswordDialog;
    /**
     * Created by the login button before either request is sent, and closeDialog relies on that.
     */
    private ProgressDialog loginProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When MainActivity is the base of a running task, the user is already inside the app, so
        // this screen closes without showing anything.
        if (isActivityRun(MainActivity.class)) {
            finish();
        } else {
            // The preferences must be loaded before the auto-login check and before initView,
            // which reads them.
            sp = getSharedPreferences("mdj", MODE_PRIVATE);
            editor = sp.edit();
            boolean isAutoLogin = sp.getBoolean("isAutoLogin", false);
            String start_from = getIntent().getStringExtra("start_from");
            // Auto-login is skipped when the launch intent carries start_from "logout", so a
            // logout shows the form even while the isAutoLogin flag is still set.
            if (isAutoLogin && !"logout".equals(start_from)) {
                // 如果是自动登录，先判断是不是员工
                // 如果是员工，直接进入select_shop 界面
                if (sp.getBoolean("yuangong", false) == false) {
                    // enterMainActivity uses only preferences and the cache, not views, so it can
                    // run before setContentView. The return skips the rest of the setup.
                    enterMainActivity();
                    return;
                } else {
                    // An employee with auto-login goes straight to shop selection, and this screen
                    // closes.
                    Intent intent = new Intent(this, SelectShopActivity.class);
                    startActivity(intent);
                    finish();
                    return;
                }

            }

            setContentView(R.layout.mdj2_login);

            // 解除jpush绑定
            JPushInterface.deleteAlias(MainLogin.this, 0);
            // Records in the application preferences that no push alias is bound, matching the
            // deleteAlias call above.
            O2oApplication.getO2oApplicationSPF().saveIsAlias(false,"登录");
            initView();
            initInfo();
            initLister();
            // A non-empty "check" preference is shown in a message dialog. Its confirm button
            // clears the value so the dialog does not come back.
            if (SpUtils.getString(getApplicationContext(), "check", "").length() > 0) {
                showMessageDialog(SpUtils.getString(getApplicationContext(), "check", ""));
            }
        }
    }

    @Override
    public void initView() {
        mPingState = (TextView) findViewById(R.id.jump_ping_text);
        // Created here because both login responses clear and refill it.
        mlist = new ArrayList<ShopInfo>();

        save_passwprd = (CheckBox) findViewById(R.id.save_passwprd);
        accept_login = (CheckBox) findViewById(R.id.accept_login);
        ll_login = (LinearLayout) findViewById(R.id.ll_login);
        login_btn = (TextView) findViewById(R.id.login_btn);

        no_password_text = (TextView) findViewById(R.id.no_password_text);
        tv_send_sms_code = (TextView) findViewById(R.id.tv_send_sms_code);
        choose_shop_text = (TextView) findViewById(R.id.choose_shop_text);

        mSendSmsLayout = (LinearLayout) findViewById(R.id.ll_tv_send_sms_code);
        mPhoneEditText = (EditText) findViewById(R.id.input_your_phone);
        mPasswordEditText = (EditText) findViewById(R.id.input_your_password);

        // The constructor gets an empty callback. The real confirm handler is installed right
        // after through setVerication.
        mChangePasswordDialog = new VerificationDialog(this, new VerificationDialog.VerifacationInteface() {
            @Override
            public void setSure() {

            }
        });
        mChangePasswordDialog.setVerication(new VerificationDialog.VerifacationInteface() {
            @Override
            public void setSure() {
                // Inputs are checked in order: code present, then both passwords present, then the
                // two passwords match. The first failure shows its toast and nothing is sent.
                String code = mChangePasswordDialog.getEd_sms_code().getText().toString().trim();
                String password = mChangePasswordDialog.getEd_password().getText().toString().trim();
                String re_input_password = mChangePasswordDialog.getEd_re_input_password().getText().toString().trim();
                if (code == null || code.equals("")) {
                    ToastUtils.i(MainLogin.this, getResources().getString(R.string.code_num_null));
                } else if (password == null || password.equals("") || re_input_password == null || re_input_password.equals("")) {
                    ToastUtils.i(MainLogin.this, getResources().getString(R.string.change_password_null));
                } else if (!password.equals(re_input_password)) {
                    ToastUtils.i(MainLogin.this, getResources().getString(R.string.change_password_no_save));
                } else {

                    final ProgressDialog changePasswordProgressDialog = new ProgressDialog(MainLogin.this);
                    changePasswordProgressDialog.setMessage(getString(R.string.changeing_password));
                    changePasswordProgressDialog.show();
                    // PhoneNumWillChangePassword was set when the code was requested, so the new
                    // password goes to the number that received the SMS.
                    UserAction.getInstance().setPasswordAction(MainLogin.this, PhoneNumWillChangePassword, password,
                            code, new VolleyHttpCallback(MainLogin.this) {
                                @Override
                                public void onFailure(String error) {
                                    ToastUtils.i(MainLogin.this, error, true);
                                }

                                @Override
                                public void onResponse(String response) {
                                    // The verification dialog closes on any response, before the
                                    // body is checked. A body that is not JSON is reported through
                                    // onFailure with a format message.
                                    mChangePasswordDialog.dismiss();
                                    try {
                                        new JSONObject(response);
                                        ToastUtils.i(MainLogin.this, "修改密码成功，请使用新密码重新登录");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        onFailure("数据格式错误");
                                    }
                                    ToastUtils.d(MainLogin.this, response, true);
                                }

                                @Override
                                public void onFinish() {
                                    super.onFinish();
                                    changePasswordProgressDialog.dismiss();
                                }
                            });
                }

            }
        });

        // 将保存的信息显示出来
        //显示保存的账号
        if (sp.getBoolean("isSavePassword", false)) {
            save_passwprd.setChecked(true);
            mPhoneEditText.setText(sp.getString("login_phone", ""));
            mPasswordEditText.setText(sp.getString("login_password", ""));
        }
        if (sp.getBoolean("isAutoLogin", false)) {
            accept_login.setChecked(true);
        }
        //保存密码点击事件
        save_passwprd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                // Unchecking save password wipes the stored phone and password and also turns
                // auto-login off. This mirrors the auto-login listener, which forces save password
                // on.
                if (isChecked == false) {// 如果保存密码没有选中
                    LogUtils2.d("清除保存的密码");
                    editor.putBoolean("isSavePassword", false);
                    editor.putString("login_phone", "");
                    editor.putString("login_password", "");
                    editor.commit();
                    // clearAutoLoginTag unchecks accept_login. If that box was checked, its
                    // listener fires and also clears the saved shop id. CompoundButton notifies
                    // only on a real state change, so the two listeners do not loop.
                    clearAutoLoginTag();
                }

            }
        });
        //自动登录点击事件
        accept_login.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (isChecked == false) {// 如果自动登录没有选中
                    LogUtils2.d("清除自动登录");
                    // Turning auto-login off also forgets the shop id stored in the application
                    // preferences.
                    O2oApplication.getO2oApplicationSPF().clearShopId();
                    clearAutoLoginTag();
                } else {//自动登录选中就必须是保存密码
                    // Checking auto-login forces save password on. enterShop relies on this so
                    // that both boxes are checked when the credentials are saved.
                    save_passwprd.setChecked(true);
                }

            }
        });
    }

    /**
     * 判断指定的Activity是否在运行的任务栈中
     */
    protected boolean isActivityRun(Class<?> myClass) {
        // Resolves the class to a component. If nothing resolves, the method returns false without
        // querying any tasks.
        Intent intent = new Intent(this, myClass);
        ComponentName cmpName = intent.resolveActivity(getPackageManager());
        if (cmpName != null) {
            ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            // Looks at no more than 100 running tasks and compares only each task's base activity,
            // so an activity that sits above another root is not matched.
            List<ActivityManager.RunningTaskInfo> taskInfoList = am.getRunningTasks(100);
            for (ActivityManager.RunningTaskInfo taskInfo : taskInfoList) {
                if (taskInfo.baseActivity.equals(cmpName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 清除自动登录的标记
     */
    private void clearAutoLoginTag() {
        // Unchecking the box fires the auto-login listener first when the box was checked. The
        // preference is then cleared here in either case.
        accept_login.setChecked(false);
        editor.putBoolean("isAutoLogin", false);
        editor.commit();
    }

    @Override
    public void initInfo() {
        // Checks for an app update as soon as the form is set up.
        UpdateManager.getInstance().checkUpdate(MainLogin.this, true, null);
    }

    @Override
    public void initLister() {

        // Check box state changes are handled by the change listeners set in initView. onClick has
        // no case for their ids.
        save_passwprd.setOnClickListener(this);
        accept_login.setOnClickListener(this);
        ll_login.setOnClickListener(this);
        no_password_text.setOnClickListener(this);
        mSendSmsLayout.setOnClickListener(this);
        tv_send_sms_code.setOnClickListener(this);
        choose_shop_text.setOnClickListener(this);
        mPingState.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_login://登录按钮
                //检查网络线路
                if (SpUtils.getString(getApplicationContext(), "current_net", "").length() == 0
                        || SpUtils.getString(getApplicationContext(), "current_net", "") == null) {
                    SpUtils.putString(getApplicationContext(), "current_net", "线路一");
                }
                //进入输入账号密码的标记
                editor.putBoolean("inputUserName_password", true);
                editor.commit();
                inputPhoneNum = mPhoneEditText.getText().toString().trim();
                inputPassword2 = mPasswordEditText.getText().toString().trim();
                // The progress dialog opens before validation, so each branch that rejects the
                // input calls closeDialog.
                loginProgressDialog = new ProgressDialog(this);
                loginProgressDialog.setMessage(getString(R.string.logining));
                loginProgressDialog.show();
                //对输入的账号进行判空

                if (inputPhoneNum.contains("M") || inputPhoneNum.contains("m")) {
                    newlogin();
                } else if (inputPhoneNum == null || inputPhoneNum.equals("")) {
                    ToastUtils.i(MainLogin.this, getResources().getString(R.string.phone_num_null));
                    closeDialog();
                } else {
                    String inputPassword = mPasswordEditText.getText().toString().trim();//获取密码
                    if (inputPassword == null || inputPassword.equals("")) {//判断密码是否为空
                        ToastUtils.i(MainLogin.this, getResources().getString(R.string.phone_password_null));
                        closeDialog();
                    } else {
                        login();//登录
                    }
                }
                break;
            // Forgot-password link: requests an SMS code for the typed number, and the
            // change-password dialog opens once the code is sent.
            case R.id.no_password_text: //输入了账号点击了发送验证码
                String phoneNum = mPhoneEditText.getText().toString().trim();
                if (phoneNum == null || phoneNum.equals("")) {
                    ToastUtils.i(MainLogin.this, getResources().getString(R.string.phone_num_null));
                } else {
                    isFirstChangePassword = false;
                    sendSmsCode(phoneNum);
                    PhoneNumWillChangePassword = phoneNum;
                }
                break;
            case R.id.tv_send_sms_code:
                String number = mPhoneEditText.getText().toString().trim();
                if (number.equals("")) {
                    ToastUtils.i(MainLogin.this, getResources().getString(R.string.phone_num_null));
                } else {
                    sendSmsCode(number);
                    PhoneNumWillChangePassword = number;
                }
                break;
            // Opens the network line test screen.
            case R.id.jump_ping_text:
                Intent intent = new Intent(this, PingActivity.class);
                startActivity(intent);
                break;
            // Opens the picker over whatever mlist holds. That list stays empty until a login
            // response has filled it.
            case R.id.choose_shop_text: //选择门店
                chooseShop();
                break;
        }

    }

    /**
     * 账号中含有M/m时的登录
     */
    private void newlogin() {
        // Cleared before the request so that values from an earlier attempt cannot leak into this
        // response's handling.
        loginSucceedPhoneNum = null;
        loginSucceedPassword = null;
        userId = null;
        // 用户登录，如果是首次登录，弹出更改密码的界面
        UserAction.getInstance().loginAction(MainLogin.this,
                mPhoneEditText.getText().toString().trim(), inputPassword2,
                new VolleyHttpCallback(MainLogin.this) {
                    @Override
                    public void onFailure(String error) {
                        ToastUtils.i(MainLogin.this, error, true);
                    }

                    @Override
                    public void onResponse(String response) {
                        Log.d("clearnumber", mPhoneEditText.getText().toString().trim()+"login------------------" );
                        // Stores the typed account under loginPhoneNum on every successful
                        // response.
                        SpUtils.putString(MainLogin.this,"loginPhoneNum",mPhoneEditText.getText().toString().trim());
                        closeDialog();
                        ToastUtils.i(MainLogin.this,
                                getString(R.string.login_success));
                        ToastUtils.d(MainLogin.this, response, true);
                        loginSucceedPhoneNum = inputPhoneNum;
                        loginSucceedPassword = inputPassword2;
                        LogUtils2.d(response);
                        String returnMsg = "";
                        // userId is set only when returnMsg parses as an object with a UserId key.
                        // Otherwise, for example when returnMsg is a JSON array, the exception is
                        // swallowed and userId stays null.
                        try {
                            responseJson = new JSONObject(response);
                            returnFirst = responseJson.getBoolean("returnFirst");
                            returnMsg = responseJson.getString("returnMsg");
                            returnMsgJson = new JSONObject(returnMsg);
                            userId = returnMsgJson.getString("UserId");

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // A non-null userId means returnMsg is a single shop object. Otherwise
                        // returnMsg is parsed as a list, and a null result leaves mlist empty.
                        if (userId != null) { // 单个门店
                            mIsMultShop = false;
                            ShopInfo shopInfo = FastJsonUtils.parseObject(
                                    returnMsg, ShopInfo.class);
                            mlist.clear();
                            mlist.add(shopInfo);
                        } else { // 多个门店
                            mIsMultShop = true;
                            List<ShopInfo> shopInfos = FastJsonUtils
                                    .getObjectsList(returnMsg, ShopInfo.class);
                            mlist.clear();
                            if (shopInfos != null)
                                mlist.addAll(shopInfos);
                        }
                        LogUtils2.d("returnFirst：" + returnFirst);
                        // First login: no shop is entered. An SMS code is sent to the number that
                        // just logged in, and that number becomes the change-password target.
                        if (returnFirst) { // 首次登录，发送验证码并修改密码
                            isFirstChangePassword = true;
                            ToastUtils.i(MainLogin.this, getResources().getString(R.string.first_login_msg));
                            sendSmsCode(loginSucceedPhoneNum);

                            PhoneNumWillChangePassword = loginSucceedPhoneNum;


                        } else {
                            // The job name comes from the first shop, or from the fixed
                            // head-office label when the list is empty.
                            if (mlist.size() != 0) {

                                mCurrentShopInfo = mlist.get(0);
                                editor.putString("JobName", mCurrentShopInfo.getJobName());
                            } else {
                                editor.putString("JobName", "总部");
                            }
                            Gson gson = JsonManager.getInstance().getJson();
                            String shopInfoList = gson.toJson(mlist);
                            editor.putString("shop_info_list", shopInfoList);

                            // 保存是否是自动登录，以及登陆账号信息
                            editor.putBoolean("isAutoLogin", true);
                            LogUtils2.d("正在保存帐号和密码："
                                    + loginSucceedPhoneNum);
                            editor.putBoolean("isSavePassword", true);
                            editor.putString("login_phone", loginSucceedPhoneNum);
                            editor.putString("login_password",
                                    loginSucceedPassword);
                            editor.commit();//提交登录成功的状态
                            // These accounts skip CheckStoreLogin and GetNavInfo. Shop selection
                            // happens in SelectShopActivity, and shoushi is set to true first.
                            Intent intent = new Intent(MainLogin.this, SelectShopActivity.class);
                            editor.putBoolean("shoushi", true);
                            editor.commit();
                            startActivity(intent);
                            finish();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        closeDialog();
                    }
                });
    }

    private void closeDialog() {
        // The isShowing check lets both onResponse and onFinish call this. Only flows started by
        // the login button reach it, so the dialog already exists.
        if (loginProgressDialog.isShowing()) {
            loginProgressDialog.dismiss();
        }
    }

    private void login() {
        //把员工保存的标记去掉
        editor.putBoolean("yuangong", false);
        editor.commit();
        loginSucceedPhoneNum = null;
        loginSucceedPassword = null;
        userId = null;
        // 用户登录，如果是首次登录，弹出更改密码的界面
        UserAction.getInstance().loginAction(MainLogin.this,
                mPhoneEditText.getText().toString().trim(), inputPassword2,
                new VolleyHttpCallback(MainLogin.this) {
                    @Override
                    public void onFailure(String error) {
                        ToastUtils.i(MainLogin.this, error, true);
                    }

                    @Override
                    public void onResponse(String response) {
                        Log.d("clearnumber", mPhoneEditText.getText().toString().trim()+"login------------------" );
                        SpUtils.putString(MainLogin.this,"loginPhoneNum",mPhoneEditText.getText().toString().trim());
                        closeDialog();
                        ToastUtils.i(MainLogin.this,
                                getString(R.string.login_success));
                        ToastUtils.d(MainLogin.this, response, true);
                        loginSucceedPhoneNum = inputPhoneNum;
                        loginSucceedPassword = inputPassword2;
                        LogUtils2.d(response);
                        String returnMsg = "";
                        try {
                            responseJson = new JSONObject(response);
                            returnFirst = responseJson.getBoolean("returnFirst");
                            returnMsg = responseJson.getString("returnMsg");
                            returnMsgJson = new JSONObject(returnMsg);
                            userId = returnMsgJson.getString("UserId");

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // This uses the same single or multiple shop decision as newlogin.
                        if (userId != null) { // 单个门店
                            mIsMultShop = false;
                            ShopInfo shopInfo = FastJsonUtils.parseObject(
                                    returnMsg, ShopInfo.class);
                            mlist.clear();
                            mlist.add(shopInfo);

                        } else { // 多个门店
                            mIsMultShop = true;
                            List<ShopInfo> shopInfos = FastJsonUtils
                                    .getObjectsList(returnMsg, ShopInfo.class);
                            mlist.clear();
                            if (shopInfos != null)
                                mlist.addAll(shopInfos);

                        }
                        LogUtils2.d("returnFirst：" + returnFirst);
                        if (returnFirst) { // 首次登录，发送验证码并修改密码
                            isFirstChangePassword = true;
                            ToastUtils.i(MainLogin.this, getResources().getString(R.string.first_login_msg));
                            sendSmsCode(loginSucceedPhoneNum);

                            PhoneNumWillChangePassword = loginSucceedPhoneNum;

                        } else {
                            try {

                                // mlist.get(0) throws on an empty list, and the catch turns that
                                // into a data-format toast instead of entering a shop. Any
                                // exception from the shop flow started here is caught the same
                                // way.
                                mCurrentShopInfo = mlist.get(0);
                                isMultShop();
                            } catch (Exception e) {
                                ToastUtils.i(MainLogin.this, "数据格式有误");
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        closeDialog();
                    }
                });
    }

    /**
     * 发送短信验证码
     *
     * @param phoneNum
     */
    private void sendSmsCode(String phoneNum) {
        // Each call shows its own progress dialog, which is closed in onFinish.
        final ProgressDialog sendSmsCodeProgressDialog = new ProgressDialog(this);
        sendSmsCodeProgressDialog.setMessage(getString(R.string.sending_sms_code));
        sendSmsCodeProgressDialog.show();
        UserAction.getInstance().sendSmsCodeAction(MainLogin.this, phoneNum, "", new VolleyHttpCallback(this) {
            @Override
            public void onFailure(String error) {
                ToastUtils.i(MainLogin.this, error);
            }

            @Override
            public void onResponse(String response) {
                ToastUtils.i(MainLogin.this, getString(R.string.send_sms_code_success));
                ToastUtils.d(MainLogin.this, response, true);
                // Clears the dialog's fields before showing it, so a repeated request does not
                // keep an old code or password.
                mChangePasswordDialog.cleanInput();
                mChangePasswordDialog.show();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                sendSmsCodeProgressDialog.dismiss();
            }
        });
    }

    /**
     * 判断是多门店还是单门店
     */
    private void isMultShop() {

        // mIsMultShop comes from the last login response. A single-shop account skips the picker
        // and is checked against mCurrentShopInfo, which is the first list entry.
        if (mIsMultShop) {
            chooseShop();
        } else {
            // 单个门店，直接校验门店登录
            checkStoreLogin(mCurrentShopInfo.getShopId());
        }
    }

    private void chooseShop() {
        // A new dialog is built on each call over the current mlist. A tap records the shop,
        // closes the dialog and starts the store check for that shop.
        mSelectShopDialog = new SelectShopDialog(MainLogin.this, mlist,
                new SelectShopDialog.SelectShopNameClickListener() {

                    @Override
                    public void onClickShopName(ShopInfo shopInfo) {
                        mCurrentShopInfo = shopInfo;
                        mSelectShopDialog.dismiss();
                        /**
                         * 然后经过checkStoreLogin 再enterShop();
                         */
                        checkStoreLogin(shopInfo.getShopId());
                    }
                });
        /**
         * 弹出选择门店dialog
         */
        mSelectShopDialog.show();
    }


    /**
     * 最后再请求一个接口(获取导航)
     *
     * @param shopcode
     */
    private void GetNavInfo(final String shopcode) {
        // Last request before entering the shop. A non-null result is stored as GetNavInfo through
        // the inherited mEdit editor, and then enterShop runs.
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<String>() {

            @Override
            public void onNext(String getNavInfo) {
                if (getNavInfo == null) {
                    // A null result throws instead of storing anything, so enterShop is not
                    // reached.
                    throw new APIException("", "连接超时，请重试");

                }
                mEdit.putString("GetNavInfo", getNavInfo).commit();
                enterShop();


            }

            @Override
            public void onError(String code, String message) {
                // An error shows its code and message in a short toast, and the chain stops there.
                Toast.makeText(MainLogin.this, code + "  " + message, Toast.LENGTH_SHORT).show();
            }
        };
        // The request body is built by concatenation: shop code S01 gives {shopcode:"S01"}, with
        // an unquoted key.
        String tbBiz = "{shopcode:" + "\"" + shopcode + "\"" + "}";

        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, MainLogin.this, true), "ShopApp.Service.GetNavInfo", tbBiz);

    }

    /**
     * 最后请求导航信息的接口之前要走一个CheckStoreLogin接口，判断是否允许通过
     *
     * @param shopCode
     */
    private void checkStoreLogin(final String shopCode) {
        String user = mPhoneEditText.getText().toString().trim();
        // userType is 1 when the trimmed account is exactly 11 digits and 2 otherwise. Example:
        // "12345678901" with shop S01 gives
        // {"userId":"12345678901","shopCode":"S01","userType":1}, while "m1001" gives userType 2.
        String tbBiz = "{\"userId\":\"" + user + "\",\"shopCode\":\"" + shopCode + "\",\"userType\":" + (user.matches("^[0-9]{11}$") ? 1 : 2) + "}";

        retrofitUtil.getHttpBean(new ProgressSubscriber(new SubscriberOnNextListener<CheckStoreLoginBean>() {
            @Override
            public void onNext(CheckStoreLoginBean checkStoreLoginBean) {
                // Only the code "-1" blocks entry and shows the server message. Any other code,
                // including null because TextUtils.equals accepts null, continues to GetNavInfo.
                if (TextUtils.equals(checkStoreLoginBean.getCode(), "-1")) {
                    showLoginErrorDialog(checkStoreLoginBean.getMsg());
                } else {
                    GetNavInfo(shopCode);
                }
            }

            @Override
            public void onError(String code, String message) {
                Toast.makeText(MainLogin.this, code + "  " + message, Toast.LENGTH_SHORT).show();
            }
        }, MainLogin.this, true), "ShopApp.Service.CheckStoreLogin", tbBiz, CheckStoreLoginBean.class);
    }

    /**
     * 此时已经是登录成功，选择门店就进入本行代码
     */
    private void enterShop() {
        // Checking auto-login here fires its listener when the box was unchecked, and that
        // listener also checks save password. The save step that follows therefore stores the
        // credentials and sets isAutoLogin.
        accept_login.setChecked(true);
        covertShopNumToShopId();
    }

    /**
     * 保存当前门店信息并进入主界面
     */
    private void covertShopNumToShopId() {
        // The progress dialog stays up because enterMainActivity finishes this activity, and
        // onDestroy dismisses it.
        mEnterShopProgressDialog = new ProgressDialog(MainLogin.this);
        mEnterShopProgressDialog.setMessage(getString(R.string.covert_shop));
        mEnterShopProgressDialog.show();
        // Preferences are written before navigation so the next screen finds the chosen shop
        // stored.
        saveCurrentShopAndShopListAndPassword();
        enterMainActivity();
    }

    /**
     * 保存当前门店、门店列表以及帐号密码
     */

    private void saveCurrentShopAndShopListAndPassword() {
        // Requires mCurrentShopInfo to be set. Login or the picker sets it before the store check.
        Gson gson = JsonManager.getInstance().getJson();
        String shopInfoList = gson.toJson(mlist);
        editor.putString("shop_info_list", shopInfoList);
        // 保存当前店铺信息
        editor.putString("storeCode", mCurrentShopInfo.getShopId());
        editor.putString("JobName", mCurrentShopInfo.getJobName());
        editor.putString("UserId", mCurrentShopInfo.getUserId());
        editor.putString("ShopName", mCurrentShopInfo.getShopName());
        editor.putString("CompanyCode", mCurrentShopInfo.getCompanyId());
        editor.putInt("ShopGid", mCurrentShopInfo.getShopGid());
        String currentShopInfoJson = gson.toJson(mCurrentShopInfo);
        editor.putString("current_shop_info", currentShopInfoJson);
        editor.commit();
        // With save password checked, the phone and password are stored, and isAutoLogin is set
        // only if auto-login is also checked. Otherwise only the phone is written.
        if (save_passwprd.isChecked()) {
            LogUtils2.d("正在保存帐号和密码："
                    + loginSucceedPhoneNum);
            editor.putBoolean("isSavePassword", true);
            editor.putString("login_phone", loginSucceedPhoneNum);
            editor.putString("login_password",
                    loginSucceedPassword);
            editor.commit();

            if (accept_login.isChecked()) {
                editor.putBoolean("isAutoLogin", true);
                editor.commit();
            }
        } else {
            LogUtils2.d("正在保存帐号：" + loginSucceedPhoneNum);
            editor.putString("login_phone", loginSucceedPhoneNum);
            editor.commit();
        }

    }

    /**
     * 进入主界面
     */
    private void enterMainActivity() {
        // 进入主界面，打开手势密码功能就先进入手势密码界面，其他的进入主界面
        boolean isAutoLogin = sp.getBoolean("isAutoLogin", false);
        // Branches are tried in order and the first match wins: gestures enabled, then a fresh
        // manual login, then an M or m account, then the plain main screen. Example: with gestures
        // off and the login button pressed this session, the result is CreateGestureActivity with
        // the MainLogin2 extra.
        if (sp.getBoolean("isGestures", false)) {
            // 如果已经开启手势密码
            String gesturePassword = aCache.getAsString("GesturePassword");
            // An enabled gesture lock with no stored pattern sends the user to create one.
            if (gesturePassword == null || "".equals(gesturePassword)) {
                // 手势密码为空，直接进入创建手势密码的界面
                mInten = new Intent(MainLogin.this,
                        CreateGestureActivity.class);
            } else {
                mInten = new Intent(MainLogin.this,
                        GestureLoginActivity.class);
                // Sets MainLogin to true before the gesture check. The BaseGestureLoginActivity
                // extra is added only when auto-login is on.
                editor.putBoolean("MainLogin", true);
                editor.commit();
                if (isAutoLogin) {
                    mInten.putExtra("BaseGestureLoginActivity", true);
                }
            }

        } else if (sp.getBoolean("inputUserName_password", false)) {
            // 输入账号密码登录后，进入创建手势密码的界面

            mInten = new Intent(MainLogin.this,
                    CreateGestureActivity.class);
            mInten.putExtra("MainLogin2", true);
            // The flag is cleared once it is used, so a later auto-login in onCreate takes a
            // different branch.
            editor.putBoolean("inputUserName_password", false);
            editor.commit();
        } else if (sp.getString("login_phone", "").contains("m")
                || sp.getString("login_phone", "").contains("M")) {
            // 已选过门店就进入首页，否则进入选择门店界面
            if (sp.getString("current_shop_info", "").length() != 0) {
                mInten = new Intent(MainLogin.this, MainActivity.class);
                editor.putBoolean("MainLogin", false);
                editor.commit();
                // A login operation log entry is written only on the branches that open
                // MainActivity directly.
                AddUserOpLogUtil.addUserOpLog(MainLogin.this,"登录");
            } else {
                mInten = new Intent(MainLogin.this,
                        SelectShopActivity.class);
                editor.putBoolean("MainLogin", false);
                editor.commit();
            }

        } else {
            // 没设置手势密码，直接进入首页
            mInten = new Intent(MainLogin.this, MainActivity.class);
            editor.putBoolean("MainLogin", false);
            editor.commit();
            AddUserOpLogUtil.addUserOpLog(MainLogin.this,"登录");
        }
        // The chosen screen is started and this activity finishes, so pressing back does not
        // return to the form.
        startActivity(mInten);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause and resume calls are paired for page statistics.
        StatService.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
    }

    @Override
    protected void onDestroy() {
        /**
         * 在这个界面点击了进入超市之后，加载数据的dialog不消失，就去dismisss掉
         */
        super.onDestroy();
        // The enter-shop progress dialog is created only in covertShopNumToShopId, so it may be
        // null here.
        if (mEnterShopProgressDialog != null) {
            mEnterShopProgressDialog.dismiss();
        }
    }


    /**
     * 弹出小窗口说网络没开
     */
    private void showPingDialog() {
        AlertDialog.Builder ab = new AlertDialog.Builder(this);
        ab.setTitle("提示:").setMessage("检测到您的网络未开启")
                .setPositiveButton("去开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Intent intent = null;
                        // Above SDK 10 the general settings screen is opened by its action. Older
                        // versions name the settings activity explicitly.
                        if (Build.VERSION.SDK_INT > 10) {
                            intent = new Intent("android.settings.SETTINGS"); //api > 10
                        } else {
                            intent = new Intent();
                            intent.setClassName("com.android.settings",
                                    "com.android.settings.Settings");
                        }
                        startActivity(intent);
                    }
                }).setNegativeButton("关闭", new DialogInterface.OnClickListener() {

            // The close button needs no work, because the dialog dismisses itself.
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        ab.create().show();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo net = cm.getActiveNetworkInfo();
            // Returns true only when an active network exists, is connected and is in the
            // CONNECTED state. A missing ConnectivityManager counts as offline.
            if (net!= null && net.isConnected()&&net.getState()==NetworkInfo.State.CONNECTED) {
                    return true;//网络已连接
            }
        }
        return false;//网络未连接
    }
    @Override
    protected void onStart() {
        super.onStart();
        Log.d("clearnumber", SpUtils.getString(this,"loginPhoneNum","")+"-----------------退出登录是否清空？");
        // Checked on every start, including the return from the settings screen, so the dialog
        // appears again while the device is still offline.
        if (!isNetworkAvailable(this)){
            showPingDialog();
        }
    }

    private void initS(float i) {
        // Builds entries font_1 to font_50 sized i*3*j px with two decimals: i = 1.5 and j = 2
        // give <dimen name="font_2">9.00px</dimen>. The "#.00" pattern drops a leading zero, so
        // 0.5 formats as .50.
        StringBuilder stringBuilder = new StringBuilder();
        DecimalFormat df = new DecimalFormat("#.00");
        for (int j = 1; j < (50+1); j++) {
            stringBuilder.append("<dimen name=\""+("font_"+j)+"\">" +df.format(i * 3* j) +"px</dimen>");
        }
    }

    /**
     * Logs entries x1dp to x800dp with value i*j px under tag initX, in eight chunks. The first
     * covers 1 to 99, the middle ones hold 100 each, and the last, 700 to 800, holds 101. Example:
     * i = 0.75 and j = 4 give <dimen name="x4dp">3.00px</dimen>.
     */
    private void initX(float i) {

        StringBuilder stringBuilder = new StringBuilder();
        DecimalFormat df = new DecimalFormat("#.00");

        for (int j = 1; j < 100; j++) {
            stringBuilder.append("<dimen name=\"" + ("x" + j + "dp") + "\">" + df.format(i * j) + "px</dimen>");
        }
        Log.d("initX", stringBuilder.toString());

        StringBuilder stringBuilder1 = new StringBuilder();
        for (int j = 100; j < 200; j++) {
            stringBuilder1.append("<dimen name=\"" + ("x" + j + "dp") + "\">" + df.format(i * j) + "px</dimen>");
        }
        Log.d("initX", stringBuilder1.toString());

        StringBuilder stringBuilder2 = new StringBuilder();

        for (int j = 200; j < 300; j++) {
            stringBuilder2.append("<dimen name=\"" + ("x" + j + "dp") + "\">" + df.format(i * j) + "px</dimen>");
        }
        Log.d("initX", stringBuilder2.toString());

        StringBuilder stringBuilder3 = new StringBuilder();

        for (int j = 300; j < 400; j++) {
            stringBuilder3.append("<dimen name=\"" + ("x" + j + "dp") + "\">" + df.format(i * j) + "px</dimen>");
        }
        Log.d("initX", stringBuilder3.toString());

        StringBuilder stringBuilder4 = new StringBuilder();
        for (int j = 400; j < 500; j++) {
            stringBuilder4.append("<dimen name=\"" + ("x" + j + "dp") + "\">" + df.format(i * j) + "px</dimen>");
        }
        Log.d("initX", stringBuilder4.toString());

        StringBuilder stringBuilder5 = new StringBuilder();
        for (int j = 500; j < 600; j++) {
            stringBuilder5.append("<dimen name=\"" + ("x" + j + "dp") + "\">" + df.format(i * j) + "px</dimen>");
        }
        Log.d("initX", stringBuilder5.toString());

        StringBuilder stringBuilder6 = new StringBuilder();
        for (int j = 600; j < 700; j++) {
            stringBuilder6.append("<dimen name=\"" + ("x" + j + "dp") + "\">" + df.format(i * j) + "px</dimen>");
        }
        Log.d("initX", stringBuilder6.toString());

        StringBuilder stringBuilder7 = new StringBuilder();
        for (int j = 700; j < (700+101); j++) {
            stringBuilder7.append("<dimen name=\"" + ("x" + j + "dp") + "\">" + df.format(i * j) + "px</dimen>");
        }
        Log.d("initX", stringBuilder7.toString());

    }

    private void showMessageDialog(String mess) {
        AlertDialog.Builder ab = new AlertDialog.Builder(this);
        View rootView = View.inflate(getApplicationContext(), R.layout.dialog_sytle_message, null);
        ab.setView(rootView);
        // The layout's RichText view shows the stored message.
        RichText message = (RichText) rootView.findViewById(R.id.message);
        message.setText(mess);

        final AlertDialog dialog = ab.create();
        dialog.show();
        // Touching outside does not close it. Only the sure button clears the "check" preference,
        // so closing it with back keeps the text for the next time the screen is created.
        dialog.setCanceledOnTouchOutside(false);
        rootView.findViewById(R.id.sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpUtils.putString(getApplicationContext(),"check","");
                dialog.dismiss();
            }
        });
    }
}
