/*
 * Shows one web page under a toolbar whose title follows the loaded page. onCreateView inflates
 * the layout and finds the views. lazyLoad then configures the web view and loads the page once,
 * when the fragment is prepared and visible.
 */
package com.taldalin.app.shopkeeper.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.taldalin.app.shopkeeper.activity.MainActivity;
import com.quavitia.frame.dept.webkit.InjectedChromeClient;
import com.sylanix.takeout.merchant.R;

public class StudyFragment extends BaseFragment {
    private static StudyFragment instance = null;

    /**
     * Returns the single shared instance, created lazily under the class lock with a second null
     * test inside it.
     */
    public static StudyFragment getInstance() {
        if (instance == null) {
            synchronized (StudyFragment.class) {
                if (instance == null) {
                    instance = new StudyFragment();
                }
            }
        }
        return instance;
    }

    private Toolbar toolbar;
    private TextView mTitle;
    private TextView titleView;
    public WebView mWebView;
    private View container;

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        this.container = inflater.inflate(R.layout.study_fragment_layout, container, false);
        isPrepared = true;
        initView();
        lazyLoad();
        // A view can have only one parent, so one left attached from an earlier placement is
        // removed before the view is returned for attaching.
        ViewGroup parent = (ViewGroup) this.container.getParent();
        if (parent != null) {
            parent.removeView(this.container);
        }
        return this.container;
    }

    @Override
    protected void lazyLoad() {
        // mHasLoadedOnce is set only after initInfo, so if loading throws, the next call tries
        // again.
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
        mTitle.setText("学习");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        mWebView = (WebView) container.findViewById(R.id.webView);


    }


    @Override
    protected void initInfo() {
        initWebView();

    }

    @Override
    protected void initListener() {
    }

    public void initWebView() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        // MainActivity.getInstance() must be non-null here because its bridge field is read. Each
        // title the page reports replaces the fixed title set in initView.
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
        // With a plain WebViewClient set, links open inside this view instead of being handed to
        // an external browser.
        mWebView.setWebViewClient(webViewClient);
        // The address goes through BaseAction.serverUrl before it is loaded.
        mWebView.loadUrl(com.obveria.network.action.BaseAction.serverUrl("https://m.fengniao.com/"));
        //Zoom, viewport and storage settings of the WebView
        WebSettings websSettings = mWebView.getSettings();
        websSettings.setJavaScriptEnabled(true);
        websSettings.setBuiltInZoomControls(true); //Enable zoom gestures
        websSettings.setDisplayZoomControls(false); //Hide zoom controls
        websSettings.setSupportZoom(true);
        // A wide viewport lets the page's viewport meta tag set the layout width.
        websSettings.setUseWideViewPort(true);

        websSettings.setAllowFileAccess(true);

        websSettings.setDomStorageEnabled(true);
        websSettings.setPluginState(WebSettings.PluginState.ON);

    }
}
