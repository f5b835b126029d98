/*
 * Thin page-load progress bar that animates a filled rectangle from its current right edge toward
 * the share of the width given to setProgress. Each animation frame writes left and redraws. When
 * the animation reaches the full measured width after a progress of 100 or more, the bar hides
 * itself and resets progress to 0; otherwise it makes itself visible.
 */
package com.quavitia.frame.dept.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.res.ResourcesCompat;
import android.util.AttributeSet;
import android.view.View;

import com.quavitia.frame.dept.R;

/**
 * 类说明: 自定义的webview进度条
 * @p package com.quavitia.frame.dept.widget
 */
public class CustomWebProgressBar extends View {

    /**
     * Bar height in pixels. It is the drawn rectangle's height and the exact view height whenever
     * the parent does not give one.
     */
    private static final int DEFAULT_HEIGHT = 10;

    private Paint paint;
    /**
     * Measured width in pixels, set in onMeasure, so progress set before the first measure
     * animates toward 0.
     */
    private float width;

    /**
     * left is the current right edge of the drawn bar in pixels; progress is the last value given,
     * in percent.
     */
    private float left, progress = 0;
    private boolean isProgressEnd = false;
    private boolean isAnimOver = false;

    private ValueAnimator animator;

    public CustomWebProgressBar(Context context) {
        this(context, null);
    }

    public CustomWebProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomWebProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (paint == null)
            initPaint();
    }

    public void setProgress(float progress) {
        this.progress = progress;
        isProgressEnd = (progress >= 100) && progress != 0;
        if (progress == 0) {
            // Progress 0 snaps the edge back, so the next animation starts from the left.
            left = 0;
        }
        // Example: progress 40 on a 1080 px bar animates left toward 432 px.
        drawAnimation(width * progress / 100);
    }

    public float getProgress() {
        return progress;
    }

    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimaryLight, null));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (paint == null) {
            initPaint();
        }

        canvas.drawRect(0, 0, left, DEFAULT_HEIGHT, paint);
    }

    private void drawAnimation(float endValue) {
        if (animator != null && animator.isRunning()) {
            // A running animator is reused with new start and end values and restarted by start()
            // below.
            animator.setFloatValues(left, endValue);
        } else {
            animator = ValueAnimator.ofFloat(left, endValue);
        }

        // Listeners are cleared first, so repeated calls on a reused animator do not stack them.
        animator.removeAllUpdateListeners();
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator myAnimator) {
                // Completion needs both conditions: the animated edge has reached the full width,
                // and the last progress was 100 or more.
                isAnimOver = (float) myAnimator.getAnimatedValue() >= width && isProgressEnd;
                left = (float) myAnimator.getAnimatedValue();
                invalidate();
                if (isAnimOver) {
                    hide();
                    progress = 0;
                } else {
                    show();
                }
            }
        });
        animator.setDuration(1000);
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        width = MeasureSpec.getSize(widthMeasureSpec);
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpec = mode == MeasureSpec.EXACTLY ? heightMeasureSpec :
                MeasureSpec.makeMeasureSpec(DEFAULT_HEIGHT, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightSpec);
    }

    public void hide() {
        if (getVisibility() != GONE) {
            setVisibility(GONE);
        }
    }

    public void show() {
        if (getVisibility() != VISIBLE) {
            setVisibility(VISIBLE);
        }
    }
}
