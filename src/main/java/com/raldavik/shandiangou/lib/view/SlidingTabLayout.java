/*
 * Shows a horizontally scrollable row of tabs, one per ViewPager page, inside an inner TabStrip,
 * and keeps it in step with the pager. setViewPager builds the tabs from the adapter's page titles
 * and registers one private listener; that listener moves the TabStrip's indicator and scrolls the
 * row as pages scroll, marks the selected tab, and then forwards each event to the listener set by
 * setOnPageChangeListener. A custom tab layout and even widths must be set before setViewPager,
 * because tabs are built only there; updateOrderCount later fills the per-tab count views.
 */
package com.raldavik.shandiangou.lib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Tab strip over a ViewPager: one tab per page (the page title plus an order count), with a
 * coloured indicator under the selected tab that follows the pager while it scrolls.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    /**
     * Colour of the indicator under the tab at a position.
     */
    public interface TabColorizer {
        /**
         * Asked on every indicator draw with the selected position, so the colour can differ per
         * tab.
         */
        int getIndicatorColor(int position);
    }

    private final TabStrip mTabStrip;
    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mViewPagerPageChangeListener;
    /**
     * A single instance, so setViewPager can detach it from the old pager before attaching it to
     * the new one.
     */
    private final InternalViewPagerListener mPageListener = new InternalViewPagerListener();
    private boolean mDistributeEvenly = false;
    /**
     * Zero means no custom layout, and populateTabStrip then uses a bare TextView as each tab.
     */
    private int mTabViewLayoutId;
    private int mTabViewTextViewId;
    /**
     * Looked up inside each tab by updateOrderCount; tabs without a TextView of this id are
     * skipped.
     */
    private int mTabViewCountViewId;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setHorizontalScrollBarEnabled(false);
        // Stretches the strip to the full width when the tabs are narrower than the view, which is
        // what lets the equal weights of setDistributeEvenly take effect.
        setFillViewport(true);
        mTabStrip = new TabStrip(context);
        addView(mTabStrip, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void setCustomTabColorizer(TabColorizer tabColorizer) {
        mTabStrip.mColorizer = tabColorizer;
        mTabStrip.invalidate();
    }

    public void setDistributeEvenly(boolean distributeEvenly) {
        mDistributeEvenly = distributeEvenly;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mViewPagerPageChangeListener = listener;
    }

    /**
     * Layout of a tab, the TextView for its title and the TextView for its count.
     */
    public void setCustomTabView(int layoutResId, int textViewId, int countViewId) {
        mTabViewLayoutId = layoutResId;
        mTabViewTextViewId = textViewId;
        mTabViewCountViewId = countViewId;
    }

    public void setViewPager(ViewPager viewPager) {
        // Old tabs are dropped first, so a repeat call rebuilds the row; passing null leaves it
        // empty and detached from any pager.
        mTabStrip.removeAllViews();
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPageListener);
        }
        mViewPager = viewPager;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(mPageListener);
            populateTabStrip();
        }
    }

    /**
     * Shows counts[i] on tab i; a count of 0 or less hides it.
     */
    public void updateOrderCount(int[] counts) {
        if (counts == null) {
            return;
        }
        // Stops at the shorter of the array and the tab row: 3 counts for 5 tabs update only the
        // first 3, and extra counts are ignored.
        for (int i = 0; i < counts.length && i < mTabStrip.getChildCount(); i++) {
            View countView = mTabStrip.getChildAt(i).findViewById(mTabViewCountViewId);
            if (countView instanceof TextView) {
                TextView count = (TextView) countView;
                count.setText(String.valueOf(counts[i]));
                // Counts {2, 0} show "2" on tab 0 and remove tab 1's count from the layout.
                count.setVisibility(counts[i] > 0 ? View.VISIBLE : View.GONE);
            }
        }
    }

    public void chooseTabByIndex(int index) {
        // Out-of-range indices are ignored; the change goes through the pager, so the internal
        // listener updates the selection and the indicator.
        if (mViewPager != null && index >= 0 && index < mTabStrip.getChildCount()) {
            mViewPager.setCurrentItem(index);
        }
    }

    private void populateTabStrip() {
        final PagerAdapter adapter = mViewPager.getAdapter();
        // With no adapter no tabs are built, and nothing here rebuilds them until setViewPager is
        // called again.
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            View tabView;
            TextView tabTitleView;
            // Inflated against the strip for its layout params but attached by addView below; if
            // the title id is not found, the tab keeps its layout's own text.
            if (mTabViewLayoutId != 0) {
                tabView = LayoutInflater.from(getContext()).inflate(mTabViewLayoutId, mTabStrip, false);
                tabTitleView = (TextView) tabView.findViewById(mTabViewTextViewId);
            } else {
                tabTitleView = new TextView(getContext());
                tabView = tabTitleView;
            }
            if (mDistributeEvenly) {
                // Zero width with weight 1 gives every tab an equal share of the strip's width.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
                lp.weight = 1;
                tabView.setLayoutParams(lp);
            }
            if (tabTitleView != null) {
                tabTitleView.setText(adapter.getPageTitle(i));
            }
            final int position = i;
            tabView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewPager.setCurrentItem(position);
                }
            });
            mTabStrip.addView(tabView);
            // Sets the starting selected state; later changes come from onPageSelected.
            if (i == mViewPager.getCurrentItem()) {
                tabView.setSelected(true);
            }
        }
    }

    /**
     * Puts the tab's left edge plus the offset at the view's left; HorizontalScrollView clamps the
     * value to its scroll range.
     */
    private void scrollToTab(int tabIndex, int positionOffset) {
        if (tabIndex < 0 || tabIndex >= mTabStrip.getChildCount()) {
            return;
        }
        View selectedChild = mTabStrip.getChildAt(tabIndex);
        scrollTo(selectedChild.getLeft() + positionOffset, 0);
    }

    private class InternalViewPagerListener implements ViewPager.OnPageChangeListener {
        /**
         * Last state reported by the pager; it starts at 0, which equals SCROLL_STATE_IDLE.
         */
        private int mScrollState;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (position < 0 || position >= mTabStrip.getChildCount()) {
                return;
            }
            mTabStrip.onViewPagerPageChanged(position, positionOffset);
            View selectedTitle = mTabStrip.getChildAt(position);
            // Extra scroll is the fraction of the current tab's width: halfway (0.5) past a 120px
            // tab scrolls 60px further, so the row glides between tabs.
            int extraOffset = selectedTitle != null ? (int) (positionOffset * selectedTitle.getWidth()) : 0;
            scrollToTab(position, extraOffset);
            if (mViewPagerPageChangeListener != null) {
                mViewPagerPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            mScrollState = state;
            if (mViewPagerPageChangeListener != null) {
                mViewPagerPageChangeListener.onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // Only when idle does a selection jump the indicator directly; during a drag or settle
            // onPageScrolled is already moving it, and jumping here would snap it early.
            if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
                mTabStrip.onViewPagerPageChanged(position, 0f);
                scrollToTab(position, 0);
            }
            // Exactly one tab ends up selected, the one matching the new page.
            for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                mTabStrip.getChildAt(i).setSelected(position == i);
            }
            if (mViewPagerPageChangeListener != null) {
                mViewPagerPageChangeListener.onPageSelected(position);
            }
        }
    }

    /**
     * The row of tabs; draws the indicator under the selected one.
     */
    private static class TabStrip extends LinearLayout {
        private static final int DEFAULT_INDICATOR_COLOR = 0xFF33B5E5;
        /**
         * Two dp in pixels, truncated to an int.
         */
        private final int mIndicatorThickness;
        private final Paint mIndicatorPaint = new Paint();
        private int mSelectedPosition;
        private float mSelectionOffset;
        TabColorizer mColorizer;

        TabStrip(Context context) {
            super(context);
            // LinearLayout skips onDraw by default; this turns drawing on so the indicator
            // appears.
            setWillNotDraw(false);
            mIndicatorThickness = (int) (2 * context.getResources().getDisplayMetrics().density);
        }

        void onViewPagerPageChanged(int position, float positionOffset) {
            mSelectedPosition = position;
            mSelectionOffset = positionOffset;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int childCount = getChildCount();
            if (childCount == 0) {
                return;
            }
            // Clamped to the last tab in case the stored position is beyond the current tab count.
            View selectedTitle = getChildAt(Math.min(mSelectedPosition, childCount - 1));
            int left = selectedTitle.getLeft();
            int right = selectedTitle.getRight();
            int color = mColorizer != null ? mColorizer.getIndicatorColor(mSelectedPosition) : DEFAULT_INDICATOR_COLOR;
            // Between pages the indicator moves linearly toward the next tab: offset 0.25 from a
            // tab with left 0 to one with left 100 gives left 25; the colour stays that of the
            // current position.
            if (mSelectionOffset > 0f && mSelectedPosition < childCount - 1) {
                View nextTitle = getChildAt(mSelectedPosition + 1);
                left = (int) (mSelectionOffset * nextTitle.getLeft() + (1.0f - mSelectionOffset) * left);
                right = (int) (mSelectionOffset * nextTitle.getRight() + (1.0f - mSelectionOffset) * right);
            }
            mIndicatorPaint.setColor(color);
            int height = getHeight();
            // A band of the indicator's thickness along the strip's bottom edge.
            canvas.drawRect(left, height - mIndicatorThickness, right, height, mIndicatorPaint);
        }
    }
}
