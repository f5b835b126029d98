/*
 * Attaches each view field of the order detail activity to its view in the layout, and later lets
 * them go. bind looks up every id with findRequiredView, which requires that view to exist, and
 * then castView converts it to the field's declared type. The quoted text names the field that a
 * failed lookup or cast belongs to. unbind sets each field that bind filled back to null, so the
 * activity no longer holds those views. bind must run before the activity reads any field, and
 * after unbind every field is null again.
 */
package com.taldalin.app.shopkeeper.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

/**
 * T is bounded by the activity so that target's package-private view fields can be assigned
 * directly from this class in the same package.
 */
public class TakeoutDataOrderDetailActivity$$ViewBinder<T extends com.taldalin.app.shopkeeper.activity.TakeoutDataOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object searched for views; here it is whatever ButterKnife.bind was handed,
   * which the activity calls with itself after setContentView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One local view is reused for every lookup; each pair of lines finds the view first and then
    // casts it, so a missing id fails before any cast is tried.
    view = finder.findRequiredView(source, R.id.back, "field 'mBack'");
    target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
    // mLinearLayout is the container that the activity appends one inflated row to for each order
    // line.
    view = finder.findRequiredView(source, R.id.LinearLayout, "field 'mLinearLayout'");
    target.mLinearLayout = finder.castView(view, R.id.LinearLayout, "field 'mLinearLayout'");
    view = finder.findRequiredView(source, R.id.Status, "field 'mStatus'");
    target.mStatus = finder.castView(view, R.id.Status, "field 'mStatus'");
    view = finder.findRequiredView(source, R.id.OrderAmount, "field 'mOrderAmount'");
    target.mOrderAmount = finder.castView(view, R.id.OrderAmount, "field 'mOrderAmount'");
    view = finder.findRequiredView(source, R.id.DeliveryCost, "field 'mDeliveryCost'");
    target.mDeliveryCost = finder.castView(view, R.id.DeliveryCost, "field 'mDeliveryCost'");
    view = finder.findRequiredView(source, R.id.PayableAmount, "field 'mPayableAmount'");
    target.mPayableAmount = finder.castView(view, R.id.PayableAmount, "field 'mPayableAmount'");
    view = finder.findRequiredView(source, R.id.Remark, "field 'mRemark'");
    target.mRemark = finder.castView(view, R.id.Remark, "field 'mRemark'");
    view = finder.findRequiredView(source, R.id.CneeInfo, "field 'mCneeInfo'");
    target.mCneeInfo = finder.castView(view, R.id.CneeInfo, "field 'mCneeInfo'");
    view = finder.findRequiredView(source, R.id.Address, "field 'mAddress'");
    target.mAddress = finder.castView(view, R.id.Address, "field 'mAddress'");
    view = finder.findRequiredView(source, R.id.OrderNo, "field 'mOrderNo'");
    target.mOrderNo = finder.castView(view, R.id.OrderNo, "field 'mOrderNo'");
    view = finder.findRequiredView(source, R.id.CreateTime, "field 'mCreateTime'");
    target.mCreateTime = finder.castView(view, R.id.CreateTime, "field 'mCreateTime'");
    view = finder.findRequiredView(source, R.id.PaymentMode, "field 'mPaymentMode'");
    target.mPaymentMode = finder.castView(view, R.id.PaymentMode, "field 'mPaymentMode'");
    view = finder.findRequiredView(source, R.id.store, "field 'mStore'");
    target.mStore = finder.castView(view, R.id.store, "field 'mStore'");
    // mImageView is the delivery-type icon that the activity hides or swaps by delivery type.
    view = finder.findRequiredView(source, R.id.ImageView, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.ImageView, "field 'mImageView'");
    // mLinearLayout1 and mLinearLayoutPickup are the two alternative panels; the activity shows
    // only one of them per order.
    view = finder.findRequiredView(source, R.id.LinearLayout1, "field 'mLinearLayout1'");
    target.mLinearLayout1 = finder.castView(view, R.id.LinearLayout1, "field 'mLinearLayout1'");
    view = finder.findRequiredView(source, R.id.LinearLayout_Pickup, "field 'mLinearLayoutPickup'");
    target.mLinearLayoutPickup = finder.castView(view, R.id.LinearLayout_Pickup, "field 'mLinearLayoutPickup'");
    view = finder.findRequiredView(source, R.id.PickupTime, "field 'mPickupTime'");
    target.mPickupTime = finder.castView(view, R.id.PickupTime, "field 'mPickupTime'");
    view = finder.findRequiredView(source, R.id.FinishedTime, "field 'mFinishedTime'");
    target.mFinishedTime = finder.castView(view, R.id.FinishedTime, "field 'mFinishedTime'");
    // The cancel reason container is bound separately from its text so the activity can show it as
    // a whole.
    view = finder.findRequiredView(source, R.id.CancelReason_LinearLayout, "field 'mCancelReason_LinearLayout'");
    target.mCancelReason_LinearLayout = finder.castView(view, R.id.CancelReason_LinearLayout, "field 'mCancelReason_LinearLayout'");
    view = finder.findRequiredView(source, R.id.CancelReason, "field 'mCancelReason'");
    target.mCancelReason = finder.castView(view, R.id.CancelReason, "field 'mCancelReason'");
    view = finder.findRequiredView(source, R.id.ScheduleTime, "field 'mScheduleTime'");
    target.mScheduleTime = finder.castView(view, R.id.ScheduleTime, "field 'mScheduleTime'");
  }

  /**
   * Clears fields in the same order as bind; only nulls references and does not detach listeners
   * set on the views.
   */
  @Override public void unbind(T target) {
    target.mBack = null;
    target.mLinearLayout = null;
    target.mStatus = null;
    target.mOrderAmount = null;
    target.mDeliveryCost = null;
    target.mPayableAmount = null;
    target.mRemark = null;
    target.mCneeInfo = null;
    target.mAddress = null;
    target.mOrderNo = null;
    target.mCreateTime = null;
    target.mPaymentMode = null;
    target.mStore = null;
    target.mImageView = null;
    target.mLinearLayout1 = null;
    target.mLinearLayoutPickup = null;
    target.mPickupTime = null;
    target.mFinishedTime = null;
    target.mCancelReason_LinearLayout = null;
    target.mCancelReason = null;
    target.mScheduleTime = null;
  }
}
