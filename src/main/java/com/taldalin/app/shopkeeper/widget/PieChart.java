/*
 * Draws the slices of dataList in onDraw inside the largest square that fits within the padding,
 * centred in the view. Each slice sweeps value/total of 360 degrees, clockwise from twelve
 * o'clock. setDataList swaps the list and requests a redraw, and a null list becomes empty.
 */
package com.taldalin.app.shopkeeper.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.taldalin.app.shopkeeper.entity.PieDataEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * A pie chart: each entry gets a slice in its own colour, sized by its share of the sum of all
 * values.
 */
public class PieChart extends View {

    private List<PieDataEntity> dataList = new ArrayList<PieDataEntity>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDataList(List<PieDataEntity> dataList) {
        // The caller's list is stored by reference, so later changes to it show at the next
        // redraw.
        this.dataList = dataList == null ? new ArrayList<PieDataEntity>() : dataList;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float total = 0;
        for (PieDataEntity entity : dataList) {
            total += entity.getValue();
        }
        // An empty list, or values summing to zero or less, draws nothing; this also avoids
        // dividing by zero below.
        if (total <= 0) {
            return;
        }
        // The square's side is the smaller padded dimension. For example, 300×200 with no padding
        // gives 200, and the square is centred by offsetting left by (300-200)/2 = 50.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        rect.set(left, top, left + size, top + size);
        // In Canvas angles, -90 is twelve o'clock; angles grow clockwise from three o'clock.
        float start = -90;
        for (PieDataEntity entity : dataList) {
            // For example, values 1 and 3 give a total of 4 and sweeps of 90 and 270 degrees.
            float sweep = entity.getValue() / total * 360f;
            paint.setColor(entity.getColor());
            canvas.drawArc(rect, start, sweep, true, paint);
            start += sweep;
        }
    }
}
