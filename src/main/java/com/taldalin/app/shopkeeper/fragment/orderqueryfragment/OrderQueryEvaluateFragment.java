/*
 * Shows a paged list of orders from "StoreOrder.Service.GetOrderSelect" with stat fixed at "1",
 * sorted by fdatetime descending, ten per page, for the codes held by the hosting
 * OrderQueryActivity. lazyLoad wires the list, the pull-to-refresh and load-more gestures, and the
 * activity's OnWmsListener. That listener either applies a number filter or clears it, and in both
 * cases reloads from page 1. mPageIndex and mList carry the paging state across requests,
 * following the same rules as the difference list. The setup also switches the activity window to
 * resize when the soft keyboard opens.
 */
package com.taldalin.app.shopkeeper.fragment.orderqueryfragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.bezierlayout.BezierLayout;
import com.taldalin.app.shopkeeper.activity.BaseActivity;
import com.taldalin.app.shopkeeper.activity.orderquery.OrderQueryActivity;
import com.taldalin.app.shopkeeper.adapter.orderqueryadapter.OrderQueryAllAdapter;
import com.taldalin.app.shopkeeper.bean.OrderQueryMainListBean;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.APIException;
import com.sylanix.takeout.merchant.R;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.ArrayList;
import java.util.List;

/**
 * No click or operate listeners are registered on this fragment's adapter.
 */
public class OrderQueryEvaluateFragment extends LazyLoadFragment {

    private RecyclerView mFragmentAllRv;
    private TwinklingRefreshLayout mFragmentrf;
    private OrderQueryActivity mOrderQueryActivity;
    private int mPageIndex;
    private List<OrderQueryMainListBean.DataBean.ResultBean.RowsBean> mList = new ArrayList<>();
    private OrderQueryAllAdapter mOrderQueryAllAdapter;
    /**
     * Filter value sent as num. Pull-to-refresh and onRereshList both reset it to empty.
     */
    private String mWms = "";

    @Override
    public int setContentView() {
        return R.layout.fm_layout_evaluate;
    }

    @Override
    protected void lazyLoad() {
        // The activity must be set before initData, because netWorkData reads the company and
        // store codes from it.
        mOrderQueryActivity = (OrderQueryActivity) getActivity();
        mWms = "";
        initData();
        initListener();
    }
    private void initData() {
        mFragmentAllRv = ( RecyclerView ) findViewById(R.id.fragment_evaluate_rv);
        mFragmentrf = ( TwinklingRefreshLayout ) findViewById(R.id.fragment_evaluate_rf);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mFragmentAllRv.setLayoutManager(linearLayoutManager);
        mFragmentAllRv.setNestedScrollingEnabled(false);//禁止滑动
        mOrderQueryAllAdapter = new OrderQueryAllAdapter(getActivity());
        mFragmentAllRv.setAdapter(mOrderQueryAllAdapter);

        mPageIndex = 1;
        netWorkData(true);
        initRefresh();
    }

    private void initRefresh() {
        mFragmentrf.setHeaderView(new BezierLayout(getActivity()));
        mFragmentrf.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Fetches more only when the list size is a multiple of 10. For example, 30 rows
                // requests page 4, while 27 rows shows "no more data".
                if (mList == null || mList.size() % 10 != 0) {
                    mFragmentrf.finishLoadmore();
                    TastyToast.makeText(getActivity(), "没有更多数据了", TastyToast.LENGTH_SHORT, TastyToast.INFO);
                } else {
                    netWorkData(false);
                }
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Clears the filter and the visible list, then loads page 1 without a dialog.
                mWms = "";
                mList.clear();
                mOrderQueryAllAdapter.setData(mList);
                mOrderQueryAllAdapter.notifyDataSetChanged();
                mPageIndex = 1;
                netWorkData(false);
            }
        });
    }

    /**
     * Requests page mPageIndex of 10 rows, with num set to the current filter and stat fixed at
     * "1".
     */
    private void netWorkData(boolean isShowDialog) {
        final String requestevaluate = "{" +
                "\"sortname\": \"fdatetime\"," +
                "\"sortorder\": \"desc\"," +
                "\"page\": \"" + mPageIndex + "\"," +
                "\"pagesize\": \"" + 10 + "\"," +
                "\"companycode\": \"" + mOrderQueryActivity.getCompanyCode() + "\"," +
                "\"shopcode\": \"" + mOrderQueryActivity.getStoreCode() + "\"," +
                "\"num\": \"" + mWms + "\"," +
                "\"stat\":\"1\"" +
                "}";
        Log.d("lcx", "requestevaluate: " + requestevaluate);
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<OrderQueryMainListBean>() {
            @Override
            public void onNext(OrderQueryMainListBean orderQueryMainListBean) {
                if (orderQueryMainListBean == null) {
                    throw new APIException("", "连接超时，请重试");
                } else {
                    if (!orderQueryMainListBean.isIsError()) {
                        List<OrderQueryMainListBean.DataBean.ResultBean.RowsBean> rowsList = orderQueryMainListBean.getData().getResult().getRows();
                        // Logs "null" rather than a size when rows are missing; the throw follows
                        // just after.
                        Log.d("lcx", "onNext rowsList size: " + (rowsList == null ? "null" : rowsList.size()));
                        if (rowsList == null) {
                            throw new APIException("访问异常", "rowsList == null");
                        } else {
                            mFragmentrf.finishLoadmore();
                            mFragmentrf.finishRefreshing();
                            if (mPageIndex == 1 && rowsList.size() == 0) {
                                TastyToast.makeText(getActivity(), "无数据", TastyToast.LENGTH_LONG, TastyToast.INFO);
                                mList.clear();
                                mOrderQueryAllAdapter.setData(mList);
                                mOrderQueryAllAdapter.notifyDataSetChanged();
                            } else {
                                // Whenever the result is not an empty first page, the refresh
                                // layout is made visible, including the case of an empty later
                                // page.
                                mFragmentrf.setVisibility(View.VISIBLE);
                                if (mPageIndex > 1) {
                                    // An empty later page returns before mPageIndex is
                                    // incremented, so the next load-more asks for the same page.
                                    if (rowsList.size() == 0) {
                                        TastyToast.makeText(getActivity(), "没有更多数据了", TastyToast.LENGTH_SHORT, TastyToast.INFO);
                                        return;
                                    } else {
                                        mList.addAll(mList.size(), rowsList);
                                    }
                                } else {
                                    // A first page replaces the list with the response's own list,
                                    // then mPageIndex moves to 2.
                                    mList = rowsList;
                                }
                                mPageIndex++;
                                mOrderQueryAllAdapter.setData(mList);
                                mOrderQueryAllAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        throw new APIException("访问异常", " patrolCheckMainBean false");
                    }
                }
            }
            @Override
            public void onError(String code, String msg) {
                // On error, the indicators are stopped and the message is shown; the paging state
                // is unchanged.
                mFragmentrf.finishLoadmore();
                mFragmentrf.finishRefreshing();
                TastyToast.makeText(getActivity(), "请求数据异常  Code:" + code + " Message:" + msg, Toast.LENGTH_SHORT, TastyToast.ERROR);
            }
        };
        ProgressSubscriber subscriber = new ProgressSubscriber(subscriberOnNextListener, getActivity(), isShowDialog);
        BaseActivity.retrofitUtil.getHttpBean(subscriber, "StoreOrder.Service.GetOrderSelect", requestevaluate, OrderQueryMainListBean.class);
    }

    private void initListener() {
        mOrderQueryActivity.setOnWmsListener(new OrderQueryActivity.OnWmsListener() {
            @Override
            public void onToggleChanged(String num) {
                // A filter number restarts from page 1 with a dialog and installs the refresh
                // listener again.
                mWms = num;
                mPageIndex = 1;
                netWorkData(true);
                initRefresh();
            }

            @Override
            public void onRereshList() {
                // Clears the filter, then reloads page 1 the same way.
                mWms = "";
                mPageIndex = 1;
                netWorkData(true);
                initRefresh();
            }
        });
        // 软键盘弹出时调整窗口大小
        mOrderQueryActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED);
    }

    /**
     * This fragment makes no EventBus registration, so there is nothing to release here.
     */
    @Override
    protected void stopLoad() {

    }
}
