/*
 * Shows a paged list of received-goods orders, optionally filtered by a typed order number. Query
 * clicks, the Enter key, pull-to-refresh and a positive result for request code 2 all set
 * PageIndex to 1 and call netWorkData. Pull-up load-more asks for the next page only when the
 * loaded row count is a multiple of 10. netWorkData builds a JSON parameter string from PageIndex
 * and the edit text and passes it with a ProgressSubscriber to retrofitUtil. Its onNext callback
 * replaces or extends mData, advances PageIndex and pushes the list to the adapter.
 */
package com.taldalin.app.shopkeeper.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.bezierlayout.BezierLayout;
import com.taldalin.app.shopkeeper.adapter.DianHuoAdapter;
import com.taldalin.app.shopkeeper.bean.ReceiptGoodsGetListBean;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.sylanix.takeout.merchant.R;

import java.util.List;

public class DianHuoActivity extends BaseActivity {

    @Bind(R.id.listView)
    ListView mListView;
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.edt_number)
    EditText mEdtNumber;
    @Bind(R.id.tv_query)
    TextView mTvQuery;
    @Bind(R.id.refreshLayout)
    TwinklingRefreshLayout mRefreshLayout;

    /**
     * Next page to request. It starts at 1, is reset to 1 by query, Enter, refresh or a
     * returned result, and advanced only after a page is applied.
     */
    private int PageIndex = 1;
    private DianHuoAdapter mAdapter;
    /**
     * On page 1 this becomes the response's own rows list, and later pages are appended to that
     * same list. It stays null until a non-empty first page arrives.
     */
    private List<ReceiptGoodsGetListBean.DataBean.RowsBean> mData;
    @Bind(R.id.error)
    TextView mError;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dian_huo);
        // Binding must come before initView, initListener and initData, because all three
        // dereference the bound views.
        ButterKnife.bind(this);

        initView();
        initListener();
        initData();
    }

    private void initView() {
        initRefresh();
    }

    private void initData() {
        mAdapter = new DianHuoAdapter(this);
        mListView.setAdapter(mAdapter);
        netWorkData(true);
    }

    private void initListener() {
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mTvQuery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageIndex = 1;
                netWorkData(true);
            }
        });

        mEdtNumber.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-up of Enter sends a query, so one press sends one request instead
                // of two. Returning true consumes that event, and every other key falls through to
                // normal editing.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER) {
                    PageIndex = 1;
                    netWorkData(true);

                    return true;
                }

                return false;
            }
        });
    }

    private void netWorkData(boolean isShowDialog) {
        SubscriberOnNextListener<ReceiptGoodsGetListBean> onNextListener = new SubscriberOnNextListener<ReceiptGoodsGetListBean>() {
            @Override
            public void onNext(ReceiptGoodsGetListBean result) {
                // Both spinners are stopped first, so the layout returns to rest whichever branch
                // runs below, including the early return.
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();
                if (!result.isIsError()) {
                    ReceiptGoodsGetListBean.DataBean data = result.getData();
                    if (data == null) {
                        ToastUtil.showToast(getApplicationContext(), "data返回为空");
                    } else {
                        List<ReceiptGoodsGetListBean.DataBean.RowsBean> rows = data.getRows();

                        // An empty first page clears the adapter and shows the pull-to-retry
                        // message, and it leaves mData and PageIndex as they were.
                        if (PageIndex == 1 && rows.size() == 0) {
                            mError.setText("无订单,下拉重新获取");
                            mError.setVisibility(View.VISIBLE);
                            mAdapter.setData(null);
                        } else {
                            mError.setVisibility(View.GONE);
                            mRefreshLayout.setVisibility(View.VISIBLE);
                            // Example: with 10 rows loaded and PageIndex 2, a page of 10 is
                            // appended, giving 20 rows and PageIndex 3. An empty page 2 only shows
                            // the no-more toast and returns before PageIndex is advanced or the
                            // adapter is updated.
                            if (PageIndex > 1) {
                                if (rows.size() == 0) {
                                    ToastUtil.showToast(getApplicationContext(), "没有更多数据了");

                                    return;
                                } else {
                                    mData.addAll(mData.size(), rows);
                                }
                            } else {
                                mData = rows;
                            }

                            PageIndex++;
                            mAdapter.setData(mData);
                        }
                    }

                } else {
                    ToastUtil.showToast(getApplicationContext(), result.getMessage());
                }
            }

            @Override
            public void onError(String code, String message) {
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();
                ToastUtil.showToast(getApplicationContext(), message);
            }
        };

        // escape the typed order number so it stays inside its JSON string
        String orderNo = mEdtNumber.getText().toString().trim()
                .replace("\\", "\\\\").replace("\"", "\\\"");

        // The order number is the only user text in this string. It was escaped above with
        // backslashes doubled before quotes, so the added escapes are not doubled again: a"b
        // becomes a\"b. page is the current PageIndex, and pagesize is fixed at 10 to match the
        // load-more check.
        String jsonParameter =
                "{\"sortname\":\"fdatetime\",\"stat\":1,\"sortorder\":\"desc\"," +
                        "page:" + PageIndex + "," +
                        "pagesize:10," +
                        "companycode:" + "\"" + mCompanyCode + "\"," +
                        "shopcode:" + "\"" + mStoreCode + "\"," +
                        "addtime:\"\"," +
                        "orderno:" + "\"" + orderNo + "\"," +
                        "barcode:\"\"}";

        // Explicit queries pass true to show the progress dialog, while the pull gestures pass
        // false.
        ProgressSubscriber<ReceiptGoodsGetListBean> subscriber = new ProgressSubscriber<ReceiptGoodsGetListBean>(
                onNextListener, DianHuoActivity.this, isShowDialog);

        retrofitUtil.ReceiptGoodsGetList(subscriber, jsonParameter);
    }

    private void initRefresh() {
        BezierLayout headerView = new BezierLayout(this);
        mRefreshLayout.setHeaderView(headerView);

        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // only a full page of 10 can be followed by more data
                if (mData != null && mData.size() % 10 == 0) {
                    // Example: 20 loaded rows with PageIndex 3 request page 3, while 15 rows, or a
                    // null mData, end the gesture with the no-more toast. A last page of exactly
                    // 10 rows lets one more request through, which then comes back empty.
                    netWorkData(false);
                } else {
                    mRefreshLayout.finishLoadmore();
                    ToastUtil.showToast(getApplicationContext(), "没有更多数据了");
                }
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Resetting PageIndex before the request makes onNext replace mData instead of
                // appending to it.
                PageIndex = 1;
                netWorkData(false);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 2 with RESULT_OK and a true STAT extra reloads the list. The list
        // scrolls to the top because its contents are replaced from page 1.
        if (2 == requestCode && Activity.RESULT_OK == resultCode && data != null) {
            boolean stat = data.getBooleanExtra("STAT", false);

            if (stat) {
                PageIndex = 1;
                mListView.setSelection(0);
                netWorkData(true);
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }
}
