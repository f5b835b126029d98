package com.taldalin.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * Base of the screens that host fragments. mTintManager colours the status bar (enable it, then
 * set the colour) and resetBarLayoutParameter keeps the layout below the bar; both are used after
 * setContentView.
 */
public class BaseFragmentActivity extends FragmentActivity {

    protected StatusBarTintManager mTintManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTintManager = new StatusBarTintManager(this);
    }

    protected void resetBarLayoutParameter() {
        StatusBarTintManager.fitSystemWindows(this);
    }
}
