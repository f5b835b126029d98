/*
 * Wires the three views of DayDaySelectRecordDialog to its fields by resource id and clears them
 * again. bind looks up each view in source, failing if it is absent, and casts it to the field's
 * type. unbind sets the same three fields to null, so the dialog's view code must not run after
 * it.
 */
package com.taldalin.app.shopkeeper.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class DayDaySelectRecordDialog$$ViewBinder<T extends DayDaySelectRecordDialog> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_baohuo_select_record, "field 'mTvBaohuo'");
    target.mTvBaohuo = finder.castView(view, R.id.tv_baohuo_select_record, "field 'mTvBaohuo'");
    view = finder.findRequiredView(source, R.id.tv_tiaojia_select_record, "field 'mTvTiaojia'");
    target.mTvTiaojia = finder.castView(view, R.id.tv_tiaojia_select_record, "field 'mTvTiaojia'");
    view = finder.findRequiredView(source, R.id.ll_00_select_record, "field 'mLl01'");
    target.mLl01 = finder.castView(view, R.id.ll_00_select_record, "field 'mLl01'");
  }

  @Override
  public void unbind(T target) {
    target.mTvBaohuo = null;
    target.mTvTiaojia = null;
    target.mLl01 = null;
  }
}
