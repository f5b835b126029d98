/*
 * Shows a paged list of suggested goods for the store, filtered by a category picked with two
 * radio buttons, and opens a detail screen for a tapped row. Full reloads (on resume, category
 * change, the refresh button or pull-to-refresh) clear mDataBeanList and go through netWorkData,
 * which fetches page 1, replaces the list and resets PageIndex to 2. Pulling up calls
 * getRefreshNetWorkData, which fetches page PageIndex, appends the rows and advances it. The
 * adapter calls getPosition to update a position/total counter. On creation a weather check may
 * open a web page asking for today's weather factors.
 */
package com.taldalin.app.shopkeeper.activity.huadongapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.bezierlayout.BezierLayout;
import com.taldalin.app.shopkeeper.activity.BaseActivity;
import com.taldalin.app.shopkeeper.activity.MainActivity;
import com.taldalin.app.shopkeeper.activity.WebViewActivity;
import com.taldalin.app.shopkeeper.adapter.huadongapp.SuggestReportGoodsAdapter;
import com.taldalin.app.shopkeeper.bean.huadongapp.ReportWeatherBean;
import com.taldalin.app.shopkeeper.bean.huadongapp.SuggestReportListBean;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.APIException;
import com.obveria.network.utils.MD5Utils;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.sylanix.takeout.merchant.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:建议报货商品列表
 */
public class SuggestReportGoddsActivity extends BaseActivity {
    @Bind(R.id.activity_suggestreportgoods_btn_record)
    Button mActivitySuggestreportgoodsBtnRecord;
    @Bind(R.id.activity_suggestreportgoods_lv)
    ListView mActivitySuggestreportgoodsLv;
    @Bind(R.id.activity_suggestreportgoods_refresh)
    TwinklingRefreshLayout mActivitySuggestreportgoodsRefresh;
    @Bind(R.id.activity_suggestreportgoods_radio_xs)
    RadioButton mActivitySuggestreportgoodsRadioXs;
    @Bind(R.id.activity_suggestreportgoods_radio_cw)
    RadioButton mActivitySuggestreportgoodsRadioCw;
    @Bind(R.id.activity_suggestreportgoods_btn_refresh)
    Button mActivitySuggestreportgoodsBtnRefresh;
    @Bind(R.id.activity_suggestreportgoods_rg)
    RadioGroup mActivitySuggestreportgoodsRg;
    @Bind(R.id.activity_suggestreportgoods_tv_none)
    TextView mActivitySuggestreportgoodsTvNone;
    @Bind(R.id.activity_suggestreportgoods_total)
    TextView mActivitySuggestreportgoodsTotal;
    @Bind(R.id.find_back_baohuo_record)
    FrameLayout mFindBackBaohuoRecord;


    private List<SuggestReportListBean.DataBean> mList = new ArrayList<>();

    //新的适配器
    private SuggestReportGoodsAdapter mSuggestReportGoodsAdapter;
    /**
     * Page number the next load-more requests; each non-empty load-more raises it by one, and
     * netWorkData sets it back to 2 whenever page 1 returns rows.
     */
    private int PageIndex = 2;
    /**
     * Row total from the last successful page-1 response, shown as the denominator of the counter
     * in getPosition.
     */
    private int mTotal;
    /**
     * Seconds since the epoch, sent as the weather page's timestamp and included in its signature.
     */
    private long timeStamp;
    private int mItemSum;

    /**
     * Sent as CLS in both list requests; the radio group switches it between "XS" and "CW" before
     * reloading.
     */
    private String cls = "XS";//选择的类别,默认是XS
    /**
     * Rows currently listed; the click handler indexes it by item position, netWorkData replaces
     * the reference with the response's list, and getRefreshNetWorkData appends to it in place.
     */
    private List<SuggestReportListBean.DataBean.RowsBean> mDataBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggestreportgoods);
        ButterKnife.bind(this);
        initView();
        initData();
        // No list request is made in onCreate; onResume, which Android always runs after onCreate,
        // clears the list and loads page 1.
        initListener();
    }

    private void initView() {
        getWeather();
        mSuggestReportGoodsAdapter = new SuggestReportGoodsAdapter(this);
        mActivitySuggestreportgoodsLv.setAdapter(mSuggestReportGoodsAdapter);
    }

    private void initData() {
        initRefresh();
    }

    /**
     * 描述 条目被点击的监听
     */
    private void initListener() {
        //只走一次就行,根据最后可见元素的位置计算
        mItemSum = mActivitySuggestreportgoodsLv.getLastVisiblePosition() + 2;

        //item被点击
        mActivitySuggestreportgoodsLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Passes the tapped row's code2 as "goodsCode" with a fixed "resource" of 100;
            // position indexes mDataBeanList directly, so the adapter must show the same rows in
            // the same order.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(SuggestReportGoddsActivity.this, RoutineReportGoodsActivity.class);
                intent.putExtra("goodsCode", mDataBeanList.get(position).getCode2());
                intent.putExtra("resource", 100);
                startActivity(intent);
            }
        });

        //单选按钮
        mActivitySuggestreportgoodsRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            // Both branches do the same reset and differ only in the value written to cls;
            // clearing first removes the old category's rows before the request returns. A
            // checkedId matching neither button changes nothing.
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (mActivitySuggestreportgoodsRadioXs.getId() == checkedId) {
                    mDataBeanList.clear();
                    mSuggestReportGoodsAdapter.setData(mDataBeanList);
                    mSuggestReportGoodsAdapter.notifyDataSetChanged();
                    cls = "XS";
                    netWorkData(true);
                }
                if (mActivitySuggestreportgoodsRadioCw.getId() == checkedId) {
                    mDataBeanList.clear();
                    mSuggestReportGoodsAdapter.setData(mDataBeanList);
                    mSuggestReportGoodsAdapter.notifyDataSetChanged();
                    cls = "CW";
                    netWorkData(true);
                }
            }
        });
    }

    /**
     * 点击事件
     *
     * @param view
     */
    @OnClick({R.id.find_back_baohuo_record, R.id.activity_suggestreportgoods_btn_refresh, R.id.activity_suggestreportgoods_btn_record})
    public void onViewClicked(View view) {
        // Dispatches by view ID, because the binder attaches this one method to all three
        // clickable views.
        switch (view.getId()) {
            case R.id.find_back_baohuo_record:
                finish();
                break;
            case R.id.activity_suggestreportgoods_btn_refresh:
                // The refresh button keeps the current cls and reloads page 1 with the loading
                // dialog, like a category change.
                mDataBeanList.clear();
                mSuggestReportGoodsAdapter.setData(mDataBeanList);
                mSuggestReportGoodsAdapter.notifyDataSetChanged();
                netWorkData(true);
                break;
            case R.id.activity_suggestreportgoods_btn_record:
                //跳转到修改之后的纪录报货界面
                Intent intent = new Intent(this, ReportGoodsRecordNewActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * 描述 上刷新下加载更多
     */
    private void initRefresh() {
        BezierLayout headerView = new BezierLayout(this);
        mActivitySuggestreportgoodsRefresh.setHeaderView(headerView);
        //刷新与加载更多的监听
        mActivitySuggestreportgoodsRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                mActivitySuggestreportgoodsTvNone.setVisibility(View.GONE);
                // The list counts as fully loaded when it is non-empty and its size is not a
                // multiple of 10: with 23 rows, 23 % 10 = 3, so the footer is just closed; with 20
                // or 0 rows another page is requested.
                if (mDataBeanList != null && mDataBeanList.size() != 0 && mDataBeanList.size() % 10 != 0) {
                    mActivitySuggestreportgoodsRefresh.finishLoadmore();
                } else {
                    getRefreshNetWorkData();
                }
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                mActivitySuggestreportgoodsTvNone.setVisibility(View.GONE);
                // Pull-to-refresh reloads page 1 without the loading dialog; both netWorkData
                // callbacks close the header with finishRefreshing.
                netWorkData(false);
            }
        });
    }

    /**
     * 描述 加载网络数据
     *
     * @param isFrist 是否加载dialog
     */
    private void netWorkData(boolean isFrist) {
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<SuggestReportListBean>() {
            @Override
            public void onNext(SuggestReportListBean suggestReportListBean) {
                // A null body is raised as an APIException carrying a retry message instead of
                // being handled here.
                if (suggestReportListBean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                // When isError is set, the rows, total and labels stay as they were; only the
                // refresh header is closed below.
                if (!suggestReportListBean.isIsError()) {
                    mTotal = suggestReportListBean.getData().getTotal();

                    // Replaces rather than appends, so after this call the list holds exactly the
                    // first page.
                    mDataBeanList = suggestReportListBean.getData().getRows();
                    if (mDataBeanList == null) {
                        ToastUtil.showToast(SuggestReportGoddsActivity.this, "网络异常,请稍后再试!");
                        mDataBeanList = new ArrayList<>();
                    }

                    // Both empty-result branches show the "none" label and hand the empty list to
                    // the adapter; PageIndex is left unchanged when no rows come back.
                    if (PageIndex == 1 && mDataBeanList.size() == 0) {
                        mActivitySuggestreportgoodsTvNone.setVisibility(View.VISIBLE);
                        mSuggestReportGoodsAdapter.setData(mDataBeanList);
                        mSuggestReportGoodsAdapter.notifyDataSetChanged();
                    } else if (mDataBeanList.size() == 0) {
                        mActivitySuggestreportgoodsTvNone.setVisibility(View.VISIBLE);
                        mSuggestReportGoodsAdapter.setData(mDataBeanList);
                        mSuggestReportGoodsAdapter.notifyDataSetChanged();
                    } else {
                        // Resetting to 2 makes the next load-more fetch the page right after the
                        // one just shown.
                        PageIndex = 2;
                        mActivitySuggestreportgoodsTotal.setVisibility(View.VISIBLE);
                        mActivitySuggestreportgoodsTvNone.setVisibility(View.GONE);
                        mActivitySuggestreportgoodsRefresh.setVisibility(View.VISIBLE);
                        mSuggestReportGoodsAdapter.setData(mDataBeanList);
                        mSuggestReportGoodsAdapter.notifyDataSetChanged();
                    }
                }
                // Runs for success and isError alike, so the pull-down header does not stay open
                // after a response.
                mActivitySuggestreportgoodsRefresh.finishRefreshing();
            }

            @Override
            public void onError(String code, String message) {
                // On failure the current rows stay on screen and the empty label is hidden.
                mActivitySuggestreportgoodsTvNone.setVisibility(View.GONE);
                mActivitySuggestreportgoodsRefresh.finishRefreshing();
                ToastUtil.showToast(SuggestReportGoddsActivity.this, code + "  " + message);
            }
        };
        // The inner query (page 1, 20 rows, sorted by GDCODE ascending, this store's code and cls)
        // is itself a JSON string inside an outer JSON object, so its quotes are escaped twice.
        String tbBiz = "{" +
                "\"" + "" + "\":\"" +
                "{\\\"sortname\\\":\\\"GDCODE\\\",\\\"sortorder\\\":\\\"ASC\\\",\\\"page\\\":1,\\\"pagesize\\\":20,\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\",\\\"CLS\\\":\\\"" + cls + "\\\"}" +
                "\"" +
                "}";
        String mInterface = "HDStoreApp.Service.GetProposeProductList";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, isFrist), mInterface, tbBiz, SuggestReportListBean.class);
    }

    private void getRefreshNetWorkData() {
        SubscriberOnNextListener<SuggestReportListBean> subscriberOnNextListener =
                new SubscriberOnNextListener<SuggestReportListBean>() {
                    @Override
                    public void onNext(SuggestReportListBean suggestReportListBean) {
                        if (suggestReportListBean == null) {
                            throw new APIException("", "连接超时，请重试");
                        }
                        // Unlike netWorkData, this path reads the rows without checking isError.
                        List<SuggestReportListBean.DataBean.RowsBean> result = suggestReportListBean.getData().getRows();
                        if (result == null) {
                            ToastUtil.showToast(SuggestReportGoddsActivity.this, "网络异常,请稍后再试!");
                        } else {
                            if (result.size() == 0) {
                                ToastUtil.showToast(SuggestReportGoddsActivity.this, "没有更多数据了");
                            } else {
                                // Advances only when rows arrive, so an empty or failed page is
                                // requested again on the next pull-up; after a reload it goes from
                                // 2 to 3 when page 2 has rows.
                                PageIndex++;
                                // Appends after the existing rows and notifies the adapter without
                                // calling setData again.
                                mDataBeanList.addAll(mDataBeanList.size(), result);
                                mSuggestReportGoodsAdapter.notifyDataSetChanged();
                            }
                        }
                        // Closes the load-more footer on every path, including null rows and empty
                        // pages.
                        mActivitySuggestreportgoodsRefresh.finishLoadmore();
                    }

                    @Override
                    public void onError(String code, String message) {
                        mActivitySuggestreportgoodsTvNone.setVisibility(View.GONE);
                        ToastUtil.showToast(SuggestReportGoddsActivity.this, code + "  " + message);
                        mActivitySuggestreportgoodsRefresh.finishLoadmore();
                    }
                };

        // Same body as in netWorkData, except the page number comes from PageIndex.
        String tbBiz = "{" +
                "\"" + "" + "\":\"" +
                "{\\\"sortname\\\":\\\"GDCODE\\\",\\\"sortorder\\\":\\\"ASC\\\",\\\"page\\\":" + PageIndex + ",\\\"pagesize\\\":20,\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\",\\\"CLS\\\":\\\"" + cls + "\\\"}" +
                "\"" +
                "}";
        String mInterface = "HDStoreApp.Service.GetProposeProductList";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, false), mInterface, tbBiz, SuggestReportListBean.class);
    }


    /**
     * 描述 接收 SuggestReportGoodsAdapter的getPosition(position)回掉
     */
    public void getPosition(int position) {
        // mItemSum is set once in initListener as the last visible position plus 2; smaller
        // positions are raised to it. With mItemSum 8, position 3 gives 3 + 1 < 8, so the label
        // reads 9/total, while position 12 reads 13/total.
        if (position + 1 < mItemSum) {
            position = mItemSum;
        }
        mActivitySuggestreportgoodsTotal.setText(String.valueOf(position + 1) + "/" + mTotal);
    }

    /**
     * 描述 从详情页面回来,清空列表重新加载
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Clears and reloads on every resume, including the first after onCreate and each return
        // from the detail or record screens, so the list always restarts at page 1.
        mDataBeanList.clear();
        mSuggestReportGoodsAdapter.setData(mDataBeanList);
        mSuggestReportGoodsAdapter.notifyDataSetChanged();
        netWorkData(true);
    }

    //天气
    public void getWeather(){
        SubscriberOnNextListener<ReportWeatherBean> subscriberOnNextListener = new SubscriberOnNextListener<ReportWeatherBean>() {
            @Override
            public void onNext(ReportWeatherBean entry) {
                // Acts only on a response whose code is "0"; other codes are ignored, and failures
                // are silent because onError is empty.
                if (null != entry && entry.getCode().equals("0")) {
                    // Only the first row is checked; an isDefault of 1 there makes the screen ask
                    // for today's weather entry.
                    if (!entry.getResult().getRows().isEmpty() && entry.getResult().getRows().get(0).getIsDefault() == 1) {
                        ToastUtil.showToast(SuggestReportGoddsActivity.this, "请先填写今日报货天气因素!");
                        // The web page is started with MainActivity's instance as the Intent
                        // context, not with this activity.
                        Intent intent1 = new Intent(MainActivity.getInstance(), WebViewActivity.class);
                        timeStamp = System.currentTimeMillis() / 1000;
                        // sign is the MD5 of the companycode, storecode, userid and timestamp
                        // string followed by a key, so those values must appear in the query in
                        // the same order; the page path goes after the signature.
                        String url = "https://pad.shop.example" + "/default/index" + "?companycode=" + mCompanyCode + "&storecode=" + mStoreCode + "&userid=" + mPhone + "&timestamp=" + timeStamp + "&sign=" + MD5Utils.getMd5("companycode=" + mCompanyCode + "&storecode=" + mStoreCode + "&userid=" + mPhone + "&timestamp=" + timeStamp + "&key=SIGN_KEY_PLACEHOLDER") + "&url=/Weather/";
                        intent1.putExtra("url", url);
                        startActivity(intent1);
                    }
                }
            }

            @Override
            public void onError(String code, String message) {

            }
        };

        // Requests the first 20 non-history records for this store, newest OrderID first, with
        // empty date bounds, double-encoded as in netWorkData.
        String tbBiz = "{" +
                "\"" + "" + "\":\"" +
                "{\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\",\\\"isHistory\\\":\\\"0\\\",\\\"beginDate\\\":\\\"\\\",\\\"endDate\\\":\\\"\\\",\\\"sortname\\\":\\\"OrderID\\\",\\\"sortorder\\\":\\\"desc\\\",\\\"page\\\":\\\"1\\\",\\\"pagesize\\\":\\\"20\\\"}" +
                "\"" +
                "}";
        String mInterface = "HDStoreApp.Service.GetBHYS";
        // Passing true shows the loading dialog while the weather check runs.
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, true), mInterface, tbBiz, ReportWeatherBean.class);
    }
}
