/*
 * Copies the dialog's eight annotated views out of its inflated layout into its fields, and clears
 * them again. The dialog's onCreate calls ButterKnife.bind(this) right after setContentView, and
 * that call drives bind here, so the layout must already be in place. unbind nulls the same eight
 * fields so the dialog stops holding its views.
 */
package com.taldalin.app.shopkeeper.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class TuiHuoReturnShaiXuanDialog$$ViewBinder<T extends TuiHuoReturnShaiXuanDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up with findRequiredView, which fails with an error naming the quoted
   * field when the id is missing from the layout. castView then converts the view to the field's
   * declared type, an EditText for the order number and a TextView for the rest.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tuihuo_baobiao_orderno, "field 'mTuihuoBaobiaoOrderno'");
    target.mTuihuoBaobiaoOrderno = finder.castView(view, R.id.tuihuo_baobiao_orderno, "field 'mTuihuoBaobiaoOrderno'");
    view = finder.findRequiredView(source, R.id.tuihuo_baobiao_begin_time, "field 'mTuihuoBaobiaoBeginTime'");
    target.mTuihuoBaobiaoBeginTime = finder.castView(view, R.id.tuihuo_baobiao_begin_time, "field 'mTuihuoBaobiaoBeginTime'");
    view = finder.findRequiredView(source, R.id.tuihuo_baobiao_end_time, "field 'mTuihuoBaobiaoEndTime'");
    target.mTuihuoBaobiaoEndTime = finder.castView(view, R.id.tuihuo_baobiao_end_time, "field 'mTuihuoBaobiaoEndTime'");
    view = finder.findRequiredView(source, R.id.tuihuo_baobiao_order_type, "field 'mTuihuoBaobiaoOrderType'");
    target.mTuihuoBaobiaoOrderType = finder.castView(view, R.id.tuihuo_baobiao_order_type, "field 'mTuihuoBaobiaoOrderType'");
    view = finder.findRequiredView(source, R.id.tuihuo_baobiao_order_state, "field 'mTuihuoBaobiaoOrderState'");
    target.mTuihuoBaobiaoOrderState = finder.castView(view, R.id.tuihuo_baobiao_order_state, "field 'mTuihuoBaobiaoOrderState'");
    view = finder.findRequiredView(source, R.id.tuihuo_baobiao_order_express, "field 'mTuihuoBaobiaoOrderExpress'");
    target.mTuihuoBaobiaoOrderExpress = finder.castView(view, R.id.tuihuo_baobiao_order_express, "field 'mTuihuoBaobiaoOrderExpress'");
    view = finder.findRequiredView(source, R.id.tuihuo_baobiao_cancel, "field 'mTuihuoBaobiaoCancel'");
    target.mTuihuoBaobiaoCancel = finder.castView(view, R.id.tuihuo_baobiao_cancel, "field 'mTuihuoBaobiaoCancel'");
    view = finder.findRequiredView(source, R.id.tuihuo_baobiao_sure, "field 'mTuihuoBaobiaoSure'");
    target.mTuihuoBaobiaoSure = finder.castView(view, R.id.tuihuo_baobiao_sure, "field 'mTuihuoBaobiaoSure'");
  }

  /**
   * Clears exactly the fields that bind filled, in the same order; the dialog does not touch them
   * after this.
   */
  @Override public void unbind(T target) {
    target.mTuihuoBaobiaoOrderno = null;
    target.mTuihuoBaobiaoBeginTime = null;
    target.mTuihuoBaobiaoEndTime = null;
    target.mTuihuoBaobiaoOrderType = null;
    target.mTuihuoBaobiaoOrderState = null;
    target.mTuihuoBaobiaoOrderExpress = null;
    target.mTuihuoBaobiaoCancel = null;
    target.mTuihuoBaobiaoSure = null;
  }
}
