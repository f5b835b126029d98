/*
 * Shows one product's allocation details in a dialog with the agree_dialog style. onCreate sets
 * the layout, binds the views through ButterKnife and makes the close icon dismiss the dialog, and
 * setData copies a bean's values into the text views. setData needs bound views, so it works only
 * after onCreate has run, which Dialog.show() triggers on first display; before that every field
 * is null and setData throws.
 */
package com.taldalin.app.shopkeeper.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taldalin.app.shopkeeper.bean.StoreAllocationShoppingGoodsDetailBean;
import com.sylanix.takeout.merchant.R;

public class QuYuZhiPeiBaoHuoFragmentProductDetailDialog extends Dialog {
    @Bind(R.id.imageView_close)
    ImageView mImageViewClose;
    @Bind(R.id.tv_GoodsName)
    TextView mTvGoodsName;
    @Bind(R.id.tv_GoodsCode)
    TextView mTvGoodsCode;
    @Bind(R.id.tv_Code2)
    TextView mTvCode2;
    @Bind(R.id.tv_AlcQty)
    TextView mTvAlcQty;
    @Bind(R.id.tv_MUnit)
    TextView mTvMUnit;
    @Bind(R.id.tv_Spec)
    TextView mTvSpec;
    @Bind(R.id.tv_Qpc)
    TextView mTvQpc;
    @Bind(R.id.tv_ValidPeriod)
    TextView mTvValidPeriod;
    @Bind(R.id.tv_RtlPrc)
    TextView mTvRtlPrc;
    @Bind(R.id.tv_ExpressType)
    TextView mTvExpressType;
    @Bind(R.id.tv_WhsPrc)
    TextView mTvWhsPrc;
    @Bind(R.id.tv_NumOnWay)
    TextView mTvNumOnWay;
    @Bind(R.id.tv_SurroundSalePrice)
    TextView mTvSurroundSalePrice;
    @Bind(R.id.tv_BckData)
    TextView mTvBckData;
    @Bind(R.id.tv_SurroundMonthSales)
    TextView mTvSurroundMonthSales;
    @Bind(R.id.tv_MonthlySales)
    TextView mTvMonthlySales;
    @Bind(R.id.tv_CurrentStock)
    TextView mTvCurrentStock;
    @Bind(R.id.tv_BakStore)
    TextView mTvBakStore;


    /**
     * Only the context is supplied; the style is fixed so every instance looks the same.
     */
    public QuYuZhiPeiBaoHuoFragmentProductDetailDialog(Context context) {
        super(context, R.style.agree_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because the binder looks up each view by id in
        // this dialog's content.
        setContentView(R.layout.dialog_qu_yu_zhi_pei_bao_huo_fragment_product_detail);
        initView();
        initLister();
    }


    private void initView() {
        // Fills all nineteen annotated fields and fails if any of their ids is missing from the
        // layout.
        ButterKnife.bind(this);
    }

    /**
     * Must run after initView, since mImageViewClose is null until binding.
     */
    private void initLister() {
        mImageViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    /**
     * A null result throws at the first line. Values passed through String.valueOf are shown as
     * their string form; the others are passed to setText exactly as returned.
     */
    public void setData(StoreAllocationShoppingGoodsDetailBean.DataBean result) {
        mTvGoodsName.setText(result.getGoodsName());
        mTvGoodsCode.setText(result.getGoodsCode());
        mTvCode2.setText(result.getCode2());
        mTvAlcQty.setText(String.valueOf(result.getAlcQty()));
        mTvMUnit.setText(result.getMUnit());
        mTvSpec.setText(result.getSpec());
        mTvQpc.setText(result.getQpc());
        mTvValidPeriod.setText(String.valueOf(result.getValidPeriod()));
        mTvRtlPrc.setText(result.getRtlPrc());
        mTvExpressType.setText(result.getExpressType());
        mTvWhsPrc.setText(result.getWhsPrc());
        mTvNumOnWay.setText(String.valueOf(result.getNumOnWay()));
        mTvSurroundSalePrice.setText(String.valueOf(result.getSurroundSalePrice()));
        mTvBckData.setText(result.getBckData());
        mTvSurroundMonthSales.setText(String.valueOf(result.getSurroundMonthSales()));
        mTvMonthlySales.setText(String.valueOf(result.getMonthlySales()));
        mTvCurrentStock.setText(String.valueOf(result.getCurrentStock()));
        mTvBakStore.setText(result.getBakStore());
    }
}
