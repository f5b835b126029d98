/*
 * Shows the detail rows of one return order in a pull-to-refresh list, fetching them from the
 * `ShopApp.Service.RefundGoodsQueryDetail` service 20 rows per page. The order number comes from
 * the `OrderNo` intent extra, and the optional goods code and rebate number filters come from the
 * filter dialog. Every request goes through `netWorkData`, which builds the parameter string from
 * that state and the current `PageIndex`. Its response handler replaces `mList` for page 1 or
 * appends to it for later pages, then advances `PageIndex`. The reload button, the filter dialog
 * and the refresh gestures work only by resetting `PageIndex` or the filters and calling
 * `netWorkData` again.
 */
package com.taldalin.app.shopkeeper.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.bezierlayout.BezierLayout;
import com.taldalin.app.shopkeeper.adapter.ReturnDeatilAdapter;
import com.taldalin.app.shopkeeper.bean.TuiHuoDetailBean;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.APIException;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.taldalin.app.shopkeeper.widget.ReturnActivityShaiXuanDialog;
import com.sylanix.takeout.merchant.R;

import java.util.ArrayList;
import java.util.List;

import me.imid.swipebacklayout.lib.SwipeBackLayout;

public class ReturnDetailActivity extends BaseSwipActivity {

    @Bind(R.id.return_detail_iv_goback)
    FrameLayout mReturnDetailIvGoback;
    @Bind(R.id.textView4)
    TextView mTextView4;
    @Bind(R.id.return_detail_top)
    RelativeLayout mReturnDetailTop;
    @Bind(R.id.return_detail_order)
    TextView mReturnDetailOrder;
    @Bind(R.id.return_detail_reload)
    ImageView mReturnDetailReload;
    @Bind(R.id.return_detail_search)
    ImageView mReturnDetailSearch;
    @Bind(R.id.info_top)
    LinearLayout mInfoTop;
    @Bind(R.id.return_detail_lv)
    ListView mReturnDetailLv;
    @Bind(R.id.return_detail_refresh)
    TwinklingRefreshLayout mReturnDetailRefresh;
    /**
     * Created in `initListener`; it is handed `mList` each time a page-1 response replaces the
     * list.
     */
    private ReturnDeatilAdapter mReturnDeatilAdapter;
    private String mOrderNo;
    private SwipeBackLayout mSwipeBackLayout;
    private ReturnActivityShaiXuanDialog mReturnActivityShaiXuanDialog;
    /**
     * Rows currently shown. A page-1 response replaces this object, and later pages are appended
     * to it; its size also decides whether load-more fetches another page.
     */
    private List<TuiHuoDetailBean.ResultBean> mList = new ArrayList<TuiHuoDetailBean.ResultBean>();
    private String RETURNDETAIL = "ShopApp.Service.RefundGoodsQueryDetail";
    /**
     * Goods code and rebate number filters; they start empty and are sent in every request until
     * the filter dialog's confirm callback replaces them.
     */
    private String goodsCode = "";
    private String reBateNo = "";
    /**
     * One-based page number of the next request. It is reset to 1 for a new query or refresh, and
     * incremented after each accepted response.
     */
    private int PageIndex = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    private void initView() {
        ButterKnife.bind(this);
        mSwipeBackLayout = getSwipeBackLayout();
        mSwipeBackLayout.setEdgeTrackingEnabled(1);
    }

    private void initData() {
        // A missing extra gives null here, which string concatenation in `netWorkData` turns into
        // the text `null` for `StoreOrderNo`.
        mOrderNo = getIntent().getStringExtra("OrderNo");
        mReturnDetailOrder.setText(mOrderNo);
        initRefresh();
        PageIndex = 1;
        // Passing true lets `ProgressSubscriber` show its dialog for this first load; the pull
        // gestures pass false.
        netWorkData(true);
    }

    private void initListener() {
        mReturnDeatilAdapter = new ReturnDeatilAdapter(this);
        mReturnDetailLv.setAdapter(mReturnDeatilAdapter);
        mReturnDetailReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rows are cleared and the list redrawn empty before reloading from page 1;
                // the current filter values stay in effect.
                mList.clear();
                mReturnDeatilAdapter.notifyDataSetChanged();
                initData();
            }
        });
        mReturnActivityShaiXuanDialog = new ReturnActivityShaiXuanDialog(this, new ReturnActivityShaiXuanDialog.DetailTuiHuoListShaiXuanListener() {
            @Override
            public void setSure(String shopCode, String refectOrderNo) {
                // Confirming the dialog stores both filters and restarts at page 1 with a progress
                // dialog, so the response replaces the list rather than appending to it.
                goodsCode = shopCode;
                reBateNo = refectOrderNo;
                PageIndex = 1;
                netWorkData(true);
                mReturnActivityShaiXuanDialog.dismiss();

            }

            @Override
            public void dismissApplyDialog() {
                mReturnActivityShaiXuanDialog.dismiss();
            }
        });
        mReturnDetailSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mReturnActivityShaiXuanDialog.show();
            }
        });
        mReturnDetailIvGoback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private int getLayoutId() {
        return R.layout.activity_return_detail;
    }

    private void initRefresh() {
        BezierLayout headerView = new BezierLayout(this);
        mReturnDetailRefresh.setHeaderView(headerView);
        mReturnDetailRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // only a full page of 20 can be followed by more data
                if (mList != null && mList.size() % 20 == 0) {
                    // With 40 rows, 40 % 20 == 0 and the next page is requested; with 37 rows the
                    // else branch ends paging. An empty list also passes, since 0 % 20 == 0.
                    netWorkData(false);
                } else {
                    mReturnDetailRefresh.finishLoadmore();
                    ToastUtil.showToast(ReturnDetailActivity.this, "没有更多数据了");
                }
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Resetting to page 1 makes the response replace `mList` instead of appending to
                // it.
                PageIndex = 1;
                netWorkData(false);
            }
        });
    }

    private void netWorkData(boolean isShowDialog) {
        SubscriberOnNextListener<TuiHuoDetailBean> subscriberOnNextListener = new SubscriberOnNextListener<TuiHuoDetailBean>() {
            @Override
            public void onNext(TuiHuoDetailBean data) {
                // A null body or a null result list becomes an `APIException`, carrying a timeout
                // message or the server's code and message, instead of being shown.
                if (data == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                List<TuiHuoDetailBean.ResultBean> result = data.getResult();
                if (result == null) {
                    throw new APIException(data.getCode(), data.getMsg());
                } else {
                    for (int i = 0; i < result.size(); i++) {
                        Log.d("tuihuobaobiao", "退货单详情----" + result.get(i).toString());
                    }
                    // Both indicators are stopped for every non-null result, whichever gesture
                    // started the request.
                    mReturnDetailRefresh.finishLoadmore();
                    mReturnDetailRefresh.finishRefreshing();
                    // On later pages an empty result shows a toast and returns before
                    // `PageIndex++`. For example, with `PageIndex` at 3 and zero rows returned,
                    // the next load-more asks for page 3 again.
                    if (PageIndex > 1) {
                        if (result.size() == 0) {
                            ToastUtil.showToast(ReturnDetailActivity.this, "没有更多数据了");
                            return;
                        }
                        mList.addAll(mList.size(), result);
                    } else {
                        // Page 1 replaces the list object itself, so the adapter is given the new
                        // reference; later pages only append to `mList` and call
                        // `notifyDataSetChanged`.
                        mList = result;
                        mReturnDeatilAdapter.setData(mList);
                    }
                    // After the first response for page 1 this becomes 2, so the next load-more
                    // requests page 2.
                    PageIndex++;
                    mReturnDeatilAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onError(String code, String message) {
                // `PageIndex` is left unchanged on error, so a retry requests the same page.
                mReturnDetailRefresh.finishLoadmore();
                mReturnDetailRefresh.finishRefreshing();
                ToastUtil.showToast(ReturnDetailActivity.this, code + "  " + message);
            }
        };
        // The parameters are an outer object whose single `requestParams` value is a string
        // holding the inner object, so the inner quotes are escaped once. Filter text is escaped
        // twice because it sits inside that nested string. For example, the goods code `a"b`
        // becomes `a\"b` and then `a\\\"b`. The page size of 20 matches the `% 20` check in
        // `onLoadMore`.
        String tbBiz = "{requestParams:\"{shopcode:\\\"" + mStoreCode + "\\\"," +
                "StoreOrderNo:\\\"" + mOrderNo + "\\\"," +
                "GoodsCode:\\\"" + escapeQuoted(escapeQuoted(goodsCode)) + "\\\"," +
                "RebateNo:\\\"" + escapeQuoted(escapeQuoted(reBateNo)) + "\\\", " +
                "sortname:\\\"VerifyDate\\\"," +
                "sortorder:\\\"desc\\\"," +
                "page:" + PageIndex + "," +
                "pagesize:20}\"}";
        Log.d("tuihuobaobiao", "退货单详情----" + tbBiz);
        // `mStoreCode` and `retrofitUtil` are not declared in this class, so they are inherited
        // from `BaseSwipActivity`'s chain. `isShowDialog` decides whether `ProgressSubscriber`
        // shows a progress dialog during the call.
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, isShowDialog), RETURNDETAIL, tbBiz, TuiHuoDetailBean.class);
    }

    /**
     * Escapes backslashes and quotes for one level of quoted string. Applied twice for values in
     * the nested requestParams string.
     */
    private static String escapeQuoted(String value) {
        // A null value passes through, and concatenation then writes it into the request as the
        // text `null`.
        if (value == null) {
            return null;
        }
        // Backslashes are replaced before quotes; in the other order, the backslash added in front
        // of each quote would itself be doubled.
        return value.replace("\\", "\\\\").replace("\"", "\\\"");
    }
}
