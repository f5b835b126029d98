/*
 * Binds TakeoutDataOrderActivity's four @Bind fields to their views by id. findRequiredView fails
 * with the quoted field description if an id is missing, and castView converts each view to the
 * field's type. unbind sets the same four fields back to null, so the target keeps no reference to
 * those views.
 */
package com.taldalin.app.shopkeeper.activity;

import android.view.View;

import com.sylanix.takeout.merchant.R;

public class TakeoutDataOrderActivity$$ViewBinder<T extends com.taldalin.app.shopkeeper.activity.TakeoutDataOrderActivity> implements butterknife.ButterKnife.ViewBinder<T> {

  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'mBack'");
    target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
    view = finder.findRequiredView(source, R.id.ListView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.ListView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.error, "field 'mError'");
    target.mError = finder.castView(view, R.id.error, "field 'mError'");
  }

  @Override public void unbind(T target) {
    target.mBack = null;
    target.mListView = null;
    target.mRefreshLayout = null;
    target.mError = null;
  }
}
