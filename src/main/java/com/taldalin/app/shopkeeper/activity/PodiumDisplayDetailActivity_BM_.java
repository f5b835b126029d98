/*
 * Lists every goods row of one display entry for the current store. onCreate reads the DTnumber
 * and DTname extras, fills the title and store labels, attaches an empty adapter and calls
 * netWorkData. netWorkData sends one request for page 1 with up to 1000 rows, sorted by ID
 * descending. A successful answer replaces mData, sets the count label from the server's record
 * count and refreshes the adapter. A null answer or a null result is thrown as an APIException
 * instead.
 */
package com.taldalin.app.shopkeeper.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sylanix.takeout.merchant.R;
import com.taldalin.app.shopkeeper.adapter.PodiumDisplayDetailAdapter_BM;
import com.taldalin.app.shopkeeper.bean.GetDuiTouProduct;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.APIException;
import com.taldalin.app.shopkeeper.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 堆头陈列详情页(全部商品): every goods of one display (podium) entry. PodiumDisplayDetailActivity_BM
 * shows only the first one and opens this screen with the same DTnumber and DTname extras.
 */
public class PodiumDisplayDetailActivity_BM_ extends BaseActivity {

    private PodiumDisplayDetailAdapter_BM mAdapter;
    /**
     * Shared with the adapter through setData. It is cleared before each fill, so a repeated load
     * replaces the rows rather than appending to them.
     */
    private List<GetDuiTouProduct.ResultBean> mData = new ArrayList<>();
    private TextView mCount;
    /**
     * Display entry number from the extras, sent as the DTnumber filter of the request.
     */
    private String mDTnumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_podium_display_detail_bm_);
        Bundle extras = getIntent().getExtras();
        mDTnumber = extras.getString("DTnumber");
        ((TextView) findViewById(R.id.podium_display_detail_bm__title)).setText(extras.getString("DTname"));
        ((TextView) findViewById(R.id.podium_display_detail_bm__mendian)).setText(mStoreCode);
        mCount = (TextView) findViewById(R.id.podium_display_detail_bm__count);
        findViewById(R.id.podium_display_detail_bm__back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mAdapter = new PodiumDisplayDetailAdapter_BM(this);
        ((ListView) findViewById(R.id.podium_display_detail_bm__lv)).setAdapter(mAdapter);
        netWorkData();
    }

    /**
     * 获取堆头全部商品: the same request as PodiumDisplayDetailActivity_BM, for all rows at once.
     */
    private void netWorkData() {
        SubscriberOnNextListener<GetDuiTouProduct> subscriberOnNextListener = new SubscriberOnNextListener<GetDuiTouProduct>() {
            @Override
            public void onNext(GetDuiTouProduct bean) {
                // A null bean throws with an empty code and a timeout message. mData, the count
                // label and the adapter are left untouched.
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                List<GetDuiTouProduct.ResultBean> result = bean.getResult();
                if (result == null) {
                    throw new APIException(bean.getCode(), bean.getMsg() + ",   result == null");
                }
                mData.clear();
                mData.addAll(result);
                // The total is the server's RecordCount, not result.size().
                mCount.setText("共" + bean.getRecordCount() + "件");
                mAdapter.setData(mData);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String code, String message) {
                // Code and message are joined with two spaces. For example, code "500" and message
                // "失败" show as "500  失败".
                ToastUtil.showToast(PodiumDisplayDetailActivity_BM_.this, code + "  " + message);
            }
        };
        // requestParams holds the filter JSON as an escaped string inside the outer object, while
        // isSummary and Version sit beside it unescaped.
        String tbBiz = "{\"requestParams\":\"{ShopCode:\\\"" + mStoreCode + "\\\",SortName:\\\"ID\\\",SortOrder:\\\"DESC\\\",DTnumber:\\\"" + mDTnumber +
                "\\\",PageIndex:1,PageSize:1000}\",\"isSummary\":\"1\",Version:\"1\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, this, true), "ShopApp.Service.GetDuiTouProduct", tbBiz, GetDuiTouProduct.class);
    }
}
