/*
 * Copies each view of one report record row into the matching field of a ViewHolder, and clears
 * those fields again. bind runs the same two-step lookup for each of the thirteen fields:
 * findRequiredView locates the view by id under the given source. castView then converts it to the
 * field's declared type. The quoted field names serve only as labels in ButterKnife's error
 * messages. unbind nulls exactly the fields that bind set, so the holder stops holding references
 * to the row's views.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

/**
 * The type bound of T ties this binder to BaoHuoRecordAdapter.ViewHolder, so every field
 * assignment below is checked at compile time against that holder's declarations.
 */
public class BaoHuoRecordAdapter$ViewHolder$$ViewBinder<T extends BaoHuoRecordAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per row view, through ButterKnife.bind(this, view) in the ViewHolder constructor;
   * source is that inflated row view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception instead of returning null if the layout lacks this
    // id, so a renamed or removed id breaks row creation immediately.
    view = finder.findRequiredView(source, R.id.tv_ProductNameS_item_baohuo_record, "field 'mTvProductNameS'");
    target.mTvProductNameS = finder.castView(view, R.id.tv_ProductNameS_item_baohuo_record, "field 'mTvProductNameS'");
    view = finder.findRequiredView(source, R.id.tv_ProductCode, "field 'mTvProductCode'");
    target.mTvProductCode = finder.castView(view, R.id.tv_ProductCode, "field 'mTvProductCode'");
    view = finder.findRequiredView(source, R.id.tv_PickingUnits_item_baohuo_record, "field 'mTvPickingUnits'");
    target.mTvPickingUnits = finder.castView(view, R.id.tv_PickingUnits_item_baohuo_record, "field 'mTvPickingUnits'");
    view = finder.findRequiredView(source, R.id.tv_NowGrantPrice_item_baohuo_record, "field 'mTvNowGrantPrice'");
    target.mTvNowGrantPrice = finder.castView(view, R.id.tv_NowGrantPrice_item_baohuo_record, "field 'mTvNowGrantPrice'");
    view = finder.findRequiredView(source, R.id.tv_Number_item_baohuo_record, "field 'mTvNumber'");
    target.mTvNumber = finder.castView(view, R.id.tv_Number_item_baohuo_record, "field 'mTvNumber'");
    view = finder.findRequiredView(source, R.id.tv_BaoHuoTypeName, "field 'mTvBaoHuoTypeName'");
    target.mTvBaoHuoTypeName = finder.castView(view, R.id.tv_BaoHuoTypeName, "field 'mTvBaoHuoTypeName'");
    view = finder.findRequiredView(source, R.id.tv_CarateTime_item_baohuo_record, "field 'mTvCarateTime'");
    target.mTvCarateTime = finder.castView(view, R.id.tv_CarateTime_item_baohuo_record, "field 'mTvCarateTime'");
    view = finder.findRequiredView(source, R.id.tv_UserID_item_baohuo_record, "field 'mTvUserID'");
    target.mTvUserID = finder.castView(view, R.id.tv_UserID_item_baohuo_record, "field 'mTvUserID'");
    view = finder.findRequiredView(source, R.id.tv_OperateStatus_item_baohuo_record, "field 'mTvOperateStatus'");
    target.mTvOperateStatus = finder.castView(view, R.id.tv_OperateStatus_item_baohuo_record, "field 'mTvOperateStatus'");
    view = finder.findRequiredView(source, R.id.tv_OperateDate_item_baohuo_record, "field 'mTvOperateDate'");
    target.mTvOperateDate = finder.castView(view, R.id.tv_OperateDate_item_baohuo_record, "field 'mTvOperateDate'");
    // The delete button is cast to Button, matching the field type; a layout change that makes
    // this id a different widget type fails at this cast.
    view = finder.findRequiredView(source, R.id.btn_shanchu_item_baohuo_record, "field 'mBtnShanchu'");
    target.mBtnShanchu = finder.castView(view, R.id.btn_shanchu_item_baohuo_record, "field 'mBtnShanchu'");
    view = finder.findRequiredView(source, R.id.ll_item_baohuo_record, "field 'mLlItemBaohuoRecord'");
    target.mLlItemBaohuoRecord = finder.castView(view, R.id.ll_item_baohuo_record, "field 'mLlItemBaohuoRecord'");
    // The id ll_baohuo_promotion is stored in the field mLlBaohuoRecord; the adapter sets the
    // row's click listener on this view.
    view = finder.findRequiredView(source, R.id.ll_baohuo_promotion, "field 'mLlBaohuoRecord'");
    target.mLlBaohuoRecord = finder.castView(view, R.id.ll_baohuo_promotion, "field 'mLlBaohuoRecord'");
  }

  /**
   * Must clear the same set of fields that bind assigned; a field added to bind but not here would
   * keep its view reachable after unbinding.
   */
  @Override public void unbind(T target) {
    target.mTvProductNameS = null;
    target.mTvProductCode = null;
    target.mTvPickingUnits = null;
    target.mTvNowGrantPrice = null;
    target.mTvNumber = null;
    target.mTvBaoHuoTypeName = null;
    target.mTvCarateTime = null;
    target.mTvUserID = null;
    target.mTvOperateStatus = null;
    target.mTvOperateDate = null;
    target.mBtnShanchu = null;
    target.mLlItemBaohuoRecord = null;
    target.mLlBaohuoRecord = null;
  }
}
