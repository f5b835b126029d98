/*
 * Pager adapter whose tab titles and page count come from the order_deal_tabs string array. Every
 * PagerFragment is built up front in the constructor and handed out by position, so the count
 * always matches the title array.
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

public class OrderDealTVPAdapter extends FragmentPagerAdapter{
    private String mTabTitle[];
    private List<Fragment> fragmentList;

    public OrderDealTVPAdapter(FragmentManager fm,Context context) {
        super(fm);
        mTabTitle = context.getResources().getStringArray(R.array.order_deal_tabs);
        fragmentList = new ArrayList<Fragment>();
        // The first tab gets PagerFragment.newInstance(0); every later tab gets 5.
        for (int i=0; i<mTabTitle.length; i++) {
            if(i>0){
                fragmentList.add(PagerFragment.newInstance(5));
            }else {
                fragmentList.add(PagerFragment.newInstance(i));
            }
        }
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the prebuilt instance; FragmentPagerAdapter calls getItem only when it has no
        // fragment for that position yet.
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
