/*
 * Generated Butter Knife binder that finds the required list view in the source, casts it, and
 * stores it in the fragment's lvDailySpecialsBaohuo field.
 */
package com.taldalin.app.shopkeeper.activity.newgoods.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

// Generated code from Butter Knife. Do not modify!
public class NewGoodsAreaSortFragment$$ViewBinder<T extends com.taldalin.app.shopkeeper.activity.newgoods.fragment.NewGoodsAreaSortFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the target field, so Butter Knife can report which binding
    // failed if the id is not in the layout.
    view = finder.findRequiredView(source, R.id.lv_daily_specials_baohuo, "field 'lvDailySpecialsBaohuo'");
    target.lvDailySpecialsBaohuo = finder.castView(view, R.id.lv_daily_specials_baohuo, "field 'lvDailySpecialsBaohuo'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the field drops the reference to the destroyed view hierarchy.
    target.lvDailySpecialsBaohuo = null;
  }
}
