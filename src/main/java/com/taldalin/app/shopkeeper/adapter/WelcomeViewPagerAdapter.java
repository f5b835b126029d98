/*
 * Backs the welcome ViewPager with pre-built page views, each serving as its own page key. Each
 * instantiateItem attaches a click listener that passes the page view and its position to the
 * OnItemClickListener set at the time of the tap. getItemPosition returns POSITION_NONE, so
 * notifyDataSetChanged makes the pager drop and recreate every page rather than keep any.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * The pages of the welcome screen; a tap on a page reports the page and its position.
 */
public class WelcomeViewPagerAdapter extends PagerAdapter {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final List<View> mViewList;
    /**
     * Optional; taps are ignored while it is null.
     */
    private OnItemClickListener mOnItemClickListener;

    public WelcomeViewPagerAdapter(List<View> viewList) {
        mViewList = viewList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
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
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = mViewList.get(position);
        // The position is fixed into this listener; a fresh listener replaces it each time the
        // page is instantiated again.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
