/*
 * Shows a paged list of orders fetched with "stat" set to "0", loading the first page when the
 * lazy fragment first loads and further pages on pull-up. lazyLoad takes the host
 * OrderQueryActivity, then initData binds the views and requests page 1, and initListener hooks
 * the activity's filter and refresh callbacks and the adapter's confirm callback. mList,
 * mPageIndex and mWms are shared by every path: refresh, filter and load-more reset or keep them
 * before calling netWorkData, whose success handler replaces or appends rows and advances the
 * page. A confirm posts a separate request and, on a non-"-1" code, notifies the optional
 * OnSureListener.
 */
package com.taldalin.app.shopkeeper.fragment.orderqueryfragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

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

public class OrderQueryGoodsReceiveFragment extends LazyLoadFragment {

    private OrderQueryActivity mOrderQueryActivity;
    private TwinklingRefreshLayout mFragmentrf;
    private RecyclerView mFragmentAllRv;
    private List<OrderQueryMainListBean.DataBean.ResultBean.RowsBean> mList = new ArrayList<>();
    /**
     * One-based page number for the next request; set back to 1 before a fresh load and
     * incremented only after a page that returned rows.
     */
    private int mPageIndex;
    private OrderQueryAllAdapter mOrderQueryAllAdapter;
    /**
     * Sent as the "num" filter; the empty string is sent when no filter is chosen. The activity's
     * toggle sets it, and pull-down refresh and the activity's refresh callback clear it.
     */
    private String mWms = "";
    private OnSureListener mOnSureListener;

    @Override
    public int setContentView() {
        return R.layout.fm_layout_receive;
    }

    @Override
    protected void lazyLoad() {
        // The cast throws if the host is not an OrderQueryActivity, and both requests read
        // company, store and job values from it.
        mOrderQueryActivity = (OrderQueryActivity) getActivity();
        mWms = "";
        initData();
        // Must follow initData, because it registers on mOrderQueryAllAdapter, which initData
        // creates; reversing the two calls would hit a null adapter.
        initListener();

    }

    private void initData() {
        mFragmentAllRv = (RecyclerView) findViewById(R.id.fragment_receive_rv);
        mFragmentrf = (TwinklingRefreshLayout) findViewById(R.id.fragment_receive_rf);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mFragmentAllRv.setLayoutManager(linearLayoutManager);
        mFragmentAllRv.setNestedScrollingEnabled(false);
        mOrderQueryAllAdapter = new OrderQueryAllAdapter(getActivity());
        mFragmentAllRv.setAdapter(mOrderQueryAllAdapter);


        mPageIndex = 1;
        // The flag goes to ProgressSubscriber as its last argument; this first load and the filter
        // reloads pass true, while the pull gestures pass false.
        netWorkData(true);

        initRefresh();

    }

    private void initRefresh() {
        BezierLayout headerView = new BezierLayout(getActivity());
        mFragmentrf.setHeaderView(headerView);

        mFragmentrf.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {

                // a full page (multiple of 10) means more rows may follow
                if (mList != null && mList.size() % 10 == 0) {
                    netWorkData(false);

                } else {
                    mFragmentrf.finishLoadmore();
                    TastyToast.makeText(getActivity(), "没有更多数据了", TastyToast.LENGTH_SHORT, TastyToast.INFO);
                }
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                mWms = "";

                // Rows are cleared and the page is set to 1 before the request, so old rows
                // disappear at once and the success handler takes the page-1 branch that replaces
                // the list.
                mList.clear();
                mOrderQueryAllAdapter.setData(mList);
                mOrderQueryAllAdapter.notifyDataSetChanged();

                mPageIndex = 1;

                netWorkData(false);
            }
        });
    }

    private void netWorkData(boolean is) {

        // The body is assembled by hand as JSON; the "pagesize" of 10 here must stay in step with
        // the multiple-of-10 test in onLoadMore.
        String bizStr = "{" +
                "\"sortname\": \"fdatetime\"," +
                "\"sortorder\": \"desc\"," +
                "\"page\": \"" + mPageIndex + "\"," +
                "\"pagesize\": \"10\"," +
                "\"companycode\": \"" + mOrderQueryActivity.getCompanyCode() + "\"," +
                "\"shopcode\": \"" + mOrderQueryActivity.getStoreCode() + "\"," +
                "\"num\": \"" + mWms + "\"," +
                "\"stat\":\"0\"" +

                "}";
        Log.d("lcx", "requestreceive: " + bizStr);
        BaseActivity.retrofitUtil.getHttpBean(
                new ProgressSubscriber(new SubscriberOnNextListener<OrderQueryMainListBean>() {
                    @Override
                    public void onNext(OrderQueryMainListBean orderQueryMainListBean) {
                        // A null response or an error flag ends the handler by throwing before the
                        // list or the refresh indicators are touched.
                        if (orderQueryMainListBean == null) {
                            throw new APIException("", "连接超时，请重试");
                        }

                        if (orderQueryMainListBean.isIsError()) {
                            throw new APIException("访问异常", " patrolCheckMainBean false");
                        }
                        List<OrderQueryMainListBean.DataBean.ResultBean.RowsBean> rowsList =
                                orderQueryMainListBean.getData().getResult().getRows();
                        Log.d("lcx", "onNext rowsList size: " + (rowsList == null ? 0 : rowsList.size()));


                        if (rowsList == null) {
                            throw new APIException("访问异常", "rowsList == null");
                        }

                        // Both indicators are finished whichever gesture started the request, so
                        // whichever one is spinning stops.
                        mFragmentrf.finishLoadmore();
                        mFragmentrf.finishRefreshing();

                        // An empty first page empties the list and keeps mPageIndex at 1, so the
                        // next load asks for page 1 again.
                        if (mPageIndex == 1 && rowsList.size() == 0) {
                            TastyToast.makeText(getActivity(), "无数据", TastyToast.LENGTH_LONG, TastyToast.INFO);
                            mList.clear();
                            mOrderQueryAllAdapter.setData(mList);
                            mOrderQueryAllAdapter.notifyDataSetChanged();
                        } else {
                            mFragmentrf.setVisibility(View.VISIBLE);
                            // Example: at page 3 with 10 rows, 20 items become 30 and the index
                            // moves to 4. An empty later page returns early, leaving the list and
                            // the index unchanged.
                            if (mPageIndex > 1) {
                                if (rowsList.size() == 0) {
                                    TastyToast.makeText(getActivity(), "没有更多数据了", TastyToast.LENGTH_SHORT, TastyToast.INFO);
                                    return;
                                }
                                mList.addAll(mList.size(), rowsList);
                            } else {//下拉刷新
                                // Page 1 adopts the response list itself as mList, so later pages
                                // are appended into that same list.
                                mList = rowsList;
                            }
                            mPageIndex++;
                            mOrderQueryAllAdapter.setData(mList);
                            mOrderQueryAllAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(String code, String message) {
                        mFragmentrf.finishLoadmore();
                        mFragmentrf.finishRefreshing();
                        TastyToast.makeText(getActivity(), "请求数据异常" + "  Code:" + code + " Message:" + message, TastyToast.LENGTH_SHORT, TastyToast.ERROR);
                    }
                }, getActivity(), is), "StoreOrder.Service.GetOrderSelect", bizStr, OrderQueryMainListBean.class);
    }

    private void initListener() {
        mOrderQueryActivity.setOnWmsListener(new OrderQueryActivity.OnWmsListener() {
            @Override
            public void onToggleChanged(String num) {

                mWms = num;
                mPageIndex = 1;
                netWorkData(true);
                // Reloads page 1 with the new filter without clearing first; the page-1 success
                // branch then replaces the rows. initRefresh installs a fresh header and listener
                // each time.
                initRefresh();//点击切换时刷新刷新栏
            }

            @Override
            public void onRereshList() {
                mWms = "";
                mPageIndex = 1;
                netWorkData(true);
                initRefresh();//点击确认时刷新刷新栏
            }
        });

        // The adapter's confirm action passes its two strings straight to orderQuery2Sure, the
        // second one becoming orderNum.
        mOrderQueryAllAdapter.setOnWmsListener(new OrderQueryAllAdapter.OnSureListener() {
            @Override
            public void onSure(String wmsCode, String odd) {
                Log.d("lcx", "onSure物流单号: " + wmsCode + "     物流编码" + odd);

                orderQuery2Sure(wmsCode, odd);
            }
        });
    }

    private void orderQuery2Sure(String wmsCode, String orderNum) {
        // The payload is JSON whose "jsonRequest" value is a string holding escaped inner JSON.
        // "fsrcorg" is inserted without quotes, so orderNum must already be a valid JSON literal
        // such as a number. "userId" is "App_" followed by the activity's job name.
        String bizStr = "{\"jsonRequest\":\"{" +
                "\\\"ShopCode\\\": \\\"" + mOrderQueryActivity.getStoreCode() + "\\\"," +
                "\\\"num\\\": \\\"" + wmsCode + "\\\"," +
                "\\\"fsrcorg\\\": " + orderNum + "," +
                "\\\"src\\\": \\\"来货确认单\\\"," +
                "\\\"userId\\\": \\\"App_" + mOrderQueryActivity.getJobName() +
                "\\\"" +
                "}" +
                "\"}";
        BaseActivity.retrofitUtil.getHttpBean(
                new ProgressSubscriber(new SubscriberOnNextListener<OrderQuerySure2Bean>() {
                    @Override
                    public void onNext(OrderQuerySure2Bean orderQuerySureBean) {
                        if (orderQuerySureBean == null) {
                            throw new APIException("", "连接超时，请重试");
                        }

                        // Only the code "-1" counts as failure. Any other code shows the server
                        // message as a success and notifies the listener; the list itself is not
                        // reloaded here.
                        if (orderQuerySureBean.getCode().equals("-1")) {
                            TastyToast.makeText(getActivity(), "" + orderQuerySureBean.getMsg(), TastyToast.LENGTH_SHORT, TastyToast.ERROR);
                        } else {
                            TastyToast.makeText(getActivity(), "" + orderQuerySureBean.getMsg(), TastyToast.LENGTH_SHORT, TastyToast.SUCCESS);
                            if (mOnSureListener != null) {
                                mOnSureListener.onSureToOrder();
                            }
                        }

                    }

                    @Override
                    public void onError(String code, String message) {

                        TastyToast.makeText(getActivity(), "请求数据异常" + "  Code:" + code + " Message:" + message, TastyToast.LENGTH_SHORT, TastyToast.ERROR);
                    }
                }, getActivity(), true), "SmartStoreMP.Service.SubmitBillGoodsConfirm", bizStr, OrderQuerySure2Bean.class);
    }

    @Override
    protected void stopLoad() {

    }

    /**
     * Holds a single listener, so a later call replaces the earlier one and null removes it.
     */
    public void setOnSureListener(OnSureListener listener) {
        this.mOnSureListener = listener;
    }

    public interface OnSureListener {
        void onSureToOrder();
    }
}
