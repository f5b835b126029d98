/*
 * Shows the goods of one rack in a RecyclerView and reloads them each time the screen resumes.
 * onCreate reads the rack code, titles the screen and attaches an adapter seeded with an empty
 * list. onResume waits for the list to be laid out, passes its width to the adapter and then calls
 * loadRack. loadRack sends the GetRackProduct request signed by
 * FutureShopMainActivity.futureShopBiz and hands the answer to the adapter.
 */
package com.taldalin.app.shopkeeper.activity.futureshop;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.sylanix.takeout.merchant.R;
import com.taldalin.app.shopkeeper.activity.BaseActivity;
import com.taldalin.app.shopkeeper.adapter.futureshopadapter.ProductManagerAdapter;
import com.taldalin.app.shopkeeper.bean.RackProductBean;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods of one rack, shelf by shelf, opened from the shelf map with the rack code in the "num"
 * extra (for example "099"). Tapping a goods entry opens ProductManagerDetailActivity.
 */
public class ProductManagerActivity extends BaseActivity {

    private RecyclerView mRlv;
    private TextView mNone;
    private ProductManagerAdapter mAdapter;
    /**
     * Rack code from the "num" extra, used in the title, in the request and in each setData call.
     */
    private String mRackId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_manager);
        mRackId = getIntent().getStringExtra("num");
        ((TextView) findViewById(R.id.product_manager_title)).setText("货架" + mRackId);
        mNone = (TextView) findViewById(R.id.product_manager_none);
        mRlv = (RecyclerView) findViewById(R.id.product_manager_rlv);
        mRlv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ProductManagerAdapter(this);
        // Seeding an empty list lets the adapter be attached before any answer arrives.
        mAdapter.setData(new ArrayList<RackProductBean.DataBean>(), mRackId);
        mRlv.setAdapter(mAdapter);
        findViewById(R.id.product_manager_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The entries are sized from the list's width, so the load waits until it is laid out.
        mRlv.post(new Runnable() {
            @Override
            public void run() {
                // Set before loadRack, so rows bound after the answer use the measured width. The
                // width is measured again on each resume.
                mAdapter.setWidth(mRlv.getWidth());
                loadRack();
            }
        });
    }

    private void loadRack() {
        String content = "{\"StoreCode\":\"" + mStoreCode + "\",\"RackId\":\"" + mRackId + "\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(new SubscriberOnNextListener<RackProductBean>() {
            @Override
            public void onNext(RackProductBean bean) {
                // A non-zero code shows the message and leaves the list and the empty label as
                // they were.
                if (bean.getCode() != 0) {
                    Toast.makeText(ProductManagerActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // A null data list becomes an empty one, so the empty label is shown.
                List<RackProductBean.DataBean> data = bean.getData() == null ? new ArrayList<RackProductBean.DataBean>() : bean.getData();
                mAdapter.setData(data, mRackId);
                mAdapter.notifyDataSetChanged();
                mNone.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(String code, String message) {
                // Only the message is shown; the previous list stays.
                Toast.makeText(ProductManagerActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        }, this, true), "FutureShop.Service.GetRackProduct", FutureShopMainActivity.futureShopBiz(content), RackProductBean.class);
    }
}
