/*
 * Shows a store's podium display sign-ups as a paged, pull-to-refresh list with filtering and two
 * sort columns. Loading runs through netWorkData, which builds a nested JSON request from the
 * filter and sort fields and the shared PageIndex cursor. Each returned page is then passed to
 * getPlanProductDT, which flags matching rows and adds monthly figures to them. Filter
 * confirmation, sort clicks, the management dialog, pull to refresh and an OK result for request
 * code 1000 all reset PageIndex to 1 before reloading, so the list is replaced rather than
 * appended.
 */
package com.taldalin.app.shopkeeper.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.bezierlayout.BezierLayout;
import com.taldalin.app.shopkeeper.adapter.PodiumDisplayAdapter_BM;
import com.taldalin.app.shopkeeper.bean.EventBusDTUploadImg;
import com.taldalin.app.shopkeeper.bean.GetDuiTouSign;
import com.taldalin.app.shopkeeper.bean.PlanProductDTBean;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.APIException;
import com.taldalin.app.shopkeeper.utils.AddUserOpLogUtil;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.taldalin.app.shopkeeper.widget.PodiumDisplayDialog;
import com.taldalin.app.shopkeeper.widget.PodiumDisplayShaiXuanDialog;
import com.sylanix.takeout.merchant.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PodiumDisplayActivity_BM extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.find_back_podium_display_bm)
    FrameLayout mFindBack;
    @Bind(R.id.tv_menDian_podium_display_bm)
    TextView mTvMenDian;
    @Bind(R.id.tv_hint_podium_display_bm)
    TextView mTvHint;
    @Bind(R.id.lv_podium_display_bm)
    ListView mLvPodiumDisplay;
    @Bind(R.id.refreshLayout_podium_display_bm)
    TwinklingRefreshLayout mRefreshLayout;
    @Bind(R.id.textView_error)
    TextView mTvError;
    @Bind(R.id.tv_shaiXuan_podium_display_bm)
    TextView mTvShaiXuan;
    /**
     * Rows currently shown; null until the first non-empty first page arrives, then replaced on
     * page 1 and appended to on later pages.
     */
    private List<GetDuiTouSign.ResultBean> mData;
    /**
     * Next page to request, starting at 1; it advances only after a page with rows has been
     * applied.
     */
    private int PageIndex;
    private PodiumDisplayAdapter_BM mAdapter;
    @Bind(R.id.tv_warmHint_podium_display_bm)
    TextView mTvWarmHint;
    private PodiumDisplayShaiXuanDialog mShaiXuanDialog;
    @Bind(R.id.ll_register_podium_display_bm)
    LinearLayout mLlRegister;
    private PodiumDisplayDialog mPodiumDisplayDialog;
    //创建进度条
    private ProgressDialog mProgressDialog;
    @Bind(R.id.textView)
    TextView mTextView;
    //筛选条件
    private String mCLTEndTime = "";
    private String mRecommend = "";
    private String mDTname = "";
    private String mCLbegTime = "";
    private String mCLendTime = "";
    private String mCLEBegTime = "";
    private String mCLtype = "";
    @Bind(R.id.CLmoney)
    TextView mCLmoney;
    @Bind(R.id.FHmoney)
    TextView mFHmoney;
    //排序字段和排序方向
    private String mSortName = "CLmoney";
    private String mSortOrder = "DESC";


    //    生命周期
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_podium_display_bm);
        // Registers for EventBus so onEventMainThread receives upload events; it is undone in
        // onDestroy.
        EventBus.getDefault().register(this);
        // Binding must come before initData and initListener, because both dereference the bound
        // view fields.
        ButterKnife.bind(this);
        initData();
        initListener();

        AddUserOpLogUtil.addUserOpLog(this, "火热报名");
    }

    private void initListener() {
        mFindBack.setOnClickListener(this);
        mTvHint.setOnClickListener(this);
        mTvShaiXuan.setOnClickListener(this);
        mTvWarmHint.setOnClickListener(this);
        mLlRegister.setOnClickListener(this);
        mCLmoney.setOnClickListener(this);
        mFHmoney.setOnClickListener(this);

//        筛选
        mShaiXuanDialog = new PodiumDisplayShaiXuanDialog(this, new PodiumDisplayShaiXuanDialog.PodiumDisplayShaiXuanInteface() {
            @Override
            public void setSure(String Recommend, String DTname, String CLtype, String CLBegTime, String CLendTime, String CLEBegTime, String CLTEndTime) {
                mRecommend = Recommend;
                mDTname = DTname;
                mCLtype = CLtype;
                mCLbegTime = CLBegTime;
                mCLendTime = CLendTime;
                mCLEBegTime = CLEBegTime;
                mCLTEndTime = CLTEndTime;
                PageIndex = 1;
                netWorkData(true);
                mShaiXuanDialog.dismiss();
            }
        }, new String[]{"", "陈列", "堆头", "检查"});

//        堆头管理 dialog
        mPodiumDisplayDialog = new PodiumDisplayDialog(this, new PodiumDisplayDialog.PodiumDisplayOnClickListener() {
            @Override
            public void onClickListener(int tag) {
                mPodiumDisplayDialog.dismiss();
                // Tag 0 reloads from page 1 without a progress dialog; tags 1 and 2 open another
                // screen and finish this one, and any other tag only closes the dialog.
                switch (tag) {
                    case 0:
                        PageIndex = 1;
                        netWorkData(false);
                        break;
                    case 1:
                        startActivity(new Intent(PodiumDisplayActivity_BM.this, PodiumDisplayActivity_ZXZ.class));
                        finish();
                        break;
                    case 2:
                        startActivity(new Intent(PodiumDisplayActivity_BM.this, PodiumDisplayActivity_Record.class));
                        finish();
                        break;
                }
            }
        });

    }

    private void initData() {
        mProgressDialog = new ProgressDialog(this);
        mTvMenDian.setText(mStoreCode);
        // The adapter receives the same progress dialog that onEventMainThread shows, so both
        // share one instance.
        mLvPodiumDisplay.setAdapter(mAdapter = new PodiumDisplayAdapter_BM(this, mProgressDialog));
        initRefresh();
        PageIndex = 1;
        netWorkData(true);
        mTextView.setVisibility(View.GONE);
        mRefreshLayout.setVisibility(View.VISIBLE);
        // Reads the count from shared preferences; when the key is absent, the empty default
        // leaves the number out of the hint text.
        String NoUploadDTNumber = mSharedPreferences.getString("NoUploadDTNumber", "");
        mTvHint.setText("您有" + NoUploadDTNumber + "个堆头图片未上传");

    }

    //  获取当前是星期几
    private int getWeek() {
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday in the device's default time zone.
        Calendar cal = Calendar.getInstance();
        return cal.get(Calendar.DAY_OF_WEEK);
    }

    // Escapes backslashes and quotes for one level of JSON string nesting.
    private static String escapeJson(String s) {
        // Backslashes are replaced first so the backslashes added for quotes are not doubled
        // again; for example a"b becomes a\"b.
        return s.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    //    GetDuiTouSign网络请求
    private void netWorkData(boolean isShowDialog) {
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<GetDuiTouSign>() {
            @Override
            public void onNext(GetDuiTouSign bean) {

                // A null response or a null result list is raised as an APIException carrying the
                // server code and message.
                if (bean == null) throw new APIException("", "连接超时，请重试");
                List<GetDuiTouSign.ResultBean> result = bean.getResult();
                if (result == null) throw new APIException(bean.getCode(), bean.getMsg() + ",   result == null");

                // Both animations are ended because this callback serves both pull-to-refresh and
                // load-more.
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();
                // Only an empty first page switches to the error view; an empty later page keeps
                // the list.
                if (PageIndex == 1 && result.size() == 0) {
                    mTvError.setVisibility(View.VISIBLE);
                    mRefreshLayout.setVisibility(View.GONE);
                } else {
                    mTvError.setVisibility(View.GONE);
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    if (PageIndex > 1) {
                        // Returning before PageIndex++ keeps the cursor on the empty page, so the
                        // next load-more asks for the same page again.
                        if (result.size() == 0) {
                            ToastUtil.showToast(PodiumDisplayActivity_BM.this, "没有更多数据了");
                            return;
                        }
                        // Appends the new page after the existing rows; for example, after page
                        // 1's ten rows PageIndex is 2, and here page 2 is added behind them.
                        mData.addAll(mData.size(), result);
                    } else {
                        // The first page replaces mData with the response's own list, discarding
                        // earlier rows after a refresh, filter or sort.
                        mData = result;
                    }
                    PageIndex++;
                    mAdapter.setData(mData);

//                    关联计生用品
                    List<String> list = new ArrayList<>();
                    for (GetDuiTouSign.ResultBean datum : result) {
                        list.add("\"" + datum.getDTnumber() + "\"");
                    }
                    getPlanProductDT(false, list);
                }
            }

            @Override
            public void onError(String code, String message) {
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();
                ToastUtil.showToast(getApplicationContext(), code + "  " + message);
            }
        };
        // The requestParams value is a JSON string that holds an inner object with unquoted keys,
        // so inner values need escaped quotes; DTname is escaped twice to survive both quoting
        // levels, e.g. a"b becomes a\\\"b. PageSize 10 must match the multiple-of-10 check in
        // onLoadMore.
        String tbBiz = "{\"requestParams\":" +
                "\"{ShopCode:\\\"" + mStoreCode + "\\\"," +
                "SortName:\\\"" + mSortName + "\\\"," +
                "SortOrder:\\\"" + mSortOrder + "\\\"," +
                "PageIndex:" + PageIndex + "," +
                "PageSize:10," +
                "Recommend:\\\"" + mRecommend + "\\\"," +
                "DTname:\\\"" + escapeJson(escapeJson(mDTname)) + "\\\"," +
                "CLbegTime:\\\"" + mCLbegTime + "\\\"," +
                "CLendTime:\\\"" + mCLendTime + "\\\"," +
                "CLEBegTime:\\\"" + mCLEBegTime + "\\\"," +
                "CLTEndTime:\\\"" + mCLTEndTime + "\\\"," +
                "Version:\\\"1\\\"}\"}";
        // isShowDialog controls whether ProgressSubscriber shows its progress dialog during the
        // request.
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, isShowDialog), "ShopApp.Service.GetDuiTouSign", tbBiz, GetDuiTouSign.class);
    }

    //   网络请求PlanProductDT
    private void getPlanProductDT(boolean isShowDialog, List<String> list) {

        SubscriberOnNextListener subscribe = new SubscriberOnNextListener<PlanProductDTBean>() {
            @Override
            public void onNext(PlanProductDTBean bean) {
                if (bean == null)
                    throw new APIException("", "获取失败,请稍后再试");
                // An error flag on the response is raised with the server's message; the onError
                // below does nothing, so no list change follows from it.
                if (bean.isIsError())
                    throw new APIException("", bean.getMessage());
                List<PlanProductDTBean.DataBean> data = bean.getData();

                // Each returned item is compared against every row in mData, not just the last
                // page, so a row with a matching number, whichever page it came from, gets the
                // flag and monthly figures before the adapter is refreshed.
                for (PlanProductDTBean.DataBean datum : data) {
                    for (GetDuiTouSign.ResultBean mDatum : mData) {
                        if (datum.getDyNumber().equals(mDatum.getDTnumber())) {
                            mDatum.setJiShengYongPin(true);
                            mDatum.setMonthImportGood(datum.getMonthImportGood());//当月进货量
                            mDatum.setMonthExportGood(datum.getMonthExportGood());//当月销售量
                            mDatum.setMonthTarGet(datum.getMonthTarGet());//当月目标
                        }
                    }

                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String code, String message) {
            }
        };
        // Unlike the sign-up request, this body is plain nested JSON; the store and company codes
        // are inserted without escaping, and dtNumber is the bracketed list built by the caller.
        String tbBiz = "{\"jsonRequest\":{\"companyCode\":\"" + mCompanyCode + "\",\"shopCode\":\"" + mStoreCode + "\",\"dtNumber\":" + list.toString() + "}}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscribe, this, isShowDialog), "ShopApp.Service.PlanProductDT", tbBiz, PlanProductDTBean.class);
    }


    //    刷新
    private void initRefresh() {
        BezierLayout headerView = new BezierLayout(this);
        mRefreshLayout.setHeaderView(headerView);

        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Load-more only runs while the row count is a multiple of the page size 10; for
                // example, 20 rows requests the page at PageIndex, while 15 rows means the last
                // page was short and only shows the toast.
                if (mData != null && mData.size() % 10 == 0) {
                    netWorkData(false);
                } else {
                    mRefreshLayout.finishLoadmore();
                    ToastUtil.showToast(PodiumDisplayActivity_BM.this, "没有更多数据了");
                }
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Pull to refresh restarts at page 1, so the response replaces mData.
                PageIndex = 1;
                netWorkData(false);
            }
        });
    }

    //    点击事件
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.find_back_podium_display_bm://返回
                finish();
                break;
            case R.id.tv_shaiXuan_podium_display_bm://筛选
                mShaiXuanDialog.show();
                break;
            case R.id.tv_warmHint_podium_display_bm://暖心提示
                Intent intent = new Intent(this, WebViewActivity.class);
                String url = "https://shopapp.example/shop/web.html#/web/commontips?ModelName=DTmanage&ShopId=" + mStoreCode;
                intent.putExtra("url", url);
                startActivity(intent);
                break;
            case R.id.ll_register_podium_display_bm://堆头管理dialog
                mPodiumDisplayDialog.show();
                break;
            case R.id.tv_hint_podium_display_bm://提示
                startActivity(new Intent(this, PodiumDisplayActivity_ZXZ.class));
                finish();
                break;
            case R.id.CLmoney://陈列费用
                // Gives the chosen column a highlight color and greys the other one.
                mCLmoney.setTextColor(Color.parseColor("#FFFD9E0D"));
                mFHmoney.setTextColor(Color.parseColor("#666666"));
                mSortName = "CLmoney";
                // Flips the shared order; for example, starting at DESC, a click here gives ASC
                // with an up arrow, and a next click gives DESC with a down arrow.
                if (mSortOrder.equals("DESC")) {
                    mSortOrder = "ASC";
                    mCLmoney.setText("陈列费用 ↑");
                } else {
                    mSortOrder = "DESC";
                    mCLmoney.setText("陈列费用 ↓");
                }
                // Sorting restarts at page 1 with the progress dialog shown, so the re-sorted rows
                // replace the list.
                PageIndex = 1;
                netWorkData(true);
                break;
            case R.id.FHmoney:
                mFHmoney.setTextColor(Color.parseColor("#FFFD9E0D"));
                mCLmoney.setTextColor(Color.parseColor("#666666"));
                // FHmoney uses the same toggle as CLmoney; coming from CLmoney at ASC, this click
                // sets DESC.
                mSortName = "FHmoney";
                if (mSortOrder.equals("DESC")) {
                    mSortOrder = "ASC";
                    mFHmoney.setText("配货金额 ↑");
                } else {
                    mSortOrder = "DESC";
                    mFHmoney.setText("配货金额 ↓");
                }
                PageIndex = 1;
                netWorkData(true);
                break;
        }
    }

    /**
     * Called by EventBus on the main thread; only an event whose number field equals the marker
     * string shows the shared progress dialog, and other events are ignored.
     */
    public void onEventMainThread(EventBusDTUploadImg result) {
        if (result != null) {
            if ("showDialog_BM".equals(result.getdTnumber())) {
                mProgressDialog.setMessage("正在打开图片,请稍候...");
                mProgressDialog.show();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads from page 1 only for request code 1000 with an OK result.
        if (resultCode == Activity.RESULT_OK && requestCode == 1000) {
            PageIndex = 1;
            netWorkData(true);
        }
    }
}
