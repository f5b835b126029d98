/*
 * Pager adapter whose tab titles and page count come from the order_search_tabs string array. Each
 * PagerFragment is created up front in the constructor and returned by position.
 */
package com.raldavik.shandiangou.lib.view;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.raldavik.shandiangou.lib.R;
import com.raldavik.shandiangou.lib.fragment.PagerFragment;

import java.util.ArrayList;
import java.util.List;

public class OrderSearchTVPAdapter extends FragmentPagerAdapter {
    private String mTabTitle[];
    private List<Fragment> fragmentList;

    public OrderSearchTVPAdapter(FragmentManager fm,Context context) {
        super(fm);
        mTabTitle = context.getResources().getStringArray(R.array.order_search_tabs);
        fragmentList = new ArrayList<Fragment>();
        for (int i=0; i<mTabTitle.length; i++) {
            // The argument is the tab index plus one, so tab 0 gets 1 and tab 2 gets 3.
            fragmentList.add(PagerFragment.newInstance(i+1));
        }
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTabTitle[position];
    }
}
