/*
 * Copies view references from the inflated layout into the four widget fields of
 * ReturnActivityShaiXuanDialog, namely two text inputs and two buttons, and nulls them again in
 * unbind. bind runs from the dialog's ButterKnife.bind call after setContentView.
 */
package com.taldalin.app.shopkeeper.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class ReturnActivityShaiXuanDialog$$ViewBinder<T extends ReturnActivityShaiXuanDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found by id in source and cast to its field's type. A missing id fails here, and
   * the error carries the quoted field name.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.detail_shopcode, "field 'mDetailShopcode'");
    target.mDetailShopcode = finder.castView(view, R.id.detail_shopcode, "field 'mDetailShopcode'");
    view = finder.findRequiredView(source, R.id.detail_return, "field 'mDetailReturn'");
    target.mDetailReturn = finder.castView(view, R.id.detail_return, "field 'mDetailReturn'");
    view = finder.findRequiredView(source, R.id.tuihuo_baobiao_cancel, "field 'mTuihuoBaobiaoCancel'");
    target.mTuihuoBaobiaoCancel = finder.castView(view, R.id.tuihuo_baobiao_cancel, "field 'mTuihuoBaobiaoCancel'");
    view = finder.findRequiredView(source, R.id.tuihuo_baobiao_sure, "field 'mTuihuoBaobiaoSure'");
    target.mTuihuoBaobiaoSure = finder.castView(view, R.id.tuihuo_baobiao_sure, "field 'mTuihuoBaobiaoSure'");
  }

  /**
   * Releases the views held by the dialog.
   */
  @Override public void unbind(T target) {
    target.mDetailShopcode = null;
    target.mDetailReturn = null;
    target.mTuihuoBaobiaoCancel = null;
    target.mTuihuoBaobiaoSure = null;
  }
}
