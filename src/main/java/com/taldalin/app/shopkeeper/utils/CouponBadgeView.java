/*
 * Draws a round count badge, a filled circle with the count centered on it, colored tored on white
 * or white on tored depending on status. The view measures itself as an exact square twice the
 * radius across. setBadgeNum hides the badge for counts of zero or less, shows "99+" with a 12dp
 * radius above 99, and uses a 10dp radius otherwise. The setters that change number or status
 * redraw through invalidate.
 */
package com.taldalin.app.shopkeeper.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.fenrilio.asmack.R;

public class CouponBadgeView extends View {

    /**
     * Radius in pixels. The constructor replaces this default with 10dp.
     */
    private int mRadius = 30; //半径.

    private Paint paint;

    private String num = "0"; //badge显示的内容.
    private Context context;

    public boolean status = false;

    public CouponBadgeView(Context context)
    {
        this(context, null);
    }

    public CouponBadgeView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public CouponBadgeView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        // context must be set before initPaint, which converts the 12dp text size through dp2px.
        this.context = context;
        //把数值单位转换为适合各个设备分辨率的dip(根据手机分辨率相应调整)
        initPaint();
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: density 2.75 gives 27.5 +
        // 0.5 = 28 px.
        mRadius = (int)(10 * scale + 0.5f);
    }

    private void initPaint()
    {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(dp2px(12f));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        if (paint == null) {
            return;
        }
        badgeDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both sides are fixed to the diameter whatever the parent offers, so a 30 px radius makes
        // a 60 by 60 view.
        int spec = MeasureSpec.makeMeasureSpec(mRadius * 2, MeasureSpec.EXACTLY);
        super.onMeasure(spec, spec);
    }

    /**
     * 绘制方法
     */
    private void badgeDraw(Canvas canvas)
    {
        if(status){
            paint.setColor(getResources().getColor(R.color.tored));
            canvas.drawCircle(mRadius, mRadius, mRadius, paint);
            paint.setColor(getResources().getColor(R.color.white));
            // The text baseline sits √2 × radius from the top. With radius 30 that is round(42.43)
            // = 42, a little below center, so the glyphs sit around the middle.
            canvas.drawText(num, mRadius, Math.round(Math.sqrt(2) * mRadius), paint);
        }else{
            paint.setColor(getResources().getColor(R.color.white));
            canvas.drawCircle(mRadius, mRadius, mRadius, paint);
            paint.setColor(getResources().getColor(R.color.tored));
            canvas.drawText(num, mRadius, Math.round(Math.sqrt(2) * mRadius), paint);
        }
    }


    /**
     * 对外公共方法
     */
    public void setBadgeNum(int number,boolean select_status)
    {
        // The number goes first, then the status, and setBadgeNum may already have hidden the view
        // for counts of zero or less.
        setBadgeNum(number);
        status = select_status;
        invalidate();
    }

    public void setBadgeNum(int number)
    {
        if(number <= 0){
            setVisibility(INVISIBLE);
        }else{
            setVisibility(VISIBLE);
        }
        // Above 99 the text becomes "99+" and the radius grows to 12dp to fit three characters.
        // Otherwise it is reset to 10dp.
        if(number>99) {
            num = "99+";
            float scale = context.getResources().getDisplayMetrics().density;
            mRadius = (int)(12 * scale + 0.5f);
        }else{
            num = String.valueOf(number);
            float scale = context.getResources().getDisplayMetrics().density;
            mRadius = (int)(10 * scale + 0.5f);
        }
        invalidate();
    }
    public void setSelectStatus(boolean select_status){
        status = select_status;
        invalidate();
    }

    /**
     * 半径大小
     */
    public void setRadius(int ra)
    {
        // Takes dp and stores pixels. A later setBadgeNum call replaces it with 10 or 12dp.
        mRadius = dp2px(ra);
    }

    public int getRadius()
    {
        return mRadius;
    }


    private int dp2px(float dp)
    {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int)(dp * scale + 0.5f);
    }

}
