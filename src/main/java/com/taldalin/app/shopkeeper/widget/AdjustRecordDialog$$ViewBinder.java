/*
 * Binds AdjustRecordDialog's two text views. bind finds each view by id in the source, casts it to
 * TextView and stores it, failing with the quoted field name if the view is missing or has another
 * type; unbind sets both fields back to null. No click handling is attached here, since the dialog
 * registers itself as the listener.
 */
package com.taldalin.app.shopkeeper.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class AdjustRecordDialog$$ViewBinder<T extends AdjustRecordDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tiaojia_adjust_record, "field 'mTvTiaojiaAdjustRecord'");
    target.mTvTiaojiaAdjustRecord = finder.castView(view, R.id.tv_tiaojia_adjust_record, "field 'mTvTiaojiaAdjustRecord'");
    view = finder.findRequiredView(source, R.id.tv_tzsxx_adjust_record, "field 'mTvTzsxxAdjustRecord'");
    target.mTvTzsxxAdjustRecord = finder.castView(view, R.id.tv_tzsxx_adjust_record, "field 'mTvTzsxxAdjustRecord'");
  }

  @Override public void unbind(T target) {
    target.mTvTiaojiaAdjustRecord = null;
    target.mTvTzsxxAdjustRecord = null;
  }
}
