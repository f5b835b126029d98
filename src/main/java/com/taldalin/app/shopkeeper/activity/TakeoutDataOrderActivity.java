/*
 * Lists a store's order records for a date range given in the launching intent, ten records per
 * page. initData attaches the adapter, reads the dates and requests page 1 with a progress dialog.
 * netWorkData sends the store code, dates, page size and PageIndex, then replaces or extends mData
 * and advances PageIndex. Pull-to-refresh reloads from page 1, and load-more asks for the next
 * page. Tapping a row opens the detail screen with that record's status text and order number.
 */
package com.taldalin.app.shopkeeper.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.bezierlayout.BezierLayout;
import com.taldalin.app.shopkeeper.bean.GetStoreOrderRecords;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.APIException;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.sylanix.takeout.merchant.R;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 外卖数据统计-订单数据
 */
public class TakeoutDataOrderActivity extends BaseActivity {

    @Bind(R.id.back)
    FrameLayout mBack;
    @Bind(R.id.ListView)
    ListView mListView;
    @Bind(R.id.refreshLayout)
    TwinklingRefreshLayout mRefreshLayout;
    @Bind(R.id.error)
    TextView mError;
    /**
     * Number of the next page to request. It starts at 1, rises after each page that returns
     * records, and refresh resets it to 1.
     */
    private int PageIndex = 1;
    private TakeoutDataOrderAdapter mAdapter;
    /**
     * Null until the first successful response. A page-1 response replaces it, and later pages
     * append to it.
     */
    private List<GetStoreOrderRecords.ResultBean.DataBean> mData;
    private String mEndDate;
    private String mBeginDate;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_takeout_data_order);

        // Binding must come before initView, because initRefresh uses mRefreshLayout.
        ButterKnife.bind(this);

        initView();
        initListener();
        initData();

    }

    private void initData() {
        // The adapter reads mData directly, so it can be attached before any data has arrived.
        mListView.setAdapter(mAdapter = new TakeoutDataOrderAdapter());

        Intent intent = getIntent();
        mBeginDate = intent.getStringExtra("beginDate");
        mEndDate = intent.getStringExtra("endDate");

        netWorkData(true);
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

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent(TakeoutDataOrderActivity.this, TakeoutDataOrderDetailActivity.class);

                // The list has no header rows, so the clicked position indexes mData directly.
                GetStoreOrderRecords.ResultBean.DataBean bean = mData.get(position);
                intent.putExtra("StatusDesc", bean.getStatusDesc());
                intent.putExtra("OrderNo", bean.getOrderNo());

                startActivity(intent);
            }
        });
    }

    private void netWorkData(boolean showDialog) {

        SubscriberOnNextListener<GetStoreOrderRecords> listener = new SubscriberOnNextListener<GetStoreOrderRecords>() {
            @Override
            public void onNext(GetStoreOrderRecords bean) {
                // Three cases become an APIException: a null response, a non-zero code (0 is the
                // only success code), and a null result.
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                }

                if (bean.getCode() != 0) {
                    throw new APIException(String.valueOf(bean.getCode()), bean.getErrorMsg());
                } else {
                    if (bean.getResult() == null) {
                        throw new APIException("", "连接超时，请重试");
                    }

                    List<GetStoreOrderRecords.ResultBean.DataBean> data = bean.getResult().getData();

                    // Both indicators are stopped whichever gesture started the request, so the
                    // one that is spinning ends.
                    mRefreshLayout.finishLoadmore();
                    mRefreshLayout.finishRefreshing();

                    // An empty first page shows the error text and hides the list.
                    if (PageIndex == 1 && data.size() == 0) {

                        mError.setVisibility(View.VISIBLE);
                        mRefreshLayout.setVisibility(View.GONE);
                    } else {
                        mError.setVisibility(View.GONE);
                        mRefreshLayout.setVisibility(View.VISIBLE);
                        if (PageIndex > 1) {
                            // An empty later page shows a toast and returns before PageIndex
                            // rises. For example, after pages 1 and 2 it stays 3, so the next
                            // load-more asks for page 3 again.
                            if (data.size() == 0) {
                                ToastUtil.showToast(TakeoutDataOrderActivity.this, "没有更多数据了");
                                return;
                            }
                            mData.addAll(mData.size(), data);

                        } else {
                            // Page 1 replaces mData with the list from the response.
                            mData = data;
                        }
                        // For example, after page 1 loads, PageIndex becomes 2.
                        ++PageIndex;

                        mAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(String code, String message) {
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();
                ToastUtil.showToast(TakeoutDataOrderActivity.this, code + "  " + message);
            }
        };

        // Request body built by string concatenation. String values are quoted, keys are not, and
        // pageSize is fixed at 10, which the load-more check relies on.
        String tbBiz = "{storeCode:" + "\"" + mStoreCode + "\"" + "," + "beginDate:" + "\"" + mBeginDate + "\"" + ","
                + "endDate:" + "\"" + mEndDate + "\"" + ","
                + "pageSize:" + 10 + ","
                + "pageNum:" + PageIndex + "}";

        Log.d("netWorkData", "netWorkData: " + tbBiz);

        // showDialog is true only for the first load from initData; refresh and load-more pass
        // false.
        retrofitUtil.getHttpBean(new ProgressSubscriber(listener, this, showDialog), "MyjTakeout.Service.GetStoreOrderRecords"
                , tbBiz, GetStoreOrderRecords.class);
    }

    private void initRefresh() {
        BezierLayout headerView = new BezierLayout(this);
        mRefreshLayout.setHeaderView(headerView);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {

                // Asks for more only when the loaded count is a multiple of 10. For example, 20
                // rows requests page 3, while 17 rows means the last page was short, so the list
                // is complete. A null list never requests.
                if (mData == null || mData.size() % 10 != 0) {
                    mRefreshLayout.finishLoadmore();
                    ToastUtil.showToast(TakeoutDataOrderActivity.this, "没有更多数据了");
                } else {
                    netWorkData(false);
                }
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Resets to page 1 so the response replaces mData instead of being appended.
                PageIndex = 1;
                netWorkData(false);
            }
        });
    }


    private class TakeoutDataOrderAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Zero rows while no response has arrived.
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
            // Inflates each row once and stores the child lookups in its tag, so recycled rows
            // skip findViewById.
            if (convertView == null) {
                convertView = LayoutInflater.from(TakeoutDataOrderActivity.this).inflate(R.layout.item_takeout_data_order, null);

                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            GetStoreOrderRecords.ResultBean.DataBean bean = mData.get(position);

            //配送类型图标(0 不显示 1 美团 2 蜂鸟 10 自提)

            int type = bean.getDeliveryType();
            // Delivery type 0 hides the icon, and 1, 2 and 10 each set their own icon. Any other
            // non-zero type leaves the icon visible with whatever image the recycled row last had.
            if (type == 0) {
                holder.mImageView.setVisibility(View.GONE);
            } else {
                holder.mImageView.setVisibility(View.VISIBLE);
                if (type == 1) {
                    holder.mImageView.setImageResource(R.drawable.meituan);
                } else if (type == 2) {
                    holder.mImageView.setImageResource(R.drawable.fengniao);
                } else if (type == 10) {
                    holder.mImageView.setImageResource(R.drawable.ziti);
                }
            }

            String goodsImg = bean.getGoodsImg();
            // With no image URL, any pending load into this recycled view is cancelled and the
            // image is cleared, so an earlier row's picture cannot appear here.
            if (goodsImg != null && !goodsImg.isEmpty()) {
                Picasso.with(TakeoutDataOrderActivity.this).load(goodsImg).into(holder.mGoodsImg);
            } else {
                Picasso.with(TakeoutDataOrderActivity.this).cancelRequest(holder.mGoodsImg);
                holder.mGoodsImg.setImageDrawable(null);
            }

            String serialNo = bean.getSerialNo();
            // A null serial number hides that field.
            if (serialNo != null) {
                holder.mRowsNum.setVisibility(View.VISIBLE);
                holder.mRowsNum.setText(serialNo);
            } else {
                holder.mRowsNum.setVisibility(View.GONE);
            }

            String createTime = bean.getCreateTime();
            // Expects the form yyyy-MM-dd HH:mm:ss. The date part keeps the text after its first
            // hyphen, giving MM-dd, and the time part drops everything from its last colon, giving
            // HH:mm. With no space, both fields keep the recycled row's text. The time part must
            // contain a colon.
            int first = createTime.indexOf(" ");

            if (first != -1) {
                String date1 = createTime.substring(0, first);
                date1 = date1.substring(date1.indexOf("-") + 1, date1.length());
                holder.mCreateTime1.setText(date1);

                String date2 = createTime.substring(first + 1, createTime.length());
                date2 = date2.substring(0, date2.lastIndexOf(":"));
                holder.mCreateTime2.setText(date2);
            }

            // Prefixes the yuan sign to the amount exactly as the server returned it.
            String amount = "￥" + bean.getPaymentAmount();
            holder.mPaymentAmount.setText(amount);

            holder.mGoodsName.setText(bean.getGoodsName());

            int status = bean.getStatus();
            // Status codes 1 to 13 each have a label. Any other code leaves the recycled row's
            // previous text.
            switch (status) {
                case 1:
                    holder.mStatus.setText("未支付");
                    break;
                case 2:
                    holder.mStatus.setText("支付中");
                    break;
                case 3:
                    holder.mStatus.setText("支付成功");
                    break;
                case 4:
                    holder.mStatus.setText("支付失败");
                    break;
                case 5:
                    holder.mStatus.setText("已接单");
                    break;
                case 6:
                    holder.mStatus.setText("配送中");
                    break;
                case 7:
                    holder.mStatus.setText("已收货");
                    break;
                case 8:
                    holder.mStatus.setText("顾客取消");
                    break;
                case 9:
                    holder.mStatus.setText("门店取消");
                    break;
                case 10:
                    holder.mStatus.setText("退款申请中");
                    break;
                case 11:
                    holder.mStatus.setText("全额退款中");
                    break;
                case 12:
                    holder.mStatus.setText("部分退款中");
                    break;
                case 13:
                    holder.mStatus.setText("已取消");
                    break;
            }

            return convertView;
        }

        /**
         * Caches the child views of one row layout.
         */
        class ViewHolder {
            ImageView mGoodsImg;
            ImageView mImageView;
            TextView mRowsNum;
            TextView mCreateTime1;
            TextView mCreateTime2;
            TextView mPaymentAmount;
            TextView mGoodsName;
            TextView mStatus;

            ViewHolder(View view) {
                mGoodsImg = (ImageView) view.findViewById(R.id.GoodsImg);
                mImageView = (ImageView) view.findViewById(R.id.ImageView);
                mRowsNum = (TextView) view.findViewById(R.id.RowsNum);
                mCreateTime1 = (TextView) view.findViewById(R.id.CreateTime1);
                mCreateTime2 = (TextView) view.findViewById(R.id.CreateTime2);
                mPaymentAmount = (TextView) view.findViewById(R.id.PaymentAmount);
                mGoodsName = (TextView) view.findViewById(R.id.GoodsName);
                mStatus = (TextView) view.findViewById(R.id.Status);
            }
        }
    }

}
