/*
 * Shows a page in its own screen, with a 48dp blue bar above a WebView that fills the rest.
 * onCreate builds both views in code and stores them in the inherited mFrameLayout and mWebView
 * fields. It then runs initWebView and loads the URL passed under EXTRA_URL. Links open in the
 * same WebView, and the chrome client carries the inherited bridge and copies each page title into
 * the bar. Back steps through the page history before the screen closes.
 */
package com.quavitia.frame.dept.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavitia.frame.dept.webkit.InjectedChromeClient;
import com.quavitia.frame.dept.webkit.WebViewManage;

/**
 * 新窗口打开网页（JS 的 openWindow）：标题栏（返回、网页标题）与网页，页面可继续通过 JS 桥调用原生能力，
 * hideTitleBar / appearTitleBar 隐藏和显示标题栏（mFrameLayout）。
 */
public class WebActivity extends BaseWebViewActivity {

    public static final String EXTRA_URL = "url";

    private TextView mTitleView;

    /**
     * Opens with startActivityForResult, so the caller gets this screen's result under requestCode
     * when the screen closes.
     */
    public static void start(Activity activity, String url, int requestCode) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra(EXTRA_URL, url);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 48dp converted to pixels for this display; at density 3.0 that is 144 px, which gives
        // the back label 48 px of padding on each side.
        int barHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        // Stored in the inherited field rather than a local, so hiding or showing the title bar
        // acts on this bar.
        mFrameLayout = new FrameLayout(this);
        mFrameLayout.setBackgroundColor(Color.parseColor("#FF3F9AE8"));
        TextView back = new TextView(this);
        back.setText("返回");
        back.setTextColor(Color.WHITE);
        back.setGravity(Gravity.CENTER);
        back.setPadding(barHeight / 3, 0, barHeight / 3, 0);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mFrameLayout.addView(back, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.MATCH_PARENT, Gravity.START));
        mTitleView = new TextView(this);
        mTitleView.setTextColor(Color.WHITE);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTitleView.setSingleLine(true);
        mFrameLayout.addView(mTitleView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        root.addView(mFrameLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, barHeight));

        mWebView = new WebView(this);
        // A height of 0 with weight 1 lets the WebView take all the height left under the bar.
        root.addView(mWebView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        // Must run before loadUrl so the first page already has the settings and the bridge.
        initWebView();
        mWebView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    @Override
    public void initWebView() {
        WebViewManage.getInstance().initSettings(mWebView);
        // 链接在本窗口中打开
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets this WebView load the link itself instead of handing it to
                // another app.
                return false;
            }
        });
        mWebView.setWebChromeClient(new InjectedChromeClient(this, bridge) {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                mTitleView.setText(title);
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
