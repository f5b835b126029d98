/*
 * Fills the three view fields of an OrderQueryMapAdapter.ViewHolder from an item view, looking
 * each up by resource id and casting it to its widget type, and clears the same fields again on
 * unbind.
 */
package com.taldalin.app.shopkeeper.adapter.orderqueryadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class OrderQueryMapAdapter$ViewHolder$$ViewBinder<T extends OrderQueryMapAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // item view, so every layout used with this holder must contain all three ids.
    view = finder.findRequiredView(source, R.id.iv, "field 'mIv'");
    target.mIv = (ImageView) finder.castView(view, R.id.iv, "field 'mIv'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'mTvState'");
    target.mTvState = (TextView) finder.castView(view, R.id.tv_state, "field 'mTvState'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
    target.mTvDate = (TextView) finder.castView(view, R.id.tv_date, "field 'mTvDate'");
  }

  /**
   * Nulling the fields drops the holder's references to the views.
   */
  @Override public void unbind(T target) {
    target.mIv = null;
    target.mTvState = null;
    target.mTvDate = null;
  }
}
