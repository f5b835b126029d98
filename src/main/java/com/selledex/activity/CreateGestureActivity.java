/*
 * Lets the user set a gesture password by drawing the same pattern twice on a GestureLockView. The
 * first drawing must reach MIN_POINTS in length and is kept in mFirstPattern; a matching second
 * drawing is saved to ACache under Constant.GESTURE_PASSWORD, isGestures is set through the
 * inherited editor, and onCreated picks where to go next. A mismatch shows an error and waits for
 * another try, and the reset link discards the first drawing.
 */
package com.selledex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.selledex.util.cache.ACache;
import com.selledex.util.constant.Constant;
import com.selledex.widget.GestureLockView;
import com.sylanix.takeout.merchant.R;
import com.taldalin.app.shopkeeper.activity.BaseGesture;
import com.taldalin.app.shopkeeper.activity.MainActivity;

/**
 * 设置手势密码：绘制两次相同的图案（至少 4 个点）后存入 ACache 的 GesturePassword，并打开手势密码（isGestures）。
 * 之后：从后台返回的锁屏（extra BaseGestureLoginActivity）和设置页打开时回到原页面，其余（登录后、找回手势密码后）进入首页。
 * 返回键的处理在 BaseGesture 中（登录后首次设置时返回即跳过，进入首页）。
 */
public class CreateGestureActivity extends BaseGesture {

    /**
     * Compared with the pattern string's length, so each character counts as one point.
     */
    private static final int MIN_POINTS = 4;

    private TextView mHint;
    private TextView mReset;
    private GestureLockView mLockView;
    /**
     * Null until a valid first drawing; whether it is set decides if onPattern is in the first or
     * the confirming step.
     */
    private String mFirstPattern;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_gesture);
        mHint = (TextView) findViewById(R.id.gesture_hint);
        mReset = (TextView) findViewById(R.id.gesture_reset);
        mLockView = (GestureLockView) findViewById(R.id.gesture_lock_view);

        mLockView.setOnGestureListener(new GestureLockView.OnGestureListener() {
            @Override
            public void onGestureComplete(String pattern) {
                onPattern(pattern);
            }
        });
        mReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back to the first step, with the reset link hidden again.
                mFirstPattern = null;
                mLockView.clear();
                mHint.setText("绘制解锁图案，至少连接4个点");
                mReset.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * 处理画完的一次图案
     */
    public void onPattern(String pattern) {
        if (mFirstPattern == null) {
            if (pattern.length() < MIN_POINTS) {
                mHint.setText("至少连接4个点，请重新绘制");
                mLockView.showError();
                return;
            }
            mFirstPattern = pattern;
            mLockView.clear();
            mHint.setText("请再次绘制解锁图案");
            mReset.setVisibility(View.VISIBLE);
        } else if (mFirstPattern.equals(pattern)) {
            ACache.get(this).put(Constant.GESTURE_PASSWORD, pattern);
            editor.putBoolean("isGestures", true);
            // commit writes synchronously, so the flag is stored before the screen is left.
            editor.commit();
            Toast.makeText(this, "手势密码设置成功", Toast.LENGTH_SHORT).show();
            onCreated();
        } else {
            mHint.setText("与上次绘制不一致，请重新绘制");
            mLockView.showError();
        }
    }

    private void onCreated() {
        // Checked in order: the lock-screen extra first, then the settings flag from BaseGesture,
        // otherwise the home screen.
        if (getIntent().getBooleanExtra("BaseGestureLoginActivity", false)) {
            // 从后台返回时的锁屏：回到原来的页面
            finish();
        } else if (mSettingInfo) {
            editor.putBoolean("SettingInfoActivity", false);
            editor.commit();
            finish();
        } else {
            editor.putBoolean("MainLogin", false);
            editor.commit();
            Intent intent = new Intent(this, MainActivity.class);
            if (getIntent().getBooleanExtra("FindGesturesActivity2", false)) {
                // 找回手势密码后重新进入首页，之前的锁屏不再留在返回栈中
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            }
            startActivity(intent);
            finish();
        }
    }
}
