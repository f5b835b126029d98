/*
 * Binds the 28 annotated view fields of YearGoodsBaoHuoDetailActivity to their views and clears
 * them again. The binding library calls bind with the activity as both target and source, once the
 * layout has been set. Each view is first found by its resource id and then cast to the declared
 * type of the field. unbind sets the same 28 fields back to null. The activity's listeners and its
 * view updates depend on bind having run first.
 */
package com.taldalin.app.shopkeeper.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

/**
 * The type parameter allows a subclass of the activity to reuse this binder. It assigns
 * package-private fields directly, so it has to stay in the activity's package.
 */
public class YearGoodsBaoHuoDetailActivity$$ViewBinder<T extends com.taldalin.app.shopkeeper.activity.YearGoodsBaoHuoDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps: findRequiredView fails with the quoted field description if the id
   * is absent from the source, and castView fails if the found view does not match the field's
   * declared type. The fields are filled in file order, so a missing view leaves every field after
   * it unset.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each found view is needed only until it has
    // been cast and stored.
    View view;
    // The third argument is only the field name used in failure messages; the lookup itself
    // depends on the resource id alone.
    view = finder.findRequiredView(source, R.id.find_back_year_goods_baohuo_detail, "field 'mFindBackYearGoodsBaohuoDetail'");
    target.mFindBackYearGoodsBaohuoDetail = finder.castView(view, R.id.find_back_year_goods_baohuo_detail, "field 'mFindBackYearGoodsBaohuoDetail'");
    view = finder.findRequiredView(source, R.id.tv_mendian_year_goods_baohuo_detail, "field 'mTvMendianYearGoodsBaohuoDetail'");
    target.mTvMendianYearGoodsBaohuoDetail = finder.castView(view, R.id.tv_mendian_year_goods_baohuo_detail, "field 'mTvMendianYearGoodsBaohuoDetail'");
    view = finder.findRequiredView(source, R.id.tv_chaxun_year_goods_baohuo_detail, "field 'mTvChaxunYearGoodsBaohuoDetail'");
    target.mTvChaxunYearGoodsBaohuoDetail = finder.castView(view, R.id.tv_chaxun_year_goods_baohuo_detail, "field 'mTvChaxunYearGoodsBaohuoDetail'");
    view = finder.findRequiredView(source, R.id.tv_ProductName_year_goods_baohuo_detail, "field 'mTvProductNameYearGoodsBaohuoDetail'");
    target.mTvProductNameYearGoodsBaohuoDetail = finder.castView(view, R.id.tv_ProductName_year_goods_baohuo_detail, "field 'mTvProductNameYearGoodsBaohuoDetail'");
    view = finder.findRequiredView(source, R.id.iv_year_goods_baohuo_detail, "field 'mIvYearGoodsBaohuoDetail'");
    target.mIvYearGoodsBaohuoDetail = finder.castView(view, R.id.iv_year_goods_baohuo_detail, "field 'mIvYearGoodsBaohuoDetail'");
    view = finder.findRequiredView(source, R.id.iv_isoperate_year_goods_baohuo_detail, "field 'mIvIsoperateYearGoodsBaohuoDetail'");
    target.mIvIsoperateYearGoodsBaohuoDetail = finder.castView(view, R.id.iv_isoperate_year_goods_baohuo_detail, "field 'mIvIsoperateYearGoodsBaohuoDetail'");
    view = finder.findRequiredView(source, R.id.tv_SalesPrice_year_goods_baohuo_detail, "field 'mTvSalesPriceYearGoodsBaohuoDetail'");
    target.mTvSalesPriceYearGoodsBaohuoDetail = finder.castView(view, R.id.tv_SalesPrice_year_goods_baohuo_detail, "field 'mTvSalesPriceYearGoodsBaohuoDetail'");
    view = finder.findRequiredView(source, R.id.tv_NowGrantPrice_year_goods_baohuo_detail, "field 'mTvNowGrantPriceYearGoodsBaohuoDetail'");
    target.mTvNowGrantPriceYearGoodsBaohuoDetail = finder.castView(view, R.id.tv_NowGrantPrice_year_goods_baohuo_detail, "field 'mTvNowGrantPriceYearGoodsBaohuoDetail'");
    view = finder.findRequiredView(source, R.id.tv_ProductCode_year_goods_baohuo_detail, "field 'mTvProductCodeYearGoodsBaohuoDetail'");
    target.mTvProductCodeYearGoodsBaohuoDetail = finder.castView(view, R.id.tv_ProductCode_year_goods_baohuo_detail, "field 'mTvProductCodeYearGoodsBaohuoDetail'");
    view = finder.findRequiredView(source, R.id.tv_Barcode_year_goods_baohuo_detail, "field 'mTvBarcodeYearGoodsBaohuoDetail'");
    target.mTvBarcodeYearGoodsBaohuoDetail = finder.castView(view, R.id.tv_Barcode_year_goods_baohuo_detail, "field 'mTvBarcodeYearGoodsBaohuoDetail'");
    view = finder.findRequiredView(source, R.id.tv_MUnit_year_goods_baohuo_detail, "field 'mTvMUnitYearGoodsBaohuoDetail'");
    target.mTvMUnitYearGoodsBaohuoDetail = finder.castView(view, R.id.tv_MUnit_year_goods_baohuo_detail, "field 'mTvMUnitYearGoodsBaohuoDetail'");
    view = finder.findRequiredView(source, R.id.tv_PickingUnits_year_goods_baohuo_detail, "field 'mTvPickingUnitsYearGoodsBaohuoDetail'");
    target.mTvPickingUnitsYearGoodsBaohuoDetail = finder.castView(view, R.id.tv_PickingUnits_year_goods_baohuo_detail, "field 'mTvPickingUnitsYearGoodsBaohuoDetail'");
    view = finder.findRequiredView(source, R.id.tv_Inventory_year_goods_baohuo_detail, "field 'mTvInventoryYearGoodsBaohuoDetail'");
    target.mTvInventoryYearGoodsBaohuoDetail = finder.castView(view, R.id.tv_Inventory_year_goods_baohuo_detail, "field 'mTvInventoryYearGoodsBaohuoDetail'");
    view = finder.findRequiredView(source, R.id.tv_ProductSpecifications_year_goods_baohuo_detail, "field 'mTvProductSpecificationsYearGoodsBaohuoDetail'");
    target.mTvProductSpecificationsYearGoodsBaohuoDetail = finder.castView(view, R.id.tv_ProductSpecifications_year_goods_baohuo_detail, "field 'mTvProductSpecificationsYearGoodsBaohuoDetail'");
    view = finder.findRequiredView(source, R.id.tv_SalesSpecification_year_goods_baohuo_detail, "field 'mTvSalesSpecificationYearGoodsBaohuoDetail'");
    target.mTvSalesSpecificationYearGoodsBaohuoDetail = finder.castView(view, R.id.tv_SalesSpecification_year_goods_baohuo_detail, "field 'mTvSalesSpecificationYearGoodsBaohuoDetail'");
    view = finder.findRequiredView(source, R.id.tv_ValidPeriod_year_goods_baohuo_detail, "field 'mTvValidPeriodYearGoodsBaohuoDetail'");
    target.mTvValidPeriodYearGoodsBaohuoDetail = finder.castView(view, R.id.tv_ValidPeriod_year_goods_baohuo_detail, "field 'mTvValidPeriodYearGoodsBaohuoDetail'");
    view = finder.findRequiredView(source, R.id.tv_FailureRemarks_year_goods_baohuo_detail, "field 'mTvFailureRemarksYearGoodsBaohuoDetail'");
    target.mTvFailureRemarksYearGoodsBaohuoDetail = finder.castView(view, R.id.tv_FailureRemarks_year_goods_baohuo_detail, "field 'mTvFailureRemarksYearGoodsBaohuoDetail'");
    view = finder.findRequiredView(source, R.id.tv_BaoHuoNum_year_goods_baohuo_detail, "field 'mTvBaoHuoNumYearGoodsBaohuoDetail'");
    target.mTvBaoHuoNumYearGoodsBaohuoDetail = finder.castView(view, R.id.tv_BaoHuoNum_year_goods_baohuo_detail, "field 'mTvBaoHuoNumYearGoodsBaohuoDetail'");
    view = finder.findRequiredView(source, R.id.bhsl_jian_year_goods_baohuo_detail, "field 'mBhslJianYearGoodsBaohuoDetail'");
    target.mBhslJianYearGoodsBaohuoDetail = finder.castView(view, R.id.bhsl_jian_year_goods_baohuo_detail, "field 'mBhslJianYearGoodsBaohuoDetail'");
    view = finder.findRequiredView(source, R.id.bhsl_value_year_goods_baohuo_detail, "field 'mBhslValueYearGoodsBaohuoDetail'");
    target.mBhslValueYearGoodsBaohuoDetail = finder.castView(view, R.id.bhsl_value_year_goods_baohuo_detail, "field 'mBhslValueYearGoodsBaohuoDetail'");
    view = finder.findRequiredView(source, R.id.bhsl_jia_year_goods_baohuo_detail, "field 'mBhslJiaYearGoodsBaohuoDetail'");
    target.mBhslJiaYearGoodsBaohuoDetail = finder.castView(view, R.id.bhsl_jia_year_goods_baohuo_detail, "field 'mBhslJiaYearGoodsBaohuoDetail'");
    view = finder.findRequiredView(source, R.id.btn_tijiao_year_goods_baohuo_detail, "field 'mBtnTijiaoYearGoodsBaohuoDetail'");
    target.mBtnTijiaoYearGoodsBaohuoDetail = finder.castView(view, R.id.btn_tijiao_year_goods_baohuo_detail, "field 'mBtnTijiaoYearGoodsBaohuoDetail'");
    view = finder.findRequiredView(source, R.id.tv_Context_year_goods_baohuo_detail, "field 'mTvContextYearGoodsBaohuoDetail'");
    target.mTvContextYearGoodsBaohuoDetail = finder.castView(view, R.id.tv_Context_year_goods_baohuo_detail, "field 'mTvContextYearGoodsBaohuoDetail'");
    // The last five bindings use ids named after widget types, such as webView or LinearLayout,
    // rather than the screen-specific naming used above. Renaming those ids in the layout breaks
    // these lookups.
    view = finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webView, "field 'mWebView'");
    // The view with this id is bound as a RelativeLayout, and the activity makes it the tap target
    // for opening the product image.
    view = finder.findRequiredView(source, R.id.RelativeLayout, "field 'mRelativeLayout'");
    target.mRelativeLayout = finder.castView(view, R.id.RelativeLayout, "field 'mRelativeLayout'");
    view = finder.findRequiredView(source, R.id.tv_SurplusStock, "field 'mTvSurplusStock'");
    target.mTvSurplusStock = finder.castView(view, R.id.tv_SurplusStock, "field 'mTvSurplusStock'");
    // This view and the one that follows are the two layout pieces the activity hides when no WRH
    // extra is supplied.
    view = finder.findRequiredView(source, R.id.TextView, "field 'mTextView'");
    target.mTextView = finder.castView(view, R.id.TextView, "field 'mTextView'");
    view = finder.findRequiredView(source, R.id.LinearLayout, "field 'mLinearLayout'");
    target.mLinearLayout = finder.castView(view, R.id.LinearLayout, "field 'mLinearLayout'");
  }

  /**
   * Nulling the fields drops the activity's references to the view tree, so any listener or
   * callback that runs after unbind sees null fields.
   */
  @Override
  public void unbind(T target) {
    // The fields are cleared in the same order they were bound; the order has no effect here
    // because every one of them is set to null.
    target.mFindBackYearGoodsBaohuoDetail = null;
    target.mTvMendianYearGoodsBaohuoDetail = null;
    target.mTvChaxunYearGoodsBaohuoDetail = null;
    target.mTvProductNameYearGoodsBaohuoDetail = null;
    target.mIvYearGoodsBaohuoDetail = null;
    target.mIvIsoperateYearGoodsBaohuoDetail = null;
    target.mTvSalesPriceYearGoodsBaohuoDetail = null;
    target.mTvNowGrantPriceYearGoodsBaohuoDetail = null;
    target.mTvProductCodeYearGoodsBaohuoDetail = null;
    target.mTvBarcodeYearGoodsBaohuoDetail = null;
    target.mTvMUnitYearGoodsBaohuoDetail = null;
    target.mTvPickingUnitsYearGoodsBaohuoDetail = null;
    target.mTvInventoryYearGoodsBaohuoDetail = null;
    target.mTvProductSpecificationsYearGoodsBaohuoDetail = null;
    target.mTvSalesSpecificationYearGoodsBaohuoDetail = null;
    target.mTvValidPeriodYearGoodsBaohuoDetail = null;
    target.mTvFailureRemarksYearGoodsBaohuoDetail = null;
    target.mTvBaoHuoNumYearGoodsBaohuoDetail = null;
    target.mBhslJianYearGoodsBaohuoDetail = null;
    target.mBhslValueYearGoodsBaohuoDetail = null;
    target.mBhslJiaYearGoodsBaohuoDetail = null;
    target.mBtnTijiaoYearGoodsBaohuoDetail = null;
    target.mTvContextYearGoodsBaohuoDetail = null;
    target.mWebView = null;
    target.mRelativeLayout = null;
    target.mTvSurplusStock = null;
    target.mTextView = null;
    target.mLinearLayout = null;
  }
}
