/*
 * Attaches the four TextView fields of a TidyShelfAdapter row holder to views in the item layout,
 * and detaches them again. bind looks up each required id through the ButterKnife finder and casts
 * it into its field, and fails if an id is missing or has a different type. unbind nulls the same
 * four fields.
 */
package com.taldalin.app.shopkeeper.adapter.futureshopadapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class TidyShelfAdapter$ViewHolder$$ViewBinder<T extends TidyShelfAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_productName, "field 'mTvProductName'");
    target.mTvProductName = finder.castView(view, R.id.tv_productName, "field 'mTvProductName'");
    view = finder.findRequiredView(source, R.id.tv_Shelves, "field 'mTvShelves'");
    target.mTvShelves = finder.castView(view, R.id.tv_Shelves, "field 'mTvShelves'");
    view = finder.findRequiredView(source, R.id.tv_Number, "field 'mTvNumber'");
    target.mTvNumber = finder.castView(view, R.id.tv_Number, "field 'mTvNumber'");
    view = finder.findRequiredView(source, R.id.tv_productCode, "field 'mTvProductCode'");
    target.mTvProductCode = finder.castView(view, R.id.tv_productCode, "field 'mTvProductCode'");
  }

  /**
   * Clearing the fields lets the holder be kept without holding on to its views.
   */
  @Override public void unbind(T target) {
    target.mTvProductName = null;
    target.mTvShelves = null;
    target.mTvNumber = null;
    target.mTvProductCode = null;
  }
}
