/*
 * Frame layout that draws the pull prompt text at a control point fed by MaterialHeader. The
 * control point's y is compared with posY to choose one of three strings. The paints are set up
 * once in initViews. Every position value here comes from setters, so it stays zero until the
 * header supplies it.
 */
package com.raldavik.shandiangou.lib.pulltorefresh.cube.views.ptr;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

public class PtrClassicFrameLayout extends PtrFrameLayout {

    private Paint paintCurve;  //curve paint
    private Paint paintText;
    private Paint paintRing;//circle paint

    private int startX;
    private int startY;
    private int controlX;
    private int controlY;
    private int endX;
    private int endY;

    private int posY;

    //是否可以放开
    private Boolean canRelease  = false;

    public PtrClassicFrameLayout(Context context) {
        super(context);
        initViews();
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {

        paintCurve = new Paint();
        paintCurve.setColor(Color.DKGRAY);
        paintCurve.setAntiAlias(true);
        paintCurve.setStyle(Paint.Style.STROKE);
        paintCurve.setStrokeWidth(3);


        paintRing = new Paint();
        paintRing.setColor(Color.DKGRAY);
        paintRing.setAntiAlias(true);
        paintRing.setStyle(Paint.Style.STROKE);
        paintRing.setStrokeWidth(6);

        paintText = new Paint();
        paintText.setColor(Color.parseColor("#999999"));
        paintText.setAntiAlias(true);
        paintText.setStyle(Paint.Style.FILL);
        paintText.setStrokeWidth(1);
        paintText.setTextSize(35);


        startX = 0;
        startY = 0;

        endY = 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final int sc = canvas.save();
        final String mText = "下拉刷新";
        final int mTextWidth = (int) paintText.measureText(mText);

        // Once the control point passes posY, canRelease stays true until setCanRelease(false) is
        // called from the header's reset.
        if(getControlY() > posY) {
            canRelease = true;
        }
        if(canRelease) {
            // After the latch, a y below posY/1.2 selects the loading text. Example: with posY
            // 141, the latch sets above 141, and below 117.5 the loading text shows.
            if(getControlY() < posY/1.2f) {
                // All three strings are centred using the width of the pull text and drawn at y
                // divided by 1.2.
                canvas.drawText(" 加载ing",getControlX()-mTextWidth/2 ,getControlY()/1.2f, paintText);
            }else {
                canvas.drawText("释放刷新", getControlX()-mTextWidth/2 ,getControlY()/1.2f, paintText);
            }
        }else {
            canvas.drawText(mText, getControlX()-mTextWidth/2 ,getControlY()/1.2f, paintText);
        }
        // Restores the canvas to the count saved at entry, so any state changed while drawing does
        // not leak into later drawing.
        canvas.restoreToCount(sc);

    }


    public void setPosY(int posY) {
        this.posY = posY;
    }

    public void setEndX(int endX) {
        this.endX = endX;
    }

    public int getControlX() {
        return controlX;
    }

    public void setControlX(int controlX) {
        this.controlX = controlX;
    }

    public int getControlY() {
        return controlY;
    }

    public void setControlY(int controlY) {
        this.controlY = controlY;
    }

    public void setCanRelease(Boolean canRelease) {
        this.canRelease = canRelease;
    }
}
