/*
 * Shows a shop's rush-buy time slots and the paged products of the selected slot, with a
 * per-second countdown to that slot's start or end, and lets the user place a BaoHuo order for a
 * product. Setup runs once the view is created and visible. The time-slot request picks the
 * selected slot, copies its date, hour and status, starts the timer once, then loads page one of
 * products. Each accepted product page triggers two follow-up requests, one for progress by detail
 * ID and one for order records by product code. Their replies are merged into the shared mData
 * rows before the adapter is notified.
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
import com.taldalin.app.shopkeeper.activity.RushBuy_GroupBuyActivity;
import com.taldalin.app.shopkeeper.adapter.RBGB_RushBuyFragmentAdapter;
import com.taldalin.app.shopkeeper.adapter.RBGB_RushBuyFragmentTimeAdapter;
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
 * The request callbacks share state through fields: PageIndex, mData and the selected slot's date,
 * hour and status feed each product request, and the timer counts mResidueMillis down.
 */
public class RBGB_RushBuyFragment extends BaseFragment {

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
    private RushBuy_GroupBuyActivity mActivity;
    private RBGB_RushBuyFragmentAdapter mAdapter;
    private RBGB_RushBuyFragmentTimeAdapter mTimeAdapter;
    /**
     * True from view binding until onDestroyView; lazyLoad needs it together with isVisible so
     * setup never touches unbound views.
     */
    private boolean isPrepared;
    /**
     * Keeps initView, initListener and initData to one run; isInitInfo() and onDestroyView clear
     * it so a later lazyLoad rebuilds everything.
     */
    private boolean isInitInfo;
    /**
     * Next page to request, starting at 1; it only advances after a page with rows is accepted, so
     * a failed request retries the same page.
     */
    private int PageIndex = 1;
    /**
     * Used both as the request page size and by onLoadMore to judge whether another page may
     * exist.
     */
    private int PageSize = 20;
    /**
     * Hour and date of the selected slot, filled from the time-slot reply; they stay empty and are
     * sent empty until that reply arrives.
     */
    private String mCurrSelHour = "";

    private String mCurrSelDate = "";
    /**
     * Null until the first page arrives; page one replaces it with the response list, later pages
     * append to it, and the follow-up callbacks update its rows in place.
     */
    private List<GetRushBuysProductBean.DataBean.RowsBean> mData;
    private List<GetRushBuysTimeBoxBean.DataBean> mRushBuysTimeBox;
    /**
     * Milliseconds left until the slot's start or end, lowered by 1000 on each timer tick; it is
     * negative when the target time has passed and 0 when the date fails to parse.
     */
    private long mResidueMillis = 0;
    /**
     * Both lists hold ids already wrapped in quotes, so their toString forms a JSON array such as
     * ["7", "9"] for the follow-up request bodies.
     */
    private List<String> mDetailID = new ArrayList<>();
    private List<String> mGoodsList = new ArrayList<>();
    /**
     * Status text of the selected slot; it is passed to the product adapter and compared with the
     * "即将开抢" literal to pick the countdown target and title.
     */
    private String mBuysStatus = "";
    private Timer mTimer;

    /**
     * Index of the selected time slot; it is clamped to the last slot when a reply returns fewer
     * slots.
     */
    private int mSelectPosition = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_rbgb_rush_buy, container, false);
        // Registered here and unregistered in onDestroyView, so each create and destroy of the
        // view stays balanced.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this, inflate);

        // The host must be RushBuy_GroupBuyActivity, because every request reads sort, company,
        // store and user values from it.
        mActivity = (RushBuy_GroupBuyActivity) getActivity();

        isPrepared = true;
        // The setup runs here only if the fragment is already visible; otherwise this call does
        // nothing.
        lazyLoad();
        return inflate;
    }


    @Override
    protected void initInfo() {
        // do nothing
    }

    @Override
    protected void lazyLoad() {
        if (isPrepared && isVisible && !isInitInfo) {
            initView();
            initListener();
            initData();
            // Set as soon as the request chain has started, so a second lazyLoad before the reply
            // does not start it again.
            isInitInfo = true;
        }
    }

    public void isInitInfo() {
        isInitInfo = false;
    }

    /**
     * Reloads page one of the current slot with a progress dialog, without fetching the time slots
     * again.
     */
    public void refreshData() {
        PageIndex = 1;
        netWorkData(true);
    }

    private void initData() {

        // Starts from the time slots because the product request needs the selected slot's date
        // and hour.
        getRushBuysTimeBox(true);
    }

    @Override
    protected void initView() {
        initRefresh();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(layoutManager);
        // A new adapter is created on each setup, so the rows and click listeners of a previous
        // view are not reused.
        mRecyclerView.setAdapter(mAdapter = new RBGB_RushBuyFragmentAdapter(mActivity));

        LinearLayoutManager timeLayoutManager = new LinearLayoutManager(mActivity);
        // The time-slot list scrolls horizontally, above the vertical product list.
        timeLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewTime.setLayoutManager(timeLayoutManager);
        mRecyclerViewTime.setAdapter(mTimeAdapter = new RBGB_RushBuyFragmentTimeAdapter(mActivity));
    }

    private void initRefresh() {
        BezierLayout bezierLayout = new BezierLayout(getActivity());
        mRefreshLayout.setHeaderView(bezierLayout);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // More pages are assumed only when the loaded row count is an exact multiple of
                // PageSize: 40 rows request the next page, but 35 rows stop with a toast.
                if (mData != null && mData.size() % PageSize == 0) {
                    netWorkData(false);
                } else {
                    mRefreshLayout.finishLoadmore();
                    ToastUtil.showToast(getContext(), "没有更多数据了");
                }
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page one without a dialog; netWorkData clears the
                // old rows first.
                PageIndex = 1;
                netWorkData(false);
            }
        });
    }

    /**
     * 网络请求
     *
     * @param isShowDialog 是否显示
     */
    private void netWorkData(boolean isShowDialog) {
        // On page one the old rows are cleared and the adapter is notified before the request, so
        // stale products vanish at once.
        if (PageIndex == 1) {
            if (mData != null) {
                mData.clear();
            }
            mAdapter.notifyDataSetChanged();
        }
        /**
         * 回调
         */
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<GetRushBuysProductBean>() {

            @Override
            public void onNext(GetRushBuysProductBean bean) {

                // A null reply, an error flag or missing data each stop processing by throwing an
                // APIException that carries a user-facing message.
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                }

                if (bean.isIsError()) {
                    throw new APIException("", "抱歉，当前无团购商品，请您关注后续通知，谢谢！");
                }

                GetRushBuysProductBean.DataBean data = bean.getData();
                if (data == null) {
                    throw new APIException("", "暂无数据");
                }

                List<GetRushBuysProductBean.DataBean.RowsBean> rows = data.getRows();

                // Both spinners are stopped because this callback serves pull-to-refresh and
                // load-more alike.
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();

                // An empty first page shows the empty-state text and hides the list; an empty
                // later page keeps the list.
                if (PageIndex == 1 && rows.size() == 0) {
                    // 没有数据
                    mTextView2.setVisibility(View.VISIBLE);
                    mRefreshLayout.setVisibility(View.GONE);
                } else {
                    // 有数据
                    mTextView2.setVisibility(View.GONE);
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    if (PageIndex > 1) {
                        if (rows.size() == 0) {
                            ToastUtil.showToast(RBGB_RushBuyFragment.this.getContext(), "没有更多数据了");
                            // Returning here skips PageIndex++ and the follow-up requests, so the
                            // same page is asked for again next time.
                            return;
                        }
                        mData.addAll(mData.size(), rows);
                    } else {
                        // Page one keeps the response list itself as mData, and later pages append
                        // to that same list.
                        mData = rows;
                    }
                    // Advances only for an accepted page: page 1 with 20 rows makes PageIndex 2.
                    PageIndex++;
                    // 设置数据
                    mAdapter.setData(mData, mBuysStatus);

                    // The ids are rebuilt from this page's rows only, so the follow-up requests
                    // cover just the new page, while their replies are matched against all of
                    // mData.
                    mDetailID.clear();
                    mGoodsList.clear();
                    for (GetRushBuysProductBean.DataBean.RowsBean bean1 : rows) {
                        mDetailID.add("\"" + bean1.getDetailID() + "\"");
                        mGoodsList.add("\"" + bean1.getCODE() + "\"");
                    }
                    getRushBuysProgress(false, mDetailID);
                    getGroupBuysRecords(false, mGoodsList);
                }
            }

            @Override
            public void onError(String code, String message) {
                // A failed page leaves PageIndex unchanged and only stops the spinners and shows
                // the code and message.
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();
                mAdapter.notifyDataSetChanged();
                ToastUtil.showToast(getContext(), code + "  " + message);
            }
        };
        // The body carries the activity's sort settings, page and size, company and shop codes,
        // and the selected slot's date and hour.
        String tbBiz = "{" +
                "\"sortname\":" + "\"" + mActivity.getSortName() + "\"" + "," +
                "\"sortorder\":" + "\"" + mActivity.getSortOrder() + "\"" + "," +
                "\"page\":" + PageIndex + "," +
                "\"pagesize\":" + PageSize + "," +
                "\"companycode\":" + "\"" + mActivity.getCompanyCode() + "\"" + "," +
                "\"shopcode\":" + "\"" + mActivity.getStoreCode() + "\"" + "," +
                "\"CurrSelDate\":" + "\"" + mCurrSelDate + "\"" + "," +
                "\"CurrSelHour\":" + "\"" + mCurrSelHour + "\"" +
                "}";
        // The service name selects the backend call; the reply is parsed into
        // GetRushBuysProductBean and passed to the listener above.
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, mActivity, isShowDialog), "HDStoreApp.Service.GetRushBuysProduct", tbBiz, GetRushBuysProductBean.class);
    }

    /**
     * 进度调用
     *
     * @param isShowDialog 是否显示进度条
     * @param list         明细id
     */
    private void getRushBuysProgress(boolean isShowDialog, List<String> list) {
        /**
         * 回调
         */
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<GetRushBuysProgressBean>() {

            @Override
            public void onNext(GetRushBuysProgressBean bean) {

                // A null reply is ignored; an error flag throws with the server's message.
                if (bean != null) {
                    if (bean.isIsError()) {
                        throw new APIException("", bean.getMessage());
                    }
                    // 开始操作
                    List<GetRushBuysProgressBean.DataBean> data = bean.getData();
                    // Progress entries are matched to rows by CODE, although the request was keyed
                    // by detail IDs; rows with no match keep their earlier values.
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
        String tbBiz = "{" +
                "\"CompanyCode\":" + "\"" + mActivity.getCompanyCode() + "\"" + "," +
                "\"ShopCode\":" + "\"" + mActivity.getStoreCode() + "\"" + "," +
                "\"IDs\":" + list.toString() +
                "}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, mActivity, isShowDialog), "HDStoreApp.Service.GetRushBuysProgress", tbBiz, GetRushBuysProgressBean.class);
    }

    /**
     * 获取报货记录
     *
     * @param isShowDialog 是否显示进度条
     * @param list         商品编码
     */
    private void getGroupBuysRecords(boolean isShowDialog, List<String> list) {
        /**
         * 回调
         */
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<GetGroupBuysRecordsBean>() {

            @Override
            public void onNext(GetGroupBuysRecordsBean bean) {

                if (bean != null) {
                    if (bean.isIsError()) {
                        throw new APIException("", bean.getMessage());
                    }
                    // 开始操作
                    List<GetGroupBuysRecordsBean.DataBean> data = bean.getData();
                    // Order records are matched to rows by product code and set each row's BaoHuo
                    // number and price.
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
        String tbBiz = "{" +
                "\"CompanyCode\":" + "\"" + mActivity.getCompanyCode() + "\"" + "," +
                "\"ShopCode\":" + "\"" + mActivity.getStoreCode() + "\"" + "," +
                "\"CLS\":\"" + "抢购" + "\"" + "," +
                "\"Goods\":" + list.toString() +
                "}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, mActivity, isShowDialog), "HDStoreApp.Service.GetGroupBuysRecords", tbBiz, GetGroupBuysRecordsBean.class);
    }


    /**
     * 获取团购当前抢购时间段
     *
     * @param isShowDialog 是否显示进度条
     */
    private void getRushBuysTimeBox(boolean isShowDialog) {
        /**
         * 回调
         */
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<GetRushBuysTimeBoxBean>() {

            @Override
            public void onNext(GetRushBuysTimeBoxBean bean) {
                if (bean != null) {

                    if (bean.isIsError()) {
                        throw new APIException("", "抱歉，当前无抢购商品，请您关注后续通知，谢谢！");
                    }

                    // 开始操作
                    mRushBuysTimeBox = bean.getData();
                    if (mRushBuysTimeBox != null && !mRushBuysTimeBox.isEmpty()) {

                        // The selection is clamped to the last slot: a stored index of 4 with 3
                        // slots becomes 2.
                        if (mRushBuysTimeBox.size() <= mSelectPosition) {
                            mSelectPosition = mRushBuysTimeBox.size() - 1;
                        }

                        mTimeAdapter.setData(mRushBuysTimeBox, mSelectPosition);
                        GetRushBuysTimeBoxBean.DataBean dataBean = mRushBuysTimeBox.get(mSelectPosition);

                        // Status, date and hour of the selected slot drive the countdown target
                        // and every later product request.
                        mBuysStatus = dataBean.getBuysStatus();
                        mCurrSelDate = dataBean.getBuysBgeinDay();
                        mCurrSelHour = dataBean.getBuysBeginHour();

                        // 时间设置
                        if ("即将开抢".equals(mBuysStatus)) {
                            // Before the slot opens, the countdown runs to the begin hour with
                            // ":00" added, so an hour value like "10:00" becomes "10:00:00" to fit
                            // the yyyy-MM-dd HH:mm:ss pattern.
                            mResidueMillis = getResidueMillis(mCurrSelDate, mCurrSelHour + ":00");
                        } else {
                            // Otherwise the countdown runs to the end of the slot's begin day.
                            mResidueMillis = getResidueMillis(mCurrSelDate, "23:59:59");
                        }
                        // The timer starts only once; later slot changes only replace
                        // mResidueMillis, which the running timer reads on its next tick.
                        if (mTimer == null) {
                            startTime();
                        }
                        // Paging is reset so the products of the newly selected slot load from
                        // page one.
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
        String tbBiz = "{" +
                "\"CompanyCode\":" + "\"" + mActivity.getCompanyCode() + "\"" + "," +
                "\"ShopCode\":" + "\"" + mActivity.getStoreCode() + "\"" +
                "}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, mActivity, isShowDialog), "HDStoreApp.Service.GetRushBuysTimeBox", tbBiz, GetRushBuysTimeBoxBean.class);
    }

    /**
     * 获取剩余时间
     */
    private long getResidueMillis(String buysBgeinDay, String buysBeginHour) {
        // Parses day plus time in the default locale and subtracts the current time; a parse
        // failure is logged and 0 is returned.
        SimpleDateFormat df = null;
        long l = 0;
        try {
            df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            String strdate = buysBgeinDay + " " + buysBeginHour; // 时间
            /**
             * 当前剩余时间为
             */
            l = df.parse(strdate).getTime() - System.currentTimeMillis();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return l;
    }

    private void startTime() {
        // Timer ticks run on a background thread, so each tick posts its view updates to the UI
        // thread; the first tick fires at once, then one every 1000 ms.
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                BaseApplication.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Formats before the decrement, so the first tick shows the full remaining
                        // time.
                        String s = setTime(mResidueMillis);
                        mResidueMillis -= 1000;
                        mTvResidueDate.setText(s);
                        // The title is chosen again on every tick, so it follows a status change
                        // made by a new slot selection.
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
        // A value of 1000 ms or less, including a negative one, shows the fixed "0:00:00".
        if (useTime > 1000) {
            // Converts to whole seconds, dropping any remainder below one second.
            return setTimeShow(useTime / 1000);
        } else {
            return "0:00:00";
        }
    }

    private String setTimeShow(long useTime) {
        // Hours are taken modulo 24, so whole days are not shown: 90061 seconds give hour 1,
        // minute 1, second 1.
        int hour = (int) (useTime / 3600 % 24);
        int min = (int) (useTime / 60 % 60);
        int second = (int) (useTime % 60);
        int day = (int) (useTime / 3600 / 24);
        // One second is taken off with a borrow: 3600 s gives 1:00:00, second -1 borrows to
        // 00:59:59, and 61 s gives 00:01:00.
        --second;
        if (second < 0) {
            --min;
            second = 59;
            if (min < 0) {
                min = 59;
                --hour;
            }
        }

        String mHour;
        // Each part is padded to two digits.
        if (hour < 10) {
            mHour = "0" + hour;
        } else {
            mHour = "" + hour;
        }

        String mMin;
        if (min < 10) {
            mMin = "0" + min;
        } else {
            mMin = "" + min;
        }

        String mSecond;
        if (second < 10) {
            mSecond = "0" + second;
        } else {
            mSecond = "" + second;
        }

        String mDay = day + "";
        return mHour + ":" + mMin + ":" + mSecond;
    }

    @Override
    protected void initListener() {
        mTimeAdapter.setOnItemClickListener(new RBGB_RushBuyFragmentTimeAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(int position) {
                // Choosing a slot stores its index and fetches the slots again; that reply then
                // reloads the products for the chosen slot.
                mSelectPosition = position;
                getRushBuysTimeBox(true);
            }
        });

        mAdapter.setOnItemClickListener(new RBGB_RushBuyFragmentAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(int position) {

            }

            @Override
            public void onClickDelete(int position, String goodsNum) {
            }

            @Override
            public void onClickEdit(int position) {
            }

            @Override
            public void onClickBaoHuo(int position, String value) {
                // The position indexes mData, and value is the quantity string from the adapter,
                // sent as the order's Number.
                GetRushBuysProductBean.DataBean.RowsBean rowsBean = mData.get(position);
                // The product CODE is passed as ShopGID but used only to refresh records; the
                // body's ShopGID comes from the activity.
                addGroupBuysOrder(true, rowsBean.getNAME(), rowsBean.getCODE(), rowsBean.getDetailID(), value);
            }
        });
    }

    /**
     * 团购抢购下单
     *
     * @param isShowDialog 是否显示进度条
     * @param Number       值
     */
    private void addGroupBuysOrder(boolean isShowDialog, String name, String ShopGID, String DetailID, String Number) {
        /**
         * 回调
         */
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<AddGroupBuysOrderBean>() {

            @Override
            public void onNext(AddGroupBuysOrderBean bean) {

                if (bean != null) {

                    if (bean.isIsError()) {
                        throw new APIException("", bean.getMessage());
                    }

                    // The toast layout receives the title, product name and quantity, plus four
                    // empty entries.
                    String[] strings = {"报货成功!", name, "数量: " + Number, "", "", "", ""};

                    ToastBaoHuoUtil.showCustomToast(mActivity, strings, R.layout.baohuo_toast);

                    // After a successful order, progress and records are fetched for just the
                    // ordered product, and their replies update the matching row in mData.
                    mDetailID.clear();
                    mGoodsList.clear();
                    mDetailID.add("\"" + DetailID + "\"");
                    mGoodsList.add("\"" + ShopGID + "\"");
                    // 通知刷新
                    getRushBuysProgress(false, mDetailID);
                    getGroupBuysRecords(false, mGoodsList);
                }

            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(getActivity(), code + "  " + message);
            }
        };
        // The body carries company and shop codes, the activity's ShopGID, the detail ID, the
        // quantity, the user id and the device IP.
        String tbBiz = "{" +
                "\"CompanyCode\":" + "\"" + mActivity.getCompanyCode() + "\"" + "," +
                "\"ShopCode\":" + "\"" + mActivity.getStoreCode() + "\"" + "," +
                "\"ShopGID\":" + "\"" + mActivity.getShopGid() + "\"" + "," +
                "\"DetailID\":" + "\"" + DetailID + "\"" + "," +
                "\"Number\":" + "\"" + Number + "\"" + "," +
                "\"Creator\":" + "\"" + mActivity.getUserId_2() + "\"" + "," +
                "\"CreateIP\":" + "\"" + SystemUtils.getIPAddress(mActivity) + "\"" +
                "}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, mActivity, isShowDialog), "HDStoreApp.Service.AddGroupBuysOrder", tbBiz, AddGroupBuysOrderBean.class);
    }


    /**
     * EventBus calls this on the main thread for posted String events; only "TakeoutOrder" is
     * checked, and nothing is done for it yet.
     */
    public void onEventMainThread(String result) {
        if ("TakeoutOrder".equals(result)) {
            // 待做
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Clearing both flags makes a recreated view run the full setup again.
        isInitInfo = false;
        isPrepared = false;
        if (mTimer != null) {
            // Cancelling stops ticks that would write to unbound views, and nulling lets the next
            // slot reply start a fresh timer.
            mTimer.cancel();
            mTimer = null;
        }
    }

}
