/*
 * Shows one tab of a seller's order list, paging results from the "app.trade.order.list" call into
 * an OrderListAdapter with pull-to-refresh, load-more at the last row and a tappable refresh bar.
 * onCreate turns the tab position passed to newInstance into a status code. That code is sent as
 * sellerListStatus and decides most branches below. onCreate also registers mOrderManageHandler
 * with the hosting WorkspaceActivity, so the activity can push order actions into this page's
 * adapter. mRefreshHandler drives the refresh bar's success and failure looks, closes the pull
 * header and runs a once-a-second tick on the adapter. Requests go out only after the view is
 * built and while the page is visible, and each response ends with trace events and an order count
 * update on the activity.
 */
package com.raldavik.shandiangou.lib.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raldavik.customnetwork.req.CommonRequest;
import com.raldavik.network.NetworkController;
import com.raldavik.network.response.NetworkResponseListener;
import com.raldavik.network.response.RaldavikNetworkError;
import com.raldavik.shandiangou.apptrace.AppTraceTool;
import com.raldavik.shandiangou.apptrace.annotation.events.TraceEvent;
import com.raldavik.shandiangou.lib.R;
import com.raldavik.shandiangou.lib.activity.WorkspaceActivity;
import com.raldavik.shandiangou.lib.adapter.OrderListAdapter;
import com.raldavik.shandiangou.lib.bean.OrderInfo;
import com.raldavik.shandiangou.lib.bean.OrderListRes;
import com.raldavik.shandiangou.lib.network.Api.MYJRequest;
import com.raldavik.shandiangou.lib.network.CommonErrorListener;
import com.raldavik.shandiangou.lib.provider.PreferenceProvider;
import com.raldavik.shandiangou.lib.provider.UrlProvider;
import com.raldavik.shandiangou.lib.pulltorefresh.PullToRefreshBase;
import com.raldavik.shandiangou.lib.pulltorefresh.PullToRefreshListView;
import com.raldavik.shandiangou.lib.toolkit.NewPageGenerator;
import com.raldavik.shandiangou.lib.utils.ScaleUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The host must be a WorkspaceActivity, because getActivity() and mActivity are cast to it without
 * a check in onCreate, click handlers and both response callbacks.
 */
public class PagerFragment extends BaseFragment implements OrderListAdapter.OnItemClickListener {

    public static final String DetailUrl = "myj/order/detail/index.html?id=";

    private final static int PAGE_TUI_KUAN_DAN = 5;
    /**
     * Compared with mPosition, not with type, so this 6 is a tab position rather than a status
     * code.
     */
    private final static int PAGE_YU_YUE_DAN = 6;
    private View mRefundTitleLayout;
    private TextView mUnDealRefundText;
    private TextView mAlreadyDealRefundText;

    private TextView mOrderSortText;

    /**
     * Status code sent as sellerListStatus. onCreate sets it to the tab position plus one, except
     * that position 5 gives 6 or 7 and position 6 gives 8. The refund sub-tabs later switch it
     * between 6 and 7.
     */
    private int type = 0;
    private PullToRefreshListView mListView;

    /**
     * Set only by the pull gesture, so that queryOrderList shows the list's refreshing header for
     * that path and not for other reloads. Both response callbacks clear it again.
     */
    private boolean mIsPullToRefresh = false;

    private RelativeLayout mTopToastLayout2;
    private TextView mTopToastText1;

    /**
     * Set at the end of onCreateView. Together with isVisible it gates queryOrderList, so a
     * setUserVisibleHint(true) that arrives before the view exists sends nothing.
     */
    private boolean isPrepared;
    protected boolean isVisible;

    private LinearLayout mEmptyView;

    public OrderListAdapter mAdapter;

    /**
     * Raw tab position from the arguments, kept apart from type. It is compared with the
     * activity's getOrderSearchIndex() to tell whether this page is the one currently shown.
     */
    private int mPosition;

    private Activity mActivity;
    // 上一次是第几页，用于记录
    private int mPageIndex = 1;
    // 标志，为true时，没有更多数据就不再去请求了
    private boolean isHaveNoMoreData = false;

    /**
     * Passed to the adapter's constructor. Every clear or addAll here is followed by
     * notifyDataSetChanged through updateListView.
     */
    private List<OrderInfo> orderList = new ArrayList<OrderInfo>();

    private LinearLayout mRefreshLayout;
    private ImageView mRotateIcon;
    private TextView mRefreshText;
    private Animation animation; //动画
    /**
     * isRotateIcon is true while a tap on the refresh bar has the icon spinning. rotateIconTime
     * stamps the request start, so the response can measure how long the spin has shown.
     */
    private boolean isRotateIcon = false;
    private long rotateIconTime = 0;
    /**
     * Sent as orderByDesc. The sort label flips it and then reloads page 1.
     */
    private boolean isJiangxu = false;


    private int currChooseStyle = 0; // 0-不需要提示  1-全部检索页放大镜  2-未接单页放大镜  3-待配送的放大镜 4-待收货
    private boolean isUnDealPage = true;  // 是否是未处理的退款单

    /**
     * Receives order actions from the activity, keyed by msg.what, with a Bundle in msg.obj. Most
     * cases act only when type matches the statuses the action applies to, so a message reaching a
     * page of another status is ignored.
     */
    public Handler mOrderManageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (type == 1) {
                        Bundle bundle = (Bundle) msg.obj;
                        if (bundle != null) {
                            // A missing orderId is read as -1 and is still passed to the adapter.
                            long orderId = bundle.getLong("orderId", -1);
                            int code = bundle.getInt("code", -1);
                            String codeDec = bundle.getString("codeDec", null);
                            mAdapter.rejectOrder(orderId, code, codeDec);
                        }
                    }
                    break;
                case 1:
                    refreshAll();
                    break;
                case 2:
                    // Acts on status 2 and 3 pages only. Case 7 makes the same adapter call with
                    // the same keys.
                    if (type == 2 || type == 3) {
                        Bundle bundle = (Bundle) msg.obj;
                        if (bundle != null) {
                            long orderId = bundle.getLong("orderId", -1);
                            int code = bundle.getInt("code", 0);
                            int fee = bundle.getInt("fee", 0);
                            mAdapter.ChangeToSDX(orderId, code, fee);
                        }
                    }
                    break;
                case 3:
                    if (type == 3) {
                        Bundle bundle = (Bundle) msg.obj;
                        if (bundle != null) {
                            long orderId = bundle.getLong("orderId", -1);
                            mAdapter.confirmDelivery(orderId);
                        }
                    }
                    break;
                case 4:
                    // Cases 4 and 5 act only on status 6, which is the refund tab while its
                    // unhandled sub-tab is selected.
                    if (type == 6) {
                        Bundle bundle = (Bundle) msg.obj;
                        if (bundle != null) {
                            long orderId = bundle.getLong("orderId", -1);
                            // The amount for this call is read from the "oldFee" key, not "fee".
                            int fee = bundle.getInt("oldFee", 0);
                            mAdapter.agreeRefund(orderId, fee);
                        }
                    }
                    break;
                case 5:
                    if (type == 6) {
                        Bundle bundle = (Bundle) msg.obj;
                        if (bundle != null) {
                            long orderId = bundle.getLong("orderId", -1);
                            String reason = bundle.getString("reason");
                            mAdapter.rejectRefund(orderId, reason);
                        }
                    }
                    break;
                case 6:
                    if (type == 1) {
                        Bundle bundle = (Bundle) msg.obj;
                        if (bundle != null) {
                            long orderId = bundle.getLong("orderId", -1);
                            int code = bundle.getInt("code", 0);
                            int fee = bundle.getInt("fee", 0);
                            mAdapter.receiveOrderByPeiSongYuan(orderId, code, fee);
                        }
                    }
                    break;
                case 7:
                    if (type == 2 || type == 3) {
                        Bundle bundle = (Bundle) msg.obj;
                        if (bundle != null) {
                            long orderId = bundle.getLong("orderId", -1);
                            int code = bundle.getInt("code", 0);
                            int fee = bundle.getInt("fee", 0);
                            mAdapter.ChangeToSDX(orderId, code, fee);
                        }
                    }
                    break;
                case 8:
                    if (type == 2 || type == 3) {
                        Bundle bundle = (Bundle) msg.obj;
                        if (bundle != null) {
                            long orderId = bundle.getLong("orderId", -1);
                            int code = bundle.getInt("code", 0);
                            int fee = bundle.getInt("fee", 0);
                            String name = bundle.getString("name", "");
                            mAdapter.zhuandanByOrderId(orderId, code, fee, name);
                        }
                    }
                    break;
                case 9:
                    if (type == 2 || type == 3) {
                        Bundle bundle = (Bundle) msg.obj;
                        if (bundle != null) {
                            long orderId = bundle.getLong("orderId", -1);
                            int oldFee = bundle.getInt("oldFee", 0);
                            int code = bundle.getInt("code", 0);
                            int fee = bundle.getInt("fee", 0);
                            mAdapter.confirmZhuanDanByOrderId(orderId, code, oldFee, fee);
                        }
                    }
                    break;
                case 10:
                    if (type == 2 || type == 3 || type == 4) {
                        Bundle bundle = (Bundle) msg.obj;
                        if (bundle != null) {
                            long orderId = bundle.getLong("orderId", -1);
                            String content = bundle.getString("title");
                            mAdapter.agreeReturnGood(orderId);
                        }
                    }
                    break;
                case 11:
                    // Case 11 has no status check, so it reaches the adapter on any page. Its
                    // Bundle uses the keys "bizOrderId" and "tips" instead of "orderId".
                    Bundle tipBundle = (Bundle) msg.obj;
                    if (tipBundle != null) {
                        long tipOrderId = tipBundle.getLong("bizOrderId", -1);
                        int tip = tipBundle.getInt("tips");
                        mAdapter.addTip(tipOrderId, tip);
                    }
                    break;
                case 12:
                    if (type == 2 || type == 3) {
                        Bundle bundle = (Bundle) msg.obj;
                        if (bundle != null) {
                            long orderId = bundle.getLong("orderId", -1);
                            mAdapter.cancelOrder(orderId);
                        }
                    }
                    break;
            }

        }
    };

    /**
     * Codes 0 and 1 put the bar in its success or failure look and queue 2 a second later to
     * restore the normal look. Code 3 closes the pull header. Code 4 is a self-repeating tick.
     */
    public Handler mRefreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0: // 刷新成功后处理
                    if (mRotateIcon != null) {
                        mRotateIcon.clearAnimation();
                    }
                    showRefreshSuccess();
                    // For example, a success shown at time t returns to the normal look at t +
                    // 1000 ms.
                    mRefreshHandler.sendEmptyMessageDelayed(2, 1000);
                    break;
                case 1: // 刷新失败后处理
                    if (mRotateIcon != null) {
                        mRotateIcon.clearAnimation();
                    }
                    showRefreshFailed();
                    mRefreshHandler.sendEmptyMessageDelayed(2, 1000);
                    break;
                case 2: // 刷新
                    showRefreshNormal();
                    break;
                case 3:
                    // Queued 1000 ms after a pull result is shown, so the header's success or
                    // failure state stays visible that long before it closes.
                    if (mListView.isRefreshing()) {
                        mListView.onRefreshComplete();
                    }
                    break;
                case 4:
                    // Status 4 and 5 pages never reschedule the tick, so it stops there. Other
                    // pages call addTimeSelf, and on status 1 also removeOverTimeOrder, then
                    // redraw and queue the next pass 1000 ms later. onDestroy removes any pending
                    // pass.
                    if (type != 4 && type != 5) {
                        mAdapter.addTimeSelf();
                        if (1 == type) {
                            mAdapter.removeOverTimeOrder();
                        }

                        mAdapter.notifyDataSetChanged();
                        mRefreshHandler.sendEmptyMessageDelayed(4, 1000);
                    }
                    break;
            }
        }
    };

    /**
     * Only "type" is stored. onCreate dereferences getArguments() without a null check, so the
     * fragment must be built through this method.
     */
    public static Fragment newInstance(int type) {
        Fragment fragment = new PagerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // This local holds the tab position and shadows the field, which receives the status code
        // below.
        int type = args.getInt("type");
        int subType = args.getInt("pageType");
        mPosition = type;
        mActivity = getActivity();

        // Examples: position 2 becomes status 3. Position 5 becomes status 6, because isUnDealPage
        // starts true. Position 6 becomes status 8.
        if (type == 5) {
            if (isUnDealPage) {
                this.type = 6;
            } else {
                this.type = 7;
            }
        } else if (type == 6) {
            this.type = 8;
        } else {
            this.type = type + 1;
        }

        // Each position hands the same mOrderManageHandler to a different setter on the activity,
        // so the activity reaches each tab through its own slot. Nothing is registered while the
        // activity is null.
        if (type == 0 && mActivity != null) { // 接单页的handler
            ((WorkspaceActivity) mActivity).setNewOrderHandler(mOrderManageHandler);
        } else if (type == 1 && mActivity != null) { // 待配送的handler
            ((WorkspaceActivity) mActivity).setToDeliverHandler(mOrderManageHandler);
        } else if (type == 2 && mActivity != null) { // 配送中的handler
            ((WorkspaceActivity) mActivity).setDeliveringHandler(mOrderManageHandler);
        } else if (type == 3 && mActivity != null) { // 已完成页的handler
            ((WorkspaceActivity) mActivity).setCompletedHandler(mOrderManageHandler);
        } else if (type == 4 && mActivity != null) { // 已取消页的handler
            ((WorkspaceActivity) mActivity).setCancelledHandler(mOrderManageHandler);
        } else if (type == 6 && mActivity != null) { // 预约单页的handler
            ((WorkspaceActivity) mActivity).setReservationHandler(mOrderManageHandler);
        } else if (type == 5 && mActivity != null) { // 退款单页的handler
            ((WorkspaceActivity) mActivity).setRefundHandler(mOrderManageHandler);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The refund header views below are looked up only for position 5. Everything else in
        // page_fragment is used on every tab.
        View view = inflater.inflate(R.layout.page_fragment, container, false);

        mTopToastLayout2 = (RelativeLayout) view.findViewById(R.id.order_top_toast_layout2);
        mTopToastText1 = (TextView) view.findViewById(R.id.order_top_toast_text);

        // Only status 1, 2 and 3 get a toast text here. Other statuses keep whatever the layout
        // defines.
        if (type == 1) {
            mTopToastText1.setText(getResources().getText(R.string.order_top_toast1));
        } else if (type == 2) {
            mTopToastText1.setText(getResources().getText(R.string.order_top_toast4));
        } else if (type == 3) {
            mTopToastText1.setText(getResources().getText(R.string.order_top_toast5));
        }


        // Tapping the top toast asks the activity to show its send-style bar, passing
        // currChooseStyle.
        mTopToastLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((WorkspaceActivity) mActivity).showSendStyleChooseBar(currChooseStyle);
            }
        });

        mOrderSortText = (TextView) view.findViewById(R.id.order_paixu_text);

        mOrderSortText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag flips before the label changes and refreshAll runs, so the reload
                // already sends the new orderByDesc value.
                isJiangxu = !isJiangxu;
                int textId = R.string.order_shengxu;
                if (isJiangxu) {
                    textId = R.string.order_shengxu;
                } else {
                    textId = R.string.order_jiangxu;
                }

                mOrderSortText.setText(textId);
                refreshAll();
            }
        });

        // The refund sub-tab header exists only on tab position 5.
        if (mPosition == 5) {
            mRefundTitleLayout = view.findViewById(R.id.refund_order_title_layout);
            mUnDealRefundText = (TextView) view.findViewById(R.id.un_deal_refund_order);
            mAlreadyDealRefundText = (TextView) view.findViewById(R.id.already_deal_refund_order);

            // Runs before mAdapter is created further down, which is why chooseRefundStats checks
            // mAdapter for null. On this first call only the two labels' selected states change.
            chooseRefundStats();

            mUnDealRefundText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each sub-tab sets the status sent to the server (6 for unhandled, 7 for
                    // handled) and reloads page 1 directly. Unlike refreshAll, this does not
                    // scroll to the top or log a trace.
                    isUnDealPage = true;
                    type = 6;
                    chooseRefundStats();
                    queryOrderList(1);
                }
            });

            mAlreadyDealRefundText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isUnDealPage = false;
                    type = 7;
                    chooseRefundStats();
                    queryOrderList(1);
                }
            });
            mRefundTitleLayout.setVisibility(View.VISIBLE);
        }
        mListView = (PullToRefreshListView) view.findViewById(R.id.order_list);

        mRefreshLayout = (LinearLayout) view.findViewById(R.id.refresh_layout);
        mRotateIcon = (ImageView) view.findViewById(R.id.rotate_icon);
        mRefreshText = (TextView) view.findViewById(R.id.refresh_status_text);

        mListView.getRefreshableView().setVerticalScrollBarEnabled(false);// 设置ListView滚动条不见
        mListView.getRefreshableView().setDivider(null);
        mListView.getRefreshableView().setDividerHeight(ScaleUtils.scale(20));
        // The flag is set before refreshAll, so queryOrderList puts the list into its refreshing
        // state.
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mIsPullToRefresh = true;
                refreshAll();
            }
        });
        // Reaching the last row asks for the next page. loadMore stops asking once a short page
        // has been seen.
        mListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                loadMore();
            }
        });
        mListView.setOnRefreshNoMoreListener(new PullToRefreshBase.OnRefreshNoMoreListener() {
            @Override
            public void onNoMoreRefresh() {
            }
        });
        // A new adapter is built each time the view is created, over the same orderList.
        mAdapter = new OrderListAdapter(getActivity(), orderList, this, false);
        mListView.getRefreshableView().setAdapter(mAdapter);
        mEmptyView = (LinearLayout) view.findViewById(R.id.empty_view);
        mListView.getRefreshableView().setEmptyView(mEmptyView);

        // A tap starts the spin and sets isRotateIcon, so the response callbacks know to stop it.
        // The animation is loaded just below, before any click can be delivered.
        mRefreshLayout.setOnClickListener(new View.OnClickListener() {
            @TraceEvent(spm = "a_shandianbang.b_ordermanagementpage.c_refresh.d_refresh")
            @Override
            public void onClick(View v) {
                mRotateIcon.startAnimation(animation);  //开始动画
                isRotateIcon = true;
                refreshAll();
            }
        });
        animation = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_icon);
        // isPrepared is set before the first query so it can pass the gate. That query still runs
        // only if the page is already visible; otherwise a later setUserVisibleHint(true) loads it
        // through refreshAll.
        isPrepared = true;
        queryOrderList(mPageIndex);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Every time the page becomes visible, page 1 is reloaded. Before the view exists, the
        // request is dropped by the gate in queryOrderList.
        if (isVisibleToUser) {
            isVisible = true;
            refreshAll();
        } else {
            isVisible = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Stops the once-a-second tick so that it no longer touches the adapter after the fragment
        // is destroyed.
        mRefreshHandler.removeMessages(4);
        super.onDestroy();
    }

    /**
     * The three show methods check getActivity() because they run from delayed handler messages
     * that can arrive after the fragment is detached.
     */
    public void showRefreshSuccess() {
        if (getActivity() != null) {
            mRefreshLayout.setBackgroundResource(R.drawable.refresh_bg);
            mRotateIcon.setImageResource(R.drawable.refresh_success_icon);
            mRefreshText.setText(getResources().getText(R.string.refresh_success));
        }

    }

    public void showRefreshFailed() {
        if (getActivity() != null) {
            mRefreshLayout.setBackgroundResource(R.drawable.refresh_error_bg);
            mRotateIcon.setImageResource(R.drawable.refresh_error_icon);
            mRefreshText.setText(getResources().getText(R.string.refresh_failed));
        }
    }

    public void showRefreshNormal() {
        if (getActivity() != null) {
            mRefreshLayout.setBackgroundResource(R.drawable.refresh_bg);
            mRotateIcon.setImageResource(R.drawable.rotate_icon);
            mRefreshText.setText(getResources().getText(R.string.refresh_text));
        }
    }

    /**
     * Mirrors isUnDealPage into the adapter and the two sub-tab labels. It may only run when
     * mPosition is 5, because the labels are looked up only then.
     */
    private void chooseRefundStats() {
        if (isUnDealPage) {
            if (mAdapter != null) {
                mAdapter.setAlreadyRefundStatus(false);
            }
            mUnDealRefundText.setSelected(true);
            mAlreadyDealRefundText.setSelected(false);
        } else {
            if (mAdapter != null) {
                mAdapter.setAlreadyRefundStatus(true);
            }
            mUnDealRefundText.setSelected(false);
            mAlreadyDealRefundText.setSelected(true);
        }
    }

    /**
     * Pre-increments the page. For example, at page 2 the next request asks for page 3, and if
     * that fails onErrorResponse rolls the index back to 2.
     */
    private void loadMore() {
        if (isHaveNoMoreData) {
            return;
        }
        queryOrderList(++mPageIndex);
    }

    /**
     * Scrolls to the top and, except on status 4, logs "type_<status>_refreshAll" (for example
     * "type_2_refreshAll"). It then reloads page 1.
     */
    public void refreshAll() {
        if (mListView != null) {
            mListView.getRefreshableView().setSelection(0); // 刷新前，让列表置顶显示
        }

        if (type != 4) {
            String statsInfo = "type_" + type + "_refreshAll";
            AppTraceTool.requestStatus(statsInfo);
        }
        queryOrderList(1);
    }

    private void queryOrderList(final int index) {

        // Without a built view and a visible page, nothing is requested and no state changes,
        // including the page index.
        if (!isPrepared || !isVisible) {
            return;
        }

        String requestUrl = UrlProvider.getMYJUrl();
        if (index == 1) { // 刷新
            // A page-1 load empties the rows and redraws before sending, so the empty view shows
            // while it loads. A successful response clears the list again before adding rows.
            orderList.clear();
            updateListView();
            if (mIsPullToRefresh) {
                mListView.setRefreshing();
            }
        } else if (index != 1) { // 加载更多
            // Any page after the first shows the list's load-more footer instead.
            mListView.setLoadingMore();
        }

        // The spin's start time is taken as the moment the request is built.
        if (isRotateIcon) {
            rotateIconTime = System.currentTimeMillis();
        }

        mPageIndex = index;

        MYJRequest request = new MYJRequest();
        request.addArg("shopId", PreferenceProvider.instance(getActivity()).getCurrentShopId());
        request.addArg("sellerListStatus", type);
        request.addArg("pageNum", index);
        // This 20 matches the "fewer than 20" last-page test in onResponse.
        request.addArg("pageSize", 20);
        request.addArg("orderByDesc", isJiangxu);
        request.setMethod("app.trade.order.list");

        // Both callbacks run later, when the page may have been detached. onResponse checks for
        // that first; onErrorResponse checks only before using the activity.
        CommonRequest<?> strReq = new CommonRequest<OrderListRes>(getActivity(), 1,
                requestUrl, null, OrderListRes.class,
                new NetworkResponseListener<OrderListRes>() {

                    @Override
                    public void onResponse(OrderListRes response) {

                        // A response after detach is dropped entirely, including the spin, tick
                        // and count updates further down.
                        if (getActivity() == null) {
                            return;
                        }

                        // When the pull header is showing, it displays success or failure and
                        // message 3 closes it 1000 ms later.
                        if (mListView.isRefreshing()) {
                            if (response.isStatus()) {
                                mListView.showPullSuccess();
                                mRefreshHandler.sendEmptyMessageDelayed(3, 1000);
                            } else {
                                mListView.showPullFailed();
                                mRefreshHandler.sendEmptyMessageDelayed(3, 1000);
                            }
                        }

                        // A response whose status is false skips the list update, trace and zoom
                        // toast, but still runs the spin, tick and count steps below.
                        if (response.isStatus()) {
                            //获取订单列表数据
                            List<OrderInfo> mTempOrderList = response.getEntry();
                            if (index == 1) { // 刷新成功后，清空列表数据，重新加载
                                orderList.clear();
                            }
                            // For example, 20 entries means more may follow, while 7 marks the
                            // last page. A null entry list leaves isHaveNoMoreData false.
                            if (mTempOrderList != null && mTempOrderList.size() < 20) { // 判断是否是最后一页
                                isHaveNoMoreData = true;
                            } else {
                                isHaveNoMoreData = false;
                            }

                            if (mTempOrderList != null) {
                                orderList.addAll(mTempOrderList);
                            }

                            // The response timestamp is divided by 1000 before reaching the
                            // adapter, so 1500000000000 becomes 1500000000. This only happens for
                            // status codes below 4 or on the reservation tab.
                            if (type < 4 || mPosition == PAGE_YU_YUE_DAN) {
                                // The position check lets the page at position 6, whose status is
                                // 8, pass even though the status test alone would exclude it.
                                mAdapter.getTimeSpend(response.getTimestamp() / 1000);
                            }
                            updateListView();

                            //type_3_request_list_success
                            if (type != 4) {
                                // Joins each id with a trailing "_". For example, ids 11 and 12
                                // give "11_12_", and an empty page gives "".
                                String orderIds = "";
                                if (mTempOrderList != null && mTempOrderList.size() > 0) {
                                    for (int i = 0; i < mTempOrderList.size(); i++) {
                                        orderIds = orderIds + mTempOrderList.get(i).getBizOrderId() + "_";
                                    }
                                }

                                AppTraceTool.requestStatus("type_" + type + "_request_list_success_ " + orderIds);
                            }

                            // The zoom toast appears only for a non-empty status 2 page that is
                            // visible and is the activity's current index, and only while
                            // getIsShowZoomLayout() is false.
                            if (mTempOrderList != null && mTempOrderList.size() > 0 && type == 2 && isVisible
                                    && !PreferenceProvider.instance(getActivity()).getIsShowZoomLayout()
                                    && ((mPosition == ((WorkspaceActivity) getActivity()).getOrderSearchIndex()))) {

                                //判断如果是显示状态则显示提示
                                ((WorkspaceActivity) getActivity()).showZoomToastLayout();

                            }

                        }

                        // If rows are present, the spin just stops. On an empty page the bar shows
                        // success or failure. When less than 300 ms have passed, that message is
                        // delayed by the same elapsed time: 120 ms elapsed gives a 120 ms delay.
                        // Otherwise it is sent at once.
                        if (mRotateIcon != null && isRotateIcon) {
                            isRotateIcon = false;
                            long currTime = System.currentTimeMillis();
                            long showTime = currTime - rotateIconTime;
                            rotateIconTime = 0;
                            if (orderList.size() > 0) {
                                mRotateIcon.clearAnimation();
                            } else {
                                if (response.isStatus()) {
                                    if (showTime < 300) {
                                        mRefreshHandler.sendEmptyMessageDelayed(0, showTime);
                                    } else {
                                        mRefreshHandler.sendEmptyMessage(0);
                                    }

                                } else {
                                    if (showTime < 300) {
                                        mRefreshHandler.sendEmptyMessageDelayed(1, showTime);
                                    } else {
                                        mRefreshHandler.sendEmptyMessage(1);
                                    }
                                }
                            }

                        }

                        if (mIsPullToRefresh) {
                            mIsPullToRefresh = false;
                        }

                        // Page-1 responses restart the tick. Removing a pending code 4 first keeps
                        // a single chain, since each pass queues the next.
                        if (mPageIndex == 1) {
                            mRefreshHandler.removeMessages(4);
                            mRefreshHandler.sendEmptyMessageDelayed(4, 1000);
                        }
                        ((WorkspaceActivity)getActivity()).updateOrderCount();
                    }

                    @Override
                    public void onErrorResponse(RaldavikNetworkError raldavikNetworkError) {
                        // Rolls back a failed load-more, so the next loadMore asks for the same
                        // page again. For example, a failed page 3 sets the index back to 2. This
                        // happens only if no later request has changed mPageIndex.
                        if (index > 1 && mPageIndex == index) {
                            mPageIndex = index - 1;
                        }
                        // A failed pull shows the failed header and closes it after 1000 ms. Any
                        // other refreshing state is closed at once.
                        if (mListView.isRefreshing()) {
                            if (mIsPullToRefresh) {
                                mIsPullToRefresh = false;
                                mListView.showPullFailed();
                                mRefreshHandler.sendEmptyMessageDelayed(3, 1000);
                            } else {
                                mListView.onRefreshComplete();
                            }
                        }

                        if (type != 4) {
                            AppTraceTool.requestStatus("type_" + type + "_request_list_error");
                        }

                        // An error after a bar tap always ends in the failure look, with the same
                        // 300 ms delay rule as a successful response.
                        if (mRotateIcon != null && isRotateIcon) {
                            isRotateIcon = false;
                            long currTime = System.currentTimeMillis();
                            long showTime = currTime - rotateIconTime;
                            rotateIconTime = 0;
                            if (showTime < 300) {
                                mRefreshHandler.sendEmptyMessageDelayed(1, showTime);
                            } else {
                                mRefreshHandler.sendEmptyMessage(1);
                            }
                        }

                        // The error is reported only by the page the activity names as current, so
                        // tabs that are not on screen stay silent.
                        if (getActivity() != null) {
                            int position = ((WorkspaceActivity) getActivity()).getOrderSearchIndex();
                            if (position == mPosition) {

                                CommonErrorListener.onErrorResponse(getActivity(),
                                        raldavikNetworkError);
                            }
                        }
                    }
                });

        // The request is queued only while attached. It logs "type_<status>_request_list_begin"
        // except on status 5.
        if (getActivity() != null) {
            if (type != 5) {
                AppTraceTool.requestStatus("type_" + type + "_request_list_begin");
            }

            // The arguments collected in MYJRequest are sent as a form-encoded body.
            strReq.setContentType(CommonRequest.CONTENT_TYPE_X_FORM);
            strReq.setParams(request.getParams());
            NetworkController.getInstance().addToRequestQueue(getActivity(), strReq);
        }


    }

    private void updateListView() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(long id, int type) {
        if (getActivity() != null) {
            // For example, id 123 opens the server prefix followed by
            // "myj/order/detail/index.html?id=123".
            String url = UrlProvider.getHttpsServerUrlPrefix() + DetailUrl + id;
            NewPageGenerator.startNewPage(getActivity(), url, false);
        }
    }

    @Override
    public void onRemoveItemView(int childviewid) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
