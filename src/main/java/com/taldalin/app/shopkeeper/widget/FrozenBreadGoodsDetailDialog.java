/*
 * Shows a dialog that fills about nineteen text views from one product row record and offers a
 * close image that dismisses it. The constructor only applies the dialog style and keeps the
 * context. The first onCreate sets the layout, binds the views and attaches the close listener,
 * and Android runs it when the dialog is first created or shown. setData writes the record's
 * values into the bound views, so it must be called after that point, or the fields are still
 * null.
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

import com.taldalin.app.shopkeeper.bean.SearchLengXianProductBean;
import com.sylanix.takeout.merchant.R;

/**
 * 描述：冻品商品详情Dialog
 */
public class FrozenBreadGoodsDetailDialog extends Dialog {


    /**
     * These fields are package-private so the generated binder in the same package can assign
     * them; all stay null until initView runs.
     */
    @Bind(R.id.imageView_close)
    ImageView mImageViewClose;
    @Bind(R.id.tv_ProductName)
    TextView mTvProductName;
    @Bind(R.id.tv_ProductCode)
    TextView mTvProductCode;
    @Bind(R.id.tv_Barcode)
    TextView mTvBarcode;
    @Bind(R.id.tv_shopSalePrice)
    TextView mTvShopSalePrice;
    @Bind(R.id.tv_NowGrantPrice)
    TextView mTvNowGrantPrice;
    @Bind(R.id.tv_PickingUnits)
    TextView mTvPickingUnits;
    @Bind(R.id.tv_MUnit)
    TextView mTvMUnit;
    @Bind(R.id.tv_ProductSpecifications)
    TextView mTvProductSpecifications;
    @Bind(R.id.tv_SalesSpecification)
    TextView mTvSalesSpecification;
    @Bind(R.id.tv_KuCun)
    TextView mTvKuCun;
    @Bind(R.id.tv_ValidPeriod)
    TextView mTvValidPeriod;
    @Bind(R.id.tv_downlimit)
    TextView mTvDownlimit;
    @Bind(R.id.tv_SurroundSalePrice)
    TextView mTvSurroundSalePrice;
    @Bind(R.id.tv_uplimit)
    TextView mTvUplimit;
    @Bind(R.id.tv_SurroundDailSales)
    TextView mTvSurroundDailSales;
    @Bind(R.id.tv_MonthlySales)
    TextView mTvMonthlySales;
    @Bind(R.id.tv_SingleStoreSales)
    TextView mTvSingleStoreSales;
    @Bind(R.id.tv_COLDCHAINTYPE)
    TextView mTvCOLDCHAINTYPE;
    @Bind(R.id.tv_FailureRemarks)
    TextView mTvFailureRemarks;

    private final Context mContext;

    public FrozenBreadGoodsDetailDialog(Context context) {
        // The dialog's appearance comes from the style resource passed to the superclass
        // constructor.
        super(context, R.style.agree_dialog);
        mContext = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because the binder searches the dialog's content
        // for each id.
        setContentView(R.layout.dialog_frozen_bread_goods_detail);
        initView();
        initLister();
    }

    private void initView() {
        // Passing the dialog itself as the source makes the binder search its own content view for
        // every annotated id.
        ButterKnife.bind(this);
    }

    /**
     * Runs after binding, since it dereferences the bound close image.
     */
    private void initLister() {
        mImageViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The outer-class reference is needed because a bare this here would mean the
                // click listener.
                FrozenBreadGoodsDetailDialog.this.dismiss();
            }
        });
    }

    /**
     * The record must be non-null. Text getters are passed straight to setText, while
     * numeric-looking getters are wrapped in String.valueOf so the text overload of setText is
     * used.
     */
    public void setData(SearchLengXianProductBean.DataBeanX.RowsBean result) {
        mTvProductName.setText(result.getProductName());
        mTvProductCode.setText(result.getProductCode());
        mTvBarcode.setText(result.getBarcode());
        // Prices and other numbers are shown exactly as String.valueOf formats them, with no
        // rounding or currency formatting.
        mTvShopSalePrice.setText(String.valueOf(result.getShopSalePrice()));
        mTvNowGrantPrice.setText(String.valueOf(result.getNowGrantPrice()));
        mTvPickingUnits.setText(String.valueOf(result.getPickingUnits()));
        mTvMUnit.setText(result.getMUnit());
        mTvProductSpecifications.setText(result.getProductSpecifications());
        mTvSalesSpecification.setText(result.getSalesSpecification());
        // The inventory value is cast to int before display, dropping any fraction toward zero; a
        // value of 12.7 would show as "12".
        mTvKuCun.setText(String.valueOf((int) result.getInventory()));
        mTvValidPeriod.setText(String.valueOf(result.getValidPeriod()));
        mTvDownlimit.setText(String.valueOf(result.getDownlimit()));
        mTvSurroundSalePrice.setText(String.valueOf(result.getSurroundSalePrice()));
        mTvUplimit.setText(String.valueOf(result.getUplimit()));
        // These sales and type values are shown as returned, with no conversion.
        mTvSurroundDailSales.setText(result.getSurroundDailSales());
        mTvMonthlySales.setText(result.getMonthlySales());
        mTvSingleStoreSales.setText(result.getSingleStoreSales());
        mTvCOLDCHAINTYPE.setText(result.getCOLDCHAINTYPE());
        mTvFailureRemarks.setText(result.getFailureRemarks());
    }
}
