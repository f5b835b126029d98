// Stand-in for TwinklingRefreshLayout (lcodecore, not served by any registry): the refresh/load-more callbacks.
package com.lcodecore.tkrefreshlayout;

/**
 * Callbacks of {@link TwinklingRefreshLayout}. Override the ones needed; the layout stays in its refreshing or
 * loading state until finishRefreshing() / finishLoadmore() is called.
 */
public abstract class RefreshListenerAdapter {

    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
