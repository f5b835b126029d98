package com.raldavik.shandiangou.lib.activity;

import android.app.ProgressDialog;
import android.support.v4.app.FragmentActivity;

/**
 * Base of the lib's screens: a FragmentActivity with a shared loading dialog.
 */
public class BaseActivity extends FragmentActivity {

    private ProgressDialog mLoadingDialog;

    public void showLoadingDialog(String message) {
        if (isFinishing()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(this);
            mLoadingDialog.setCancelable(true);
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
        mLoadingDialog.setMessage(message);
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    public void hideLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        hideLoadingDialog();
        super.onDestroy();
    }
}
