/*
 * Backs a ViewPager with a fixed list of pre-built views. instantiateItem adds the view for a
 * position to the pager and returns that view as the page key, isViewFromObject matches keys by
 * identity, and destroyItem detaches the view again.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pages of ready-made views, in the order of the given list.
 */
public class ViewPageAdapter extends PagerAdapter {

    private final List<View> mViewList;

    public ViewPageAdapter(List<View> viewList) {
        mViewList = viewList;
    }

    @Override
    public int getCount() {
        return mViewList == null ? 0 : mViewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The same view object returns each time its page comes back, so destroyItem must have
        // detached it first; addView throws for a view that still has a parent.
        View view = mViewList.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
