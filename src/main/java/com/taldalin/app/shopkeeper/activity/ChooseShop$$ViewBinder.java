/*
 * Connects ChooseShop's six annotated view fields to their views. bind looks up each view by
 * resource id in source and casts it to the field's type, and unbind sets the same fields back to
 * null. findRequiredView fails with the quoted field description when the layout lacks an id, so
 * dropping any of these ids from the layout breaks binding.
 */
package com.taldalin.app.shopkeeper.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class ChooseShop$$ViewBinder<T extends ChooseShop> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar_save, "field 'mToolbarSave'");
    target.mToolbarSave = finder.castView(view, R.id.toolbar_save, "field 'mToolbarSave'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.shop_id, "field 'mShopId'");
    target.mShopId = finder.castView(view, R.id.shop_id, "field 'mShopId'");
    view = finder.findRequiredView(source, R.id.job_name, "field 'mJobName'");
    target.mJobName = finder.castView(view, R.id.job_name, "field 'mJobName'");
    view = finder.findRequiredView(source, R.id.change_shop_btn, "field 'mChangeShopBtn'");
    target.mChangeShopBtn = finder.castView(view, R.id.change_shop_btn, "field 'mChangeShopBtn'");
  }

  /**
   * Must mirror bind: every field assigned there is cleared here.
   */
  @Override public void unbind(T target) {
    target.mToolbarTitle = null;
    target.mToolbarSave = null;
    target.mToolbar = null;
    target.mShopId = null;
    target.mJobName = null;
    target.mChangeShopBtn = null;
  }
}
