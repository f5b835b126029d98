/*
 * Binds and releases the five TextView fields of a ReplenishmentRemindAdapter row holder. bind
 * finds each required id in the source through the ButterKnife finder and casts it into the
 * matching field. unbind sets all five fields back to null.
 */
package com.taldalin.app.shopkeeper.adapter.futureshopadapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class ReplenishmentRemindAdapter$ViewHolder$$ViewBinder<T extends ReplenishmentRemindAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * If an id is missing, or its view has a different type, findRequiredView or castView fails and
   * reports the quoted field name. The item layout must therefore contain all five ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_Shelves, "field 'mTvShelves'");
    target.mTvShelves = finder.castView(view, R.id.tv_Shelves, "field 'mTvShelves'");
    view = finder.findRequiredView(source, R.id.tv_productName, "field 'mTvProductName'");
    target.mTvProductName = finder.castView(view, R.id.tv_productName, "field 'mTvProductName'");
    view = finder.findRequiredView(source, R.id.tv_productCode, "field 'mTvProductCode'");
    target.mTvProductCode = finder.castView(view, R.id.tv_productCode, "field 'mTvProductCode'");
    view = finder.findRequiredView(source, R.id.tv_Number, "field 'mTvNumber'");
    target.mTvNumber = finder.castView(view, R.id.tv_Number, "field 'mTvNumber'");
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete'");
    target.mTvDelete = finder.castView(view, R.id.tv_delete, "field 'mTvDelete'");
  }

  @Override public void unbind(T target) {
    target.mTvShelves = null;
    target.mTvProductName = null;
    target.mTvProductCode = null;
    target.mTvNumber = null;
    target.mTvDelete = null;
  }
}
