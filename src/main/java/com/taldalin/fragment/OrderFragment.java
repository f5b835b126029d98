/*
 * Hosts the order screen: a toolbar whose back arrow finishes MainActivity, and a swipeable tab
 * strip whose pages are four singleton order fragments. It is also the shared order source: the
 * first visible load reads the shop id and fetches orders. Each successful fetch is stored and
 * pushed to every registered OnOrderListInitListener. Child tabs such as the distribution list
 * register through addOnOrderListInitListener, which replays the stored list at once, and reload
 * through refreshOrderList. A preference flag read by readISORDER forces the load to run again
 * whenever that flag is false.
 */
package com.taldalin.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.indicator.view.ViewPagerCompat;
import com.indicator.view.indicator.FixedIndicatorView;
import com.indicator.view.indicator.IndicatorViewPager;
import com.indicator.view.indicator.slidebar.ColorBar;
import com.taldalin.app.action.AppAction;
import com.taldalin.app.activity.MainActivity;
import com.taldalin.app.entity.OrderEntity;
import com.taldalin.app.entity.ShopEntity;
import com.taldalin.app.util.PixelsUtil;
import com.taldalin.app.util.TimeUtil;
import com.taldalin.base.BaseFragment;
import com.sylanix.takeout.merchant.R;
import com.obveria.network.action.HttpResponseHandler;
import com.obveria.network.entity.BaseJsonEntity;
import com.obveria.network.utils.FastJsonUtils;
import com.obveria.o2omerchant.application.O2oApplication;
import com.obveria.o2omerchant.application.O2oApplicationSPF;

import java.util.ArrayList;
import java.util.List;

public class OrderFragment extends BaseFragment {

    private boolean mHasLoadedOnce = false;

    private static OrderFragment instance = null;

    private View container;
    private boolean isPrepared;

    /**
     * Stays 0 until initInfo reads it, so a refreshOrderList call made earlier sends 0 as the shop
     * id.
     */
    private int shop_id;

    private Context context;

    // 标题
    private TextView mTitle;
    private Toolbar toolbar;

    private NewOrderFragment newOrderFragment = null;

    private OrderTransferFragment orderTransferFragment = null;

    private OrderDistributionFragment orderDistributionFragment = null;

    private SevenDaysOrderFragment sevenDaysOrderFragment = null;

    private FixedIndicatorView fixedIndicatorView = null;
    private IndicatorViewPager indicatorViewPager = null;
    private ViewPagerCompat viewPager = null;

    /**
     * Both fields are read once, when this object is constructed.
     */
    private O2oApplicationSPF o2oApplicationSPF = O2oApplication
            .getO2oApplicationSPF();
    private ShopEntity shop = o2oApplicationSPF.getShop();

    /**
     * Starts empty, so a listener that registers before the first response is handed an empty
     * list; each successful fetch replaces the field with a new list.
     */
    private List<OrderEntity> orderList = new ArrayList<>();

    /**
     * Listeners are only ever added, and each registration is called once per notification, in the
     * order added.
     */
    private List<OnOrderListInitListener> listListeners = new ArrayList<>();

    /**
     * Same double-checked creation as the other tab fragments, giving one shared instance that
     * child tabs reach through this method.
     */
    public static OrderFragment getInstance() {
        if (instance == null) {
            synchronized (OrderFragment.class) {
                if (instance == null) {
                    instance = new OrderFragment();
                }
            }
        }
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        this.container = inflater.inflate(R.layout.to_order_layout, container,
                false);
        context = getContext();

        isPrepared = true;
        initView();
        lazyLoad();
        ViewGroup parent = (ViewGroup) this.container.getParent();
        if (parent != null) {
            parent.removeView(this.container);
        }
        return this.container;
    }

    @Override
    protected void lazyLoad() {
        // When the stored flag is false the loaded marker is reset, so the load runs again even if
        // it ran before. Example: first call while hidden returns early and saves nothing; a later
        // visible call loads, saves the flag as true and marks the load done, and calls after that
        // stop at the guard.
        if (!o2oApplicationSPF.readISORDER()) {
            mHasLoadedOnce = false;
        }
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        initInfo();

        initListener();

        if (!o2oApplicationSPF.readISORDER()) {
            o2oApplicationSPF.saveISORDER(true);
        }
        // Set only after initInfo has started the fetch, so a call that returns early at the guard
        // never marks the load done.
        mHasLoadedOnce = true;
    }

    @Override
    protected void initView() {
        fixedIndicatorView = (FixedIndicatorView) container
                .findViewById(R.id.order_fixed_indicator_view);
        viewPager = (ViewPagerCompat) container
                .findViewById(R.id.order_viwe_pager);
        indicatorViewPager = new IndicatorViewPager(fixedIndicatorView,
                viewPager);

        indicatorViewPager.setAdapter(new MyPageAdapter(getActivity()
                .getSupportFragmentManager()));

        indicatorViewPager.setIndicatorScrollBar(new ColorBar(getActivity(),
                getResources().getColor(com.fenrilio.asmack.R.color.tored), PixelsUtil.Dp2Px(
                getActivity(), 3f)));
        viewPager.setCanScroll(true);
        // 设置保留在内存中的页面数量
        viewPager.setOffscreenPageLimit(5);

        toolbar = (Toolbar) container.findViewById(R.id.toolbar);
        mTitle = (TextView) container.findViewById(R.id.toolbar_title);
        toolbar.setNavigationIcon(R.drawable.ic_chevron_left_white_18dp);
        mTitle.setText(getString(R.string.take_out));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Back navigation finishes the whole MainActivity instead of leaving only this
                // screen.
                MainActivity.getInstance().finish();
            }
        });
    }

    @Override
    protected void initInfo() {
        // The shop id must be read before refreshOrderList, which sends it with the request.
        shop_id = O2oApplication.getO2oApplicationSPF().readShopId();
        refreshOrderList();
    }

    public void refreshOrderList() {
        // The request time is the current moment; only the success callback is overridden here.
        AppAction.getInstance().getOrderList(getActivity(), -1, shop_id, "",
                "", 0, TimeUtil.getNowMillis(), "", "",
                new HttpResponseHandler() {
                    @Override
                    public void onResponeseSucess(int code,
                                                  BaseJsonEntity baseJson) {
                        // The parsed list replaces the field and the same object goes to every
                        // listener, so a listener that changes it affects the others;
                        // OrderDistributionFragment copies it first.
                        orderList = FastJsonUtils.getObjectsList(
                                baseJson.getObj(), OrderEntity.class);

                        notifyListener(orderList);
                    }
                });
    }

    public void addOnOrderListInitListener(
            OnOrderListInitListener orderListInitListener) {
        listListeners.add(orderListInitListener);
        // Replays the stored list to every listener, not only the new one, so earlier listeners
        // receive it again.
        notifyListener(orderList);
    }

    public void notifyListener(List<OrderEntity> list) {
        for (OnOrderListInitListener listener : listListeners) {
            listener.onOrderListInit(list);
        }
    }

    @Override
    protected void initListener() {

    }

    /**
     * Tab count follows the length of the shop_tab_array resource, and each tab title comes from
     * the same index in that array.
     */
    private class MyPageAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

        private String[] tab_names;
        private LayoutInflater inflater;

        public MyPageAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            tab_names = getResources().getStringArray(R.array.shop_tab_array);
            inflater = LayoutInflater.from(getActivity());
        }

        @Override
        public int getCount() {
            return tab_names.length;
        }

        @Override
        public View getViewForTab(int position, View convertView,
                                  ViewGroup container) {
            // A recycled tab view is reused; only a missing one is inflated.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.top_tab_main,
                        container, false);
            }

            // The cast needs the root of top_tab_main to be a TextView.
            TextView textView = (TextView) convertView;
            textView.setText(tab_names[position]);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            Fragment fragment = null;
            // Each page is the class's singleton, cached in a field on first request; a position
            // past 3 returns null.
            switch (position) {
                case 0:
                    if (newOrderFragment == null) {
                        newOrderFragment = NewOrderFragment.getInstance();
                    }
                    fragment = newOrderFragment;
                    break;
                case 1:
                    if (orderTransferFragment == null) {
                        orderTransferFragment = OrderTransferFragment
                                .getInstance();
                    }
                    fragment = orderTransferFragment;
                    break;
                case 2:
                    if (orderDistributionFragment == null) {
                        orderDistributionFragment = OrderDistributionFragment
                                .getInstance();
                    }
                    fragment = orderDistributionFragment;
                    break;
                case 3:
                    if (sevenDaysOrderFragment == null) {
                        sevenDaysOrderFragment = SevenDaysOrderFragment
                                .getInstance();
                    }
                    fragment = sevenDaysOrderFragment;
                    break;

                default:
                    break;

            }

            return fragment;
        }
    }

    /**
     * Receives the whole current order list when the listener registers, and again after every
     * successful refresh.
     */
    public interface OnOrderListInitListener {
        void onOrderListInit(List<OrderEntity> list);
    }
}
