/*
 * Places the header exactly one header height above the content, with both shifted down by the
 * indicator's current offset. Touch moves become offsets for movePos and updatePos, which move
 * both views and drive the status from INIT through PREPARE and LOADING to COMPLETE and back. On
 * release, onRelease has the ScrollChecker animate to the header height or to the start, and each
 * of its steps goes back through movePos. The PtrIndicator is the shared record of position and
 * touch state. Children get a synthetic CANCEL once a pull takes over a gesture, and a synthetic
 * DOWN when the content returns to the start under the finger.
 */
package com.raldavik.shandiangou.lib.pulltorefresh.cube.views.ptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import com.raldavik.shandiangou.lib.pulltorefresh.cube.views.ptr.indicator.PtrIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * Pull-to-refresh container: a header above one content view. Pulling the content down (when the
 * PtrHandler allows it) moves both down; releasing past the refresh offset (header height times
 * the ratio) starts a refresh, and refreshComplete scrolls back. PtrUIHandlers follow every
 * stage. The content is the child given in XML that is not the header.
 */
public class PtrFrameLayout extends ViewGroup {

    /**
     * In a normal cycle the status goes INIT, then PREPARE when the content leaves the start,
     * LOADING when a refresh begins, COMPLETE after refreshComplete, and INIT again at the start
     * position.
     */
    public static final byte PTR_STATUS_INIT = 1;
    public static final byte PTR_STATUS_PREPARE = 2;
    public static final byte PTR_STATUS_LOADING = 3;
    public static final byte PTR_STATUS_COMPLETE = 4;

    private byte mStatus = PTR_STATUS_INIT;
    private View mHeaderView;
    private View mContent;
    private PtrHandler mPtrHandler;
    /**
     * addPtrUIHandler refuses null and duplicates; handlers are notified in the order they were
     * added.
     */
    private final List<PtrUIHandler> mPtrUIHandlers = new ArrayList<PtrUIHandler>();
    private final PtrIndicator mPtrIndicator = new PtrIndicator();
    private final ScrollChecker mScrollChecker;
    private PtrUIHandlerHook mRefreshCompleteHook;

    /**
     * Duration in ms used when releasing without a refresh and when trimming a loading pull back
     * to the header height.
     */
    private int mDurationToClose = 200;
    /**
     * Duration in ms used to scroll to the start after completion, and while loading when the
     * header is not kept.
     */
    private int mDurationToCloseHeader = 1000;
    /**
     * While loading, true holds the content at the header height; false scrolls it back to the
     * start during the refresh.
     */
    private boolean mKeepHeaderWhenRefresh = true;
    private boolean mPullToRefresh = false;
    private boolean mDisableWhenHorizontalMove = false;
    private boolean mPreventForHorizontal = false;
    /**
     * Ensures the children get only one synthetic CANCEL per gesture; ACTION_DOWN clears it.
     */
    private boolean mHasSentCancelEvent = false;
    /**
     * Twice the system touch slop: the sideways travel a move must exceed before it can count as
     * horizontal paging.
     */
    private final int mPagingTouchSlop;
    private float mDownX;
    private float mDownY;
    /**
     * The last move event, whose down time and coordinates are reused for the synthetic CANCEL and
     * DOWN events.
     */
    private MotionEvent mLastMoveEvent;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mScrollChecker = new ScrollChecker();
        mPagingTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop() * 2;
        // A ViewGroup skips its own drawing by default, and this turns that drawing back on.
        setWillNotDraw(false);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Every child other than the header is a candidate, and the last one wins; if no header is
        // set yet, every child counts.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeaderView) {
                mContent = child;
            }
        }
    }

    public void setHeaderView(View header) {
        // Any different header that was already set is removed first.
        if (mHeaderView != null && header != null && mHeaderView != header) {
            removeView(mHeaderView);
        }
        // header must not be null here. A header without params gets full width and wrap-content
        // height.
        ViewGroup.LayoutParams lp = header.getLayoutParams();
        if (lp == null) {
            header.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mHeaderView = header;
        addView(header);
        // If onFinishInflate picked this view as the content, the content is cleared so that one
        // view is not both.
        if (mContent == header) {
            mContent = null;
        }
    }

    public View getHeaderView() {
        return mHeaderView;
    }

    public View getContentView() {
        return mContent;
    }

    public void setPtrHandler(PtrHandler ptrHandler) {
        mPtrHandler = ptrHandler;
    }

    public void addPtrUIHandler(PtrUIHandler handler) {
        if (handler != null && !mPtrUIHandlers.contains(handler)) {
            mPtrUIHandlers.add(handler);
        }
    }

    public void removePtrUIHandler(PtrUIHandler handler) {
        mPtrUIHandlers.remove(handler);
    }

    public void setRefreshCompleteHook(PtrUIHandlerHook hook) {
        mRefreshCompleteHook = hook;
    }

    public void setResistance(float resistance) {
        mPtrIndicator.setResistance(resistance);
    }

    public void setRatioOfHeaderHeightToRefresh(float ratio) {
        mPtrIndicator.setRatioOfHeaderHeightToRefresh(ratio);
    }

    public void setDurationToClose(int duration) {
        mDurationToClose = duration;
    }

    public void setDurationToCloseHeader(int duration) {
        mDurationToCloseHeader = duration;
    }

    public void setKeepHeaderWhenRefresh(boolean keep) {
        mKeepHeaderWhenRefresh = keep;
    }

    /**
     * True: the refresh starts as soon as the offset is reached, without waiting for release.
     */
    public void setPullToRefresh(boolean pullToRefresh) {
        mPullToRefresh = pullToRefresh;
    }

    public void disableWhenHorizontalMove(boolean disable) {
        mDisableWhenHorizontalMove = disable;
    }

    public boolean isRefreshing() {
        return mStatus == PTR_STATUS_LOADING;
    }

    public PtrIndicator getPtrIndicator() {
        return mPtrIndicator;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mHeaderView != null) {
            // The header's full height, margins included, becomes the indicator's header height,
            // from which the refresh offset is derived.
            measureChildWithMargins(mHeaderView, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) mHeaderView.getLayoutParams();
            mPtrIndicator.setHeaderHeight(mHeaderView.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        if (mContent != null) {
            MarginLayoutParams lp = (MarginLayoutParams) mContent.getLayoutParams();
            int childWidth = getChildMeasureSpec(widthMeasureSpec,
                    getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin, lp.width);
            int childHeight = getChildMeasureSpec(heightMeasureSpec,
                    getPaddingTop() + getPaddingBottom() + lp.topMargin, lp.height);
            mContent.measure(childWidth, childHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // offset is how far the content has been pulled down, and the header's bottom meets the
        // content's top. Example: with header height 100 and offset 30, the header top is -70 and
        // the content top is 30, before padding and margins.
        int offset = mPtrIndicator.getCurrentPosY();
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        if (mHeaderView != null) {
            MarginLayoutParams lp = (MarginLayoutParams) mHeaderView.getLayoutParams();
            int left = paddingLeft + lp.leftMargin;
            int top = paddingTop + lp.topMargin + offset - mPtrIndicator.getHeaderHeight();
            mHeaderView.layout(left, top, left + mHeaderView.getMeasuredWidth(), top + mHeaderView.getMeasuredHeight());
        }
        if (mContent != null) {
            MarginLayoutParams lp = (MarginLayoutParams) mContent.getLayoutParams();
            int left = paddingLeft + lp.leftMargin;
            int top = paddingTop + lp.topMargin + offset;
            mContent.layout(left, top, left + mContent.getMeasuredWidth(), top + mContent.getMeasuredHeight());
        }
    }

    /**
     * Hands the event straight to ViewGroup dispatch, skipping this class's pull handling; used
     * for normal child touches and for synthetic events.
     */
    private boolean dispatchTouchEventSupper(MotionEvent e) {
        return super.dispatchTouchEvent(e);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // When disabled, or when the header or content is missing, touches go to the children
        // untouched.
        if (!isEnabled() || mContent == null || mHeaderView == null) {
            return dispatchTouchEventSupper(e);
        }
        switch (e.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The touch is marked as ended before onRelease, so the scroll and updatePos treat
                // later moves as not under touch.
                mPtrIndicator.onRelease();
                if (mPtrIndicator.hasLeftStartPosition()) {
                    onRelease();
                    // If the content sits at another position than at press time, or a CANCEL was
                    // already sent, the children get a CANCEL in place of this UP or CANCEL.
                    if (mPtrIndicator.getCurrentPosY() != mPtrIndicator.getPressedPos() || mHasSentCancelEvent) {
                        sendCancelEvent();
                        return true;
                    }
                }
                return dispatchTouchEventSupper(e);

            case MotionEvent.ACTION_DOWN:
                mHasSentCancelEvent = false;
                mDownX = e.getX();
                mDownY = e.getY();
                mPtrIndicator.onPressDown(e.getX(), e.getY());
                // A new press stops any running scroll, so the finger takes over the content where
                // it is.
                mScrollChecker.abortIfWorking();
                mPreventForHorizontal = false;
                dispatchTouchEventSupper(e);
                // true is returned whatever the children reply, so this layout keeps receiving the
                // rest of the gesture.
                return true;

            case MotionEvent.ACTION_MOVE:
                mLastMoveEvent = e;
                mPtrIndicator.onMove(e.getX(), e.getY());
                float offsetX = mPtrIndicator.getOffsetX();
                float offsetY = mPtrIndicator.getOffsetY();

                // The horizontal lock is set only at the start position, after sideways travel
                // exceeds mPagingTouchSlop and also exceeds vertical travel. Once set, it lasts
                // until the next ACTION_DOWN and sends every move to the children.
                if (mDisableWhenHorizontalMove && !mPreventForHorizontal
                        && Math.abs(e.getX() - mDownX) > mPagingTouchSlop
                        && Math.abs(e.getX() - mDownX) > Math.abs(e.getY() - mDownY)
                        && mPtrIndicator.isInStartPosition()) {
                    mPreventForHorizontal = true;
                }
                if (mPreventForHorizontal) {
                    return dispatchTouchEventSupper(e);
                }

                // An offsetY of exactly 0 counts as moving up.
                boolean moveDown = offsetY > 0;
                boolean moveUp = !moveDown;
                boolean canMoveUp = mPtrIndicator.hasLeftStartPosition();

                // A downward move goes to the children when the handler says the content cannot be
                // pulled, for example content not scrolled to its top.
                if (moveDown && mPtrHandler != null && !mPtrHandler.checkCanDoRefresh(this, mContent, mHeaderView)) {
                    return dispatchTouchEventSupper(e);
                }
                // Upward moves pull the content back only while it is below the start; at the
                // start they fall through to the children.
                if ((moveUp && canMoveUp) || moveDown) {
                    movePos(offsetY);
                    return true;
                }
                break;
            default:
                break;
        }
        return dispatchTouchEventSupper(e);
    }

    private void movePos(float deltaY) {
        // An upward step at the start is ignored, and one that would pass the start is clamped.
        // The cast truncates toward zero, so steps under one pixel are dropped. Example: at 20, a
        // deltaY of -35.6 gives -35, then -15, clamped to 0.
        if (deltaY < 0 && mPtrIndicator.isInStartPosition()) {
            return;
        }
        int to = mPtrIndicator.getCurrentPosY() + (int) deltaY;
        if (to < PtrIndicator.POS_START) {
            to = PtrIndicator.POS_START;
        }
        updatePos(to);
    }

    private void updatePos(int to) {
        int change = to - mPtrIndicator.getCurrentPosY();
        if (change == 0) {
            return;
        }
        boolean isUnderTouch = mPtrIndicator.isUnderTouch();
        // The first time the content moves while it is off the start under a finger, children get
        // one CANCEL so they stop tracking the gesture.
        if (isUnderTouch && !mHasSentCancelEvent && mPtrIndicator.hasLeftStartPosition()) {
            mHasSentCancelEvent = true;
            sendCancelEvent();
        }
        mPtrIndicator.setCurrentPos(to);

        // Leaving the start from INIT moves to PREPARE and tells each UI handler to prepare.
        if (mPtrIndicator.getLastPosY() == PtrIndicator.POS_START && to > 0 && mStatus == PTR_STATUS_INIT) {
            mStatus = PTR_STATUS_PREPARE;
            for (PtrUIHandler handler : mPtrUIHandlers) {
                handler.onUIRefreshPrepare(this);
            }
        }
        // On returning to the start, a completed or prepared pull is reset. Under a finger, the
        // children get a synthetic DOWN so they can take the gesture up again.
        if (mPtrIndicator.getLastPosY() > 0 && to == PtrIndicator.POS_START) {
            tryToNotifyReset();
            if (isUnderTouch) {
                sendDownEvent();
            }
        }
        // With pull-to-refresh on, the refresh starts while the finger is still down, as soon as
        // the offset is reached.
        if (mStatus == PTR_STATUS_PREPARE && mPullToRefresh && isUnderTouch
                && mPtrIndicator.isOverOffsetToRefresh()) {
            tryToPerformRefresh();
        }

        // Both views shift by the same delta without a new layout; onLayout derives their places
        // from the same position, so the two agree.
        mHeaderView.offsetTopAndBottom(change);
        mContent.offsetTopAndBottom(change);
        invalidate();
        for (PtrUIHandler handler : mPtrUIHandlers) {
            handler.onUIPositionChange(this, isUnderTouch, mStatus, mPtrIndicator);
        }
    }

    private void onRelease() {
        // A prepared pull past the offset becomes LOADING first, so the status check below sees
        // the new status.
        tryToPerformRefresh();
        if (mStatus == PTR_STATUS_LOADING) {
            if (mKeepHeaderWhenRefresh) {
                // While loading with the header kept, only a pull beyond the header height is
                // brought back to exactly the header height; a shorter one stays where it is.
                if (mPtrIndicator.getCurrentPosY() > mPtrIndicator.getHeaderHeight()) {
                    mScrollChecker.tryToScrollTo(mPtrIndicator.getHeaderHeight(), mDurationToClose);
                }
            } else {
                mScrollChecker.tryToScrollTo(PtrIndicator.POS_START, mDurationToCloseHeader);
            }
        } else if (mStatus == PTR_STATUS_COMPLETE) {
            mScrollChecker.tryToScrollTo(PtrIndicator.POS_START, mDurationToCloseHeader);
        } else {
            mScrollChecker.tryToScrollTo(PtrIndicator.POS_START, mDurationToClose);
        }
    }

    private void tryToPerformRefresh() {
        // Only a prepared pull can start a refresh, so a pull during LOADING or COMPLETE starts
        // none.
        if (mStatus != PTR_STATUS_PREPARE) {
            return;
        }
        if (mPtrIndicator.isOverOffsetToRefresh()) {
            // UI handlers are told before the PtrHandler begins the actual work.
            mStatus = PTR_STATUS_LOADING;
            for (PtrUIHandler handler : mPtrUIHandlers) {
                handler.onUIRefreshBegin(this);
            }
            if (mPtrHandler != null) {
                mPtrHandler.onRefreshBegin(this);
            }
        }
    }

    private void tryToNotifyReset() {
        // Reset happens only from COMPLETE or PREPARE and only at the start, so a LOADING pull
        // that reaches the start stays LOADING.
        if ((mStatus == PTR_STATUS_COMPLETE || mStatus == PTR_STATUS_PREPARE) && mPtrIndicator.isInStartPosition()) {
            for (PtrUIHandler handler : mPtrUIHandlers) {
                handler.onUIReset(this);
            }
            mStatus = PTR_STATUS_INIT;
        }
    }

    /**
     * Ends the refresh: a refresh-complete hook may run first, then the header scrolls back.
     */
    public final void refreshComplete() {
        // With a hook, the completion runs only when the hook calls resume; until then the status
        // is unchanged.
        if (mRefreshCompleteHook != null) {
            mRefreshCompleteHook.takeOver(new Runnable() {
                @Override
                public void run() {
                    notifyUIRefreshComplete();
                }
            });
        } else {
            notifyUIRefreshComplete();
        }
    }

    private void notifyUIRefreshComplete() {
        mStatus = PTR_STATUS_COMPLETE;
        for (PtrUIHandler handler : mPtrUIHandlers) {
            handler.onUIRefreshComplete(this);
        }
        // While a finger is down no scroll starts; the later release scrolls to the start because
        // the status is now COMPLETE.
        if (mPtrIndicator.isUnderTouch()) {
            return;
        }
        if (mPtrIndicator.isInStartPosition()) {
            tryToNotifyReset();
        } else {
            mScrollChecker.tryToScrollTo(PtrIndicator.POS_START, mDurationToCloseHeader);
        }
    }

    private void sendCancelEvent() {
        if (mLastMoveEvent == null) {
            return;
        }
        MotionEvent last = mLastMoveEvent;
        // The CANCEL reuses the last move's down time and position, with its event time set one
        // long-press timeout after that move.
        MotionEvent e = MotionEvent.obtain(last.getDownTime(), last.getEventTime() + ViewConfiguration.getLongPressTimeout(),
                MotionEvent.ACTION_CANCEL, last.getX(), last.getY(), last.getMetaState());
        dispatchTouchEventSupper(e);
        // The obtained event goes back to the pool once it has been dispatched.
        e.recycle();
    }

    private void sendDownEvent() {
        if (mLastMoveEvent == null) {
            return;
        }
        MotionEvent last = mLastMoveEvent;
        MotionEvent e = MotionEvent.obtain(last.getDownTime(), last.getEventTime(), MotionEvent.ACTION_DOWN,
                last.getX(), last.getY(), last.getMetaState());
        dispatchTouchEventSupper(e);
        e.recycle();
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Only this class's LayoutParams are accepted, which keeps the MarginLayoutParams casts in
        // measure and layout valid.
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // Children without params fill the layout in both directions.
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    public static class LayoutParams extends MarginLayoutParams {

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    /**
     * Moves the content to a position with a Scroller, one step per frame.
     */
    private class ScrollChecker implements Runnable {

        private final Scroller mScroller = new Scroller(getContext());
        private int mLastFlingY;
        private boolean mIsRunning = false;

        @Override
        public void run() {
            // The scroll counts as finished when the Scroller has no further offset or reports
            // itself finished.
            boolean finish = !mScroller.computeScrollOffset() || mScroller.isFinished();
            int curY = mScroller.getCurrY();
            // The Scroller runs from 0 to the distance, and each step moves by the change since
            // the last step. Example: moving from 150 to 100 gives a distance of -50, and steps of
            // -20, -18 and -12 add up to -50.
            int deltaY = curY - mLastFlingY;
            if (!finish) {
                mLastFlingY = curY;
                movePos(deltaY);
                // Posts itself again to the view's queue for the next step.
                post(this);
            } else {
                mIsRunning = false;
                mLastFlingY = 0;
                // A finished scroll that ends at the start resets a completed or prepared pull.
                if (mPtrIndicator.isInStartPosition()) {
                    tryToNotifyReset();
                }
            }
        }

        /**
         * Acts only while a scroll is running: it stops the Scroller and drops the pending posted
         * step.
         */
        void abortIfWorking() {
            if (mIsRunning) {
                if (!mScroller.isFinished()) {
                    mScroller.forceFinished(true);
                }
                removeCallbacks(this);
                mIsRunning = false;
                mLastFlingY = 0;
            }
        }

        void tryToScrollTo(int to, int duration) {
            // When the content is already at the target there is nothing to scroll, but reaching
            // the start still gets its reset.
            if (mPtrIndicator.getCurrentPosY() == to) {
                if (to == PtrIndicator.POS_START) {
                    tryToNotifyReset();
                }
                return;
            }
            int distance = to - mPtrIndicator.getCurrentPosY();
            removeCallbacks(this);
            mLastFlingY = 0;
            if (!mScroller.isFinished()) {
                mScroller.forceFinished(true);
            }
            // The scroll runs on relative values from 0 to distance, which run turns into moves;
            // any pending step and unfinished scroll were dropped first.
            mScroller.startScroll(0, 0, 0, distance, duration);
            post(this);
            mIsRunning = true;
        }
    }
}
