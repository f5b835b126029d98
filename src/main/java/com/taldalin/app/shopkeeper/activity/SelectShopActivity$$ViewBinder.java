/*
 * Binds SelectShopActivity's views from its layout to its fields and routes clicks on the back and
 * enter views to its onClick method. bind looks up each view by id, casts it to the field's type
 * and assigns it, while unbind sets the same five fields back to null so the activity no longer
 * holds them.
 */
package com.taldalin.app.shopkeeper.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylanix.takeout.merchant.R;

public class SelectShopActivity$$ViewBinder<T extends com.taldalin.app.shopkeeper.activity.SelectShopActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, with a message naming the described field, when the id is absent
    // from the layout, instead of leaving the field null.
    view = (View) finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = (FrameLayout) finder.castView(view, R.id.back, "field 'back'");
    // The debouncing listener drops a click that follows another too closely, so quick double taps
    // reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.et_shop, "field 'etShop'");
    target.etShop = (EditText) finder.castView(view, R.id.et_shop, "field 'etShop'");
    view = (View) finder.findRequiredView(source, R.id.btn_enter, "field 'btnEnter' and method 'onClick'");
    target.btnEnter = (Button) finder.castView(view, R.id.btn_enter, "field 'btnEnter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rlv_select, "field 'rlvSelect'");
    target.rlvSelect = (RecyclerView) finder.castView(view, R.id.rlv_select, "field 'rlvSelect'");
    view = (View) finder.findRequiredView(source, R.id.activity_select_shop, "field 'activitySelectShop'");
    target.activitySelectShop = (LinearLayout) finder.castView(view, R.id.activity_select_shop, "field 'activitySelectShop'");
  }

  @Override public void unbind(T target) {
    target.back = null;
    target.etShop = null;
    target.btnEnter = null;
    target.rlvSelect = null;
    target.activitySelectShop = null;
  }
}
