/*
 * ListView that measures itself tall enough for all its rows, optionally capped at a maximum
 * height given in dp and stored in pixels.
 */
package com.taldalin.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class ImageListView extends ListView {
    public static final int DEFUAL_MAX_HEIGHT = -1;
    private int maxHeight = DEFUAL_MAX_HEIGHT;
    private Context context;

    public ImageListView(Context context) {
        super(context);
        this.context=context;
    }

    public ImageListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
    }

    public ImageListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context=context;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An AT_MOST spec with a very large size lets ListView measure its full content height
        // rather than the parent's limit; when a cap is set, the smaller spec wins. Both specs
        // share the AT_MOST mode, so comparing the packed ints compares their sizes.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        if (DEFUAL_MAX_HEIGHT < maxHeight) {
            int maxExpandSpec = MeasureSpec.makeMeasureSpec(maxHeight,
                    MeasureSpec.AT_MOST);
            if (expandSpec > maxExpandSpec) {
                expandSpec = maxExpandSpec;
            }
        }
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    /**
     * 如果设置的值<0 则不限制最大高度
     * @param maxHeight
     */
    public void setMaxHeight(int maxHeight) {
        if(maxHeight<0){
            this.maxHeight=DEFUAL_MAX_HEIGHT;
            return;
        }
        // Converts dp to pixels with rounding, e.g. 200 dp at density 2.0 gives 200*2+0.5 = 400.5,
        // stored as 400; getMaxHeight therefore returns pixels.
        float scale = context.getResources().getDisplayMetrics().density;
        this.maxHeight=(int)(maxHeight * scale + 0.5f); // 将dp with转成px
    }

    public void setNoMaxHeight() {
        this.maxHeight = DEFUAL_MAX_HEIGHT;
    }
}
