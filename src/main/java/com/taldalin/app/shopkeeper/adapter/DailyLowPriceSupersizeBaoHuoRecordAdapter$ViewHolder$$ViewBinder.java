/*
 * Connects each widget in one row of the supersize low-price record list to the matching
 * ViewHolder field, and later clears those fields. bind looks up every view by resource id in the
 * source through the finder, then casts it to the field's widget type. findRequiredView fails if
 * an id is absent, and the quoted description names the field in that error. unbind nulls the same
 * fourteen fields, so the holder stops referencing the row's views. bind has to run, from the
 * holder's constructor, before the adapter reads any field.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class DailyLowPriceSupersizeBaoHuoRecordAdapter$ViewHolder$$ViewBinder<T extends DailyLowPriceSupersizeBaoHuoRecordAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each pair of lines finds a view and then casts it, so
    // the field type must match the widget declared in the row layout, or castView fails for that
    // field.
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_ProductNameS, "field 'mTvProductNameS'");
    target.mTvProductNameS = (TextView) finder.castView(view, R.id.tv_ProductNameS, "field 'mTvProductNameS'");
    view = (View) finder.findRequiredView(source, R.id.tv_PickingUnits, "field 'mTvPickingUnits'");
    target.mTvPickingUnits = (TextView) finder.castView(view, R.id.tv_PickingUnits, "field 'mTvPickingUnits'");
    view = (View) finder.findRequiredView(source, R.id.tv_NowGrantPrice, "field 'mTvNowGrantPrice'");
    target.mTvNowGrantPrice = (TextView) finder.castView(view, R.id.tv_NowGrantPrice, "field 'mTvNowGrantPrice'");
    view = (View) finder.findRequiredView(source, R.id.tv_OldNumber, "field 'mTvOldNumber'");
    target.mTvOldNumber = (TextView) finder.castView(view, R.id.tv_OldNumber, "field 'mTvOldNumber'");
    view = (View) finder.findRequiredView(source, R.id.tv_ShipTime, "field 'mTvShipTime'");
    target.mTvShipTime = (TextView) finder.castView(view, R.id.tv_ShipTime, "field 'mTvShipTime'");
    view = (View) finder.findRequiredView(source, R.id.tv_Operator, "field 'mTvOperator'");
    target.mTvOperator = (TextView) finder.castView(view, R.id.tv_Operator, "field 'mTvOperator'");
    view = (View) finder.findRequiredView(source, R.id.tv_OperateStatus, "field 'mTvOperateStatus'");
    target.mTvOperateStatus = (TextView) finder.castView(view, R.id.tv_OperateStatus, "field 'mTvOperateStatus'");
    view = (View) finder.findRequiredView(source, R.id.tv_OperateDate, "field 'mTvOperateDate'");
    target.mTvOperateDate = (TextView) finder.castView(view, R.id.tv_OperateDate, "field 'mTvOperateDate'");
    view = (View) finder.findRequiredView(source, R.id.btn_review_detail, "field 'mBtnReviewDetail'");
    target.mBtnReviewDetail = (Button) finder.castView(view, R.id.btn_review_detail, "field 'mBtnReviewDetail'");
    view = (View) finder.findRequiredView(source, R.id.btn_delete, "field 'mBtnDelete'");
    target.mBtnDelete = (Button) finder.castView(view, R.id.btn_delete, "field 'mBtnDelete'");
    // This container and the RelativeLayout bound last are the two sections the adapter shows or
    // hides by record status, so renaming either id in the layout must be matched here and in the
    // holder's annotations.
    view = (View) finder.findRequiredView(source, R.id.LinearLayout, "field 'mLinearLayout'");
    target.mLinearLayout = (LinearLayout) finder.castView(view, R.id.LinearLayout, "field 'mLinearLayout'");
    view = (View) finder.findRequiredView(source, R.id.tv_BillNo, "field 'mTvBillNo'");
    target.mTvBillNo = (TextView) finder.castView(view, R.id.tv_BillNo, "field 'mTvBillNo'");
    view = (View) finder.findRequiredView(source, R.id.btn_detail1, "field 'mBtnDetail1'");
    target.mBtnDetail1 = (Button) finder.castView(view, R.id.btn_detail1, "field 'mBtnDetail1'");
    view = (View) finder.findRequiredView(source, R.id.RelativeLayout, "field 'mRelativeLayout'");
    target.mRelativeLayout = (RelativeLayout) finder.castView(view, R.id.RelativeLayout, "field 'mRelativeLayout'");
  }

  /**
   * Clears exactly the fields that bind set. After this call every holder field reads as null
   * until bind runs again.
   */
  @Override
  public void unbind(T target) {
    target.mTvProductNameS = null;
    target.mTvPickingUnits = null;
    target.mTvNowGrantPrice = null;
    target.mTvOldNumber = null;
    target.mTvShipTime = null;
    target.mTvOperator = null;
    target.mTvOperateStatus = null;
    target.mTvOperateDate = null;
    target.mBtnReviewDetail = null;
    target.mBtnDelete = null;
    target.mLinearLayout = null;
    target.mTvBillNo = null;
    target.mBtnDetail1 = null;
    target.mRelativeLayout = null;
  }
}
