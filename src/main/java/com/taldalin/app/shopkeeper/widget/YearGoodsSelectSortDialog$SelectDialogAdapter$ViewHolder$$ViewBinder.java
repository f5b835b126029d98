/*
 * Binds the single text view of one row in the sort-selection list to its holder's field, looking
 * it up as a required view and casting it to TextView; unbind clears that field again.
 */
package com.taldalin.app.shopkeeper.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class YearGoodsSelectSortDialog$SelectDialogAdapter$ViewHolder$$ViewBinder<T extends YearGoodsSelectSortDialog.SelectDialogAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_select_dialog, "field 'mTvSelectDialog'");
    target.mTvSelectDialog = finder.castView(view, R.id.tv_select_dialog, "field 'mTvSelectDialog'");
  }

  @Override public void unbind(T target) {
    target.mTvSelectDialog = null;
  }
}
