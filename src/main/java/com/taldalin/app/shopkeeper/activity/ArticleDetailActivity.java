/*
 * Adds an optional share button and Baidu page statistics to WebViewActivity. Intent extras decide
 * whether the right-hand icon shows a share image; clicking it hands the stored title and share
 * URL to JS_SDK.share. A new intent replaces the current one, rereads the share extras and loads
 * its url into the existing WebView.
 */
package com.taldalin.app.shopkeeper.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.baidu.mobstat.StatService;
import com.quavitia.frame.dept.JS_SDK;
import com.sylanix.takeout.merchant.R;
import com.obveria.network.utils.LogUtils2;

public class ArticleDetailActivity extends WebViewActivity {
    private String mTitle;
    private String mShareUrl;
    private boolean isShare;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initShareFromIntent();
    }

    /**
     * Reads webview_title, IsShare (false when absent) and share_url from the current intent. A
     * missing title or URL stays null and is passed to share as is.
     */
    private void initShareFromIntent() {
        mTitle = getIntent().getStringExtra("webview_title");
        isShare = getIntent().getBooleanExtra("IsShare", false);
        mShareUrl = getIntent().getStringExtra("share_url");
        LogUtils2.d("isShare=>" + isShare);

        if (isShare) {
            iv_right_button_icon.setImageResource(R.drawable.icon_toobar_share);
            iv_right_button_icon.setVisibility(View.VISIBLE);

            fl_right_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JS_SDK mDataUtils = new JS_SDK(ArticleDetailActivity.this);

                    // Only link and title come from the intent; icon and content are sent as empty
                    // strings.
                    String icon = "";

                    String link = mShareUrl;
                    String title = mTitle;
                    String content = "";

                    mDataUtils.share(icon, link, title, content);
                }
            });

        } else {
            iv_right_button_icon.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first, because initShareFromIntent and the url lookup call
        // getIntent(), which would otherwise still return the launch intent.
        setIntent(intent);
        initShareFromIntent();
        mUrl = getIntent().getStringExtra("url");

        mWebView.loadUrl(mUrl);
        mWebView.clearHistory();

    }
}
