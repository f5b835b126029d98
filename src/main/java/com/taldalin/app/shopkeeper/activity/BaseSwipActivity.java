/*
 * Swipe-back base screen that loads the same "mdj" preference fields in onCreate as BaseActivity,
 * without the permission, push or analytics handling.
 */
package com.taldalin.app.shopkeeper.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.taldalin.app.shopkeeper.internet.APIFactory;
import com.sylanix.takeout.merchant.R;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

/**
 * Swip基类
 *
 */
public class BaseSwipActivity extends SwipeBackActivity {
    public static final APIFactory retrofitUtil = APIFactory.getInstance();

    protected SharedPreferences mSharedPreferences;
    protected SharedPreferences.Editor mEdit;
    protected String mJobName;
    protected String mPhone;
    protected String mStoreCode;
    protected String mUserId;
    protected String mCompanyCode;

    protected int mDimenSaoMiao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context mContext = this;
        mSharedPreferences = mContext.getSharedPreferences("mdj",
                Context.MODE_PRIVATE);
        mEdit = mSharedPreferences.edit();
        mStoreCode = mSharedPreferences.getString("storeCode", "");
        mPhone = mSharedPreferences.getString("login_phone", "");
        mJobName = mSharedPreferences.getString("JobName", "");
        // As in BaseActivity, a stored "总部" becomes "指导员"; no unmapped copy of the role is kept
        // here.
        mJobName = "总部".equals(mJobName)?"指导员":mJobName;
        // Built from the phone; for example, "12345" gives "APP_12345".
        mUserId = "APP_" + mPhone;
        mDimenSaoMiao = (int) getResources().getDimension(R.dimen.x30dp);
        // Passes this activity to the shared static APIFactory through setContext.
        retrofitUtil.setContext(mContext);
        mCompanyCode = mSharedPreferences.getString("CompanyCode", "");
    }




}
