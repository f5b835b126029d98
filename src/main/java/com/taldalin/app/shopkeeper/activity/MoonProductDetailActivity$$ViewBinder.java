/*
 * Connects the product detail screen's layout to the activity's view fields. bind looks up each of
 * 25 views by resource id in the given source, casts it to the field's declared type and stores it
 * on the target. unbind sets the same 25 fields back to null. The activity's onCreate calls
 * ButterKnife.bind(this) after setContentView, so every id must already exist in the inflated
 * layout. The quoted field names are only descriptions for the finder's error messages. The
 * assignments are direct field writes from this class, so the target fields are package-private
 * rather than private.
 */
package com.taldalin.app.shopkeeper.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class MoonProductDetailActivity$$ViewBinder<T extends MoonProductDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails at bind time rather than leaving a null field when an id is absent from
   * source. castView checks the view's runtime type against the field's type. The pairs are
   * independent lookups, so their order among themselves does not matter.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A scratch variable reused for every lookup. It holds only the raw View until castView
    // narrows it.
    View view;
    view = finder.findRequiredView(source, R.id.find_back_moon_product_detail, "field 'mFindBack'");
    target.mFindBack = (FrameLayout) finder.castView(view, R.id.find_back_moon_product_detail, "field 'mFindBack'");
    view = finder.findRequiredView(source, R.id.tv_mendian_moon_product_detail, "field 'mTvMendian'");
    target.mTvMendian = (TextView) finder.castView(view, R.id.tv_mendian_moon_product_detail, "field 'mTvMendian'");
    view = finder.findRequiredView(source, R.id.tv_chaxun_moon_product_detail, "field 'mTvChaxun'");
    target.mTvChaxun = (TextView) finder.castView(view, R.id.tv_chaxun_moon_product_detail, "field 'mTvChaxun'");
    view = finder.findRequiredView(source, R.id.tv_ProductName_moon_product_detail, "field 'mTvProductName'");
    target.mTvProductName = (TextView) finder.castView(view, R.id.tv_ProductName_moon_product_detail, "field 'mTvProductName'");
    view = finder.findRequiredView(source, R.id.iv_moon_product_detail, "field 'mIvMoonProductDetail'");
    target.mIvMoonProductDetail = (ImageView) finder.castView(view, R.id.iv_moon_product_detail, "field 'mIvMoonProductDetail'");
    view = finder.findRequiredView(source, R.id.iv_isoperate_moon_product_detail, "field 'mIvIsoperate'");
    target.mIvIsoperate = (ImageView) finder.castView(view, R.id.iv_isoperate_moon_product_detail, "field 'mIvIsoperate'");
    view = finder.findRequiredView(source, R.id.tv_SalesPrice_moon_product_detail, "field 'mTvSalesPrice'");
    target.mTvSalesPrice = (TextView) finder.castView(view, R.id.tv_SalesPrice_moon_product_detail, "field 'mTvSalesPrice'");
    view = finder.findRequiredView(source, R.id.tv_NowGrantPrice_moon_product_detail, "field 'mTvNowGrantPrice'");
    target.mTvNowGrantPrice = (TextView) finder.castView(view, R.id.tv_NowGrantPrice_moon_product_detail, "field 'mTvNowGrantPrice'");
    view = finder.findRequiredView(source, R.id.tv_ProductCode_moon_product_detail, "field 'mTvProductCode'");
    target.mTvProductCode = (TextView) finder.castView(view, R.id.tv_ProductCode_moon_product_detail, "field 'mTvProductCode'");
    view = finder.findRequiredView(source, R.id.tv_Barcode_moon_product_detail, "field 'mTvBarcode'");
    target.mTvBarcode = (TextView) finder.castView(view, R.id.tv_Barcode_moon_product_detail, "field 'mTvBarcode'");
    view = finder.findRequiredView(source, R.id.tv_MUnit_moon_product_detail, "field 'mTvMUnit'");
    target.mTvMUnit = (TextView) finder.castView(view, R.id.tv_MUnit_moon_product_detail, "field 'mTvMUnit'");
    view = finder.findRequiredView(source, R.id.tv_PickingUnits_moon_product_detail, "field 'mTvPickingUnits'");
    target.mTvPickingUnits = (TextView) finder.castView(view, R.id.tv_PickingUnits_moon_product_detail, "field 'mTvPickingUnits'");
    view = finder.findRequiredView(source, R.id.tv_Inventory_moon_product_detail, "field 'mTvInventory'");
    target.mTvInventory = (TextView) finder.castView(view, R.id.tv_Inventory_moon_product_detail, "field 'mTvInventory'");
    view = finder.findRequiredView(source, R.id.tv_ProductSpecifications_moon_product_detail, "field 'mTvProductSpecifications'");
    target.mTvProductSpecifications = (TextView) finder.castView(view, R.id.tv_ProductSpecifications_moon_product_detail, "field 'mTvProductSpecifications'");
    view = finder.findRequiredView(source, R.id.tv_SalesSpecification_moon_product_detail, "field 'mTvSalesSpecification'");
    target.mTvSalesSpecification = (TextView) finder.castView(view, R.id.tv_SalesSpecification_moon_product_detail, "field 'mTvSalesSpecification'");
    view = finder.findRequiredView(source, R.id.tv_ValidPeriod_moon_product_detail, "field 'mTvValidPeriod'");
    target.mTvValidPeriod = (TextView) finder.castView(view, R.id.tv_ValidPeriod_moon_product_detail, "field 'mTvValidPeriod'");
    view = finder.findRequiredView(source, R.id.tv_FailureRemarks_moon_product_detail, "field 'mTvFailureRemarks'");
    target.mTvFailureRemarks = (TextView) finder.castView(view, R.id.tv_FailureRemarks_moon_product_detail, "field 'mTvFailureRemarks'");
    view = finder.findRequiredView(source, R.id.tv_BaoHuoNum_moon_product_detail, "field 'mTvBaoHuoNum'");
    target.mTvBaoHuoNum = (TextView) finder.castView(view, R.id.tv_BaoHuoNum_moon_product_detail, "field 'mTvBaoHuoNum'");
    view = finder.findRequiredView(source, R.id.bhsl_jian_moon_product_detail, "field 'mBhslJian'");
    target.mBhslJian = (TextView) finder.castView(view, R.id.bhsl_jian_moon_product_detail, "field 'mBhslJian'");
    view = finder.findRequiredView(source, R.id.bhsl_value_moon_product_detail, "field 'mBhslValue'");
    // This is the only editable field. The activity reads and rewrites its text as the order
    // quantity, so the layout must supply an EditText here, not a TextView.
    target.mBhslValue = (EditText) finder.castView(view, R.id.bhsl_value_moon_product_detail, "field 'mBhslValue'");
    view = finder.findRequiredView(source, R.id.bhsl_jia_moon_product_detail, "field 'mBhslJia'");
    target.mBhslJia = (TextView) finder.castView(view, R.id.bhsl_jia_moon_product_detail, "field 'mBhslJia'");
    // The id is spelled as it stands in the resources. The activity's @Bind and its onClick switch
    // use the same constant, so renaming it means changing all three places.
    view = finder.findRequiredView(source, R.id.btn_tijiao_moon_product_detali, "field 'mBtnTijiao'");
    target.mBtnTijiao = (Button) finder.castView(view, R.id.btn_tijiao_moon_product_detali, "field 'mBtnTijiao'");
    view = finder.findRequiredView(source, R.id.tv_Context_moon_product_detail, "field 'mTvContext'");
    target.mTvContext = (TextView) finder.castView(view, R.id.tv_Context_moon_product_detail, "field 'mTvContext'");
    // Unlike the others, this id and the next carry no screen suffix. They resolve to whichever
    // views with these ids sit in the inflated layout.
    view = finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
    target.mWebView = (WebView) finder.castView(view, R.id.webView, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.RelativeLayout, "field 'mRelativeLayout'");
    target.mRelativeLayout = (RelativeLayout) finder.castView(view, R.id.RelativeLayout, "field 'mRelativeLayout'");
  }

  /**
   * Clears exactly the fields that bind set, in the same order, so the activity drops its view
   * references. Reading any of them afterwards yields null.
   */
  @Override public void unbind(T target) {
    target.mFindBack = null;
    target.mTvMendian = null;
    target.mTvChaxun = null;
    target.mTvProductName = null;
    target.mIvMoonProductDetail = null;
    target.mIvIsoperate = null;
    target.mTvSalesPrice = null;
    target.mTvNowGrantPrice = null;
    target.mTvProductCode = null;
    target.mTvBarcode = null;
    target.mTvMUnit = null;
    target.mTvPickingUnits = null;
    target.mTvInventory = null;
    target.mTvProductSpecifications = null;
    target.mTvSalesSpecification = null;
    target.mTvValidPeriod = null;
    target.mTvFailureRemarks = null;
    target.mTvBaoHuoNum = null;
    target.mBhslJian = null;
    target.mBhslValue = null;
    target.mBhslJia = null;
    target.mBtnTijiao = null;
    target.mTvContext = null;
    target.mWebView = null;
    target.mRelativeLayout = null;
  }
}
