/*
 * Shows a paged, pull-to-refresh list of one shop's orders, by default for the window from
 * TimeUtil.getMillisOfSevenDaysAgo to now, with a filter dialog that narrows it by phone, goods
 * name, dates, platform and status. onCreateView inflates the layout and initView builds the
 * widgets; lazyLoad then runs initInfo and initListener once the view exists and the fragment is
 * visible. Every list fetch goes through refresh, and its success handler passes the result to
 * onOrderListInit. The filter fields and page are shared by the filter callback, pull-up paging
 * and clearcreeningConditions, which resets them to the default window. Tapping an order fetches
 * its details and opens the detail activity.
 */
package com.taldalin.fragment;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.taldalin.adapter.SevenDayOrderAdapter;
import com.taldalin.app.action.AppAction;
import com.taldalin.app.activity.OrderDetailActitity;
import com.taldalin.app.entity.OrderEntity;
import com.taldalin.app.entity.ShopEntity;
import com.taldalin.app.util.ComparatorOrderByTime;
import com.taldalin.app.util.PixelsUtil;
import com.taldalin.app.util.TimeUtil;
import com.taldalin.app.widget.FilterDialog;
import com.taldalin.base.BaseFragment;
import com.sylanix.takeout.merchant.R;
import com.obveria.network.action.HttpResponseHandler;
import com.obveria.network.entity.BaseJsonEntity;
import com.obveria.network.utils.FastJsonUtils;
import com.obveria.o2omerchant.application.O2oApplication;
import com.obveria.o2omerchant.application.O2oApplicationSPF;
import com.obveria.pullrefresh.ui.PullToRefreshBase;
import com.obveria.pullrefresh.ui.PullToRefreshListView;
import com.fenrilio.asmack.R.color;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SevenDaysOrderFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener<ListView>, SevenDayOrderAdapter.OnItemClickListener {

    /**
     * Shared instance returned by getInstance; calls return the same fragment until it is
     * destroyed.
     */
    private static SevenDaysOrderFragment instance = null;

    /**
     * Stops lazyLoad from running initInfo and initListener twice; it is reset by onCreateView and
     * whenever the ISSEVEN preference reads false.
     */
    private boolean mHasLoadedOnce = false;
    /**
     * Set true only after the layout is inflated, so lazyLoad returns early until its views exist.
     */
    private boolean isPrepared;
    /**
     * Root view inflated in onCreateView; it is referred to as this.container there because the
     * parameter has the same name.
     */
    private View container;


    private PullToRefreshListView pullToRefreshListView;                                //刷新控件
    private SevenDayOrderAdapter orderAdapter;                                                       //订单适配器
    private List<OrderEntity> orderList = new ArrayList<>();                                   //订单列表
    private ListView orderListView;                                                      //订单列表容器
    private ProgressDialog progressDialog;                                                        //进度条
    private FilterDialog filterDialog;                                                         //过滤条件弹框

    private TextView screeningTimeLabel;                                                   //已筛选时间对应的label
    private TextView screeningPlatformLable;                                                //已筛选平台对应的label
    private LinearLayout clearcreeningConditionsLayout_01;
    private RelativeLayout clearcreeningConditionsLayout_02;
    private FrameLayout screeningConditionsLayout;                                          //筛选条件layout

    /**
     * One-based page of the current query. Pull-up adds one, a failed request or an empty page
     * takes one back, and a filter confirm or clear sets it to 1.
     */
    private int page = 1;                                                       //页码

    /**
     * Read once when the fragment object is built and sent with every list request.
     */
    private int shop_id = O2oApplication.getO2oApplicationSPF().readShopId();                //店铺id

    /**
     * Query window; the filter dialog overwrites it and clearcreeningConditions restores these
     * defaults.
     */
    private long fromTime = TimeUtil.getMillisOfSevenDaysAgo();//开始时间
    private long toTime = TimeUtil.getNowMillis();//结束时间
    private String order_status = "";//订单状态
    private String order_from = "";//订单来源平台
    private String order_mobile = "";//要搜索的手机号
    private String goods_name = "";//要搜索的产品名字
    private LinearLayout myj_remind_bar_layout_seven = null;
    private O2oApplicationSPF o2oApplicationSPF = O2oApplication.getO2oApplicationSPF();
    private ShopEntity shop = o2oApplicationSPF.getShop();


    /**
     * Creates the shared fragment on first use; the second null check inside the lock keeps two
     * threads that both saw null from each creating one.
     */
    public static SevenDaysOrderFragment getInstance() {
        if (instance == null) {
            synchronized (SevenDaysOrderFragment.class) {
                if (instance == null) {
                    instance = new SevenDaysOrderFragment();
                }
            }
        }
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        this.container = inflater.inflate(R.layout.seven_days_order_fragment_layout, container, false);
        isPrepared = true;
        mHasLoadedOnce = false;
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

    @Override
    protected void lazyLoad() {
        // A false ISSEVEN preference forces a full reload even if this fragment loaded before; the
        // flag is set true below, so later calls skip until it is cleared again.
        if (!o2oApplicationSPF.readISSEVEN()) {
            mHasLoadedOnce = false;
        }
        // isVisible comes from BaseFragment; all three conditions must allow loading.
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        initInfo();
        initListener();
        if (!o2oApplicationSPF.readISSEVEN()) {
            o2oApplicationSPF.saveISSEVEN(true);
        }
        mHasLoadedOnce = true;
    }

    @Override
    protected void initView() {
        progressDialog = new ProgressDialog(getActivity());                                 //初始化进度条
        filterDialog = new FilterDialog(getActivity());

        pullToRefreshListView = (PullToRefreshListView) this.container.findViewById(R.id.seven_days_order_refresh_list_view);    //获取订单列表容器

        //开启滚动加载
        pullToRefreshListView.setScrollLoadEnabled(true);
        orderListView = pullToRefreshListView.getRefreshableView();
        // A transparent 10dp divider leaves gaps between order rows instead of drawing a line.
        orderListView.setDivider(getActivity().getResources().getDrawable(color.transparent));
        orderListView.setDividerHeight(PixelsUtil.Dp2Px(getActivity(), 10));


        // Inflated with the list as parent only to get layout params, then added as a header so it
        // scrolls with the orders; both clear layouts live inside it.
        myj_remind_bar_layout_seven = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.myj_remind_bar_layout_seven, orderListView, false);
        orderListView.addHeaderView(myj_remind_bar_layout_seven);


        orderListView.setScrollbarFadingEnabled(true);
        orderListView.setScrollingCacheEnabled(true);
        orderListView.setVerticalScrollBarEnabled(true);

        // The adapter is given orderList itself, so onOrderListInit changes that list in place and
        // then notifies the adapter.
        orderAdapter = new SevenDayOrderAdapter(getActivity(), orderList);
        orderListView.setAdapter(orderAdapter);

        screeningTimeLabel = (TextView) this.container.findViewById(R.id.screening_time_label);                //初始化筛选时间对应的label
        screeningPlatformLable = (TextView) this.container.findViewById(R.id.screening_platform_lable);      //初始化已筛选的来源平台对应的label
        // Looked up in the header view, not in the root layout.
        clearcreeningConditionsLayout_01 = (LinearLayout) myj_remind_bar_layout_seven.findViewById(R.id.clear_neworder_remind_layout_01);
        clearcreeningConditionsLayout_02 = (RelativeLayout) myj_remind_bar_layout_seven.findViewById(R.id.clear_neworder_remind_layout_02);
        screeningConditionsLayout = (FrameLayout) this.container.findViewById(R.id.screening_conditions_layout);
    }

    @Override
    protected void initInfo() {
        // clearcreeningConditions resets every filter field, writes both labels and sends the
        // first page request; the two label lines below write the same text again.
        clearcreeningConditions();
        screeningTimeLabel.setText("下单：" + TimeUtil.getSimpleDateOfSevenDaysAgo() + " ~ " + TimeUtil.getSimpleDate()); //设置筛选时间对应的label的文字
        screeningPlatformLable.setText("所有平台");     //设置已筛选的来源平台对应的label
    }

    /**
     * Keeps the API 16 call in its own method so the annotation covers only it, while the older
     * call stays in the other branch.
     */
    @TargetApi(16)
    private void removeOnGlobalLayoutListener(ViewTreeObserver obsever, ViewTreeObserver.OnGlobalLayoutListener listener) {
        obsever.removeOnGlobalLayoutListener(listener);
    }

    @Override
    protected void initListener() {
        pullToRefreshListView.setOnRefreshListener(this);
        // Puts the list into the pull-down refreshing state on entry; onOrderListInit or a failure
        // handler ends it with onPullDownRefreshComplete.
        pullToRefreshListView.doPullRefreshing(true, 0);  //进入界面刷新
        orderAdapter.addOnItemClickListener(this);

        // Runs once the filter bar has been laid out, so its height is known; the listener removes
        // itself on the first callback.
        screeningConditionsLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private int count = 0;

            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= 16) {//如果SDK大于等于16(Android 4.1)，则使用removeOnGlobalLayoutListener
                    removeOnGlobalLayoutListener(screeningConditionsLayout.getViewTreeObserver(), this);
                } else {
                    screeningConditionsLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                // count keeps the footer from being added again if the callback fires once more
                // before removal takes effect.
                if (count == 0) {
                    orderListView.addFooterView(new View(getActivity()) {

                        @Override
                        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                            // With an AT_MOST spec a plain View takes the full given size, so if
                            // the filter bar is 48px tall the blank footer is 48px, and the last
                            // order can scroll clear of the bar.
                            int maxExpandSpec = MeasureSpec.makeMeasureSpec(screeningConditionsLayout.getHeight(), MeasureSpec.AT_MOST);
                            super.onMeasure(widthMeasureSpec, maxExpandSpec);
                        }
                    });
                    count++;
                }
            }
        });

        screeningConditionsLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Tapping the filter bar toggles the dialog.
                if (!filterDialog.isShowing()) {
                    filterDialog.show();
                } else {
                    filterDialog.dismiss();
                }

            }
        });

        // Tapping the header's clear area shows layout_01 again and resets all filters, which
        // refetches page 1.
        clearcreeningConditionsLayout_02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearcreeningConditionsLayout_01.setVisibility(View.VISIBLE);
                clearcreeningConditionsLayout_02.setVisibility(View.GONE);
                clearcreeningConditions();
            }
        });

        filterDialog.setonFilterDialogListener(new FilterDialog.OnFilterDialogListener() {

            @Override
            public void onConfirmBottonClick(String order_mobile, String goods_name, String fromTimeStr, String toTimeStr, long fromTime, long toTime, String tpCode, String orderStatus) {
                screeningTimeLabel.setText("下单：" + fromTimeStr + " ~ " + toTimeStr);            //设置筛选时间对应的label的文字

                // The trimmed code is matched against four platform names; any other value,
                // including an empty one, is labelled as all platforms. order_from below keeps the
                // untrimmed value.
                if ("饿了么".equals(tpCode.trim())) {
                    screeningPlatformLable.setText("饿了么");
                } else if ("美团".equals(tpCode.trim())) {
                    screeningPlatformLable.setText("美团");
                } else if ("京东".equals(tpCode.trim())) {
                    screeningPlatformLable.setText("京东");
                } else if ("百度".equals(tpCode.trim())) {
                    screeningPlatformLable.setText("百度");
                } else {
                    screeningPlatformLable.setText("所有平台");
                }

                // layout_02 shows while a filter is active and offers the clear action.
                clearcreeningConditionsLayout_01.setVisibility(View.GONE);
                clearcreeningConditionsLayout_02.setVisibility(View.VISIBLE);

                // Page goes back to 1 before the request, so onOrderListInit replaces the list
                // instead of appending to the old query's rows.
                page = 1;
                SevenDaysOrderFragment.this.fromTime = fromTime;
                SevenDaysOrderFragment.this.toTime = toTime;
                SevenDaysOrderFragment.this.order_status = orderStatus;
                SevenDaysOrderFragment.this.order_from = tpCode;
                SevenDaysOrderFragment.this.order_mobile = order_mobile;
                SevenDaysOrderFragment.this.goods_name = goods_name;

                // Arguments follow refresh's parameter order, so orderStatus goes in as
                // order_status and tpCode as order_from.
                refresh(order_mobile, goods_name, fromTime, toTime, orderStatus, tpCode);
            }

            @Override
            public void onCancelBottonClick() {
                // Cancel only closes the dialog; the stored filters and the list stay as they
                // were.
                filterDialog.dismiss();
            }
        });
    }

    /**
     * 按筛选条件请求订单列表，刷新界面
     */
    private void refresh(String order_mobile, String goods_name, long fromTime, long toTime, String order_status, String order_from) {
        // The dialog cannot be dismissed while the request runs; on failure it stays up with an
        // error message and becomes cancelable, so the user closes it with back.
        progressDialog.setMessage("正在获取订单……");
        progressDialog.setCancelable(false);
        progressDialog.show();

        // The page comes from the field, not from a parameter, so callers set page before calling.
        AppAction.getInstance().getOrderList(getActivity(), page, shop_id, order_mobile, goods_name, fromTime, toTime, order_status, order_from, new HttpResponseHandler() {

            @Override
            public void onResponeseSucess(int statusCode, BaseJsonEntity baseJson) {
                // The list is updated before the dialogs close.
                onOrderListInit(FastJsonUtils.getObjectsList(baseJson.getObj(), OrderEntity.class));
                if (filterDialog.isShowing()) {
                    filterDialog.dismiss();
                }

                progressDialog.dismiss();
                // A successful load sets the first-login preference true; onDestroy sets it false
                // again.
                if (!o2oApplicationSPF.readIsFristLogin()) {
                    o2oApplicationSPF.saveIsFristLogin(true);
                }
            }

            @Override
            public void onResponeseFail(BaseJsonEntity baseJson) {
                // Undoes the pull-up increment so the next pull-up asks for the same page again;
                // page 1 is never lowered here.
                if (page > 1) {
                    page--;
                }
                progressDialog.setMessage(baseJson.getMessage());
                progressDialog.setCancelable(true);
                // Both refresh states are ended because either a pull-up or a pull-down may have
                // started this request.
                pullToRefreshListView.onPullUpRefreshComplete();                    //刷新失败
                pullToRefreshListView.onPullDownRefreshComplete();
            }

            @Override
            public void onResponeseFail(Throwable error, String msg) {
                if (page > 1) {
                    page--;
                }
                progressDialog.setMessage("请求失败，返回键退出");
                progressDialog.setCancelable(true);
                pullToRefreshListView.onPullUpRefreshComplete();                    //刷新失败
                pullToRefreshListView.onPullDownRefreshComplete();
            }
        });
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        clearcreeningConditionsLayout_01.setVisibility(View.VISIBLE);
        clearcreeningConditionsLayout_02.setVisibility(View.GONE);
        clearcreeningConditions();
        screeningTimeLabel.setText("下单：" + TimeUtil.getSimpleDateOfSevenDaysAgo() + " ~ " + TimeUtil.getSimpleDate()); //设置筛选时间对应的label的文字
        screeningPlatformLable.setText("所有平台");     //设置已筛选的来源平台对应的label
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // For example, with page 2 shown the request asks for page 3 with the stored filters; on
        // failure or an empty result page goes back to 2.
        page++;
        refresh(order_mobile, goods_name, fromTime, toTime, order_status, order_from);
    }

    /**
     * Ends any running pull-down and starts a new one; the null check covers calls made before
     * initView has run.
     */
    public void doPullRefreshing() {
        if (pullToRefreshListView != null) {
            pullToRefreshListView.onPullDownRefreshComplete();
            pullToRefreshListView.doPullRefreshing(true, 0);  //进入界面刷新
        }

    }

    /**
     * 处理获取到的订单列表
     */
    private void onOrderListInit(List<OrderEntity> list) {

        // The incoming rows are copied into a separate list before orderList is changed.
        List<OrderEntity> tempList = new ArrayList<>();
        tempList.addAll(list);
        orderAdapter.notifyDataSetInvalidated();

        // Page 1 replaces the old rows and allows loading more; any later page is appended.
        if (page == 1) {
            orderList.clear();
            pullToRefreshListView.setHasMoreData(true);
        }

        orderList.addAll(tempList);
        // The merged list is sorted as a whole, so rows from a new page are placed among the
        // existing ones by the comparator's time order, not left at the end.
        Collections.sort(orderList, new ComparatorOrderByTime());           //对订单根据时间排序
        orderAdapter.notifyDataSetChanged();
        pullToRefreshListView.onPullDownRefreshComplete();                  //刷新完成
        // An empty page takes page back one and stops further loading. For example, if page 3
        // comes back empty, page returns to 2; if page 1 comes back empty, page becomes 0.
        if (tempList.isEmpty() || tempList.size() == 0) {
            page--;
            pullToRefreshListView.setHasMoreData(false);
            Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
        }

        pullToRefreshListView.onPullUpRefreshComplete();
        pullToRefreshListView.setLastUpdatedLabel(TimeUtil.getTime());
    }

    /**
     * Restores the default window and empty filters, then requests page 1; initInfo, the pull-down
     * handler and the clear tap all go through here.
     */
    private void clearcreeningConditions() {
        page = 1;//页码
        fromTime = TimeUtil.getMillisOfSevenDaysAgo();//时间开始
        toTime = TimeUtil.getNowMillis();//时间结束
        order_status = "";//订单状态
        order_from = "";//订单来源
        goods_name = "";
        order_mobile = "";
        screeningTimeLabel.setText("下单：" + TimeUtil.getSimpleDateOfSevenDaysAgo() + " ~ " + TimeUtil.getSimpleDate()); //设置筛选时间对应的label的文字
        screeningPlatformLable.setText("所有平台");     //设置已筛选的来源平台对应的label
        refresh(order_mobile, goods_name, fromTime, toTime, order_status, order_from);
    }

    @Override
    public void onItemClick(OrderEntity orderEntity, final int listPosition) {

        progressDialog.setMessage("获取订单详情中……");
        progressDialog.setCancelable(false);
        progressDialog.show();

        AppAction.getInstance().getOrderDetail(getActivity(), orderEntity.getOrder_id(), new HttpResponseHandler() {

            @Override
            public void onResponeseSucess(int statusCode, BaseJsonEntity baseJson) {
                OrderEntity orderEntity = FastJsonUtils.parseObject(baseJson.getObj(), OrderEntity.class);
                Intent intent = new Intent(getActivity(), OrderDetailActitity.class);
                intent.putExtra("OrderEntity", orderEntity);
                intent.putExtra("listPosition", -1);

                // The dialog is closed before the detail activity starts.
                progressDialog.dismiss();
                getActivity().startActivity(intent);
            }

            @Override
            public void onResponeseFail(BaseJsonEntity baseJson) {
                // On failure the dialog stays up with the server's message and can now be closed
                // with back.
                progressDialog.setMessage(baseJson.getMessage());
                progressDialog.setCancelable(true);
            }

            @Override
            public void onResponeseFail(Throwable error, String msg) {
                progressDialog.setMessage("请求失败，返回键退出");
                progressDialog.setCancelable(true);
            }
        });


    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        o2oApplicationSPF.saveIsFristLogin(false);
        if (instance == this) {
            instance = null;
        }

    }

}
