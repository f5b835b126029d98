/*
 * Base fragment for the new-goods sort lists. It inflates the layout that a subclass names and, on
 * attach, loads the shop, company, phone and job values from the "mdj" shared preferences into
 * fields. Once the activity is created, it calls the subclass hooks initView, initListener and
 * initData in that order. Android calls onAttach before onCreateView and onActivityCreated, so the
 * session fields are already set when the hooks run.
 */
package com.taldalin.app.shopkeeper.activity.newgoods.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taldalin.app.shopkeeper.internet.APIFactory;
import com.taldalin.app.shopkeeper.utils.LogUtil;
import com.sylanix.takeout.merchant.R;

public abstract class BaseNewGoodsSortFragment extends Fragment {

    protected Context context;
    protected SharedPreferences mSharedPreferences;
    protected SharedPreferences.Editor mEdit;
    public String mShopCode, mPhone, mJobName, mCompanyCode, mUserId;
    public static final APIFactory retrofitUtil = APIFactory.getInstance();
    protected int mDimenSaoMiao;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(getLayoutId(), container, false);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are already inflated and bound by this point, so initView can touch them.
        // Listeners are attached before initData in case loading triggers them.
        initView();
        initListener();
        initData();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        mSharedPreferences = getActivity().getSharedPreferences("mdj", Context.MODE_PRIVATE);
        mEdit = mSharedPreferences.edit();
        mShopCode = mSharedPreferences.getString("storeCode", "");
        mPhone = mSharedPreferences.getString("login_phone", "");
        // The user id is the phone with a fixed prefix. A stored phone "123" gives "APP_123", and
        // a missing phone gives just "APP_".
        mUserId = "APP_" + mPhone;
        String jobName = mSharedPreferences.getString("JobName", "");
        // A stored job name of 总部 is replaced by 指导员. Any other value is kept, and a missing value
        // becomes "".
        if ("总部".equals(jobName)) {
            jobName = "指导员";
        }
        mJobName = jobName;

        mCompanyCode = mSharedPreferences.getString("CompanyCode", "");
        // getDimension returns pixels as a float. The cast truncates the fraction.
        mDimenSaoMiao = (int) getActivity().getResources().getDimension(R.dimen.x30dp);

    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initListener();

    protected abstract void initData();


    /**
     * Resolves ids against the fragment's root view. getView() returns null before onCreateView
     * returns and after onDestroyView, so call this only between those two.
     */
    protected View findViewById(int id) {
        return getView().findViewById(id);
    }


    protected void logD(String s) {
        LogUtil.logD(getClass().getSimpleName(), s);
    }

}
