/*
 * ListView whose onMeasure lets it grow to its full content height, with an optional pixel cap set
 * in dp; its code matches ImageListView.
 */
package com.taldalin.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class MListView extends ListView {
    public static final int DEFUAL_MAX_HEIGHT = -1;
    private int maxHeight = DEFUAL_MAX_HEIGHT;
    private Context context;

    public MListView(Context context) {
        super(context);
        this.context=context;
    }

    public MListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
    }

    public MListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context=context;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is a huge size that still fits a MeasureSpec's size bits; with
        // AT_MOST it lets the list measure every row. When maxHeight is 0 or more, the cap
        // replaces it if smaller.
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
        // Negative input clears the cap; otherwise dp becomes pixels with rounding, e.g. 150 dp at
        // density 1.5 gives 225.5, stored as 225.
        if(maxHeight<0){
            this.maxHeight=DEFUAL_MAX_HEIGHT;
            return;
        }
        float scale = context.getResources().getDisplayMetrics().density;
        this.maxHeight=(int)(maxHeight * scale + 0.5f); // 将dp with转成px
    }

    public void setNoMaxHeight() {
        this.maxHeight = DEFUAL_MAX_HEIGHT;
    }
}
