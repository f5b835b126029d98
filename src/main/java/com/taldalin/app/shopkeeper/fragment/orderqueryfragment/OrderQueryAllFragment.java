/*
 * Shows the store's orders as a paged list, ten rows per request, newest first by the fdatetime
 * field, with pull-to-refresh, load-more, an optional number filter and a per-row confirm action.
 * The first lazy load binds the views, fetches page 1 and attaches the refresh handlers. It then
 * listens to the host OrderQueryActivity for filter and reload events, and to the adapter for
 * confirm taps. mList, mPageIndex and mWms are shared by every request path, and mPageIndex always
 * holds the next page to ask for. The host activity must be an OrderQueryActivity, or the cast in
 * lazyLoad fails.
 */
package com.taldalin.app.shopkeeper.fragment.orderqueryfragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.bezierlayout.BezierLayout;
import com.taldalin.app.shopkeeper.activity.BaseActivity;
import com.taldalin.app.shopkeeper.activity.orderquery.OrderQueryActivity;
import com.taldalin.app.shopkeeper.adapter.orderqueryadapter.OrderQueryAllAdapter;
import com.taldalin.app.shopkeeper.bean.OrderQueryMainListBean;
import com.taldalin.app.shopkeeper.bean.OrderQuerySure2Bean;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.APIException;
import com.sylanix.takeout.merchant.R;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.ArrayList;
import java.util.List;

public class OrderQueryAllFragment extends LazyLoadFragment {

    private RecyclerView mFragmentAllRv;
    /**
     * Rows shown by the adapter; on page 1 it is replaced by the response's own list, and later
     * pages are appended to it.
     */
    private List<OrderQueryMainListBean.DataBean.ResultBean.RowsBean> mList = new ArrayList<>();
    private TwinklingRefreshLayout mFragmentrf;
    /**
     * Next page to request, starting at 1; only a successful non-empty response advances it.
     */
    private int mPageIndex;
    private OrderQueryActivity mOrderQueryActivity;
    private OrderQueryAllAdapter mOrderQueryAllAdapter;
    /**
     * Number filter sent as "num"; an empty string requests all orders.
     */
    private String mWms = "";

    @Override
    public int setContentView() {
        return R.layout.fm_layout_all;
    }

    @Override
    protected void lazyLoad() {
        // Clears any filter kept from an earlier load so the first page is unfiltered.
        mWms = "";
        // Must be set before initData, because netWorkData reads the company and store codes from
        // this activity.
        mOrderQueryActivity = (OrderQueryActivity) getActivity();
        initData();
        initListener();
    }

    private void initData() {
        mFragmentAllRv = (RecyclerView) findViewById(R.id.fragment_all_rv);
        mFragmentrf = (TwinklingRefreshLayout) findViewById(R.id.fragment_all_rf);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mFragmentAllRv.setLayoutManager(linearLayoutManager);
        mFragmentAllRv.setNestedScrollingEnabled(false);
        mOrderQueryAllAdapter = new OrderQueryAllAdapter(getActivity());
        mFragmentAllRv.setAdapter(mOrderQueryAllAdapter);
        // Set before the first request, since netWorkData reads it while building the body.
        mPageIndex = 1;
        netWorkData(true);
        initRefresh();
    }

    private void initRefresh() {
        final BezierLayout headerView = new BezierLayout(getActivity());
        mFragmentrf.setHeaderView(headerView);
        mFragmentrf.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // A full last page suggests more rows may exist: 20 rows gives 20 % 10 == 0, so
                // page 3 is requested, while 25 rows stops here. An empty list also passes this
                // test, because 0 % 10 == 0.
                if (mList != null && mList.size() % 10 == 0) {
                    netWorkData(false);
                } else {
                    // The load-more animation has to be ended by hand here, because no request
                    // will end it.
                    mFragmentrf.finishLoadmore();
                    TastyToast.makeText(getActivity(), "没有更多数据了", TastyToast.LENGTH_SHORT, TastyToast.INFO);
                }
            }

            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                //刷新数据源
                mWms = "";
                // The list and adapter are emptied before the request, so old rows are gone even
                // if the reload fails. Passing false skips the progress dialog, because the
                // refresh header already shows progress.
                mList.clear();
                mOrderQueryAllAdapter.setData(mList);
                mOrderQueryAllAdapter.notifyDataSetChanged();
                mPageIndex = 1;
                netWorkData(false);
            }
        });
    }

    private void netWorkData(boolean isShowDialog) {
        // Builds the request body by joining strings: the page, the fixed page size of 10, the
        // codes from the host activity and the current filter.
        String biz = "{" +
                "\"sortname\": \"fdatetime\"," +
                "\"sortorder\": \"desc\"," +
                "\"page\": \"" + mPageIndex + "\"," +
                "\"pagesize\": \"10\"," +
                "\"companycode\": \"" + mOrderQueryActivity.getCompanyCode() + "\"," +
                "\"shopcode\": \"" + mOrderQueryActivity.getStoreCode() + "\"," +
                "\"num\": \"" + mWms + "\"," +
                "\"stat\":\"\"" +
                "}";

        Log.d("lcx", "request: " + biz);
        BaseActivity.retrofitUtil.getHttpBean(new ProgressSubscriber<>(new SubscriberOnNextListener<OrderQueryMainListBean>() {
            @Override
            public void onNext(OrderQueryMainListBean orderQueryMainListBean) {
                if (orderQueryMainListBean == null) {
                    throw new APIException("", "连接超时，请重试");
                } else {
                    if (orderQueryMainListBean.isIsError()) throw new APIException("访问异常", " patrolCheckMainBean false");
                    List<OrderQueryMainListBean.DataBean.ResultBean.RowsBean> rowsList = orderQueryMainListBean.getData().getResult().getRows();

                    if (rowsList == null) throw new APIException("访问异常", "rowsList == null");
                    Log.d("lcx", "onNext rowsList size: " + rowsList.size());

                    // Both animations are ended on every good response, because the same method
                    // serves load-more and refresh.
                    mFragmentrf.finishLoadmore();
                    mFragmentrf.finishRefreshing();
                    // An empty first page clears any rows still shown and leaves mPageIndex at 1.
                    if (mPageIndex == 1 && rowsList.size() == 0) {
                        TastyToast.makeText(getActivity(), "无数据", TastyToast.LENGTH_LONG, TastyToast.INFO);
                        mList.clear();
                        mOrderQueryAllAdapter.setData(mList);
                        mOrderQueryAllAdapter.notifyDataSetChanged();
                        return;
                    } else {
                        if (mPageIndex > 1) {
                            // An empty later page only shows the "no more data" toast; mPageIndex
                            // stays the same, so the next load-more asks for that page again.
                            if (rowsList.size() == 0) {
                                TastyToast.makeText(getActivity(), "没有更多数据了", TastyToast.LENGTH_SHORT, TastyToast.INFO);
                                return;
                            } else {
                                mList.addAll(mList.size(), rowsList);
                            }
                        } else {
                            // Page 1 takes the response list itself, so later addAll calls grow
                            // that list.
                            mList = rowsList;
                        }
                        // Advanced only after rows were taken in, so a failed or empty response
                        // can be retried with the same page.
                        mPageIndex++;
                        mOrderQueryAllAdapter.setData(mList);
                        mOrderQueryAllAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(String code, String message) {
                // Animations are ended on failure too, or the refresh or load-more spinner would
                // stay visible.
                mFragmentrf.finishLoadmore();
                mFragmentrf.finishRefreshing();
                TastyToast.makeText(getActivity(), "请求数据异常  Code:" + code + " Message:" + message, TastyToast.LENGTH_SHORT, TastyToast.ERROR);
            }
        }, getActivity(), isShowDialog), "StoreOrder.Service.GetOrderSelect", biz, OrderQueryMainListBean.class);
    }

    private void initListener() {
        mOrderQueryActivity.setOnWmsListener(new OrderQueryActivity.OnWmsListener() {
            @Override
            public void onToggleChanged(String num) {
                Log.d("lcx", "onToggleChanged: " + num);
                mWms = num;
                mPageIndex = 1;
                netWorkData(true);
                initRefresh();
            }

            @Override
            public void onRereshList() {
                mWms = "";
                mPageIndex = 1;
                netWorkData(true);
                initRefresh();
            }
        });

        mOrderQueryAllAdapter.setOnWmsListener(new OrderQueryAllAdapter.OnSureListener() {
            @Override
            public void onSure(String num, String wmsnum) {
                Log.d("lcx", "onSure物流单号: " + num + "     物流编码" + wmsnum);
                orderQuery2Sure(num, wmsnum);
            }
        });
    }


    private void orderQuery2Sure(String num, String wmsnum) {
        // The jsonRequest value is itself a JSON object written as an escaped string. Every field
        // except fsrcorg is quoted; wmsnum is inserted without quotes, so it lands in the inner
        // JSON as a bare token.
        String biz = "{" +
                "\"jsonRequest\":" +
                "\"" +
                "{" +
                "\\\"ShopCode\\\": " + "\\\"" + mOrderQueryActivity.getStoreCode() + "\\\"" + "," +
                "\\\"num\\\": " + "\\\"" + num + "\\\"" + "," +
                "\\\"fsrcorg\\\":" + " " + wmsnum + "," +
                "\\\"src\\\": " + "\\\"来货确认单\\\"" + "," +
                "\\\"userId\\\": " + "\\\"App_" + mOrderQueryActivity.getJobName() + "\\\"" +
                "}" +
                "\"" +
                "}";

        BaseActivity.retrofitUtil.getHttpBean(new ProgressSubscriber<>(new SubscriberOnNextListener<OrderQuerySure2Bean>() {
            @Override
            public void onNext(OrderQuerySure2Bean orderQuerySureBean) {
                if (orderQuerySureBean == null) {
                    throw new APIException("", "连接超时，请重试");
                } else {
                    // Only the code "-1" counts as failure; any other code is treated as success,
                    // shown as a success toast, and passed on to the listener.
                    if (!orderQuerySureBean.getCode().equals("-1")) {
                        TastyToast.makeText(getActivity(), orderQuerySureBean.getMsg() + "", TastyToast.LENGTH_SHORT, TastyToast.SUCCESS);
                        if (mOnSureListener != null) mOnSureListener.onSureToOrder();
                    } else {
                        TastyToast.makeText(getActivity(), orderQuerySureBean.getMsg() + "", TastyToast.LENGTH_SHORT, TastyToast.ERROR);
                    }
                }
            }

            @Override
            public void onError(String code, String message) {
                TastyToast.makeText(getActivity(), "请求数据异常  Code:" + code + " Message:" + message, TastyToast.LENGTH_SHORT, TastyToast.ERROR);
            }
        }, getActivity(), true), "SmartStoreMP.Service.SubmitBillGoodsConfirm",
                biz, OrderQuerySure2Bean.class);
    }

    @Override
    protected void stopLoad() {
    }

    /**
     * Lets the owner react after a confirmation succeeds; it is optional, since the call is
     * skipped when no listener is set.
     */
    public interface OnSureListener {
        void onSureToOrder();
    }

    private OnSureListener mOnSureListener;

    public void setOnSureListener(OnSureListener listener) {
        this.mOnSureListener = listener;
    }

}
