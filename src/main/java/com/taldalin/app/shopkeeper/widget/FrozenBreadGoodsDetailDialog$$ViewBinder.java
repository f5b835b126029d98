/*
 * Binds the twenty view fields of the product detail dialog to the views with matching ids in the
 * given source, and clears them again. bind runs one find-then-cast step per field, assigning
 * straight into the dialog's package-private fields. unbind sets the same twenty fields back to
 * null. The dialog reaches this code through ButterKnife.bind(this) in its initView, after its
 * layout is set, so the ids can be found.
 */
package com.taldalin.app.shopkeeper.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

/**
 * T is bounded by the dialog type so bind can write the dialog's fields directly, which works
 * because the fields have no access modifier and this class is in the same package.
 */
public class FrozenBreadGoodsDetailDialog$$ViewBinder<T extends FrozenBreadGoodsDetailDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * The source is what the ids are searched in, here the dialog itself. These are required
   * lookups, so a missing id is treated as an error described by the quoted field text rather than
   * leaving the field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each found view is assigned to its field before the
    // next search replaces it.
    View view;
    // Each field takes two steps: the first finds the view by id, and the second casts it to the
    // field's declared type. The same description string is given to both calls, so an error names
    // the field.
    view = finder.findRequiredView(source, R.id.imageView_close, "field 'mImageViewClose'");
    target.mImageViewClose = finder.castView(view, R.id.imageView_close, "field 'mImageViewClose'");
    view = finder.findRequiredView(source, R.id.tv_ProductName, "field 'mTvProductName'");
    target.mTvProductName = finder.castView(view, R.id.tv_ProductName, "field 'mTvProductName'");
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
    view = finder.findRequiredView(source, R.id.tv_KuCun, "field 'mTvKuCun'");
    target.mTvKuCun = finder.castView(view, R.id.tv_KuCun, "field 'mTvKuCun'");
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
    view = finder.findRequiredView(source, R.id.tv_SingleStoreSales, "field 'mTvSingleStoreSales'");
    target.mTvSingleStoreSales = finder.castView(view, R.id.tv_SingleStoreSales, "field 'mTvSingleStoreSales'");
    view = finder.findRequiredView(source, R.id.tv_COLDCHAINTYPE, "field 'mTvCOLDCHAINTYPE'");
    target.mTvCOLDCHAINTYPE = finder.castView(view, R.id.tv_COLDCHAINTYPE, "field 'mTvCOLDCHAINTYPE'");
    // The final pair is the last field set. Because bind only assigns, calling it again simply
    // overwrites the fields with freshly found views.
    view = finder.findRequiredView(source, R.id.tv_FailureRemarks, "field 'mTvFailureRemarks'");
    target.mTvFailureRemarks = finder.castView(view, R.id.tv_FailureRemarks, "field 'mTvFailureRemarks'");
  }

  /**
   * Releases all twenty view references without touching the views themselves. Any later setData
   * call on the dialog would then dereference null fields.
   */
  @Override public void unbind(T target) {
    target.mImageViewClose = null;
    target.mTvProductName = null;
    target.mTvProductCode = null;
    target.mTvBarcode = null;
    target.mTvShopSalePrice = null;
    target.mTvNowGrantPrice = null;
    target.mTvPickingUnits = null;
    target.mTvMUnit = null;
    target.mTvProductSpecifications = null;
    target.mTvSalesSpecification = null;
    target.mTvKuCun = null;
    target.mTvValidPeriod = null;
    target.mTvDownlimit = null;
    target.mTvSurroundSalePrice = null;
    target.mTvUplimit = null;
    target.mTvSurroundDailSales = null;
    target.mTvMonthlySales = null;
    target.mTvSingleStoreSales = null;
    target.mTvCOLDCHAINTYPE = null;
    target.mTvFailureRemarks = null;
  }
}
