/*
 * A vertical LinearLayout with three children: a header LoadingLayout, the subclass's view with
 * weight 1, and a footer LoadingLayout that starts hidden. The header is kept out of sight by a
 * negative top padding equal to its own height. Dragging down while isReadyForPullDown is true
 * sets that padding from the drag distance and moves mState between the pull and release states.
 * Releasing in the release state pins the header open and runs OnRefreshListener; releasing
 * anywhere else slides it back. While isRefreshing is true, touches are left to the child until
 * onRefreshComplete resets everything.
 */
package com.raldavik.shandiangou.lib.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Pull-down-to-refresh around a scrolling view, with a footer for loading more. Pulling the view
 * down at its top shows the header; releasing past the header's height starts a refresh and
 * calls OnRefreshListener. The caller ends a refresh or a load with onRefreshComplete.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnLastItemVisibleListener {
        void onLastItemVisible();
    }

    public interface OnRefreshNoMoreListener {
        void onNoMoreRefresh();
    }

    /**
     * Passed to LoadingLayout to tell the header (pull down) apart from the footer (pull up).
     */
    static final int MODE_PULL_DOWN = 1;
    static final int MODE_PULL_UP = 2;

    /**
     * Only RESET, PULL_TO_REFRESH and RELEASE_TO_REFRESH change during a drag. REFRESHING and
     * LOADING_MORE turn off touch handling.
     */
    private static final int STATE_RESET = 0;
    private static final int STATE_PULL_TO_REFRESH = 1;
    private static final int STATE_RELEASE_TO_REFRESH = 2;
    private static final int STATE_REFRESHING = 3;
    private static final int STATE_LOADING_MORE = 4;

    /**
     * Finger travel is divided by this factor, so a 200px drag moves the header 100px.
     */
    private static final float FRICTION = 2.0f;

    protected T mRefreshableView;
    private LoadingLayout mHeaderLayout;
    private LoadingLayout mFooterLayout;
    /**
     * Measured once in the constructor. Later changes to the header's height are not picked up
     * here.
     */
    private int mHeaderHeight;
    private int mState = STATE_RESET;
    private final int mTouchSlop;
    /**
     * Y position of the last ACTION_DOWN. Both touch methods measure drag distance from it.
     */
    private float mInitialMotionY;
    private boolean mIsBeingDragged = false;

    protected OnRefreshListener mOnRefreshListener;
    protected OnLastItemVisibleListener mOnLastItemVisibleListener;
    protected OnRefreshNoMoreListener mOnRefreshNoMoreListener;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Minimum downward travel before a move counts as a drag, so small jitters still scroll
        // the child.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        mHeaderLayout = new LoadingLayout(context, MODE_PULL_DOWN, "释放刷新", "下拉刷新", "正在刷新...");
        addView(mHeaderLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mRefreshableView = createRefreshableView(context, attrs);
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));
        mFooterLayout = new LoadingLayout(context, MODE_PULL_UP, "松开加载", "上拉加载更多", "正在加载...");
        mFooterLayout.setVisibility(View.GONE);
        addView(mFooterLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // Measured as UNSPECIFIED because no layout pass has run yet, so getHeight would still
        // return 0.
        mHeaderLayout.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        mHeaderHeight = mHeaderLayout.getMeasuredHeight();
        mHeaderLayout.reset();
        // Hides the header by moving it up by its own height. For example, a height of 120 gives a
        // top padding of -120.
        setHeaderPadding(-mHeaderHeight);
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /**
     * True when the view shows its top, so a pull down may begin.
     */
    protected abstract boolean isReadyForPullDown();

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mOnRefreshListener = listener;
    }

    public void setOnLastItemVisibleListener(OnLastItemVisibleListener listener) {
        mOnLastItemVisibleListener = listener;
    }

    public void setOnRefreshNoMoreListener(OnRefreshNoMoreListener listener) {
        mOnRefreshNoMoreListener = listener;
    }

    /**
     * True while a refresh or a load of more items is running.
     */
    public boolean isRefreshing() {
        return mState == STATE_REFRESHING || mState == STATE_LOADING_MORE;
    }

    /**
     * Shows the header in its refreshing state (the listener is not called).
     */
    public void setRefreshing() {
        mState = STATE_REFRESHING;
        mHeaderLayout.refreshing();
        // A top padding of 0 shows the whole header.
        setHeaderPadding(0);
    }

    /**
     * Shows the footer in its loading state.
     */
    public void setLoadingMore() {
        // A pull refresh takes priority over loading more, so this call is ignored while a refresh
        // is running.
        if (mState == STATE_REFRESHING) {
            return;
        }
        mState = STATE_LOADING_MORE;
        mFooterLayout.setVisibility(View.VISIBLE);
        mFooterLayout.refreshing();
    }

    public void showPullSuccess() {
        mHeaderLayout.pullToShowSuccess();
    }

    public void showPullFailed() {
        mHeaderLayout.pullToShowFailed();
    }

    public void onRefreshComplete() {
        // Ends a refresh and a load in the same way: it resets the state and hides both the header
        // and the footer. Calling it when nothing is running just applies the reset again.
        mState = STATE_RESET;
        mIsBeingDragged = false;
        mHeaderLayout.reset();
        setHeaderPadding(-mHeaderHeight);
        mFooterLayout.setVisibility(View.GONE);
        mFooterLayout.reset();
    }

    private void setHeaderPadding(int top) {
        // Only the top padding changes; the other three sides are kept.
        mHeaderLayout.setPadding(mHeaderLayout.getPaddingLeft(), top, mHeaderLayout.getPaddingRight(),
                mHeaderLayout.getPaddingBottom());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // While refreshing or loading, no events are taken from the child, so the list scrolls
        // normally.
        if (isRefreshing()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mInitialMotionY = event.getY();
                mIsBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // A drag starts only on a downward move past the slop, and only while the child is
                // at its top. Upward moves are left to the child.
                if (event.getY() - mInitialMotionY > mTouchSlop && isReadyForPullDown()) {
                    mIsBeingDragged = true;
                }
                break;
            default:
                // UP, CANCEL and any other action end the drag.
                mIsBeingDragged = false;
                break;
        }
        // Returning true takes the rest of the gesture from the child and sends it to
        // onTouchEvent.
        return mIsBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isRefreshing()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mInitialMotionY = event.getY();
                // This case is reached only when no child took the down event. Returning true
                // keeps the rest of the gesture coming to this view.
                return isReadyForPullDown();
            case MotionEvent.ACTION_MOVE:
                // Moves act only after onInterceptTouchEvent has started a drag.
                if (mIsBeingDragged) {
                    pullEvent(event.getY());
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIsBeingDragged) {
                    mIsBeingDragged = false;
                    // If the release comes past the header height, the header is pinned open and
                    // the listener is notified. Otherwise onRefreshComplete slides the header back
                    // and clears the footer.
                    if (mState == STATE_RELEASE_TO_REFRESH) {
                        setRefreshing();
                        if (mOnRefreshListener != null) {
                            mOnRefreshListener.onRefresh();
                        }
                    } else {
                        onRefreshComplete();
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    private void pullEvent(float y) {
        // Upward travel is clamped to 0. For example, with a header of 120 and a finger 300px
        // below the down point, distance is 150 and padding is 30. Because 150 >= 120, the state
        // becomes release-to-refresh.
        int distance = (int) Math.max(0, (y - mInitialMotionY) / FRICTION);
        setHeaderPadding(distance - mHeaderHeight);
        if (distance >= mHeaderHeight && mState != STATE_RELEASE_TO_REFRESH) {
            mState = STATE_RELEASE_TO_REFRESH;
            mHeaderLayout.releaseToRefresh();
        } else if (distance < mHeaderHeight && mState != STATE_PULL_TO_REFRESH) {
            // The header is switched back to its pull text only when leaving the release state. On
            // first entry from RESET, the header stays as the reset left it.
            boolean fromRelease = mState == STATE_RELEASE_TO_REFRESH;
            mState = STATE_PULL_TO_REFRESH;
            if (fromRelease) {
                mHeaderLayout.pullToRefresh();
            }
        }
    }
}
