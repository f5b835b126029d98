/*
 * Singleton fragment that shows a web page under a toolbar whose title follows the page title.
 * onCreateView inflates the layout, marks the view prepared, logs the visit, then calls initView
 * and lazyLoad. The first time the fragment is both prepared and visible, initWebView runs. It
 * reads cached navigation JSON, picks the entry with id 4 and either shows a no-permission message
 * or loads that entry's URL, or a default URL when no such entry exists. JavaScript prompts are
 * passed to the injected bridge only for pages on the loaded URL's host.
 */
package com.taldalin.app.shopkeeper.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsPromptResult;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.taldalin.app.shopkeeper.activity.MainActivity;
import com.taldalin.app.shopkeeper.bean.GetNavInfo;
import com.taldalin.app.shopkeeper.utils.APIException;
import com.taldalin.app.shopkeeper.utils.AddUserOpLogUtil;
import com.taldalin.app.shopkeeper.utils.JsonUtil;
import com.taldalin.app.shopkeeper.utils.SpUtils;
import com.quavitia.frame.dept.webkit.InjectedChromeClient;
import com.sylanix.takeout.merchant.R;
import com.obveria.o2omerchant.application.O2oApplication;

public class BillBoardFragment extends BaseFragment {
    private View container;
    private TextView mTitle;
    private Toolbar toolbar;
    /**
     * Created on the first getInstance call and returned on every later call.
     */
    private static BillBoardFragment instance = null;
    public WebView mWebView;
    private TextView mNoPermission;


    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public static BillBoardFragment getInstance() {
        // The outer check skips locking once the instance exists, and the inner check stops two
        // racing threads from each creating one.
        if (instance == null) {
            synchronized (BillBoardFragment.class) {
                if (instance == null) {
                    instance = new BillBoardFragment();
                }
            }
        }
        return instance;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        Log.d("clearnumber", SpUtils.getString(getActivity(), "loginPhoneNum", "") + "StockFragment-------------");
        // The layout is inflated without attaching it, so the fragment manager adds it to the
        // container.
        this.container = inflater.inflate(R.layout.stock_fragment_layout, container, false);
        // Set before lazyLoad below so that load can run if the visibility hint came first.
        isPrepared = true;
        AddUserOpLogUtil.addUserOpLog(getContext(),"资讯");
        initView();
        // This covers visibility arriving before the view existed. setUserVisibleHint covers the
        // reverse order.
        lazyLoad();

        // A view that already has a parent is detached so the returned view can be attached again.
        ViewGroup parent = (ViewGroup) this.container.getParent();
        if (parent != null) {
            parent.removeView(this.container);
        }
        return this.container;
    }


    @Override
    protected void lazyLoad() {
        // Needs the views built, the fragment visible and no earlier load since the view was
        // created. onDestroyView clears the two flags.
        if (isPrepared && isVisible && !mHasLoadedOnce) {

            initInfo();
            initListener();
            mHasLoadedOnce = true;
        }

    }

    @Override
    protected void initView() {
        toolbar = (Toolbar) container.findViewById(R.id.toolbar);
        mTitle = ((TextView) container.findViewById(R.id.toolbar_title));
        mNoPermission = ((TextView) container.findViewById(R.id.no_permission));
        mTitle.setText("资讯");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        mWebView = container.findViewById(R.id.webView);
        // Mixed-content mode exists from API 21. Compatibility mode lets the page load some
        // insecure subresources.
        if (Build.VERSION.SDK_INT >= 21) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }


    @Override
    public void initInfo() {
        initWebView();
    }

    @Override
    protected void initListener() {

    }

    public void initWebView() {
        // Used only when the cached navigation data has no entry with id 4.
        String url = "https://app.example/shop/web.html#/web/quwen";
        String getNavInfoStr = getActivity().getSharedPreferences("mdj", Context.MODE_PRIVATE).getString("GetNavInfo", "");
        GetNavInfo getNavInfo;
        try {
            // A missing preference yields an empty string. Any parse exception is rethrown as
            // APIException code "40002".
            getNavInfo = JsonUtil.jsonToObject(getNavInfoStr, GetNavInfo.class);
        } catch (Exception e) {
            throw new APIException("40002", "数据异常");
        }
        GetNavInfo.ResultBean resultBean = null;
        if (getNavInfo.getResult() != null) {
            for (GetNavInfo.ResultBean bean : getNavInfo.getResult()) {
                // The loop does not break, so when several entries have id 4 the last one wins.
                if (bean.getId() == 4) {
                    resultBean = bean;
                }
            }
        }
        if (resultBean != null){
            // Any non-zero status shows the no-permission text and returns before the WebView is
            // configured or loaded.
            if (resultBean.getStatus() != 0){
                mNoPermission.setVisibility(View.VISIBLE);
                return;
            }
            mNoPermission.setVisibility(View.GONE);
            // The URL may become null here if the entry has none. allowedHost below tolerates
            // that.
            url = resultBean.getNavUrl();
        }
        mWebView.getSettings().setJavaScriptEnabled(true);
        // The host of the URL being loaded is captured so prompt calls can be checked against it.
        final String allowedHost = url == null ? null : Uri.parse(url).getHost();
        mWebView.setWebChromeClient(new InjectedChromeClient(MainActivity.getInstance(), MainActivity.getInstance().bridge) {
            @Override
            public boolean onJsPrompt(WebView view, String pageUrl, String message, String defaultValue, JsPromptResult result) {
                // Prompts from any other host, compared case-insensitively, are cancelled and
                // reported as handled, so they never reach the bridge. When allowedHost is null,
                // equalsIgnoreCase is false for every host, so all prompts are cancelled.
                String host = pageUrl == null ? null : Uri.parse(pageUrl).getHost();
                if (host == null || !host.equalsIgnoreCase(allowedHost)) {
                    result.cancel();
                    return true;
                }
                return super.onJsPrompt(view, pageUrl, message, defaultValue, result);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The toolbar title is replaced with each page title as it arrives.
                if (mTitle != null) {

                    mTitle.setText(title);
                }
            }
        });
        // A plain WebViewClient keeps link navigation inside this WebView instead of opening an
        // external browser.
        WebViewClient webViewClient = new WebViewClient();
        mWebView.setWebViewClient(webViewClient);
        // JavaScript was enabled before this load. The settings below are applied after the load
        // has been requested.
        mWebView.loadUrl(url);


        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setSupportZoom(false);
        settings.setUseWideViewPort(false);
        settings.setAllowFileAccess(true); // 允许访问文件
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setAppCacheEnabled(true);
        settings.setDatabaseEnabled(true);
        // The app cache and the geolocation database share the application's cache directory.
        String cachePath = O2oApplication.o2oApplication.getCacheDir().getAbsolutePath();
        settings.setAppCachePath(cachePath);
        settings.setGeolocationDatabasePath(cachePath);
    }

    /**
     * No-op, unlike CollegeFragment.reSet, which clears WebView state.
     */
    public void reSet() {

    }


}
