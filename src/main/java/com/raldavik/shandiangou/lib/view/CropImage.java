/*
 * Shows a bitmap scaled to fit and centered, lays a movable, resizable crop frame over it with a
 * translucent mask outside the frame, and crops a bitmap to that frame. setFaceBitmap stores the
 * bitmap; the first onDraw that has one calls initFaceView, which works out the fit scale and
 * mFaceRect and seeds a square frame through setRectsInfo. onTouchEvent then moves or stretches
 * mFocusRect, and getSelectedRect maps the frame back through mFaceRect and mFaceScale into bitmap
 * pixels. init must run before the frame is drawn or touched, because it creates the focus paints
 * and the rectangle array.
 */
package com.raldavik.shandiangou.lib.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.raldavik.shandiangou.lib.utils.BitmapUtils;

public class CropImage extends  View{
    private Paint paint = new Paint();
    private Paint paintText = new Paint();
    private static final int ColorCircle = 0xFFFFFF00;
    private static final  int ColorRect = 0xFFFF8040;
    /**
     * Half the side of the square touch zone around each handle, passed to hitTest as HALFRADIUS;
     * handle circles are drawn at 3/4 of it, 30 px.
     */
    private static final  int RADIUS = 40;

    private Paint mPaintPicture = new Paint();
    /**
     * ARGB with alpha 0x88 over black: the dimming painted outside the frames.
     */
    private static final int semitrans = 0x88000000;
    /**
     * When false, onDraw draws no frame or mask and onTouchEvent consumes events without acting.
     */
    private boolean mHighlightPictureRect = false;
    private Rect[] mPictureRects = null;
    private int mPictrueNum = 0;
    //定义画笔样式
    private Paint mPaintFocusRect = null;
    private Paint mPaintFocusCircle = null;
    /**
     * Frame in view coordinates. After setRectsInfo it is the same Rect object as
     * mPictureRects[0], so touch edits also move the region clipped out of the mask.
     */
    private Rect mFocusRect = null;
    /**
     * Stretch checks keep the frame width and height at about 80 px or more.
     */
    private static final int MIN_RECT_LENGTH = 80;
    /**
     * mLeftOffset and mImageWidth give the horizontal bounds that moving and stretching respect;
     * both are set in setRectsInfo.
     */
    private int mLeftOffset = 0;
    private int mImageWidth = 0;
    private int mViewWidth = 0;
    private int mViewHeight = 0;
    //标识触摸事件是否有效
    private boolean mbEnableTouch = true;
    /**
     * View pixels per bitmap pixel; getSelectedRect divides by it to map back.
     */
    private float mFaceScale = 1.0f;//图像放大倍数

    private Bitmap mFaceBitmap;
    private float mFaceBitmapWidth;
    private float mFaceBitmapHeight;

    /**
     * Where the bitmap is drawn, in view coordinates; its left and top are the origin of the back
     * mapping.
     */
    private  RectF mFaceRect = new RectF();
    private  RectF mDstRect = new RectF();

    private float mFitInScale = 1.0f;

    public CropImage(Context context) {
        super(context);
    }

    public CropImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CropImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @SuppressWarnings("deprecation")
    @SuppressLint({"InlinedApi", "NewApi"})
    public  void init(){
        // Handle circles start at alpha 0, so they stay invisible until a finger goes down.
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        paint.setColor(Color.rgb(0, 0, 0));
        paintText.setColor(Color.WHITE);
        mPictureRects = new Rect[1];
        for (int i= 0; i<mPictureRects.length; i++) {
            mPictureRects[i] = new Rect();
        }

        mPaintPicture = new Paint();
        mPaintPicture.setColor(semitrans);//背景色

        mPaintFocusRect =  new Paint();
        mPaintFocusRect.setStrokeWidth(4);
        mPaintFocusRect.setStyle(Paint.Style.STROKE);
        mPaintFocusRect.setColor(ColorRect);//框线

        mPaintFocusCircle = new Paint();
        mPaintFocusCircle.setStrokeWidth(6);
        mPaintFocusCircle.setStyle(Paint.Style.STROKE);
        mPaintFocusCircle.setColor(ColorCircle);
        mPaintFocusCircle.setAlpha(0);

        // These read 0 before layout; initFaceView reads the size again at the first draw.
        mViewWidth = getWidth();
        mViewHeight = getHeight();
        mbEnableTouch = true;
    }

    public void setRectColor(int color)
    {
        // Needs init first, which creates mPaintFocusRect.
        mPaintFocusRect.setColor(color);
        invalidate();
    }

    /**
     * The eight frame handles: four corners and four edge midpoints.
     */
    public enum PointHit{
        NONE,
        UPPER_LEFT,    //左上角
        UPPER_CENTER,    //上边中点
        UPPER_RIGHT,     //右上角
        RIGHT_CENTER,
        LOWER_RIGHT,
        LOWER_CENTER,
        LOWER_LEFT,
        LEFT_CENTER,
    }

    /**
     * Tests a square of side 2*HALFRADIUS around each handle in a fixed order, and the first match
     * wins, so where zones overlap on a small frame the earlier handle takes the touch. Example:
     * rc left 100, top 100, right 300, HALFRADIUS 40, touch (110, 95) lies within 40 of the
     * top-left corner and gives UPPER_LEFT; the top midpoint zone spans x 160..240, so it does not
     * match.
     */
    private PointHit hitTest(Rect rc, int x, int y, int HALFRADIUS){

       if(x <= rc.left + HALFRADIUS && x >= rc.left - HALFRADIUS
                && y <= rc.top + HALFRADIUS && y >= rc.top - HALFRADIUS)
       {
           return PointHit.UPPER_LEFT;
       }
        else if(x <= (rc.right+rc.left)/2 + HALFRADIUS && x >= (rc.right+rc.left)/2 - HALFRADIUS
                && y <= rc.top+ HALFRADIUS && y >= rc.top - HALFRADIUS) {
            return PointHit.UPPER_CENTER;
        }
        else if(x <= rc.right + HALFRADIUS && x >= rc.right - HALFRADIUS
                    && y <= rc.top + HALFRADIUS && y >= rc.top - HALFRADIUS) {
           return PointHit.UPPER_RIGHT;
        }
        else if(x <= rc.right + HALFRADIUS && x >= rc.right - HALFRADIUS
                 && y <= (rc.bottom+rc.top)/2 + HALFRADIUS && y >= (rc.bottom+rc.top)/2 - HALFRADIUS) {
             return PointHit.RIGHT_CENTER;
        }
        else if(x <= rc.right + HALFRADIUS && x >= rc.right - HALFRADIUS//右下角
                && y <= rc.bottom + HALFRADIUS && y >= rc.bottom - HALFRADIUS) {
             return PointHit.LOWER_RIGHT;
        }
        else if(x <= (rc.right+rc.left)/2 + HALFRADIUS && x >= (rc.right+rc.left)/2 - HALFRADIUS //中下
                && y <= rc.bottom + HALFRADIUS && y >= rc.bottom - HALFRADIUS) {
             return PointHit.LOWER_CENTER;
        }
        else if(x <= rc.left + HALFRADIUS && x >= rc.left - HALFRADIUS         //左下角
                && y <= rc.bottom + HALFRADIUS && y >= rc.bottom - HALFRADIUS) {
            return PointHit.LOWER_LEFT;
        }
        else if(x <= rc.left + HALFRADIUS && x >= rc.left - HALFRADIUS        //左中
                && y <= (rc.bottom+rc.top)/2 + HALFRADIUS && y >= (rc.bottom+rc.top)/2 - HALFRADIUS) {
            return PointHit.LEFT_CENTER;
        }
        else
            return PointHit.NONE;

    }

    /**
     * Gesture mode: set on ACTION_DOWN, cleared on ACTION_UP.
     */
    public enum ActionState{
        NONE,
        MOVE,       //按下位于框内是移动框
        STRETCH     //拉伸框边
    }

    private ActionState mState = ActionState.NONE;
    private PointHit mPointHit= PointHit.NONE;  //当前的触点
    /**
     * Reset after every handled move, so each ACTION_MOVE offset is measured from the last event,
     * not from the first press.
     */
    private Point mPtDown = new Point();  //上一次的触点位置

    /**
     * Maps each frame edge through the inverse of the drawing transform, truncates to int and
     * crops bmp; with no frame it returns null. Example: mFaceRect left 0, top 200, scale 0.5,
     * frame left 100, top 300 gives bitmap (200, 200). The bitmap passed should have the size of
     * the one on screen, or the coordinates will not line up.
     */
    public Bitmap getSelectedRect(Bitmap bmp) {
        Bitmap bmpCrop = null;
        if(mFocusRect == null)
            return null;
        else {
            int left = (int)transCoordViewToOriImageX(mFocusRect.left);
            int top = (int)transCoordViewToOriImageY(mFocusRect.top);
            int right = (int)transCoordViewToOriImageX(mFocusRect.right);
            int bottom = (int)transCoordViewToOriImageY(mFocusRect.bottom);

            Rect rc = new Rect(left,top,right,bottom);
            bmpCrop = BitmapUtils.bitmapCrop(bmp, rc);
        }

        return bmpCrop;
    }

    private float transCoordViewToOriImageX(float viewx)
    {
        float orix = 0;
        // Inverse of left = mFaceRect.left + x * mFaceScale from initFaceView.
        orix = (viewx - mFaceRect.left) / mFaceScale;
        return orix;
    }

    private  float transCoordViewToOriImageY(float viewy)
    {
        float oriy = 0;
        oriy = (viewy- mFaceRect.top) / mFaceScale;
        return oriy;
    }

    //循环计算每个框的大小坐标，并保存到框数组中
    public void setRectsInfo(int num, Rect[] rects) {
        // Float sizes from initFaceView are cast to int; a height of 0 makes the integer division
        // below throw.
        MSize size = new MSize((int)mFaceBitmapWidth,(int)mFaceBitmapHeight);
        mHighlightPictureRect = true;
        mPictrueNum = num;
        if (mPictrueNum <= 0) {

        }
        else {
            int nImageHeight = mViewHeight;
            // Width of the bitmap once scaled so its height fills the view, centered by
            // mLeftOffset. Example: bitmap 1000x2000 in a 1080x1920 view gives 1000*1920/2000 =
            // 960 and offset (1080-960)/2 = 60.
            mImageWidth = (size.width*nImageHeight)/size.height;
            mLeftOffset = (mViewWidth - mImageWidth)/2;
            Rect rcScale = new Rect();
            // Every index below num must exist in both rects and mPictureRects.
            for (int i=0; i<mPictrueNum; i++) {
                rcScale.left = (rects[i].left*mImageWidth)/size.width;
                rcScale.right = (rects[i].right*mImageWidth)/size.width;
                rcScale.top = (rects[i].top*nImageHeight)/size.height;
                rcScale.bottom = (rects[i].bottom*nImageHeight)/size.height;
                // Stores the caller's first Rect object itself, not a copy, so later drags edit
                // that object.
                mPictureRects[i] = rects[0];
            }
            // Focus starts on the first rect, the same object as mPictureRects[0].
            mFocusRect = mPictureRects[0];
        }
        invalidate();
    }

    //返回最优的矩形位置
    public int getClosestRect() {
        int indexReturn = -1;
        int i = 0;
        if (mFocusRect != null && mPictureRects!=null){
            int x1 = (mFocusRect.left+mFocusRect.right)/2;
            int y1 = (mFocusRect.top+mFocusRect.bottom)/2;
            int x2 = 0;
            int y2 = 0;
            int dis = 0;
            for ( i=0; i<mPictureRects.length; i++) {
                x2 = (mPictureRects[i].left + mPictureRects[i].right)/2;
                y2 = (mPictureRects[i].top + mPictureRects[i].bottom)/2;
                int distSquared = (x2-x1)*(x2-x1) + (y2-y1)*(y2-y1);
                if (i == 0) {
                    dis = distSquared;
                    indexReturn = i;
                }
                else {
                    if (distSquared < dis) {
                        dis = distSquared;
                        indexReturn = i;
                    }
                }
            }
        }
        return indexReturn;
    }

    //初始化控件
    public void resetView(){
        // Makes no invalidate call, so the frame and mask disappear at the next redraw.
        mHighlightPictureRect = false;
        mPictrueNum = 0;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Setup is deferred to drawing because the view size is known by then; initFaceView leaves
        // STATE_NONE, so it runs once.
        if (mFaceBitmap != null && !mFaceBitmap.isRecycled()) {
           if( mFaceState == STATE_NONE)
            initFaceView();
        }
        //保存画布状态
        canvas.save();

        if (mFaceState != STATE_NONE && mFaceBitmap != null && !mFaceBitmap.isRecycled()) {
            // A null source rect draws the whole bitmap, scaled into mFaceRect.
            canvas.drawBitmap(mFaceBitmap, null, mFaceRect, null);
        }

        if (mHighlightPictureRect == false )
        {
        }
        else if(mPictrueNum <= 0)
        {
        }
        else{
            // The frame and handles are drawn before the clip, so the clip does not cut them off;
            // the mask then darkens only what lies outside the frames.
            if (mFocusRect != null) {
                //绘制框边框
                canvas.drawRect(mFocusRect.left, mFocusRect.top, mFocusRect.right - 1, mFocusRect.bottom -1, mPaintFocusRect);

                // Circles are centered on the same points hitTest checks, with radius 30; they
                // show only while alpha is 255 during a touch.
                canvas.drawCircle(mFocusRect.left, mFocusRect.top, RADIUS*3/4, mPaintFocusCircle);//左上角
                canvas.drawCircle((mFocusRect.left + mFocusRect.right)/2, mFocusRect.top, RADIUS*3/4, mPaintFocusCircle);//上边中点
                canvas.drawCircle(mFocusRect.right, mFocusRect.top, RADIUS*3/4, mPaintFocusCircle);//右上角
                canvas.drawCircle(mFocusRect.right, (mFocusRect.top + mFocusRect.bottom)/2, RADIUS*3/4, mPaintFocusCircle);//右中
                canvas.drawCircle(mFocusRect.right, mFocusRect.bottom, RADIUS*3/4, mPaintFocusCircle);//右下角
                canvas.drawCircle((mFocusRect.left + mFocusRect.right)/2, mFocusRect.bottom,RADIUS*3/4, mPaintFocusCircle);//中下
                canvas.drawCircle(mFocusRect.left, mFocusRect.bottom,RADIUS*3/4, mPaintFocusCircle);//左下
                canvas.drawCircle(mFocusRect.left, (mFocusRect.top + mFocusRect.bottom)/2, RADIUS*3/4, mPaintFocusCircle);//左中
            }

            //减去框部分//绘制半透明区域
            for (int i=0; i<mPictrueNum; i++) {
                // DIFFERENCE removes each frame from the clip, so the full-view fill below leaves
                // the frames undimmed.
                canvas.clipRect(mPictureRects[i].left, mPictureRects[i].top, mPictureRects[i].right, mPictureRects[i].bottom, Region.Op.DIFFERENCE);
            }
            canvas.drawRect(0, 0, mViewWidth, mViewHeight, mPaintPicture);
        }
        canvas.restore();
    }

    /**
     * Of these states, only STATE_NONE (the start value) and STATE_INIT are ever assigned here.
     */
    private static final int STATE_NONE = 0x1000;
    private static final int STATE_INIT = 0x1001;
    private static final int STATE_PAN = 0x1002;
    private static final int STATE_ZOOM = 0x1003;
    private static final int STATE_ADJUST = 0x1004;
    private static final int STATE_ANIMATION = 0x1005;
    private static final int STATE_FLING = 0x1006;
    private int mFaceState = STATE_NONE;
    /**
     * Centers the bitmap at the fit-in scale. Example: bitmap 1000x2000, view 1080x1920: the
     * ratios are 1.08 and 0.96, so the scale is 0.96 and mFaceRect is (60, 0, 1020, 1920).
     */
    private void initFaceView() {

        if(mFaceState == STATE_NONE && mFaceBitmap != null) {
            mFaceBitmapWidth = mFaceBitmap.getWidth();
            mFaceBitmapHeight = mFaceBitmap.getHeight();
            mViewWidth = this.getWidth();
            mViewHeight = this.getHeight();

            mFitInScale = fitView(mFaceBitmap, true);  //适配

            mFaceScale = mFitInScale;
            mFaceRect.left = mViewWidth/2 - (mFaceBitmapWidth / 2) * mFaceScale;
            mFaceRect.top = mViewHeight/2 - (mFaceBitmapHeight / 2) * mFaceScale;
            mFaceRect.right = mFaceRect.left + mFaceBitmapWidth * mFaceScale;
            mFaceRect.bottom = mFaceRect.top + mFaceBitmapHeight * mFaceScale;

            Rect[] rcs = new Rect[1];
            // Seeds a full-width square centered vertically: in a 1080x1920 view, top =
            // (1920-1080)/2 = 420 and bottom = 1500. In a view wider than tall, top comes out
            // negative.
            rcs[0] = new Rect(0, (getHeight() - getWidth()) / 2, getWidth(), getWidth() + (getHeight() - getWidth()) / 2);

            setRectsInfo(1,rcs);

            // Set last, so onDraw never calls this again.
            mFaceState = STATE_INIT;
        }
    }

    /**
     * Fit-in takes the smaller of the two ratios so the whole bitmap is visible; otherwise it
     * takes the larger so the bitmap covers the view.
     */
    private float fitView(final Bitmap bitmap, final boolean isfitin) {
            final float bmpW = bitmap.getWidth();
            final float bmpH = bitmap.getHeight();
            final float viewW = getWidth();
            final float viewH = getHeight();
        float scale;
        if (isfitin) {
            if (viewW / bmpW < viewH / bmpH) {
                scale = viewW / bmpW;
            } else {
                scale = viewH / bmpH;
            }
        } else {
            if (viewW / bmpW > viewH / bmpH) {
                scale = viewW / bmpW;
            } else {
                scale = viewH / bmpH;
            }
        }
        return scale;
    }

    /**
     * A null bitmap is ignored. mFaceState is not reset, so after the first setup a new bitmap is
     * drawn into the old mFaceRect without being fitted again.
     */
    public void setFaceBitmap(final Bitmap bitmap){
        if (bitmap != null) {
              mFaceBitmap = bitmap;
              invalidate();
            }
        }


    /**
     * 重载手势事件
     * @param event
     * @return
     */
    @SuppressLint("ClickableViewAccessibility") 
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //不可用时返回
        if (!mbEnableTouch) {
            // Returning false lets the event go on to parent views.
            return false;
        }
        //不显示时返回
        if (!mHighlightPictureRect || mPictrueNum <= 0) {
            // With no frame shown, the gesture is still consumed.
            return true;
        }
        //处理手势
        switch (event.getAction()) {
            // getAction is compared unmasked, so secondary-pointer actions match no case and are
            // consumed with no effect. On down, handles are checked first, then the inside of the
            // focus frame, then the other rects; a rect hit there becomes the focus.
            case MotionEvent.ACTION_DOWN:
                // Handles become visible for the whole gesture, even if the press misses the
                // frame.
                mPaintFocusCircle.setAlpha(255);//显示控制点
                mPointHit = hitTest(mFocusRect, (int)event.getX(), (int)event.getY(),RADIUS);
                if (mPointHit!= PointHit.NONE) {//拉伸边框
                    mPtDown.x = (int)event.getX();
                    mPtDown.y = (int)event.getY();
                    mState = ActionState.STRETCH;
                    return true;
                }else if (mFocusRect.contains((int)event.getX(), (int)event.getY())) {//移动边框
                    mPtDown.x = (int)event.getX();
                    mPtDown.y = (int)event.getY();
                    mState = ActionState.MOVE;
                    invalidate();
                    return true;
                }
                else {//尝试查看当前点是否在所有边框内
                    for (int i=0; i<mPictrueNum; i++) {
                        if (mPictureRects[i].contains((int)event.getX(), (int)event.getY())) {
                            mState = ActionState.MOVE;
                            mFocusRect = mPictureRects[i];
                            mPtDown.x = (int)event.getX();
                            mPtDown.y = (int)event.getY();
                            invalidate();
                            return true;
                        }
                    }
                }
                // With NONE, later ACTION_MOVE events do nothing.
                mState = ActionState.NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                // The offset is clamped so the frame stays within the image's horizontal bounds
                // and the view height. Example: left 70, mLeftOffset 60, offsetx -25 is clamped to
                // -10.
                if( mState == ActionState.MOVE ) {//框线移动
                    int offsetx = (int)event.getX() - mPtDown.x;
                    int offsety = (int)event.getY() - mPtDown.y;
                    //移动范围控制，不允许超出屏幕
                    if (mFocusRect.left + offsetx < mLeftOffset) {
                        offsetx = mLeftOffset - mFocusRect.left;
                    }
                    else if (mFocusRect.right + offsetx>mLeftOffset+mImageWidth) {
                        offsetx = mLeftOffset + mImageWidth - mFocusRect.right;
                    }
                    if (mFocusRect.top + offsety < 0) {
                        offsety = -mFocusRect.top;
                    }
                    else if (mFocusRect.bottom + offsety > mViewHeight) {
                        offsety = mViewHeight - mFocusRect.bottom;
                    }
                    mFocusRect.left = mFocusRect.left + offsetx;
                    mFocusRect.right = mFocusRect.right + offsetx;
                    mFocusRect.top = mFocusRect.top + offsety;
                    mFocusRect.bottom = mFocusRect.bottom + offsety;
                    // Reset even when clamped, so movement lost against an edge is dropped rather
                    // than replayed when the finger comes back.
                    mPtDown.x = (int)event.getX();
                    mPtDown.y = (int)event.getY();

                    invalidate();
                    return true;
                }
                //拖动边线
                else if (mState == ActionState.STRETCH) {
                   if(mPointHit != PointHit.NONE){
                       int offsetx = (int)event.getX() - mPtDown.x;
                       int offsety = (int)event.getY() - mPtDown.y;
                       // At a corner, only diagonal drags act, and the larger component is copied
                       // to the other so both sides change by the same amount. Example: (12, 5)
                       // becomes (12, 12); a drag with mixed signs is ignored. If any bound fails,
                       // the whole step is rejected, not clamped.
                       if (mPointHit == PointHit.UPPER_LEFT) {   //拖动四个角，同时缩放两边
                           if (offsetx > 0 && offsety > 0 || offsetx < 0 && offsety < 0) {//沿对角线方向的移动
                               if (Math.abs(offsetx) > Math.abs(offsety)) { //选取较大的移动量
                                   offsety = offsetx;
                               }
                               else {
                                   offsetx = offsety;
                               }
                               //最小框限制，上边和左边
                               if (mFocusRect.left + offsetx >= mLeftOffset//不超出左边界
                                       &&  mFocusRect.left + offsetx < mFocusRect.right - MIN_RECT_LENGTH
                                       && mFocusRect.top + offsety >= 0  //不超出上边界
                                       && mFocusRect.top + offsety < mFocusRect.bottom - MIN_RECT_LENGTH)
                               {
                                   mFocusRect.left = mFocusRect.left+offsetx;
                                   mFocusRect.top = mFocusRect.top+offsety;
                               }
                           }
                       }
                       else if(mPointHit == PointHit.UPPER_CENTER) {//中上
                           //最小框限制，上边
                           if (mFocusRect.top + offsety >= 0//不超出上边界
                                   && mFocusRect.top + offsety < mFocusRect.bottom - MIN_RECT_LENGTH) {
                               mFocusRect.top = mFocusRect.top + offsety;
                           }
                       }
                       else if(mPointHit == PointHit.UPPER_RIGHT) {//右上
                           // For this corner, diagonal means opposite signs, so the larger
                           // magnitude is copied with its sign flipped: (10, -4) becomes (10,
                           // -10).
                           if (offsetx > 0 && offsety < 0 || offsetx < 0 && offsety > 0) {//沿对角线方向的移动
                               if (Math.abs(offsetx) > Math.abs(offsety)) { //选取较大的移动量
                                   offsety = -offsetx;
                               }
                               else {
                                   offsetx = -offsety;
                               }
                               //最小框限制，上边和右边
                               if (mFocusRect.right + offsetx >= mFocusRect.left + MIN_RECT_LENGTH
                                       &&  mFocusRect.right + offsetx < mLeftOffset + mImageWidth//不超出右边界
                                       && mFocusRect.top + offsety >= 0  //不超出上边界
                                       && mFocusRect.top + offsety < mFocusRect.bottom - MIN_RECT_LENGTH)
                               {
                                   mFocusRect.right = mFocusRect.right+offsetx;
                                   mFocusRect.top = mFocusRect.top+offsety;
                               }
                           }
                       }
                       else if(mPointHit == PointHit.RIGHT_CENTER) {//右中
                           //最小框限制，右边
                           if (mFocusRect.right + offsetx >= mFocusRect.left + MIN_RECT_LENGTH
                                   &&  mFocusRect.right + offsetx < mLeftOffset + mImageWidth)//不超出右边界
                           {
                               mFocusRect.right = mFocusRect.right + offsetx;
                           }
                       }
                       else if(mPointHit == PointHit.LOWER_RIGHT) {//右下
                           if (offsetx > 0 && offsety > 0 || offsetx < 0 && offsety < 0) {//沿对角线方向的移动
                               if (Math.abs(offsetx) > Math.abs(offsety)) { //选取较大的移动量
                                   offsety = offsetx;
                               }
                               else {
                                   offsetx = offsety;
                               }
                               //最小框限制，下边和右边
                               if (mFocusRect.right + offsetx >= mFocusRect.left + MIN_RECT_LENGTH
                                       &&  mFocusRect.right + offsetx < mLeftOffset + mImageWidth//不超出右边界
                                       && mFocusRect.bottom + offsety >= mFocusRect.top + MIN_RECT_LENGTH
                                       && mFocusRect.bottom + offsety < mViewHeight)//不超出下边界
                               {
                                   mFocusRect.right = mFocusRect.right+offsetx;
                                   mFocusRect.bottom = mFocusRect.bottom+offsety;
                               }
                           }
                       }
                       else if(mPointHit == PointHit.LOWER_CENTER) {//中下
                           //最小框限制，下边
                           if (mFocusRect.bottom + offsety >= mFocusRect.top + MIN_RECT_LENGTH
                                   &&  mFocusRect.bottom + offsety < mViewHeight)//不超出下边界
                           {
                               mFocusRect.bottom = mFocusRect.bottom + offsety;
                           }
                       }
                       else if(mPointHit == PointHit.LOWER_LEFT) {   //左下
                           if (offsetx > 0 && offsety < 0 || offsetx < 0 && offsety > 0) {//沿对角线方向的移动
                               if (Math.abs(offsetx) > Math.abs(offsety)) { //选取较大的移动量
                                   offsety = -offsetx;
                               }
                               else {
                                   offsetx = -offsety;
                               }
                               //最小框限制，下边和左边
                               if (mFocusRect.left + offsetx >= mLeftOffset //不超出左边界
                                       &&  mFocusRect.left + offsetx < mFocusRect.right - MIN_RECT_LENGTH
                                       && mFocusRect.bottom + offsety >= mFocusRect.top + MIN_RECT_LENGTH
                                       && mFocusRect.bottom + offsety < mViewHeight)//不超出下边界
                               {
                                   mFocusRect.left = mFocusRect.left+offsetx;
                                   mFocusRect.bottom = mFocusRect.bottom+offsety;
                               }
                           }

                       }
                       else if(mPointHit == PointHit.LEFT_CENTER) {//左中
                           //最小框限制，左边
                           if (mFocusRect.left + offsetx >= mLeftOffset      //不超出左边界
                                   &&  mFocusRect.left + offsetx < mFocusRect.right - MIN_RECT_LENGTH)
                           {
                               mFocusRect.left = mFocusRect.left + offsetx;
                           }
                       }
                        // Updated even when a step was rejected, so rejected movement is dropped
                        // instead of building up.
                        mPtDown.x = (int)event.getX();
                        mPtDown.y = (int)event.getY();
                        invalidate();
                        return true;
                   }
                }
                break;
            case MotionEvent.ACTION_UP:
                // Hides the handles and ends the gesture.
                mPaintFocusCircle.setAlpha(0);//隐藏
                mState = ActionState.NONE;
                mPointHit = PointHit.NONE;
                invalidate();
                break;
        }


        return true;
    }


}
