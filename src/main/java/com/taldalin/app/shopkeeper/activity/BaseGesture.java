/*
 * Base for the gesture and login screens that decides what the back key does. onCreate reads the
 * MainLogin and SettingInfoActivity flags from the "mdj" preferences and the MainLogin2 and
 * BaseGestureLoginActivity flags from the launching intent. onBackPressed checks these flags in a
 * fixed priority order. Exiting the app or returning to login needs two presses within 2000 ms,
 * timed through exitTime.
 */
package com.taldalin.app.shopkeeper.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.obveria.o2omerchant.application.O2oApplication;

/**
 * 手势处理界面的基类
 */
public class BaseGesture extends AppCompatActivity {
    /**
     * Time of the last warning press. Starting at 0 makes the first press always show the toast.
     */
    protected long exitTime = 0;

    protected boolean mMainLogin;

    protected boolean mMainLogin2;

    protected boolean mSettingInfo;

    private boolean mBaseGestureLoginActivity;

    protected SharedPreferences sp;

    protected SharedPreferences.Editor editor;

    protected ProgressDialog mEnterShopProgressDialog;



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sp = this.getSharedPreferences("mdj",
                Context.MODE_PRIVATE);
        editor = sp.edit();
        mMainLogin = sp.getBoolean("MainLogin", false);
        mMainLogin2 = getIntent().getBooleanExtra("MainLogin2", false);
        mSettingInfo = sp.getBoolean("SettingInfoActivity", false);

        mBaseGestureLoginActivity = getIntent().getBooleanExtra("BaseGestureLoginActivity", false);
    }

    @Override
    protected void onDestroy() {
        if (null != mEnterShopProgressDialog && mEnterShopProgressDialog.isShowing()) {
            mEnterShopProgressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so when no flag is set the back key does nothing.
        if (mBaseGestureLoginActivity) {
            exitApp();
        } else if (mMainLogin) {
            backLoginActivity("登录或手势验证界面");
        } else if (mSettingInfo) {
            backLoginActivity("设置界面");
        } else if (mMainLogin2) {
            // The dialog is reused across presses and dismissed in onDestroy if it is still
            // showing, so it does not outlive the activity.
            if (null==mEnterShopProgressDialog){
                mEnterShopProgressDialog=new ProgressDialog(this);
            }
            mEnterShopProgressDialog.setMessage("正在进入主页,请稍候.....");
            mEnterShopProgressDialog.show();

            startActivity(new Intent(this,
                    MainActivity.class));
            finish();
        }

    }

    /**
     * 返回登录界面
     *
     * @param target
     */
    public void backLoginActivity(String target) {
        if (System.currentTimeMillis() - exitTime > 2000) {
            Toast.makeText(getApplicationContext(), "再按一次返回" + target,
                    Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            // On the confirming press the persisted flag is cleared, so later screens do not
            // inherit it. Only the MainLogin case opens the login screen before finishing.
            if (mMainLogin) {
                Intent intent = new Intent(this,
                        MainLogin.class);
                startActivity(intent);
                editor.putBoolean("MainLogin", false);
                editor.commit();
            } else if (mSettingInfo) {
                editor.putBoolean("SettingInfoActivity", false);
                editor.commit();
            }
            finish();

        }
    }

    /**
     * 退出程序
     */
    public void exitApp() {
        if (System.currentTimeMillis() - exitTime > 2000) {
            Toast.makeText(getApplicationContext(), "再按一次退出程序",
                    Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            // Runs only when the second press comes within 2000 ms; for example, 1500 ms after the
            // toast the whole app exits.
            O2oApplication.getApp().exit();
        }
    }

}
