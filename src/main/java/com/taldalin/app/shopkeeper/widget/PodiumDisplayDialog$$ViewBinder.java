/*
 * Fills and clears the three TextView fields of a PodiumDisplayDialog: bind looks up each view by
 * id in the source and casts it into the matching field, and unbind sets all three back to null.
 */
package com.taldalin.app.shopkeeper.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class PodiumDisplayDialog$$ViewBinder<T extends PodiumDisplayDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted field name is
    // what that failure reports.
    view = finder.findRequiredView(source, R.id.tv_register_dialog_podium_display, "field 'mTvRegister'");
    target.mTvRegister = finder.castView(view, R.id.tv_register_dialog_podium_display, "field 'mTvRegister'");
    view = finder.findRequiredView(source, R.id.tv_perform_dialog_podium_display, "field 'mTvPerform'");
    target.mTvPerform = finder.castView(view, R.id.tv_perform_dialog_podium_display, "field 'mTvPerform'");
    view = finder.findRequiredView(source, R.id.tv_record_dialog_podium_display, "field 'mTvRecord'");
    target.mTvRecord = finder.castView(view, R.id.tv_record_dialog_podium_display, "field 'mTvRecord'");
  }

  @Override public void unbind(T target) {
    target.mTvRegister = null;
    target.mTvPerform = null;
    target.mTvRecord = null;
  }
}
