/*
 * Binds an Indicator to a ViewPager so each follows the other. A tab tap moves the pager without
 * animation, pager scrolling is passed to the indicator to move the bar, and a selected page
 * becomes the indicator's current item and is reported with the previous item. setAdapter gives
 * the pager and the indicator their two halves of one IndicatorPagerAdapter.
 * IndicatorFragmentPagerAdapter builds both halves from one count, one tab view and one fragment
 * per position.
 */
package com.indicator.view.indicator;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.indicator.view.indicator.slidebar.ScrollBar;

/**
 * Stands in for the indicator-and-pager binder of the bundled indicator library copy: the tab
 * strip and the pager follow each other, and one adapter feeds both.
 */
public class IndicatorViewPager {

    protected Indicator indicatorView;
    protected ViewPager viewPager;
    private IndicatorPagerAdapter adapter;
    private OnIndicatorPageChangeListener onIndicatorPageChangeListener;

    public IndicatorViewPager(Indicator indicator, ViewPager viewPager) {
        this.indicatorView = indicator;
        this.viewPager = viewPager;
        indicatorView.setOnItemSelectListener(new Indicator.OnItemSelectedListener() {
            @Override
            public void onItemSelected(View selectItemView, int select, int preSelect) {
                // The tap has already set the indicator's item, so the onPageSelected call this
                // triggers leaves the indicator unchanged but still notifies the page change
                // listener.
                IndicatorViewPager.this.viewPager.setCurrentItem(select, false);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicatorView.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // After a swipe this updates the indicator first, so getPreSelectItem then returns
                // the page that was left.
                indicatorView.setCurrentItem(position, true);
                if (onIndicatorPageChangeListener != null) {
                    onIndicatorPageChangeListener.onIndicatorPageChange(indicatorView.getPreSelectItem(), position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    public void setAdapter(IndicatorPagerAdapter adapter) {
        this.adapter = adapter;
        viewPager.setAdapter(adapter.getPagerAdapter());
        indicatorView.setAdapter(adapter.getIndicatorAdapter());
    }

    public IndicatorPagerAdapter getAdapter() {
        return adapter;
    }

    public void setIndicatorScrollBar(ScrollBar scrollBar) {
        indicatorView.setScrollBar(scrollBar);
    }

    public void setCurrentItem(int item, boolean anim) {
        viewPager.setCurrentItem(item, anim);
        // If the pager changed page, its onPageSelected has already set this item, and this call
        // then has no further effect.
        indicatorView.setCurrentItem(item, anim);
    }

    public int getCurrentItem() {
        // The indicator's selection, which the page listener keeps in step with the pager.
        return indicatorView.getCurrentItem();
    }

    public int getPreSelectItem() {
        return indicatorView.getPreSelectItem();
    }

    public Indicator getIndicatorView() {
        return indicatorView;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void setPageOffscreenLimit(int limit) {
        viewPager.setOffscreenPageLimit(limit);
    }

    public void setOnIndicatorPageChangeListener(OnIndicatorPageChangeListener listener) {
        this.onIndicatorPageChangeListener = listener;
    }

    public interface OnIndicatorPageChangeListener {
        void onIndicatorPageChange(int preItem, int currentItem);
    }

    public interface IndicatorPagerAdapter {
        PagerAdapter getPagerAdapter();

        Indicator.IndicatorAdapter getIndicatorAdapter();

        void notifyDataSetChanged();
    }

    /**
     * Both inner adapters call the same abstract getCount, so the tab count and the page count are
     * read from one source.
     */
    public static abstract class IndicatorFragmentPagerAdapter implements IndicatorPagerAdapter {

        private final FragmentPagerAdapter pagerAdapter;
        /**
         * Tab views come from getViewForTab; the pager half, built in the constructor because it
         * needs the FragmentManager, gets its pages from getFragmentForPage.
         */
        private final Indicator.IndicatorAdapter indicatorAdapter = new Indicator.IndicatorAdapter() {
            @Override
            public int getCount() {
                return IndicatorFragmentPagerAdapter.this.getCount();
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return getViewForTab(position, convertView, parent);
            }
        };

        public IndicatorFragmentPagerAdapter(FragmentManager fragmentManager) {
            pagerAdapter = new FragmentPagerAdapter(fragmentManager) {
                @Override
                public Fragment getItem(int position) {
                    return getFragmentForPage(position);
                }

                @Override
                public int getCount() {
                    return IndicatorFragmentPagerAdapter.this.getCount();
                }
            };
        }

        public abstract int getCount();

        public abstract View getViewForTab(int position, View convertView, ViewGroup container);

        public abstract Fragment getFragmentForPage(int position);

        @Override
        public PagerAdapter getPagerAdapter() {
            return pagerAdapter;
        }

        @Override
        public Indicator.IndicatorAdapter getIndicatorAdapter() {
            return indicatorAdapter;
        }

        @Override
        public void notifyDataSetChanged() {
            // Rebuilds the tabs through the indicator adapter's observer, then tells the pager its
            // data changed.
            indicatorAdapter.notifyDataSetChanged();
            pagerAdapter.notifyDataSetChanged();
        }
    }
}
