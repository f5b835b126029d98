package com.obveria.o2omerchant.activity;

import android.app.Application;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.taldalin.base.StatusBarTintManager;

/**
 * Base of the legacy takeout screens; T is the app's Application class. It gives the status bar
 * tint (mTintManager, resetBarLayoutParameter) and one progress dialog per screen.
 */
public class CommonActivity<T extends Application> extends FragmentActivity {

    protected StatusBarTintManager mTintManager;
    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTintManager = new StatusBarTintManager(this);
    }

    @SuppressWarnings("unchecked")
    public T getApp() {
        return (T) getApplication();
    }

    protected void resetBarLayoutParameter() {
        StatusBarTintManager.fitSystemWindows(this);
    }

    /**
     * Shows the screen's progress dialog with a string resource as message.
     */
    protected void showProgressDialog(int messageRes) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setCancelable(false);
        }
        mProgressDialog.setMessage(getString(messageRes));
        mProgressDialog.show();
    }

    protected void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }
}
