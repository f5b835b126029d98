/*
 * Binds the product detail dialog's views to its fields for the ButterKnife library. bind looks up
 * each view by resource id inside source, casts it to the field's declared type and stores it on
 * target; unbind clears the same fields. ButterKnife.bind(this) in the dialog reaches this class,
 * so bind runs only after the dialog has set its layout. The assignments work because the dialog's
 * fields are package-private and in the same package.
 */
package com.taldalin.app.shopkeeper.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

/**
 * The type parameter lets the same binder fill the fields of the dialog or of any subclass of it.
 */
public class QuYuZhiPeiBaoHuoFragmentProductDetailDialog$$ViewBinder<T extends com.taldalin.app.shopkeeper.widget.QuYuZhiPeiBaoHuoFragmentProductDetailDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // One local is reused for every lookup, since each view is only needed until it is cast and
    // stored.
    View view;
    // findRequiredView fails with an error if the id is absent from source; the quoted text only
    // names the field in that error message.
    view = finder.findRequiredView(source, R.id.imageView_close, "field 'mImageViewClose'");
    // castView converts the found view to the field's type, ImageView here, and reports the same
    // field name if the view is of another type.
    target.mImageViewClose = finder.castView(view, R.id.imageView_close, "field 'mImageViewClose'");
    view = finder.findRequiredView(source, R.id.tv_GoodsName, "field 'mTvGoodsName'");
    target.mTvGoodsName = finder.castView(view, R.id.tv_GoodsName, "field 'mTvGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_GoodsCode, "field 'mTvGoodsCode'");
    target.mTvGoodsCode = finder.castView(view, R.id.tv_GoodsCode, "field 'mTvGoodsCode'");
    view = finder.findRequiredView(source, R.id.tv_Code2, "field 'mTvCode2'");
    target.mTvCode2 = finder.castView(view, R.id.tv_Code2, "field 'mTvCode2'");
    // Each remaining pair follows the same find-then-cast pattern, one per TextView field, in the
    // order the fields are declared in the dialog.
    view = finder.findRequiredView(source, R.id.tv_AlcQty, "field 'mTvAlcQty'");
    target.mTvAlcQty = finder.castView(view, R.id.tv_AlcQty, "field 'mTvAlcQty'");
    view = finder.findRequiredView(source, R.id.tv_MUnit, "field 'mTvMUnit'");
    target.mTvMUnit = finder.castView(view, R.id.tv_MUnit, "field 'mTvMUnit'");
    view = finder.findRequiredView(source, R.id.tv_Spec, "field 'mTvSpec'");
    target.mTvSpec = finder.castView(view, R.id.tv_Spec, "field 'mTvSpec'");
    view = finder.findRequiredView(source, R.id.tv_Qpc, "field 'mTvQpc'");
    target.mTvQpc = finder.castView(view, R.id.tv_Qpc, "field 'mTvQpc'");
    view = finder.findRequiredView(source, R.id.tv_ValidPeriod, "field 'mTvValidPeriod'");
    target.mTvValidPeriod = finder.castView(view, R.id.tv_ValidPeriod, "field 'mTvValidPeriod'");
    view = finder.findRequiredView(source, R.id.tv_RtlPrc, "field 'mTvRtlPrc'");
    target.mTvRtlPrc = finder.castView(view, R.id.tv_RtlPrc, "field 'mTvRtlPrc'");
    view = finder.findRequiredView(source, R.id.tv_ExpressType, "field 'mTvExpressType'");
    target.mTvExpressType = finder.castView(view, R.id.tv_ExpressType, "field 'mTvExpressType'");
    view = finder.findRequiredView(source, R.id.tv_WhsPrc, "field 'mTvWhsPrc'");
    target.mTvWhsPrc = finder.castView(view, R.id.tv_WhsPrc, "field 'mTvWhsPrc'");
    view = finder.findRequiredView(source, R.id.tv_NumOnWay, "field 'mTvNumOnWay'");
    target.mTvNumOnWay = finder.castView(view, R.id.tv_NumOnWay, "field 'mTvNumOnWay'");
    view = finder.findRequiredView(source, R.id.tv_SurroundSalePrice, "field 'mTvSurroundSalePrice'");
    target.mTvSurroundSalePrice = finder.castView(view, R.id.tv_SurroundSalePrice, "field 'mTvSurroundSalePrice'");
    view = finder.findRequiredView(source, R.id.tv_BckData, "field 'mTvBckData'");
    target.mTvBckData = finder.castView(view, R.id.tv_BckData, "field 'mTvBckData'");
    view = finder.findRequiredView(source, R.id.tv_SurroundMonthSales, "field 'mTvSurroundMonthSales'");
    target.mTvSurroundMonthSales = finder.castView(view, R.id.tv_SurroundMonthSales, "field 'mTvSurroundMonthSales'");
    view = finder.findRequiredView(source, R.id.tv_MonthlySales, "field 'mTvMonthlySales'");
    target.mTvMonthlySales = finder.castView(view, R.id.tv_MonthlySales, "field 'mTvMonthlySales'");
    view = finder.findRequiredView(source, R.id.tv_CurrentStock, "field 'mTvCurrentStock'");
    target.mTvCurrentStock = finder.castView(view, R.id.tv_CurrentStock, "field 'mTvCurrentStock'");
    // The last of the nineteen bindings; if any earlier lookup failed, this field and the ones
    // before it may be left unset.
    view = finder.findRequiredView(source, R.id.tv_BakStore, "field 'mTvBakStore'");
    target.mTvBakStore = finder.castView(view, R.id.tv_BakStore, "field 'mTvBakStore'");
  }

  @Override
  public void unbind(T target) {
    target.mImageViewClose = null;
    target.mTvGoodsName = null;
    target.mTvGoodsCode = null;
    target.mTvCode2 = null;
    target.mTvAlcQty = null;
    target.mTvMUnit = null;
    target.mTvSpec = null;
    target.mTvQpc = null;
    target.mTvValidPeriod = null;
    target.mTvRtlPrc = null;
    target.mTvExpressType = null;
    target.mTvWhsPrc = null;
    target.mTvNumOnWay = null;
    target.mTvSurroundSalePrice = null;
    target.mTvBckData = null;
    target.mTvSurroundMonthSales = null;
    target.mTvMonthlySales = null;
    target.mTvCurrentStock = null;
    target.mTvBakStore = null;
  }
}
