/*
 * Shows the shop's new orders, taken from the order list that OrderFragment loads, as a
 * pull-to-refresh list with a reminder header. After lazyLoad registers this fragment with
 * OrderFragment, each onOrderListInit call keeps only the orders flagged for this fragment and
 * sorts them with ComparatorOrderByOldTime. It then replaces orderList, updates MainActivity's
 * order count and may broadcast a sound command. A pull-down asks OrderFragment to reload, and the
 * result comes back through onOrderListInit. ShopThread, started in initInfo, posts a message each
 * second so that mHandler redraws the list, and onDestroyView interrupts it. Tapping a row fetches
 * that order's details and opens OrderDetailActitity.
 */
package com.taldalin.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taldalin.adapter.NewOrderAdapter;
import com.taldalin.app.action.AppAction;
import com.taldalin.app.activity.MainActivity;
import com.taldalin.app.activity.OrderDetailActitity;
import com.taldalin.app.entity.OrderEntity;
import com.taldalin.app.shopkeeper.manager.NewOrderSoundBadgeManager;
import com.taldalin.app.util.ComparatorOrderByOldTime;
import com.taldalin.app.util.PixelsUtil;
import com.taldalin.app.util.TimeUtil;
import com.taldalin.base.BaseFragment;
import com.sylanix.takeout.merchant.R;
import com.obveria.network.action.HttpResponseHandler;
import com.obveria.network.entity.BaseJsonEntity;
import com.obveria.network.utils.FastJsonUtils;
import com.obveria.network.utils.LogUtils2;
import com.obveria.o2omerchant.application.O2oApplication;
import com.obveria.o2omerchant.application.O2oApplicationSPF;
import com.obveria.pullrefresh.ui.PullToRefreshBase;
import com.obveria.pullrefresh.ui.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;

public class NewOrderFragment extends BaseFragment implements OrderFragment.OnOrderListInitListener, PullToRefreshBase.OnRefreshListener<ListView>, NewOrderAdapter.OnItemClickListener {
    private View container;
    private boolean isPrepared;
    private boolean mHasLoadedOnce = false;
    private static NewOrderFragment instance;

    private int i = 0;
    private ListView orderListView = null;
    private PullToRefreshListView pullToRefreshListView = null;
    private NewOrderAdapter newOrderAdapter;

    /**
     * Backing list shared with newOrderAdapter; the code here clears and refills it in place
     * rather than replacing it, so the adapter keeps reading the same list.
     */
    private List<OrderEntity> orderList = new ArrayList<OrderEntity>();
    private LinearLayout myj_remind_bar_layout = null;
    private TextView remind_text;
    private LinearLayout clear_neworder_remind_layout;


    private O2oApplicationSPF o2oApplicationSPF = O2oApplication.getO2oApplicationSPF();


    private Context context;

    /**
     * Set here and again in initView, so each new view uses OrderFragment's current shared
     * instance.
     */
    private OrderFragment orderFragment = OrderFragment.getInstance();
    private RelativeLayout backcolorLayout;
    private Timer timer;
    private ShopThread shopThread;
    private LayoutInflater minflater;
    /**
     * Count of orders after the latest onOrderListInit; it is passed to MainActivity and chooses
     * which sound command is sent.
     */
    private int order_num;

    public static NewOrderFragment getInstance() {
        if (instance == null) {
            synchronized (NewOrderFragment.class) {
                if (instance == null) {
                    instance = new NewOrderFragment();
                }
            }
        }
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        this.container = inflater.inflate(R.layout.new_order_fragment_layout, container, false);
        // Kept for sendBroadcastOnCommand, which runs from the order callback.
        context = getContext();
        isPrepared = true;
        initHead(inflater);
        initView();
        // A view made again after the first load gets its ShopThread again; onDestroyView ended
        // the last one.
        if (mHasLoadedOnce) {
            initInfo();
        }
        lazyLoad();
        ViewGroup parent = (ViewGroup) this.container.getParent();
        if (parent != null) {
            parent.removeView(this.container);
        }
        return this.container;
    }

    @Override
    protected void lazyLoad() {

        // Runs only once the view is built and the fragment is visible, and once per instance:
        // the registration with OrderFragment outlives the view (the thread lives with each view).
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        initInfo();
        initListener();
        mHasLoadedOnce = true;

    }

    @Override
    protected void initView() {

        orderFragment = OrderFragment.getInstance();

        pullToRefreshListView = (PullToRefreshListView) container.findViewById(R.id.new_order_refresh_list_view);
        pullToRefreshListView.setOnRefreshListener(this);

        orderListView = pullToRefreshListView.getRefreshableView();

        orderListView.setDivider(getActivity().getResources().getDrawable(com.fenrilio.asmack.R.color.transparent));
        // A 10 dp gap between order cards, converted to pixels for the device's screen density.
        orderListView.setDividerHeight(PixelsUtil.Dp2Px(getActivity(), 10));

        // The reminder bar is inflated with the list as layout parent but not attached, then added
        // as the list's header above the orders.
        myj_remind_bar_layout = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.myj_remind_bar_layout, orderListView, false);
        remind_text = (TextView) myj_remind_bar_layout.findViewById(R.id.remind_text);
        remind_text.setText(R.string.new_order_remind);

        orderListView.addHeaderView(myj_remind_bar_layout);

        // 设置ListView滚动条
        orderListView.setScrollbarFadingEnabled(true);
        orderListView.setScrollingCacheEnabled(true);
        orderListView.setVerticalScrollBarEnabled(true);

        newOrderAdapter = new NewOrderAdapter(getActivity(), orderList);
        orderListView.setAdapter(newOrderAdapter);
        newOrderAdapter.addOnItemClickListener(this);

        // Looked up inside the header, because the clear area lives in the reminder bar rather
        // than in the fragment layout.
        clear_neworder_remind_layout = (LinearLayout) myj_remind_bar_layout.findViewById(R.id.clear_neworder_remind_layout);


        // onOrderListInit reads the isMusic flag from this preferences file, so it must be set
        // before the first order callback. lazyLoad registers for callbacks only after initView
        // has run.
        sp = this.getActivity().getSharedPreferences("mdj", Context.MODE_PRIVATE);// 取得私有的存储空间

    }

    private SharedPreferences sp;

    private void initHead(LayoutInflater inflater) {
        // The inflated layout is not attached to any parent; only its minute_area view is kept.
        LinearLayout llHead = (LinearLayout) inflater.inflate(R.layout.new_order_item_layout, null);
        backcolorLayout = (RelativeLayout) llHead.findViewById(R.id.minute_area);
    }


    @Override
    protected void initInfo() {
        // Starts ShopThread, which asks mHandler to redraw the adapter once a second until the
        // view is destroyed.
        shopThread = new ShopThread();
        shopThread.start();

    }

    @Override
    protected void initListener() {
        // Registration happens once per instance, so after the view is recreated OrderFragment
        // keeps calling this same fragment.
        orderFragment.addOnOrderListInitListener(this);

        clear_neworder_remind_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }


    @Override
    public void onOrderListInit(List<OrderEntity> orderList) {

        LogUtils2.d("onOrderListInit()=>run");

        // Works on a copy, so the filtering and sorting below leave the caller's list unchanged.
        List<OrderEntity> tempList = new ArrayList<OrderEntity>();

        tempList.addAll(orderList);

        for (Iterator<OrderEntity> iterator = tempList.iterator(); iterator.hasNext(); ) {
            OrderEntity orderEntity = iterator.next();

            if (!orderEntity.getBelongToNewOrderFragment()) {
                // Removing through the list rather than through the iterator makes the old
                // iterator fail, so a fresh one restarts the scan from the head; orders already
                // kept are checked again and stay. For example, with A kept, B dropped and C kept,
                // removing B restarts the scan at A, and the scan then reaches C.
                tempList.remove(orderEntity);

                iterator = tempList.iterator();
            }
        }

        Collections.sort(tempList, new ComparatorOrderByOldTime());

        // Invalidated before orderList is cleared and notified only after it is refilled, so the
        // adapter draws from the finished list.
        newOrderAdapter.notifyDataSetInvalidated();
        this.orderList.clear();
        this.orderList.addAll(tempList);

        order_num = this.orderList.size();
        LogUtils2.d("order_num=>" + order_num);


        // Runs only while the fragment is attached; the count is reset to 0 and then set to the
        // new total.
        if ((MainActivity) this.getActivity() != null) {
            ((MainActivity) this.getActivity()).setSumOrder(0);
            ((MainActivity) this.getActivity()).setSumOrder(order_num);
        }

        if (order_num > 0) {
            clear_neworder_remind_layout.setVisibility(View.VISIBLE);

            // A status of 10 from NewOrderSoundBadgeManager sends nothing; any other status sends
            // command 0, unless isMusic is already true.
            if (NewOrderSoundBadgeManager.getInstance().getNewOrderSoundBadgeStatus() == 10) {
            } else {
                LogUtils2.d("o2oApplicationSPF.readNEWORDERJPUSH()=>false");
                Boolean isMusic = sp.getBoolean("isMusic", false);
                if (!isMusic) {
                    sendBroadcastOnCommand(0);
                }
            }


        } else {
            // With no new orders, the clear area is hidden, and command 2 is sent only while
            // isMusic is true.
            clear_neworder_remind_layout.setVisibility(View.GONE);
            Boolean isMusic = sp.getBoolean("isMusic", false);
            if (isMusic) {
                sendBroadcastOnCommand(2);
            }
        }
        newOrderAdapter.notifyDataSetChanged();


        // Ends any running pull-down indicator and records when the list was updated.
        pullToRefreshListView.onPullDownRefreshComplete();
        pullToRefreshListView.setLastUpdatedLabel(TimeUtil.getTime());

    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        orderFragment.refreshOrderList();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {//上拉加载
    }


    /**
     * Returns false when no view has been built yet. Otherwise it ends any running pull-down,
     * starts a new one with no delay and returns true.
     */
    public boolean doPullRefreshing() {
        boolean refreshStarted = true;

        if (pullToRefreshListView == null) {
            refreshStarted = false;
        } else {
            LogUtils2.d("doPullRefreshing()=>run");
            pullToRefreshListView.onPullDownRefreshComplete();
            pullToRefreshListView.doPullRefreshing(true, 0);
        }
        return refreshStarted;
    }

    /**
     * A what value of 1 from ShopThread redraws the rows, once a second; any other value is
     * ignored.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    newOrderAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onItemClick(final OrderEntity orderEntity, final int listPosition) {

        // tempNum is read from the list entry before the request and copied onto the parsed
        // detail, so the opened screen gets the list's value.
        final int tempNum = orderEntity.getTempNum();
        final ProgressDialog dialog = new ProgressDialog(this.getActivity());
        dialog.setMessage("获取订单详情中……");
        dialog.setCancelable(false);
        dialog.show();

        // The dialog is dismissed on success just before the detail screen starts, and on failure
        // with no message shown.
        AppAction.getInstance().getOrderDetail(getActivity(), orderEntity.getOrder_id(), new HttpResponseHandler() {
            @Override
            public void onResponeseSucess(int statusCode, BaseJsonEntity baseJson) {
                OrderEntity entity = FastJsonUtils.parseObject(baseJson.getObj(), OrderEntity.class);

                entity.setTempNum(tempNum);

                Intent intent = new Intent(getActivity(), OrderDetailActitity.class);
                intent.putExtra("OrderEntity", entity);
                intent.putExtra("listPosition", listPosition);
                dialog.dismiss();
                getActivity().startActivity(intent);
            }

            @Override
            public void onResponeseFail(Throwable reason, String errorInfo) {
                dialog.dismiss();
            }
        });
    }

    /**
     * listPosition indexes orderList directly, so it must lie between 0 and size minus 1, or
     * remove throws IndexOutOfBoundsException.
     */
    public void removeOrder(int listPosition) {
        newOrderAdapter.notifyDataSetInvalidated();
        orderList.remove(listPosition);
        newOrderAdapter.notifyDataSetChanged();
    }

    /**
     * Sets MainActivity's order count to the current list size, resetting it to 0 first as
     * onOrderListInit does.
     */
    private void pulldown() {
        if ((MainActivity) this.getActivity() != null) {
            ((MainActivity) this.getActivity()).setSumOrder(0);
            ((MainActivity) this.getActivity()).setSumOrder(orderList.size());
        }
    }

    private void sendBroadcastOnCommand(int control) {
        // Broadcasts the action OrderService.ACTION_CONTROL with an int command extra;
        // onOrderListInit sends 0 when orders arrive and 2 when the list is empty.
        final Intent intent = new Intent("OrderService.ACTION_CONTROL");
        intent.putExtra("command", control);

        context.sendBroadcast(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The interrupt wakes ShopThread from its sleep so that its loop returns; without it the
        // thread would keep posting to the handler after the view is gone.
        if (shopThread != null) {
            shopThread.interrupt();
        }
    }

    /**
     * Loops, posting what=1 every 1000 ms, until onDestroyView interrupts it.
     */
    private class ShopThread extends Thread {

        @Override
        public void run() {
            while (true) {
                // Message.obtain takes a message from the pool instead of allocating a new one
                // each second.
                Message msg = Message.obtain();
                msg.what = 1;
                mHandler.sendMessage(msg);

                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }

    }

}
