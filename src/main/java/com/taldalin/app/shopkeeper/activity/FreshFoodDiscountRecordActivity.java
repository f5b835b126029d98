/*
 * Shows a paged list of fresh-food promotion sign-up records for the current store, with
 * pull-to-refresh, load-more, a filter dialog and per-row deletion. Every load goes through
 * netWorkData, which builds a JSON query from the five filter fields and PageIndex. A page-1
 * response replaces mData and a later page is appended to it. Confirming the filter, pulling to
 * refresh and a successful delete all reset PageIndex to 1 before loading, so the next response
 * replaces the list instead of extending it.
 */
package com.taldalin.app.shopkeeper.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.bezierlayout.BezierLayout;
import com.taldalin.app.shopkeeper.adapter.FreshFoodDiscountRecordAdapter;
import com.taldalin.app.shopkeeper.bean.DelPromosSignUpBean;
import com.taldalin.app.shopkeeper.bean.SearchPromosOrderBean;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.APIException;
import com.taldalin.app.shopkeeper.utils.AddUserOpLogUtil;
import com.taldalin.app.shopkeeper.utils.ToastBaoHuoUtil;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.taldalin.app.shopkeeper.widget.FreshFoodDiscountRecordShaiXuanDialog;
import com.sylanix.takeout.merchant.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 鲜食促销报名记录
 */

public class FreshFoodDiscountRecordActivity extends BaseActivity implements View.OnClickListener {

    /**
     * On page 1 this list object is replaced by the response's list and handed to the adapter;
     * later pages are appended to it.
     */
    private List<SearchPromosOrderBean.DataBean.RowsBean> mData = new ArrayList<>();
    /**
     * This and the next four fields are sent with every query; they stay empty strings until the
     * filter dialog is confirmed.
     */
    private String mBeginTime = "";
    private String mEndTime = "";
    private String mStatus = "";
    private String mOperator = "";
    private String mPromosName = "";
    private FreshFoodDiscountRecordShaiXuanDialog mShaiXuanDialog;
    private FreshFoodDiscountRecordAdapter mAdapter;
    @Bind(R.id.find_back)
    FrameLayout mFindBack;
    @Bind(R.id.tv_shaixuan)
    TextView mTvShaixuan;
    @Bind(R.id.tv_mendian)
    TextView mTvMendian;
    @Bind(R.id.lv)
    ListView mLv;
    @Bind(R.id.refreshLayout)
    TwinklingRefreshLayout mRefreshLayout;
    @Bind(R.id.textView2)
    TextView mTextView2;
    /**
     * Next page to request, counting from 1. It advances only after a response with rows, so a
     * failed load or an empty later page asks for the same page again.
     */
    private int PageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        // Must run after initData, because it registers the delete callback on mAdapter, which
        // initData creates.
        initListener();
        AddUserOpLogUtil.addUserOpLog(this, "鲜食促销报名记录");
    }

    private void initView() {
        setContentView(R.layout.activity_fresh_food_discount_record);
        ButterKnife.bind(this);
        Drawable drawable = getResources().getDrawable(R.drawable.saomiao);
        drawable.setBounds(0, 0, mDimenSaoMiao, mDimenSaoMiao);

    }

    private void initData() {
        mTvMendian.setText(mStoreCode);

        mLv.setAdapter(mAdapter = new FreshFoodDiscountRecordAdapter(this));

        initRefresh();

        PageIndex = 1;
        // Only this first load and filter or delete reloads show the progress dialog; refresh and
        // load-more pass false because the refresh layout shows its own indicator.
        netWorkData(true);

    }

    private void initListener() {
        mFindBack.setOnClickListener(this);
        mTvShaixuan.setOnClickListener(this);

        // The dialog is built once and reused. Its confirm callback copies all five filters,
        // restarts at page 1, reloads and then closes the dialog.
        mShaiXuanDialog = new FreshFoodDiscountRecordShaiXuanDialog(this, new FreshFoodDiscountRecordShaiXuanDialog.BaoHuoShaiXuanInteface() {
            @Override
            public void setSure(String BeginTime, String EndTime, String Status, String Operator, String PromosName) {
                mBeginTime = BeginTime;
                mEndTime = EndTime;
                mStatus = Status;
                mOperator = Operator;
                mPromosName = PromosName;
                PageIndex = 1;
                netWorkData(true);
                mShaiXuanDialog.dismiss();
            }
        }, new String[]{"", "已删除", "未审核", "已审核"});

        // The tapped row is read from mData by position, which assumes the adapter lists mData in
        // the same order.
        mAdapter.setOnClickListener(new FreshFoodDiscountRecordAdapter.OnClickListener() {
            @Override
            public void delete(int position) {
                SearchPromosOrderBean.DataBean.RowsBean rowsBean = mData.get(position);
                passBaoName(rowsBean.getPromosName(), rowsBean.getDetailID());
            }
        });
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    private void initRefresh() {
        BezierLayout headerView = new BezierLayout(this);
        mRefreshLayout.setHeaderView(headerView);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Pages hold 10 rows, so a size that is a multiple of 10 means the last page may
                // have been full and another is requested. For example, 20 rows asks for page 3,
                // while 23 rows stops with a toast. An empty list also passes, since 0 % 10 is 0.
                if (mData != null && mData.size() % 10 == 0) {
                    netWorkData(false);
                } else {
                    mRefreshLayout.finishLoadmore();
                    ToastUtil.showToast(FreshFoodDiscountRecordActivity.this, "没有更多数据了");
                }
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Resetting to page 1 makes the response replace mData rather than append to it.
                PageIndex = 1;
                netWorkData(false);
            }
        });

    }

    /**
     * Backslashes are escaped before quotes so that the backslashes added for quotes are not
     * doubled; for example, say "hi" becomes say \"hi\". Other control characters are left
     * unchanged.
     */
    private static String escapeJson(String s) {
        return s.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    private void netWorkData(boolean isShowDialog) {
        SubscriberOnNextListener<SearchPromosOrderBean> subscriberOnNextListener = new SubscriberOnNextListener<SearchPromosOrderBean>() {
            @Override
            public void onNext(SearchPromosOrderBean bean) {
                // A null body or a response without data becomes an APIException carrying either a
                // timeout message or the server's message.
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                SearchPromosOrderBean.DataBean result = bean.getData();
                if (result == null) {
                    throw new APIException("", bean.getMessage());
                }
                List<SearchPromosOrderBean.DataBean.RowsBean> rows = result.getRows();
                // Both indicators are stopped on every response that has data, whichever gesture
                // started the load.
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();
                // PageIndex above 1 marks a load-more response. An empty page only shows a toast
                // and returns before PageIndex is incremented; otherwise the rows are appended to
                // the end of mData.
                if (PageIndex > 1) {
                    if (rows.size() == 0) {
                        ToastUtil.showToast(getApplicationContext(), "没有更多数据了");
                        return;
                    }

                    mData.addAll(mData.size(), rows);

                } else {
                    mData = rows;
                    mAdapter.setData(mData);
                }
                // Incremented on both paths, so the next load-more requests the following page.
                PageIndex++;
                mAdapter.notifyDataSetChanged();

            }

            @Override
            public void onError(String code, String message) {
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();
                ToastUtil.showToast(getApplicationContext(), code + "  " + message);
            }
        };

        // Asks for the newest records first by CreateDate, 10 per page, which matches the % 10
        // check in onLoadMore. Only PromosName and Creator are escaped; the dates, shop code and
        // status are inserted as they are, and OperateId carries the status filter.
        String tbBiz = "" +
                "{" +
                "\"SortName\":\"CreateDate\"," +
                "\"SortOrder\":\"DESC\"," +
                "\"Page\":" + PageIndex + "," +
                "\"PageSize\":10," +

                "\"ShopCode\":\"" + mStoreCode + "\"," +
                "\"PromosName\":\"" + escapeJson(mPromosName) + "\"," +
                "\"CreateDateBeg\":\"" + mBeginTime + "\"," +
                "\"CreateDateEnd\":\"" + mEndTime + "\"," +
                "\"Creator\":\"" + escapeJson(mOperator) + "\"," +
                "\"OperateId\":\"" + mStatus + "\"" +
                "}" +
                "";

        // Posts the query to LengXian/SearchPromosOrder and parses the reply as
        // SearchPromosOrderBean; isShowDialog decides whether ProgressSubscriber shows its dialog.
        retrofitUtil.huaDongHttpRequestReturnObj(new ProgressSubscriber(subscriberOnNextListener, this, isShowDialog), tbBiz, "LengXian/SearchPromosOrder", SearchPromosOrderBean.class);

    }

    //删除鲜食报名记录
    private void passBaoName(String productNameS, String detailID) {
        // Deletes one sign-up by detail ID. On success it shows a custom toast naming the
        // promotion and reloads page 1 so the removed row disappears.
        SubscriberOnNextListener<DelPromosSignUpBean> subscriberOnNextListener = new SubscriberOnNextListener<DelPromosSignUpBean>() {

            @Override
            public void onNext(DelPromosSignUpBean bean) {
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                // A response flagged as an error is turned into an APIException carrying the
                // server message.
                if (bean.isIsError()) {
                    throw new APIException("", bean.getMessage());
                }
                // The custom toast takes a seven-entry array: the success line, the promotion
                // name, and five empty slots.
                String[] strings = new String[]{
                        "删除报名记录成功!",
                        productNameS,
                        "",
                        "",
                        "",
                        "",
                        ""
                };
                ToastBaoHuoUtil.showCustomToast(FreshFoodDiscountRecordActivity.this, strings, R.layout.baohuo_toast);

                PageIndex = 1;
                netWorkData(true);

            }

            @Override
            public void onError(String code, String message) {
                // On failure the list is left as it is and only the message is shown.
                ToastUtil.showToast(getApplicationContext(), "" + message);
            }
        };

        // Both detailID and mUserId are inserted without escaping.
        String tbBiz = "{" +
                "\"DetailID\":\"" + detailID + "\"," +
                "\"UserID\":\"" + mUserId + "\"" +
                "}";

        retrofitUtil.huaDongHttpRequestReturnObj(new ProgressSubscriber(subscriberOnNextListener, this, true), tbBiz, "LengXian/DelPromosSignUp", DelPromosSignUpBean.class);

    }

    @Override
    public void onClick(View v) {
        // A back tap closes the screen, and a filter tap opens the reused filter dialog.
        switch (v.getId()) {
            case R.id.find_back:
                finish();
                break;
            case R.id.tv_shaixuan:

                mShaiXuanDialog.show();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
