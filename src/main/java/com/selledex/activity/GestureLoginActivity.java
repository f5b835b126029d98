/*
 * Checks a drawn unlock pattern against the one stored through ACache and, on a match, updates
 * preference flags according to how this screen was opened, then closes it. GestureLockView hands
 * each finished drawing to onPattern. The preferences, their editor and the mMainLogin and
 * mSettingInfo flags are inherited from BaseGesture.
 */
package com.selledex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.selledex.util.cache.ACache;
import com.selledex.util.constant.Constant;
import com.selledex.widget.GestureLockView;
import com.sylanix.takeout.merchant.R;
import com.taldalin.app.shopkeeper.activity.BaseGesture;
import com.taldalin.app.shopkeeper.activity.FindGesturesActivity1;
import com.taldalin.app.shopkeeper.activity.MainActivity;

/**
 * 手势密码解锁：图案与 ACache 中的 GesturePassword 相同即通过。
 * 通过后：登录后打开的（MainLogin 标记）进入首页；从后台返回的锁屏回到原页面；设置页关闭手势密码时关闭 isGestures。
 * "忘记手势密码" 进入找回流程（FindGesturesActivity1 → 2 → CreateGestureActivity）。
 */
public class GestureLoginActivity extends BaseGesture {

    private TextView mHint;
    private GestureLockView mLockView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gesture_login);
        mHint = (TextView) findViewById(R.id.gesture_hint);
        mLockView = (GestureLockView) findViewById(R.id.gesture_lock_view);
        ((TextView) findViewById(R.id.gesture_user)).setText(sp.getString("login_phone", ""));

        mLockView.setOnGestureListener(new GestureLockView.OnGestureListener() {
            @Override
            public void onGestureComplete(String pattern) {
                onPattern(pattern);
            }
        });
        findViewById(R.id.gesture_forget).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(GestureLoginActivity.this, FindGesturesActivity1.class));
            }
        });
    }

    /**
     * 处理画完的一次图案
     */
    public void onPattern(String pattern) {
        // With no stored pattern this is null, so every drawing is rejected.
        String password = ACache.get(this).getAsString(Constant.GESTURE_PASSWORD);
        // The digit strings must match exactly. For example, a stored "01258" against a drawn
        // "0125" fails, and the view clears the red drawing about a second later.
        if (password == null || !password.equals(pattern)) {
            mHint.setText("手势密码错误，请重新绘制");
            mLockView.showError();
            return;
        }
        if (mMainLogin) {
            editor.putBoolean("MainLogin", false);
            // commit writes synchronously, so the flag is already saved when the next screen
            // starts.
            editor.commit();
            startActivity(new Intent(this, MainActivity.class));
        } else if (!getIntent().getBooleanExtra("BaseGestureLoginActivity", false) && mSettingInfo) {
            // 设置页关闭手势密码
            editor.putBoolean("isGestures", false);
            editor.putBoolean("SettingInfoActivity", false);
            editor.commit();
        }
        // Reached on every match, including when neither branch applies, in which case the screen
        // just closes.
        finish();
    }
}
