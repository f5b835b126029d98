/*
 * Slides and fades a view in from, or out toward, one edge while tracking a four-state show/hide
 * cycle. show and hide build two animation sets once, start one on the owner view and set its
 * visibility straight away. This object listens to both sets, so onAnimationEnd moves the
 * in-between state to its settled state and tells the optional listener. While a transition runs,
 * canHandleEvent is false, so show does nothing and hide returns false. The starting state comes
 * from the constructor's visible flag, not from the view's current visibility.
 */
package com.raldavik.shandiangou.lib.view;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

public class BarAnimation implements Animation.AnimationListener {

    /**
     * isShow is true only when the finished animation was a show, that is, when the state settled
     * on shown.
     */
    public interface OnAnimationListener {
        public void onAnimationEnd(boolean isShow);
    }

    /**
     * Edge the view slides from or to; any value other than top, left or right takes the bottom
     * branch in createAnimation.
     */
    public static final int POS_TOP = 0;
    public static final int POS_BOTTOM = 1;
    public static final int POS_LEFT = 2;
    public static final int POS_RIGHT = 3;

    /**
     * Milliseconds, set on both whole sets rather than on each child.
     */
    public static final int ANIMATION_DURATION = 350;

    /**
     * SHOWING and HIDING are in-between states that last until onAnimationEnd; SHOWED and HID are
     * settled states.
     */
    private static final int STATE_SHOWING = 1;
    private static final int STATE_SHOWED = 2;
    private static final int STATE_HIDING = 3;
    private static final int STATE_HID = 4;

    private AnimationSet mInAnimation;
    private AnimationSet mOutAnimation;
    private OnAnimationListener mOnAnimationListener;

    private int mState = STATE_HID;
    private final int mPos;
    private final View mOwner;

    public BarAnimation(View owner, int pos, boolean visible) {
        mPos = pos;
        mOwner = owner;
        if (visible) {
            mState = STATE_SHOWED;
        } else {
            mState = STATE_HID;
        }
    }

    /**
     * Each set is built only on its first call and then reused, because the edge is final.
     * RELATIVE_TO_SELF values are fractions of the view's own size. For example, with the top edge
     * the in-set moves Y from -1, one full height above, to 0.
     */
    private void createAnimation() {
        if (mInAnimation == null) {
            mInAnimation = new FastAnimationSet();
            AnimationSet animationSet = mInAnimation;
            animationSet.setInterpolator(new AccelerateInterpolator());
            animationSet.addAnimation(new AlphaAnimation(0, 1));
            if (mPos == POS_TOP) {
                animationSet.addAnimation(new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 0,
                        Animation.RELATIVE_TO_SELF, 0,
                        Animation.RELATIVE_TO_SELF, -1,
                        Animation.RELATIVE_TO_SELF, 0));
            } else if (mPos == POS_LEFT) {
                animationSet.addAnimation(new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, -1,
                        Animation.RELATIVE_TO_SELF, 0,
                        Animation.RELATIVE_TO_SELF, 0,
                        Animation.RELATIVE_TO_SELF, 0));
            } else if (mPos == POS_RIGHT) {
                animationSet.addAnimation(new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 1,
                        Animation.RELATIVE_TO_SELF, 0,
                        Animation.RELATIVE_TO_SELF, 0,
                        Animation.RELATIVE_TO_SELF, 0));
            } else {
                // Bottom, or any unknown edge: the view starts one full height below its place.
                animationSet.addAnimation(new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 0,
                        Animation.RELATIVE_TO_SELF, 0,
                        Animation.RELATIVE_TO_SELF, 1,
                        Animation.RELATIVE_TO_SELF, 0));
            }
            animationSet.setDuration(ANIMATION_DURATION);
            animationSet.setAnimationListener(this);
        }
        if (mOutAnimation == null) {
            mOutAnimation = new FastAnimationSet();
            AnimationSet animationSet = mOutAnimation;
            animationSet.setInterpolator(new AccelerateInterpolator());
            animationSet.addAnimation(new AlphaAnimation(1, 0));
            if (mPos == POS_TOP) {
                // Mirrors the in-set: the view ends one full height above its place.
                animationSet.addAnimation(new FastTranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 0,
                        Animation.RELATIVE_TO_SELF, 0,
                        Animation.RELATIVE_TO_SELF, 0,
                        Animation.RELATIVE_TO_SELF, -1));
            } else if (mPos == POS_LEFT) {
                animationSet.addAnimation(new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 0,
                        Animation.RELATIVE_TO_SELF, -1,
                        Animation.RELATIVE_TO_SELF, 0,
                        Animation.RELATIVE_TO_SELF, 0));
            } else if (mPos == POS_RIGHT) {
                animationSet.addAnimation(new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 0,
                        Animation.RELATIVE_TO_SELF, 1,
                        Animation.RELATIVE_TO_SELF, 0,
                        Animation.RELATIVE_TO_SELF, 0));
            } else {
                animationSet.addAnimation(new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 0,
                        Animation.RELATIVE_TO_SELF, 0,
                        Animation.RELATIVE_TO_SELF, 0,
                        Animation.RELATIVE_TO_SELF, 1));
            }
            animationSet.setDuration(ANIMATION_DURATION);
            animationSet.setAnimationListener(this);
        }
    }

    public void setOnAnimationListener(OnAnimationListener l) {
        mOnAnimationListener = l;
    }

    /**
     * Returns early while a transition runs or when the view is already shown. clearAnimation
     * drops any animation left on the view before a new one starts.
     */
    public void show(boolean animation) {
        if (!canHandleEvent() || mState == STATE_SHOWED) {
            return;
        }
        createAnimation();
        mOwner.clearAnimation();

        if (animation) {
            mInAnimation.reset();
            mOwner.startAnimation(mInAnimation);
            // The state stays SHOWING until onAnimationEnd, which keeps later show and hide calls
            // out until then.
            mOwner.setVisibility(View.VISIBLE);
            mState = STATE_SHOWING;
        } else {
            mOwner.setVisibility(View.VISIBLE);
            mState = STATE_SHOWED;
        }
    }

    /**
     * Returns false only while a transition is running. It returns true when the view is already
     * hidden or when hiding has begun.
     */
    public boolean hide(boolean animation) {
        if (!canHandleEvent()) {
            return false;
        }
        if (mState == STATE_HID) {
            return true;
        }
        createAnimation();
        mOwner.clearAnimation();

        if (animation) {
            mOutAnimation.reset();
            mOwner.startAnimation(mOutAnimation);
            // Visibility changes at once; the state stays HIDING until onAnimationEnd sets it to
            // HID.
            mOwner.setVisibility(View.INVISIBLE);
            mState = STATE_HIDING;
        } else {
            mOwner.setVisibility(View.INVISIBLE);
            mState = STATE_HID;
        }
        return true;
    }

    public boolean canHandleEvent() {
        return mState != STATE_SHOWING && mState != STATE_HIDING;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        if (animation.equals(mInAnimation)) {
        }
    }

    /**
     * SHOWING becomes SHOWED and a layout pass is requested. Every other state becomes HID.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        if (STATE_SHOWING == mState) {
            mState = STATE_SHOWED;
            mOwner.requestLayout();
        } else {
            mState = STATE_HID;
        }
        if (mOnAnimationListener != null) {
            mOnAnimationListener.onAnimationEnd(mState == STATE_SHOWED);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    /**
     * Reports that it changes only the transformation matrix and never the view's bounds.
     */
    public static class FastTranslateAnimation extends TranslateAnimation {
        public FastTranslateAnimation(int fromXType, float fromXValue,
                int toXType, float toXValue, int fromYType, float fromYValue,
                int toYType, float toYValue) {
            super(fromXType, fromXValue, toXType, toXValue, fromYType,
                    fromYValue, toYType, toYValue);
        }

        @Override
        public boolean willChangeTransformationMatrix() {
            return true;
        }

        @Override
        public boolean willChangeBounds() {
            return false;
        }
    }

    /**
     * false means the children keep their own interpolators rather than sharing the set's. Like
     * FastTranslateAnimation, it reports a matrix-only change.
     */
    public static class FastAnimationSet extends AnimationSet {
        FastAnimationSet() {
            super(false);
        }

        @Override
        public boolean willChangeTransformationMatrix() {
            return true;
        }

        @Override
        public boolean willChangeBounds() {
            return false;
        }
    }
}
