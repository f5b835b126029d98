/*
 * Looks up the six views of CutRateBaoHuoShaiXuanDialog's layout by resource id and stores each in
 * the matching package-visible field of the dialog, then clears those fields again on unbind.
 * Butter Knife runs bind when the dialog calls ButterKnife.bind(this) after setting its content
 * view.
 */
package com.taldalin.app.shopkeeper.widget;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

// Generated code from Butter Knife. Do not modify!
public class CutRateBaoHuoShaiXuanDialog$$ViewBinder<T extends com.taldalin.app.shopkeeper.widget.CutRateBaoHuoShaiXuanDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines finds a required view and casts it to the field's type; a missing id or a
   * view of the wrong type fails here with the quoted field name in the message, before any
   * listener is set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_MonthlySales_cut_rate_baohuo, "field 'mLlMonthlySales'");
    target.mLlMonthlySales = finder.castView(view, R.id.ll_MonthlySales_cut_rate_baohuo, "field 'mLlMonthlySales'");
    view = finder.findRequiredView(source, R.id.ll_StockNumber_cut_rate_baohuo, "field 'mLlStockNumber'");
    target.mLlStockNumber = finder.castView(view, R.id.ll_StockNumber_cut_rate_baohuo, "field 'mLlStockNumber'");
    view = finder.findRequiredView(source, R.id.ll_SurplusStock_cut_rate_baohuo, "field 'mLlSurplusStock'");
    target.mLlSurplusStock = finder.castView(view, R.id.ll_SurplusStock_cut_rate_baohuo, "field 'mLlSurplusStock'");
    view = finder.findRequiredView(source, R.id.ll_PromotionWay_cut_rate_baohuo, "field 'mLlPromotionWay'");
    target.mLlPromotionWay = finder.castView(view, R.id.ll_PromotionWay_cut_rate_baohuo, "field 'mLlPromotionWay'");
    view = finder.findRequiredView(source, R.id.tv_classType_cut_rate_baohuo, "field 'mTvClassType'");
    target.mTvClassType = finder.castView(view, R.id.tv_classType_cut_rate_baohuo, "field 'mTvClassType'");
    view = finder.findRequiredView(source, R.id.btn_cut_rate_baohuo, "field 'mBtn'");
    target.mBtn = finder.castView(view, R.id.btn_cut_rate_baohuo, "field 'mBtn'");
  }

  /**
   * Nulls every bound field so the dialog no longer holds its views; using a field after this
   * needs a new bind.
   */
  @Override public void unbind(T target) {
    target.mLlMonthlySales = null;
    target.mLlStockNumber = null;
    target.mLlSurplusStock = null;
    target.mLlPromotionWay = null;
    target.mTvClassType = null;
    target.mBtn = null;
  }
}
