/*
 * Binds the three text fields of HistoryListAdapter.ViewHolder to the row views with the shop
 * code, person and time ids, and clears them again on unbind.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class HistoryListAdapter$ViewHolder$$ViewBinder<T extends HistoryListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup requires the view to exist in the row, and the quoted field name is used in the
    // error if it is missing; castView then converts the view to the field's type.
    view = finder.findRequiredView(source, R.id.item_historylist_shopcode, "field 'mItemHistorylistShopcode'");
    target.mItemHistorylistShopcode = finder.castView(view, R.id.item_historylist_shopcode, "field 'mItemHistorylistShopcode'");
    view = finder.findRequiredView(source, R.id.item_historylist_person, "field 'mItemHistorylistPerson'");
    target.mItemHistorylistPerson = finder.castView(view, R.id.item_historylist_person, "field 'mItemHistorylistPerson'");
    view = finder.findRequiredView(source, R.id.item_historylist_time, "field 'mItemHistorylistTime'");
    target.mItemHistorylistTime = finder.castView(view, R.id.item_historylist_time, "field 'mItemHistorylistTime'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the holder release the row's views.
    target.mItemHistorylistShopcode = null;
    target.mItemHistorylistPerson = null;
    target.mItemHistorylistTime = null;
  }
}
