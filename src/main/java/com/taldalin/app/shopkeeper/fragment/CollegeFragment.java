/*
 * Singleton fragment that hosts a WebView under a title bar, with a back button that forwards
 * clicks to a registered listener. The view setup and one-time lazy load follow the same pattern
 * as BillBoardFragment. The page to show comes from a navigation entry handed in through
 * setWebViewUrl. loadUrl fills that entry's URL placeholders with a phone-derived user id, an MD5
 * key of the current date plus that id, and the store code. It remembers the last loaded address
 * in mUrl and reports through its return value whether a fresh load started. initWebView
 * configures WebSettings only in that case.
 */
package com.taldalin.app.shopkeeper.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taldalin.app.shopkeeper.activity.MainActivity;
import com.taldalin.app.shopkeeper.bean.GetNavInfo;
import com.taldalin.app.shopkeeper.utils.AddUserOpLogUtil;
import com.taldalin.app.shopkeeper.utils.DateUtil;
import com.obveria.network.utils.MD5Utils;
import com.taldalin.app.shopkeeper.utils.SpUtils;
import com.quavitia.frame.dept.webkit.InjectedChromeClient;
import com.sylanix.takeout.merchant.R;
import com.obveria.o2omerchant.application.O2oApplication;

public class CollegeFragment extends BaseFragment {
    private View container;
    private TextView mTitle;
    public FrameLayout mBack;

    public WebView mWebView;
    private TextView mNoPermission;
    private String mUrl = "";

    /**
     * Set through setOnBackClickListener. While it is null, back clicks do nothing.
     */
    private OnBackClickListener mOnBackClickListener;

    public interface OnBackClickListener {
        void onClick();
    }

    private static CollegeFragment instance = null;

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * The first call creates the shared instance and later calls return it. The inner check under
     * the lock stops concurrent callers from creating two.
     */
    public static CollegeFragment getInstance() {
        if (instance == null) {
            synchronized (CollegeFragment.class) {
                if (instance == null) {
                    instance = new CollegeFragment();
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
        this.container = inflater.inflate(R.layout.college_fragment_layout, container, false);
        // Marked prepared before lazyLoad, so the web page can load right away if the fragment is
        // already visible.
        isPrepared = true;
        AddUserOpLogUtil.addUserOpLog(getContext(), "学习");
        initView();
        lazyLoad();
        // A view that already has a parent is detached so it can be returned for attachment.
        ViewGroup parent = (ViewGroup) this.container.getParent();
        if (parent != null) {
            parent.removeView(this.container);
        }
        return this.container;
    }


    @Override
    protected void lazyLoad() {
        // Runs initInfo at most once per created view, and only when the views exist and the
        // fragment is visible.
        if (isPrepared && isVisible && !mHasLoadedOnce) {
            initInfo();
            initListener();
            mHasLoadedOnce = true;
        }

    }

    @Override
    protected void initView() {
        mTitle = ((TextView) container.findViewById(R.id.toolbar_title));
        mBack = ((FrameLayout) container.findViewById(R.id.comeback_img));
        mNoPermission = ((TextView) container.findViewById(R.id.no_permission));
        mTitle.setText("学习");
        mWebView = container.findViewById(R.id.webView);
        // Downloads are not handled in the WebView. Each download URL is handed to another app
        // through an ACTION_VIEW intent.
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {

                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        // Mixed-content mode exists from API 21. Compatibility mode allows some insecure
        // subresources.
        if (Build.VERSION.SDK_INT >= 21) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is forwarded only when a listener is registered.
                if(CollegeFragment.this.mOnBackClickListener != null){
                    CollegeFragment.this.mOnBackClickListener.onClick();
                }
            }
        });
    }

    @Override
    public void initInfo() {
        initWebView();
    }

    @Override
    protected void initListener() {

    }

    public void initWebView() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        // The chrome client is built from MainActivity's current instance and its bridge, and it
        // mirrors each page title into the title bar.
        mWebView.setWebChromeClient(new InjectedChromeClient(MainActivity.getInstance(), MainActivity.getInstance().bridge) {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (mTitle != null) {
                    mTitle.setText(title);
                }
            }
        });
        WebViewClient webViewClient = new WebViewClient();
        mWebView.setWebViewClient(webViewClient);
        // true means nothing new was started: there is no entry yet, permission is denied, or the
        // address is unchanged. In that case the settings below are skipped.
        if (loadUrl()) {
            return;
        }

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
        String cachePath = O2oApplication.o2oApplication.getCacheDir().getAbsolutePath();
        settings.setAppCachePath(cachePath);
        settings.setGeolocationDatabasePath(cachePath);
    }

    /**
     * 返回 false 表示开始加载新地址，此时调用方需再配置 WebSettings
     */
    private boolean loadUrl() {
        // Until setWebViewUrl supplies an entry, nothing is shown and true is returned.
        if (resultBean != null) {
            SharedPreferences sp = getActivity().getSharedPreferences("mdj", Context.MODE_PRIVATE);
            // The user id is the stored login phone with every 'm' and 'M' removed, so "m123"
            // becomes "123".
            String userid = sp.getString("login_phone", "").replaceAll("m", "").replaceAll("M", "");
            String sotreid = sp.getString("storeCode", "");
            // The key is the MD5 of today's date, formatted yyyy-MM-dd with the dashes removed to
            // give eight digits, followed by the user id.
            String key = MD5Utils.getMd5(DateUtil.stringDateUtil("yyyy-MM-dd").replaceAll("-", "") + userid);
            // A non-zero status shows the no-permission text and falls through to return true.
            if (resultBean == null || resultBean.getStatus() != 0) {
                mNoPermission.setVisibility(View.VISIBLE);
            } else {
                mNoPermission.setVisibility(View.GONE);
                String url = resultBean.getNavUrl();
                // Two placeholder schemes are supported. URLs containing UserMb get UserMb, Aukye
                // and ShopId replaced with the user id, key and store code. Other URLs get userid
                // and keyt replaced with the user id and key. String.replace substitutes every
                // occurrence.
                if (url.contains("UserMb")) {
                    url = url.replace("UserMb", userid).replace("Aukye", key).replace("ShopId", sotreid);
                } else {
                    url = url.replace("userid", userid).replace("keyt", key);
                }
                // Compares the computed address with the last one remembered in mUrl.
                if (!url.equals(mUrl)) {
                    if (mWebView != null) {
                        // History, find matches, form data and the cache (including disk files)
                        // are cleared, then a blank page is loaded so earlier content does not
                        // stay on screen.
                        mWebView.clearHistory();
                        mWebView.clearMatches();
                        mWebView.clearFormData();
                        mWebView.clearCache(true);
                        mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
                    }

                    // When this preference is non-empty, a fixed address is loaded instead of the
                    // computed one and stored in mUrl. Otherwise nothing is loaded and mUrl keeps
                    // its old value.
                    String userId = sp.getString("userid_no_loginphone", "");
                    if (userId != null && userId.length() > 0) {
                        url = "https://download.example/";
                        Log.d("initWebView", "initWebView: " + url);
                        mWebView.loadUrl(url);
                        mUrl = url;
                    }
                    // Returned whenever the address changed, whether or not a page was loaded
                    // above.
                    return false;
                }
                return true;
            }
        }
        return true;
    }

    /**
     * Set only through setWebViewUrl and read by loadUrl.
     */
    private GetNavInfo.ResultBean resultBean;

    public void setWebViewUrl(GetNavInfo.ResultBean resultBean) {
        // The first assignment only stores the entry, and initWebView uses it when lazyLoad runs.
        // Later calls also reload right away, but loadUrl's result is ignored here, so WebSettings
        // are not reapplied.
        if (this.resultBean != null) {
            this.resultBean = resultBean;
            loadUrl();
        } else {
            this.resultBean = resultBean;
        }

    }

    public void reSet() {
        // Clears WebView state but keeps mUrl. A later loadUrl that computes the same address
        // therefore returns true and loads nothing.
        if (mWebView != null) {
            mWebView.clearHistory();
            mWebView.clearMatches();
            mWebView.clearFormData();
            mWebView.clearCache(true);
        }
    }
    public void setOnBackClickListener(OnBackClickListener onBackClickListener){
        // Replaces any earlier listener. Passing null makes back clicks do nothing.
        this.mOnBackClickListener = onBackClickListener;
    }
}
