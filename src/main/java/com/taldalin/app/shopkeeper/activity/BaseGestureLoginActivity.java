/*
 * Locks the app again after it has been in the background. onStop records whether the app's
 * process was still in the foreground. onRestart then opens the gesture unlock screen when the app
 * was not in the foreground, isGestures is on, and isCamera and isBianmin are off; it opens the
 * setup screen instead when no GesturePassword is cached. Either way, onRestart then calls verify,
 * which logs in again with the stored phone and password. On failure, verify turns auto-login off
 * and sends the user to MainLogin.
 */
package com.taldalin.app.shopkeeper.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.taldalin.app.shopkeeper.action.UserAction;
import com.quavitia.frame.dept.network.VolleyHttpCallback;
import com.selledex.activity.CreateGestureActivity;
import com.selledex.activity.GestureLoginActivity;
import com.obveria.network.utils.ToastUtils;

import java.util.List;

/**
 * 界面可见状态监听
 */

public class BaseGestureLoginActivity extends BaseWebViewActivity {

    private boolean mAppOnForeground;

    @Override
    protected void onStop() {
        Log.d("onStop", "onStop: ----------------------");
        super.onStop();
        // Taken after super.onStop. After pressing Home the process is no longer foreground and
        // this becomes false, while moving to another visible screen of this app keeps it true.
        mAppOnForeground = isAppOnForeground();
    }

    public boolean isAppOnForeground() {
        // Returns a list of application processes that are running on the
        // device

        ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();

        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        // The system may return null here, and that counts as not foreground.
        if (appProcesses == null)
            return false;

        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // The name of the process that this object is associated with.
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }

        return false;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.d("onStop", "onStop: onRestart  " + !mAppOnForeground+"+++++++++++   " +   mSharedPreferences.getBoolean("isGestures", false));
        // The else branch clears isCamera, so a set isCamera skips the lock for only one restart.
        // isBianmin is not cleared here.
        if (!mAppOnForeground && mSharedPreferences.getBoolean("isGestures", false)
                && !mSharedPreferences.getBoolean("isCamera", false)&&!mSharedPreferences.getBoolean("isBianmin", false)) {
            Log.d("onStop", "onStop: mAppOnForeground +++++"+mSharedPreferences.getBoolean("isGestures", false));

            Intent intent;
            String gesturePassword = aCache.getAsString("GesturePassword");
            if (gesturePassword != null
                    && !"".equals(gesturePassword)) {
                intent = new Intent(this,
                        GestureLoginActivity.class);
            } else {
                intent = new Intent(this,
                        CreateGestureActivity.class);
            }

            // BaseGesture reads this same extra to make the back key exit the app.
            intent.putExtra("BaseGestureLoginActivity", true);
            startActivity(intent);
            // Flips the recorded false to true; the next onStop recomputes it anyway.
            mAppOnForeground = !mAppOnForeground;
            verify();
        } else {
            mEdit.putBoolean("isCamera", false);
            mEdit.commit();
            verify();
        }
    }

    public void verify() {

        // Empty strings are used when nothing is stored. onResponse is empty, so a successful
        // login leaves the screen unchanged.
        String loginphone = mSharedPreferences.getString("login_phone", "");
        String loginpwd = mSharedPreferences.getString("login_password", "");

        UserAction.getInstance().loginAction(this, loginphone, loginpwd, new VolleyHttpCallback(this) {

            @Override
            public void onResponse(String s) {

            }

            @Override
            public void onFailure(String errorMsg) {

                ToastUtils.i(BaseGestureLoginActivity.this, "登录信息已过期,请重新登录", true);
                BaseGestureLoginActivity.this.mEdit.putBoolean("isAutoLogin", false);
                BaseGestureLoginActivity.this.mEdit.commit();

                BaseGestureLoginActivity.this.startActivity(new Intent(BaseGestureLoginActivity.this, MainLogin.class));

                BaseGestureLoginActivity.this.finish();
            }
        });
    }

    @Override
    public void initWebView() {

    }


}
