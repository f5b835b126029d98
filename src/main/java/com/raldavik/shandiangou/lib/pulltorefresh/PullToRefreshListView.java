/*
 * Supplies a ListView as the refreshable child and tells the base when that list is at its top. A
 * scroll listener records whether the last item is on screen. When scrolling stops there, it calls
 * OnLastItemVisibleListener, unless a refresh or load is running.
 */
package com.raldavik.shandiangou.lib.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * PullToRefreshBase around a ListView; reports when the last item scrolls into view so the
 * caller can load more.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView listView = new ListView(context);
        // Gives the list the platform's standard list id.
        listView.setId(android.R.id.list);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Updated on every scroll callback and read only when scrolling becomes idle.
            private boolean lastItemVisible = false;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE && lastItemVisible && mOnLastItemVisibleListener != null
                        && !isRefreshing()) {
                    mOnLastItemVisibleListener.onLastItemVisible();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // For example, with rows 15 to 19 visible out of 20, 15 + 5 >= 20, so this is
                // true. An empty list never counts as being at its end.
                lastItemVisible = totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount;
            }
        });
        return listView;
    }

    @Override
    protected boolean isReadyForPullDown() {
        // An empty list counts as being at its top, so it can still be pulled to refresh.
        if (mRefreshableView.getCount() == 0) {
            return true;
        }
        if (mRefreshableView.getFirstVisiblePosition() == 0) {
            View first = mRefreshableView.getChildAt(0);
            // Besides position 0 being shown, the first child must sit no higher than both the
            // offset term and the list's top padding, so a partly scrolled first row blocks the
            // pull. A null child, as before layout, also blocks it.
            return first != null && first.getTop() >= mRefreshableView.getTop() - getTop()
                    && first.getTop() >= mRefreshableView.getPaddingTop();
        }
        return false;
    }
}
