/*
 * Pull-to-refresh header that draws nothing of its own in onDraw. It sends its measured height,
 * its right edge and the pull position to a PtrClassicFrameLayout, which draws the prompt text.
 * While a refresh is prepared and reset, it can slide an optional title bar up and back down. If a
 * refresh is still marked running 5000 ms after it began, it ends that refresh. setPtrFrameLayout
 * must be called after construction and before the view is measured, laid out or given any
 * PtrUIHandler callback, because all of those use mPtrFrameLayout. isOnRefresh is shared between
 * onUIRefreshBegin and the timeout handler, and isReset between the refresh callbacks and onDraw.
 */
package com.raldavik.shandiangou.lib.pulltorefresh.cube.views.ptr;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.raldavik.shandiangou.lib.R;
import com.raldavik.shandiangou.lib.pulltorefresh.cube.views.ptr.indicator.PtrIndicator;

@SuppressLint("InflateParams")
public class MaterialHeader extends View implements PtrUIHandler {
    /**
     * Milliseconds after onUIRefreshBegin at which the handler calls refreshComplete, if the
     * refresh is still marked running.
     */
    private static final int DEFAULT_TIME_OUT = 5000;

    private ImageView animation;
    private  AnimationDrawable animationDrawable;

    private ImageView postAnimation;
    private Drawable postDrawable;

    private PtrClassicFrameLayout mPtrFrameLayout;
    private Handler mHandler;
    private LayoutInflater layoutInflater;

    private Drawable preDrawable;
    private ImageView preAnimation;

    private Activity activity;

    private int endX;

    private View  titleBar;
    /**
     * Set by onUIRefreshBegin and cleared by the timeout handler; the timeout completes the
     * refresh only while this is true.
     */
    private Boolean isOnRefresh = false;
    /**
     * True from onUIReset until the next onUIRefreshBegin; while it is false, onDraw keeps
     * scheduling redraws.
     */
    private Boolean isReset =false;

    /**
     * Becomes true only when setPtrFrameLayout receives a non-null title bar; every title bar
     * slide requires it.
     */
    private Boolean isValid =false;
    /**
     * Title bar visibility recorded at prepare time. It starts as INVISIBLE, so no reset slide
     * happens before a value has been recorded.
     */
    private int  isVisible =View.INVISIBLE;

    public MaterialHeader(Context context, Activity activity) {
        super(context);
        this.activity = activity;
        initView();
    }

    /**
     * mScaleAnimation is set by a field initializer, which runs before any constructor body, so it
     * already exists here even though it is declared further down.
     */
    public void  setPtrFrameLayout(PtrClassicFrameLayout frameLayout ,View titleBar){
        // The frame layout receives this hook. Its run() starts the 800 ms redraw animation, and
        // resume() is called on the hook only when that animation ends.
        final PtrUIHandlerHook mPtrUIHandlerHook = new PtrUIHandlerHook() {
            @Override
            public void run() {
                MaterialHeader.this.startAnimation(mScaleAnimation);
            }
        };
        mScaleAnimation.setDuration(800);

        mScaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mPtrUIHandlerHook.resume();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        mPtrFrameLayout = frameLayout;
        mPtrFrameLayout.setRefreshCompleteHook(mPtrUIHandlerHook);
        if(titleBar != null) {
            this.titleBar = titleBar;
            isValid = true;
            isVisible = titleBar.getVisibility();
        }


    }

    private void initView() {
        // A handler on the main looper makes refreshComplete run on the UI thread. Message 0 is
        // the refresh timeout.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 0:
                        if (isOnRefresh) {
                            mPtrFrameLayout.refreshComplete();
                            isOnRefresh = false;
                        }
                        break;
                }
            }
        };

        // Each image view is inflated without a parent, and only its drawable is used afterwards,
        // for sizing and bounds.
        layoutInflater = LayoutInflater.from(activity);
        animation = (ImageView) layoutInflater.inflate(R.layout.cube_ptr_simple_animation, null);
        animation.setImageResource(R.drawable.refresh);
        animationDrawable = (AnimationDrawable) animation.getDrawable();

        preAnimation =  (ImageView) layoutInflater.inflate(R.layout.cube_ptr_simple_pre, null);
        preAnimation.setImageResource(R.drawable.prerf);
        preDrawable = preAnimation.getDrawable();

        postAnimation =  (ImageView) layoutInflater.inflate(R.layout.cube_ptr_simple_post, null);
        postAnimation.setImageResource(R.drawable.postrf);
        postDrawable = postAnimation.getDrawable();
    }

    //更新view显示
    @Override
    public void invalidateDrawable(Drawable dr) {
        if (dr == animationDrawable ) {
            invalidate();
        } else {
            super.invalidateDrawable(dr);
        }
    }

    //重新测量
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is the animation's intrinsic height plus vertical padding, forced with EXACTLY;
        // width passes through unchanged. Example: intrinsic height 100 and padding 10 + 10 give
        // 120.
        int mHeight = animationDrawable.getIntrinsicHeight()+ getPaddingTop() + getPaddingBottom();
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(mHeight, MeasureSpec.EXACTLY);

        // posY is the release threshold checked in PtrClassicFrameLayout.onDraw. With a height of
        // 120, (int)(141.6) gives 141.
        mPtrFrameLayout.setPosY((int) (mHeight*1.18f));
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    //设置图标的显示区域
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // All three drawables share a square whose side is the animation drawable's intrinsic
        // height.
        int mDrawableSize = animationDrawable.getIntrinsicHeight();

        preDrawable.setBounds(0, 0, mDrawableSize, mDrawableSize);
        animationDrawable.setBounds(0, 0, mDrawableSize, mDrawableSize);
        postDrawable.setBounds(0, 0, mDrawableSize, mDrawableSize);
        // endX is the right edge in parent coordinates. onUIPositionChange halves it for the
        // control point.
        endX = right;
        mPtrFrameLayout.setEndX(endX);
    }

    //绘制内容
    @Override
    protected void onDraw(Canvas canvas) {
         // While not reset, each draw posts another invalidate, so the view redraws every frame
         // from refresh begin until onUIReset.
         if(!isReset) postInvalidate();
    }
    //////////////////////////////刷新////////////////////////////////////

    /**
     * When the content view has reached top and refresh has been completed, view will be reset.
     *
     * @param frame
     */
    @Override
    public void onUIReset(PtrFrameLayout frame) {
        isReset = true;
        // Slides the title bar back down by its height only if it was visible when the refresh was
        // prepared. Clearing the release latch makes the next pull start with the pull prompt
        // again.
        if(isValid && isVisible == View.VISIBLE) slideview(titleBar.getHeight());
        mPtrFrameLayout.setCanRelease(false);
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        if(isValid) {
            // The visibility read here is reused by onUIReset, so the up slide and the down slide
            // happen as a pair.
            isVisible = titleBar.getVisibility();
            if(isVisible == View.VISIBLE) slideview(-titleBar.getHeight());
        }

    }

    /**
     * When refresh begin
     *
     * @param frame
     */
    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        isOnRefresh = true;
        // Any pending timeout is dropped first, so only this one fires 5000 ms later.
        mHandler.removeMessages(0);
        mHandler.sendEmptyMessageDelayed(0, DEFAULT_TIME_OUT);
        // Clearing isReset restarts the continuous redraw loop in onDraw.
        animationDrawable.start();
        isReset =false;
        invalidate();
    }

    /**
     * When refresh complete
     *
     * @param frame
     */
    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
         invalidate();
    }

    private Animation mScaleAnimation = new Animation() {
        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            // Each animation frame invalidates the header, so the 800 ms run is a timed redraw
            // rather than a visible transform.
            MaterialHeader.this.invalidate();
        }
    };

    /**
     * When the content view has been pulled by the user.
     *
     * @param frame
     * @param isUnderTouch
     * @param status
     * @param ptrIndicator
     */
    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {

        // Control point x is half the right edge (endX 1080 gives 540), and y sits 5 pixels above
        // the indicator's current position.
        mPtrFrameLayout.setControlX(endX/2);
        mPtrFrameLayout.setControlY(ptrIndicator.getCurrentPosY()-5);
        mPtrFrameLayout.setEndX(endX);
    }


    /**
     * Plays a 500 ms overshoot translation of the title bar by dis pixels: negative moves it up,
     * positive moves it down.
     */
    private void slideview(final float dis) {
        TranslateAnimation animation = new TranslateAnimation(0,0, 0,dis);
        animation.setInterpolator(new OvershootInterpolator());
        animation.setDuration(500);
        animation.setStartOffset(0);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                //重新设置控件的位置和大小来实现绘制
                int left = titleBar.getLeft();
                int right = titleBar.getRight();
                int height = titleBar.getHeight();
                // For a downward slide, the bar is laid out back at top 0 as soon as the slide
                // starts.
                if(dis > 0) {
                    titleBar.clearAnimation();
                    titleBar.layout(left, 0 , right, height);
                }
            }
            @Override
            public void onAnimationRepeat(Animation animation) {}
            @Override
            public void onAnimationEnd(Animation animation) {
                int left = titleBar.getLeft();
                int top = titleBar.getTop()+(int)(dis);
                int right = titleBar.getRight();
                int height = titleBar.getHeight();
                // A TranslateAnimation moves only the drawing. After an upward slide, the bar is
                // laid out at the new top so it stays in place. Example: a height of 150 and dis
                // of -150 give top -150 and bottom 0.
                if(dis < 0) {
                    titleBar.clearAnimation();
                    titleBar.layout(left, top, right, top+height);
                }
            }
        });
        titleBar.startAnimation(animation);
    }
}
