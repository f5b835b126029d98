/*
 * Hosts a four-page swipeable schedule screen made of a toolbar whose back icon closes the
 * activity, a fixed tab strip and a ViewPager kept in step with each other. initView runs after
 * the layout is set, builds the pager from a nested FragmentPagerAdapter and adds one tab per
 * page, taking the labels from a string array. The adapter creates each page fragment lazily and
 * stores it in a field of the activity, so a page asked for again gets the same instance back.
 */
package com.taldalin.app.shopkeeper.schedule;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.taldalin.app.shopkeeper.activity.BaseActivity;
import com.sylanix.takeout.merchant.R;

public class ScheduleActivity extends BaseActivity{

    private TabLayout tabLayout;
    private ViewPager viewpager;
    private Toolbar toolbar;
    private TextView titleView;

    /**
     * Cached page fragments, each null until the adapter's getItem first builds that page and
     * stores it here.
     */
    private AllFragment allFragment;
    private DailyFragment dailyFragment;
    private LogisticsFragment logisticsFragment;
    private HeadquartersFragment headquartersFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule);

        initView();
    }

    private void initView(){
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        titleView = (TextView) findViewById(R.id.toolbar_title);
        titleView.setText(R.string.title_schedule);
        setSupportActionBar(toolbar);
        // The toolbar's own title is hidden because the text appears in the layout's separate
        // title view, set just above.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.backpre);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        viewpager = (ViewPager) findViewById(R.id.main_viewpager);
        tabLayout = (TabLayout) findViewById(R.id.main_indicator);
        viewpager.setOffscreenPageLimit(0);

        ScheduleAdapter pagerAdapter = new ScheduleAdapter(getSupportFragmentManager());
        viewpager.setAdapter(pagerAdapter);

        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        String[] schedule_tablayout = this.getResources().getStringArray(R.array.schedule_tablayout);

        // The loop reads exactly four entries, so the string array must hold at least four; their
        // order gives the labels for pages 0 to 3, matching the cases in getItem.
        for(int i =0;i<4;i++){
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(schedule_tablayout[i]);
            tabLayout.addTab(tab);
        }

        // The two listeners keep pager and tabs in step both ways: a swipe moves the tab
        // indicator, and a tab tap moves the pager.
        viewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewpager));
        viewpager.setCurrentItem(0);
    }

    private class ScheduleAdapter extends FragmentPagerAdapter {

        public ScheduleAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            // This count must match the four tabs added in initView and the four cases in getItem,
            // because the pager only asks for positions 0 to 3.
            return 4;
        }

        @Override
        public Fragment getItem(int position) {
            // getItem is called to instantiate the fragment for the given page.
            Fragment fragment = null;

            // FragmentPagerAdapter calls getItem only when its FragmentManager has no fragment for
            // that position yet, and the null checks reuse the cached field. For example, a second
            // request for page 1 returns the same DailyFragment.
            switch (position) {
                case 0:// 所有任务
                    if (ScheduleActivity.this.allFragment == null) {
                        ScheduleActivity.this.allFragment = AllFragment.getInstance();
                    }
                    fragment = ScheduleActivity.this.allFragment;
                    break;
                case 1:
                    if (ScheduleActivity.this.dailyFragment == null) {
                        ScheduleActivity.this.dailyFragment = DailyFragment.getInstance();
                    }
                    fragment = ScheduleActivity.this.dailyFragment;
                    break;
                case 2:
                    if (ScheduleActivity.this.logisticsFragment == null) {
                        ScheduleActivity.this.logisticsFragment = LogisticsFragment.getInstance();
                    }
                    fragment = ScheduleActivity.this.logisticsFragment;
                    break;
                case 3:
                    if (ScheduleActivity.this.headquartersFragment == null) {
                        ScheduleActivity.this.headquartersFragment = HeadquartersFragment.getInstance();
                    }
                    fragment = ScheduleActivity.this.headquartersFragment;
                    break;
            }
            return fragment;
        }

    }
}
