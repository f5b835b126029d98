/*
 * Draws a count badge as a filled circle with the number centred in it, and draws nothing when the
 * count is zero. The view's size is fixed at twice mRadius in both directions. setBadgeNum and
 * setRadius change the values that onDraw and onMeasure use.
 */
package com.taldalin.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.fenrilio.asmack.R;

public class BadgeView extends View{
    private Paint paint;
    /**
     * Replaced by 10 dp in pixels in the three-argument constructor, which the other two
     * constructors delegate to.
     */
    private int mRadius = 30;
    private int num = 0;
    private Context context;  
    public BadgeView(Context context, AttributeSet attrs, int defStyle) {  
        super(context,attrs,defStyle);
        // context is stored before initPaint because dp2px reads it to size the text.
        this.context = context;
        initPaint();  
        float density = context.getResources().getDisplayMetrics().density;  
        // Rounds to the nearest pixel, so at density 2 the radius is (int)(20.5) = 20 px.
        mRadius = (int) (10 * density + 0.5f);
    }  
    
    public BadgeView(Context context) {
        this(context, null);  
    }  
   
    public BadgeView(Context context, AttributeSet attrs) {  
        this(context, attrs, 0);  
    }  
   
    /** 
     *  初始化画笔
     */  
    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(dp2px(12));
        paint.setTextAlign(Paint.Align.CENTER);
        
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(paint != null) badgeDraw(canvas);
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's measure specs are ignored, and both sides are forced to exactly 2 × radius,
        // so a 20 px radius gives 40 × 40 px.
        int width = MeasureSpec.makeMeasureSpec(mRadius * 2, MeasureSpec.EXACTLY);
        super.onMeasure(width, width);
    }
    
    private void badgeDraw(Canvas canvas){
        if(num!=0){
            paint.setColor(this.getResources().getColor(R.color.tored));
            canvas.drawCircle(mRadius, mRadius, mRadius, paint);
            paint.setColor(this.getResources().getColor(R.color.white));
            // Align.CENTER centres the text on x = radius. The baseline y = round(√2 × radius)
            // sits below the centre, for example 28 for a radius of 20.
            canvas.drawText(String.valueOf(num), mRadius, Math.round((Math.sqrt(2)*mRadius)), paint);
        }
    }
    
    /** 
     * 设置Badge的数字
     * @param num 
     */  
    public void setBadgeNum(int num) {
        // Negative counts are rejected. invalidate asks for a redraw with the new number.
        if (num < 0) {
            throw new IllegalArgumentException("请传入大于或等于零的数字"); 
        }
        this.num = num;
        invalidate();
        
    }  
    
    /** 
     * 设置Badge的半径,单位dp
     * @param dp
     */  
    public void setRadius(int dp){
        // The size follows the radius, so a new layout (and with it a redraw) is requested.
        mRadius = dp2px(dp);  
        requestLayout();
    }
    
    /** 
     * 获得Badge的半径,单位px值
     * @return 
     */  
    public int getRadius(){
        return mRadius;  
    }
    
    /** 
     * dp转px值
     * @param dp
     * @return 
     */  
    private int dp2px(float dp) {
        float scale = context.getResources().getDisplayMetrics().density;  
        return (int)(dp * scale + 0.5f);
    }
}
