/*
 * Builds its views in code: a centered row holding a small spinner and a column with the hint and
 * time texts, anchored to the bottom. setState picks the spinner visibility and hint for each
 * state; the label setters store new text and refresh the hint only when the current state is the
 * one showing it. getContentSize reports the row's height even before layout, so PullToRefreshBase
 * can hide the layout with padding of that size.
 */
package com.obveria.pullrefresh.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Part of the bundled pull-to-refresh copy: the header or footer shown while pulling. It shows a
 * spinner while refreshing, the label of the current state and, when set, the last update time.
 */
public class LoadingLayout extends FrameLayout implements ILoadingLayout {

    private final LinearLayout content;
    private final ProgressBar progressBar;
    private final TextView hintView;
    private final TextView timeView;
    /**
     * Starts at NONE so the constructor's setState(RESET) is not skipped by the same-state check.
     */
    private State curState = State.NONE;
    private CharSequence pullLabel = "下拉可以刷新";
    private CharSequence releaseLabel = "松开后刷新";
    private CharSequence refreshingLabel = "正在加载...";
    /**
     * Has no setter; only NO_MORE_DATA shows it.
     */
    private CharSequence noMoreDataLabel = "没有更多数据了";

    public LoadingLayout(Context context) {
        super(context);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setGravity(Gravity.CENTER);
        int pad = dp(10);
        content.setPadding(pad, pad, pad, pad);
        // Small spinner, hidden until REFRESHING or LOADING.
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        progressBar.setVisibility(View.GONE);
        content.addView(progressBar);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setGravity(Gravity.CENTER_HORIZONTAL);
        // Left padding separates the texts from the spinner.
        texts.setPadding(dp(8), 0, 0, 0);
        hintView = new TextView(context);
        hintView.setTextColor(Color.GRAY);
        hintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        timeView = new TextView(context);
        timeView.setTextColor(Color.GRAY);
        timeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        // Stays hidden until setLastUpdatedLabel gets non-empty text.
        timeView.setVisibility(View.GONE);
        texts.addView(hintView);
        texts.addView(timeView);
        content.addView(texts);
        // Bottom gravity keeps the row at the lower edge when the frame is made taller than its
        // content.
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setState(State.RESET);
    }

    private int dp(int v) {
        // Converts dp to pixels and truncates, e.g. 10dp at density 1.5 gives 15px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    /** Shows or hides the whole layout while keeping its place. */
    public void show(boolean show) {
        // INVISIBLE rather than GONE keeps the measured height, so getContentSize and the pull
        // distances stay the same.
        content.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setState(State state) {
        // Repeated calls with the same state during a drag return here without touching the views.
        if (curState == state) {
            return;
        }
        curState = state;
        switch (state) {
            case RESET:
            case PULL_TO_REFRESH:
                progressBar.setVisibility(View.GONE);
                hintView.setText(pullLabel);
                break;
            case RELEASE_TO_REFRESH:
                progressBar.setVisibility(View.GONE);
                hintView.setText(releaseLabel);
                break;
            case REFRESHING:
            case LOADING:
                progressBar.setVisibility(View.VISIBLE);
                hintView.setText(refreshingLabel);
                break;
            case NO_MORE_DATA:
                progressBar.setVisibility(View.GONE);
                hintView.setText(noMoreDataLabel);
                break;
            // NONE lands here and leaves the views as they are.
            default:
                break;
        }
    }

    @Override
    public State getState() {
        return curState;
    }

    @Override
    public int getContentSize() {
        // Height is 0 before the first layout; measuring with UNSPECIFIED then yields the natural
        // height.
        int h = content.getHeight();
        if (h == 0) {
            content.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            h = content.getMeasuredHeight();
        }
        return h;
    }

    /**
     * Pull progress is ignored; only state changes alter what is shown.
     */
    @Override
    public void onPull(float scale) {
    }

    @Override
    public void setLastUpdatedLabel(CharSequence label) {
        timeView.setText(label);
        // Null or empty text collapses the time line, so the row shrinks to the hint alone.
        timeView.setVisibility(label == null || label.length() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setPullLabel(CharSequence pullLabel) {
        this.pullLabel = pullLabel;
        // When another state is showing, the new text appears at the next setState to RESET or
        // PULL_TO_REFRESH.
        if (curState == State.RESET || curState == State.PULL_TO_REFRESH) {
            hintView.setText(pullLabel);
        }
    }

    @Override
    public void setRefreshingLabel(CharSequence refreshingLabel) {
        this.refreshingLabel = refreshingLabel;
        // The same rule holds here for REFRESHING and LOADING.
        if (curState == State.REFRESHING || curState == State.LOADING) {
            hintView.setText(refreshingLabel);
        }
    }

    @Override
    public void setReleaseLabel(CharSequence releaseLabel) {
        this.releaseLabel = releaseLabel;
        if (curState == State.RELEASE_TO_REFRESH) {
            hintView.setText(releaseLabel);
        }
    }
}
