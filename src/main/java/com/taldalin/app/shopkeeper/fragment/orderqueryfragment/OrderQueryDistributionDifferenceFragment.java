/*
 * Shows a paged list of distribution difference records for the store and company codes held by
 * the hosting OrderQueryActivity. Rows are fetched from "StoreOrder.Service.GetDiff" ten at a
 * time, newest first by AddTime, and can be filtered by a number that the activity reports through
 * its OnWmsListener. Setup runs in lazyLoad and wires the views, the pull-to-refresh and load-more
 * gestures, the filter callback and an EventBus subscription. The paging methods share mPageIndex
 * and mList. Row taps open one of two activities depending on the row's STATE, and the adapter's
 * print and delete actions each call their own service; a successful delete reloads the first
 * page.
 */
package com.taldalin.app.shopkeeper.fragment.orderqueryfragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.bezierlayout.BezierLayout;
import com.taldalin.app.shopkeeper.activity.BaseActivity;
import com.taldalin.app.shopkeeper.activity.orderquery.OrderQueryActivity;
import com.taldalin.app.shopkeeper.activity.orderquery.OrderQueryChangeDifferenceActivity;
import com.taldalin.app.shopkeeper.activity.orderquery.OrderQueryDifferenceDetailActivity;
import com.taldalin.app.shopkeeper.adapter.orderqueryadapter.OrderQueryDifferenceAdapter;
import com.taldalin.app.shopkeeper.bean.OrderQueryDifferenceBean;
import com.taldalin.app.shopkeeper.bean.OrderQueryDifferenceDeleteBean;
import com.taldalin.app.shopkeeper.bean.PrintBean;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.APIException;
import com.sylanix.takeout.merchant.R;
import com.sdsmdg.tastytoast.TastyToast;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the adapter's click callback, so taps on a row reach itemClick.
 */
public class OrderQueryDistributionDifferenceFragment extends LazyLoadFragment implements OrderQueryDifferenceAdapter.RecycleClickListener {
    private RecyclerView mFragmentDifferenceRv;
    private TwinklingRefreshLayout mFragmentrf;
    private OrderQueryActivity mOrderQueryActivity;
    /**
     * Next page number to request. Each fresh load resets it to 1, and it is incremented only
     * after a page containing rows has been accepted.
     */
    private int mPageIndex;
    /**
     * Rows currently shown. A first page replaces this list with the response's own list, and
     * later pages are appended to it.
     */
    private List<OrderQueryDifferenceBean.DataBean.ResultBean.RowsBean> mList = new ArrayList<>();
    private OrderQueryDifferenceAdapter mOrderQueryAllAdapter;
    /**
     * Filter value sent as FrcNum. It is empty until the activity reports a number, and
     * pull-to-refresh sets it back to empty.
     */
    private String mWms = "";

    @Override
    public int setContentView() {
        return R.layout.fm_layout_difference;
    }

    /**
     * The activity cast must come before initData, because netWorkData reads the company and store
     * codes from it. initListener must come after initData, because it sets listeners on the
     * adapter that initData creates.
     */
    @Override
    protected void lazyLoad() {
        mWms = "";
        mOrderQueryActivity = (OrderQueryActivity) getActivity();
        initData();
        initListener();
    }

    private void initData() {
        mFragmentDifferenceRv = ( RecyclerView ) findViewById(R.id.fragment_difference_rv);
        mFragmentrf = ( TwinklingRefreshLayout ) findViewById(R.id.fragment_difference_rf);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mFragmentDifferenceRv.setLayoutManager(linearLayoutManager);
        mFragmentDifferenceRv.setNestedScrollingEnabled(false);//禁止滑动
        mOrderQueryAllAdapter = new OrderQueryDifferenceAdapter(getActivity());
        mFragmentDifferenceRv.setAdapter(mOrderQueryAllAdapter);
        // Routes row taps to itemClick below.
        mOrderQueryAllAdapter.setOnitemClickListener(this);

        // The first load shows the progress dialog; the pull gestures pass false instead.
        mPageIndex = 1;
        netWorkData(true);
        initRefresh();
    }

    private void initRefresh() {
        mFragmentrf.setHeaderView(new BezierLayout(getActivity()));
        mFragmentrf.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // A list size that is not a multiple of the page size means the last page came
                // back short. For example, 23 rows gives 23 % 10 = 3, so no request is made; 20
                // rows gives 0, so the next page is fetched. An empty list also gives 0 and
                // triggers a request.
                if (mList == null || mList.size() % 10 != 0) {
                    mFragmentrf.finishLoadmore();
                    TastyToast.makeText(getActivity(), "没有更多数据了", TastyToast.LENGTH_SHORT, TastyToast.INFO);
                } else {
                    netWorkData(false);
                }
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Refresh clears the filter and the visible list at once, then asks for page 1
                // without a dialog.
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
     * Builds the request JSON by string concatenation: page mPageIndex of 10 rows, sorted by
     * AddTime descending, with FrcNum set to mWms. The result is then handled by the listener
     * below.
     */
    private void netWorkData(boolean isShowDialog) {
        final String requestdifference = "{" +
                "\"companycode\":\"" + mOrderQueryActivity.getCompanyCode() + "\"," +
                "\"sortname\": \"AddTime\"," +
                "\"sortorder\": \"desc\"," +
                "\"page\": \"" + mPageIndex + "\"," +
                "\"pagesize\": \"" + 10 + "\"," +
                "\"shopcode\": \"" + mOrderQueryActivity.getStoreCode() + "\"," +
                "\"FrcNum\":\"" + mWms + "\"" +
                "}";
        Log.d("lcx", "requestdifference: " + requestdifference);
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<OrderQueryDifferenceBean>() {
            @Override
            public void onNext(OrderQueryDifferenceBean orderQueryDifferenceBean) {
                // A null response, an error flag or a null rows list each throw APIException with
                // its own message instead of touching the list.
                if (orderQueryDifferenceBean == null) {
                    throw new APIException("", "连接超时，请重试");
                } else {
                    if (!orderQueryDifferenceBean.isIsError()) {
                        List<OrderQueryDifferenceBean.DataBean.ResultBean.RowsBean> rowsList = orderQueryDifferenceBean.getData().getResult().getRows();
                        if (rowsList == null) {
                            throw new APIException("访问异常", "rowsList == null");
                        } else {
                            Log.d("lcx", "onNext rowsList size: " + rowsList.size());
                            // Both indicators are stopped here, so whichever gesture started the
                            // request is ended.
                            mFragmentrf.finishLoadmore();
                            mFragmentrf.finishRefreshing();
                            // An empty first page clears the list and shows a "no data" toast.
                            if (mPageIndex == 1 && rowsList.size() == 0) {
                                TastyToast.makeText(getActivity(), "无数据", TastyToast.LENGTH_LONG, TastyToast.INFO);
                                mList.clear();
                                mOrderQueryAllAdapter.setData(mList);
                                mOrderQueryAllAdapter.notifyDataSetChanged();
                            } else {
                                if (mPageIndex > 1) {
                                    // An empty later page shows "no more data" and returns before
                                    // mPageIndex is incremented. The list size is then still a
                                    // multiple of 10, so the next load-more asks for the same page
                                    // again.
                                    if (rowsList.size() == 0) {
                                        TastyToast.makeText(getActivity(), "没有更多数据了", TastyToast.LENGTH_SHORT, TastyToast.INFO);
                                        return;
                                    } else {
                                        // Appends the new page after the existing rows.
                                        mList.addAll(mList.size(), rowsList);
                                    }
                                } else {
                                    mList = rowsList;
                                }
                                // For example, a first page of 10 rows leaves mPageIndex at 2, so
                                // the next load-more requests page 2.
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
                // On error, both indicators are stopped and the code and message are shown;
                // mPageIndex and mList are left unchanged.
                mFragmentrf.finishLoadmore();
                mFragmentrf.finishRefreshing();
                TastyToast.makeText(getActivity(), "请求数据异常  Code:" + code + " Message:" + msg, Toast.LENGTH_SHORT, TastyToast.ERROR);
            }
        };
        // The boolean passed in decides whether ProgressSubscriber shows its dialog.
        ProgressSubscriber subscriber = new ProgressSubscriber(subscriberOnNextListener, getActivity(), isShowDialog);
        BaseActivity.retrofitUtil.getHttpBean(subscriber, "StoreOrder.Service.GetDiff", requestdifference, OrderQueryDifferenceBean.class);
    }

    private void initListener() {
        // Registers with EventBus so that onEventMainThread receives string events; stopLoad
        // unregisters it.
        EventBus.getDefault().register(this);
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
            }
        });
        mOrderQueryAllAdapter.setOnOperateListener(new OrderQueryDifferenceAdapter.OnOperateListener() {
            @Override
            public void onPrint(String id) {
                // The body is a JSON object whose jsonRequest field holds a second JSON object as
                // an escaped string. It carries the company and shop codes, PTCode "5" and the row
                // id as Num.
                String printJson = "{" +
                        "\"jsonRequest\":\"{\n" +
                        "\\\"CompanyCode\\\":\\\"" + mOrderQueryActivity.getCompanyCode() + "\\\",\n" +
                        "\\\"ShopCode\\\":\\\"" + mOrderQueryActivity.getStoreCode() + "\\\",\n" +
                        "\\\"PTCode\\\":\\\"5\\\",\n" +
                        "\\\"Num\\\":\\\"" + id + "\\\",\n" +
                        "\\\"srcOrg\\\":\\\"\\\"\n" +
                        "}\"}";
                SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<PrintBean>() {
                    @Override
                    public void onNext(PrintBean printBean) {
                        // Print results, success or failure, appear as plain Toasts on the
                        // activity.
                        Toast.makeText(mOrderQueryActivity, printBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(String code, String msg) {
                        Toast.makeText(mOrderQueryActivity, msg, Toast.LENGTH_SHORT).show();
                    }
                };
                ProgressSubscriber subscriber = new ProgressSubscriber(subscriberOnNextListener, getActivity(), false);
                BaseActivity.retrofitUtil.getHttpBean(subscriber, "SmartStoreMP.Service.PrintReturnOrder", printJson, PrintBean.class);
            }

            @Override
            public void onDelete(String id) {
                orderQuery2Delete(id);
            }
        });
    }

    @Override
    protected void stopLoad() {
        // Undoes the EventBus registration made in initListener.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Only STATE "0" (opens the change screen) and STATE "2" (opens the detail screen) react to a
     * tap; any other state does nothing. Both screens receive the same five extras, with FrcNum
     * converted to a String.
     */
    @Override
    public void itemClick(View view, int position) {
        if (mList.get(position).getSTATE().equals("0")) {
            Intent intent = new Intent(getActivity(), OrderQueryChangeDifferenceActivity.class);
            intent.putExtra("ID", mList.get(position).getID());
            intent.putExtra("OrderNo", mList.get(position).getOrderNo());
            intent.putExtra("num", String.valueOf(mList.get(position).getFrcNum()));
            intent.putExtra("wsName", mList.get(position).getLogisticsMode());
            intent.putExtra("time", mList.get(position).getAddTime());
            startActivity(intent);
        } else if (mList.get(position).getSTATE().equals("2")) {
            Intent intent2 = new Intent(getActivity(), OrderQueryDifferenceDetailActivity.class);
            intent2.putExtra("ID", mList.get(position).getID());
            intent2.putExtra("OrderNo", mList.get(position).getOrderNo());
            intent2.putExtra("num", String.valueOf(mList.get(position).getFrcNum()));
            intent2.putExtra("wsName", mList.get(position).getLogisticsMode());
            intent2.putExtra("time", mList.get(position).getAddTime());
            startActivity(intent2);
        }
    }

    /**
     * EventBus delivers String events here on the main thread. Only the exact refresh text
     * triggers a reload of page 1 with a dialog, and it keeps the current mWms filter.
     */
    public void onEventMainThread(String event) {
        if (event != null) {
            if ("刷新配货差异数据".equals(event)) {
                mPageIndex = 1;
                netWorkData(true);
            }
        }
    }

    /**
     * Sends the shop code, the row ID and Opentext "del_All" in the same nested jsonRequest form
     * that print uses. On success it reloads page 1 with a dialog.
     */
    private void orderQuery2Delete(String id) {
        String mOrderQuery2DeleteJson = "{\"jsonRequest\":\"{\\\"shopcode\\\": \\\"" + mOrderQueryActivity.getStoreCode() + "\\\",  \\\"ID\\\": \\\"" + id + "\\\",\\\"Opentext\\\": \\\"del_All\\\"}\"}";
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<OrderQueryDifferenceDeleteBean>() {
            @Override
            public void onNext(OrderQueryDifferenceDeleteBean orderQuery2DeleteBean) {
                if (orderQuery2DeleteBean == null) {
                    throw new APIException("", "连接超时，请重试");
                } else {
                    // Code "0" counts as success; any other code shows the server's message as an
                    // error toast.
                    if (orderQuery2DeleteBean.getCode().equals("0")) {
                        TastyToast.makeText(getActivity(), orderQuery2DeleteBean.getMsg() + "", Toast.LENGTH_SHORT, TastyToast.SUCCESS);
                        mPageIndex = 1;
                        netWorkData(true);
                    } else {
                        TastyToast.makeText(getActivity(), orderQuery2DeleteBean.getMsg() + "", Toast.LENGTH_SHORT, TastyToast.ERROR);
                    }
                }
            }

            @Override
            public void onError(String code, String msg) {
                TastyToast.makeText(getActivity(), "请求数据异常  Code:" + code + " Message:" + msg, Toast.LENGTH_SHORT, TastyToast.ERROR);
            }
        };
        ProgressSubscriber subscriber = new ProgressSubscriber(subscriberOnNextListener, getActivity(), true);
        BaseActivity.retrofitUtil.getHttpBean(subscriber, "SmartStoreMP.Service.GetSingDel", mOrderQuery2DeleteJson, OrderQueryDifferenceDeleteBean.class);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
