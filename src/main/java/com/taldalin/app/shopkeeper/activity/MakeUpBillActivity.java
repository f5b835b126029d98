/*
 * Shows a paged, filterable list of the store's bills returned by GetMakeupBill and opens a detail
 * screen for a tapped row. onCreate binds the views, starts the first page and the fee-type load,
 * then wires clicks and builds the filter dialog. netWorkData builds a nested JSON request from
 * the filter fields and PageIndex. Its callback replaces the list on page 1, appends on later
 * pages and advances PageIndex. Pull-to-refresh and applying a filter reset PageIndex to 1, while
 * load-more keeps it; the fee-type list feeds the filter dialog, which writes the chosen filters
 * back into the fields.
 */
package com.taldalin.app.shopkeeper.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.bezierlayout.BezierLayout;
import com.taldalin.app.shopkeeper.adapter.MakeUpBillAdapter;
import com.taldalin.app.shopkeeper.bean.GetBuChaFeeTypeBean;
import com.taldalin.app.shopkeeper.bean.GetMakeupBillBean;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.APIException;
import com.taldalin.app.shopkeeper.utils.AddUserOpLogUtil;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.taldalin.app.shopkeeper.widget.MakeUpBillShaiXuanDialog;
import com.sylanix.takeout.merchant.R;

import java.util.List;

public class MakeUpBillActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.find_back_make_up_bill)
    FrameLayout mFindBack;
    @Bind(R.id.tv_menDian_make_up_bill)
    TextView mTvMenDian;
    @Bind(R.id.tv_hint_make_up_bill)
    TextView mTvHint;
    @Bind(R.id.iv_search_make_up_bill)
    ImageView mIvSearch;
    @Bind(R.id.lv_make_up_bill)
    ListView mLvMakeUpBill;
    @Bind(R.id.refreshLayout_make_up_bill)
    TwinklingRefreshLayout mRefreshLayout;
    @Bind(R.id.textView2)
    TextView mTextView2;

    /**
     * Rows currently shown: replaced by page 1 and extended by later pages. Item clicks index into
     * it by position, so it must stay the same list the adapter holds.
     */
    private List<GetMakeupBillBean.ResultBean> mData;
    private MakeUpBillShaiXuanDialog mShaiXuanDialog;
    /**
     * Next page to request: 1 before the first load and after a refresh or a new filter, and
     * incremented only when a response adds rows.
     */
    private int PageIndex = 1;
    private MakeUpBillAdapter mAdapter;
    /**
     * Spliced into the request without quotes, so the default text "null" becomes a JSON null; a
     * value set by the filter dialog is inserted as-is.
     */
    private String mStatus = "null";

    private String mFeeName = "";
    private String mFeeType = "";
    private String mRefundStatus = "";
    private String mBeginTime = "";
    private String mEndTime = "";
    private String mBillNO = "";
    /**
     * Null until the fee-type request succeeds; the search icon uses this to choose between
     * opening the filter dialog and fetching.
     */
    private List<GetBuChaFeeTypeBean.ResultBean> mBuChaFeeType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_up_bill);
        ButterKnife.bind(this);
        // initData starts getBuChaFeeType, whose callback uses mShaiXuanDialog. That dialog is
        // only created in initListener below, so the callback must arrive after onCreate finishes.
        initData();
        initListener();
        AddUserOpLogUtil.addUserOpLog(this,"补差查询");
    }

    private void initListener() {
        mFindBack.setOnClickListener(this);
        mIvSearch.setOnClickListener(this);
        mTvHint.setOnClickListener(this);
        // The callback copies every filter back into the fields and resets PageIndex, so the new
        // result replaces the list rather than being appended.
        mShaiXuanDialog = new MakeUpBillShaiXuanDialog(this, new MakeUpBillShaiXuanDialog.MakeUpBillShaiXuanInteface() {
            @Override
            public void setSure( String Status,
                                 String FeeName,
                                 String FeeType,
                                 String BeginTime,
                                 String  EndTime,
                                 String RefundStatus,
                                 String BillNO) {
                mStatus = Status;
                mFeeName = FeeName;
                mFeeType = FeeType;
                mBeginTime = BeginTime;
                mEndTime = EndTime;
                mRefundStatus = RefundStatus;
                mBillNO = BillNO;
                PageIndex = 1;
                netWorkData(true);
                mShaiXuanDialog.dismiss();
            }
        }, new String[]{"", "未处理", "自动返款"});
        mLvMakeUpBill.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MakeUpBillActivity.this, MakeUpBillDetailActivity.class);
                // position indexes mData directly, which matches the adapter's rows because
                // setData always receives mData.
                intent.putExtra("BillNO", mData.get(position).getRefundBillNO());
                startActivity(intent);
            }
        });
    }

    private void initData() {
        mTvMenDian.setText(mStoreCode);
        mLvMakeUpBill.setAdapter(mAdapter = new MakeUpBillAdapter(this));
        netWorkData(true);
        getBuChaFeeType(false);
        initRefresh();
    }

    private void netWorkData(boolean isShowDialog) {
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<GetMakeupBillBean>() {
            @Override
            public void onNext(GetMakeupBillBean bean) {
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                List<GetMakeupBillBean.ResultBean> result = bean.getResult();
                if (result == null) {
                    throw new APIException(bean.getCode(), bean.getMsg() + ",   result == null");
                }
                // Both indicators are stopped because this callback serves refresh, load-more and
                // the first load alike.
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();
                // An empty first page swaps the list for the empty-state text. For example, a
                // filter matching nothing hides the refresh layout, so pulling to refresh is
                // unavailable until a filter with results is applied.
                if (PageIndex == 1 && result.size() == 0) {
                    mTextView2.setVisibility(View.VISIBLE);
                    mRefreshLayout.setVisibility(View.GONE);
                } else {
                    mTextView2.setVisibility(View.GONE);
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    if (PageIndex > 1) {
                        // An empty later page returns before PageIndex++, so the next load-more
                        // asks for the same page again.
                        if (result.size() == 0) {
                            ToastUtil.showToast(MakeUpBillActivity.this,"没有更多数据了");
                            return;
                        }
                        mData.addAll(mData.size(), result);
                    } else {
                        mData = result;
                    }
                    // After a page-1 response PageIndex becomes 2, so the next load-more requests
                    // PageIndex 2 and appends its rows.
                    PageIndex++;
                    mAdapter.setData(mData);
                    mAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onError(String code, String message) {
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();
                ToastUtil.showToast(MakeUpBillActivity.this, code + "  " + message);
            }
        };
        String Url = "ShopApp.Service.GetMakeupBill";
        // requestParams carries the filter object as a string, hence the escaped inner quotes.
        // With store "S1" and the defaults this gives
        // {requestParams:"{ShopCode:\"S1\",Status:null,FeeName:\"\",...,PageIndex:1,PageSize:20}"}.
        // Filter text values are escaped for both string levels before being spliced in.
        String tbBiz = "{" +
                "requestParams:\"{" +
                "ShopCode:\\\"" + mStoreCode + "\\\"," +
                "Status:" + mStatus + "," +
                "FeeName:\\\"" + escapeTwice(mFeeName) + "\\\"," +
                "FeeType:\\\"" + escapeTwice(mFeeType) + "\\\"," +
                "BillNO:\\\"" + escapeTwice(mBillNO) + "\\\"," +
                "RefundStatus:\\\"" + escapeTwice(mRefundStatus) + "\\\"," +
                "BeginTime:\\\"" + escapeTwice(mBeginTime) + "\\\"," +
                "EndTime:\\\"" + escapeTwice(mEndTime) + "\\\"," +
                "SortName:\\\"" + "审核时间" + "\\\"," +
                "SortOrder:\\\"" + "DESC" + "\\\"," +
                "PageIndex:" + PageIndex + "," +
                "PageSize:" + 20 + "" +
                "}\"" +
                "}";
        Log.d("netWorkData", "netWorkData: " + tbBiz);
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, isShowDialog), Url, tbBiz, GetMakeupBillBean.class);
    }

    /**
     * Escapes for two nested string levels. Each pass escapes backslashes before quotes; in the
     * other order, the backslash added before a quote would be doubled again. Example: a"b becomes
     * a\"b after one pass and a\\\"b after two. Null is returned as null, which concatenation
     * writes as the text null between the quotes.
     */
    private static String escapeTwice(String value) {
        if (value == null) {
            return null;
        }
        String once = value.replace("\\", "\\\\").replace("\"", "\\\"");
        return once.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    private void initRefresh() {
        BezierLayout headerView = new BezierLayout(this);
        mRefreshLayout.setHeaderView(headerView);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Treats a row count that is not a multiple of 10 as the end of the data: 20 rows
                // loads on, while 25 rows stops with a toast. A null mData means nothing has
                // loaded yet.
                if (mData == null || mData.size() % 10 != 0) {
                    mRefreshLayout.finishLoadmore();
                    ToastUtil.showToast(MakeUpBillActivity.this,"没有更多数据了");
                    return;
                }
                netWorkData(false);

            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Restart at page 1 so the response replaces mData instead of appending to it.
                PageIndex = 1;
                netWorkData(false);
            }
        });
    }

    private void getBuChaFeeType(boolean isShowDialog) {
        SubscriberOnNextListener<GetBuChaFeeTypeBean> next = new SubscriberOnNextListener<GetBuChaFeeTypeBean>() {
            @Override
            public void onNext(GetBuChaFeeTypeBean bean) {
                if (bean == null) {
                    throw new APIException("获取补差报表费用类型失败", "，请重试");
                }
                mBuChaFeeType = bean.getResult();
                if (mBuChaFeeType == null) {
                    throw new APIException(bean.getCode(), bean.getMsg());
                }
                // A blank entry goes in at index 0, ahead of the server's types, before the list
                // is handed to the filter dialog; this changes the list the bean returned.
                mBuChaFeeType.add(0, new GetBuChaFeeTypeBean.ResultBean("", ""));
                mShaiXuanDialog.setListDate(mBuChaFeeType);
            }

            @Override
            public void onError(String code, String message) {
                // Only the refresh indicator is stopped here, since this request is not tied to a
                // load-more gesture.
                mRefreshLayout.finishRefreshing();
                ToastUtil.showToast(MakeUpBillActivity.this, code + "  " + message);
            }
        };
        String url = "ShopApp.Service.GetBuChaFeeType";
        // Unlike netWorkData, this is a single JSON level with a lowercase shopcode key and no
        // escaping of the store code.
        String param = "{" +
                "shopcode:\"" + mStoreCode + "\"" +
                "}";
        Log.d("netWorkData", "netWorkData: " + param);
        retrofitUtil.getHttpBean(new ProgressSubscriber(next, this, isShowDialog), url, param, GetBuChaFeeTypeBean.class);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.find_back_make_up_bill:
                finish();
                break;
            case R.id.tv_hint_make_up_bill:
                HintDialog dialog = new HintDialog(MakeUpBillActivity.this);
                dialog.show();
                break;
            case R.id.iv_search_make_up_bill:
                if (mBuChaFeeType != null) {
                    mShaiXuanDialog.show();
                } else {
                    // Fetching with a progress dialog only fills the filter dialog's list. The
                    // filter dialog opens on the next tap, once mBuChaFeeType is set.
                    getBuChaFeeType(true);
                }
                break;
        }
    }

    /**
     * Inner class built with the activity as context; it shows a fixed help text and closes when
     * the close icon is tapped.
     */
    public class HintDialog extends Dialog {

        @Bind(R.id.imageView_close)
        ImageView mImageViewClose;
        @Bind(R.id.textView_hint)
        TextView mTextViewHint;

        public HintDialog(Context context) {
            super(context, R.style.agree_dialog);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.make_up_bill_dialog);
            // Must follow setContentView, because the binder requires both views to exist in the
            // dialog's content.
            ButterKnife.bind(this);
            mImageViewClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HintDialog.this.dismiss();
                }
            });
            String hintStr = "1、此模块包含陈列费用，堆头费用，套餐费用，促销补差，半月档补差，押金等（除微营销）\n" +
                    "2、可以按类型查询门店补差（如陈列费，堆头费，套餐返利，个性促销），补差金额、返款状态；\n" +
                    "3、“返款状态”为“自动返款”的代表已经在应收款中体现，门店可根据返款日期、返款单号，进入应付款明细核实\n" +
                    "4、“返款状态”为“未处理”，代表是还没返款，具体到账时间视“门店配货单金额”情况而定\n" +
                    "5、门店可定期登陆此模块查看“费用”返款的状态。\n" +
                    "6、特别说明：费用返款金额大于1000元，在该模块中虽然显示的是补差总额，但在查所属应收款时可能会分开在多张门店费用单或多个应收款日中体现。\n" +
                    "7、模块费用更新时间\n" +
                    "<堆头费用：预计在堆头结束后15天内更新\n" +
                    "<陈列费用：预计在陈列结束后次月的20-25日更新（可乐立柜陈列除外）\n" +
                    "<套餐返利：预计套餐报货后第10-20个工作日更新\n" +
                    "<个性促销（店庆、困难店、经营优化等）：预计活动结束后次月20号左右更新\n" +
                    "<半月档促销：预计在每月15日更新上月下半档、30日更新当月上半档\n" +
                    "8、本模块数据2016年5月1日始，其数据保留6个月，门店可按自己需要分别点击横列中“审核时间，费用名称，类型代码，费用类型...排序”\n" +
                    "9、如门店需要与应收款单号对账，点击对应行可跳转到对应的应收款明细";
            mTextViewHint.setText(hintStr);
        }
    }


}
