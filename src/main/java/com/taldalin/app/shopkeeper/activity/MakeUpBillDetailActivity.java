/*
 * Shows one make-up bill's detail: a header with fee, type, totals, refund time and status, and a
 * paged list of rows below it. onCreate binds the views, attaches the adapter, reads the bill
 * number from the intent and requests page 1. Pull-to-refresh, pull-up loading and the search
 * dialog all call netWorkData again. They share PageIndex and mData: a refresh or a new search
 * resets PageIndex to 1, each response with rows advances it, page 1 replaces mData and later
 * pages append to it.
 */
package com.taldalin.app.shopkeeper.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.bezierlayout.BezierLayout;
import com.taldalin.app.shopkeeper.adapter.MakeUpBillDetailAdapter;
import com.taldalin.app.shopkeeper.bean.GetMakeupDetailBillBean;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.APIException;
import com.taldalin.app.shopkeeper.utils.AddUserOpLogUtil;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.taldalin.app.shopkeeper.widget.MakeUpBillDetailDialog;
import com.sylanix.takeout.merchant.R;

import java.util.List;

/**
 * 补差查询详情
 */

public class MakeUpBillDetailActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.find_back_make_up_bill_detail)
    FrameLayout mFindBack;
    @Bind(R.id.tv_FeeName_make_up_bill_detail)
    TextView mTvFeeName;
    @Bind(R.id.iv_search_make_up_bill_detail)
    ImageView mIvSearch;
    @Bind(R.id.tv_FeeType_make_up_bill_detail)
    TextView mTvFeeType;
    @Bind(R.id.tv_GoodsTotal_make_up_bill_detail)
    TextView mTvGoodsTotal;
    @Bind(R.id.tv_PriceTotal_make_up_bill_detail)
    TextView mTvPriceTotal;
    @Bind(R.id.tv_RefundTime_make_up_bill_detail)
    TextView mTvRefundTime;
    @Bind(R.id.tv_RefundStatus_make_up_bill_detail)
    TextView mTvRefundStatus;
    @Bind(R.id.listView_make_up_bill_detail)
    ListView mListView;
    @Bind(R.id.refreshLayout_make_up_bill_detail)
    TwinklingRefreshLayout mRefreshLayout;
    /**
     * Rows shown in the list. Null until the first response arrives, and the first row of page 1
     * also fills the header.
     */
    private List<GetMakeupDetailBillBean.ResultBean> mData;
    private String mBillNO;
    /**
     * Next page number to request. Starts at 1, is reset to 1 by refresh or a new search, and goes
     * up by one after each response that brings rows.
     */
    private int PageIndex = 1;
    private String mProductCode = "";
    private String mProductName = "";
    private MakeUpBillDetailDialog mDialog;
    private MakeUpBillDetailAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_up_bill_detail);
        // Binding must come before initData, which uses mListView and the refresh layout.
        ButterKnife.bind(this);
        initData();
        initListener();

        AddUserOpLogUtil.addUserOpLog(this, "补差查询详情");
    }

    private void initData() {
        mListView.setAdapter(mAdapter = new MakeUpBillDetailAdapter(this));
        mBillNO = getIntent().getStringExtra("BillNO");
        netWorkData(true);
        initRefresh();
    }

    private void initListener() {
        mFindBack.setOnClickListener(this);
        mIvSearch.setOnClickListener(this);
        mDialog = new MakeUpBillDetailDialog(new MakeUpBillDetailDialog.MakeUpBillDetailInteface() {
            @Override
            public void setSure(String productCode, String productName) {
                mProductCode = productCode;
                mProductName = productName;
                // A new filter starts again from page 1 with the progress dialog shown, so the
                // response replaces the list instead of appending to it.
                PageIndex = 1;
                netWorkData(true);
            }
        }, this);
    }

    private void setView() {
        // Only called after page 1 returns at least one row, so index 0 exists. Fee type is the
        // code followed by the name, so code "01" and name "X" give "01X".
        GetMakeupDetailBillBean.ResultBean mResultBean = mData.get(0);
        mTvFeeName.setText(mResultBean.getFeeName());
        String feeType = mResultBean.getFeeTypeCode() + mResultBean.getFeeTypeName();
        mTvFeeType.setText(feeType);
        mTvGoodsTotal.setText(String.valueOf(mResultBean.getGoodsTotal()));
        mTvPriceTotal.setText(String.valueOf(mResultBean.getPriceTotal()));
        mTvRefundTime.setText(mResultBean.getRefundTime());
        String refundStatus = mResultBean.getRefundStatus();
        // Only the one status string tested here turns the text red; every other status, null
        // included, is green.
        if ("未处理".equals(refundStatus)) {
            mTvRefundStatus.setTextColor(Color.parseColor("#e20001"));
        } else {
            mTvRefundStatus.setTextColor(Color.parseColor("#3F873F"));
        }
        mTvRefundStatus.setText(refundStatus);
    }

    // Escapes a value placed inside the doubly quoted requestParams string
    private static String escapeParam(String value) {
        if (value == null) {
            return null;
        }
        // The value sits two string levels deep, so it must be escaped for both. A quote becomes
        // three backslashes and a quote; the outer parse turns that into backslash quote, and the
        // inner parse into a plain quote. A backslash becomes four, reduced to two and then to
        // one.
        return value.replace("\\", "\\\\\\\\").replace("\"", "\\\\\\\"");
    }

    private void netWorkData(boolean showDialog) {
        SubscriberOnNextListener<GetMakeupDetailBillBean> getCategorySubOnNext = new SubscriberOnNextListener<GetMakeupDetailBillBean>() {

            @Override
            public void onNext(GetMakeupDetailBillBean result) {
                // A null body, or a body without a result list, is raised as an APIException. The
                // null case carries an empty code and a timeout message; the other carries the
                // server's own code and message.
                if (result == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                List<GetMakeupDetailBillBean.ResultBean> mInfo = result.getResult();
                if (mInfo == null) {
                    throw new APIException(result.getCode(), result.getMsg());
                }
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();
                // An empty first page clears the list and header, and PageIndex stays at 1.
                if (PageIndex == 1 && mInfo.size() == 0) {
                    //没有数据了
                    mData = mInfo;
                    mAdapter.setData(mData);
                    mAdapter.notifyDataSetChanged();
                    mTvFeeName.setText("");
                    mTvFeeType.setText("");
                    mTvGoodsTotal.setText("");
                    mTvPriceTotal.setText("");
                    mTvRefundTime.setText("");
                    mTvRefundStatus.setText("");
                } else {
                    //判断第一次请求数据还是刷新或者加载数据
                    if (PageIndex > 1) {
                        //加载
                        if (mInfo.size() == 0) {
                            // Returning here skips PageIndex++, so the next pull-up asks for the
                            // same page again.
                            ToastUtil.showToast(MakeUpBillDetailActivity.this, "没有更多数据了");
                            return;
                        } else {
                            mData.addAll(mData.size(), mInfo);
                        }

                    } else {
                        //第一次请求数据
                        mData = mInfo;
                        mAdapter.setData(mData);
                        setView();

                    }
                    // Example: after page 1 returns rows, PageIndex becomes 2, so the next pull-up
                    // requests page 2.
                    PageIndex++;
                    mAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onError(String code, String message) {
                // Failures also stop both indicators and show the code and message in a toast.
                // PageIndex is unchanged, so a retry asks for the same page.
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();
                ToastUtil.showToast(MakeUpBillDetailActivity.this, code + "  " + message);
            }
        };
        // The body's requestParams value is itself a quoted object, which is why its inner quotes
        // appear as escaped backslash-quote pairs. Sorting is fixed to TianDanRiQi descending and
        // the page size to 20, so page 2 ends with PageIndex:2,PageSize:20.
        String tbBiz = "{requestParams:\"{ShopCode:\\\"" + mStoreCode +
                "\\\",BillNO:\\\"" + mBillNO +
                "\\\",ProductCode:\\\"" + escapeParam(mProductCode) +
                "\\\",ProductName:\\\"" + escapeParam(mProductName) +
                "\\\",SortName:\\\"" + "TianDanRiQi" +
                "\\\",SortOrder:\\\"" + "DESC" +
                "\\\",PageIndex:" + PageIndex +
                ",PageSize:" + 20 +
                "}\"}";
        Log.d("netWorkData", "netWorkData: " + tbBiz);
        ProgressSubscriber<GetMakeupDetailBillBean> subscriber =
                new ProgressSubscriber<>(getCategorySubOnNext, this, showDialog);
        retrofitUtil.getHttpBean(subscriber, "ShopApp.Service.GetMakeupDetailBill", tbBiz, GetMakeupDetailBillBean.class);
    }

    private void initRefresh() {
        BezierLayout headerView = new BezierLayout(this);
        mRefreshLayout.setHeaderView(headerView);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
                                                @Override
                                                public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                                                    //上拉加载
                                                    if (mData != null && mData.size() % 10 == 0) {
                                                        netWorkData(false);
                                                    } else {
                                                        mRefreshLayout.finishLoadmore();
                                                        ToastUtil.showToast(MakeUpBillDetailActivity.this, "没有更多数据了");
                                                    }
                                                }

                                                @Override
                                                public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                                                    //重置当前页
                                                    PageIndex = 1;
                                                    netWorkData(false);
                                                }
                                            }
        );
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The back frame closes the screen. The search icon opens the filter dialog, whose
            // confirm callback reloads from page 1.
            case R.id.find_back_make_up_bill_detail:
                finish();
                break;
            case R.id.iv_search_make_up_bill_detail:
                mDialog.show();
                break;
        }
    }

}
