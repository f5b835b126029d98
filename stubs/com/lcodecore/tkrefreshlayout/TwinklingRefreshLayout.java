// Stand-in for TwinklingRefreshLayout (lcodecore, not served by any registry): a pull-to-refresh /
// pull-to-load-more container around one content child (a list), with a replaceable header view.
package com.lcodecore.tkrefreshlayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

/**
 * Hosts its first child (the content, usually a list). Pulling down while the content is at its top shows the
 * header and, once pulled past the header height, calls {@link RefreshListenerAdapter#onRefresh}; pulling up while
 * the content is at its end shows a progress bar at the bottom and calls {@link RefreshListenerAdapter#onLoadMore}.
 * The layout stays in that state until {@link #finishRefreshing()} / {@link #finishLoadmore()}.
 */
public class TwinklingRefreshLayout extends RelativeLayout {

    private static final float DRAG_RATE = 0.5f;
    private static final long BACK_DURATION = 250;

    private final int mTouchSlop;
    private final float mHeadHeight;
    private final float mMaxHeadHeight;
    private final float mBottomHeight;

    private FrameLayout mHeadLayout;
    private ProgressBar mBottomProgress;
    private View mChildView;
    private IHeaderView mHeaderView;
    private RefreshListenerAdapter mListener;

    private boolean mEnableRefresh = true;
    private boolean mEnableLoadmore = true;
    private boolean mRefreshing;
    private boolean mLoadingMore;

    private float mTouchY;
    /** Current offset of the content: positive while pulled down, negative while pulled up. */
    private float mOffset;
    private ValueAnimator mAnimator;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The heights are fixed here at 80, 120 and 60 dp, and attrs only goes to super; the
        // library instead reads these sizes and the enable flags from its tr_ XML attributes, such
        // as tr_head_height.
        float density = getResources().getDisplayMetrics().density;
        mHeadHeight = 80 * density;
        mMaxHeadHeight = 120 * density;
        mBottomHeight = 60 * density;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setupViews();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setupViews();
    }

    /** Takes the first child as the content and adds the header holder above and the progress bar below it. */
    private void setupViews() {
        if (mHeadLayout != null) {
            return;
        }
        mChildView = getChildCount() > 0 ? getChildAt(0) : null;

        mHeadLayout = new FrameLayout(getContext());
        addView(mHeadLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        if (mHeaderView != null) {
            mHeadLayout.addView(mHeaderView.getView(),
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        mBottomProgress = new ProgressBar(getContext());
        LayoutParams lp = new LayoutParams((int) (mBottomHeight * 0.6f), (int) (mBottomHeight * 0.6f));
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        lp.bottomMargin = (int) (mBottomHeight * 0.2f);
        mBottomProgress.setVisibility(GONE);
        addView(mBottomProgress, lp);
    }

    public void setHeaderView(IHeaderView headerView) {
        if (headerView == null) {
            return;
        }
        if (mHeadLayout != null) {
            mHeadLayout.removeAllViews();
            mHeadLayout.addView(headerView.getView(),
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mHeaderView = headerView;
    }

    public void setOnRefreshListener(RefreshListenerAdapter refreshListener) {
        mListener = refreshListener;
    }

    public void setEnableRefresh(boolean enableRefresh) {
        mEnableRefresh = enableRefresh;
    }

    public void setEnableLoadmore(boolean enableLoadmore) {
        mEnableLoadmore = enableLoadmore;
    }

    /** Ends the refreshing state and slides the header away. */
    public void finishRefreshing() {
        mRefreshing = false;
        if (mOffset > 0) {
            animateOffsetTo(0);
        }
        if (mHeaderView != null) {
            mHeaderView.reset();
        }
    }

    /** Ends the loading-more state and slides the content back. */
    public void finishLoadmore() {
        mLoadingMore = false;
        if (mBottomProgress != null) {
            mBottomProgress.setVisibility(GONE);
        }
        if (mOffset < 0) {
            animateOffsetTo(0);
        }
    }

    private boolean canChildScrollUp() {
        return mChildView != null && ViewCompat.canScrollVertically(mChildView, -1);
    }

    private boolean canChildScrollDown() {
        return mChildView != null && ViewCompat.canScrollVertically(mChildView, 1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mRefreshing || mLoadingMore || mChildView == null) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mTouchY;
                if (dy > mTouchSlop && mEnableRefresh && !canChildScrollUp()) {
                    mTouchY += mTouchSlop;
                    return true;
                }
                if (dy < -mTouchSlop && mEnableLoadmore && !canChildScrollDown()) {
                    mTouchY -= mTouchSlop;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mRefreshing || mLoadingMore || mChildView == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = (ev.getY() - mTouchY) * DRAG_RATE;
                if (dy > 0 && mEnableRefresh) {
                    setOffset(Math.min(dy, mMaxHeadHeight));
                    if (mHeaderView != null) {
                        mHeaderView.onPullingDown(mOffset / mHeadHeight, mMaxHeadHeight, mHeadHeight);
                    }
                } else if (dy < 0 && mEnableLoadmore) {
                    setOffset(Math.max(dy, -mBottomHeight * 1.5f));
                } else {
                    setOffset(0);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                onRelease();
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void onRelease() {
        if (mOffset >= mHeadHeight) {
            mRefreshing = true;
            animateOffsetTo(mHeadHeight);
            if (mHeaderView != null) {
                mHeaderView.startAnim(mMaxHeadHeight, mHeadHeight);
            }
            if (mListener != null) {
                mListener.onRefresh(this);
            }
        } else if (mOffset <= -mBottomHeight) {
            mLoadingMore = true;
            animateOffsetTo(-mBottomHeight);
            mBottomProgress.setVisibility(VISIBLE);
            mBottomProgress.bringToFront();
            if (mListener != null) {
                mListener.onLoadMore(this);
            }
        } else {
            animateOffsetTo(0);
            if (mHeaderView != null) {
                mHeaderView.reset();
            }
        }
    }

    private void animateOffsetTo(float target) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(mOffset, target);
        mAnimator.setDuration(BACK_DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Float) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }

    /** Moves the content by offset and sizes the header holder to the uncovered space above it. */
    private void setOffset(float offset) {
        mOffset = offset;
        if (mChildView != null) {
            mChildView.setTranslationY(offset);
        }
        if (mHeadLayout != null) {
            ViewGroup.LayoutParams lp = mHeadLayout.getLayoutParams();
            lp.height = (int) Math.max(offset, 0);
            mHeadLayout.setLayoutParams(lp);
        }
    }
}
