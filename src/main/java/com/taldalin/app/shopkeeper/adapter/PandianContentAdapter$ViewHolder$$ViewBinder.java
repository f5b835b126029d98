/*
 * Looks up the four text views and the edit field of PandianContentAdapter.ViewHolder by id in a
 * row and assigns each after casting it to the field's type; unbind sets all five fields back to
 * null.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class PandianContentAdapter$ViewHolder$$ViewBinder<T extends com.taldalin.app.shopkeeper.adapter.PandianContentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_productCode, "field 'mTvProductCode'");
    target.mTvProductCode = finder.castView(view, R.id.tv_productCode, "field 'mTvProductCode'");
    view = finder.findRequiredView(source, R.id.tv_tiaoma, "field 'mTvTiaoma'");
    target.mTvTiaoma = finder.castView(view, R.id.tv_tiaoma, "field 'mTvTiaoma'");
    view = finder.findRequiredView(source, R.id.tv_productName, "field 'mTvProductName'");
    target.mTvProductName = finder.castView(view, R.id.tv_productName, "field 'mTvProductName'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    // The cast to the EditText field fails here if the view with this id has another type.
    view = finder.findRequiredView(source, R.id.et_num, "field 'mEtNum'");
    target.mEtNum = finder.castView(view, R.id.et_num, "field 'mEtNum'");
  }

  /**
   * Nulls the holder's fields so they no longer reference the row's views.
   */
  @Override public void unbind(T target) {
    target.mTvProductCode = null;
    target.mTvTiaoma = null;
    target.mTvProductName = null;
    target.mTvPrice = null;
    target.mEtNum = null;
  }
}
