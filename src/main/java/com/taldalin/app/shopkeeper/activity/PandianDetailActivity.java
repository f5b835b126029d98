/*
 * Shows one stocktaking sheet. The header lines come straight from String extras of the Intent,
 * and the goods list is filled by a single network query. onCreate binds the labels, wires the
 * back button, attaches an empty PandianDetailAdapter and then sends the sheet query. The answer's
 * rows are appended to mData and handed to the adapter together with the creation time read from
 * the extras.
 */
package com.taldalin.app.shopkeeper.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.sylanix.takeout.merchant.R;
import com.taldalin.app.shopkeeper.adapter.PandianDetailAdapter;
import com.taldalin.app.shopkeeper.bean.PandianContent;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Detail of a processed stocktaking record, opened from PandianJiluAdapter: the record's totals
 * (book, counted, gain/loss, passed as String extras) and the counted goods of the sheet.
 */
public class PandianDetailActivity extends BaseActivity {

    private PandianDetailAdapter mAdapter;
    /**
     * Starts empty and is only appended to, so the list shows nothing until the query answers.
     */
    private List<PandianContent.ResultBean> mData = new ArrayList<>();
    private String mOrderNo;
    private String mCreateTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pandian_detail);
        // Read under the key "piandianOrderNo". It serves both as the header and as the OrderNo
        // filter of the query. A missing extra leaves it null, and string concatenation then shows
        // "单号：null" and sends "null" as the filter.
        mOrderNo = getIntent().getStringExtra("piandianOrderNo");
        // Kept in a field because the adapter receives it together with the rows in onNext.
        mCreateTime = getIntent().getStringExtra("pandianCreateTime");
        ((TextView) findViewById(R.id.pandian_detail_orderno)).setText("单号：" + mOrderNo);
        ((TextView) findViewById(R.id.pandian_detail_createtime)).setText("创建时间：" + mCreateTime);
        ((TextView) findViewById(R.id.pandian_detail_zhangmian)).setText("账面数：" + getIntent().getStringExtra("pandianZhangmian")
                + "    账面金额：" + getIntent().getStringExtra("pandianZhangmianMoney"));
        ((TextView) findViewById(R.id.pandian_detail_shipan)).setText("实盘数：" + getIntent().getStringExtra("pandianShiPan")
                + "    实盘金额：" + getIntent().getStringExtra("pandianShiPanMoney"));
        ((TextView) findViewById(R.id.pandian_detail_yinkui)).setText("盈亏数：" + getIntent().getStringExtra("pandianYinKui")
                + "    盈亏金额：" + getIntent().getStringExtra("pandianYinKuiMoney"));
        findViewById(R.id.pandian_detail_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mAdapter = new PandianDetailAdapter(this);
        ((ListView) findViewById(R.id.pandian_detail_lv)).setAdapter(mAdapter);

        SubscriberOnNextListener<PandianContent> listener = new SubscriberOnNextListener<PandianContent>() {
            @Override
            public void onNext(PandianContent pandianContent) {
                // A null result still reaches setData below, so the adapter is refreshed with the
                // empty list and the creation time.
                if (pandianContent.getResult() != null) {
                    mData.addAll(pandianContent.getResult());
                }
                mAdapter.setData(mData, mCreateTime);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String code, String msg) {
                // Only the message is shown, and the list keeps whatever it already held.
                Toast.makeText(PandianDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        };
        // The same sheet query as PandianContentActivity, for all goods of the order.
        retrofitUtil.getHttpBean(new ProgressSubscriber(listener, this, true), "ShopApp.Service.GetShopWeekCheckSheetProduct",
                "{requestParams:\"{ShopCode:\\\"" + mStoreCode + "\\\",ProductCode:\\\"\\\",ProductName:\\\"\\\"," +
                        "ProductClass:\\\"\\\",OrderNo:\\\"" + mOrderNo + "\\\",SortName:\\\"Sort\\\",SortOrder:\\\"DESC\\\",PageIndex:1,PageSize:1000}\"}", PandianContent.class);
    }
}
