/*
 * Copies view references from the dialog's inflated layout into the four widget fields of
 * RefectActivityShaiXuanDialg, and clears them again in unbind. bind runs when the dialog calls
 * ButterKnife.bind right after setting its content view.
 */
package com.taldalin.app.shopkeeper.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class RefectActivityShaiXuanDialg$$ViewBinder<T extends RefectActivityShaiXuanDialg> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up by id in source and cast to the type of its field. A missing id makes
   * findRequiredView fail here, and the error names the quoted field, so a layout mismatch shows
   * up at bind time rather than as a later null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refect_shopcode, "field 'mRefectShopcode'");
    target.mRefectShopcode = finder.castView(view, R.id.refect_shopcode, "field 'mRefectShopcode'");
    view = finder.findRequiredView(source, R.id.refect_shopname, "field 'mRefectShopname'");
    target.mRefectShopname = finder.castView(view, R.id.refect_shopname, "field 'mRefectShopname'");
    view = finder.findRequiredView(source, R.id.tuihuo_baobiao_cancel, "field 'mTuihuoBaobiaoCancel'");
    target.mTuihuoBaobiaoCancel = finder.castView(view, R.id.tuihuo_baobiao_cancel, "field 'mTuihuoBaobiaoCancel'");
    view = finder.findRequiredView(source, R.id.tuihuo_baobiao_sure, "field 'mTuihuoBaobiaoSure'");
    target.mTuihuoBaobiaoSure = finder.castView(view, R.id.tuihuo_baobiao_sure, "field 'mTuihuoBaobiaoSure'");
  }

  /**
   * Nulls every bound field so the dialog no longer holds the views.
   */
  @Override public void unbind(T target) {
    target.mRefectShopcode = null;
    target.mRefectShopname = null;
    target.mTuihuoBaobiaoCancel = null;
    target.mTuihuoBaobiaoSure = null;
  }
}
