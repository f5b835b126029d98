/*
 * Shows the line items of one return document, whose number arrives in the intent extra
 * "RefectOrderNo", loading them ten rows per page through retrofitUtil. onCreate binds views and
 * enables left-edge swipe-back, then initData installs pull-to-refresh and fetches page 1, and
 * initListener wires reload, the filter dialog and back. Reload, pull-down and filter confirmation
 * restart at page 1, while load-more asks for the next page. netWorkData builds a nested JSON
 * request string, and its callback either replaces mList on page 1 or appends later pages, then
 * advances PageIndex.
 */
package com.taldalin.app.shopkeeper.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.taldalin.app.shopkeeper.adapter.RefectDetailAdapter;
import com.taldalin.app.shopkeeper.bean.RefectDetailBean;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.APIException;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.taldalin.app.shopkeeper.widget.RefectActivityShaiXuanDialg;
import com.sylanix.takeout.merchant.R;

import java.util.ArrayList;
import java.util.List;

import me.imid.swipebacklayout.lib.SwipeBackLayout;

/**
 * 退货表单详情
 */

public class RefectDetailActivity extends BaseSwipActivity {


    @Bind(R.id.refect_detail_iv_goback)
    FrameLayout mRefectDetailIvGoback;
    @Bind(R.id.refect_detail_order)
    TextView mRefectDetailOrder;
    @Bind(R.id.refect_detail_reload)
    ImageView mRefectDetailReload;
    @Bind(R.id.refect_detail_search)
    ImageView mRefectDetailSearch;
    @Bind(R.id.refect_detail_lv)
    ListView mRefectDetailLv;
    @Bind(R.id.refect_detail_refresh)
    TwinklingRefreshLayout mRefectDetailRefresh;
    /**
     * The document number from the intent, sent as StoreOrderNo.
     */
    private String mRefectOrderNo;
    private List<RefectDetailBean.ResultBean> mList = new ArrayList<>();
    private RefectDetailAdapter mRefectDetailAdapter;
    /**
     * Service name passed to getHttpBean to select the remote call.
     */
    private String REFECTDETAIL = "ShopApp.Service.RepulseBillQueryDetail";
    private RefectActivityShaiXuanDialg mRefectActivityShaiXuanDialg;
    /**
     * Goods code and name chosen in the filter dialog; they start empty and are sent as GoodsCode
     * and GoodsName.
     */
    private String mShopCode = "";
    private String mShopName = "";
    /**
     * The next page to request; a value of 1 makes the response replace the list instead of
     * appending.
     */
    private int PageIndex = 1;
    private SwipeBackLayout mSwipeBackLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    private int getLayoutId() {
        return R.layout.acticity_refectdetail;
    }

    private void initView() {
        ButterKnife.bind(this);

        mSwipeBackLayout = getSwipeBackLayout();
        // Swipe-back is tracked only from the left edge.
        mSwipeBackLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);

    }

    private void initData() {
        //获取传递过来的单据编号
        mRefectOrderNo = getIntent().getStringExtra("RefectOrderNo");
        mRefectDetailOrder.setText(mRefectOrderNo);
        initRefresh();
        PageIndex = 1;
        // true shows the progress dialog; the pull-down and load-more callbacks pass false
        // instead.
        netWorkData(true);
    }

    private void initListener() {
        mRefectDetailAdapter = new RefectDetailAdapter(RefectDetailActivity.this);
        mRefectDetailLv.setAdapter(mRefectDetailAdapter);
        mRefectDetailReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empties and redraws the list first, then initData re-reads the extra and reloads
                // page 1.
                mList.clear();
                mRefectDetailAdapter.notifyDataSetChanged();
                initData();
            }
        });
        mRefectActivityShaiXuanDialg = new RefectActivityShaiXuanDialg(RefectDetailActivity.this, new RefectActivityShaiXuanDialg.RefectTuiHuoListShaiXuanListener() {
            @Override
            public void setSure(String shopCode, String shopName) {

                mShopCode = shopCode;
                mShopName = shopName;
                // A new filter restarts paging so the filtered first page replaces the current
                // rows.
                PageIndex = 1;
                netWorkData(true);
                mRefectActivityShaiXuanDialg.dismiss();
            }

            @Override
            public void dismissApplyDialog() {
                mRefectActivityShaiXuanDialg.dismiss();
            }
        });
        mRefectDetailSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRefectActivityShaiXuanDialg.show();
            }
        });
        mRefectDetailIvGoback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }

    /**
     * 初始化下拉刷新和上拉加载
     */
    private void initRefresh() {
        BezierLayout headerView = new BezierLayout(RefectDetailActivity.this);
        mRefectDetailRefresh.setHeaderView(headerView);
        //设置下拉刷新和上拉加载的监听
        mRefectDetailRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                PageIndex = 1;
                netWorkData(false);

            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Asks for more only while the row count is a multiple of 10, meaning every page
                // so far was full: 20 rows requests page 3, while 17 rows shows "no more data".
                if (mList != null && mList.size() % 10 == 0) {
                    netWorkData(false);
                } else {
                    mRefectDetailRefresh.finishLoadmore();
                    ToastUtil.showToast(RefectDetailActivity.this, "没有更多数据了");
                }
            }
        });

    }

    /**
     * Escapes a value for the inner quoted object and again for the outer requestParams string.
     */
    private static String escapeValue(String value) {
        if (value == null) {
            // Returns the text "null" for a null value.
            return String.valueOf(value);
        }
        // Escapes once for the inner quoted object and again for the outer string, so a"b becomes
        // a\"b and then a\\\"b.
        String inner = value.replace("\\", "\\\\").replace("\"", "\\\"");
        return inner.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    /**
     * 网络请求
     */
    private void netWorkData(boolean isShowDialog) {
        SubscriberOnNextListener<RefectDetailBean> mRefectDetailBeanSubscriberOnNextListener = new SubscriberOnNextListener<RefectDetailBean>() {
            @Override
            public void onNext(RefectDetailBean refectDetailBean) {
                // A null body or a null result list is reported by throwing APIException rather
                // than updating the list.
                if (refectDetailBean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                List<RefectDetailBean.ResultBean> result = refectDetailBean.getResult();
                if (result == null) {
                    throw new APIException(refectDetailBean.getCode(), refectDetailBean.getMsg());
                }
                for (int i = 0; i < result.size(); i++) {
                    Log.d("tuihuobaobiao", "退货单详情----" + result.get(i).toString());
                }
                // Both indicators are stopped, since either a pull-down or a load-more may have
                // started this request.
                mRefectDetailRefresh.finishLoadmore();
                mRefectDetailRefresh.finishRefreshing();
                if (PageIndex > 1) {
                    // An empty later page returns before PageIndex++, so the next load-more asks
                    // for the same page again.
                    if (result.size() == 0) {
                        ToastUtil.showToast(RefectDetailActivity.this, "没有更多数据了");
                        return;
                    } else {
                        mList.addAll(mList.size(), result);
                    }

                } else {
                    // Page 1 replaces the list reference and hands it to the adapter, so later
                    // addAll calls append to the list the adapter already holds.
                    mList = result;
                    mRefectDetailAdapter.setData(mList);
                }

                // Advances only after a page was applied; for example, a successful page 1 sets
                // PageIndex to 2.
                PageIndex++;
                mRefectDetailAdapter.notifyDataSetChanged();

            }

            @Override
            public void onError(String code, String message) {
                // On error PageIndex is left as is, so a retry asks for the same page.
                mRefectDetailRefresh.finishLoadmore();
                mRefectDetailRefresh.finishRefreshing();
                ToastUtil.showToast(RefectDetailActivity.this, code + "  " + message);
            }
        };
        String StoreOrderNo = mRefectOrderNo;
        // An outer object whose requestParams value is a string holding an inner object with
        // escaped quotes. Store code and order number go in unescaped, while the filter values
        // pass through escapeValue. Rows are sorted by VerifyDate descending, and pagesize 10
        // matches the multiple-of-10 check in onLoadMore.
        String tbBiz = "{requestParams:\"{shopcode:\\\"" + mStoreCode + "\\\"" + "," + "StoreOrderNo:\\\"" + StoreOrderNo + "\\\"" + "," + "GoodsCode:\\\"" + escapeValue(mShopCode) + "\\\"" + "," + "GoodsName:\\\"" + escapeValue(mShopName) + "\\\"" + ", " + "sortname:\\\"" + "VerifyDate" + "\\\"" + "," + "sortorder:\\\"" + "desc" + "\\\"" + "," + "page:" + PageIndex + "," + "pagesize:" + 10 + "}" + "\"}";
        Log.d("tuihuobaobiao", "退货单详情----"+tbBiz);
        // The listener's onNext or onError is called with the parsed RefectDetailBean, and
        // isShowDialog controls whether a progress dialog is shown.
        retrofitUtil.getHttpBean(new ProgressSubscriber(mRefectDetailBeanSubscriberOnNextListener, RefectDetailActivity.this, isShowDialog), REFECTDETAIL, tbBiz, RefectDetailBean.class);


    }
}
