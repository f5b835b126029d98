/*
 * Wraps a ListView in the pull-to-refresh base and answers the base's readiness checks from the
 * list's scroll position. With scroll loading on, it adds a footer row to the list and starts
 * loading when scrolling settles or flings at the end. The mScrollLoading flag blocks further
 * starts until onPullUpRefreshComplete clears it. The view registers itself as the list's scroll
 * listener and forwards every event to an outside listener given through setOnScrollListener.
 * setHasMoreData sets footers to NO_MORE_DATA, which stops scroll loading and is kept through
 * completion resets.
 */
package com.obveria.pullrefresh.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.Adapter;
import android.widget.ListView;

import com.obveria.pullrefresh.ui.ILoadingLayout.State;

/**
 * Part of the bundled pull-to-refresh copy: a ListView with pull-down refresh, pull-up loading
 * and, when scroll loading is on, loading as soon as the list is scrolled to its end.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> implements OnScrollListener {

    private ListView mListView;
    private LoadingLayout mLoadMoreFooterLayout;
    private OnScrollListener mScrollListener;
    private boolean mScrollLoading = false;

    public PullToRefreshListView(Context context) {
        super(context);
        // Pull-up loading starts off; callers turn on pull loading or scroll loading themselves.
        setPullLoadEnabled(false);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPullLoadEnabled(false);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView listView = new ListView(context);
        // The list's single scroll listener slot goes to this view, which is why outside listeners
        // are stored in mScrollListener and forwarded instead.
        listView.setOnScrollListener(this);
        mListView = listView;
        return listView;
    }

    public void setHasMoreData(boolean hasMoreData) {
        if (mLoadMoreFooterLayout != null) {
            // When scroll loading is on, getFooterLoadingLayout returns this same footer, so it
            // gets the same state twice; otherwise the base footer is set below.
            mLoadMoreFooterLayout.setState(hasMoreData ? State.RESET : State.NO_MORE_DATA);
        }
        LoadingLayout footer = getFooterLoadingLayout();
        if (footer != null) {
            footer.setState(hasMoreData ? State.RESET : State.NO_MORE_DATA);
        }
    }

    public void setOnScrollListener(OnScrollListener l) {
        mScrollListener = l;
    }

    @Override
    protected boolean isReadyForPullUp() {
        return isLastItemVisible();
    }

    @Override
    protected boolean isReadyForPullDown() {
        return isFirstItemVisible();
    }

    @Override
    protected void startLoading() {
        // Reached both from the base and from onScrollStateChanged; in either case the footer row
        // shows as refreshing.
        super.startLoading();
        if (mLoadMoreFooterLayout != null) {
            mLoadMoreFooterLayout.setState(State.REFRESHING);
        }
    }

    @Override
    public void onPullUpRefreshComplete() {
        super.onPullUpRefreshComplete();
        // Clearing the flag lets the next idle or fling at the end start another load.
        mScrollLoading = false;
        // A footer already at NO_MORE_DATA is left alone, so completing a load does not reopen
        // loading.
        if (mLoadMoreFooterLayout != null && mLoadMoreFooterLayout.getState() != State.NO_MORE_DATA) {
            mLoadMoreFooterLayout.setState(State.RESET);
        }
    }

    @Override
    public void setScrollLoadEnabled(boolean scrollLoadEnabled) {
        super.setScrollLoadEnabled(scrollLoadEnabled);
        if (scrollLoadEnabled) {
            // The footer is built once and kept when scroll loading is later turned off.
            if (mLoadMoreFooterLayout == null) {
                mLoadMoreFooterLayout = new LoadingLayout(getContext());
                mLoadMoreFooterLayout.setPullLabel("上拉加载更多");
            }
            // A footer that already has a parent is already in the list, so toggling the setting
            // repeatedly never adds a second row; it is added as not selectable.
            if (mLoadMoreFooterLayout.getParent() == null) {
                // mListView is set in createRefreshableView, so this relies on that having run
                // first.
                mListView.addFooterView(mLoadMoreFooterLayout, null, false);
            }
            mLoadMoreFooterLayout.show(true);
        } else if (mLoadMoreFooterLayout != null) {
            mLoadMoreFooterLayout.show(false);
        }
    }

    @Override
    public LoadingLayout getFooterLoadingLayout() {
        if (isScrollLoadEnabled() && mLoadMoreFooterLayout != null) {
            return mLoadMoreFooterLayout;
        }
        return super.getFooterLoadingLayout();
    }

    /**
     * With no footer there is no NO_MORE_DATA marker, so data counts as available.
     */
    private boolean hasMoreData() {
        return mLoadMoreFooterLayout == null || mLoadMoreFooterLayout.getState() != State.NO_MORE_DATA;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // All four guards must hold: scroll loading on, data left, no scroll-started load pending,
        // and no pull refresh running.
        if (isScrollLoadEnabled() && hasMoreData() && !mScrollLoading && !isPullRefreshing()) {
            if (scrollState == OnScrollListener.SCROLL_STATE_IDLE
                    || scrollState == OnScrollListener.SCROLL_STATE_FLING) {
                if (isReadyForPullUp()) {
                    mScrollLoading = true;
                    startLoading();
                }
            }
        }
        if (mScrollListener != null) {
            mScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (mScrollListener != null) {
            mScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    private boolean isFirstItemVisible() {
        final Adapter adapter = mListView.getAdapter();
        // A missing or empty adapter counts as being at the top, so an empty list can always be
        // pulled down.
        if (adapter == null || adapter.isEmpty()) {
            return true;
        }
        int mostTop = (mListView.getChildCount() > 0) ? mListView.getChildAt(0).getTop() : 0;
        // A first child with a negative top is partly scrolled off, so position 0 alone is not
        // enough.
        return mostTop >= 0 && mListView.getFirstVisiblePosition() == 0;
    }

    private boolean isLastItemVisible() {
        final Adapter adapter = mListView.getAdapter();
        if (adapter == null || adapter.isEmpty()) {
            return true;
        }
        final int lastItemPosition = adapter.getCount() - 1;
        final int lastVisiblePosition = mListView.getLastVisiblePosition();
        // One row of slack: with 20 rows, lastItemPosition is 19, and a last visible position of
        // 18 or 19 goes on to the bottom check.
        if (lastVisiblePosition >= lastItemPosition - 1) {
            final int childIndex = lastVisiblePosition - mListView.getFirstVisiblePosition();
            final int childCount = mListView.getChildCount();
            // childIndex is relative to the first visible row, e.g. 18 minus 10 gives 8; capping
            // at childCount minus 1 keeps getChildAt in range.
            final int index = Math.min(childIndex, childCount - 1);
            final View lastVisibleChild = mListView.getChildAt(index);
            if (lastVisibleChild != null) {
                // The row must end within the list's height rather than be cut off below it.
                return lastVisibleChild.getBottom() <= mListView.getHeight();
            }
        }
        return false;
    }
}
