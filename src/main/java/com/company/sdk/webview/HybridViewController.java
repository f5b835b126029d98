/*
 * A vertical LinearLayout that builds a HybridWebView on demand. The web view sits either inside a
 * pull-to-refresh container or inside a plain RelativeLayout, and a navigation bar can be added
 * below it. The constructors only store the context. The child views are built by init, or on
 * first use by loadUrl, getWebview, setLoadingView, setNaviBar or setUrlFilter, which pass null
 * and so get default params. The isInited flag makes sure the views are built only once.
 */
package com.company.sdk.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.company.sdk.webview.filter.UrlFilter;
import com.company.sdk.webview.view.AbstractNaviBar;
import com.company.sdk.webview.view.WebNaviBar;
import com.company.sdk.webview.view.pullrefresh.PullToRefreshBase;
import com.company.sdk.webview.view.pullrefresh.PullToRefreshWebView;

/**
 * WebView控制器
 *
 */
public class HybridViewController extends LinearLayout {

    /**
     * Used to build every child view; destroy sets it to null.
     */
    protected Context mContext;
    protected HybridWebView mWebView;
    /**
     * Becomes true only at the end of initView. Each public method checks it and builds the views
     * on first use.
     */
    protected boolean isInited = false;

    public HybridViewController(Context context) {
        super(context);
        mContext = context;
    }

    public HybridViewController(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public HybridViewController(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
    }

    /**
     * Does nothing once the views exist. Params passed after a lazy build, for example after
     * loadUrl, are ignored.
     */
    public void init(ParamsParcelable params) {
        if (!isInited) {
            initView(params);
        }
    }

    private void initView(ParamsParcelable params) {

        setOrientation(LinearLayout.VERTICAL);

        // The lazy paths pass null, so the default instance's flags decide pull-to-refresh, the
        // nav bar and the loading view.
        if (null == params) {
            params = new ParamsParcelable();
        }

        View webviewSuperView;
        if (params.isSupportPullRefresh()) {
            PullToRefreshWebView pullWebView = new PullToRefreshWebView(mContext, PullToRefreshBase.Mode.PULL_FROM_START, PullToRefreshBase.AnimationStyle.FLIP);
            webviewSuperView = pullWebView;
            // The pull-to-refresh view supplies its own refreshable child, which is taken as the
            // web view instead of creating a new one here.
            mWebView = (HybridWebView) pullWebView.getRefreshableView();
        } else {
            RelativeLayout webviewParent = new RelativeLayout(mContext);
            mWebView = new HybridWebView(mContext);
            webviewParent.addView(mWebView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            webviewSuperView = webviewParent;
        }

        // Height 0 with weight 1 lets the web view container take all vertical space left over by
        // children added after it, such as the nav bar, which therefore sits below.
        LayoutParams aboveParams = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
        aboveParams.weight = 1.0f;
        webviewSuperView.setLayoutParams(aboveParams);
        addView(webviewSuperView);

        // Runs before isInited is set, so an overriding subclass already sees mWebView created and
        // attached.
        initWithParams(params);
        isInited = true;
    }

    /**
     * The nav bar becomes the next child, below the web view container, and is registered with the
     * web view's UI model.
     */
    protected void initWithParams(ParamsParcelable params) {
        if (params.isNavBarEnabled()) {
            AbstractNaviBar mNaviBar = new WebNaviBar(mContext, mWebView);
            addView(mNaviBar);
            mWebView.getWvUIModel().setNaviBar(mNaviBar);
        }

        if (params.isShowLoading()) {
            mWebView.getWvUIModel().enableShowLoading();
        }

    }

    public void loadUrl(String url) {
        if (!isInited) {
            initView(null);
        }
        mWebView.loadUrl(url);
    }

    /**
     * 通过post方式加载url
     *
     * @param url
     * @param postData
     */
    public void loadUrl(String url, byte[] postData) {
        if (!isInited) {
            initView(null);
        }
        // Null or empty post data falls back to a plain GET load.
        if (null == postData || postData.length == 0) {
            mWebView.loadUrl(url);
        } else {
            mWebView.postUrl(url, postData);
        }
    }

    public HybridWebView getWebview() {
        if (!isInited) {
            initView(null);
        }
        return mWebView;
    }

    public void setLoadingView(View view) {
        if (!isInited) {
            initView(null);
        }
        mWebView.getWvUIModel().setLoadingView(view);
    }

    public void setNaviBar(AbstractNaviBar view) {
        if (!isInited) {
            initView(null);
        }
        // The bar is appended as a new child below any existing ones before the UI model is told
        // about it.
        addView(view);
        mWebView.getWvUIModel().setNaviBar(view);
    }

    public void setUrlFilter(UrlFilter urlFilter) {
        if (!isInited) {
            initView(null);
        }
        mWebView.setUrlFilter(urlFilter);
    }

    public void destroy() {
        // Before the views are built there is no web view to tear down, so only the context
        // reference is dropped.
        if (isInited) {
            removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }
        mContext = null;
    }
}
