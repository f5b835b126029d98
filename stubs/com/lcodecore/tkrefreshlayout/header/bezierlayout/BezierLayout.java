// Stand-in for TwinklingRefreshLayout's BezierLayout header (lcodecore, not served by any registry): a plain View
// that draws a wave following the pull and a turning arc while refreshing.
package com.lcodecore.tkrefreshlayout.header.bezierlayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.lcodecore.tkrefreshlayout.IHeaderView;

public class BezierLayout extends View implements IHeaderView {

    private final Paint mWavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final RectF mArcRect = new RectF();

    /** How far the wave bulges, 0..1 of the view height. */
    private float mWaveFraction;
    private boolean mRefreshing;
    private float mArcStart;

    public BezierLayout(Context context) {
        this(context, null);
    }

    public BezierLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xff0d3857);
        mWavePaint.setColor(0xff11bbff);
        mWavePaint.setStyle(Paint.Style.FILL);
        mArcPaint.setColor(0xffffffff);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPullingDown(float fraction, float maxHeadHeight, float headHeight) {
        mWaveFraction = Math.max(0f, Math.min(1f, fraction - 0.5f));
        invalidate();
    }

    @Override
    public void startAnim(float maxHeadHeight, float headHeight) {
        mRefreshing = true;
        mWaveFraction = 0;
        invalidate();
    }

    @Override
    public void reset() {
        mRefreshing = false;
        mWaveFraction = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0) {
            return;
        }
        // Wave: the lower part of the view, its top edge curved down in the middle as the pull grows.
        float waveTop = h * 0.7f;
        mPath.reset();
        mPath.moveTo(0, waveTop);
        mPath.quadTo(w / 2f, waveTop + h * 0.6f * mWaveFraction, w, waveTop);
        mPath.lineTo(w, h);
        mPath.lineTo(0, h);
        mPath.close();
        canvas.drawPath(mPath, mWavePaint);

        if (mRefreshing) {
            float r = Math.min(w, h) * 0.18f;
            mArcRect.set(w / 2f - r, h / 2f - r, w / 2f + r, h / 2f + r);
            canvas.drawArc(mArcRect, mArcStart, 270, false, mArcPaint);
            mArcStart = (mArcStart + 8) % 360;
            postInvalidateOnAnimation();
        }
    }
}
