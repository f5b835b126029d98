/*
 * Draws a pill-shaped bar in onDraw: a red rounded fill clipped to the progress width, a thin red
 * border over it, and the rounded percentage centred in black. setTotalAndCurrentCount stores both
 * counts and requests a redraw. The fraction is clamped to 0..1, and a total of zero or less shows
 * 0%.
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
 * A rounded sales progress bar: the filled part is current out of total, and the percentage is
 * written on the bar.
 */
public class SaleProgressView extends View {

    private int totalCount = 100;
    private int currentCount = 0;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public SaleProgressView(Context context) {
        this(context, null);
    }

    public SaleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int red = Color.parseColor("#F54545");
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(red);
        // The border is one dp wide.
        borderPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        fillPaint.setColor(red);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setTotalAndCurrentCount(int totalCount, int currentCount) {
        this.totalCount = totalCount;
        this.currentCount = currentCount;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insets the rectangle by half the stroke so the centred border is not cut off at the view
        // edges.
        float half = borderPaint.getStrokeWidth() / 2;
        // A radius of half the height gives semicircular ends.
        float radius = getHeight() / 2f;
        rect.set(half, half, getWidth() - half, getHeight() - half);
        // For example, 30 of 120 gives 0.25, shown as 25%. 150 of 100 clamps to 1, and a negative
        // count clamps to 0.
        float scale = totalCount <= 0 ? 0f : Math.max(0f, Math.min(1f, currentCount / (float) totalCount));
        if (scale > 0) {
            canvas.save();
            // Clipping, rather than shortening the rectangle, keeps the rounded left end while the
            // right edge of a partial fill stays straight.
            canvas.clipRect(0, 0, getWidth() * scale, getHeight());
            canvas.drawRoundRect(rect, radius, radius, fillPaint);
            canvas.restore();
        }
        // Drawn after the fill so the border stays visible on top of it.
        canvas.drawRoundRect(rect, radius, radius, borderPaint);
        String text = Math.round(scale * 100) + "%";
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float baseline = getHeight() / 2f - (fm.ascent + fm.descent) / 2;
        canvas.drawText(text, getWidth() / 2f, baseline, textPaint);
    }
}
