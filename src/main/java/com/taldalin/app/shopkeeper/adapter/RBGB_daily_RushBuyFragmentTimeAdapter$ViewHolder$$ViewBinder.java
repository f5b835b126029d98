/*
 * Attaches the time-slot row's container and its two text views to
 * RBGB_daily_RushBuyFragmentTimeAdapter.ViewHolder, and clears them again when the holder is
 * unbound.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class RBGB_daily_RushBuyFragmentTimeAdapter$ViewHolder$$ViewBinder<T extends RBGB_daily_RushBuyFragmentTimeAdapter.ViewHolder>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView looks the id up inside source and fails, using the quoted field name in
   * the message, if the row layout lacks it; castView then casts the view to the field's declared
   * type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.LinearLayout, "field 'mLinearLayout'");
    target.mLinearLayout = finder.castView(view, R.id.LinearLayout, "field 'mLinearLayout'");
    view = finder.findRequiredView(source, R.id.tv_BuysBeginHour, "field 'mTvBuysBeginHour'");
    target.mTvBuysBeginHour = finder.castView(view, R.id.tv_BuysBeginHour, "field 'mTvBuysBeginHour'");
    view = finder.findRequiredView(source, R.id.tv_BuysStatus, "field 'mTvBuysStatus'");
    target.mTvBuysStatus = finder.castView(view, R.id.tv_BuysStatus, "field 'mTvBuysStatus'");
  }

  /**
   * Dropping the references means the holder no longer pins the row's views after unbinding.
   */
  @Override public void unbind(T target) {
    target.mLinearLayout = null;
    target.mTvBuysBeginHour = null;
    target.mTvBuysStatus = null;
  }
}
