/*
 * Lazily created singleton that builds HybridWebView instances with fixed settings: JavaScript on;
 * zoom controls, wide viewport and overview mode off; no password saving; normal text size; no
 * caching. getSysWebview first calls QbSdk.forceSysWebView so the X5 SDK uses the system core, and
 * getX5Webview skips that call.
 */
package com.raldavik.shandiangou.lib.webview;

import android.content.Context;

import com.company.sdk.webview.HybridWebView;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebSettings;

public class WebviewCreator {

    private static WebviewCreator instance = null;

    private WebviewCreator() {
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized WebviewCreator getInstance() {
        if (instance == null) {
            instance = new WebviewCreator();
        }
        return instance;
    }

    public HybridWebView getX5Webview(Context context) {
        return iniWebview(context, false);
    }

    public HybridWebView getSysWebview(Context context) {
        return iniWebview(context, true);
    }

    private HybridWebView iniWebview(Context context, boolean forceSysCore) {
        if (forceSysCore) {
            QbSdk.forceSysWebView();
        }
        HybridWebView webView = new HybridWebView(context);
        WebSettings webSettings = webView.getSettings();
        webSettings.setBuiltInZoomControls(false);
        webSettings.setUseWideViewPort(false);
        webSettings.setLoadWithOverviewMode(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSavePassword(false);
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Enables the HybridWebView's own JavaScript interface support, in addition to the
        // JavaScript setting above.
        webView.supportJavascriptInterface(true);
        return webView;

    }

}
