/*
 * Connects the nine TextViews of a future-shop order row to the fields of
 * FutureShopOrderAdapter.ViewHolder. bind finds each view in source by its id and casts it to the
 * field's type, in the order the fields are declared. If a view is missing or has the wrong type,
 * ButterKnife reports the quoted field description. unbind nulls all nine fields, so the holder no
 * longer keeps its views.
 */
package com.taldalin.app.shopkeeper.adapter.futureshopadapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class FutureShopOrderAdapter$ViewHolder$$ViewBinder<T extends FutureShopOrderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so the row layout must contain all nine ids, including
    // tv_yunna_orderId even though the adapter may hide that view.
    view = finder.findRequiredView(source, R.id.tv_order_time, "field 'mTvOrderTime'");
    target.mTvOrderTime = finder.castView(view, R.id.tv_order_time, "field 'mTvOrderTime'");
    view = finder.findRequiredView(source, R.id.tv_order_status, "field 'mTvOrderStatus'");
    target.mTvOrderStatus = finder.castView(view, R.id.tv_order_status, "field 'mTvOrderStatus'");
    view = finder.findRequiredView(source, R.id.tv_liushui, "field 'mTvLiushui'");
    target.mTvLiushui = finder.castView(view, R.id.tv_liushui, "field 'mTvLiushui'");
    view = finder.findRequiredView(source, R.id.tv_device_type, "field 'mTvDeviceType'");
    target.mTvDeviceType = finder.castView(view, R.id.tv_device_type, "field 'mTvDeviceType'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'mTvAmount'");
    target.mTvAmount = finder.castView(view, R.id.tv_amount, "field 'mTvAmount'");
    view = finder.findRequiredView(source, R.id.tv_order_detail, "field 'mTvOrderDetail'");
    target.mTvOrderDetail = finder.castView(view, R.id.tv_order_detail, "field 'mTvOrderDetail'");
    view = finder.findRequiredView(source, R.id.tv_orderNo, "field 'mTvOrderNo'");
    target.mTvOrderNo = finder.castView(view, R.id.tv_orderNo, "field 'mTvOrderNo'");
    view = finder.findRequiredView(source, R.id.tv_yunna_orderId, "field 'mTvYunNaOrderId'");
    target.mTvYunNaOrderId = finder.castView(view, R.id.tv_yunna_orderId, "field 'mTvYunNaOrderId'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'");
    target.mTvPhone = finder.castView(view, R.id.tv_phone, "field 'mTvPhone'");
  }

  /**
   * Clears the fields in the same order as bind, so each field it set is released.
   */
  @Override public void unbind(T target) {
    target.mTvOrderTime = null;
    target.mTvOrderStatus = null;
    target.mTvLiushui = null;
    target.mTvDeviceType = null;
    target.mTvAmount = null;
    target.mTvOrderDetail = null;
    target.mTvOrderNo = null;
    target.mTvYunNaOrderId = null;
    target.mTvPhone = null;
  }
}
