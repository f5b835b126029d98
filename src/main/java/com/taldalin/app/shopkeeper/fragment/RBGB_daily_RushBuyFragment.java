/*
 * Shows the rush-buy products of one selected time slot, with paging, a per-second countdown and a
 * per-item order action. Setup runs once per view through lazyLoad, which builds the adapters and
 * listeners and then fetches the time slots. The selected slot fixes the date, hour and status
 * sent with each product request, sets the countdown target, starts the timer once and loads page
 * 1. Each product page then fires progress and record requests whose replies are merged into the
 * shown rows by product CODE. PageIndex, mData and the selected-slot fields are shared by all
 * these callbacks, and mAdapter must exist before any request returns.
 */
package com.taldalin.app.shopkeeper.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.taldalin.app.shopkeeper.adapter.RBGB_daily_RushBuyFragmentAdapter;
import com.taldalin.app.shopkeeper.adapter.RBGB_daily_RushBuyFragmentTimeAdapter;
import com.taldalin.app.shopkeeper.bean.AddGroupBuysOrderBean;
import com.taldalin.app.shopkeeper.bean.GetGroupBuysRecordsBean;
import com.taldalin.app.shopkeeper.bean.GetRushBuysProductBean;
import com.taldalin.app.shopkeeper.bean.GetRushBuysProgressBean;
import com.taldalin.app.shopkeeper.bean.GetRushBuysTimeBoxBean;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.APIException;
import com.taldalin.app.shopkeeper.utils.SystemUtils;
import com.taldalin.app.shopkeeper.utils.ToastBaoHuoUtil;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.sylanix.takeout.merchant.R;
import com.obveria.network.application.BaseApplication;

import de.greenrobot.event.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * / 热卖头条 抢购
 */

public class RBGB_daily_RushBuyFragment extends BaseFragment {

    /**
     * Set once setup has run for the current view, so lazyLoad does not rebuild adapters or repeat
     * the first fetch.
     */
    private boolean isInitInfo;
    /**
     * True only between onCreateView and onDestroyView, while the bound views exist.
     */
    private boolean isPrepared;

    @Bind(R.id.tv_ResidueDateTitle)
    TextView mTvResidueDateTitle;
    @Bind(R.id.tv_ResidueDate)
    TextView mTvResidueDate;
    @Bind(R.id.RecyclerView_Time)
    RecyclerView mRecyclerViewTime;
    @Bind(R.id.RecyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.RefreshLayout)
    TwinklingRefreshLayout mRefreshLayout;
    @Bind(R.id.textView2)
    TextView mTextView2;
    private DailyHotActivity mActivity;
    private RBGB_daily_RushBuyFragmentAdapter mAdapter;
    private RBGB_daily_RushBuyFragmentTimeAdapter mTimeAdapter;
    /**
     * Created on the first time-slot reply and reused while the view lives. Later slot changes
     * only reset mResidueMillis, which the running task reads on its next tick.
     */
    private Timer mTimer;

    /**
     * Next page to request. It starts at 1 and is increased only after a reply that adds rows, so
     * it always points one past the last loaded page.
     */
    private int PageIndex = 1;
    private int PageSize = 20;

    /**
     * Product rows shown by mAdapter. After page 1 this is the reply's own list, and later pages
     * are appended to it.
     */
    private List<GetRushBuysProductBean.DataBean.RowsBean> mData;
    private List<GetRushBuysTimeBoxBean.DataBean> mRushBuysTimeBox;

    private String mCurrSelHour = "";
    private String mCurrSelDate = "";

    /**
     * Milliseconds left until the countdown target. Every timer tick lowers it by 1000, and it can
     * go negative.
     */
    private long mResidueMillis = 0;
    /**
     * Scratch lists of quoted IDs and codes; each reply that uses them clears and refills them.
     */
    private List<String> mDetailID = new ArrayList<>();
    private List<String> mGoodsList = new ArrayList<>();
    private String mBuysStatus = "";
    /**
     * Index of the chosen time slot. A time-box reply clamps it to the last slot when the list has
     * shrunk.
     */
    private int mSelectPosition = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // EventBus registration here is undone in onDestroyView, so each created view registers
        // exactly once.
        View inflate = inflater.inflate(R.layout.fragment_daily_rbgb_rush_buy, container, false);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this, inflate);

        mActivity = (DailyHotActivity) getActivity();

        isPrepared = true;
        // Runs setup now only if the fragment is already visible; otherwise setup waits for a
        // later lazyLoad call.
        lazyLoad();

        return inflate;
    }

    @Override
    protected void initInfo() {

    }

    @Override
    protected void lazyLoad() {
        // Three conditions gate setup: the view must exist, the inherited isVisible flag must be
        // set, and setup must not have run yet.
        if (isPrepared && isVisible && !isInitInfo) {
            initView();
            initListener();
            initData();

            isInitInfo = true;
        }
    }

    /**
     * Clears the setup flag so the next lazyLoad repeats initView, initListener and initData. This
     * replaces both adapters and reloads the time slots.
     */
    public void isInitInfo() {
        isInitInfo = false;
    }

    /**
     * Reloads page 1 of the current slot with a progress dialog. The selected date and hour are
     * kept.
     */
    public void refreshData() {
        PageIndex = 1;
        netWorkData(true);
    }

    private void initData() {
        // Only the time slots are fetched here; their reply fills the selection fields and then
        // loads the products.
        getRushBuysTimeBox(true);
    }

    @Override
    protected void initView() {
        initRefresh();

        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter = new RBGB_daily_RushBuyFragmentAdapter(mActivity));

        LinearLayoutManager timeManager = new LinearLayoutManager(mActivity);
        timeManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewTime.setLayoutManager(timeManager);
        mRecyclerViewTime.setAdapter(mTimeAdapter = new RBGB_daily_RushBuyFragmentTimeAdapter(mActivity));
    }

    private void initRefresh() {
        BezierLayout headerView = new BezierLayout(getActivity());
        mRefreshLayout.setHeaderView(headerView);

        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // More pages are requested only when the loaded count is a whole multiple of
                // PageSize. With 40 rows and PageSize 20 the remainder is 0, so page 3 is
                // requested; with 35 the remainder is 15, so loading stops and a toast is shown.
                // With no data yet the request is not made.
                if (mData == null || mData.size() % PageSize != 0) {
                    mRefreshLayout.finishLoadmore();
                    ToastUtil.showToast(getContext(), "没有更多数据了");
                    return;
                }
                netWorkData(false);
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A pull-to-refresh restarts from page 1 without a dialog, because the refresh
                // header already shows progress.
                PageIndex = 1;
                netWorkData(false);
            }
        });
    }


    private void netWorkData(boolean isShowDialog) {
        // On page 1 the old rows are cleared before the request, so the list is empty while it
        // loads.
        if (PageIndex == 1) {
            if (mData != null) {
                mData.clear();
            }

            mAdapter.notifyDataSetChanged();
        }

        SubscriberOnNextListener<GetRushBuysProductBean> subscriberOnNextListener = new SubscriberOnNextListener<GetRushBuysProductBean>() {
            @Override
            public void onNext(GetRushBuysProductBean bean) {
                if (bean == null) {
                    // A missing reply, an error flag or a missing data body each end the handler
                    // with an APIException that carries the message shown to the user.
                    throw new APIException("", "连接超时，请重试");
                }

                if (bean.isIsError()) {
                    throw new APIException("", "抱歉，当前无团购商品，请您关注后续通知，谢谢！");
                }

                GetRushBuysProductBean.DataBean result = bean.getData();
                if (result == null) {
                    throw new APIException("", "暂无数据");
                }

                List<GetRushBuysProductBean.DataBean.RowsBean> rows = result.getRows();
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();

                // An empty first page hides the list and shows mTextView2 instead. A non-empty
                // page, or any page after the first, shows the list.
                if (PageIndex == 1 && rows.size() == 0) {
                    mTextView2.setVisibility(View.VISIBLE);
                    mRefreshLayout.setVisibility(View.GONE);

                } else {
                    mTextView2.setVisibility(View.GONE);
                    mRefreshLayout.setVisibility(View.VISIBLE);

                    if (PageIndex > 1) {
                        // An empty later page leaves PageIndex unchanged, so the next load-more
                        // asks for the same page again.
                        if (rows.size() == 0) {
                            ToastUtil.showToast(getContext(), "没有更多数据了");
                            return;
                        }
                        mData.addAll(mData.size(), rows);

                    } else {
                        // The reply's list becomes mData itself, so later pages are added directly
                        // into it.
                        mData = rows;
                    }

                    PageIndex++;
                    mAdapter.setData(mData, mBuysStatus);

                    // Only the rows of this page are queued for the extra requests. Each value is
                    // wrapped in quotes so that List.toString forms a JSON array: IDs 7 and 9
                    // become ["7", "9"].
                    mDetailID.clear();
                    mGoodsList.clear();
                    for (GetRushBuysProductBean.DataBean.RowsBean row : rows) {
                        mDetailID.add("\"" + row.getDetailID() + "\"");
                        mGoodsList.add("\"" + row.getCODE() + "\"");
                    }

                    //拼团进度
                    getRushBuysProgress(false, mDetailID);
                    //团购记录
                    getGroupBuysRecords(false, mGoodsList);
                }
            }

            @Override
            public void onError(String code, String message) {
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();
                mAdapter.notifyDataSetChanged();

                ToastUtil.showToast(getContext(), code + "  " + message);
            }
        };

        // The request body is built by string concatenation. It carries the activity's sort
        // settings, the page number and size, the shop codes and the selected slot's date and
        // hour.
        String tbBiz = "{\"sortname\":\"" + mActivity.getSortName() + "\",\"sortorder\":\"" + mActivity.getSortOrder() + "\",\"page\":" + PageIndex + ",\"pagesize\":" + PageSize
                + ",\"companycode\":\"" + mActivity.getCompanyCode() + "\",\"shopcode\":\"" + mActivity.getStoreCode() + "\",\"CurrSelDate\":\"" + mCurrSelDate + "\",\"CurrSelHour\":\"" + mCurrSelHour + "\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, mActivity
        , isShowDialog), "HDStoreApp.Service.GetRushBuysProduct", tbBiz, GetRushBuysProductBean.class);
    }

    //商品标签: 拼团进度
    private void getRushBuysProgress(boolean isShowDialog, List<String> list) {
        // Copies group progress and needed quantity onto every shown row whose CODE matches a
        // returned entry. The request sends detail IDs, but the merge matches on CODE.
        SubscriberOnNextListener<GetRushBuysProgressBean> subscriberOnNextListener = new SubscriberOnNextListener<GetRushBuysProgressBean>() {
            @Override
            public void onNext(GetRushBuysProgressBean bean) {
                if (bean != null) {
                    if (bean.isIsError()) {
                        throw new APIException("", bean.getMessage());
                    }

                    List<GetRushBuysProgressBean.DataBean> data = bean.getData();
                    // Nested scan over all shown rows and all returned entries, so rows from
                    // earlier pages are refreshed too when their codes appear in the reply.
                    for (GetRushBuysProductBean.DataBean.RowsBean rowsBean : mData) {
                        for (GetRushBuysProgressBean.DataBean dataBean : data) {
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

        String tbBiz = "{\"CompanyCode\":\"" + mActivity.getCompanyCode() + "\",\"ShopCode\":\"" + mActivity.getStoreCode()
                + "\",\"IDs\":" + list.toString() + "}";

        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, mActivity, isShowDialog),
                "HDStoreApp.Service.GetRushBuysProgress", tbBiz, GetRushBuysProgressBean.class);
    }

    //标签: 团购记录
    private void getGroupBuysRecords(boolean isShowDialog, List<String> list) {
        // Copies the quantity and price already ordered onto rows whose CODE equals a record's
        // ProductCode. A failed records request shows nothing to the user.
        SubscriberOnNextListener<GetGroupBuysRecordsBean> subscriberOnNextListener = new SubscriberOnNextListener<GetGroupBuysRecordsBean>() {
            @Override
            public void onNext(GetGroupBuysRecordsBean bean) {
                if (bean != null) {
                    if (bean.isIsError()) {
                        throw new APIException("", bean.getMessage());
                    }

                    List<GetGroupBuysRecordsBean.DataBean> data = bean.getData();

                    for (GetRushBuysProductBean.DataBean.RowsBean rowsBean : mData) {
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

            @Override
            public void onError(String code, String message) {
            }
        };

        // The Goods array is the quoted code list built by the caller; CLS is a fixed category
        // string.
        String tbBiz = "{\"CompanyCode\":\"" + mActivity.getCompanyCode() + "\",\"ShopCode\":\"" + mActivity.getStoreCode()
                + "\",\"CLS\":\"抢购\",\"Goods\":" + list.toString() + "}";

        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, mActivity, isShowDialog),
                "HDStoreApp.Service.GetGroupBuysRecords", tbBiz, GetGroupBuysRecordsBean.class);
    }

    private void getRushBuysTimeBox(boolean isShowDialog) {
        SubscriberOnNextListener<GetRushBuysTimeBoxBean> subscriberOnNextListener = new SubscriberOnNextListener<GetRushBuysTimeBoxBean>() {
            @Override
            public void onNext(GetRushBuysTimeBoxBean bean) {
                if (bean != null) {

                    if (bean.isIsError()) {
                        throw new APIException("", "抱歉，当前无抢购商品，请您关注后续通知，谢谢！");
                    }

                    mRushBuysTimeBox = bean.getData();
                    if (mRushBuysTimeBox != null && !mRushBuysTimeBox.isEmpty()) {
                        // Clamps the selection when fewer slots come back. With index 5 selected
                        // and 3 slots returned, the index becomes 2.
                        if (mRushBuysTimeBox.size() <= mSelectPosition) {
                            mSelectPosition = mRushBuysTimeBox.size() - 1;
                        }

                        mTimeAdapter.setData(mRushBuysTimeBox, mSelectPosition);

                        GetRushBuysTimeBoxBean.DataBean dataBean = mRushBuysTimeBox.get(mSelectPosition);
                        mBuysStatus = dataBean.getBuysStatus();
                        mCurrSelDate = dataBean.getBuysBgeinDay();
                        mCurrSelHour = dataBean.getBuysBeginHour();

                        // When the slot's status equals 即将开抢, the countdown targets the slot's
                        // start time. For any other status it targets 23:59:59 on the slot's day.
                        if ("即将开抢".equals(mBuysStatus)) {
                            mResidueMillis = getResidueMillis(mCurrSelDate, mCurrSelHour + ":00");
                        } else {
                            mResidueMillis = getResidueMillis(mCurrSelDate, "23:59:59");
                        }

                        // The timer is started only once per view; for a later slot change the
                        // running timer just reads the new mResidueMillis.
                        if(mTimer == null){
                            startTime();
                        }

                        // Each time-box reply, including one caused by tapping a slot, reloads
                        // products from page 1 with a dialog.
                        PageIndex = 1;
                        netWorkData(true);
                    }
                }
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(getActivity(), code + "  " + message);
            }
        };

        String tbBiz = "{\"CompanyCode\":\"" + mActivity.getCompanyCode() + "\",\"ShopCode\":\"" + mActivity.getStoreCode() + "\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, mActivity
        , isShowDialog), "HDStoreApp.Service.GetRushBuysTimeBox", tbBiz, GetRushBuysTimeBoxBean.class);
    }

    /**
     * Joins the day and time, parses them with the pattern yyyy-MM-dd HH:mm:ss in the default
     * locale, and subtracts the current time. A past target gives a negative value, and a string
     * that fails to parse gives 0, which setTime shows as 0:00:00.
     */
    private long getResidueMillis(String buysBgeinDay, String buysBeginHour) {
        long millis = 0;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            String date = buysBgeinDay + " " + buysBeginHour;
            millis = sdf.parse(date).getTime() - System.currentTimeMillis();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return millis;
    }

    private void startTime() {
        mTimer = new Timer();
        // The first tick runs at once and then every 1000 ms. The UI work is posted to the main
        // thread because TimerTask runs on the timer's own thread.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                BaseApplication.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        // The text is formatted before the 1000 ms decrement, so each tick shows
                        // the value that was current when it began.
                        String time = setTime(mResidueMillis);
                        mResidueMillis = mResidueMillis - 1000;
                        mTvResidueDate.setText(time);

                        if ("即将开抢".equals(mBuysStatus)) {
                            mTvResidueDateTitle.setText("距离本场开始: ");
                        } else {
                            mTvResidueDateTitle.setText("距离本场结束: ");
                        }
                    }
                });
            }
        }, 0, 1000);
    }

    private String setTime(long useTime) {
        String str;
        // Values of 1000 ms or less, including negative ones, show 0:00:00. Larger values are cut
        // to whole seconds.
        if (useTime > 1000) {
            str = setTimeShow(useTime / 1000);
        } else {
            str = "0:00:00";
        }
        return str;
    }

    /**
     * Splits the seconds into hours (taken mod 24), minutes and seconds, then takes one second off
     * with borrowing and pads each part to two digits. For 3725 s this gives 1 h 2 m 5 s, then
     * 01:02:04. For 3600 s the borrow gives 00:59:59. The day count is computed but is not part of
     * the result.
     */
    private String setTimeShow(long useTime) {
        int hour = (int) (useTime / 3600 % 24);
        int min = (int) ((useTime / 60) % 60);
        int second = (int) (useTime % 60);
        int day = (int) (useTime / 3600 / 24);
        String mHour;
        String mMin;
        String mSecond;
        String mDay;
        if (--second < 0) {
            --min;
            second = 59;
            if (min < 0) {
                min = 59;
                --hour;
            }
        }

        if (hour < 10) {
            mHour = "0" + hour;
        } else {
            mHour = hour + "";
        }

        if (min < 10) {
            mMin = "0" + min;
        } else {
            mMin = min + "";
        }

        if (second < 10) {
            mSecond = "0" + second;
        } else {
            mSecond = second + "";
        }

        mDay = day + "";
        return mHour + ":" + mMin + ":" + mSecond;
    }

    @Override
    protected void initListener() {
        mTimeAdapter.setOnItemClickListener(new RBGB_daily_RushBuyFragmentTimeAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(int position) {
                // Tapping a slot only stores its index. The time boxes are fetched again, and
                // their reply applies the new selection and reloads the products.
                mSelectPosition = position;
                getRushBuysTimeBox(true);
            }
        });

        mAdapter.setOnItemClickListener(new RBGB_daily_RushBuyFragmentAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(int position) {

            }

            @Override
            public void onClickEdit(int position) {

            }

            @Override
            public void onClickDelete(int position, String goodsNum) {

            }

            // An order uses the shown row at the tapped position; value is the quantity passed on
            // by the adapter.
            @Override
            public void onClickBaoHuo(int position, String value) {
                GetRushBuysProductBean.DataBean.RowsBean rowsBean = mData.get(position);

                addGroupBuysOrder(true, rowsBean.getNAME(), rowsBean.getCODE(), rowsBean.getDetailID(), value);
            }
        });
    }

    /**
     * ShopGID here receives the row's CODE and is used only to refresh the records after success.
     * The request body takes its ShopGID from the activity instead.
     */
    private void addGroupBuysOrder(boolean isShowDialog, final String name, String ShopGID, String DetailID, final String Number) {
        SubscriberOnNextListener<AddGroupBuysOrderBean> subscriberOnNextListener = new SubscriberOnNextListener<AddGroupBuysOrderBean>() {
            @Override
            public void onNext(AddGroupBuysOrderBean bean) {
                if (bean != null) {
                    if (bean.isIsError()) {
                        throw new APIException("", bean.getMessage());
                    }

                    // The toast layout receives a fixed seven-element array, of which only the
                    // first three entries hold text.
                    String[] arr = new String[]{"报货成功!", name, "数量: " + Number, "", "", "", ""};
                    ToastBaoHuoUtil.showCustomToast(mActivity, arr, R.layout.baohuo_toast);

                    // After an order succeeds, the progress and records are refreshed for this
                    // single item, and the shared scratch lists are overwritten.
                    mDetailID.clear();
                    mGoodsList.clear();
                    mDetailID.add("\"" + DetailID + "\"");
                    mGoodsList.add("\"" + ShopGID + "\"");

                    //拼团进度
                    getRushBuysProgress(false, mDetailID);
                    //团购记录
                    getGroupBuysRecords(false, mGoodsList);
                }
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(getActivity(), code + "  " + message);
            }
        };

        String tbBiz = "{\"CompanyCode\":\"" + mActivity.getCompanyCode() + "\",\"ShopCode\":\"" + mActivity.getStoreCode()
                + "\",\"ShopGID\":\"" + mActivity.getShopGid() + "\",\"DetailID\":\"" + DetailID
                + "\",\"Number\":\"" + Number + "\",\"Creator\":\"" + mActivity.getUserId_2()
                + "\",\"CreateIP\":\"" + SystemUtils.getIPAddress(mActivity) + "\"}";

        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, mActivity, isShowDialog),
                "HDStoreApp.Service.AddGroupBuysOrder", tbBiz, AddGroupBuysOrderBean.class);
    }

    /**
     * EventBus calls this on the main thread for every posted String event while the fragment is
     * registered.
     */
    public void onEventMainThread(String result) {
        if ("TakeoutOrder".equals(result)) {

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Resetting both flags makes a recreated view run setup again through lazyLoad.
        isInitInfo = false;
        isPrepared = false;
        // Cancelling and clearing the timer stops ticks from writing to views that are gone, and
        // it lets the next time-box reply start a new timer.
        if(mTimer != null){
            mTimer.cancel();
            mTimer = null;
        }
    }
}
