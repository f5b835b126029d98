/*
 * Generated Butter Knife binder for the local sort fragment. bind looks up the required list view
 * and text view by id and stores them in packageBaohuoBackLv and textViewDailySpecialsBaohuo, and
 * unbind sets both back to null.
 */
package com.taldalin.app.shopkeeper.activity.newgoods.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

// Generated code from Butter Knife. Do not modify!
public class NewGoodsLocalSortFragment$$ViewBinder<T extends com.taldalin.app.shopkeeper.activity.newgoods.fragment.NewGoodsLocalSortFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The list view binding comes first. Each lookup reuses the same local view variable before
    // casting to the field's type.
    view = finder.findRequiredView(source, R.id.package_baohuo_back_lv, "field 'packageBaohuoBackLv'");
    target.packageBaohuoBackLv = finder.castView(view, R.id.package_baohuo_back_lv, "field 'packageBaohuoBackLv'");
    view = finder.findRequiredView(source, R.id.textView_daily_specials_baohuo, "field 'textViewDailySpecialsBaohuo'");
    target.textViewDailySpecialsBaohuo = finder.castView(view, R.id.textView_daily_specials_baohuo, "field 'textViewDailySpecialsBaohuo'");
  }

  @Override
  public void unbind(T target) {
    // Both fields are cleared so the fragment keeps no reference to views from a destroyed
    // hierarchy.
    target.packageBaohuoBackLv = null;
    target.textViewDailySpecialsBaohuo = null;
  }
}
