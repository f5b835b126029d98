/*
 * Binds and unbinds the row views of OnlineOrderAdapter's view holder for ButterKnife. bind looks
 * up fourteen child views by resource id in the source, casts each one and stores it in the
 * matching holder field. unbind clears those same fields. ButterKnife.bind(this, view) in the
 * holder's constructor is where bind runs, so a holder's fields are set once, when its row layout
 * is first inflated.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

/**
 * The bound T lets one binder serve ViewHolder or any subclass of it; fields are assigned
 * directly, so they must stay non-private in the holder.
 */
public class OnlineOrderAdapter$ViewHolder$$ViewBinder<T extends OnlineOrderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair first finds the view as required, so a layout missing any of these ids fails during
   * bind with a message naming the field. It then casts the view to the field's declared type, and
   * a widget of the wrong type fails at the cast under the same field name.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.coupon_id, "field 'mCouponId'");
    target.mCouponId = finder.castView(view, R.id.coupon_id, "field 'mCouponId'");
    view = finder.findRequiredView(source, R.id.coupon_num_label, "field 'mCouponNumLabel'");
    target.mCouponNumLabel = finder.castView(view, R.id.coupon_num_label, "field 'mCouponNumLabel'");
    view = finder.findRequiredView(source, R.id.fl_coupon_id, "field 'mFlCouponId'");
    target.mFlCouponId = finder.castView(view, R.id.fl_coupon_id, "field 'mFlCouponId'");
    view = finder.findRequiredView(source, R.id.order_number, "field 'mOrderNumber'");
    target.mOrderNumber = finder.castView(view, R.id.order_number, "field 'mOrderNumber'");
    view = finder.findRequiredView(source, R.id.receiving_phone_number, "field 'mReceivingPhoneNumber'");
    target.mReceivingPhoneNumber = finder.castView(view, R.id.receiving_phone_number, "field 'mReceivingPhoneNumber'");
    view = finder.findRequiredView(source, R.id.layout_stamp, "field 'mLayoutStamp'");
    target.mLayoutStamp = finder.castView(view, R.id.layout_stamp, "field 'mLayoutStamp'");
    view = finder.findRequiredView(source, R.id.goods_image, "field 'mGoodsImage'");
    target.mGoodsImage = finder.castView(view, R.id.goods_image, "field 'mGoodsImage'");
    view = finder.findRequiredView(source, R.id.goods_name, "field 'mGoodsName'");
    target.mGoodsName = finder.castView(view, R.id.goods_name, "field 'mGoodsName'");
    view = finder.findRequiredView(source, R.id.order_time, "field 'mOrderTime'");
    target.mOrderTime = finder.castView(view, R.id.order_time, "field 'mOrderTime'");
    view = finder.findRequiredView(source, R.id.details_one, "field 'mDetailsOne'");
    target.mDetailsOne = finder.castView(view, R.id.details_one, "field 'mDetailsOne'");
    view = finder.findRequiredView(source, R.id.more_goods_image, "field 'mMoreGoodsImage'");
    target.mMoreGoodsImage = finder.castView(view, R.id.more_goods_image, "field 'mMoreGoodsImage'");
    view = finder.findRequiredView(source, R.id.more_goods_image2, "field 'mMoreGoodsImage2'");
    target.mMoreGoodsImage2 = finder.castView(view, R.id.more_goods_image2, "field 'mMoreGoodsImage2'");
    view = finder.findRequiredView(source, R.id.details_more, "field 'mDetailsMore'");
    target.mDetailsMore = finder.castView(view, R.id.details_more, "field 'mDetailsMore'");
    view = finder.findRequiredView(source, R.id.number_of_products, "field 'mNumberOfProudcts'");
    target.mNumberOfProudcts = finder.castView(view, R.id.number_of_products, "field 'mNumberOfProudcts'");
  }

  /**
   * Clears every field that bind set, in the same order, so the holder stops referencing the row's
   * views; nothing else on the holder is touched.
   */
  @Override public void unbind(T target) {
    target.mCouponId = null;
    target.mCouponNumLabel = null;
    target.mFlCouponId = null;
    target.mOrderNumber = null;
    target.mReceivingPhoneNumber = null;
    target.mLayoutStamp = null;
    target.mGoodsImage = null;
    target.mGoodsName = null;
    target.mOrderTime = null;
    target.mDetailsOne = null;
    target.mMoreGoodsImage = null;
    target.mMoreGoodsImage2 = null;
    target.mDetailsMore = null;
    target.mNumberOfProudcts = null;
  }
}
