/*
 * Shows a paged list of group-buy products for the current store, switches between two search
 * modes, and lets the user place a stock order on one item. lazyLoad runs setup once the view is
 * bound and visible: initView, then initListener, then initData. Each page request runs through
 * netWorkData. A loaded page starts two more requests, for progress by detail ID and for records
 * by product code, and their results are merged into the loaded rows by product CODE before the
 * adapter redraws. PageIndex is the page the next request asks for. Refresh, load-more, tab
 * switching and the adapter's refresh callback all share it, and a reset to 1 clears the list
 * before the request goes out. The hosting activity supplies company, store and sort values and
 * must be a RushBuy_GroupBuyActivity.
 */
package com.taldalin.app.shopkeeper.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.bezierlayout.BezierLayout;
import com.taldalin.app.shopkeeper.activity.RushBuy_GroupBuyActivity;
import com.taldalin.app.shopkeeper.adapter.RBGB_GroupBuyFragmentAdapter;
import com.taldalin.app.shopkeeper.bean.AddGroupBuysOrderBean;
import com.taldalin.app.shopkeeper.bean.GetGroupBuysProgressBean;
import com.taldalin.app.shopkeeper.bean.GetGroupBuysRecordsBean;
import com.taldalin.app.shopkeeper.bean.GroupBuysProductBean;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.APIException;
import com.taldalin.app.shopkeeper.utils.SystemUtils;
import com.taldalin.app.shopkeeper.utils.ToastBaoHuoUtil;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.sylanix.takeout.merchant.R;

import de.greenrobot.event.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * @描述:团购
 */
public class RBGB_GroupBuyFragment extends BaseFragment implements View.OnClickListener {
    /**
     * One-based. onNext increments it after each page it accepts, so it always names the next page
     * to fetch.
     */
    private int PageIndex = 1;
    /**
     * Also the divisor in the load-more check, so it must match the page size the server actually
     * returns.
     */
    private int PageSize = 20;
    @Bind(R.id.tv_openGroup)
    TextView mTvOpenGroup;
    @Bind(R.id.tv_advanceNotice)
    TextView mTvAdvanceNotice;
    @Bind(R.id.RefreshLayout)
    TwinklingRefreshLayout mRefreshLayout;
    @Bind(R.id.RecyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.textView2)
    TextView mTextView2;

    private RBGB_GroupBuyFragmentAdapter mAdapter;
    private RushBuy_GroupBuyActivity mActivity;
    private List<GroupBuysProductBean.DataBean.RowsBean> mData;
    /**
     * Only onClick changes it. It goes into the request body as SearchOPT and to the adapter.
     */
    private int mSearchOPT = 1;//搜索方式(1 开团 2 预告)
    /**
     * isPrepared is set once the view is inflated and bound. isInitInfo stops lazyLoad from
     * running setup twice. onDestroyView clears both.
     */
    private boolean isPrepared, isInitInfo;
    /**
     * Entries are stored already wrapped in double quotes, so list.toString() yields a JSON array:
     * entries 12 and 34 give ["12", "34"].
     */
    private List<String> mDetailID = new ArrayList<>();// 当前页所有数据
    private List<String> mGoodsList = new ArrayList<>();// 当前页所有数据

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rbgb_group_buy, container, false);
        // Paired with unregister in onDestroyView; a second register without it would fail in
        // EventBus.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this, view);
        // Throws ClassCastException if the fragment is hosted by any other activity type.
        mActivity = (RushBuy_GroupBuyActivity) getActivity();
        // Must be set before lazyLoad, which returns early while it is false.
        isPrepared = true;
        lazyLoad();
        return view;
    }

    @Override
    protected void initInfo() {
    }

    @Override
    protected void lazyLoad() {
        // Setup runs only when the view exists, the fragment is visible and setup has not yet run.
        if (!isPrepared || !isVisible || isInitInfo) {
            return;
        }
        initView();
        initListener();
        initData();
        // Set after setup, so later visibility changes do not rebuild the list or reload.
        isInitInfo = true;
    }

    /**
     * Clearing the flag makes the next lazyLoad run full setup and reload page 1.
     */
    public void isInitInfo() {
        isInitInfo = false;
    }

    public void refreshData() {
        PageIndex = 1;
        netWorkData(true);
    }

    private void initData() {
        PageIndex = 1;
        netWorkData(true);
    }

    @Override
    protected void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(manager);

        // The adapter must exist before initListener sets its listener and before netWorkData
        // calls notifyDataSetChanged, which is why lazyLoad calls initView first.
        mAdapter = new RBGB_GroupBuyFragmentAdapter(mActivity, mSearchOPT);
        mRecyclerView.setAdapter(mAdapter);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        initRefresh();
    }

    private void initRefresh() {
        BezierLayout headerView = new BezierLayout(getActivity());
        mRefreshLayout.setHeaderView(headerView);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1 without the progress dialog.
                PageIndex = 1;
                netWorkData(false);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Loads more only when the list length is an exact multiple of PageSize: 40 rows
                // with PageSize 20 fetches page 3, while 35 rows stops with a toast. A null list
                // also stops.
                if (mData != null && mData.size() % PageSize == 0) {
                    netWorkData(false);
                } else {
                    mRefreshLayout.finishLoadmore();
                    ToastUtil.showToast(getContext(), "没有更多数据了");
                }
            }
        });
    }

    private void netWorkData(boolean isShowDialog) {
        // A page-1 request empties the list and redraws at once, so old rows vanish while the
        // request is in flight. mData is still null before the first response.
        if (PageIndex == 1) {
            if (mData != null) {
                mData.clear();
            }
            mAdapter.notifyDataSetChanged();
        }

        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<GroupBuysProductBean>() {
            @Override
            public void onNext(GroupBuysProductBean bean) {
                // A null, error-flagged or data-less response becomes an APIException carrying a
                // message for the user.
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                if (bean.isIsError()) {
                    throw new APIException("", "抱歉，当前无团购商品，请您关注后续通知，谢谢！");
                }

                GroupBuysProductBean.DataBean result = bean.getData();
                if (result == null) {
                    throw new APIException("", bean.getMessage() + "");
                }
                List<GroupBuysProductBean.DataBean.RowsBean> rows = result.getRows();

                // Both indicators are finished whichever gesture started the request.
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();

                // Only an empty first page swaps the list for the empty-state text. An empty later
                // page keeps the list visible.
                if (PageIndex == 1 && (rows.size() == 0)) {
                    mTextView2.setVisibility(View.VISIBLE);
                    mRefreshLayout.setVisibility(View.GONE);
                } else {
                    mTextView2.setVisibility(View.GONE);
                    mRefreshLayout.setVisibility(View.VISIBLE);

                    if (PageIndex > 1) {
                        if (rows.size() == 0) {
                            ToastUtil.showToast(getContext(), "没有更多数据了");
                            // Returns before PageIndex is incremented, so the next load-more asks
                            // for the same page again.
                            return;
                        }
                        // Later pages are appended. Page 1 makes mData the returned list object
                        // itself.
                        mData.addAll(mData.size(), rows);
                    } else {
                        mData = rows;
                    }
                    PageIndex++;
                    mAdapter.setData(mData);

                    // The shared ID lists are rebuilt from this page's rows only. Follow-up
                    // requests cover just the new rows, and earlier rows keep their merged values.
                    mDetailID.clear();
                    mGoodsList.clear();
                    for (GroupBuysProductBean.DataBean.RowsBean row : rows) {
                        mDetailID.add("\"" + row.getDetailID() + "\"");
                        mGoodsList.add("\"" + row.getCODE() + "\"");
                    }
                    // Both requests run without a dialog and independently, and each redraws the
                    // adapter when it succeeds.
                    getGroupBuysProgress(false, mDetailID);// 获取团购进度
                    getGroupBuysRecords(false, mGoodsList);// 获取团购记录
                }
            }

            @Override
            public void onError(String code, String message) {
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();
                ToastUtil.showToast(getContext(), code + "  " + message);
            }
        };

        // page and pagesize are JSON numbers and the rest are strings. Page 2 in mode 1 gives
        // "page":2,"pagesize":20, … ,"SearchOPT":"1". Values go in unescaped.
        String tbBiz = "{" +
                "\"sortname\":\"" + mActivity.getSortName() + "\"," +
                "\"sortorder\":\"" + mActivity.getSortOrder() + "\"," +
                "\"page\":" + PageIndex + "," +
                "\"pagesize\":" + PageSize + "," +
                "\"companycode\":\"" + mActivity.getCompanyCode() + "\"," +
                "\"shopcode\":\"" + mActivity.getStoreCode() + "\"," +
                "\"SearchOPT\":\"" + mSearchOPT + "\"" +
                "}";

        // The service name string picks the backend operation, and the bean class is the type the
        // response is parsed into.
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, mActivity, isShowDialog),
                "HDStoreApp.Service.GroupBuysProduct", tbBiz, GroupBuysProductBean.class);
    }

    // 将日期字符串转换为秒数,解析失败返回0
    private long getResidueMillis(String date) {
        long longTime = 0;
        try {
            // Parses in the device's default time zone. The result is in whole seconds, and any
            // milliseconds are dropped by the integer division.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            Date dt = sdf.parse(date);
            //获取毫秒
            long longTimeMillis = dt.getTime();
            longTime = longTimeMillis / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return longTime;
    }

    private void getGroupBuysProgress(boolean isShowDialog, List<String> list) {
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<GetGroupBuysProgressBean>() {
            @Override
            public void onNext(GetGroupBuysProgressBean bean) {
                if (bean != null) {
                    if (bean.isIsError()) {
                        throw new APIException("", bean.getMessage());
                    }

                    List<GetGroupBuysProgressBean.DataBean> data = bean.getData();

                    // The request is keyed by detail ID, but results are matched to rows by CODE.
                    // Every row with a matching CODE is updated, and rows with no match keep their
                    // old values.
                    for (GroupBuysProductBean.DataBean.RowsBean rowsBean : mData) {
                        for (GetGroupBuysProgressBean.DataBean dataBean : data) {
                            if (rowsBean.getCODE().equals(dataBean.getCODE())) {
                                rowsBean.setGroupNeedProgress(dataBean.getGroupNeedProgress());
                                rowsBean.setGroupNeedQty(dataBean.getGroupNeedQty());
                            }
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(getActivity(), code + "  " + message);
            }
        };

        // IDs is inserted as the raw JSON array built by list.toString(), not as a quoted string.
        String tbBiz = "{" +
                "\"CompanyCode\":\"" + mActivity.getCompanyCode() + "\"," +
                "\"ShopCode\":\"" + mActivity.getStoreCode() + "\"," +
                "\"IDs\":" + list.toString() +
                "}";

        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, mActivity, isShowDialog),
                "HDStoreApp.Service.GetGroupBuysProgress", tbBiz, GetGroupBuysProgressBean.class);
    }

    private void getGroupBuysRecords(boolean isShowDialog, List<String> list) {
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<GetGroupBuysRecordsBean>() {
            @Override
            public void onNext(GetGroupBuysRecordsBean bean) {
                if (bean != null) {
                    if (bean.isIsError()) {
                        throw new APIException("", bean.getMessage());
                    }

                    List<GetGroupBuysRecordsBean.DataBean> data = bean.getData();

                    // Record entries are matched through their ProductCode against each row's
                    // CODE.
                    for (GroupBuysProductBean.DataBean.RowsBean rowsBean : mData) {
                        for (GetGroupBuysRecordsBean.DataBean dataBean : data) {
                            if (rowsBean.getCODE().equals(dataBean.getProductCode())) {
                                rowsBean.setBaoHuoNum(dataBean.getBaoHuoNum());
                                rowsBean.setBaoHuoPrice(dataBean.getBaoHuoPrice());
                            }
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }

            // Failures leave the record fields unchanged and show nothing to the user.
            @Override
            public void onError(String code, String message) {
            }
        };

        String tbBiz = "{" +
                "\"CompanyCode\":\"" + mActivity.getCompanyCode() + "\"," +
                "\"ShopCode\":\"" + mActivity.getStoreCode() + "\"," +
                "\"CLS\":\"" + "团购" + "\"," +
                "\"Goods\":" + list.toString() +
                "}";

        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, mActivity, isShowDialog),
                "HDStoreApp.Service.GetGroupBuysRecords", tbBiz, GetGroupBuysRecordsBean.class);
    }

    @Override
    protected void initListener() {
        mTvOpenGroup.setOnClickListener(this);
        mTvAdvanceNotice.setOnClickListener(this);
        // Needs mAdapter, so this must run after initView.
        mAdapter.setOnItemClickListener(new RBGB_GroupBuyFragmentAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(int position) {

            }

            @Override
            public void onClickBaoHuo(int position, String baoHuoNum) {
                // position indexes mData, the same list handed to the adapter through setData.
                GroupBuysProductBean.DataBean.RowsBean rowsBean = mData.get(position);
                // The row CODE is passed as ShopGID and used only to refresh this product's
                // records afterwards. The request body's ShopGID comes from the activity.
                addGroupBuysOrder(true, rowsBean.getNAME(), rowsBean.getCODE(), rowsBean.getDetailID(), baoHuoNum);// 添加团购订单
            }

            @Override
            public void refreshData() {
                // Same reload as the public refreshData: page 1 with the dialog.
                PageIndex = 1;
                netWorkData(true);
            }
        });
    }

    private void addGroupBuysOrder(boolean isShowDialog, final String name, final String ShopGID, final String DetailID, final String Number) {
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<AddGroupBuysOrderBean>() {
            @Override
            public void onNext(AddGroupBuysOrderBean bean) {
                if (bean != null) {
                    if (bean.isIsError()) {
                        throw new APIException("", bean.getMessage());
                    }

                    // The custom toast layout takes seven lines. Here only the title, product name
                    // and quantity are filled, and the rest are empty.
                    String[] arr = new String[7];
                    arr[0] = "报货成功!";
                    arr[1] = name;
                    arr[2] = "数量: " + Number;
                    arr[3] = "";
                    arr[4] = "";
                    arr[5] = "";
                    arr[6] = "";
                    ToastBaoHuoUtil.showCustomToast(mActivity, arr, R.layout.baohuo_toast);

                    // The shared lists are overwritten with just this product, so only its
                    // progress and records are fetched again. Whatever the last page load put
                    // there is replaced.
                    mDetailID.clear();
                    mGoodsList.clear();
                    mDetailID.add("\"" + DetailID + "\"");
                    mGoodsList.add("\"" + ShopGID + "\"");
                    getGroupBuysProgress(false, mDetailID);// 获取团购进度
                    getGroupBuysRecords(false, mGoodsList);// 获取团购记录
                }
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(getActivity(), code + "  " + message);
            }
        };

        // Number is sent as a string, exactly as the adapter supplied it.
        String tbBiz = "{" +
                "\"CompanyCode\":\"" + mActivity.getCompanyCode() + "\"," +
                "\"ShopCode\":\"" + mActivity.getStoreCode() + "\"," +
                "\"ShopGID\":\"" + mActivity.getShopGid() + "\"," +
                "\"DetailID\":\"" + DetailID + "\"," +
                "\"Number\":\"" + Number + "\"," +
                "\"Creator\":\"" + mActivity.getUserId_2() + "\"," +
                "\"CreateIP\":\"" + SystemUtils.getIPAddress(mActivity) + "\"" +
                "}";

        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, mActivity, isShowDialog),
                "HDStoreApp.Service.AddGroupBuysOrder", tbBiz, AddGroupBuysOrderBean.class);
    }


    @Override
    public void onClick(View v) {
        String selectedBgColor = "#06B58C";
        String normalBgColor = "#D7D7D7";
        String selectedTextColor = "#AF1936";
        String normalTextColor = "#1F1F1F";
        // Tapping the active tab does nothing. Otherwise the tab colors swap, the adapter gets the
        // new mode and the list reloads from page 1 with the dialog.
        switch (v.getId()) {
            case R.id.tv_openGroup:// 开团
                if (mSearchOPT == 1) {
                    return;
                }
                mSearchOPT = 1;
                mTvOpenGroup.setTextColor(Color.parseColor(selectedTextColor));
                mTvOpenGroup.setBackgroundColor(Color.parseColor(selectedBgColor));
                mTvAdvanceNotice.setTextColor(Color.parseColor(normalTextColor));
                mTvAdvanceNotice.setBackgroundColor(Color.parseColor(normalBgColor));
                mAdapter.setSearchOPT(mSearchOPT);
                PageIndex = 1;
                netWorkData(true);
                break;
            case R.id.tv_advanceNotice:// 预告
                if (mSearchOPT == 2) {
                    return;
                }
                mSearchOPT = 2;
                mTvAdvanceNotice.setTextColor(Color.parseColor(selectedTextColor));
                mTvAdvanceNotice.setBackgroundColor(Color.parseColor(selectedBgColor));
                mTvOpenGroup.setTextColor(Color.parseColor(normalTextColor));
                mTvOpenGroup.setBackgroundColor(Color.parseColor(normalBgColor));
                mAdapter.setSearchOPT(mSearchOPT);
                PageIndex = 1;
                netWorkData(true);
                break;
        }
    }

    /**
     * EventBus registration needs at least one onEvent method on the subscriber; String events
     * posted here are received and ignored.
     */
    public void onEventMainThread(String result) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters and clears both flags, so a recreated view goes through full setup again.
        // The adapter's cancelTimer is called only if the adapter was created.
        EventBus.getDefault().unregister(this);
        isInitInfo = false;
        isPrepared = false;
        if (mAdapter != null) {
            mAdapter.cancelTimer();
        }
    }
}
