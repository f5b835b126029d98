/*
 * Singleton fragment that inflates its own layout. onCreateView marks it prepared and calls
 * initView, which chains to initInfo and then to an empty initListener, while lazyLoad does
 * nothing, so no content loads on creation. initWebView sets up mWebView with JavaScript, a chrome
 * client bound to MainActivity's bridge, zoom and storage settings, and loads a fixed page.
 * Callers must assign mWebView before initWebView runs.
 */
package com.taldalin.app.shopkeeper.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.taldalin.app.shopkeeper.activity.MainActivity;
import com.quavitia.frame.dept.webkit.InjectedChromeClient;
import com.sylanix.takeout.merchant.R;

public class WriteOffFragment extends BaseFragment {
    public WebView mWebView;
    private View container;
    private static WriteOffFragment instance;
    private Context context;
    private boolean isPrepared;
    private boolean mHasLoadedOnce = false;
    public static WriteOffFragment getInstance() {
        if (instance == null) {
            synchronized (WriteOffFragment.class) {
                if (instance == null) {
                    instance = new WriteOffFragment();
                }
            }
        }
        return instance;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.container = inflater.inflate(R.layout.write_off_fragment, container, false);
        context = getContext();
        isPrepared = true;
        initView();
        lazyLoad();
        // Detaches the inflated view if it has a parent, since a view can belong to only one
        // parent at a time.
        ViewGroup parent = (ViewGroup) this.container.getParent();
        if (parent != null) {
            parent.removeView(this.container);
        }
        return this.container;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared instance only when it is still this fragment, so getInstance creates a
        // new one afterwards.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    protected void lazyLoad() {


    }

    @Override
    protected void initView() {
        initInfo();

    }

    @Override
    protected void initInfo() {
        initListener();
    }

    @Override
    protected void initListener() {

    }

    public void initWebView() {

        mWebView.getSettings().setJavaScriptEnabled(true);
        // MainActivity.getInstance() must be non-null here, since its bridge field is read for the
        // chrome client.
        mWebView.setWebChromeClient(new InjectedChromeClient(MainActivity.getInstance(),MainActivity.getInstance().bridge) {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

        });
        WebViewClient webViewClient = new WebViewClient();
        // Setting any WebViewClient keeps links opening inside this WebView rather than in another
        // app.
        mWebView.setWebViewClient(webViewClient);
        mWebView.loadUrl("https://www.baidu.com/");


        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Zoom is enabled and supported with the on-screen buttons hidden, and the wide viewport
        // follows the page's own viewport width.
        webSettings.setBuiltInZoomControls(true);

        webSettings.setDisplayZoomControls(false);

        webSettings.setSupportZoom(true);

        webSettings.setUseWideViewPort(true);

        webSettings.setAllowFileAccess(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
    }
}
