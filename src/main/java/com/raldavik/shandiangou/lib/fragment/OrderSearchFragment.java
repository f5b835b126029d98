package com.raldavik.shandiangou.lib.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldavik.shandiangou.apptrace.AppTraceTool;
import com.raldavik.shandiangou.apptrace.annotation.events.TraceEventAddRef;
import com.raldavik.shandiangou.apptrace.util.SpmUtil;
import com.raldavik.shandiangou.lib.R;
import com.raldavik.shandiangou.lib.activity.SearchActivity;
import com.raldavik.shandiangou.lib.activity.WorkspaceActivity;
import com.raldavik.shandiangou.lib.provider.UrlProvider;
import com.raldavik.shandiangou.lib.toolkit.NewPageGenerator;
import com.raldavik.shandiangou.lib.utils.UserConfig;
import com.raldavik.shandiangou.lib.view.OrderSearchTVPAdapter;
import com.raldavik.shandiangou.lib.view.SlidingTabLayout;

/**
 * Order-search screen with five status tabs, a search entry and a statistics page. The host must
 * be a WorkspaceActivity, because tab selection casts the activity to it.
 */
public class OrderSearchFragment extends BaseFragment {

    private SlidingTabLayout slidingTabLayout;
    private OrderSearchTVPAdapter mAdapter;
    private ViewPager mViewPager;
    private LinearLayout mStaticLayout;
    private TextView mSearchLayout;
    /**
     * Cleared by chooseTab so that a tab switch made from code is not logged. It is set back to
     * true after each selection.
     */
    private boolean isTabClicked;

    /**
     * Ends in "shopId=" so the shop id from UserConfig can be appended directly.
     */
    private String StaticUrl = "sdb/order/statistics/index.html?fullscreen=true&shopId=";

    public static OrderSearchFragment instance() {
        return new OrderSearchFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_search, container, false);


        mViewPager = (ViewPager) view.findViewById(R.id.view_pager);
        mAdapter = new OrderSearchTVPAdapter(getChildFragmentManager(), getActivity());
        mViewPager.setAdapter(mAdapter);
        //tab title
        slidingTabLayout = (SlidingTabLayout) view.findViewById(R.id.sliding_tabs);
        slidingTabLayout.setDistributeEvenly(true);
        slidingTabLayout.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {
            @Override
            public int getIndicatorColor(int position) {
                return 0xFF52A2FF;
            }
        });
        slidingTabLayout.setCustomTabView(R.layout.top_tab_layout, R.id.sliding_title_text, R.id.sliding_order_count);
        slidingTabLayout.setViewPager(mViewPager);

        slidingTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                ((WorkspaceActivity)getActivity()).setOrderSearchIndex(position);

                if (isTabClicked) {
                    String spm = "";
                    if (position == 0) {
                        spm = "a_shandianbang.b_ordermanagementpage.c_notyetordered.d_notyetordered";
                    }
                    else if (position == 1) {
                        spm = "a_shandianbang.b_ordermanagementpage.c_notyetshipped.d_notyetshipped";
                    }
                    else if (position == 2) {
                        spm = "a_shandianbang.b_ordermanagementpage.c_notyetdelivered.d_notyetdelivered";
                    }
                    else if (position == 3) {
                        spm = "a_shandianbang.b_ordermanagementpage.c_notyetreceived.d_notyetreceived";
                    }
                    else if (position == 4) {
                        spm = "a_shandianbang.b_ordermanagementpage.c_finished.d_finished";
                    }
                    // Positions outside 0 to 4 leave spm empty, and the empty value is still
                    // logged.
                    AppTraceTool.click(spm);
                }
                isTabClicked = true;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mSearchLayout = (TextView) view.findViewById(R.id.search);
        mSearchLayout.setOnClickListener(new View.OnClickListener() {
            // The click is traced through the annotation, with the search page as target and the
            // order page as referrer.
            @Override
            @TraceEventAddRef(
            spm = "a_shandianbang.b_ordermanagementpage.c_ordersearch.d_ordersearch",
            url = "shandianbang://go/search", referrer = "shandianbang://go/order")
            public void onClick(View v) {
                goToSearchActivity();
            }
        });

        mStaticLayout = (LinearLayout) view.findViewById(R.id.static_layout);
        mStaticLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = SpmUtil.attachSpm(UrlProvider.getHttpsServerUrlPrefix() + StaticUrl + UserConfig.getInstance().getShopId(),
                        "order_management_page_order_statistics_page");
                NewPageGenerator.startNewPage(getActivity(), url, false, "shandianbang://go/order");
            }
        });

        isTabClicked = true;
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * 更新TAB上的订单数量
     *
     * @param orderCount
     */
    public void updateOrderCount(int[] orderCount) {
        if (slidingTabLayout != null) {
            slidingTabLayout.updateOrderCount(orderCount);
        }
    }

    /**
     * Switches tabs from code without logging a click. It does nothing until the view exists.
     */
    public void chooseTab(int index) {
        if (slidingTabLayout != null) {
            // Cleared before switching to a different tab, so that onPageSelected does not log
            // this switch. The current tab fires no selection, so the flag stays set for it.
            isTabClicked = mViewPager.getCurrentItem() == index;
            slidingTabLayout.chooseTabByIndex(index);
        }
    }

    private void goToSearchActivity() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), SearchActivity.class);
        startActivity(intent);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }
}
