/*
 * Fills the three view fields of a VIPModuleActivity from its inflated layout and clears them
 * again. bind looks each id up with findRequiredView, which fails if the view is missing, then
 * casts it to the field's type; the quoted field name labels any error.
 */
package com.taldalin.app.shopkeeper.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class VIPModuleActivity$$ViewBinder<T extends com.taldalin.app.shopkeeper.activity.VIPModuleActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.find_back_vip_module, "field 'mFindBack'");
    target.mFindBack = (FrameLayout) finder.castView(view, R.id.find_back_vip_module, "field 'mFindBack'");
    view = finder.findRequiredView(source, R.id.sales_vip_module, "field 'mSales'");
    target.mSales = (TextView) finder.castView(view, R.id.sales_vip_module, "field 'mSales'");
    view = finder.findRequiredView(source, R.id.portrait_vip_module, "field 'mPortrait'");
    target.mPortrait = (TextView) finder.castView(view, R.id.portrait_vip_module, "field 'mPortrait'");
  }

  /**
   * Nulls the same three fields bind set, so the activity stops referencing its views after
   * unbinding.
   */
  @Override
  public void unbind(T target) {
    target.mFindBack = null;
    target.mSales = null;
    target.mPortrait = null;
  }
}
