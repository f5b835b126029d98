/*
 * Shows a four-page takeout screen whose pages are order, product, data and store fragments, with
 * a TabLayout kept in step with a ViewPager. onCreate records the running activity in the static
 * instance. It then builds the pager and tabs, hides the tab strip when needed, and wires the back
 * and search buttons. Tab taps set the header title, the search button's visibility and
 * mIsSelectionOrder. onBackPressed reads mIsSelectionOrder to decide whether back returns to the
 * first page or closes the screen. onDestroy clears instance again.
 */
package com.taldalin.app.shopkeeper.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taldalin.app.shopkeeper.fragment.TakeoutDataFragment;
import com.taldalin.app.shopkeeper.fragment.TakeoutOrderFragment;
import com.taldalin.app.shopkeeper.fragment.TakeoutProductFragment;
import com.taldalin.app.shopkeeper.fragment.TakeoutStoreFragment;
import com.sylanix.takeout.merchant.R;

public class TakeoutActivity extends BaseGestureLoginActivity {
    private ViewPager main_viewpager;
    private TabLayout tabLayout;
    private TakeoutProductFragment productFragment;
    private TakeoutOrderFragment orderFragment;
    private TakeoutDataFragment dataFragment;
    private TakeoutStoreFragment storeFragment;
    private FrameLayout find_back;
    private TextView mode_name;
    private FrameLayout search;
    /**
     * True while the first (order) tab is treated as current. Only the tab tap handlers and
     * onBackPressed change it; a page change from swiping does not.
     */
    private boolean mIsSelectionOrder = true;

    /**
     * Holds the running activity from onCreate until onDestroy, so other code can reach its store
     * code and preferences through getInstance and the accessors below.
     */
    public static TakeoutActivity instance = null;

    public static TakeoutActivity getInstance() {
        if (instance == null) {
            synchronized (TakeoutActivity.class) {
                if (instance == null) {
                    instance = new TakeoutActivity();
                }
            }
        }
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView and initView, so getInstance already returns this activity
        // while the pager creates its pages.
        instance = this;
        setContentView(R.layout.activity_takeout);
        // initView must run first, because initData and initListener use tabLayout, find_back and
        // search, which initView assigns.
        initView();
        initData();
        initListener();
    }

    private void initListener() {

        find_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(TakeoutActivity.this, TakeoutProductSearchActivity.class));
            }
        });
    }

    private void initData() {
        // Overwrites the stored PlatformBean preference with an empty string each time the screen
        // is created. commit writes it synchronously.
        mEdit.putString("PlatformBean", "").commit();

        //是否隐藏tabhost
        boolean isInvisibleTabLayout = getIntent().getBooleanExtra("isInvisibleTabLayout", false);

        // mJobName comes from the base class. The staff-role name, or the intent flag, hides the
        // whole tab strip. Calling equals on the constant keeps a null mJobName from throwing.
        if ("店员".equals(mJobName) || isInvisibleTabLayout) {
            tabLayout.setVisibility(View.GONE);
        } else {
            tabLayout.setVisibility(View.VISIBLE);
        }
    }

    private void initView() {
        find_back = (FrameLayout) findViewById(R.id.find_back_takeout);
        search = (FrameLayout) findViewById(R.id.search);
        mode_name = (TextView) findViewById(R.id.mode_name_takeout);
        main_viewpager = (ViewPager) findViewById(R.id.main_viewpager);
        tabLayout = (TabLayout) findViewById(R.id.main_indicator);
        // With four pages, a limit of 4 on each side keeps every page fragment alive once it has
        // been created.
        main_viewpager.setOffscreenPageLimit(4);
        TakeoutIndicatorAdapter pagerAdapter = new TakeoutIndicatorAdapter(getSupportFragmentManager());
        main_viewpager.setAdapter(pagerAdapter);
        // The count of 4 matches tabImgs. getViewForTab indexes tabNames too, so the
        // takeout_tab_array_second array must hold at least four names.
        for (int i = 0; i < 4; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            View viewForTab = pagerAdapter.getViewForTab(i);
            tab.setCustomView(viewForTab);
            tabLayout.addTab(tab);
        }
        // 订单中心
        TabLayout.Tab tabOrder = tabLayout.getTabAt(0);
        if (tabOrder != null) {
            ViewGroup mainTabView = (ViewGroup) tabOrder.getCustomView();
            if (mainTabView != null) {
                // The click handler goes on the custom view's parent, which is the tab's own view,
                // so a tap anywhere on the tab updates the header.
                ViewGroup parent = (ViewGroup) mainTabView.getParent();

                parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mIsSelectionOrder = true;
                        // The search button is shown only for the product tab; the order, data and
                        // store tabs hide it.
                        search.setVisibility(View.GONE);

                        mode_name.setText("订单中心");
                    }
                });
            }
        }

        // 商品管理
        TabLayout.Tab tabStock = tabLayout.getTabAt(1);
        if (tabStock != null) {
            ViewGroup mainTabView = (ViewGroup) tabStock.getCustomView();
            if (mainTabView != null) {
                ViewGroup parent = (ViewGroup) mainTabView.getParent();

                parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mIsSelectionOrder = false;
                        search.setVisibility(View.VISIBLE);

                        mode_name.setText("商品管理");
                    }
                });
            }
        }


        // 数据统计
        TabLayout.Tab tabCollege = tabLayout.getTabAt(2);
        if (tabCollege != null) {
            ViewGroup mainTabView = (ViewGroup) tabCollege.getCustomView();
            if (mainTabView != null) {
                ViewGroup parent = (ViewGroup) mainTabView.getParent();

                parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mIsSelectionOrder = false;
                        search.setVisibility(View.GONE);
                        mode_name.setText("数据统计");
                    }
                });
            }
        }

        // 门店配置
        TabLayout.Tab tabMine = tabLayout.getTabAt(3);
        if (tabMine != null) {
            ViewGroup mainTabView = (ViewGroup) tabMine.getCustomView();
            if (mainTabView != null) {
                ViewGroup parent = (ViewGroup) mainTabView.getParent();

                parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mIsSelectionOrder = false;
                        search.setVisibility(View.GONE);
                        mode_name.setText("门店配置");
                    }
                });
            }
        }

        // Two-way link: swiping the pager selects the matching tab, and selecting a tab moves the
        // pager. Setting the tab listener replaces any earlier selected-listener.
        main_viewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(main_viewpager));
        // Starts on page 0 with the order-center title, which matches the initial true value of
        // mIsSelectionOrder.
        main_viewpager.setCurrentItem(0);
        mode_name.setText("订单中心");
    }

    /**
     * Supplies the pages and tab views. The page count comes from a string array, and each
     * fragment is cached in an activity field, so getItem returns the same instance for a
     * position.
     */
    private class TakeoutIndicatorAdapter extends FragmentPagerAdapter {
        private String[] tabNames;
        private int[] tabImgs = {R.drawable.tab_takeout_order_selector, R.drawable.tab_takeout_product_selector,
                R.drawable.tab_takeout_data_selector, R.drawable.tab_takeout_store_selector};
        private LayoutInflater inflater;

        public TakeoutIndicatorAdapter(FragmentManager fm) {
            super(fm);
            inflater = LayoutInflater.from(TakeoutActivity.this);
            tabNames = getResources().getStringArray(R.array.takeout_tab_array_second);
        }

        @Override
        public int getCount() {
            return tabNames != null ? tabNames.length : 0;
        }

        /**
         * Inflates a new tab view on each call, with the label and selector icon for mPosition.
         * Positions must be 0 to 3.
         */
        public View getViewForTab(int mPosition) {
            LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.main_tab_item_layout, null);
            TextView itemTextView = (TextView) linearLayout.findViewById(R.id.main_tab_item_textview);
            itemTextView.setText(tabNames[mPosition]);
            ImageView imgView = (ImageView) linearLayout.findViewById(R.id.iv_main_tab);
            ImageView oval = (ImageView) linearLayout.findViewById(R.id.iv_main_oval);
            imgView.setImageResource(tabImgs[mPosition]);
            return linearLayout;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when its manager has no fragment for the
            // position. Fragments are created lazily here, and a position outside 0 to 3 gives
            // null.
            Fragment fragment = null;

            switch (position) {
                case 0:
                    if (orderFragment == null) {
                        orderFragment = new TakeoutOrderFragment();
                    }
                    fragment = orderFragment;
                    break;
                case 1:
                    if (productFragment == null) {
                        productFragment = new TakeoutProductFragment();
                    }
                    fragment = productFragment;
                    break;
                case 2:
                    if (dataFragment == null) {
                        dataFragment = new TakeoutDataFragment();
                    }
                    fragment = dataFragment;
                    break;
                case 3:
                    if (storeFragment == null) {
                        storeFragment = new TakeoutStoreFragment();
                    }
                    fragment = storeFragment;
                    break;
            }
            return fragment;
        }
    }

    /**
     * Exposes the base class's store code to code that holds this activity through getInstance.
     */
    public String getStoreCode() {
        return mStoreCode;
    }

    /**
     * Exposes the base class's shared preferences and their editor in the same way.
     */
    public SharedPreferences getSP() {
        return mSharedPreferences;
    }

    public SharedPreferences.Editor getEditor() {
        return mEdit;
    }

    @Override
    public void onBackPressed() {
        // Away from the order tab, back jumps to page 0 and restores the order header instead of
        // closing. A second back then closes the activity.
        if (!mIsSelectionOrder) {
                main_viewpager.setCurrentItem(0);
                search.setVisibility(View.GONE);
                mode_name.setText("订单中心");
                mIsSelectionOrder = true;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only if instance still points here, so destroying an older activity does not
        // wipe a newer one recorded by a later onCreate.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only delegates to the base class, so results reach any fragment through its normal
        // handling.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
