/*
 * Base for fragments that inflate their own layout and then run initView, initListener and
 * initData, in that order, once the host activity is created. Before that, onAttach reads the shop
 * code, phone, job name and company code from the "mdj" preferences, so subclasses can use these
 * fields inside their init hooks. Each onCreateView also hands this fragment's context to the
 * single static APIFactory instance.
 */
package com.taldalin.app.shopkeeper.activity.dayday.fragment;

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

public abstract class BaseDayDayLowPriceFragment extends Fragment {
    protected Context context;
    protected SharedPreferences.Editor mEdit;
    protected SharedPreferences mSharedPreferences;
    public String mShopCode;
    public String mUserId;
    public String mPhone;
    public String mJobName;
    public String mCompanyCode;
    protected int mDimenSaoMiao;
    public static final APIFactory retrofitUtil = APIFactory.getInstance();

    @Override
    public
    @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // retrofitUtil is static, so every fragment that creates a view passes its own context to
        // the same factory object.
        retrofitUtil.setContext(getContext());
        View view = inflater.inflate(getLayoutId(), container, false);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        // These hooks run only after onCreateView has returned the view, which is what the
        // findViewById helper below relies on.
        initView();
        initListener();
        initData();
    }


    protected View findViewById(int viewId) {
        // getView() is null before onCreateView returns, so calling this helper earlier throws a
        // NullPointerException.
        return getView().findViewById(viewId);
    }

    //打印的tag
    protected void logD(String msg) {
        String tag = this.getClass().getSimpleName();
        LogUtil.logD(tag, msg);
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initListener();

    protected abstract void initData();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        mSharedPreferences = getActivity().getSharedPreferences("mdj", Context.MODE_PRIVATE);
        mEdit = mSharedPreferences.edit();
        mShopCode = mSharedPreferences.getString("storeCode", "");
        mPhone = mSharedPreferences.getString("login_phone", "");
        // The user id is the saved login phone with an "APP_" prefix.
        mUserId = "APP_" + mPhone;
        String jobName = mSharedPreferences.getString("JobName", "");
        // The stored job name "总部" is mapped to "指导员"; any other value is kept as it is.
        if ("总部".equals(jobName)) {
            jobName = "指导员";
        }
        mJobName = jobName;
        mCompanyCode = mSharedPreferences.getString("CompanyCode", "");
        // getDimension returns pixels as a float, and the cast truncates any fraction.
        mDimenSaoMiao = (int) getActivity().getResources().getDimension(R.dimen.x30dp);

    }

}
