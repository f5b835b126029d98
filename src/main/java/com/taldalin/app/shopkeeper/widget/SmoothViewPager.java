/*
 * A ViewPager whose page scrolls take a fixed 1000 ms with deceleration, and whose swiping can be
 * turned off. The constructor swaps the support ViewPager's private mScroller for MyScroller by
 * reflection. dispatchTouchEvent compares each move with the previous event. When swiping is on
 * and the step is mostly horizontal, it stops the parent from intercepting. enableSwipe also gates
 * interception and touch handling.
 */
package com.taldalin.app.shopkeeper.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

public class SmoothViewPager extends ViewPager {
    // 用于判断滑动方向的上一次触摸坐标
    private int mDownX;
    private int mDownY;
    /**
     * When false, the pager neither intercepts nor consumes touches, so it cannot be dragged,
     * while children still get events through dispatchTouchEvent.
     */
    private boolean enableSwipe;

public SmoothViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
    setMyScroller();
    enableSwipe = true;
}

// 通过反射替换 ViewPager 的 mScroller，使翻页动画固定时长
private void setMyScroller()
{
    try
    {
        Class<?> viewpager = Class.forName("android.support.v4.view.ViewPager");
        Field scroller = viewpager.getDeclaredField("mScroller");
        scroller.setAccessible(true);
        // Depends on the support library keeping a private field with exactly this name; if the
        // lookup or set fails, the exception is only printed and the default scroller stays.
        scroller.set(this, new MyScroller(getContext()));
    }
    catch (Exception e)
    {
        e.printStackTrace();
    }
}

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 记录按下时候的坐标
                mDownX = (int) ev.getX();
                mDownY = (int) ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:

                // 获取移动时候的坐标
                int moveX = (int) ev.getX();
                int moveY = (int) ev.getY();

                // 获取偏移量
                int disX = moveX - mDownX;
                int disY = moveY - mDownY;

                // Reset to the current point so the next move is measured from here, not from the
                // touch-down: moving from (100,100) to (110,103) gives disX 10 and disY 3, a
                // horizontal step.
                mDownX = moveX;
                mDownY = moveY;
                if (enableSwipe && Math.abs(disX) > Math.abs(disY)) {
                    // 左右方向的滚动，由自己处理
                    // 进行父控件的事件拦截
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (enableSwipe) {
            return super.onInterceptTouchEvent(ev);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (enableSwipe) {
            return super.onTouchEvent(ev);
        }
        return false;
    }

    public void setSwipeEnabled(boolean enabled) {
        enableSwipe = enabled;
    }
    public class MyScroller extends Scroller {

        public MyScroller(Context context) {
            super(context, new DecelerateInterpolator());
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // The requested duration is ignored, so every scroll started here takes 1000 ms
            // regardless of distance.
            super.startScroll(startX, startY, dx, dy, 1000);
        }
    }
}
