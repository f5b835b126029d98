/*
 * Copies view references from the inflated layout into the six widget fields of
 * RefectTuiHuoShaiXuanDialog: two order-number inputs, the begin and end date labels, and the
 * cancel and confirm buttons. bind runs from the dialog's ButterKnife.bind call in onCreate, and
 * unbind nulls the same fields.
 */
package com.taldalin.app.shopkeeper.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class RefectTuiHuoShaiXuanDialog$$ViewBinder<T extends RefectTuiHuoShaiXuanDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup finds the view by id in source and casts it to the field's declared type. A
   * missing id makes findRequiredView fail during binding, and the quoted field name is what its
   * error reports.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tuihuo_baobiao_orderno, "field 'mTuihuoBaobiaoOrderno'");
    target.mTuihuoBaobiaoOrderno = finder.castView(view, R.id.tuihuo_baobiao_orderno, "field 'mTuihuoBaobiaoOrderno'");
    view = finder.findRequiredView(source, R.id.tuihuo_baobiao_orderno_refect, "field 'mTuihuoBaobiaoOrdernoRefect'");
    target.mTuihuoBaobiaoOrdernoRefect = finder.castView(view, R.id.tuihuo_baobiao_orderno_refect, "field 'mTuihuoBaobiaoOrdernoRefect'");
    view = finder.findRequiredView(source, R.id.tuihuo_baobiao_begin_time, "field 'mTuihuoBaobiaoBeginTime'");
    target.mTuihuoBaobiaoBeginTime = finder.castView(view, R.id.tuihuo_baobiao_begin_time, "field 'mTuihuoBaobiaoBeginTime'");
    view = finder.findRequiredView(source, R.id.tuihuo_baobiao_end_time, "field 'mTuihuoBaobiaoEndTime'");
    target.mTuihuoBaobiaoEndTime = finder.castView(view, R.id.tuihuo_baobiao_end_time, "field 'mTuihuoBaobiaoEndTime'");
    view = finder.findRequiredView(source, R.id.tuihuo_baobiao_cancel, "field 'mTuihuoBaobiaoCancel'");
    target.mTuihuoBaobiaoCancel = finder.castView(view, R.id.tuihuo_baobiao_cancel, "field 'mTuihuoBaobiaoCancel'");
    view = finder.findRequiredView(source, R.id.tuihuo_baobiao_sure, "field 'mTuihuoBaobiaoSure'");
    target.mTuihuoBaobiaoSure = finder.castView(view, R.id.tuihuo_baobiao_sure, "field 'mTuihuoBaobiaoSure'");
  }

  /**
   * Releases the views. The dialog's click handlers read these fields, so they depend on this not
   * running while the dialog can still be tapped.
   */
  @Override public void unbind(T target) {
    target.mTuihuoBaobiaoOrderno = null;
    target.mTuihuoBaobiaoOrdernoRefect = null;
    target.mTuihuoBaobiaoBeginTime = null;
    target.mTuihuoBaobiaoEndTime = null;
    target.mTuihuoBaobiaoCancel = null;
    target.mTuihuoBaobiaoSure = null;
  }
}
