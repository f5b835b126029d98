/*
 * Wires the four views of an unpaid order row to the fields of FutureNoPayOrderAdapter.ViewHolder
 * and clears them again. bind looks up each view in source by its id and casts it to the field's
 * type. If a view is missing or has the wrong type, ButterKnife reports the quoted field
 * description.
 */
package com.taldalin.app.shopkeeper.adapter.futureshopadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class FutureNoPayOrderAdapter$ViewHolder$$ViewBinder<T extends FutureNoPayOrderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv, "field 'mIv'");
    target.mIv = finder.castView(view, R.id.iv, "field 'mIv'");
    view = finder.findRequiredView(source, R.id.tv_order_price, "field 'mTvOrderPrice'");
    target.mTvOrderPrice = finder.castView(view, R.id.tv_order_price, "field 'mTvOrderPrice'");
    view = finder.findRequiredView(source, R.id.btn_nopay, "field 'mBtnNopay'");
    target.mBtnNopay = finder.castView(view, R.id.btn_nopay, "field 'mBtnNopay'");
    view = finder.findRequiredView(source, R.id.tv_order_time, "field 'mTvOrderTime'");
    target.mTvOrderTime = finder.castView(view, R.id.tv_order_time, "field 'mTvOrderTime'");
  }

  /**
   * Sets every field that bind filled back to null, so the holder stops referencing its views.
   */
  @Override public void unbind(T target) {
    target.mIv = null;
    target.mTvOrderPrice = null;
    target.mBtnNopay = null;
    target.mTvOrderTime = null;
  }
}
