/*
 * Binds the single LinearLayout with id ll to ProductManagerAdapter.ViewHolder.mLl, failing
 * through ButterKnife if it is missing or not a LinearLayout, and nulls it on unbind.
 */
package com.taldalin.app.shopkeeper.adapter.futureshopadapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class ProductManagerAdapter$ViewHolder$$ViewBinder<T extends ProductManagerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll, "field 'mLl'");
    target.mLl = finder.castView(view, R.id.ll, "field 'mLl'");
  }

  @Override public void unbind(T target) {
    target.mLl = null;
  }
}
