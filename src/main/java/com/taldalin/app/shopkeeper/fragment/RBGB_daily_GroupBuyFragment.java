/*
 * Shows a paged list of group-buy products for the daily report screen, with two listing modes
 * chosen by two tab views and a per-item report order. Lazy loading sets up the list, refresh
 * header and listeners once the view exists and the fragment is visible, then netWorkData fetches
 * a page. Each page's rows trigger two follow-up requests whose results are written into the
 * shared mData rows by product code before redrawing. PageIndex, mSearchOPT and mData are shared
 * by every callback, so a reset to page 1 must precede the fetch.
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
import com.taldalin.app.shopkeeper.activity.DailyHotActivity;
import com.taldalin.app.shopkeeper.adapter.RBGB_daily_GroupBuyFragmentAdapter;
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
import java.util.List;
import java.util.Locale;

/**
 * <p>
 * 日报  热爆团购
 */

public class RBGB_daily_GroupBuyFragment extends BaseFragment implements View.OnClickListener {

    @Bind(R.id.RecyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.RefreshLayout)
    TwinklingRefreshLayout mRefreshLayout;
    @Bind(R.id.textView2)
    TextView mTextView2;
    @Bind(R.id.tv_openGroup)
    TextView mTvOpenGroup;
    @Bind(R.id.tv_advanceNotice)
    TextView mTvAdvanceNotice;


    /**
     * Cast from getActivity in onCreateView; it supplies the sort, company, store, shop and user
     * values for every request body, so this fragment must be hosted by a DailyHotActivity or the
     * cast throws.
     */
    private DailyHotActivity mActivity;
    private RBGB_daily_GroupBuyFragmentAdapter mAdapter;
    /**
     * Rows currently shown: null until the first page arrives, replaced by the returned list on
     * page 1 and appended to on later pages; follow-up responses write their fields into these row
     * objects.
     */
    private List<GroupBuysProductBean.DataBean.RowsBean> mData;

    /**
     * Next page to request, starting at 1; netWorkData treats 1 as a reset, and each accepted page
     * increments it, e.g. after a first page of 20 rows loads it becomes 2.
     */
    private int PageIndex = 1;
    private int PageSize = 20;
    /**
     * Listing mode sent as SearchOPT and passed to the adapter: 1 is selected by the tv_openGroup
     * tab, 2 by the tv_advanceNotice tab.
     */
    private int mSearchOPT = 1;
    /**
     * isPrepared marks that views are bound; isInitInfo marks that lazy setup already ran, so
     * lazyLoad runs it once per view.
     */
    private boolean isPrepared;
    private boolean isInitInfo;
    /**
     * Quoted detail ids and product codes for the follow-up requests; List.toString turns them
     * into a JSON array such as ["A1", "B2"].
     */
    private List<String> mDetailID = new ArrayList<>();
    private List<String> mGoodsList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_daily_rbgb_group_buy, container, false);
        // Paired with the unregister in onDestroyView, so registration follows the view's
        // lifetime.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this, inflate);
        mActivity = (DailyHotActivity) getActivity();
        // Set before lazyLoad so a fragment that is already visible when its view is created loads
        // at once; otherwise loading waits until lazyLoad is called again while visible.
        isPrepared = true;
        lazyLoad();
        return inflate;
    }

    @Override
    protected void initInfo() {

    }

    @Override
    protected void lazyLoad() {
        // Runs only with bound views, a visible fragment and no earlier setup. initView must
        // precede initListener because the listener setup uses the adapter that initView creates.
        if (!isPrepared || !isVisible || isInitInfo) {
            return;
        }
        initView();
        initListener();
        initData();
        isInitInfo = true;
    }

    /**
     * Clears the once-only flag, so the next lazyLoad while prepared and visible repeats the view
     * setup and reloads page 1.
     */
    public void isInitInfo() {
        isInitInfo = false;
    }

    /**
     * Reloads from page 1 with a progress dialog; netWorkData empties the list before the request
     * goes out.
     */
    public void refreshData() {
        PageIndex = 1;
        netWorkData(true);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        PageIndex = 1;
        netWorkData(true);
    }

    @Override
    protected void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new RBGB_daily_GroupBuyFragmentAdapter(mActivity, mSearchOPT);
        mRecyclerView.setAdapter(mAdapter);
        //禁止局部刷新时有动画影响
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        initRefresh();
    }

    private void initRefresh() {
        BezierLayout bezierLayout = new BezierLayout(getActivity());
        mRefreshLayout.setHeaderView(bezierLayout);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {


            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // A full last page suggests more data. With PageSize 20, 40 rows leave remainder 0
                // and request the next page, while 35 rows stop with a toast. A null mData takes
                // the stop branch.
                if (mData != null && mData.size() % PageSize == 0) {
                    //可以请求下一页的数据
                    netWorkData(false);
                } else {
                    mRefreshLayout.finishLoadmore();
                    ToastUtil.showToast(getContext(), "没有更多数据了");
                }
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1 without a progress dialog.
                PageIndex = 1;
                netWorkData(false);
            }
        });
    }

    /**
     * Requests page PageIndex for the current mode. A page-1 request first empties and redraws the
     * shown list, so old rows are gone while the new page loads.
     */
    private void netWorkData(boolean isShowDialog) {
        if (PageIndex == 1) {
            if (mData != null) {
                mData.clear();
            }
            mAdapter.notifyDataSetChanged();
        }
        SubscriberOnNextListener<GroupBuysProductBean> subscriberOnNextListener = new SubscriberOnNextListener<GroupBuysProductBean>() {
            @Override
            public void onNext(GroupBuysProductBean groupBuysProductBean) {
                // A null response, the error flag and missing data each abort by throwing
                // APIException with a message.
                if (groupBuysProductBean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                if (groupBuysProductBean.isIsError()) {
                    throw new APIException("", "抱歉，当前无团购商品，请您关注后续通知，谢谢！");
                }
                GroupBuysProductBean.DataBean data = groupBuysProductBean.getData();
                if (data == null) {
                    throw new APIException("", "" + groupBuysProductBean.getMessage());
                } else {
                    List<GroupBuysProductBean.DataBean.RowsBean> rows = data.getRows();
                    // Both indicators are finished on any successful data response, whichever
                    // gesture started it.
                    mRefreshLayout.finishLoadmore();
                    mRefreshLayout.finishRefreshing();

                    // An empty first page swaps the list for the textView2 placeholder; any other
                    // result shows the list.
                    if (PageIndex == 1 && rows.size() == 0) {
                        mTextView2.setVisibility(View.VISIBLE);
                        mRefreshLayout.setVisibility(View.GONE);
                    } else {
                        mTextView2.setVisibility(View.GONE);
                        mRefreshLayout.setVisibility(View.VISIBLE);

                        if (PageIndex > 1) {
                            // An empty later page returns before PageIndex is incremented, so the
                            // next load-more asks for the same page again.
                            if (rows.size() == 0) {
                                ToastUtil.showToast(getContext(), "没有更多数据了");
                                return;
                            }
                            // Later pages are appended at the end; on page 1 the returned list
                            // itself becomes mData.
                            mData.addAll(mData.size(), rows);
                        } else {
                            mData = rows;
                        }

                        // Advanced only after rows were accepted, so PageIndex names the next page
                        // to fetch.
                        PageIndex++;
                        mAdapter.setData(mData);

                        // Only this response's rows are collected, so the follow-up requests cover
                        // just the new page, while their results are matched against all of mData.
                        mDetailID.clear();
                        mGoodsList.clear();
                        for (GroupBuysProductBean.DataBean.RowsBean rowsBean : rows) {
                            // Each value is wrapped in quotes so the list's toString forms a JSON
                            // array of strings.
                            mDetailID.add("\"" + rowsBean.getDetailID() + "\"");
                            mGoodsList.add("\"" + rowsBean.getCODE() + "\"");
                        }

                        getGroupBuysProgress(false, mDetailID);
                        getGroupBuysRecords(false, mGoodsList);
                    }

                }
            }

            @Override
            public void onError(String code, String message) {
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();
                ToastUtil.showToast(getContext(), code + "  " + message);
            }
        };
        // Sort fields and codes come from the host activity; page and pagesize go in as numbers
        // and SearchOPT as a string, e.g. page 2 in mode 1 gives
        // "page":2,"pagesize":20,…,"SearchOPT":"1".
        String tbBiz = "{\"sortname\":\"" + mActivity.getSortName() +
                "\",\"sortorder\":\"" + mActivity.getSortOrder() +
                "\",\"page\":" + PageIndex +
                ",\"pagesize\":" + PageSize +
                ",\"companycode\":\"" + mActivity.getCompanyCode() +
                "\",\"shopcode\":\"" + mActivity.getStoreCode() +
                "\",\"SearchOPT\":\"" + mSearchOPT + "\"}";

        // The response is parsed into GroupBuysProductBean and delivered to the listener above;
        // isShowDialog controls whether ProgressSubscriber shows its dialog.
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, mActivity, isShowDialog),
                "HDStoreApp.Service.GroupBuysProduct", tbBiz, GroupBuysProductBean.class);
    }

    //将日期字符串转换为时间戳
    private long getResidueMillis(String str) {
        long time = 0;
        try {
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            time = df.parse(str).getTime() / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * Fetches group progress for the given detail ids and copies GroupNeedProgress and
     * GroupNeedQty into each mData row whose CODE matches a returned entry, then redraws the whole
     * list. A null response changes nothing; the error flag throws with the server message.
     */
    private void getGroupBuysProgress(boolean isShowDialog, List<String> IDs) {

        SubscriberOnNextListener<GetGroupBuysProgressBean> subscriberOnNextListener = new SubscriberOnNextListener<GetGroupBuysProgressBean>() {

            @Override
            public void onNext(GetGroupBuysProgressBean getGroupBuysProgressBean) {
                if (getGroupBuysProgressBean != null) {
                    if (getGroupBuysProgressBean.isIsError()) {
                        throw new APIException("", getGroupBuysProgressBean.getMessage());
                    }
                    List<GetGroupBuysProgressBean.DataBean> progressDatas = getGroupBuysProgressBean.getData();
                    // Every row is compared with every result and each match is applied, so if the
                    // response repeats a code, the last matching entry's values remain.
                    for (GroupBuysProductBean.DataBean.RowsBean rowsBean : mData) {
                        for (GetGroupBuysProgressBean.DataBean dataBean : progressDatas) {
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
        // IDs is inserted as a JSON array through the list's toString.
        String tbBiz = "{\"CompanyCode\":\"" + mActivity.getCompanyCode() +
                "\",\"ShopCode\":\"" + mActivity.getStoreCode() +
                "\",\"IDs\":" + IDs.toString() +
                "}";

        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, mActivity, isShowDialog),
                "HDStoreApp.Service.GetGroupBuysProgress", tbBiz, GetGroupBuysProgressBean.class);
    }

    /**
     * Same pattern for report records: each mData row whose CODE equals a record's ProductCode
     * gets BaoHuoNum and BaoHuoPrice, then the whole list is redrawn.
     */
    private void getGroupBuysRecords(boolean isShowDialog, List<String> Goods) {
        SubscriberOnNextListener<GetGroupBuysRecordsBean> subscriberOnNextListener = new SubscriberOnNextListener<GetGroupBuysRecordsBean>() {
            @Override
            public void onNext(GetGroupBuysRecordsBean getGroupBuysRecordsBean) {
                if (getGroupBuysRecordsBean != null) {
                    if (getGroupBuysRecordsBean.isIsError()) {
                        throw new APIException("", getGroupBuysRecordsBean.getMessage());
                    }
                    List<GetGroupBuysRecordsBean.DataBean> groupBuysRecordsData = getGroupBuysRecordsBean.getData();
                    for (GroupBuysProductBean.DataBean.RowsBean rowsBean : mData) {
                        for (GetGroupBuysRecordsBean.DataBean dataBean : groupBuysRecordsData) {
                            if (rowsBean.getCODE().equals(dataBean.getProductCode())) {
                                rowsBean.setBaoHuoNum(dataBean.getBaoHuoNum());
                                rowsBean.setBaoHuoPrice(dataBean.getBaoHuoPrice());
                            }
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String code, String message) {

            }
        };
        String tbBiz = "{\"CompanyCode\":\"" + mActivity.getCompanyCode() +
                "\",\"ShopCode\":\"" + mActivity.getStoreCode() +
                "\",\"CLS\":\"团购\",\"Goods\":" + Goods.toString() +
                "}";


        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, mActivity, isShowDialog),
                "HDStoreApp.Service.GetGroupBuysRecords", tbBiz, GetGroupBuysRecordsBean.class);
    }

    @Override
    protected void initListener() {
        // Both tabs are routed to onClick. The adapter listener needs mAdapter, which initView
        // creates.
        mTvOpenGroup.setOnClickListener(this);
        mTvAdvanceNotice.setOnClickListener(this);
        mAdapter.setOnItemClickListener(new RBGB_daily_GroupBuyFragmentAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(int pos) {

            }

            @Override
            public void refreshData() {
                // Reload requested by the adapter restarts at page 1 with a dialog.
                PageIndex = 1;
                netWorkData(true);
            }

            @Override
            public void onClickBaoHuo(int pos, String baoHuoNum) {
                // pos indexes mData directly, so it must be a position in the list the adapter was
                // last given.
                GroupBuysProductBean.DataBean.RowsBean rowsBean = mData.get(pos);
                //name, ShopGID, DetailID, Number
                addGroupBuysOrder(true, rowsBean.getNAME(), rowsBean.getCODE(), rowsBean.getDetailID(), baoHuoNum);
            }
        });
    }

    /**
     * 热爆团购报货
     *
     * @param isShowDialog
     * @param name
     * @param ShopGID
     * @param DetailID
     * @param Number
     */
    private void addGroupBuysOrder(boolean isShowDialog, final String name, final String ShopGID, final String DetailID, final String Number) {
        // On success, shows the custom toast with the name and quantity, then refreshes progress
        // and records for this single product so its row updates without reloading the page.
        SubscriberOnNextListener<AddGroupBuysOrderBean> subscriberOnNextListener = new SubscriberOnNextListener<AddGroupBuysOrderBean>() {
            @Override
            public void onNext(AddGroupBuysOrderBean addGroupBuysOrderBean) {
                if (addGroupBuysOrderBean != null) {
                    if (addGroupBuysOrderBean.isIsError()) {
                        throw new APIException("", addGroupBuysOrderBean.getMessage());
                    }
                    // Seven strings are passed, and only the first three carry text.
                    String[] strings = new String[]{"报货成功!", name, "数量: " + Number, "", "", "", ""};
                    ToastBaoHuoUtil.showCustomToast(mActivity, strings, R.layout.baohuo_toast);

                    // Reuses the shared lists, replacing their contents with this product's one
                    // quoted id and code.
                    mDetailID.clear();
                    mGoodsList.clear();
                    mDetailID.add("\"" + DetailID + "\"");
                    mGoodsList.add("\"" + ShopGID + "\"");
                    getGroupBuysProgress(false, mDetailID);
                    getGroupBuysRecords(false, mGoodsList);
                }
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(getActivity(), code + "  " + message);
            }
        };
        // The body's ShopGID comes from the activity; the ShopGID argument (the row's CODE) only
        // feeds the records refresh after success, and Number is sent as a string.
        String tbBiz = "{\"CompanyCode\":\"" + mActivity.getCompanyCode() +
                "\",\"ShopCode\":\"" + mActivity.getStoreCode() +
                "\",\"ShopGID\":\"" + mActivity.getShopGid() +
                "\",\"DetailID\":\"" + DetailID +
                "\",\"Number\":\"" + Number +
                "\",\"Creator\":\"" + mActivity.getUserId_2() +
                "\",\"CreateIP\":\"" + SystemUtils.getIPAddress(mActivity) +
                "\"}";

        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, mActivity, isShowDialog),
                "HDStoreApp.Service.AddGroupBuysOrder", tbBiz, AddGroupBuysOrderBean.class);
    }


    @Override
    public void onClick(View v) {
        String colorBgChecked = "#06B58C";//浅色
        String colorChecked = "#AF1936";//深色
        String colorBgUnChecked = "#D7D7D7";
        String colorUnChecked = "#1F1F1F";

        // Tapping the tab that is already selected returns early and sends no request. Switching
        // sets the mode, restyles both tabs as selected and unselected, tells the adapter, and
        // reloads page 1.
        switch (v.getId()) {
            case R.id.tv_openGroup:
                if (mSearchOPT == 1) {
                    return;
                }
                mSearchOPT = 1;
                mTvOpenGroup.setTextColor(Color.parseColor(colorChecked));
                mTvOpenGroup.setBackgroundColor(Color.parseColor(colorBgChecked));
                mTvAdvanceNotice.setTextColor(Color.parseColor(colorUnChecked));
                mTvAdvanceNotice.setBackgroundColor(Color.parseColor(colorBgUnChecked));
                // The adapter gets the new mode before netWorkData clears the list and fetches
                // again.
                mAdapter.setSearchOPT(mSearchOPT);

                PageIndex = 1;
                netWorkData(true);
                break;
            case R.id.tv_advanceNotice:
                if (mSearchOPT == 2) {
                    return;
                }
                mSearchOPT = 2;
                mTvAdvanceNotice.setTextColor(Color.parseColor(colorChecked));
                mTvAdvanceNotice.setBackgroundColor(Color.parseColor(colorBgChecked));
                mTvOpenGroup.setTextColor(Color.parseColor(colorUnChecked));
                mTvOpenGroup.setBackgroundColor(Color.parseColor(colorBgUnChecked));
                mAdapter.setSearchOPT(mSearchOPT);
                PageIndex = 1;
                netWorkData(true);
                break;
        }

    }

    public void onEventMainThread(String str) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register in onCreateView. Clearing both flags makes lazyLoad wait for the
        // next onCreateView before running setup again.
        EventBus.getDefault().unregister(this);
        isInitInfo = false;
        isPrepared = false;
        if (mAdapter != null) {
            // Stops the adapter's timer along with the view; mAdapter is still null if lazy setup
            // never ran, hence the check.
            mAdapter.cancelTimer();
        }
    }
}
