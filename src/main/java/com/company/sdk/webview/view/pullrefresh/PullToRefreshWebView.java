/*
 * Specialises the pull-to-refresh layout for a HybridWebView child, which it creates itself. A
 * pull can start only when the page is scrolled to the top. The refresh listener installed in the
 * constructor reloads the page.
 */
package com.company.sdk.webview.view.pullrefresh;

import android.content.Context;

import com.company.sdk.webview.HybridWebView;

/**
 * Pull-to-refresh around a HybridWebView; a pull reloads the page.
 */
public class PullToRefreshWebView extends PullToRefreshBase<HybridWebView> {

    public PullToRefreshWebView(Context context, Mode mode, AnimationStyle style) {
        super(context, mode, style);
        setOnRefreshListener(new OnRefreshListener<HybridWebView>() {
            @Override
            public void onRefresh(PullToRefreshBase<HybridWebView> refreshView) {
                // reload only starts loading, and onRefreshComplete hides the header right away,
                // so the header does not wait for the page to finish.
                refreshView.getRefreshableView().reload();
                refreshView.onRefreshComplete();
            }
        });
    }

    @Override
    protected HybridWebView createRefreshableView(Context context) {
        return new HybridWebView(context);
    }

    @Override
    protected boolean isReadyForPullStart() {
        // A vertical scroll offset of 0 means the page top is visible.
        return mRefreshableView.getWebScrollY() == 0;
    }
}
