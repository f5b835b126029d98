/*
 * Contract for a tab strip that takes its tabs from an IndicatorAdapter, keeps a current and a
 * previous selection, follows pager scroll callbacks to move a ScrollBar, and reports through two
 * listeners: one for any selection change and one for tab taps.
 */
package com.indicator.view.indicator;

import android.view.View;
import android.view.ViewGroup;

import com.indicator.view.indicator.slidebar.ScrollBar;

/**
 * Stands in for the tab strip interface of the bundled indicator library copy.
 */
public interface Indicator {

    void setAdapter(IndicatorAdapter adapter);

    IndicatorAdapter getIndicatorAdapter();

    void setCurrentItem(int item, boolean anim);

    int getCurrentItem();

    int getPreSelectItem();

    void setScrollBar(ScrollBar scrollBar);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void setOnItemSelectChangedListener(OnItemSelectChangedListener listener);

    OnItemSelectChangedListener getOnItemSelectChangedListener();

    /** Used by {@link IndicatorViewPager} to move the pager when a tab is tapped. */
    void setOnItemSelectListener(OnItemSelectedListener listener);

    interface OnItemSelectedListener {
        void onItemSelected(View selectItemView, int select, int preSelect);
    }

    interface OnItemSelectChangedListener {
        void onItemSelectChanged(View selectItemView, int select, int preSelect);
    }

    /**
     * Holds a single observer Runnable. notifyDataSetChanged runs it, or does nothing when none is
     * set, and each setObserver call replaces the previous observer.
     */
    abstract class IndicatorAdapter {
        private Runnable observer;

        public abstract int getCount();

        public abstract View getView(int position, View convertView, ViewGroup parent);

        public void setObserver(Runnable observer) {
            this.observer = observer;
        }

        public void notifyDataSetChanged() {
            if (observer != null) {
                observer.run();
            }
        }
    }
}
