/*
 * Binds the views of one takeout order row into a TakeoutOrderAdapter.ViewHolder. bind looks up
 * each view in source by its resource id, casts it, and stores it in the matching holder field.
 * unbind sets the same 24 fields back to null. The holder's constructor calls ButterKnife.bind,
 * which reaches this class. It must run against an inflated item_takeout_order row before getView
 * reads any holder field.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

/**
 * The type parameter lets this binder fill the ViewHolder or any subclass of it, because it only
 * assigns fields declared on ViewHolder.
 */
public class TakeoutOrderAdapter$ViewHolder$$ViewBinder<T extends TakeoutOrderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup. Each field is set in two steps: find the
    // view, then cast it into the field.
    View view;
    // findRequiredView stops binding with an error if source has no view with this id, and the
    // quoted text names the field in that error. A layout missing any of these 24 ids therefore
    // fails on the first row drawn.
    view = finder.findRequiredView(source, R.id.CreateTime, "field 'mCreateTime'");
    // castView converts the found view to the field's declared type (TextView, ImageView or
    // FrameLayout). Changing a view's class in the layout without changing the field makes binding
    // fail here.
    target.mCreateTime = finder.castView(view, R.id.CreateTime, "field 'mCreateTime'");
    view = finder.findRequiredView(source, R.id.StatusDesc, "field 'mStatusDesc'");
    target.mStatusDesc = finder.castView(view, R.id.StatusDesc, "field 'mStatusDesc'");
    view = finder.findRequiredView(source, R.id.CneeAddress, "field 'mCneeAddress'");
    target.mCneeAddress = finder.castView(view, R.id.CneeAddress, "field 'mCneeAddress'");
    view = finder.findRequiredView(source, R.id.CneeName, "field 'mCneeName'");
    target.mCneeName = finder.castView(view, R.id.CneeName, "field 'mCneeName'");
    view = finder.findRequiredView(source, R.id.PickupTime, "field 'mPickupTime'");
    target.mPickupTime = finder.castView(view, R.id.PickupTime, "field 'mPickupTime'");
    view = finder.findRequiredView(source, R.id.FinishedTime, "field 'mFinishedTime'");
    target.mFinishedTime = finder.castView(view, R.id.FinishedTime, "field 'mFinishedTime'");
    view = finder.findRequiredView(source, R.id.OrderNo, "field 'mOrderNo'");
    target.mOrderNo = finder.castView(view, R.id.OrderNo, "field 'mOrderNo'");
    view = finder.findRequiredView(source, R.id.ReceiveChannel_Version, "field 'mReceiveChannelVersion'");
    target.mReceiveChannelVersion = finder.castView(view, R.id.ReceiveChannel_Version, "field 'mReceiveChannelVersion'");
    view = finder.findRequiredView(source, R.id.CneeMobile, "field 'mCneeMobile'");
    target.mCneeMobile = finder.castView(view, R.id.CneeMobile, "field 'mCneeMobile'");
    view = finder.findRequiredView(source, R.id.tv_CneeMobile, "field 'mTvCneeMobile'");
    target.mTvCneeMobile = finder.castView(view, R.id.tv_CneeMobile, "field 'mTvCneeMobile'");
    view = finder.findRequiredView(source, R.id.FrameLayout, "field 'mFrameLayout'");
    target.mFrameLayout = finder.castView(view, R.id.FrameLayout, "field 'mFrameLayout'");
    view = finder.findRequiredView(source, R.id.OrderAmount, "field 'mOrderAmount'");
    target.mOrderAmount = finder.castView(view, R.id.OrderAmount, "field 'mOrderAmount'");
    view = finder.findRequiredView(source, R.id.Bottom_lv, "field 'mBottom_lv'");
    target.mBottom_lv = finder.castView(view, R.id.Bottom_lv, "field 'mBottom_lv'");
    view = finder.findRequiredView(source, R.id.Bottom_hong, "field 'mBottom_hong'");
    target.mBottom_hong = finder.castView(view, R.id.Bottom_hong, "field 'mBottom_hong'");
    view = finder.findRequiredView(source, R.id.Bottom_lan, "field 'mBottom_lan'");
    target.mBottom_lan = finder.castView(view, R.id.Bottom_lan, "field 'mBottom_lan'");
    view = finder.findRequiredView(source, R.id.succeed, "field 'mSucceed'");
    target.mSucceed = finder.castView(view, R.id.succeed, "field 'mSucceed'");
    view = finder.findRequiredView(source, R.id.defeat, "field 'mDefeat'");
    target.mDefeat = finder.castView(view, R.id.defeat, "field 'mDefeat'");
    // R.id.ImageView is also the icon id inside the popup row layout. Here it is looked up only
    // within this order row's source, so the two never mix.
    view = finder.findRequiredView(source, R.id.ImageView, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.ImageView, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.RefundReason, "field 'mRefundReason'");
    target.mRefundReason = finder.castView(view, R.id.RefundReason, "field 'mRefundReason'");
    view = finder.findRequiredView(source, R.id.Remark, "field 'mRemark'");
    target.mRemark = finder.castView(view, R.id.Remark, "field 'mRemark'");
    view = finder.findRequiredView(source, R.id.PickUpNo, "field 'mPickUpNo'");
    target.mPickUpNo = finder.castView(view, R.id.PickUpNo, "field 'mPickUpNo'");
    view = finder.findRequiredView(source, R.id.ScheduleTime, "field 'mScheduleTime'");
    target.mScheduleTime = finder.castView(view, R.id.ScheduleTime, "field 'mScheduleTime'");
    view = finder.findRequiredView(source, R.id.SerialNo, "field 'mSerialNo'");
    target.mSerialNo = finder.castView(view, R.id.SerialNo, "field 'mSerialNo'");
    view = finder.findRequiredView(source, R.id.ScheduleTimeImg, "field 'mScheduleTimeImg'");
    target.mScheduleTimeImg = finder.castView(view, R.id.ScheduleTimeImg, "field 'mScheduleTimeImg'");
  }

  @Override
  public void unbind(T target) {
    // Nulls each field that bind set, in the same order, so the holder no longer refers to the
    // row's views. A field added to bind needs a matching line here.
    target.mCreateTime = null;
    target.mStatusDesc = null;
    target.mCneeAddress = null;
    target.mCneeName = null;
    target.mPickupTime = null;
    target.mFinishedTime = null;
    target.mOrderNo = null;
    target.mReceiveChannelVersion = null;
    target.mCneeMobile = null;
    target.mTvCneeMobile = null;
    target.mFrameLayout = null;
    target.mOrderAmount = null;
    target.mBottom_lv = null;
    target.mBottom_hong = null;
    target.mBottom_lan = null;
    target.mSucceed = null;
    target.mDefeat = null;
    target.mImageView = null;
    target.mRefundReason = null;
    target.mRemark = null;
    target.mPickUpNo = null;
    target.mScheduleTime = null;
    target.mSerialNo = null;
    target.mScheduleTimeImg = null;
  }
}
