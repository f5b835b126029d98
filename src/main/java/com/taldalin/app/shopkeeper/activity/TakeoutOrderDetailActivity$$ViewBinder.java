/*
 * Connects each view field of TakeoutOrderDetailActivity to its widget in the inflated layout.
 * bind looks up every required view in the source by resource id, casts it to the field's declared
 * type and stores it on the target. unbind sets each of those fields back to null. bind must run
 * before the activity reads any of these fields, and after unbind they are all null again. The two
 * methods cover the same set of fields, so a field added to one must be added to the other.
 */
package com.taldalin.app.shopkeeper.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

/**
 * T is bounded by the activity class so that bind and unbind can assign the package-private view
 * fields of the target directly.
 */
public class TakeoutOrderDetailActivity$$ViewBinder<T extends com.taldalin.app.shopkeeper.activity.TakeoutOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single local is reused for every lookup; each castView reads it right after the
        // matching findRequiredView assigns it, so the pairs must stay adjacent.
        View view;
        // The id is passed to both calls so that an error from either one can report which
        // resource failed.
        view = finder.findRequiredView(source, R.id.back, "field 'mBack'");
        target.mBack = (FrameLayout) finder.castView(view, R.id.back, "field 'mBack'");
        view = finder.findRequiredView(source, R.id.CneeAddress, "field 'mCneeAddress'");
        target.mCneeAddress = (TextView) finder.castView(view, R.id.CneeAddress, "field 'mCneeAddress'");
        view = finder.findRequiredView(source, R.id.CneeName, "field 'mCneeName'");
        target.mCneeName = (TextView) finder.castView(view, R.id.CneeName, "field 'mCneeName'");
        view = finder.findRequiredView(source, R.id.CneeMobile, "field 'mCneeMobile'");
        // CneeMobile is bound as an ImageView, the tappable dial icon, while tv_CneeMobile on the
        // next pair is the TextView that shows the number; the two ids are separate widgets.
        target.mCneeMobile = (ImageView) finder.castView(view, R.id.CneeMobile, "field 'mCneeMobile'");
        view = finder.findRequiredView(source, R.id.tv_CneeMobile, "field 'mTvCneeMobile'");
        target.mTvCneeMobile = (TextView) finder.castView(view, R.id.tv_CneeMobile, "field 'mTvCneeMobile'");
        view = finder.findRequiredView(source, R.id.CreateTime, "field 'mCreateTime'");
        target.mCreateTime = (TextView) finder.castView(view, R.id.CreateTime, "field 'mCreateTime'");
        view = finder.findRequiredView(source, R.id.LinearLayout_takeout_order_detail, "field 'mLinearLayout'");
        target.mLinearLayout = (LinearLayout) finder.castView(view, R.id.LinearLayout_takeout_order_detail, "field 'mLinearLayout'");
        view = finder.findRequiredView(source, R.id.OrderAmount, "field 'mOrderAmount'");
        target.mOrderAmount = (TextView) finder.castView(view, R.id.OrderAmount, "field 'mOrderAmount'");
        view = finder.findRequiredView(source, R.id.DiscountAmount, "field 'mDiscountAmount'");
        target.mDiscountAmount = (TextView) finder.castView(view, R.id.DiscountAmount, "field 'mDiscountAmount'");
        view = finder.findRequiredView(source, R.id.Bottom_bai, "field 'mBottomBai'");
        target.mBottomBai = (TextView) finder.castView(view, R.id.Bottom_bai, "field 'mBottomBai'");
        view = finder.findRequiredView(source, R.id.Bottom_lv, "field 'mBottomLv'");
        target.mBottomLv = (TextView) finder.castView(view, R.id.Bottom_lv, "field 'mBottomLv'");
        view = finder.findRequiredView(source, R.id.LinearLayout_btn, "field 'mLinearLayoutBtn'");
        target.mLinearLayoutBtn = (LinearLayout) finder.castView(view, R.id.LinearLayout_btn, "field 'mLinearLayoutBtn'");
        // The trailing-underscore ids Bottom_ and LinearLayout_ map to fields that also end in an
        // underscore; the names must match the layout exactly.
        view = finder.findRequiredView(source, R.id.Bottom_, "field 'mBottom_'");
        target.mBottom_ = (TextView) finder.castView(view, R.id.Bottom_, "field 'mBottom_'");
        view = finder.findRequiredView(source, R.id.LinearLayout_, "field 'mLinearLayout_'");
        target.mLinearLayout_ = (LinearLayout) finder.castView(view, R.id.LinearLayout_, "field 'mLinearLayout_'");
        view = finder.findRequiredView(source, R.id.Bottom_hong, "field 'mBottomHong'");
        target.mBottomHong = (TextView) finder.castView(view, R.id.Bottom_hong, "field 'mBottomHong'");
        view = finder.findRequiredView(source, R.id.Bottom_lan, "field 'mBottomLan'");
        target.mBottomLan = (TextView) finder.castView(view, R.id.Bottom_lan, "field 'mBottomLan'");
        view = finder.findRequiredView(source, R.id.RelativeLayout_takeout_order_detail, "field 'mRelativeLayout'");
        target.mRelativeLayout = (RelativeLayout) finder.castView(view, R.id.RelativeLayout_takeout_order_detail, "field 'mRelativeLayout'");
        view = finder.findRequiredView(source, R.id.succeed, "field 'mSucceed'");
        target.mSucceed = (ImageView) finder.castView(view, R.id.succeed, "field 'mSucceed'");
        view = finder.findRequiredView(source, R.id.defeat, "field 'mDefeat'");
        target.mDefeat = (ImageView) finder.castView(view, R.id.defeat, "field 'mDefeat'");
        // The generic ids ImageView, ScrollView and TextView are bound as written; item layouts
        // inflated by the activity reuse an id spelled ImageView for their own images, but this
        // lookup searches only the source passed to bind.
        view = finder.findRequiredView(source, R.id.ImageView, "field 'mImageView'");
        target.mImageView = (ImageView) finder.castView(view, R.id.ImageView, "field 'mImageView'");
        view = finder.findRequiredView(source, R.id.ScrollView, "field 'mScrollView'");
        target.mScrollView = (ScrollView) finder.castView(view, R.id.ScrollView, "field 'mScrollView'");
        view = finder.findRequiredView(source, R.id.ThirdDeliveryName, "field 'mThirdDeliveryName'");
        target.mThirdDeliveryName = (TextView) finder.castView(view, R.id.ThirdDeliveryName, "field 'mThirdDeliveryName'");
        view = finder.findRequiredView(source, R.id.Deliveryman, "field 'mDeliveryman'");
        target.mDeliveryman = (TextView) finder.castView(view, R.id.Deliveryman, "field 'mDeliveryman'");
        view = finder.findRequiredView(source, R.id.DeliverMobile, "field 'mDeliverMobile'");
        target.mDeliverMobile = (TextView) finder.castView(view, R.id.DeliverMobile, "field 'mDeliverMobile'");
        view = finder.findRequiredView(source, R.id.CallMobile, "field 'mCallMobile'");
        target.mCallMobile = (ImageView) finder.castView(view, R.id.CallMobile, "field 'mCallMobile'");
        view = finder.findRequiredView(source, R.id.Delivery_LinearLayout, "field 'mDeliveryLinearLayout'");
        target.mDeliveryLinearLayout = (LinearLayout) finder.castView(view, R.id.Delivery_LinearLayout, "field 'mDeliveryLinearLayout'");
        view = finder.findRequiredView(source, R.id.LinearLayout_Pickup, "field 'mLinearLayoutPickup'");
        target.mLinearLayoutPickup = (LinearLayout) finder.castView(view, R.id.LinearLayout_Pickup, "field 'mLinearLayoutPickup'");
        view = finder.findRequiredView(source, R.id.PickupTime, "field 'mPickupTime'");
        target.mPickupTime = (TextView) finder.castView(view, R.id.PickupTime, "field 'mPickupTime'");
        view = finder.findRequiredView(source, R.id.PickUpNo, "field 'mPickUpNo'");
        target.mPickUpNo = (TextView) finder.castView(view, R.id.PickUpNo, "field 'mPickUpNo'");
        view = finder.findRequiredView(source, R.id.OrderNo, "field 'mOrderNo'");
        target.mOrderNo = (TextView) finder.castView(view, R.id.OrderNo, "field 'mOrderNo'");
        view = finder.findRequiredView(source, R.id.RefundReason, "field 'mRefundReason'");
        target.mRefundReason = (TextView) finder.castView(view, R.id.RefundReason, "field 'mRefundReason'");
        view = finder.findRequiredView(source, R.id.FinishedTime, "field 'mFinishedTime'");
        target.mFinishedTime = (TextView) finder.castView(view, R.id.FinishedTime, "field 'mFinishedTime'");
        view = finder.findRequiredView(source, R.id.ReceiveChannel_Version, "field 'mReceiveChannelVersion'");
        target.mReceiveChannelVersion = (TextView) finder.castView(view, R.id.ReceiveChannel_Version, "field 'mReceiveChannelVersion'");
        view = finder.findRequiredView(source, R.id.Remark, "field 'mRemark'");
        target.mRemark = (TextView) finder.castView(view, R.id.Remark, "field 'mRemark'");
        view = finder.findRequiredView(source, R.id.CancelReason_LinearLayout, "field 'mCancelReason_LinearLayout'");
        target.mCancelReason_LinearLayout = (LinearLayout) finder.castView(view, R.id.CancelReason_LinearLayout, "field 'mCancelReason_LinearLayout'");
        view = finder.findRequiredView(source, R.id.CancelReason, "field 'mCancelReason'");
        target.mCancelReason = (TextView) finder.castView(view, R.id.CancelReason, "field 'mCancelReason'");
        // The id ziti2 is cast to LinearLayout even though the field name contains Image; the cast
        // follows the field's declared type, so the layout's widget at this id must be a
        // LinearLayout.
        view = finder.findRequiredView(source, R.id.ziti2, "field 'mImageZiTi2'");
        target.mImageZiTi2 = (LinearLayout) finder.castView(view, R.id.ziti2, "field 'mImageZiTi2'");
        view = finder.findRequiredView(source, R.id.ScheduleTime, "field 'mScheduleTime'");
        target.mScheduleTime = (TextView) finder.castView(view, R.id.ScheduleTime, "field 'mScheduleTime'");
        view = finder.findRequiredView(source, R.id.ScheduleTimeImg, "field 'mScheduleTimeImg'");
        target.mScheduleTimeImg = (ImageView) finder.castView(view, R.id.ScheduleTimeImg, "field 'mScheduleTimeImg'");
        view = finder.findRequiredView(source, R.id.OrderDetailNum, "field 'mOrderDetailNum'");
        target.mOrderDetailNum = (TextView) finder.castView(view, R.id.OrderDetailNum, "field 'mOrderDetailNum'");
        view = finder.findRequiredView(source, R.id.DeliveryCost, "field 'mDeliveryCost'");
        target.mDeliveryCost = (TextView) finder.castView(view, R.id.DeliveryCost, "field 'mDeliveryCost'");
        view = finder.findRequiredView(source, R.id.goodsAmount, "field 'mGoodsAmount'");
        target.mGoodsAmount = (TextView) finder.castView(view, R.id.goodsAmount, "field 'mGoodsAmount'");
        view = finder.findRequiredView(source, R.id.TextView, "field 'mTextView'");
        target.mTextView = (TextView) finder.castView(view, R.id.TextView, "field 'mTextView'");
        // This is the last binding; it covers the container that the activity fills with
        // exchange-record rows.
        view = finder.findRequiredView(source, R.id.LinearLayout_takeout_order_detail_change_goods_record, "field 'mLinearLayoutChangeGoodsRecord'");
        target.mLinearLayoutChangeGoodsRecord = (LinearLayout) finder.castView(view, R.id.LinearLayout_takeout_order_detail_change_goods_record, "field 'mLinearLayoutChangeGoodsRecord'");
    }

    @Override
    public void unbind(T target) {
        // Only references are dropped here; no listener that the activity set on these views is
        // removed.
        target.mBack = null;
        target.mCneeAddress = null;
        target.mCneeName = null;
        target.mCneeMobile = null;
        target.mTvCneeMobile = null;
        target.mCreateTime = null;
        target.mLinearLayout = null;
        target.mOrderAmount = null;
        target.mDiscountAmount = null;
        target.mBottomBai = null;
        target.mBottomLv = null;
        target.mLinearLayoutBtn = null;
        target.mBottom_ = null;
        target.mLinearLayout_ = null;
        target.mBottomHong = null;
        target.mBottomLan = null;
        target.mRelativeLayout = null;
        target.mSucceed = null;
        target.mDefeat = null;
        target.mImageView = null;
        target.mScrollView = null;
        target.mThirdDeliveryName = null;
        target.mDeliveryman = null;
        target.mDeliverMobile = null;
        target.mCallMobile = null;
        target.mDeliveryLinearLayout = null;
        target.mLinearLayoutPickup = null;
        target.mPickupTime = null;
        target.mPickUpNo = null;
        target.mOrderNo = null;
        target.mRefundReason = null;
        target.mFinishedTime = null;
        target.mReceiveChannelVersion = null;
        target.mRemark = null;
        target.mCancelReason_LinearLayout = null;
        target.mCancelReason = null;
        target.mImageZiTi2 = null;
        target.mScheduleTime = null;
        target.mScheduleTimeImg = null;
        target.mOrderDetailNum = null;
        target.mDeliveryCost = null;
        target.mGoodsAmount = null;
        target.mTextView = null;
        target.mLinearLayoutChangeGoodsRecord = null;
    }
}
