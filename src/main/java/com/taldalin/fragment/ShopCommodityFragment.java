/*
 * Shows a shop's goods as three swipeable tabs whose pages are separate fragments, with a sliding
 * indicator above them. onCreateView inflates the layout, and initView ties the indicator to the
 * view pager through ShopViewPagerAdapter, which gets each page fragment from its class's
 * getInstance and keeps it in a field. lazyLoad runs once the view exists and the fragment is
 * visible, and registers this fragment as the click listener of two search icons.
 */
package com.taldalin.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.indicator.view.ViewPagerCompat;
import com.indicator.view.indicator.Indicator;
import com.indicator.view.indicator.IndicatorViewPager;
import com.indicator.view.indicator.slidebar.ColorBar;
import com.taldalin.base.BaseFragment;
import com.sylanix.takeout.merchant.R;
import com.fenrilio.asmack.R.color;

public class ShopCommodityFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Shared instance created on first use by getInstance.
     */
    private static ShopCommodityFragment shopcommodity = null;
    private ViewPagerCompat viewPager;
    private Indicator indicator;
    private IndicatorViewPager indicatorViewPager;
    private View container;
    private boolean isPrepared;
    /**
     * Set after the first successful lazyLoad; nothing here resets it, so this fragment object
     * registers its listeners only once.
     */
    private boolean mHasLoadedOnce;
    private ImageView shop_search;
    private ImageView shop_search_num;

    public static ShopCommodityFragment getInstance() {
        if (shopcommodity == null) {
            synchronized (ShopCommodityFragment.class) {
                if (shopcommodity == null) {
                    shopcommodity = new ShopCommodityFragment();
                }
            }
        }
        return shopcommodity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        this.container = inflater.inflate(R.layout.to_shop_commodity, container, false);
        // Set before lazyLoad is called, so lazyLoad can run as soon as the fragment is also
        // visible.
        isPrepared = true;
        initView();
        /**
         * 初始化的时候去请求网络
         */
        lazyLoad();
        //从父布局中移除，避免重复添加
        ViewGroup parent = (ViewGroup) this.container.getParent();
        if (parent != null) {
            parent.removeView(this.container);
        }
        return this.container;
    }

    /**
     * Page fragments are kept here once the adapter first asks for them, so later requests for a
     * page return the same object.
     */
    private ShopSellCommodity shopsellcommodity = null;

    private ShopSellOutCommodity shopselloutcommodity = null;
    private ShopSellStopCommodity shopsellstopcommodity = null;

    /**
     * Each tab label is a name followed by a count in parentheses, for example "在售(234)"; the
     * labels are built once when the adapter object is created.
     */
    public class ShopViewPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        int sellingCount = 234;
        int soldOutCount = 12;
        int stopSellCount = 11;
        String sellingTabName = "在售";
        private String[] tab_names = {"在售(" + sellingCount + ")", "售完(" + soldOutCount + ")", "停售(" + stopSellCount + ")"};
        private LayoutInflater inflater;

        /**
         * Built in initView, which runs from onCreateView, so getActivity is already attached when
         * the inflater is taken from it.
         */
        public ShopViewPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            inflater = LayoutInflater.from(getActivity());
        }

        @Override
        public int getCount() {
            return tab_names.length;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {

            // A recycled tab view is reused when one is passed in; otherwise a new one is inflated
            // from top_tab_main.
            TextView textView =
                    (TextView) (convertView == null ? (TextView) inflater.inflate(R.layout.top_tab_main, container, false) : convertView);
            textView.setText(tab_names[position]);
            textView.setTextSize(16);
            return textView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {

            Fragment fragment = null;
            // Positions 0, 1 and 2 map to the selling, sold-out and stopped pages; any other
            // position returns null.
            switch (position) {
                case 0:

                    if (shopsellcommodity == null) {
                        shopsellcommodity = ShopSellCommodity.getInstance();
                    }
                    fragment = shopsellcommodity;
                    break;
                case 1:
                    if (shopselloutcommodity == null) {
                        shopselloutcommodity = ShopSellOutCommodity.getInstance();
                    }
                    fragment = shopselloutcommodity;
                    break;
                case 2:
                    if (shopsellstopcommodity == null) {
                        shopsellstopcommodity = ShopSellStopCommodity.getInstance();
                    }
                    fragment = shopsellstopcommodity;
                    break;
            }
            return fragment;
        }

    }

    @Override
    protected void lazyLoad() {
        // Same guard as the order list fragment: it needs an inflated view, visibility and no
        // earlier load.
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        initInfo();
        initListener();
        mHasLoadedOnce = true;
    }

    @Override
    protected void initView() {
        viewPager = (ViewPagerCompat) container.findViewById(R.id.shop_commodity_viwe_pager);
        indicator = (Indicator) container.findViewById(R.id.shop_commodity_indicator);
        indicatorViewPager = new IndicatorViewPager(indicator, viewPager);
        // Pages are added through this fragment's child manager, not the activity's fragment
        // manager.
        indicatorViewPager.setAdapter(new ShopViewPagerAdapter(getChildFragmentManager()));
        indicatorViewPager.setIndicatorScrollBar(new ColorBar(getActivity(), getResources().getColor(color.toblud), 10));
        viewPager.setCanScroll(true);
        // A limit of 4 is more than the two other pages, so all three page fragments are kept once
        // they have been created.
        viewPager.setOffscreenPageLimit(4);
        shop_search = (ImageView) container.findViewById(R.id.shop_search);
        shop_search_num = (ImageView) container.findViewById(R.id.shop_search_num);
    }

    @Override
    protected void initInfo() {

    }

    @Override
    protected void initListener() {
        // Both icons send their clicks to this fragment's onClick.
        shop_search.setOnClickListener(this);
        shop_search_num.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
    }
}
