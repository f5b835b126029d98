/*
 * Holds one detail row's six text fields and its check box, looked up once by resource id when the
 * holder is created so an adapter can fill them without repeated lookups. The constructor runs
 * initView and then initListener; initListener is empty, so the holder attaches no listeners of
 * its own.
 */
package com.taldalin.app.shopkeeper.helper;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.sylanix.takeout.merchant.R;

public class DianHuoDetailHolder extends RecyclerView.ViewHolder {

    public TextView mOdd;
    public TextView mProduceCode;
    public TextView mDanWei;
    public TextView mName;
    public TextView mNumber;
    public TextView mShishou;
    public CheckBox mCb;

    public DianHuoDetailHolder(View itemView) {
        super(itemView);

        // findViewById gives null for an id missing from the row layout, so such a field stays
        // null.
        initView(itemView);
        initListener();
    }

    private void initView(View itemView) {
        mOdd = (TextView) itemView.findViewById(R.id.rv_detail_item_tv_product_odd);
        mProduceCode = (TextView) itemView.findViewById(R.id.rv_detail_item_tv_productcode);
        mDanWei = (TextView) itemView.findViewById(R.id.rv_detail_item_tv_danwei);
        mName = (TextView) itemView.findViewById(R.id.rv_detail_item_tv_product_name);
        mNumber = (TextView) itemView.findViewById(R.id.rv_detail_item_tv_product_danjia);
        mShishou = (TextView) itemView.findViewById(R.id.rv_detail_item_tv_product_shishou);
        mCb = (CheckBox) itemView.findViewById(R.id.cb);
    }

    private void initListener() {

    }
}
