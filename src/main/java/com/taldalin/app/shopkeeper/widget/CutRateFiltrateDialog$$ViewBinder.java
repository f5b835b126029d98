/*
 * Looks up the six views of CutRateFiltrateDialog's layout by resource id, casts each to its
 * field's type and stores it in the dialog, then nulls them again on unbind. A missing id or a
 * mismatched view type fails during bind with the quoted field name.
 */
package com.taldalin.app.shopkeeper.widget;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

// Generated code from Butter Knife. Do not modify!
public class CutRateFiltrateDialog$$ViewBinder<T extends com.taldalin.app.shopkeeper.widget.CutRateFiltrateDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs when the dialog calls ButterKnife.bind(this), so its content view must already be set for
   * these lookups to succeed.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_StoreMonthSales_zhejiaqu, "field 'mLlStoreMonthSales'");
    target.mLlStoreMonthSales = finder.castView(view, R.id.ll_StoreMonthSales_zhejiaqu, "field 'mLlStoreMonthSales'");
    view = finder.findRequiredView(source, R.id.ll_MonthlySales_zhejiaqu, "field 'mLlMonthlySales'");
    target.mLlMonthlySales = finder.castView(view, R.id.ll_MonthlySales_zhejiaqu, "field 'mLlMonthlySales'");
    view = finder.findRequiredView(source, R.id.ll_Inventory_zhejiaqu, "field 'mLlInventory'");
    target.mLlInventory = finder.castView(view, R.id.ll_Inventory_zhejiaqu, "field 'mLlInventory'");
    view = finder.findRequiredView(source, R.id.ll_zhejiaqu, "field 'mLlZhejiaqu'");
    target.mLlZhejiaqu = finder.castView(view, R.id.ll_zhejiaqu, "field 'mLlZhejiaqu'");
    view = finder.findRequiredView(source, R.id.tv_classType_zhejiaqu, "field 'mTvClassType'");
    target.mTvClassType = finder.castView(view, R.id.tv_classType_zhejiaqu, "field 'mTvClassType'");
    view = finder.findRequiredView(source, R.id.btn_Promotion, "field 'mBtnPromotion'");
    target.mBtnPromotion = finder.castView(view, R.id.btn_Promotion, "field 'mBtnPromotion'");
  }

  /**
   * Drops the dialog's references to its views; listeners that read these fields afterwards would
   * see null.
   */
  @Override public void unbind(T target) {
    target.mLlStoreMonthSales = null;
    target.mLlMonthlySales = null;
    target.mLlInventory = null;
    target.mLlZhejiaqu = null;
    target.mTvClassType = null;
    target.mBtnPromotion = null;
  }
}
