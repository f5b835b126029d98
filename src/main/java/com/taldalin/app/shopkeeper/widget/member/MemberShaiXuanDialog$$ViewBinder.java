/*
 * Binds six views of the filter dialog's layout to its fields: three sort rows, the class and way
 * type texts, and the confirm button. Each id is looked up as required, so a layout lacking one
 * fails naming the quoted field, and the view is then cast to the field's declared type; unbind
 * nulls the same six fields.
 */
package com.taldalin.app.shopkeeper.widget.member;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class MemberShaiXuanDialog$$ViewBinder<T extends MemberShaiXuanDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_StoreMonthSales_Promotion, "field 'mLlStoreMonthSales'");
    target.mLlStoreMonthSales = finder.castView(view, R.id.ll_StoreMonthSales_Promotion, "field 'mLlStoreMonthSales'");
    view = finder.findRequiredView(source, R.id.ll_MonthlySales_Promotion, "field 'mLlMonthlySales'");
    target.mLlMonthlySales = finder.castView(view, R.id.ll_MonthlySales_Promotion, "field 'mLlMonthlySales'");
    view = finder.findRequiredView(source, R.id.ll_Inventory_Promotion, "field 'mLlInventory'");
    target.mLlInventory = finder.castView(view, R.id.ll_Inventory_Promotion, "field 'mLlInventory'");
    view = finder.findRequiredView(source, R.id.tv_classType_Promotion, "field 'mTvClassType'");
    target.mTvClassType = finder.castView(view, R.id.tv_classType_Promotion, "field 'mTvClassType'");
    // The id carries an ll prefix but the field is a TextView, so the cast succeeds only if the
    // view under that id is a TextView or subclass.
    view = finder.findRequiredView(source, R.id.ll_wayType_Promotion, "field 'mTvWayType'");
    target.mTvWayType = finder.castView(view, R.id.ll_wayType_Promotion, "field 'mTvWayType'");
    view = finder.findRequiredView(source, R.id.btn_Promotion, "field 'mBtnPromotion'");
    target.mBtnPromotion = finder.castView(view, R.id.btn_Promotion, "field 'mBtnPromotion'");
  }

  /**
   * Clears every field set in bind so the dialog no longer references its views.
   */
  @Override public void unbind(T target) {
    target.mLlStoreMonthSales = null;
    target.mLlMonthlySales = null;
    target.mLlInventory = null;
    target.mTvClassType = null;
    target.mTvWayType = null;
    target.mBtnPromotion = null;
  }
}
