/*
 * A vertical layout of header, a wrapper holding the refreshable view, and footer; negative top
 * and bottom padding equal to their heights keeps header and footer outside the visible area. A
 * negative scrollY reveals the header and a positive one the footer. onInterceptTouchEvent claims
 * a vertical drag when the subclass says the inner view is at its edge; onTouchEvent then scrolls
 * by the damped drag and moves the state from PULL_TO_REFRESH to RELEASE_TO_REFRESH. On release
 * past the header or footer height the state becomes REFRESHING and the listener is called after
 * the snap duration; the caller ends it with onPullDownRefreshComplete or onPullUpRefreshComplete.
 */
package com.obveria.pullrefresh.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.obveria.pullrefresh.ui.ILoadingLayout.State;

/**
 * Part of the bundled pull-to-refresh copy: a vertical layout that holds a header, the
 * refreshable view and a footer. Pulling down past the header height and letting go starts a
 * refresh; pulling up at the end does the same for loading more. The header and footer are kept
 * out of sight with negative padding and shown by scrolling this layout.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /**
     * Receives the start of a refresh or load; the layout stays in REFRESHING until the matching
     * complete method is called.
     */
    public interface OnRefreshListener<V extends View> {
        void onPullDownToRefresh(final PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(final PullToRefreshBase<V> refreshView);
    }

    /**
     * Length of each snap animation in ms, and also the delay before the listener is called.
     */
    private static final int SCROLL_DURATION = 150;
    /**
     * Finger movement is divided by this, e.g. a 100px drag moves the content 40px.
     */
    private static final float OFFSET_RADIO = 2.5f;

    /**
     * Y of the previous event used for deltas; set on each ACTION_DOWN.
     */
    private float mLastMotionY = -1;
    private OnRefreshListener<T> mRefreshListener;
    private LoadingLayout mHeaderLayout;
    private LoadingLayout mFooterLayout;
    private int mHeaderHeight;
    private int mFooterHeight;
    private boolean mPullRefreshEnabled = true;
    private boolean mPullLoadEnabled = false;
    private boolean mScrollLoadEnabled = false;
    /**
     * When false, every touch passes straight to the children and no pull can start.
     */
    private boolean mInterceptEventEnable = true;
    /**
     * True once the current gesture is claimed by this layout; cleared on down, up and cancel.
     */
    private boolean mIsHandledTouchEvent = false;
    private int mTouchSlop;
    /**
     * The layout's own record of the pull-down state; isPullRefreshing reads REFRESHING here, not
     * the header's state.
     */
    private State mPullDownState = State.NONE;
    /**
     * Loading more is also recorded as REFRESHING here, never LOADING.
     */
    private State mPullUpState = State.NONE;
    T mRefreshableView;
    private FrameLayout mRefreshableViewWrapper;
    /**
     * At most one snap animation; smoothScrollTo cancels the running one before starting another.
     */
    private ValueAnimator mScroller;

    public PullToRefreshBase(Context context) {
        super(context);
        init(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(LinearLayout.VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // These factory methods run from the constructor, so overrides run before the subclass's
        // own field initializers and must not depend on them.
        mHeaderLayout = createHeaderLoadingLayout(context, attrs);
        mFooterLayout = createFooterLoadingLayout(context, attrs);
        mRefreshableView = createRefreshableView(context, attrs);
        mRefreshableViewWrapper = new FrameLayout(context);
        mRefreshableViewWrapper.addView(mRefreshableView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Header at index 0; each addView here reaches the overridden addView, which lets the
        // three own views through to the LinearLayout.
        addView(mHeaderLayout, 0, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // 10px placeholder height; onSizeChanged replaces it with this layout's full height.
        addView(mRefreshableViewWrapper, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 10));
        addView(mFooterLayout, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Children declared inside this view in XML go into the refreshable area's wrapper. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Children added after init, such as those declared in XML, go into the wrapper instead of
        // between header and footer.
        if (mRefreshableViewWrapper != null && child != mHeaderLayout && child != mFooterLayout
                && child != mRefreshableViewWrapper) {
            mRefreshableViewWrapper.addView(child, params);
            return;
        }
        super.addView(child, index, params);
    }

    /**
     * The getContentSize values are replaced at once by measuring the whole header and footer,
     * padding included.
     */
    private void refreshLoadingViewsSize() {
        mHeaderHeight = mHeaderLayout != null ? mHeaderLayout.getContentSize() : 0;
        mFooterHeight = mFooterLayout != null ? mFooterLayout.getContentSize() : 0;
        if (mHeaderLayout != null) {
            mHeaderLayout.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            mHeaderHeight = mHeaderLayout.getMeasuredHeight();
        }
        if (mFooterLayout != null) {
            mFooterLayout.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            mFooterHeight = mFooterLayout.getMeasuredHeight();
        }
        // E.g. a 60px header gives top padding -60, placing it just above the visible area;
        // scrolling to -60 shows it fully.
        setPadding(getPaddingLeft(), -mHeaderHeight, getPaddingRight(), -mFooterHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Heights are re-measured on each size change, so label changes that alter the header
        // height take effect here.
        refreshLoadingViewsSize();
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mRefreshableViewWrapper.getLayoutParams();
        // Changed only when different, so the posted requestLayout does not loop through
        // onSizeChanged again.
        if (lp.height != h) {
            lp.height = h;
            final ViewGroup.LayoutParams params = lp;
            // Posted so the new height is applied after the current layout pass, not during it;
            // the wrapper then fills exactly the visible height.
            post(new Runnable() {
                @Override
                public void run() {
                    mRefreshableViewWrapper.setLayoutParams(params);
                    requestLayout();
                }
            });
        }
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /**
     * Asked on each move and on release: true lets a downward drag pull the header instead of the
     * inner view.
     */
    protected abstract boolean isReadyForPullDown();

    /**
     * Same role for the footer and upward drags.
     */
    protected abstract boolean isReadyForPullUp();

    protected LoadingLayout createHeaderLoadingLayout(Context context, AttributeSet attrs) {
        return new LoadingLayout(context);
    }

    protected LoadingLayout createFooterLoadingLayout(Context context, AttributeSet attrs) {
        LoadingLayout footer = new LoadingLayout(context);
        // The footer replaces the pull and release texts; its refreshing text stays the default.
        footer.setPullLabel("上拉加载更多");
        footer.setReleaseLabel("松开后加载");
        return footer;
    }

    public T getRefreshableView() {
        return mRefreshableView;
    }

    public LoadingLayout getHeaderLoadingLayout() {
        return mHeaderLayout;
    }

    public LoadingLayout getFooterLoadingLayout() {
        return mFooterLayout;
    }

    public void setOnRefreshListener(OnRefreshListener<T> refreshListener) {
        mRefreshListener = refreshListener;
    }

    public void setPullRefreshEnabled(boolean pullRefreshEnabled) {
        mPullRefreshEnabled = pullRefreshEnabled;
    }

    public void setPullLoadEnabled(boolean pullLoadEnabled) {
        mPullLoadEnabled = pullLoadEnabled;
    }

    public void setScrollLoadEnabled(boolean scrollLoadEnabled) {
        mScrollLoadEnabled = scrollLoadEnabled;
    }

    /**
     * Also false when a subclass returns no header layout.
     */
    public boolean isPullRefreshEnabled() {
        return mPullRefreshEnabled && mHeaderLayout != null;
    }

    public boolean isPullLoadEnabled() {
        return mPullLoadEnabled && mFooterLayout != null;
    }

    /**
     * Only stored and returned here; subclasses decide what scroll loading does.
     */
    public boolean isScrollLoadEnabled() {
        return mScrollLoadEnabled;
    }

    public boolean isPullRefreshing() {
        return mPullDownState == State.REFRESHING;
    }

    /**
     * Pull-up loading is tracked with REFRESHING as well.
     */
    public boolean isPullLoading() {
        return mPullUpState == State.REFRESHING;
    }

    /**
     * The same label goes to both header and footer.
     */
    public void setLastUpdatedLabel(CharSequence label) {
        if (mHeaderLayout != null) {
            mHeaderLayout.setLastUpdatedLabel(label);
        }
        if (mFooterLayout != null) {
            mFooterLayout.setLastUpdatedLabel(label);
        }
    }

    /**
     * Does nothing unless a refresh is running; otherwise resets the header text and slides it
     * back out of view.
     */
    public void onPullDownRefreshComplete() {
        if (isPullRefreshing()) {
            mPullDownState = State.RESET;
            mHeaderLayout.setState(State.RESET);
            smoothScrollTo(0);
        }
    }

    /**
     * Mirror for the footer after loading more.
     */
    public void onPullUpRefreshComplete() {
        if (isPullLoading()) {
            mPullUpState = State.RESET;
            mFooterLayout.setState(State.RESET);
            smoothScrollTo(0);
        }
    }

    /**
     * Shows the header and calls the listener's pull-down refresh after delayMillis, as if the
     * user had pulled.
     */
    public void doPullRefreshing(final boolean smoothScroll, final long delayMillis) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // Read when the task runs; if that is before the first onSizeChanged the height is
                // 0 and the header stays hidden although the refresh still starts.
                int newScrollValue = -mHeaderHeight;
                int duration = smoothScroll ? SCROLL_DURATION : 0;
                // Started before the scroll, so the listener's delay and the header slide begin
                // together.
                startRefreshing();
                smoothScrollTo(newScrollValue, duration);
            }
        }, delayMillis);
    }

    protected void startRefreshing() {
        // A second start while refreshing returns here, so the listener runs once per refresh.
        if (isPullRefreshing()) {
            return;
        }
        mPullDownState = State.REFRESHING;
        if (mHeaderLayout != null) {
            mHeaderLayout.setState(State.REFRESHING);
        }
        if (mRefreshListener != null) {
            // The listener runs one snap duration later, once the header has slid into place.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRefreshListener.onPullDownToRefresh(PullToRefreshBase.this);
                }
            }, getSmoothScrollDuration());
        }
    }

    protected void startLoading() {
        if (isPullLoading()) {
            return;
        }
        // Setting REFRESHING before posting blocks a second start until onPullUpRefreshComplete.
        mPullUpState = State.REFRESHING;
        if (mFooterLayout != null) {
            mFooterLayout.setState(State.REFRESHING);
        }
        if (mRefreshListener != null) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRefreshListener.onPullUpToRefresh(PullToRefreshBase.this);
                }
            }, getSmoothScrollDuration());
        }
    }

    /** Calls the pull-up listener directly; used by subclasses that load when scrolled to the end. */
    protected void callPullUpListener() {
        // Unlike startLoading, no state changes and no footer update, so isPullLoading stays false
        // and nothing guards against repeated calls.
        if (mRefreshListener != null) {
            mRefreshListener.onPullUpToRefresh(PullToRefreshBase.this);
        }
    }

    /**
     * Overriding changes both the snap animation length and the listener delay.
     */
    protected long getSmoothScrollDuration() {
        return SCROLL_DURATION;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        if (!mInterceptEventEnable) {
            return false;
        }
        // With both directions off, every touch belongs to the children.
        if (!isPullLoadEnabled() && !isPullRefreshEnabled()) {
            return false;
        }
        final int action = event.getAction();
        // Up and cancel end any claim; they are never intercepted themselves.
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            mIsHandledTouchEvent = false;
            return false;
        }
        // Once a gesture is claimed, later moves keep being claimed without re-checking.
        if (action != MotionEvent.ACTION_DOWN && mIsHandledTouchEvent) {
            return true;
        }
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mLastMotionY = event.getY();
                mIsHandledTouchEvent = false;
                break;
            case MotionEvent.ACTION_MOVE:
                final float deltaY = event.getY() - mLastMotionY;
                final float absDiff = Math.abs(deltaY);
                // Moves within the touch slop are ignored unless a refresh or load is running;
                // mLastMotionY is kept, so small moves add up from the down point until they pass
                // the slop.
                if (absDiff > mTouchSlop || isPullRefreshing() || isPullLoading()) {
                    mLastMotionY = event.getY();
                    if (isPullRefreshEnabled() && isReadyForPullDown()) {
                        // Claimed when some header or footer is already showing or the finger
                        // moved down, e.g. at the top, an upward drag with nothing revealed leaves
                        // the scroll to the inner view.
                        mIsHandledTouchEvent = (Math.abs(getScrollYValue()) > 0 || deltaY > 0.5f);
                        if (mIsHandledTouchEvent) {
                            // The claiming move is also handed to the inner view directly.
                            mRefreshableView.onTouchEvent(event);
                        }
                    } else if (isPullLoadEnabled() && isReadyForPullUp()) {
                        // Claimed when something is already revealed or the finger moved up at the
                        // end.
                        mIsHandledTouchEvent = (Math.abs(getScrollYValue()) > 0 || deltaY < -0.5f);
                    }
                }
                break;
            default:
                break;
        }
        return mIsHandledTouchEvent;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        boolean handled = false;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastMotionY = ev.getY();
                mIsHandledTouchEvent = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves down since the previous event.
                final float deltaY = ev.getY() - mLastMotionY;
                mLastMotionY = ev.getY();
                if (isPullRefreshEnabled() && isReadyForPullDown()) {
                    pullHeaderLayout(deltaY / OFFSET_RADIO);
                    handled = true;
                } else if (isPullLoadEnabled() && isReadyForPullUp()) {
                    pullFooterLayout(deltaY / OFFSET_RADIO);
                    handled = true;
                } else {
                    // Neither edge is ready, so the claim is dropped and release does nothing.
                    mIsHandledTouchEvent = false;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Only a gesture this layout claimed triggers the release logic.
                if (mIsHandledTouchEvent) {
                    mIsHandledTouchEvent = false;
                    if (isReadyForPullDown()) {
                        // Releasing after crossing the header height starts the refresh; the reset
                        // below then holds the header open.
                        if (mPullRefreshEnabled && (mPullDownState == State.RELEASE_TO_REFRESH)) {
                            startRefreshing();
                            handled = true;
                        }
                        // Runs after every release at the top: snaps to the header height while
                        // refreshing, else back to 0.
                        resetHeaderLayout();
                    } else if (isReadyForPullUp()) {
                        if (isPullLoadEnabled() && (mPullUpState == State.RELEASE_TO_REFRESH)) {
                            startLoading();
                            handled = true;
                        }
                        resetFooterLayout();
                    }
                }
                break;
            default:
                break;
        }
        return handled;
    }

    private int getScrollYValue() {
        return getScrollY();
    }

    private void pullHeaderLayout(float delta) {
        int oldScrollY = getScrollYValue();
        // Upward pulls never cross 0 into the footer side, e.g. scrollY -10 with delta -15 would
        // reach 5, so it snaps to 0.
        if (delta < 0 && (oldScrollY - delta) >= 0) {
            scrollTo(0, 0);
            return;
        }
        // A 40px damped downward pull moves scrollY from 0 to -40.
        scrollBy(0, -(int) delta);
        int scrollY = Math.abs(getScrollYValue());
        if (isPullRefreshEnabled() && !isPullRefreshing()) {
            // With a 60px header, 61px pulled gives RELEASE_TO_REFRESH and 60px gives
            // PULL_TO_REFRESH; while refreshing the state stays REFRESHING.
            mPullDownState = scrollY > mHeaderHeight ? State.RELEASE_TO_REFRESH : State.PULL_TO_REFRESH;
            mHeaderLayout.setState(mPullDownState);
        }
    }

    private void pullFooterLayout(float delta) {
        int oldScrollY = getScrollYValue();
        // Mirror of the header clamp: a downward pull never takes scrollY below 0 into the header
        // side.
        if (delta > 0 && (oldScrollY - delta) <= 0) {
            scrollTo(0, 0);
            return;
        }
        scrollBy(0, -(int) delta);
        int scrollY = Math.abs(getScrollYValue());
        if (isPullLoadEnabled() && !isPullLoading()) {
            // Threshold is the footer height, same rule as the header.
            mPullUpState = scrollY > mFooterHeight ? State.RELEASE_TO_REFRESH : State.PULL_TO_REFRESH;
            mFooterLayout.setState(mPullUpState);
        }
    }

    protected void resetHeaderLayout() {
        final int scrollY = Math.abs(getScrollYValue());
        final boolean refreshing = isPullRefreshing();
        // A pull during a refresh released at or short of the header height hides the header while
        // the refresh goes on.
        if (refreshing && scrollY <= mHeaderHeight) {
            smoothScrollTo(0);
            return;
        }
        if (refreshing) {
            // Keeps the header fully open while refreshing.
            smoothScrollTo(-mHeaderHeight);
        } else {
            if (mPullDownState != State.REFRESHING) {
                mPullDownState = State.RESET;
                mHeaderLayout.setState(State.RESET);
            }
            // Not refreshing: text back to RESET and the header slides away.
            smoothScrollTo(0);
        }
    }

    protected void resetFooterLayout() {
        int scrollY = Math.abs(getScrollYValue());
        boolean isPullLoading = isPullLoading();
        if (isPullLoading && scrollY <= mFooterHeight) {
            smoothScrollTo(0);
            return;
        }
        if (isPullLoading) {
            // Positive target: the footer stays fully open below the content while loading.
            smoothScrollTo(mFooterHeight);
        } else {
            if (mPullUpState != State.REFRESHING) {
                mPullUpState = State.RESET;
                mFooterLayout.setState(State.RESET);
            }
            smoothScrollTo(0);
        }
    }

    private void smoothScrollTo(int newScrollValue) {
        smoothScrollTo(newScrollValue, getSmoothScrollDuration());
    }

    private void smoothScrollTo(int newScrollValue, long duration) {
        if (mScroller != null) {
            // Cancelled first so two animators never fight over scrollTo; this happens even when
            // the target turns out to be the current position.
            mScroller.cancel();
        }
        int oldScrollValue = getScrollYValue();
        if (oldScrollValue == newScrollValue) {
            return;
        }
        // Zero duration jumps straight to the target, as doPullRefreshing does without smooth
        // scrolling.
        if (duration <= 0) {
            scrollTo(0, newScrollValue);
            return;
        }
        // Animates from the current position, so a snap started mid-drag continues smoothly from
        // where the content is.
        mScroller = ValueAnimator.ofInt(oldScrollValue, newScrollValue);
        mScroller.setDuration(duration);
        mScroller.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo(0, (Integer) animation.getAnimatedValue());
            }
        });
        mScroller.start();
    }

    /**
     * For subclasses: turning interception off hands every gesture to the children.
     */
    protected void setInterceptTouchEventEnabled(boolean enabled) {
        mInterceptEventEnable = enabled;
    }
}
