/*
 * Wires the views of the holiday detail screen into the activity's fields and clears them again.
 * bind takes a Finder and a source, looks up each layout ID in that source, casts the found view
 * to the field's declared type and stores it on the target. unbind sets every one of those fields
 * back to null. bind must run after the layout is inflated and before the activity touches any
 * field, which is why the activity calls ButterKnife.bind right after setContentView. The fields
 * listed here must stay in step with the @Bind annotations in the activity.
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

/**
 * The type parameter lets the same binder serve HolidayDetailActivity or any subclass, since it
 * only writes fields declared on that class. Those fields must not be private, or these direct
 * assignments would not compile.
 */
public class HolidayDetailActivity$$ViewBinder<T extends com.taldalin.app.shopkeeper.activity.HolidayDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view goes through the same two steps. findRequiredView fails with an error naming the
   * field if the ID is absent from source. castView fails with the same description if the view's
   * type differs from the field's. So a layout change shows up at bind time rather than as a later
   * NullPointerException.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it only carries the found view from the lookup to the
    // cast.
    View view;
    view = finder.findRequiredView(source, R.id.find_back_holiday_detail, "field 'mFindBack'");
    target.mFindBack = finder.castView(view, R.id.find_back_holiday_detail, "field 'mFindBack'");
    view = finder.findRequiredView(source, R.id.tv_mendian_holiday_detail, "field 'mTvMendian'");
    target.mTvMendian = finder.castView(view, R.id.tv_mendian_holiday_detail, "field 'mTvMendian'");
    view = finder.findRequiredView(source, R.id.tv_chaxun_holiday_detail, "field 'mTvChaxun'");
    target.mTvChaxun = finder.castView(view, R.id.tv_chaxun_holiday_detail, "field 'mTvChaxun'");
    view = finder.findRequiredView(source, R.id.tv_ProductName_holiday_detail, "field 'mTvProductName'");
    target.mTvProductName = finder.castView(view, R.id.tv_ProductName_holiday_detail, "field 'mTvProductName'");
    // The field name differs from the ID stem here; the ID decides which view is found, and the
    // quoted string only labels errors.
    view = finder.findRequiredView(source, R.id.iv_holiday_detail, "field 'mIvMoonProductDetail'");
    target.mIvMoonProductDetail = finder.castView(view, R.id.iv_holiday_detail, "field 'mIvMoonProductDetail'");
    view = finder.findRequiredView(source, R.id.iv_isoperate_holiday_detail, "field 'mIvIsoperate'");
    target.mIvIsoperate = finder.castView(view, R.id.iv_isoperate_holiday_detail, "field 'mIvIsoperate'");
    view = finder.findRequiredView(source, R.id.tv_SalesPrice_holiday_detail, "field 'mTvSalesPrice'");
    target.mTvSalesPrice = finder.castView(view, R.id.tv_SalesPrice_holiday_detail, "field 'mTvSalesPrice'");
    view = finder.findRequiredView(source, R.id.tv_NowGrantPrice_holiday_detail, "field 'mTvNowGrantPrice'");
    target.mTvNowGrantPrice = finder.castView(view, R.id.tv_NowGrantPrice_holiday_detail, "field 'mTvNowGrantPrice'");
    view = finder.findRequiredView(source, R.id.tv_ProductCode_holiday_detail, "field 'mTvProductCode'");
    target.mTvProductCode = finder.castView(view, R.id.tv_ProductCode_holiday_detail, "field 'mTvProductCode'");
    view = finder.findRequiredView(source, R.id.tv_Barcode_holiday_detail, "field 'mTvBarcode'");
    target.mTvBarcode = finder.castView(view, R.id.tv_Barcode_holiday_detail, "field 'mTvBarcode'");
    view = finder.findRequiredView(source, R.id.tv_MUnit_holiday_detail, "field 'mTvMUnit'");
    target.mTvMUnit = finder.castView(view, R.id.tv_MUnit_holiday_detail, "field 'mTvMUnit'");
    view = finder.findRequiredView(source, R.id.tv_PickingUnits_holiday_detail, "field 'mTvPickingUnits'");
    target.mTvPickingUnits = finder.castView(view, R.id.tv_PickingUnits_holiday_detail, "field 'mTvPickingUnits'");
    view = finder.findRequiredView(source, R.id.tv_Inventory_holiday_detail, "field 'mTvInventory'");
    target.mTvInventory = finder.castView(view, R.id.tv_Inventory_holiday_detail, "field 'mTvInventory'");
    view = finder.findRequiredView(source, R.id.tv_ProductSpecifications_holiday_detail, "field 'mTvProductSpecifications'");
    target.mTvProductSpecifications = finder.castView(view, R.id.tv_ProductSpecifications_holiday_detail, "field 'mTvProductSpecifications'");
    view = finder.findRequiredView(source, R.id.tv_SalesSpecification_holiday_detail, "field 'mTvSalesSpecification'");
    target.mTvSalesSpecification = finder.castView(view, R.id.tv_SalesSpecification_holiday_detail, "field 'mTvSalesSpecification'");
    view = finder.findRequiredView(source, R.id.tv_ValidPeriod_holiday_detail, "field 'mTvValidPeriod'");
    target.mTvValidPeriod = finder.castView(view, R.id.tv_ValidPeriod_holiday_detail, "field 'mTvValidPeriod'");
    view = finder.findRequiredView(source, R.id.tv_FailureRemarks_holiday_detail, "field 'mTvFailureRemarks'");
    target.mTvFailureRemarks = finder.castView(view, R.id.tv_FailureRemarks_holiday_detail, "field 'mTvFailureRemarks'");
    view = finder.findRequiredView(source, R.id.tv_BaoHuoNum_holiday_detail, "field 'mTvBaoHuoNum'");
    target.mTvBaoHuoNum = finder.castView(view, R.id.tv_BaoHuoNum_holiday_detail, "field 'mTvBaoHuoNum'");
    // These three views form the quantity stepper, with the EditText between them. The activity
    // attaches its click listeners and text watcher to them only after this binding has filled the
    // fields.
    view = finder.findRequiredView(source, R.id.bhsl_jian_holiday_detail, "field 'mBhslJian'");
    target.mBhslJian = finder.castView(view, R.id.bhsl_jian_holiday_detail, "field 'mBhslJian'");
    view = finder.findRequiredView(source, R.id.bhsl_value_holiday_detail, "field 'mBhslValue'");
    target.mBhslValue = finder.castView(view, R.id.bhsl_value_holiday_detail, "field 'mBhslValue'");
    view = finder.findRequiredView(source, R.id.bhsl_jia_holiday_detail, "field 'mBhslJia'");
    target.mBhslJia = finder.castView(view, R.id.bhsl_jia_holiday_detail, "field 'mBhslJia'");
    // The ID spelling here must match the layout and the case label in the activity's onClick
    // exactly. Otherwise the lookup fails, or the click is never matched.
    view = finder.findRequiredView(source, R.id.btn_tijiao_holiday_detali, "field 'mBtnTijiao'");
    target.mBtnTijiao = finder.castView(view, R.id.btn_tijiao_holiday_detali, "field 'mBtnTijiao'");
    view = finder.findRequiredView(source, R.id.tv_Context_holiday_detail, "field 'mTvContext'");
    target.mTvContext = finder.castView(view, R.id.tv_Context_holiday_detail, "field 'mTvContext'");
    // The WebView and RelativeLayout use IDs without the screen suffix, so they resolve to
    // whichever view carries that plain ID in the inflated layout.
    view = finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webView, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.RelativeLayout, "field 'mRelativeLayout'");
    target.mRelativeLayout = finder.castView(view, R.id.RelativeLayout, "field 'mRelativeLayout'");
  }

  /**
   * Releases the references so the target no longer holds the view tree; any later use of these
   * fields by the activity sees null. This list must mirror bind: a field added there but not here
   * keeps its view reachable.
   */
  @Override
  public void unbind(T target) {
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
