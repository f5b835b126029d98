/*
 * Shows the orders whose transfer flag is set in a pull-to-refresh list with a header bar, and
 * lets the user narrow them by platform with a radio group. OrderFragment delivers order lists
 * through onOrderListInit. That method keeps the transfer orders in neworderList, resets the
 * filter to all, and refills orderList, the list given to the adapter. Choosing a radio button
 * filters neworderList again through onOrderListInit_2. Pulling down asks OrderFragment to reload.
 * Tapping an order fetches its detail before opening the detail screen, and removeOrder drops an
 * entry from both lists.
 */
package com.taldalin.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.taldalin.adapter.OrderTransferAdapter;
import com.taldalin.app.action.AppAction;
import com.taldalin.app.activity.OrderDetailActitity;
import com.taldalin.app.entity.OrderEntity;
import com.taldalin.app.util.ComparatorOrderByTime;
import com.taldalin.app.util.TimeUtil;
import com.taldalin.base.BaseFragment;
import com.sylanix.takeout.merchant.R;
import com.obveria.network.action.HttpResponseHandler;
import com.obveria.network.entity.BaseJsonEntity;
import com.obveria.network.utils.FastJsonUtils;
import com.obveria.pullrefresh.ui.PullToRefreshBase;
import com.obveria.pullrefresh.ui.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class OrderTransferFragment extends BaseFragment implements
        OrderFragment.OnOrderListInitListener, PullToRefreshBase.OnRefreshListener<ListView>,
        OrderTransferAdapter.OnItemClickListener {
    /**
     * Once created, every getInstance call returns this same object, so callers share its lists
     * and views.
     */
    private static OrderTransferFragment instance;
    private View container;
    /**
     * Set only after onCreateView has inflated the layout and run initView; before that, lazyLoad
     * returns because the views it touches are still null.
     */
    private boolean isPrepared;
    private boolean mHasLoadedOnce = false;
    private ListView orderListView = null;
    private PullToRefreshListView pullToRefreshListView = null;
    private OrderTransferAdapter orderTransferAdapter;
    /**
     * Rows currently shown, filtered and sorted by time; the class only clears and refills this
     * list object, never reassigns it.
     */
    private List<OrderEntity> orderList = new ArrayList<OrderEntity>();
    /**
     * Transfer orders from the last onOrderListInit, before any platform filter; each radio change
     * filters a copy of this list.
     */
    private List<OrderEntity> neworderList = new ArrayList<OrderEntity>();
    private List<OrderEntity> get_neworderList=new ArrayList<OrderEntity>();
    /**
     * Label text of the checked radio button; "所有" is the all button's initial label and matches
     * no removal branch, so every order stays.
     */
    private String platform_str="所有";
    private RadioButton select_radiobutton_all,select_radiobutton_mt,checkedRadioButton,
            select_radiobutton_elm,select_radiobutton_jd,select_radiobutton_bd;



    /**
     * Reassigned in initView; both point at the OrderFragment singleton that supplies lists and
     * performs refreshes.
     */
    private OrderFragment orderFragment = OrderFragment.getInstance();

    private LinearLayout myj_remind_bar_layout = null;
    private TextView remind_text;
    private LinearLayout transfer_order_select_layout;
    private RadioGroup select_radiogroup_platform;
    private LinearLayout clear_transfer_remind_layout;
    private boolean isRefresh=false;

    /**
     * Lazily creates the shared instance; the second null check inside the lock stops two threads
     * that both saw null from each creating one.
     */
    public static OrderTransferFragment getInstance() {
        if (instance == null) {
            synchronized (OrderTransferFragment.class) {
                if (instance == null) {
                    instance = new OrderTransferFragment();
                }
            }
        }
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Inflated with attachToRoot false, so the view is kept in the field and returned rather
        // than added to container here.
        this.container = inflater.inflate(R.layout.transfer_order_fragment_layout,
                container, false);

        isPrepared = true;
        initView();
        lazyLoad();

        // A view that still has a parent cannot be returned as a fragment's view, so it is
        // detached first.
        ViewGroup parent = (ViewGroup) this.container.getParent();
        if (parent != null) {
            parent.removeView(this.container);
        }
        return this.container;
    }

    @Override
    protected void lazyLoad() {
        // Proceeds only once the view exists, the fragment is visible (isVisible comes from
        // BaseFragment) and mHasLoadedOnce is false.
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        initInfo();
        initListener();

    }
    @Override
    protected void initView() {
        orderFragment = OrderFragment.getInstance();

        pullToRefreshListView = (PullToRefreshListView) container
                .findViewById(R.id.new_order_refresh_list_view);
        pullToRefreshListView.setOnRefreshListener(this);
        orderListView =  pullToRefreshListView
                .getRefreshableView();

        orderListView.setDivider(getActivity().getResources().getDrawable(com.fenrilio.asmack.R.color.transparent));

        orderListView.setDividerHeight( Dp2Px(getActivity(), 10));
        // The header takes its layout params from the list without being attached, and it is added
        // before setAdapter, an order older ListView versions require.
        myj_remind_bar_layout = (LinearLayout) getActivity()
                .getLayoutInflater()
                .inflate(R.layout.myj_remind_bar_layout, orderListView, false);
        remind_text = (TextView) myj_remind_bar_layout
                .findViewById(R.id.remind_text);
        remind_text.setText(R.string.transfer_order_remind);
        orderListView.addHeaderView(myj_remind_bar_layout);

        orderListView.setScrollbarFadingEnabled(true);
        orderListView.setScrollingCacheEnabled(true);
        orderListView.setVerticalScrollBarEnabled(true);

        // The adapter receives orderList; later updates change that same object in place and then
        // notify the adapter.
        orderTransferAdapter = new OrderTransferAdapter(getActivity(), orderList);
        orderListView.setAdapter(orderTransferAdapter);

        transfer_order_select_layout = (LinearLayout) container.findViewById(R.id.transfer_order_select_layout);
        select_radiogroup_platform= (RadioGroup) container.findViewById(R.id.select_radiogroup_platform);
        select_radiobutton_all = (RadioButton) container.findViewById(R.id.select_radiobutton_all);
        select_radiobutton_mt  = (RadioButton) container.findViewById(R.id.select_radiobutton_mt);
        select_radiobutton_elm = (RadioButton) container.findViewById(R.id.select_radiobutton_elm);
        select_radiobutton_jd  = (RadioButton) container.findViewById(R.id.select_radiobutton_jd);
        select_radiobutton_bd  = (RadioButton) container.findViewById(R.id.select_radiobutton_bd);
        // The clear control sits inside the header bar, so it is looked up there rather than in
        // container.
        clear_transfer_remind_layout=(LinearLayout) myj_remind_bar_layout.findViewById(R.id.clear_neworder_remind_layout);
    }

    @Override
    protected void initInfo() {
        transfer_order_select_layout.setVisibility(View.VISIBLE);
        select_radiobutton_all.setChecked(true);
        select_radiobutton_mt.setChecked(false);
        select_radiobutton_elm.setChecked(false);
        select_radiobutton_jd.setChecked(false);
        select_radiobutton_bd.setChecked(false);
        platform_str="所有";
        isRefresh=false;

        select_radiogroup_platform.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The checked button's label text, not its id, becomes platform_str, and the
                // stored orders are filtered again by it.
                int checkedButtonId=group.getCheckedRadioButtonId();

                checkedRadioButton = (RadioButton) container.findViewById(checkedButtonId);

                platform_str=checkedRadioButton.getText().toString().trim();
                onOrderListInit_2(neworderList);
            }
        });
    }

    @Override
    protected void initListener() {
        // Registers for row taps and for lists from OrderFragment; both rely on the adapter and
        // views built in initView.
        orderTransferAdapter.addOnItemClickListener(this);
        orderFragment.addOnOrderListInitListener(this);

        clear_transfer_remind_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }
    /**
     * Rounds to the nearest pixel: at density 2.0, 10 dp gives 10*2.0+0.5 = 20.5, truncated to 20;
     * at 1.5 it gives 15.5, so 15.
     */
    private int  Dp2Px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return  (int) (dp * scale + 0.5f);
    }

/**
 * Copies the given list first so removals never touch the caller's list; the radio listener passes
 * neworderList here.
 */
public void onOrderListInit_2(List<OrderEntity> list){
    List<OrderEntity> get_orderList = new ArrayList<OrderEntity>();
    get_orderList.clear();
    get_orderList.addAll(list);
    // Keep only orders of the selected platform; iteration restarts after each removal
    for (Iterator<OrderEntity> iterator = get_orderList.iterator(); iterator
            .hasNext(); ) {
        OrderEntity entity = iterator.next();

        if(platform_str.equals("所有")){

        }
        // Removing through the list would make the old iterator throw
        // ConcurrentModificationException, so the scan starts over and rechecks kept orders: [A
        // kept, B dropped, C] checks A, B, A, C.
        if(platform_str.equals("美团")&&!entity.getBelongToOrderTransferPlatformMTFragment()) {
            get_orderList.remove(entity);
            iterator = get_orderList.iterator();
        }

        if(platform_str.equals("饿了么")&&!entity.getBelongToOrderTransferPlatformELMFragment()){
            get_orderList.remove(entity);
            iterator = get_orderList.iterator();
        }

        if(platform_str.equals("京东")&&!entity.getBelongToOrderTransferPlatformJDFragment()){
            get_orderList.remove(entity);
            iterator = get_orderList.iterator();
        }

        if(platform_str.equals("百度")&&!entity.getBelongToOrderTransferPlatformBDFragment()){
            get_orderList.remove(entity);
            iterator = get_orderList.iterator();
        }
    }

    // Only the filtered copy is sorted; neworderList keeps the order it arrived in.
    Collections.sort(get_orderList, new ComparatorOrderByTime());

        // The adapter is told its data is invalid before orderList is emptied and refilled, then
        // notified of the new contents.
        orderTransferAdapter.notifyDataSetInvalidated();

        orderList.clear();
        orderList.addAll(get_orderList);

        orderTransferAdapter.notifyDataSetChanged();
}

    /**
     * Keeps orders whose transfer flag is set, stores them unsorted in neworderList for later
     * filtering, resets the filter to all, and shows them sorted by time.
     */
    @Override
    public void onOrderListInit(List<OrderEntity> list) {
        List<OrderEntity> get_orderList = new ArrayList<OrderEntity>();
        get_orderList.clear();
        get_orderList.addAll(list);
        for (Iterator<OrderEntity> iterator = get_orderList.iterator(); iterator
                .hasNext(); ) {
            OrderEntity entity = iterator.next();

            if(!entity.getBelongToOrderTransferFragment()){
                get_orderList.remove(entity);
                iterator = get_orderList.iterator();
            }
        }
        // setChecked inside the group can fire its change listener, which filters the previous
        // neworderList; orderList is rebuilt below anyway.
        select_radiobutton_all.setChecked(true);
        select_radiobutton_mt.setChecked(false);
        select_radiobutton_elm.setChecked(false);
        select_radiobutton_jd.setChecked(false);
        select_radiobutton_bd.setChecked(false);
        platform_str="所有";
        neworderList.clear();
        neworderList.addAll(get_orderList);

        Collections.sort(get_orderList, new ComparatorOrderByTime());

        orderTransferAdapter.notifyDataSetInvalidated();
        orderList.clear();
        orderList.addAll(get_orderList);

        orderTransferAdapter.notifyDataSetChanged();

        // Ends the pull-down animation begun in onPullDownToRefresh and stamps the time of this
        // update.
        pullToRefreshListView.onPullDownRefreshComplete();
        pullToRefreshListView.setLastUpdatedLabel(TimeUtil.getTime());
        // The clear control appears only while at least one order is shown.
        if (orderList.size() > 0) {
            clear_transfer_remind_layout.setVisibility(View.VISIBLE);
        } else {
            clear_transfer_remind_layout.setVisibility(View.GONE);
        }

    }

    /**
     * Only requests a reload; this list changes when OrderFragment calls onOrderListInit, the
     * listener registered in initListener.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        isRefresh=false;
        orderFragment.refreshOrderList();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
    }

    /**
     * Fetches the full order by id behind a blocking progress dialog, then opens the detail screen
     * with it and the tapped row's position.
     */
    @Override
    public void onItemClick(OrderEntity orderEntity, int listPosition) {
        final int tempNum = orderEntity.getTempNum();
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage("获取订单详情中……");
        // The dialog cannot be cancelled. The success and failure callbacks below dismiss it.
        dialog.setCancelable(false);
        dialog.show();
        AppAction.getInstance().getOrderDetail(getActivity(), orderEntity.getOrder_id(),
                new HttpResponseHandler() {
                    @Override
                    public void onResponeseSucess(int code,
                                                  BaseJsonEntity baseJson) {
                        // The parsed order is a new object, so the tapped entry's tempNum is
                        // copied onto it.
                        OrderEntity orderEntity = FastJsonUtils.parseObject(
                                baseJson.getObj(), OrderEntity.class);
                        orderEntity.setTempNum(tempNum);

                        Intent intent = new Intent(
                                OrderTransferFragment.this.getActivity(),
                                OrderDetailActitity.class);
                        intent.putExtra("OrderEntity", orderEntity);
                        intent.putExtra("listPosition", listPosition);
                        dialog.dismiss();
                        OrderTransferFragment.this.getActivity().startActivity(intent);
                    }

                    @Override
                    public void onResponeseFail(Throwable reason,
                                                String errorInfo) {
                        // On failure the dialog closes and no screen opens.
                        dialog.dismiss();
                    }
                });
    }

    /**
     * listPosition indexes orderList. The same entry, matched by equals, is also dropped from
     * neworderList so a later platform change cannot bring it back. An index outside orderList
     * throws IndexOutOfBoundsException.
     */
    public void removeOrder(int listPosition) {

            orderTransferAdapter.notifyDataSetInvalidated();

            OrderEntity removed = orderList.remove(listPosition);
            neworderList.remove(removed);

            orderTransferAdapter.notifyDataSetChanged();

    }
}
