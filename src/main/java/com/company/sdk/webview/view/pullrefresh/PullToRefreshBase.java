/*
 * Puts a fixed-height header above a child view supplied by the subclass, and moves it by changing
 * the header's negative top margin. onInterceptTouchEvent decides that a downward drag has begun,
 * and onTouchEvent then follows the finger. On release, the header either snaps back or
 * startRefresh runs. While isRefreshing is set, both touch methods ignore events until
 * onRefreshComplete clears it. Subclasses supply the child and report when it is scrolled to its
 * top.
 */
package com.company.sdk.webview.view.pullrefresh;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A vertical layout with a header above the refreshable view. Pulling the view down while it is
 * at its top reveals the header; releasing past the header's height starts a refresh, which ends
 * with onRefreshComplete.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        DISABLED, PULL_FROM_START
    }

    public enum AnimationStyle {
        ROTATE, FLIP
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    /**
     * The finger must travel 2 pixels per pixel of header movement.
     */
    private static final float FRICTION = 2.0f;

    private final Mode mode;
    private final AnimationStyle animationStyle;
    private final TextView headerView;
    private final int headerHeight;
    private final int touchSlop;
    protected T mRefreshableView;
    private OnRefreshListener<T> onRefreshListener;
    private boolean isBeingDragged = false;
    private boolean isRefreshing = false;
    private float initialY;

    public PullToRefreshBase(Context context, Mode mode, AnimationStyle animationStyle) {
        super(context);
        this.mode = mode;
        this.animationStyle = animationStyle;
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // 60dp in pixels; at density 3.0 this is 180.
        headerHeight = (int) (60 * context.getResources().getDisplayMetrics().density);

        headerView = new TextView(context);
        headerView.setGravity(Gravity.CENTER);
        headerView.setText("下拉刷新");
        LayoutParams headerParams = new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight);
        // A negative margin equal to the header's height keeps it just above the visible area
        // until a pull.
        headerParams.topMargin = -headerHeight;
        addView(headerView, headerParams);

        mRefreshableView = createRefreshableView(context);
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context);

    /**
     * True when the refreshable view shows its top, so a pull down may begin.
     */
    protected abstract boolean isReadyForPullStart();

    public T getRefreshableView() {
        return mRefreshableView;
    }

    public Mode getMode() {
        return mode;
    }

    public AnimationStyle getAnimationStyle() {
        return animationStyle;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
    }

    public boolean isRefreshing() {
        return isRefreshing;
    }

    public void onRefreshComplete() {
        isRefreshing = false;
        setHeaderOffset(0);
        headerView.setText("下拉刷新");
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Mode DISABLED and an ongoing refresh let every event pass to the child.
        if (mode == Mode.DISABLED || isRefreshing) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                initialY = event.getY();
                isBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float diff = event.getY() - initialY;
                // Only a downward move beyond the touch slop, made while the child is at its top,
                // starts a drag; upward moves and moves while the child is scrolled are left to
                // the child.
                if (diff > touchSlop && isReadyForPullStart()) {
                    isBeingDragged = true;
                }
                break;
            default:
                isBeingDragged = false;
                break;
        }
        // Returning true takes the rest of the gesture from the child and routes it to
        // onTouchEvent.
        return isBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mode == Mode.DISABLED || isRefreshing) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                initialY = event.getY();
                // Claims the gesture only when a pull could start, so taps on a scrolled child are
                // not consumed here.
                return isReadyForPullStart();
            case MotionEvent.ACTION_MOVE:
                // isBeingDragged is set only in onInterceptTouchEvent; without it, moves fall
                // through and return false.
                if (isBeingDragged) {
                    // Negative distances clamp to 0. With a 180-pixel header, a 400-pixel pull
                    // gives 200, which is at least the height, so the release text is shown.
                    int offset = (int) Math.max(0, (event.getY() - initialY) / FRICTION);
                    setHeaderOffset(offset);
                    headerView.setText(offset >= headerHeight ? "释放刷新" : "下拉刷新");
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isBeingDragged) {
                    isBeingDragged = false;
                    int offset = (int) Math.max(0, (event.getY() - initialY) / FRICTION);
                    // The threshold is the same as the text switch while moving, so the label
                    // shown when the finger lifts predicts the outcome.
                    if (offset >= headerHeight) {
                        startRefresh();
                    } else {
                        setHeaderOffset(0);
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    private void startRefresh() {
        // Set before the listener runs, so touches are ignored even if the listener completes
        // later.
        isRefreshing = true;
        setHeaderOffset(headerHeight);
        headerView.setText("正在刷新...");
        // Without a listener the refresh ends at once, so the header never stays stuck open.
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        } else {
            onRefreshComplete();
        }
    }

    private void setHeaderOffset(int offset) {
        LayoutParams params = (LayoutParams) headerView.getLayoutParams();
        // The margin runs from -height (hidden) to +height. With a 180-pixel header, offset 0
        // gives -180, 180 gives 0 (fully shown), and 500 is capped at 360, giving 180.
        params.topMargin = Math.min(offset, headerHeight * 2) - headerHeight;
        headerView.setLayoutParams(params);
    }
}
