/*
 * Shows a store's takeout sales figures for a chosen date range, plus a per-platform breakdown of
 * completed, waiting and canceled orders. Setup runs once through lazyLoad: listeners first, then
 * initData, which sets today as both begin and end and requests the store summary. That response
 * fills the totals and rebuilds one tab per platform. Selecting a tab requests that platform's
 * summary, which fills the counts and the pie chart and reveals the chart panel and the order
 * button. Picking a begin or end date stores it in mBeginDate or mEndDate and repeats the store
 * request, so every request reads those two shared strings.
 */
package com.taldalin.app.shopkeeper.fragment;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taldalin.app.shopkeeper.activity.BaseActivity;
import com.taldalin.app.shopkeeper.activity.TakeoutActivity;
import com.taldalin.app.shopkeeper.activity.TakeoutDataOrderActivity;
import com.taldalin.app.shopkeeper.activity.TakeoutLouJieOrderActivity;
import com.taldalin.app.shopkeeper.bean.GetStoreOrderSummary;
import com.taldalin.app.shopkeeper.bean.GetStorePlatformOrderSummary;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.AddUserOpLogUtil;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.taldalin.app.shopkeeper.widget.PieChartText;
import com.sylanix.takeout.merchant.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * isVisible, read by lazyLoad, is inherited from TakeoutBaseFragment. The bound view fields are
 * usable only between onCreateView and onDestroyView.
 */
public class TakeoutDataFragment extends TakeoutBaseFragment {


    @Bind(R.id.PieChartText_takeout_data)
    PieChartText mPieChartTextTakeoutData;
    @Bind(R.id.LinearLayout_LouJieDan)
    LinearLayout mLouJieDan;
    @Bind(R.id.LinearLayout_checkOrder)
    LinearLayout mCheckOrder;
    @Bind(R.id.LinearLayout_begin)
    LinearLayout mLinearLayoutBegin;
    @Bind(R.id.LinearLayout_end)
    LinearLayout mLinearLayoutEnd;
    @Bind(R.id.TabLayout)
    TabLayout mTabLayout;
    @Bind(R.id.TextView_begin)
    TextView mTextViewBegin;
    @Bind(R.id.TextView_end)
    TextView mTextViewEnd;
    @Bind(R.id.OrderQty)
    TextView mOrderQty;
    @Bind(R.id.TotalAmount)
    TextView mTotalAmount;
    @Bind(R.id.PerCustomerTran)
    TextView mPerCustomerTran;
    @Bind(R.id.LostOrderQty)
    TextView mLostOrderQty;
    @Bind(R.id.ReceivedQty)
    TextView mReceivedQty;
    @Bind(R.id.UnreceivedQty)
    TextView mUnreceivedQty;
    @Bind(R.id.CanceledQty)
    TextView mCanceledQty;
    @Bind(R.id.LinearLayout)
    LinearLayout mLinearLayout;
    /**
     * Three ARGB colors, kept in the same order as the completed, waiting and canceled counts that
     * are passed with them to the pie chart.
     */
    private int[] mColors = new int[]{0xff018ff5, 0xff41bb9d, 0xfffd2a2a};
    /**
     * Cast from getActivity in onCreateView. It supplies the store code for every request and the
     * context for toasts and progress subscribers.
     */
    private TakeoutActivity mTakeoutActivity;
    private static TakeoutDataFragment instance = null;
    /**
     * Platform list from the last store summary. Tab tags are indexes into it, so it is replaced
     * only together with a full rebuild of the tabs, as netWorkData does.
     */
    private List<GetStoreOrderSummary.ResultBean.PlatformsBean> mPlatforms;
    /**
     * yyyy-MM-dd strings built by format(int,int,int). They are sent as beginTime and endTime in
     * both requests and passed on to the order screen.
     */
    private String mBeginDate;
    private String mEndDate;
    /**
     * The current date, set once by yesterday(). The month is zero-based like Calendar.MONTH, and
     * these values are the initial date of both pickers; a pick does not update them.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * isPrepared turns true once views are bound, and isInitInfo turns true once lazyLoad has
     * finished setup, which keeps setup from running twice. onDestroyView clears both.
     */
    private boolean isPrepared;
    private boolean isInitInfo;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_takeout_data, container, false);
        // Binding must come before lazyLoad, because setup touches the bound views.
        ButterKnife.bind(this, view);

        mTakeoutActivity = (TakeoutActivity) getActivity();

        // Views are marked ready before trying to load. If isVisible is still false, lazyLoad
        // returns and setup waits for a later call.
        isPrepared = true;
        lazyLoad();
        return view;
    }




    @Override
    protected void lazyLoad() {
        // Setup needs bound views and visibility, and it is skipped once done, so it runs at most
        // once per created view.
        if(!isPrepared || !isVisible || isInitInfo)
            return ;
        // initListener must run before initData. The store response selects the first tab as it is
        // added, and the tab listener has to be in place then so that platform's summary gets
        // loaded.
        initView();
        initListener();
        initData();
        // Records a user operation log entry for the takeout data statistics screen each time
        // setup runs.
        AddUserOpLogUtil.addUserOpLog(getContext(), "外卖-数据统计");
        isInitInfo = true;
    }

    private void initData() {
        // yesterday() must run first, because it sets mBeginDate, mEndDate, mMonth and mDay, which
        // the request and the labels below read.
        yesterday();
        netWorkData(true);

        // These labels are not zero-padded: month index 2 and day 7 show 3月7. A picked date goes
        // through format(int,int) instead and shows 03月07.
        String format = (mMonth + 1) + "月" + mDay;
        mTextViewBegin.setText(format);
        mTextViewEnd.setText(format);
    }

    private void initView() {
    }

    private void initListener() {
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The panel and order button stay hidden until the chosen platform's summary
                // arrives. With an empty platform list they simply stay hidden.
                mLinearLayout.setVisibility(View.GONE);
                mCheckOrder.setVisibility(View.GONE);
                if (mPlatforms == null || mPlatforms.size() == 0)
                    return;

                // The tag is the index set when the tab was built, so it indexes the same
                // mPlatforms list the tabs came from.
                int position = (int) tab.getTag();
                int platformId = mPlatforms.get(position).getPlatformId();
                GetStorePlatformOrderSummary(true, platformId);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        mLouJieDan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), TakeoutLouJieOrderActivity.class));
            }
        });
        mCheckOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), TakeoutDataOrderActivity.class);
                // Passes the store-wide range shown on screen, not the selected platform.
                intent.putExtra("beginDate", mBeginDate);
                intent.putExtra("endDate", mEndDate);
                startActivity(intent);
            }
        });

        mLinearLayoutBegin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                beginTimePickerDialog();
            }
        });
        mLinearLayoutEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                endTimePickerDialog();
            }
        });

    }

    private void netWorkData(boolean isShowDialog) {
        SubscriberOnNextListener getOperatorListListener = new SubscriberOnNextListener<GetStoreOrderSummary>() {
            @Override
            public void onNext(GetStoreOrderSummary bean) {
                // Success is code 0. Any other code toasts the server's message and leaves the
                // screen unchanged.
                if (bean.getCode() == 0) {
                    GetStoreOrderSummary.ResultBean result = bean.getResult();

                    if (result == null) {
                        ToastUtil.showToast(mTakeoutActivity, "数据获取失败");
                        return;
                    }

                    //销售和流量统计
                    GetStoreOrderSummary.ResultBean.OrderSummaryBean orderSummaryBean = result.getOrderSummary();
                    // Values are shown through String.valueOf, so no number formatting or currency
                    // symbol is applied.
                    mOrderQty.setText(String.valueOf(orderSummaryBean.getOrderQty()));
                    mTotalAmount.setText(String.valueOf(orderSummaryBean.getTotalAmount()));
                    mPerCustomerTran.setText(String.valueOf(orderSummaryBean.getPerCustomerTran()));
                    mLostOrderQty.setText(String.valueOf(orderSummaryBean.getLostOrderQty()));

                    //各外卖平台的订单数
                    mPlatforms = result.getPlatforms();

                    // An empty or missing list clears the existing tabs and hides the per-platform
                    // chart, while the summary figures above are already updated.
                    if (mPlatforms == null || mPlatforms.size() == 0) {
                        mTabLayout.removeAllTabs();
                        mLinearLayout.setVisibility(View.GONE);
                        return;
                    }

                    // Old tabs are removed before rebuilding, so tab indexes match the new
                    // mPlatforms.
                    mTabLayout.removeAllTabs();

                    // 设置tab
                    for (int i = 0; i < mPlatforms.size(); i++) {
                        // Only the first tab is added selected, which fires onTabSelected and
                        // loads the summary for index 0. For example, three platforms get tags 0,
                        // 1 and 2, and only index 0 is requested until the user taps another tab.
                        if (i == 0) {
                            TabLayout.Tab first = mTabLayout.newTab().setText(mPlatforms.get(i).getPlatformName());
                            first.setTag(i);
                            mTabLayout.addTab(first, true);
                        } else {
                            TabLayout.Tab next = mTabLayout.newTab().setText(mPlatforms.get(i).getPlatformName());
                            next.setTag(i);
                            mTabLayout.addTab(next, false);
                        }
                    }

                } else {
                    ToastUtil.showToast(mTakeoutActivity, bean.getErrorMsg());
                }
            }

            @Override
            public void onError(String code, String message) {
                // Network or parsing failures show the code and message joined by two spaces.
                ToastUtil.showToast(mTakeoutActivity, code + "  " + message);
            }
        };
        // The body is hand-built JSON-like text with unquoted keys, and the store code and dates
        // are inserted as they are. With store code S and both dates D it reads
        // {storeCode:"S",beginTime:"D",endTime:"D"}.
        String tbBiz = "{storeCode:\"" + mTakeoutActivity.getStoreCode() + "\",beginTime:\"" + mBeginDate + "\",endTime:\"" + mEndDate + "\"}";
        Log.d("netWorkData", "netWorkData: " + tbBiz);

        // isShowDialog is handed to ProgressSubscriber; both current callers pass true.
        BaseActivity.retrofitUtil.getHttpBean(new ProgressSubscriber(getOperatorListListener, mTakeoutActivity,
                isShowDialog), "MyjTakeout.Service.GetStoreOrderSummary", tbBiz, GetStoreOrderSummary.class);
    }

    /**
     * Fetches one platform's counts for the same range as the store summary. Only onTabSelected
     * calls it.
     */
    private void GetStorePlatformOrderSummary(boolean isShowDialog, int platformId) {

        SubscriberOnNextListener getOperatorListListener = new SubscriberOnNextListener<GetStorePlatformOrderSummary>() {
            @Override
            public void onNext(GetStorePlatformOrderSummary bean) {
                if (bean.getCode() == 0) {
                    GetStorePlatformOrderSummary.ResultBean result = bean.getResult();
                    if (result == null) {
                        ToastUtil.showToast(mTakeoutActivity, "数据获取失败");
                        return;
                    }
                    int completeQuantity = result.getReceivedQty();    // 完成
                    mReceivedQty.setText(String.valueOf(completeQuantity));
                    int waitQuantity = result.getUnreceivedQty();      // 待完成
                    mUnreceivedQty.setText(String.valueOf(waitQuantity));
                    int goneQuantity = result.getCanceledQty();        // 取消
                    mCanceledQty.setText(String.valueOf(goneQuantity));

                    //完成、待接、取消的订单数
                    int[] orderNum = new int[]{completeQuantity, waitQuantity, goneQuantity,};

                    // The total is the sum of the three counts: 6 completed, 3 waiting and 1
                    // canceled give 10. Counts and colors share the same index order.
                    mPieChartTextTakeoutData.setDataList(orderNum, mColors, completeQuantity + waitQuantity + goneQuantity);
                    // These are shown only after a successful platform response. Any tab change
                    // hides them again first.
                    mLinearLayout.setVisibility(View.VISIBLE);
                    mCheckOrder.setVisibility(View.VISIBLE);

                } else {
                    ToastUtil.showToast(mTakeoutActivity, bean.getErrorMsg());
                }
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(mTakeoutActivity, code + "  " + message);
            }
        };
        // This is the same body as the store request, plus an unquoted numeric platformId.
        String tbBiz = "{storeCode:\"" + mTakeoutActivity.getStoreCode() + "\", platformId:" + platformId + ",beginTime:\"" + mBeginDate + "\",endTime:\"" + mEndDate + "\"}";
        Log.d("netWorkData", "netWorkData: " + tbBiz);

        BaseActivity.retrofitUtil.getHttpBean(new ProgressSubscriber(getOperatorListListener, mTakeoutActivity,
                isShowDialog), "MyjTakeout.Service.GetStorePlatformOrderSummary", tbBiz, GetStorePlatformOrderSummary.class);
    }

    //开始时间
    private void beginTimePickerDialog() {

        DatePickerDialog dialogS = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, final int year1, int month1, int dayOfMonth) {
                // The label uses the short month-day form, while the stored value uses the full
                // yyyy-MM-dd form sent to the server. Only the store summary is refreshed here;
                // platform counts reload when the rebuilt first tab gets selected.
                mTextViewBegin.setText(TakeoutDataFragment.this.format(month1, dayOfMonth));
                mBeginDate = TakeoutDataFragment.this.format(year1, month1, dayOfMonth);
                netWorkData(true);
            }
        }, mYear, mMonth, mDay) {
            // onStop is overridden with an empty body, so nothing runs when the dialog stops. The
            // date is applied only through onDateSet.
            @Override
            protected void onStop() {
            }
        };

        dialogS.setCancelable(true);
        dialogS.setCanceledOnTouchOutside(true);
        dialogS.setTitle("请选择日期");
        dialogS.show();
    }

    //结束时间
    private void endTimePickerDialog() {
        // Mirrors the begin picker, but writes mEndDate and the end label.
        DatePickerDialog dialogE = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year1, int month1, int dayOfMonth) {
                        mTextViewEnd.setText(TakeoutDataFragment.this.format(month1, dayOfMonth));
                        mEndDate = TakeoutDataFragment.this.format(year1, month1, dayOfMonth);
                        netWorkData(true);
                    }
                }, mYear, mMonth, mDay) {
                    @Override
                    protected void onStop() {
                    }
                };

        dialogE.setCancelable(true);
        dialogE.setCanceledOnTouchOutside(true);
        dialogE.setTitle("请选择日期");

        dialogE.show();

    }

    /**
     * 将时间转换为Long类型
     */
    private long getMilliseconds(String time) {
        // Converts a yyyy-MM-dd or yyyyMMdd string to epoch milliseconds. Dashes are stripped and
        // 0000 is appended for hour and minute, then the text is parsed in the default time zone.
        // An empty string or a parse failure yields 0.
        long milliseconds = 0;
        try {
            if (!"".equals(time)) {
                time = time.replaceAll("-", "") + "0000";
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddhhmm");
                milliseconds = sdf.parse(time).getTime();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return milliseconds;
    }

    private long getMilliseconds(int year, int month, int day) {
        // Formats first and then strips the dashes; the string overload would strip them anyway,
        // so both forms give the same result.
        return getMilliseconds(format(year, month, day).replaceAll("-", ""));
    }

    private String format(int year, int month, int day) {

        // Builds yyyy-MM-dd from a zero-based month, padding month and day to two digits. Month 0
        // and day 5 become 01 and 05 after the year. The year itself is not padded.
        String m = String.valueOf(month + 1);
        String d = String.valueOf(day);

        if (m.length() == 1) {
            m = "0" + m;
        }

        if (d.length() == 1) {
            d = "0" + d;
        }

        return year + "-" + m + "-" + d;
    }

    private String format(int month, int day) {

        // Uses the same padding as the three-argument format but returns the month-day label, so
        // month 11 and day 25 give 12月25.
        String m = String.valueOf(month + 1);
        String d = String.valueOf(day);

        if (m.length() == 1) {
            m = "0" + m;
        }

        if (d.length() == 1) {
            d = "0" + d;
        }

        return m + "月" + d;
    }

    //默认显示今天的数据
    private void yesterday() {

        // Reads the current device date into mYear, mMonth and mDay, and sets both ends of the
        // range to that single day.
        long now = System.currentTimeMillis();
        final Calendar calendar = Calendar.getInstance();
        Date date = new Date(now);
        calendar.setTime(date);
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);
        mBeginDate = format(mYear, mMonth, mDay);
        mEndDate = format(mYear, mMonth, mDay);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the views. Clearing both flags makes the next onCreateView run full
        // setup again through lazyLoad, including a new store request.
        ButterKnife.unbind(this);
        isInitInfo = false;
        isPrepared = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Only forwards to the base class; this class itself calls lazyLoad only from
        // onCreateView.
        super.setUserVisibleHint(isVisibleToUser);
    }
}
