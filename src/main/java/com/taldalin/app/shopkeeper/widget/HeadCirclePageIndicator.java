/*
 * Draws a row or column of dots for a banner ViewPager, with one filled dot marking the current
 * banner. The dot count comes from the size of the banner list, or is fixed at two when the
 * avoid-black flag is set, and pager positions are reduced modulo that count, so a pager with more
 * positions than banners still maps onto the dots. The constructor reads colours, radius,
 * orientation, centring and snap from style attributes, falling back to app resources.
 * setViewPager registers this view as the pager's page-change listener; scroll and selection
 * callbacks then update the current page and offset and request redraws. When the flag is off, the
 * banner list must be set before scrolling, because onPageScrolled reads its size.
 */
package com.taldalin.app.shopkeeper.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.ViewConfiguration;

import com.sylanix.takeout.merchant.R;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;

import static android.widget.LinearLayout.HORIZONTAL;

public class HeadCirclePageIndicator extends CirclePageIndicator {


    /**
     * Stays null until setViewPager; onDraw paints nothing while it is null.
     */
    private ViewPager mViewPager;
    //当前页
    private int mCurrentPage;
    /**
     * Used for the filled dot only in snap mode, and changed only in onPageSelected.
     */
    private int mSnapPage;
    //手指滑动时偏移的百分比
    private float mPageOffset;
    //滑动状态
    private int mScrollState;
    /**
     * Three paints, in order: the fill inside every dot, the dot outline, and the filled current
     * dot.
     */
    private final Paint mPaintPageFill;
    private final Paint mPaintStroke;
    private final Paint mPaintFill;
    private int mOrientation;
    private float mRadius;
    private boolean mCentered;
    private boolean mSnap;
    /**
     * Only the size of this list is ever read.
     */
    private ArrayList mBannerViewList;
    //是否关闭了引导页自动黑屏问题
    private boolean mAvoidBlackPager;
    private Context mContext;


    /**
     * The shorter constructors chain down to the three-argument one, which does all the setup;
     * each also assigns the context.
     */
    public HeadCirclePageIndicator(Context context) {
        this(context, null);
        mContext = context;
    }

    public HeadCirclePageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.vpiCirclePageIndicatorStyle);
        mContext = context;
    }

    public HeadCirclePageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        this.mPaintPageFill = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.mPaintStroke = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.mPaintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Starts at the first dot until a scroll or selection callback changes it.
        this.mCurrentPage = 0;

        // look up the layout defaults
        final Resources res = getResources();
        // App resource values used whenever the style attributes below do not set the matching
        // attribute.
        final int defaultPageColor = res.getColor(R.color.default_circle_indicator_page_color);
        final int defaultFillColor = res.getColor(R.color.default_circle_indicator_fill_color);
        final int defaultOrientation = res.getInteger(R.integer.default_circle_indicator_orientation);
        final int defaultStrokeColor = res.getColor(R.color.default_circle_indicator_stroke_color);
        final float defaultStrokeWidth = res.getDimension(R.dimen.default_circle_indicator_stroke_width);
        final float defaultRadius = res.getDimension(R.dimen.default_circle_indicator_radius);
        final boolean defaultCentered = res.getBoolean(R.bool.default_circle_indicator_centered);
        final boolean defaultSnap = res.getBoolean(R.bool.default_circle_indicator_snap);

        // retrieve style attributes
        final TypedArray a = context.obtainStyledAttributes(attrs, com.viewpagerindicator.R.styleable.CirclePageIndicator, defStyle, 0);
        mCentered = a.getBoolean(com.viewpagerindicator.R.styleable.CirclePageIndicator_centered, defaultCentered);
        mOrientation = a.getInt(com.viewpagerindicator.R.styleable.CirclePageIndicator_android_orientation, defaultOrientation);
        mPaintPageFill.setStyle(Paint.Style.FILL);
        mPaintPageFill.setColor(a.getColor(com.viewpagerindicator.R.styleable.CirclePageIndicator_pageColor, defaultPageColor));
        mPaintStroke.setStyle(Paint.Style.STROKE);
        mPaintStroke.setColor(a.getColor(com.viewpagerindicator.R.styleable.CirclePageIndicator_strokeColor, defaultStrokeColor));
        mPaintStroke.setStrokeWidth(a.getDimension(com.viewpagerindicator.R.styleable.CirclePageIndicator_strokeWidth, defaultStrokeWidth));
        mPaintFill.setStyle(Paint.Style.FILL);
        mPaintFill.setColor(a.getColor(com.viewpagerindicator.R.styleable.CirclePageIndicator_fillColor, defaultFillColor));
        mRadius = a.getDimension(com.viewpagerindicator.R.styleable.CirclePageIndicator_radius, defaultRadius);
        mSnap = a.getBoolean(com.viewpagerindicator.R.styleable.CirclePageIndicator_snap, defaultSnap);

        Drawable background = a.getDrawable(com.viewpagerindicator.R.styleable.CirclePageIndicator_android_background);
        if (background != null) {
            setBackgroundDrawable(background);
        }

        // The TypedArray is recycled only after every attribute, including the background, has
        // been read.
        a.recycle();

        ViewConfiguration.get(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mViewPager == null) {
            return;
        }
        // The count is the list size when a list is set and the flag is off, two when a list is
        // set and the flag is on, and zero with no list, in which case nothing is drawn.
        int count = 0;
        if (mBannerViewList != null && !mAvoidBlackPager) {
            count = mBannerViewList.size();
        } else if (mBannerViewList != null && mAvoidBlackPager) {
            count = 2;
        }

        if (count == 0) {
            return;
        }
        // A page index past the last dot is moved to the last dot and this frame is skipped.
        if (mCurrentPage >= count) {
            setCurrentItem(count - 1);
            return;
        }

        final int longSize;
        final int longPaddingBefore;
        final int longPaddingAfter;
        final int shortPaddingBefore;
        // The long axis is the one the dots line up along; the short axis only offsets them by
        // padding plus one radius.
        if (mOrientation == HORIZONTAL) {
            longSize = getWidth();
            longPaddingBefore = getPaddingLeft();
            longPaddingAfter = getPaddingRight();
            shortPaddingBefore = getPaddingTop();
        } else {
            longSize = getHeight();
            longPaddingBefore = getPaddingTop();
            longPaddingAfter = getPaddingBottom();
            shortPaddingBefore = getPaddingLeft();
        }

        // Despite its name, this is four radii, the centre-to-centre gap between dots; a radius of
        // 3 gives 12.
        final float threeRadius = mRadius * 4;
        final float shortOffset = shortPaddingBefore + mRadius;
        float longOffset = longPaddingBefore + mRadius;
        if (mCentered) {
            // Shifts the first dot so the group sits mid-axis. For example, width 200, padding 10
            // each side, three dots and radius 3 give 13 + 90 − 18 = 85, so the centres fall at
            // 85, 97 and 109.
            longOffset += ((longSize - longPaddingBefore - longPaddingAfter) / 2.0f) - ((count * threeRadius) / 2.0f);
        }

        float dX;
        float dY;

        // The inner fill is reduced by half the stroke so it stays inside the outline; radius 3
        // with stroke 1 gives 2.5.
        float pageFillRadius = mRadius;
        if (mPaintStroke.getStrokeWidth() > 0) {
            pageFillRadius -= mPaintStroke.getStrokeWidth() / 2.0f;
        }

        //绘制空心圆
        for (int iLoop = 0; iLoop < count; iLoop++) {
            // Dot i sits i gaps along the long axis from the first centre.
            float drawLong = longOffset + (iLoop * threeRadius);
            if (mOrientation == HORIZONTAL) {
                dX = drawLong;
                dY = shortOffset;
            } else {
                dX = shortOffset;
                dY = drawLong;
            }
            // Only paint fill if not completely transparent
            if (mPaintPageFill.getAlpha() > 0) {
                canvas.drawCircle(dX, dY, pageFillRadius, mPaintPageFill);
            }

            // Only paint stroke if a stroke width was non-zero
            if (pageFillRadius != mRadius) {
                canvas.drawCircle(dX, dY, mRadius, mPaintStroke);
            }
        }

        //Draw the filled circle according to the current scroll
        float cx = (mSnap ? mSnapPage : mCurrentPage) * threeRadius;
        // Without snap, the filled dot slides with the drag: page 1 with offset 0.5 and radius 3
        // gives 12 + 6 = 18. With snap, it jumps only when a page is selected.
        if (!mSnap) {
            cx += mPageOffset * threeRadius;
        }
        if (mOrientation == HORIZONTAL) {
            dX = longOffset + cx;
            dY = shortOffset;
        } else {
            dX = shortOffset;
            dY = longOffset + cx;
        }
        //在当前位置绘制一个实心圆
        canvas.drawCircle(dX, dY, mRadius, mPaintFill);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // The stored state lets onPageSelected tell whether the pager is still moving.
        mScrollState = state;
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            // Redraws once the pager settles, so the dot ends at its resting place.
            invalidate();
        }
    }

    /**
     * 当前页面以及滑动百分比
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // A position is reduced to a dot index; with three banners, position 7 becomes dot 1. With
        // the flag set, it alternates between 0 and 1.
        int lastPage;
        if (!mAvoidBlackPager) {
            mCurrentPage = position % mBannerViewList.size();
            lastPage = mBannerViewList.size() - 1;
        } else {
            mCurrentPage = position % 2;
            lastPage = 1;
        }

        mPageOffset = positionOffset;
        // No redraw is requested while the current dot is the last one; in that case the dot
        // catches up on the next idle or selection redraw.
        if (mBannerViewList != null
                && mCurrentPage != lastPage) {
            invalidate();
        }
    }

    @Override
    public void onPageSelected(int position) {
        // The position is mapped onto a dot the same way as in onPageScrolled.
        if (mSnap || mScrollState == ViewPager.SCROLL_STATE_IDLE) {
            // Uses the same count rule as onDraw. With a count of zero, the raw position is kept,
            // and onDraw then draws nothing.
            int count = mAvoidBlackPager ? 2 : (mBannerViewList != null ? mBannerViewList.size() : 0);
            int page = count > 0 ? position % count : position;
            mCurrentPage = page;
            mSnapPage = page;
            invalidate();
        }
    }

    public void setAvoidBlackPagerFlag(boolean flag) {
        // Only stored; the new count shows on the next redraw.
        mAvoidBlackPager = flag;
    }

    public void setBannerViewList(ArrayList bannerViewList) {
        this.mBannerViewList = bannerViewList;
        // Only a layout pass is requested; the new size is used by later draws and callbacks.
        requestLayout();
    }


    @Override
    public void setViewPager(ViewPager view) {
        // The pager is stored before the superclass is handed it. This view is then set as the
        // pager's listener, which replaces whatever listener was there before.
        mViewPager = view;
        super.setViewPager(mViewPager);
        mViewPager.setOnPageChangeListener(this);
    }

    @Override
    public void setViewPager(ViewPager view, int initialPosition) {
        // The listener is registered first, so the initial item is applied through the newly
        // attached pager.
        setViewPager(view);
        setCurrentItem(initialPosition);
    }

}
