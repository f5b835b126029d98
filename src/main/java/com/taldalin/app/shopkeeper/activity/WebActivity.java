package com.taldalin.app.shopkeeper.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

/**
 * Shows the page named by the "web" intent extra inside this activity.
 */
public class WebActivity extends BaseWebViewActivity {

    @Bind(R.id.web_newscontent)
    WebView webNewscontent;
    @Bind(R.id.activity_web)
    RelativeLayout activityWeb;
    String web;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        // The URL comes only from the "web" extra. It is loaded after setWebView so the settings
        // apply to the first page.
        web = getIntent().getStringExtra("web");
        setWebView();
        webNewscontent.loadUrl(web);
    }

    @Override
    protected void onDestroy() {
        // Leaving this screen starts MainLogin; a destroy that re-creates it (a turn of the
        // device) does not.
        super.onDestroy();
        if (isFinishing()) {
            Intent intent=new Intent(this,MainLogin.class);
            startActivity(intent);
        }
    }

    @Override
    public void initWebView() {

    }

    private void setWebView() {
        /*** 用来设置 WebView的一些属性 ***/
        final WebSettings ws = webNewscontent.getSettings();
        /**** 设置js可用 ****/
        ws.setJavaScriptEnabled(true);
        /**** 设置插件可用 ****/
        ws.setPluginState(WebSettings.PluginState.ON);
        /**** 不使用宽视图模式载入页面 ****/
        ws.setUseWideViewPort(false);
        //设置是否支持缩放
        ws.setSupportZoom(true);
        /**** 设置 WebView 中的布局算法，
         * SINGLE_COLUMN 类型中所有列的宽度等于 WebView 的宽度，
         * 可以避免水平滚动。
         ****/
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        /**** 查询是否支持多窗口（只读取，不修改设置） ****/
        ws.supportMultipleWindows();
        /**** 不使用缓存，始终从网络加载 ***/
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //禁止 WebView 访问文件数据
        ws.setAllowFileAccess(false);
        // These file-URL access setters exist only from API 16, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            ws.setAllowFileAccessFromFileURLs(false);
            ws.setAllowUniversalAccessFromFileURLs(false);
        }
        //获取或设置 WebView 是否应该获取焦点当它加载了一个 html 页面的时候。
        ws.setNeedInitialFocus(true);
        //设置是否使用内置的缩放机制
        ws.setBuiltInZoomControls(true);
        //设置 WebView 是否允许 JavaScript 打开新的窗口。
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置 WebView 是否以概览模式加载页面。
        ws.setLoadWithOverviewMode(true);
        //设置 WebView 是否应该加载图片资源。
        ws.setLoadsImagesAutomatically(true);

        ws.setAppCacheEnabled(false);

        //设置 WebViewClient，在当前 WebView 中打开链接
        webNewscontent.setWebViewClient(new WebViewClient() {
            // Every link opens in this WebView rather than another app. Returning true marks the
            // URL as handled.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // Remote debugging of WebView is available only from API 19.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // chromium, enable HTML5 Remote debugging
            enableRemoteDebugging();
        }
    }
}
