/*
 * A horizontal LinearLayout that turns an IndicatorAdapter into equal-width tabs, marks the tab at
 * currentItem as selected, and draws the scroll bar's slide view over the tabs. The adapter's
 * observer rebuilds the tabs, reusing existing children as convert views. A tab tap changes the
 * selection and then tells the OnItemSelectedListener, so a binder can move a pager. Pager scroll
 * callbacks store scrollPosition and scrollOffset, and dispatchDraw places the bar from them.
 */
package com.indicator.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.indicator.view.indicator.slidebar.ScrollBar;

/**
 * Stands in for the fixed tab strip of the bundled indicator library copy: the tabs share the
 * width equally, the selected tab is marked selected, and the scroll bar follows the pager.
 */
public class FixedIndicatorView extends LinearLayout implements Indicator {

    private IndicatorAdapter adapter;
    private OnItemSelectChangedListener onItemSelectChangedListener;
    private OnItemSelectedListener onItemSelectedListener;
    private ScrollBar scrollBar;
    private int currentItem = 0;
    /**
     * Stays -1 until the first selection change; after that it holds the index that was selected
     * before the latest change.
     */
    private int preSelectItem = -1;
    /**
     * Page index and fraction (0 to 1) toward the next page, taken from the last scroll callback
     * or reset by setCurrentItem.
     */
    private int scrollPosition = 0;
    private float scrollOffset = 0f;

    public FixedIndicatorView(Context context) {
        super(context);
        init();
    }

    public FixedIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
    }

    @Override
    public void setAdapter(IndicatorAdapter adapter) {
        this.adapter = adapter;
        // Makes notifyDataSetChanged on the adapter rebuild the tabs; a later setAdapter with the
        // same adapter replaces this observer.
        adapter.setObserver(new Runnable() {
            @Override
            public void run() {
                buildTabs();
            }
        });
        buildTabs();
    }

    private void buildTabs() {
        int count = adapter.getCount();
        // Children are saved before removeAllViews so the adapter can reuse them, by position, as
        // convert views.
        java.util.List<View> old = new java.util.ArrayList<View>();
        for (int i = 0; i < getChildCount(); i++) {
            old.add(getChildAt(i));
        }
        removeAllViews();
        for (int i = 0; i < count; i++) {
            View convert = i < old.size() ? old.get(i) : null;
            View tab = adapter.getView(i, convert, this);
            // addView throws if the view already has a parent, so a view still attached elsewhere
            // is detached first.
            if (tab.getParent() != null) {
                ((android.view.ViewGroup) tab.getParent()).removeView(tab);
            }
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The old index is read before setCurrentItem changes it, so the listener
                    // receives the previous selection.
                    int pre = currentItem;
                    setCurrentItem(position, true);
                    if (onItemSelectedListener != null) {
                        onItemSelectedListener.onItemSelected(v, position, pre);
                    }
                }
            });
            // Width 0 with weight 1 gives every tab an equal share of the strip's width.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Clamps the selection after the tab count shrinks: with item 4 selected and a rebuild to
        // 3 tabs, item 2 is selected; with 0 tabs it becomes 0.
        if (currentItem >= count) {
            currentItem = count > 0 ? count - 1 : 0;
        }
        updateSelected();
    }

    @Override
    public IndicatorAdapter getIndicatorAdapter() {
        return adapter;
    }

    @Override
    public void setCurrentItem(int item, boolean anim) {
        int count = getChildCount();
        // Negative items are ignored; items past the end are ignored only while tabs exist, so
        // with no children any non-negative item is accepted.
        if (item < 0 || (count > 0 && item >= count)) {
            return;
        }
        if (item != currentItem) {
            preSelectItem = currentItem;
            currentItem = item;
            // The bar is placed straight on the new tab with zero offset, whatever the anim flag
            // says.
            scrollPosition = item;
            scrollOffset = 0f;
            updateSelected();
            if (onItemSelectChangedListener != null) {
                onItemSelectChangedListener.onItemSelectChanged(getChildAt(currentItem), currentItem, preSelectItem);
            }
            invalidate();
        }
    }

    private void updateSelected() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == currentItem);
        }
    }

    @Override
    public int getCurrentItem() {
        return currentItem;
    }

    @Override
    public int getPreSelectItem() {
        return preSelectItem;
    }

    @Override
    public void setScrollBar(ScrollBar scrollBar) {
        this.scrollBar = scrollBar;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        scrollPosition = position;
        scrollOffset = positionOffset;
        if (scrollBar != null) {
            scrollBar.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        invalidate();
    }

    @Override
    public void setOnItemSelectChangedListener(OnItemSelectChangedListener listener) {
        this.onItemSelectChangedListener = listener;
    }

    @Override
    public OnItemSelectChangedListener getOnItemSelectChangedListener() {
        return onItemSelectChangedListener;
    }

    @Override
    public void setOnItemSelectListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Draws no bar when there is no scroll bar or no tab, or when the stored scroll position
        // lies past the last tab.
        if (scrollBar == null || getChildCount() == 0 || scrollPosition >= getChildCount()) {
            return;
        }
        View tab = getChildAt(scrollPosition);
        int tabWidth = tab.getWidth();
        int tabHeight = getHeight();
        float left = tab.getLeft();
        if (scrollOffset > 0 && scrollPosition + 1 < getChildCount()) {
            // Moves the bar by the offset fraction of the gap between this tab's left edge and the
            // next one's; with lefts 0 and 200 and offset 0.25, left becomes 50.
            left += (getChildAt(scrollPosition + 1).getLeft() - tab.getLeft()) * scrollOffset;
        }
        int barWidth = scrollBar.getWidth(tabWidth);
        int barHeight = scrollBar.getHeight(tabHeight);
        View slide = scrollBar.getSlideView();
        // The slide view is not a child of this layout, so on each draw it is measured and laid
        // out by hand at the bar's size before it is drawn.
        slide.measure(MeasureSpec.makeMeasureSpec(barWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(barHeight, MeasureSpec.EXACTLY));
        slide.layout(0, 0, barWidth, barHeight);
        float top;
        switch (scrollBar.getGravity()) {
            case TOP:
                top = 0;
                break;
            case CENTENT:
                // Centres the bar vertically: a height of 48 and a bar of 8 give top 20. Any other
                // gravity, such as BOTTOM, puts the bar on the bottom edge.
                top = (tabHeight - barHeight) / 2f;
                break;
            default:
                top = tabHeight - barHeight;
                break;
        }
        canvas.save();
        // Centres the bar within the tab: left 50, tab width 200 and bar width 60 give x = 50 + 70
        // = 120.
        canvas.translate(left + (tabWidth - barWidth) / 2f, top);
        slide.draw(canvas);
        canvas.restore();
    }
}
