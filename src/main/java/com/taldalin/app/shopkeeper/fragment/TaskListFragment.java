/*
 * Shows a web page in a single shared fragment. onCreateView inflates the layout, marks the
 * fragment prepared, logs a user operation and sets up the toolbar and WebView. It then calls
 * lazyLoad, which loads the page only once the fragment is both prepared and visible. initWebView
 * attaches a chrome client bound to MainActivity's bridge, whose title callback replaces the
 * toolbar title, loads the page and applies JavaScript, zoom, storage and cache settings.
 * getInstance and onDestroy share the static instance under the class lock, so after the fragment
 * is destroyed the next getInstance call creates a new one.
 */
package com.taldalin.app.shopkeeper.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.taldalin.app.shopkeeper.activity.MainActivity;
import com.taldalin.app.shopkeeper.utils.AddUserOpLogUtil;
import com.taldalin.app.shopkeeper.utils.SpUtils;
import com.quavitia.frame.dept.webkit.InjectedChromeClient;
import com.sylanix.takeout.merchant.R;
import com.obveria.o2omerchant.application.O2oApplication;

public class TaskListFragment extends BaseFragment {
    public WebView mWebView;
    private View container;
    private TextView mTitle;
    private Toolbar toolbar;
    /**
     * Single shared instance: getInstance creates it and onDestroy clears it, both writing under
     * the TaskListFragment class lock.
     */
    private static TaskListFragment instance = null;
    private TextView mNoPermission;


    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Lazily creates one shared instance; every caller gets the same fragment until it is destroyed,
     * so its view fields are reused each time its view is rebuilt.
     */
    public static TaskListFragment getInstance() {
        // The first null check skips the lock once an instance exists; the second, inside the
        // lock, stops two threads that both saw null from each creating a fragment.
        if (instance == null) {
            synchronized (TaskListFragment.class) {
                if (instance == null) {
                    instance = new TaskListFragment();
                }
            }
        }
        return instance;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        Log.d("clearnumber", SpUtils.getString(getActivity(), "loginPhoneNum", "") + "StockFragment-------------");

        this.container = inflater.inflate(R.layout.stock_fragment_layout, container, false);
        // isPrepared must be true before lazyLoad runs below, or its guard returns at once and the
        // page is not loaded.
        isPrepared = true;
        AddUserOpLogUtil.addUserOpLog(getContext(), "任务清单");
        initView();
        // If the fragment is not visible yet, this call does nothing and the page waits for a
        // later lazyLoad call.
        lazyLoad();
        // With attachToRoot false the view normally has no parent; detaching it anyway avoids the
        // error Android raises when a view that already has a parent is added to another.
        ViewGroup parent = (ViewGroup) this.container.getParent();
        if (parent != null) {
            parent.removeView(this.container);
        }
        return this.container;
    }

    @Override
    protected void lazyLoad() {
        // Loads only when the view exists, the fragment is visible and nothing has loaded yet;
        // mHasLoadedOnce, set last, makes repeat calls return early.
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        initInfo();
        initListener();
        mHasLoadedOnce = true;
    }

    @Override
    protected void initView() {
        toolbar = (Toolbar) container.findViewById(R.id.toolbar);
        mTitle = (TextView) container.findViewById(R.id.toolbar_title);
        mNoPermission = (TextView) container.findViewById(R.id.no_permission);
        mNoPermission.setVisibility(View.GONE);
        mTitle.setText("任务清单");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        mWebView = (WebView) container.findViewById(R.id.webView);
        // setMixedContentMode exists only from API 21; compatibility mode lets an HTTPS page load
        // some kinds of HTTP content while blocking others.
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

            String url = "https://shopapp.example/shop/web.html#/web/tasklist";

        mWebView.getSettings().setJavaScriptEnabled(true);
        // MainActivity.getInstance() must be non-null here, since its bridge field is read for the
        // chrome client.
        mWebView.setWebChromeClient(new InjectedChromeClient(MainActivity.getInstance(),MainActivity.getInstance().bridge) {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (mTitle != null) {
                    mTitle.setText(title);
                }
            }
        });
        // Setting any WebViewClient keeps links opening inside this WebView rather than in another
        // app.
        WebViewClient webViewClient = new WebViewClient();
        mWebView.setWebViewClient(webViewClient);
        mWebView.loadUrl(url);

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);

            // Built-in zoom is on with the on-screen buttons hidden, and setSupportZoom(false)
            // below then turns zoom support off.
            webSettings.setBuiltInZoomControls(true);
            webSettings.setDisplayZoomControls(false);

        webSettings.setSupportZoom(false);

        webSettings.setUseWideViewPort(false);

            webSettings.setAllowFileAccess(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setGeolocationEnabled(true);
            webSettings.setPluginState(WebSettings.PluginState.ON);
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
            webSettings.setAppCacheEnabled(true);
            webSettings.setDatabaseEnabled(true);
        // The application's cache directory serves as both the app cache path and the geolocation
        // database path.
        final String cacheDirPath = O2oApplication.o2oApplication.getCacheDir().getAbsolutePath();
            webSettings.setAppCachePath(cacheDirPath);
            webSettings.setGeolocationDatabasePath(cacheDirPath);

    }

    public void reSet(){
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        synchronized (TaskListFragment.class) {
            // Clears the shared instance only if it is still this object, so a newer fragment
            // created by getInstance is not dropped.
            if (instance == this) {
                instance = null;
            }
        }
    }
}
