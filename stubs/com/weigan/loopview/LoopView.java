// Stand-in for LoopView (weigan, not served by any registry): a View that shows the selected item of a list with its
// neighbours above and below; dragging up or down moves the selection.
package com.weigan.loopview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class LoopView extends View {

    private static final int VISIBLE_ITEMS = 5;

    private final Paint mCenterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mOuterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> mItems = new ArrayList<>();
    private int mSelected;
    private boolean mLoop = true;
    private float mDownY;
    private int mDownSelected;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float textSize = 16 * getResources().getDisplayMetrics().scaledDensity;
        mCenterPaint.setTextSize(textSize);
        mCenterPaint.setTextAlign(Paint.Align.CENTER);
        mCenterPaint.setColor(0xff313131);
        mOuterPaint.setTextSize(textSize);
        mOuterPaint.setTextAlign(Paint.Align.CENTER);
        mOuterPaint.setColor(0xffafafaf);
    }

    public void setItems(List<String> items) {
        mItems = items == null ? new ArrayList<String>() : items;
        if (mSelected >= mItems.size()) {
            mSelected = 0;
        }
        invalidate();
    }

    /** The position to show; unlike setCurrentPosition it may be given before the items. */
    public void setInitPosition(int initPosition) {
        mSelected = Math.max(0, initPosition);
        if (!mItems.isEmpty() && mSelected >= mItems.size()) {
            mSelected = 0;
        }
        invalidate();
    }

    public void setCurrentPosition(int position) {
        if (position >= 0 && position < mItems.size()) {
            mSelected = position;
            invalidate();
        }
    }

    public int getSelectedItem() {
        return mSelected;
    }

    /** The list stops at its ends instead of wrapping round. */
    public void setNotLoop() {
        mLoop = false;
    }

    public void setCenterTextColor(int centerTextColor) {
        mCenterPaint.setColor(centerTextColor);
        invalidate();
    }

    public void setOuterTextColor(int outerTextColor) {
        mOuterPaint.setColor(outerTextColor);
        invalidate();
    }

    private float itemHeight() {
        return getHeight() > 0 ? getHeight() / (float) VISIBLE_ITEMS : mCenterPaint.getTextSize() * 2;
    }

    /** Index of the item at distance offset from the selection, or -1 past an end of a non-looping list. */
    private int indexAt(int offset) {
        int size = mItems.size();
        int i = mSelected + offset;
        if (mLoop) {
            return ((i % size) + size) % size;
        }
        return i >= 0 && i < size ? i : -1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wanted = (int) (mCenterPaint.getTextSize() * 2 * VISIBLE_ITEMS);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    /**
     * Rows are drawn flat and evenly spaced here, while the library's LoopView draws them on a
     * curved drum with divider lines around the centre row.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mItems.isEmpty()) {
            return;
        }
        float itemHeight = itemHeight();
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        int half = VISIBLE_ITEMS / 2;
        for (int offset = -half; offset <= half; offset++) {
            int index = indexAt(offset);
            if (index < 0) {
                continue;
            }
            Paint paint = offset == 0 ? mCenterPaint : mOuterPaint;
            float baseline = centerY + offset * itemHeight - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(mItems.get(index), centerX, baseline, paint);
        }
    }

    /**
     * Dragging here moves the selection in whole item steps as the finger goes, with no fling and
     * no settling animation, unlike the library's LoopView, which flings and scrolls smoothly.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mItems.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                mDownSelected = mSelected;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                int steps = Math.round((mDownY - event.getY()) / itemHeight());
                int target = mDownSelected + steps;
                int size = mItems.size();
                target = mLoop ? ((target % size) + size) % size : Math.max(0, Math.min(size - 1, target));
                if (target != mSelected) {
                    mSelected = target;
                    invalidate();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
