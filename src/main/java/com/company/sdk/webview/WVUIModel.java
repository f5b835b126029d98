/*
 * Owns the overlay views stacked on a HybridWebView: a lazily created loading indicator, a lazily
 * created error page, and a navigation bar reference. Views are added straight into the web view,
 * and bringToFront puts the one being shown above the page. The error page comes from the
 * WebViewErrorLevelListener when one is set, otherwise from a built-in TextView that calls the
 * retry listener. The reload flag and the Handler.Callback are only stored here for the web view
 * to read.
 */
package com.company.sdk.webview;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.company.sdk.webview.view.AbstractNaviBar;

/**
 * The loading view, the error page and the navi bar of a HybridWebView. The views are laid over
 * the WebView (which is a FrameLayout). Error levels: 0 no network / load error, 1 timeout, 2
 * server error; the level is passed to WebViewErrorLevelListener.errorLevel.
 */
public class WVUIModel {

    private final Context context;
    private final HybridWebView webView;
    private final Handler.Callback handlerCallback;
    private final OnClickListener retryListener;

    private View loadingView;
    private View errorView;
    private AbstractNaviBar naviBar;
    /**
     * Stays false until enableShowLoading is called, so showLoadingView does nothing on screens
     * that did not opt in.
     */
    private boolean showLoading = false;
    private boolean isReloaded = false;
    private HybridWebView.WebViewErrorLevelListener errorLevelListener;

    public WVUIModel(Context context, HybridWebView webView, Handler.Callback handlerCallback,
            OnClickListener retryListener) {
        this.context = context;
        this.webView = webView;
        this.handlerCallback = handlerCallback;
        this.retryListener = retryListener;
    }

    public void enableShowLoading() {
        showLoading = true;
    }

    /**
     * Removes any previous loading view first, so replacing it never leaves two indicators in the
     * web view. The new view starts hidden and is centred.
     */
    public void setLoadingView(View view) {
        if (loadingView != null) {
            webView.removeView(loadingView);
        }
        loadingView = view;
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
            webView.addView(loadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
    }

    /**
     * Creates a default ProgressBar on first use when none was set.
     */
    public void showLoadingView() {
        if (!showLoading) {
            return;
        }
        if (loadingView == null) {
            setLoadingView(new ProgressBar(context));
        }
        loadingView.bringToFront();
        loadingView.setVisibility(View.VISIBLE);
    }

    public void hideLoadingView() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Builds and adds the error view only once, then reuses it; the level is passed on each call.
     */
    public void loadErrorPage(int level) {
        if (errorView == null) {
            if (errorLevelListener != null) {
                errorView = errorLevelListener.loadErrorView();
            }
            // The built-in page is used when no listener is set or the listener's loadErrorView
            // returns null.
            if (errorView == null) {
                TextView text = new TextView(context);
                text.setGravity(Gravity.CENTER);
                text.setText("网络不给力，点击重新加载");
                text.setBackgroundColor(0xFFFFFFFF);
                text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (retryListener != null) {
                            retryListener.onClick();
                        }
                    }
                });
                errorView = text;
            }
            // Fills the whole web view, so the failed page underneath cannot be seen or tapped.
            webView.addView(errorView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Runs on every call, including the first, so the listener can restyle the page for level
        // 0, 1 or 2.
        if (errorLevelListener != null) {
            errorLevelListener.errorLevel(errorView, level);
        }
        // Without this, a view added earlier could stay below the loading view or the page
        // content.
        errorView.bringToFront();
        errorView.setVisibility(View.VISIBLE);
    }

    public void hideErrorPage() {
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
    }

    public void setNaviBar(AbstractNaviBar naviBar) {
        this.naviBar = naviBar;
    }

    public void resetNaviBar() {
        if (naviBar != null) {
            naviBar.resetState();
        }
    }

    public void hideNaviBar() {
        if (naviBar != null) {
            naviBar.setVisibility(View.GONE);
        }
    }

    public void setIsReloaded(boolean isReloaded) {
        this.isReloaded = isReloaded;
    }

    public boolean getIsReloaded() {
        return isReloaded;
    }

    /**
     * Setting a non-null listener keeps an error view that already exists; loadErrorView is asked
     * only when none exists.
     */
    public void setWebViewErrorLevelListener(HybridWebView.WebViewErrorLevelListener listener) {
        this.errorLevelListener = listener;
        // Clearing the listener also drops its view, so the next error builds the built-in page.
        if (listener == null && errorView != null) {
            webView.removeView(errorView);
            errorView = null;
        }
    }

    public Handler.Callback getHandlerCallback() {
        return handlerCallback;
    }
}
