/*
 * Looks up the two list views of a ComponentsSort screen by id and stores them in its mMyAppSort
 * and mComponents fields, failing with the quoted field name if either view is absent; unbind sets
 * both fields back to null.
 */
package com.taldalin.app.shopkeeper.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class ComponentsSort$$ViewBinder<T extends ComponentsSort> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_app_sort, "field 'mMyAppSort'");
    target.mMyAppSort = finder.castView(view, R.id.my_app_sort, "field 'mMyAppSort'");
    view = finder.findRequiredView(source, R.id.components, "field 'mComponents'");
    target.mComponents = finder.castView(view, R.id.components, "field 'mComponents'");
  }

  @Override public void unbind(T target) {
    target.mMyAppSort = null;
    target.mComponents = null;
  }
}
