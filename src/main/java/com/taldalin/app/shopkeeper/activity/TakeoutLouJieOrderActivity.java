/*
 * Shows a store's today, month and total lost amounts above a paged list of lost-order records,
 * with pull-to-refresh and load-more. onCreate binds the views, installs the refresh and back
 * listeners, creates the adapter and requests the summary. A successful summary resets paging and
 * loads the first record page. Records are requested ten at a time, with PageIndex as the page
 * number. Page 1 replaces mData and later pages append to it. The adapter reads mData directly, so
 * each change to it is followed by notifyDataSetChanged.
 */
package com.taldalin.app.shopkeeper.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.bezierlayout.BezierLayout;
import com.taldalin.app.shopkeeper.bean.GetStoreLostOrderRecords;
import com.taldalin.app.shopkeeper.bean.StoreGrabOrderSummanry;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.APIException;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.sylanix.takeout.merchant.R;

import java.util.List;

public class TakeoutLouJieOrderActivity extends BaseActivity {

    @Bind(R.id.back)
    FrameLayout mBack;
    @Bind(R.id.ListView)
    ListView mListView;
    @Bind(R.id.TodayLostAmount)
    TextView mTodayLostAmount;
    @Bind(R.id.MonthLostAmount)
    TextView mMonthLostAmount;
    @Bind(R.id.TotalLostAmount)
    TextView mTotalLostAmount;
    @Bind(R.id.refreshLayout)
    TwinklingRefreshLayout mRefreshLayout;

    /**
     * Stays null until the first record page arrives. Page 1 replaces the list and later pages
     * extend it.
     */
    private List<GetStoreLostOrderRecords.ResultBean.DataBean> mData;
    private TakeoutLouJieOrderAdapter mAdapter;
    /**
     * Next page number to request. Refresh and the summary reset it to 1, and each stored page
     * increments it. For example, after page 1 loads it is 2, so load-more asks for pageNum:2.
     */
    private int PageIndex=1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_takeout_data_lou_jie_order);
        // Binding must come before initView and initListener because both use the bound views.
        ButterKnife.bind(this);
        initView();
        initListener();
        initData();
    }

    private void initData() {
        // The adapter is attached before any request, so getCount safely reports 0 while mData is
        // still null.
        mListView.setAdapter(mAdapter=new TakeoutLouJieOrderAdapter());
        StoreGrabOrderSummanry(true);
    }

    private void initView() {
        initRefresh();
    }

    private void initListener() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Only the first call from initData passes true to ProgressSubscriber. The record requests
     * started by the summary always pass true, while refresh and load-more pass false.
     */
    private void StoreGrabOrderSummanry(boolean shouldDialog) {
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<StoreGrabOrderSummanry>() {
            @Override
            public void onNext(StoreGrabOrderSummanry entity) {
                // A missing body or result is reported with an empty code and the timeout message.
                // A nonzero code is reported with the server's own code and message.
                if (entity == null || entity.getResult() == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                if (entity.getCode() != 0) {
                    throw new APIException(String.valueOf(entity.getCode()), entity.getErrorMsg());
                }
                StoreGrabOrderSummanry.ResultBean result = entity.getResult();
                mTodayLostAmount.setText(String.valueOf(result.getTodayLostAmount()));
                mMonthLostAmount.setText(String.valueOf(result.getMonthLostAmount()));
                mTotalLostAmount.setText(String.valueOf(result.getTotalLostAmount()));
                // Paging restarts here, so the record list that follows replaces any earlier rows
                // rather than appending to them.
                PageIndex=1;
                netWorkData(true);
            }

            @Override
            public void onError(String resultCode, String errorMsg) {
                ToastUtil.showToast(TakeoutLouJieOrderActivity.this, resultCode + "  " + errorMsg);
            }
        };
        // The body is a JSON-like string with unquoted keys, built by concatenation. mStoreCode is
        // inherited from BaseActivity.
        String tbBiz = "{storeCode:\"" + mStoreCode + "\"}";
        Log.d("netWorkData", "netWorkData: " + tbBiz);
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, shouldDialog), "MyjTakeout.Service.StoreGrabOrderSummanry", tbBiz, StoreGrabOrderSummanry.class);
    }

    private void netWorkData(boolean shouldDialog) {
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<GetStoreLostOrderRecords>() {
            @Override
            public void onNext(GetStoreLostOrderRecords entity) {
                // Checks run in order: missing body, then nonzero code, then missing result.
                if (entity == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                if (entity.getCode() != 0) {
                    throw new APIException(String.valueOf(entity.getCode()), entity.getErrorMsg());
                }
                if (entity.getResult() == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                List<GetStoreLostOrderRecords.ResultBean.DataBean> list = entity.getResult().getData();
                // Both indicators are stopped whichever gesture started the request. This happens
                // before the empty-page return below, so the spinner stops in that case too.
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();
                // The empty-page toast applies only to later pages. It returns without
                // incrementing PageIndex, so the next load-more asks for the same page again.
                if (PageIndex > 1) {
                    if (list.size() == 0) {
                        ToastUtil.showToast(TakeoutLouJieOrderActivity.this, "没有更多数据了");
                        return;
                    } else {
                        mData.addAll(mData.size(), list);
                    }
                } else {
                    mData = list;
                }
                PageIndex++;
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String resultCode, String errorMsg) {
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();
                ToastUtil.showToast(TakeoutLouJieOrderActivity.this, resultCode + "  " + errorMsg);
            }
        };
        // For example, with PageIndex 3 this gives {storeCode:"X",pageSize:10,pageNum:3}.
        String tbBiz = "{storeCode:\"" + mStoreCode + "\",pageSize:10,pageNum:" + PageIndex + "}";
        Log.d("netWorkData", "netWorkData: " + tbBiz);
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, shouldDialog), "MyjTakeout.Service.GetStoreLostOrderRecords", tbBiz, GetStoreLostOrderRecords.class);
    }

    private void initRefresh() {
        BezierLayout headerView = new BezierLayout(this);
        mRefreshLayout.setHeaderView(headerView);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // A row count that is a multiple of ten means the last page may have been full.
                // With 20 rows, page 3 is requested; with 25 rows, no request is made and the
                // no-more-data toast shows. When mData is null, loading stops.
                if (mData!=null && mData.size() % 10 == 0) {
                    netWorkData(false);
                } else {
                    mRefreshLayout.finishLoadmore();
                    ToastUtil.showToast(TakeoutLouJieOrderActivity.this, "没有更多数据了");
                }
            }
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Refresh starts again at page 1, so the response replaces mData.
                PageIndex=1;
                netWorkData(false);
            }
        });
    }

    private class TakeoutLouJieOrderAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Returns 0 until the first page sets mData.
            return mData == null ? 0 : mData.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are inflated only when no recycled view is offered. A recycled row reuses the
            // ViewHolder stored in its tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(TakeoutLouJieOrderActivity.this).inflate(R.layout.item_takeout_lou_jie_order, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Rows are read straight from mData by position.
            GetStoreLostOrderRecords.ResultBean.DataBean dataBean = mData.get(position);
            holder.mNewStoreCode.setText(dataBean.getNewStoreCode());
            holder.mPayableAmount.setText(String.valueOf(dataBean.getPayableAmount()));
            String orderCreateTime = dataBean.getOrderCreateTime();
            // The creation time is split at its first space. For example, "aa bb cc" shows "aa" in
            // the first view and "bb cc" in the second.
            String first = orderCreateTime.substring(0, orderCreateTime.indexOf(" "));
            String second = orderCreateTime.substring(orderCreateTime.indexOf(" ") + 1, orderCreateTime.length());
            holder.mOrderCreateTime1.setText(first);
            holder.mOrderCreateTime2.setText(second);
            return convertView;
        }
    }

    /**
     * Caches a row's four TextViews so getView looks them up once per inflated row.
     */
    class ViewHolder {
        TextView mNewStoreCode;
        TextView mPayableAmount;
        TextView mOrderCreateTime1;
        TextView mOrderCreateTime2;

        ViewHolder(View view) {
            mNewStoreCode = ((TextView) view.findViewById(R.id.NewStoreCode));
            mPayableAmount = ((TextView) view.findViewById(R.id.PayableAmount));
            mOrderCreateTime1 = ((TextView) view.findViewById(R.id.OrderCreateTime1));
            mOrderCreateTime2 = ((TextView) view.findViewById(R.id.OrderCreateTime2));
        }
    }
}
