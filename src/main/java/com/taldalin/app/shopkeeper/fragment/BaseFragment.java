/*
 * Base for lazily loading fragments. setUserVisibleHint records visibility in isVisible and, when
 * visible, calls lazyLoad through onVisible. Subclasses set isPrepared once their view exists and
 * check isPrepared, isVisible and mHasLoadedOnce together, so loading runs once per created view.
 * onDestroyView clears both flags so a recreated view loads again. The lifecycle overrides log
 * under getClassName, and onDestroy unsubscribes any collected Rx subscriptions.
 */
package com.taldalin.app.shopkeeper.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import com.taldalin.app.shopkeeper.internet.APIFactory;
import com.obveria.network.utils.LogUtils2;

import rx.subscriptions.CompositeSubscription;

public abstract class BaseFragment extends Fragment {

    /**
     * One static APIFactory instance is shared by every fragment subclass.
     */
    public static final APIFactory retrofitUtil = APIFactory.getInstance();
    private CompositeSubscription mCompositeSubscription;
    /**
     * Mirrors the user-visible hint and is set only in setUserVisibleHint.
     */
    protected boolean isVisible;
    //标志位，保证只加载一次
    protected boolean mHasLoadedOnce;

    protected String className = "";

    // 控件是否初始化标志
    protected boolean isPrepared;

    public BaseFragment() {
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The hint is read back after super stores it, and it can arrive before onCreateView.
        // Because of that, lazyLoad implementations must also check isPrepared.
        if (this.getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtils2.d(getClassName() + ".onDestroyView(): ");
        // Resetting both flags makes the next onCreateView plus visibility run the load again on
        // the fresh views.
        mHasLoadedOnce = false;
        isPrepared = false;
    }

    /**
     * ==================================以下是各生命周期的实现================================================================
     */

    @Override
    public void onStop() {
        super.onStop();
        LogUtils2.d(getClassName() + ".onStop(): ");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils2.d(getClassName() + ".onPause(): ");

    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils2.d(getClassName() + ".onResume(): ");

    }

    private String getModuleName() {
        // Falls back to a fixed label when getClassName yields an empty name, as getSimpleName
        // does for an anonymous subclass.
        String name = "未知fragment";
        String tempName = getClassName();
        if (tempName != null && !tempName.equals("")) {
            name = tempName;
        }
        return name;
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtils2.d(getClassName() + ".onStart(): ");


    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogUtils2.d(getClassName() + ".onViewCreated(): ");
        // Each fragment whose view is created overwrites the shared factory's context with its
        // own.
        retrofitUtil.setContext(getContext());
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        LogUtils2.d(getClassName() + ".onViewStateRestored(): ");

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        LogUtils2.d(getClassName() + ".onDetach(Activity activity): ");

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        LogUtils2.d(getClassName() + ".onDetach(Context context): ");

    }

    @Override
    public void onDetach() {
        super.onDetach();
        LogUtils2.d(getClassName() + ".onDetach(): ");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtils2.d(getClassName() + ".onActivityCreated(): ");

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils2.d(getClassName() + ".onCreate(): ");

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils2.d(getClassName() + ".onDestroy(): ");
        // The subscription is null unless something created it, so the check avoids a
        // NullPointerException for fragments that never subscribed.
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }

    }

    /*=========================================以下是公用方法实现===================================================================*/


    protected String getClassName() {
        // The simple class name is computed on first use and cached. A subclass can preset
        // className to choose its own log tag, and an empty or literal "null" value counts as
        // unset.
        if (className == null || className.equals("") || className.equals("null")) {
            className = this.getClass().getSimpleName();
        }
        return className;
    }

    /**
     * Called on every onVisible and from subclasses' onCreateView, so each implementation decides
     * for itself whether loading should actually run.
     */
    protected abstract void lazyLoad();

    protected void onVisible() {

        lazyLoad();
    }

    /**
     * No-op hook for subclasses that need to react when hidden.
     */
    protected void onInvisible() {

    }

    protected abstract void initInfo();

    protected abstract void initView();


    protected abstract void initListener();
}
