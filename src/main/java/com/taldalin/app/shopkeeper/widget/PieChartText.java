/*
 * Draws a stroked ring in onDraw, one arc per entry of data, and writes the total in the centre.
 * setDataList stores the counts, colours and total exactly as given. The total is not computed
 * from data, so the arcs close the circle only when the counts sum to it. When the total is zero
 * or less, a light grey full ring is drawn instead.
 */
package com.taldalin.app.shopkeeper.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring chart of counts: each count gets an arc in its colour, sized by its share of the
 * total, and the total is written in the middle.
 */
public class PieChartText extends View {

    private int[] data = new int[0];
    private int[] colors = new int[0];
    private int total;
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public PieChartText(Context context) {
        this(context, null);
    }

    public PieChartText(Context context, AttributeSet attrs) {
        super(context, attrs);
        arcPaint.setStyle(Paint.Style.STROKE);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // 16 sp, converted to pixels using the font scale.
        textPaint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setDataList(int[] data, int[] colors, int total) {
        this.data = data == null ? new int[0] : data;
        // Null arrays become empty; the arrays are otherwise stored by reference.
        this.colors = colors == null ? new int[0] : colors;
        this.total = total;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        // The ring thickness is an eighth of the smaller side.
        float stroke = size / 8;
        arcPaint.setStrokeWidth(stroke);
        // The stroke is centred on the path, so the oval is inset by half the stroke on every
        // side. For example, size 160 gives stroke 20 and a 140-wide oval whose outer edge touches
        // the square.
        float left = (getWidth() - size) / 2 + stroke / 2;
        float top = (getHeight() - size) / 2 + stroke / 2;
        rect.set(left, top, left + size - stroke, top + size - stroke);
        if (total <= 0) {
            arcPaint.setColor(Color.LTGRAY);
            canvas.drawArc(rect, 0, 360, false, arcPaint);
        } else {
            float start = -90;
            for (int i = 0; i < data.length; i++) {
                // For example, data {1, 3} with total 4 gives sweeps of 90 and 270 degrees.
                float sweep = data[i] * 360f / total;
                // Colours repeat when there are fewer colours than counts; with no colours, every
                // arc is grey.
                arcPaint.setColor(colors.length > 0 ? colors[i % colors.length] : Color.GRAY);
                canvas.drawArc(rect, start, sweep, false, arcPaint);
                start += sweep;
            }
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Ascent is negative, so subtracting the mean of ascent and descent puts the glyphs'
        // vertical centre on the view's centre line.
        float baseline = getHeight() / 2f - (fm.ascent + fm.descent) / 2;
        canvas.drawText(String.valueOf(total), getWidth() / 2f, baseline, textPaint);
    }
}
