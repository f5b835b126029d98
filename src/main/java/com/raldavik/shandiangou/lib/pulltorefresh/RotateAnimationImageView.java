/*
 * Rotates the image one full turn about its own middle, repeating without end. A single
 * RotateAnimation is built once in the constructor and shared by setVisibility and the attach
 * callback. It is started whenever the view becomes VISIBLE or is attached while visible, and
 * cleared on any other visibility and on detach.
 */
package com.raldavik.shandiangou.lib.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

/**
 * Progress icon of the pull header: spins about its centre for as long as it is visible.
 */
public class RotateAnimationImageView extends ImageView {

    /**
     * One turn lasts 800 ms, and with the linear interpolator that is a steady 0.45 degrees per
     * millisecond.
     */
    private static final int ROTATION_DURATION = 800;

    private final RotateAnimation mRotateAnimation;

    public RotateAnimationImageView(Context context) {
        this(context, null);
    }

    public RotateAnimationImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A pivot of 0.5 relative to self on both axes keeps the centre of rotation in the middle
        // of the view, whatever its size.
        mRotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        mRotateAnimation.setInterpolator(new LinearInterpolator());
        mRotateAnimation.setDuration(ROTATION_DURATION);
        // With an INFINITE repeat the animation never ends by itself; only clearAnimation stops
        // it.
        mRotateAnimation.setRepeatCount(Animation.INFINITE);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            // Each VISIBLE call restarts the same animation from 0 degrees.
            startAnimation(mRotateAnimation);
        } else {
            clearAnimation();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A view that is already VISIBLE when it is attached gets no setVisibility call, so the
        // spin is started here.
        if (getVisibility() == View.VISIBLE) {
            startAnimation(mRotateAnimation);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The endless animation is cleared before the view leaves its window.
        clearAnimation();
        super.onDetachedFromWindow();
    }
}
