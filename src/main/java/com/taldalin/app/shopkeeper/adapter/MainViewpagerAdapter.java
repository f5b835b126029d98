/*
 * Gives FragmentPagerAdapter its pages, returning the fragment at the same position in the list.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of fragments, in the order of the given list.
 */
public class MainViewpagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragments;

    public MainViewpagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives no pages, so getItem is never asked for a fragment.
        return mFragments == null ? 0 : mFragments.size();
    }
}
