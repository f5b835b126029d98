/*
 * Connects the product-detail dialog's views to the adapter's annotated fields, and later clears
 * them. bind looks up each view id in the source view and casts the result into the matching field
 * of the target. unbind sets those same fields back to null. The adapter calls bind on the dialog
 * layout it inflates, so every id looked up here must exist in that layout.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

/**
 * The type bound T must be the adapter or a subclass, because every field written here is declared
 * on the adapter and is package-visible to this class.
 */
public class DailyLowPriceBaoHuoAdapter$$ViewBinder<T extends DailyLowPriceBaoHuoAdapter> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines does two things: it finds a view by id, failing with the quoted field
   * description if the id is absent, and then casts the view to the field's type. Lookups run in
   * field order, so a failure part way through leaves the earlier fields already set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup, because each found view is stored in its
    // field right away.
    View view;
    // The quoted text appears only in the error raised when the view is missing or has the wrong
    // type.
    view = finder.findRequiredView(source, R.id.imageView_close, "field 'mImageViewClose'");
    target.mImageViewClose = finder.castView(view, R.id.imageView_close, "field 'mImageViewClose'");
    view = finder.findRequiredView(source, R.id.textView_ProductNameS, "field 'mTextViewProductNameS'");
    target.mTextViewProductNameS = finder.castView(view, R.id.textView_ProductNameS, "field 'mTextViewProductNameS'");
    view = finder.findRequiredView(source, R.id.textView_WHSPRC, "field 'mTextViewWHSPRC'");
    target.mTextViewWHSPRC = finder.castView(view, R.id.textView_WHSPRC, "field 'mTextViewWHSPRC'");
    view = finder.findRequiredView(source, R.id.tv_NowGrantPrice, "field 'mTvNowGrantPrice'");
    target.mTvNowGrantPrice = finder.castView(view, R.id.tv_NowGrantPrice, "field 'mTvNowGrantPrice'");
    view = finder.findRequiredView(source, R.id.textView_ProductCode, "field 'mTextViewProductCode'");
    target.mTextViewProductCode = finder.castView(view, R.id.textView_ProductCode, "field 'mTextViewProductCode'");
    view = finder.findRequiredView(source, R.id.textView_Barcode, "field 'mTextViewBarcode'");
    target.mTextViewBarcode = finder.castView(view, R.id.textView_Barcode, "field 'mTextViewBarcode'");
    view = finder.findRequiredView(source, R.id.textView_MUnit, "field 'mTextViewMUnit'");
    target.mTextViewMUnit = finder.castView(view, R.id.textView_MUnit, "field 'mTextViewMUnit'");
    view = finder.findRequiredView(source, R.id.textView_PickingUnits, "field 'mTextViewPickingUnits'");
    target.mTextViewPickingUnits = finder.castView(view, R.id.textView_PickingUnits, "field 'mTextViewPickingUnits'");
    view = finder.findRequiredView(source, R.id.textView_MonthlySales, "field 'mTextViewMonthlySales'");
    target.mTextViewMonthlySales = finder.castView(view, R.id.textView_MonthlySales, "field 'mTextViewMonthlySales'");
    view = finder.findRequiredView(source, R.id.textView_StoreMonthSales, "field 'mTextViewStoreMonthSales'");
    target.mTextViewStoreMonthSales = finder.castView(view, R.id.textView_StoreMonthSales, "field 'mTextViewStoreMonthSales'");
    view = finder.findRequiredView(source, R.id.textView_Discount, "field 'mTextViewDiscount'");
    target.mTextViewDiscount = finder.castView(view, R.id.textView_Discount, "field 'mTextViewDiscount'");
    view = finder.findRequiredView(source, R.id.textView_CurrentStock, "field 'mTextViewCurrentStock'");
    target.mTextViewCurrentStock = finder.castView(view, R.id.textView_CurrentStock, "field 'mTextViewCurrentStock'");
    view = finder.findRequiredView(source, R.id.textView_MaxNum, "field 'mTextViewMaxNum'");
    target.mTextViewMaxNum = finder.castView(view, R.id.textView_MaxNum, "field 'mTextViewMaxNum'");
    view = finder.findRequiredView(source, R.id.tv_Remark, "field 'mTvRemark'");
    target.mTvRemark = finder.castView(view, R.id.tv_Remark, "field 'mTvRemark'");
    view = finder.findRequiredView(source, R.id.textView_jinmoenySum, "field 'mTextViewJinmoenySum'");
    target.mTextViewJinmoenySum = finder.castView(view, R.id.textView_jinmoenySum, "field 'mTextViewJinmoenySum'");
    view = finder.findRequiredView(source, R.id.textView_BHmoenySum, "field 'mTextViewBHmoenySum'");
    target.mTextViewBHmoenySum = finder.castView(view, R.id.textView_BHmoenySum, "field 'mTextViewBHmoenySum'");
    view = finder.findRequiredView(source, R.id.tv_Number, "field 'mTvNumber'");
    target.mTvNumber = finder.castView(view, R.id.tv_Number, "field 'mTvNumber'");
    // castView infers its return type from the field it is assigned to. Here that is a
    // LinearLayout, so a layout view of another class fails at bind time, not when the field is
    // later used.
    view = finder.findRequiredView(source, R.id.ll_BaoHuoNum, "field 'mLlBaoHuoNum'");
    target.mLlBaoHuoNum = finder.castView(view, R.id.ll_BaoHuoNum, "field 'mLlBaoHuoNum'");
    view = finder.findRequiredView(source, R.id.jian, "field 'mJian'");
    target.mJian = finder.castView(view, R.id.jian, "field 'mJian'");
    // mValue is cast to EditText, because the adapter reads and writes its text and attaches text
    // watchers to it.
    view = finder.findRequiredView(source, R.id.value, "field 'mValue'");
    target.mValue = finder.castView(view, R.id.value, "field 'mValue'");
    view = finder.findRequiredView(source, R.id.jia, "field 'mJia'");
    target.mJia = finder.castView(view, R.id.jia, "field 'mJia'");
    // mBtn is the last view bound; the adapter attaches the submit handler to it each time the
    // dialog is filled.
    view = finder.findRequiredView(source, R.id.btn, "field 'mBtn'");
    target.mBtn = finder.castView(view, R.id.btn, "field 'mBtn'");
  }

  /**
   * Clears the same 22 fields that bind sets, one for one, so a field added to bind must also be
   * added here. Once this has run, any adapter code that fills the dialog would hit null fields.
   */
  @Override public void unbind(T target) {
    target.mImageViewClose = null;
    target.mTextViewProductNameS = null;
    target.mTextViewWHSPRC = null;
    target.mTvNowGrantPrice = null;
    target.mTextViewProductCode = null;
    target.mTextViewBarcode = null;
    target.mTextViewMUnit = null;
    target.mTextViewPickingUnits = null;
    target.mTextViewMonthlySales = null;
    target.mTextViewStoreMonthSales = null;
    target.mTextViewDiscount = null;
    target.mTextViewCurrentStock = null;
    target.mTextViewMaxNum = null;
    target.mTvRemark = null;
    target.mTextViewJinmoenySum = null;
    target.mTextViewBHmoenySum = null;
    target.mTvNumber = null;
    target.mLlBaoHuoNum = null;
    target.mJian = null;
    target.mValue = null;
    target.mJia = null;
    target.mBtn = null;
  }
}
