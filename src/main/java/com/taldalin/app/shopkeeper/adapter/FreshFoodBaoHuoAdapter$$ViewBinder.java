/*
 * Copies the 20 views of the adapter's product detail dialog into the adapter's own fields, and
 * later sets them back to null. ButterKnife.bind(this, dialogView) in the adapter's
 * initDetailDialog reaches bind with the inflated dialog view as source. The fields are therefore
 * usable from the constructor onward, and setDetailData writes into them each time a detail button
 * is pressed. Each view is found by id with findRequiredView and then cast with castView to the
 * declared type of the field it is assigned to.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

/**
 * T is bounded by FreshFoodBaoHuoAdapter, so the same binder also fills these fields on a
 * subclass. The fields must not be private in the adapter, because they are assigned directly from
 * this class in the same package.
 */
public class FreshFoodBaoHuoAdapter$$ViewBinder<T extends FreshFoodBaoHuoAdapter> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView raises an error instead of returning null when the id is not in the
        // dialog layout, and the quoted text names the target field in that error. castView fails
        // the same way when the view is not of the field's type. Because binding happens during
        // adapter construction, a layout mismatch surfaces there rather than later in
        // setDetailData.
        view = finder.findRequiredView(source, R.id.imageView_close, "field 'mImageViewClose'");
        target.mImageViewClose = finder.castView(view, R.id.imageView_close, "field 'mImageViewClose'");
        view = finder.findRequiredView(source, R.id.tv_ProductNameS, "field 'mTvProductNameS'");
        target.mTvProductNameS = finder.castView(view, R.id.tv_ProductNameS, "field 'mTvProductNameS'");
        view = finder.findRequiredView(source, R.id.tv_ProductCode, "field 'mTvProductCode'");
        target.mTvProductCode = finder.castView(view, R.id.tv_ProductCode, "field 'mTvProductCode'");
        view = finder.findRequiredView(source, R.id.tv_Barcode, "field 'mTvBarcode'");
        target.mTvBarcode = finder.castView(view, R.id.tv_Barcode, "field 'mTvBarcode'");
        view = finder.findRequiredView(source, R.id.tv_shopSalePrice, "field 'mTvShopSalePrice'");
        target.mTvShopSalePrice = finder.castView(view, R.id.tv_shopSalePrice, "field 'mTvShopSalePrice'");
        view = finder.findRequiredView(source, R.id.tv_NowGrantPrice, "field 'mTvNowGrantPrice'");
        target.mTvNowGrantPrice = finder.castView(view, R.id.tv_NowGrantPrice, "field 'mTvNowGrantPrice'");
        view = finder.findRequiredView(source, R.id.tv_PickingUnits, "field 'mTvPickingUnits'");
        target.mTvPickingUnits = finder.castView(view, R.id.tv_PickingUnits, "field 'mTvPickingUnits'");
        view = finder.findRequiredView(source, R.id.tv_MUnit, "field 'mTvMUnit'");
        target.mTvMUnit = finder.castView(view, R.id.tv_MUnit, "field 'mTvMUnit'");
        view = finder.findRequiredView(source, R.id.tv_ProductSpecifications, "field 'mTvProductSpecifications'");
        target.mTvProductSpecifications = finder.castView(view, R.id.tv_ProductSpecifications, "field 'mTvProductSpecifications'");
        view = finder.findRequiredView(source, R.id.tv_SalesSpecification, "field 'mTvSalesSpecification'");
        target.mTvSalesSpecification = finder.castView(view, R.id.tv_SalesSpecification, "field 'mTvSalesSpecification'");
        view = finder.findRequiredView(source, R.id.tv_Inventory, "field 'mTvInventory'");
        target.mTvInventory = finder.castView(view, R.id.tv_Inventory, "field 'mTvInventory'");
        view = finder.findRequiredView(source, R.id.tv_ValidPeriod, "field 'mTvValidPeriod'");
        target.mTvValidPeriod = finder.castView(view, R.id.tv_ValidPeriod, "field 'mTvValidPeriod'");
        view = finder.findRequiredView(source, R.id.tv_downlimit, "field 'mTvDownlimit'");
        target.mTvDownlimit = finder.castView(view, R.id.tv_downlimit, "field 'mTvDownlimit'");
        view = finder.findRequiredView(source, R.id.tv_SurroundSalePrice, "field 'mTvSurroundSalePrice'");
        target.mTvSurroundSalePrice = finder.castView(view, R.id.tv_SurroundSalePrice, "field 'mTvSurroundSalePrice'");
        view = finder.findRequiredView(source, R.id.tv_uplimit, "field 'mTvUplimit'");
        target.mTvUplimit = finder.castView(view, R.id.tv_uplimit, "field 'mTvUplimit'");
        view = finder.findRequiredView(source, R.id.tv_SurroundDailSales, "field 'mTvSurroundDailSales'");
        target.mTvSurroundDailSales = finder.castView(view, R.id.tv_SurroundDailSales, "field 'mTvSurroundDailSales'");
        view = finder.findRequiredView(source, R.id.tv_MonthlySales, "field 'mTvMonthlySales'");
        target.mTvMonthlySales = finder.castView(view, R.id.tv_MonthlySales, "field 'mTvMonthlySales'");
        view = finder.findRequiredView(source, R.id.tv_StoreMonthSales, "field 'mTvStoreMonthSales'");
        target.mTvStoreMonthSales = finder.castView(view, R.id.tv_StoreMonthSales, "field 'mTvStoreMonthSales'");
        view = finder.findRequiredView(source, R.id.tv_shippingMethod, "field 'mTvShippingMethod'");
        target.mTvShippingMethod = finder.castView(view, R.id.tv_shippingMethod, "field 'mTvShippingMethod'");
        view = finder.findRequiredView(source, R.id.tv_Remark, "field 'mTvRemark'");
        target.mTvRemark = finder.castView(view, R.id.tv_Remark, "field 'mTvRemark'");
    }

    /**
     * Drops the 20 references taken in bind, so the dialog's view tree is no longer reachable
     * through these fields. A setDetailData call on the same target after this would dereference a
     * null field until bind runs again.
     */
    @Override
    public void unbind(T target) {
        target.mImageViewClose = null;
        target.mTvProductNameS = null;
        target.mTvProductCode = null;
        target.mTvBarcode = null;
        target.mTvShopSalePrice = null;
        target.mTvNowGrantPrice = null;
        target.mTvPickingUnits = null;
        target.mTvMUnit = null;
        target.mTvProductSpecifications = null;
        target.mTvSalesSpecification = null;
        target.mTvInventory = null;
        target.mTvValidPeriod = null;
        target.mTvDownlimit = null;
        target.mTvSurroundSalePrice = null;
        target.mTvUplimit = null;
        target.mTvSurroundDailSales = null;
        target.mTvMonthlySales = null;
        target.mTvStoreMonthSales = null;
        target.mTvShippingMethod = null;
        target.mTvRemark = null;
    }
}
