/*
 * Uses a ViewDragHelper to drag either child horizontally. Whichever child moves,
 * onViewPositionChanged shifts the other by the same dx, so the back view stays attached to the
 * front view's right edge. mRange, the back view's measured width, keeps the front view's left
 * between -mRange (open) and 0 (closed). Status is derived from the front view's left after each
 * move and after a non-smooth open or close, and changes go to the SwipeListener. Smooth open and
 * close animate through smoothSlideViewTo and computeScroll, and onLayout places both children
 * from the stored status.
 */
package com.taldalin.app.shopkeeper.widget;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A list row that slides open sideways: the second child (front view) is dragged left to show
 * the first child (back view, e.g. a delete button) lying at its right.
 */
public class SwipeLayout extends FrameLayout implements SwipeLayoutInterface {

    public enum Status {
        Close, Open, Swiping
    }

    public interface SwipeListener {
        void onClose(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onStartClose(SwipeLayout layout);

        void onStartOpen(SwipeLayout layout);
    }

    /**
     * Created in the constructor with sensitivity 1.0; all drags and settle animations go through
     * it.
     */
    private final ViewDragHelper mDragHelper;
    private View mBackView;
    private View mFrontView;
    private int mWidth;
    private int mHeight;
    /**
     * The drag distance in pixels: the back view's measured width, set in onSizeChanged.
     */
    private int mRange;
    private Status mStatus = Status.Close;
    private SwipeListener mSwipeListener;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDragHelper = ViewDragHelper.create(this, 1.0f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                // Either child can start a drag; for example, pulling the exposed back view to the
                // right closes the row.
                return child == mFrontView || child == mBackView;
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                // A non-zero range lets the helper capture horizontal drags that start on
                // clickable children.
                return mRange;
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                if (child == mFrontView) {
                    // Keeps the front view's left in [-mRange, 0]. For example, with width 400 and
                    // range 120, -150 becomes -120 and 10 becomes 0.
                    return Math.max(-mRange, Math.min(0, left));
                }
                // Keeps the back view's left in [mWidth - mRange, mWidth], which is 280..400 for
                // the same numbers: the front range shifted by mWidth.
                return Math.max(mWidth - mRange, Math.min(mWidth, left));
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                if (changedView == mFrontView) {
                    // Offsetting by dx, instead of laying out again, keeps the other view in step
                    // during both drags and settle animations.
                    mBackView.offsetLeftAndRight(dx);
                } else {
                    mFrontView.offsetLeftAndRight(dx);
                }
                // Status is recomputed on every position change, so listeners also fire during
                // settle animations started by open or close.
                dispatchSwipeEvent();
                invalidate();
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                // With no fling, the row opens when dragged past half the range; for example, left
                // -70 with range 120 is past -60. Any leftward fling opens the row and any
                // rightward fling closes it, whatever the position.
                if (xvel == 0 && mFrontView.getLeft() < -mRange * 0.5f) {
                    open();
                } else if (xvel < 0) {
                    open();
                } else {
                    close();
                }
            }
        });
    }

    /**
     * Compares the status before and after recomputing it. It reports onOpen or onClose on
     * reaching an end, and onStartClose or onStartOpen on leaving one. Nothing is reported without
     * a listener or without a change, but mStatus is updated in every case.
     */
    private void dispatchSwipeEvent() {
        Status preStatus = mStatus;
        mStatus = updateStatus();
        if (mSwipeListener == null || preStatus == mStatus) {
            return;
        }
        if (mStatus == Status.Open) {
            mSwipeListener.onOpen(this);
        } else if (mStatus == Status.Close) {
            mSwipeListener.onClose(this);
        } else if (preStatus == Status.Open) {
            mSwipeListener.onStartClose(this);
        } else if (preStatus == Status.Close) {
            mSwipeListener.onStartOpen(this);
        }
    }

    /**
     * Only the exact end positions count as Open or Close; anything between them is Swiping.
     */
    private Status updateStatus() {
        int left = mFrontView.getLeft();
        if (left == 0) {
            return Status.Close;
        } else if (left == -mRange) {
            return Status.Open;
        }
        return Status.Swiping;
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // Keeps stepping the settle animation each frame until the helper reports that it has
        // finished.
        if (mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any exception from the helper is printed, and the event still counts as handled.
        try {
            mDragHelper.processTouchEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returning true keeps the rest of the gesture coming to this view after the down event.
        return true;
    }

    @Override
    public void open() {
        open(true, true);
    }

    /**
     * With isSmooth, the helper animates the move and dispatchSwipeEvent reports along the way.
     * Otherwise the children jump to open at once, and isNotify decides whether listeners hear
     * about it or mStatus is just set.
     */
    public void open(boolean isSmooth, boolean isNotify) {
        int finalLeft = -mRange;
        if (isSmooth) {
            // smoothSlideViewTo returns true while movement remains; the invalidation starts the
            // computeScroll loop.
            if (mDragHelper.smoothSlideViewTo(mFrontView, finalLeft, 0)) {
                ViewCompat.postInvalidateOnAnimation(this);
            }
        } else {
            layoutContent(true);
            if (isNotify) {
                dispatchSwipeEvent();
            } else {
                mStatus = Status.Open;
            }
        }
    }

    @Override
    public void close() {
        close(true, true);
    }

    public void close(boolean isSmooth, boolean isNotify) {
        if (isSmooth) {
            if (mDragHelper.smoothSlideViewTo(mFrontView, 0, 0)) {
                ViewCompat.postInvalidateOnAnimation(this);
            }
        } else {
            layoutContent(false);
            if (isNotify) {
                dispatchSwipeEvent();
            } else {
                mStatus = Status.Close;
            }
        }
    }

    @Override
    public Status getCurrentStatus() {
        return mStatus;
    }

    public void setSwipeListener(SwipeListener swipeListener) {
        mSwipeListener = swipeListener;
    }

    public View getFrontView() {
        return mFrontView;
    }

    public View getBackView() {
        return mBackView;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Re-applies the open or closed placement from mStatus, so a relayout keeps an open row
        // open; a Swiping row is laid out as closed.
        layoutContent(mStatus == Status.Open);
    }

    /**
     * The front view fills the layout, shifted left by mRange when open, and the back view sits
     * directly to its right, mRange wide. For example, open with width 400 and range 120 puts the
     * front at -120..280 and the back at 280..400.
     */
    private void layoutContent(boolean isOpen) {
        // Skips placement until onFinishInflate has found the children.
        if (mFrontView == null) {
            return;
        }
        int frontLeft = isOpen ? -mRange : 0;
        mFrontView.layout(frontLeft, 0, frontLeft + mWidth, mHeight);
        int backLeft = frontLeft + mWidth;
        mBackView.layout(backLeft, 0, backLeft + mRange, mHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // onSizeChanged runs before onLayout when the frame changes size, so mRange is known
        // before layoutContent uses it.
        mWidth = getMeasuredWidth();
        mHeight = getMeasuredHeight();
        mRange = mBackView.getMeasuredWidth();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Needs at least two children in XML order, back first and front second, so the front view
        // is drawn above the back view.
        if (getChildCount() < 2) {
            throw new IllegalStateException("SwipeLayout needs a back view and a front view");
        }
        mBackView = getChildAt(0);
        mFrontView = getChildAt(1);
    }
}
