/*
 * Lists the store's application records in a RecyclerView. onCreate sets the layout and binds
 * views, then initView creates the adapter before initData sends the request, because the response
 * callback writes into that adapter. All records come back from a single request keyed by company
 * and store code, with no paging.
 */
package com.taldalin.app.shopkeeper.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.taldalin.app.shopkeeper.adapter.FrozenBreadApplyRecordAdapter;
import com.taldalin.app.shopkeeper.bean.GetLengXianModeRecordBean;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.sylanix.takeout.merchant.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 冷藏面包 申请记录
 */

public class FrozenBreadApplyRecordActivity extends BaseActivity {

    private FrozenBreadApplyRecordAdapter adapter;
    /**
     * Each successful response is appended here rather than replacing earlier rows.
     */
    private List<GetLengXianModeRecordBean.DataBean.RowsBean> data = new ArrayList<>();
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_shopcode)
    TextView tvShopcode;
    @Bind(R.id.rlv)
    RecyclerView rlv;
    @Bind(R.id.refreshLayout_pandian_detail)
    TwinklingRefreshLayout refreshLayoutPandianDetail;
    @Bind(R.id.error_pandian)
    TextView errorPandian;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frozen_bread_apply_record);
        ButterKnife.bind(this);
        initView();
        initData();

    }

    private void initData() {
        SubscriberOnNextListener<GetLengXianModeRecordBean> subscriberOnNextListener = new SubscriberOnNextListener<GetLengXianModeRecordBean>() {

            @Override
            public void onNext(GetLengXianModeRecordBean bean) {
                // When the error flag is clear, the rows are appended and the adapter is
                // refreshed; otherwise the server's message is shown as a toast.
                if (!bean.isIsError()) {
                    data.addAll(bean.getData().getRows());
                    adapter.setData(data);
                    adapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(FrozenBreadApplyRecordActivity.this, bean.getMessage(), +Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onError(String code, String message) {
                Toast.makeText(FrozenBreadApplyRecordActivity.this, message, +Toast.LENGTH_SHORT).show();
            }
        };
        // Calls the named service with a JSON body built from the inherited company and store
        // codes, which are inserted without escaping.
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, true),
                "HDStoreApp.Service.GetLengXianModeRecord",
                "{ \"CompanyCode\": \""+mCompanyCode+"\", \"ShopCode\": \""+mStoreCode+"\" }",
                GetLengXianModeRecordBean.class);
    }

    private void initView() {
        // Labels the header with the current store code.
        tvShopcode.setText("门店信息:"+mStoreCode);
        adapter = new FrozenBreadApplyRecordAdapter(this);
        rlv.setLayoutManager(new LinearLayoutManager(FrozenBreadApplyRecordActivity.this));
        rlv.setAdapter(adapter);
    }

    /**
     * Reached through the debounced listener that the binder attaches to iv_back.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
