/*
 * Binds the row views of the stock-up record list's ViewHolder. bind looks up thirteen required
 * views by resource id within the source and casts each into its holder field. unbind sets the
 * same thirteen fields back to null. ButterKnife.bind in the holder's constructor drives this
 * class, so the field set here must stay in step with the @Bind annotations there.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class DailyLowPriceBaoHuoRecordAdapter$ViewHolder$$ViewBinder<T extends DailyLowPriceBaoHuoRecordAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each lookup. The view is only needed until castView has assigned it to the typed
    // field.
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the
    // inflated row, so a layout missing any of these ids breaks binding at inflate time, not later
    // at setText.
    view = finder.findRequiredView(source, R.id.tv_ProductNameS, "field 'mTvProductNameS'");
    target.mTvProductNameS = finder.castView(view, R.id.tv_ProductNameS, "field 'mTvProductNameS'");
    view = finder.findRequiredView(source, R.id.tv_PickingUnits, "field 'mTvPickingUnits'");
    target.mTvPickingUnits = finder.castView(view, R.id.tv_PickingUnits, "field 'mTvPickingUnits'");
    view = finder.findRequiredView(source, R.id.tv_NowGrantPrice, "field 'mTvNowGrantPrice'");
    target.mTvNowGrantPrice = finder.castView(view, R.id.tv_NowGrantPrice, "field 'mTvNowGrantPrice'");
    view = finder.findRequiredView(source, R.id.tv_Number, "field 'mTvNumber'");
    target.mTvNumber = finder.castView(view, R.id.tv_Number, "field 'mTvNumber'");
    view = finder.findRequiredView(source, R.id.tv_ShipTime, "field 'mTvShipTime'");
    target.mTvShipTime = finder.castView(view, R.id.tv_ShipTime, "field 'mTvShipTime'");
    // The operator id is bound into mTvUserID. The description string names the field, not the id,
    // so an error message here mentions mTvUserID.
    view = finder.findRequiredView(source, R.id.tv_Operator, "field 'mTvUserID'");
    target.mTvUserID = finder.castView(view, R.id.tv_Operator, "field 'mTvUserID'");
    view = finder.findRequiredView(source, R.id.tv_OperateStatus, "field 'mTvOperateStatus'");
    target.mTvOperateStatus = finder.castView(view, R.id.tv_OperateStatus, "field 'mTvOperateStatus'");
    view = finder.findRequiredView(source, R.id.tv_OperateDate, "field 'mTvOperateDate'");
    target.mTvOperateDate = finder.castView(view, R.id.tv_OperateDate, "field 'mTvOperateDate'");
    // The delete button and the two LinearLayout containers are bound like the text views. Their
    // types come from the holder field, which castView targets.
    view = finder.findRequiredView(source, R.id.btn_delete, "field 'mBtnDelete'");
    target.mBtnDelete = finder.castView(view, R.id.btn_delete, "field 'mBtnDelete'");
    view = finder.findRequiredView(source, R.id.LinearLayout_01, "field 'mLinearLayout01'");
    target.mLinearLayout01 = finder.castView(view, R.id.LinearLayout_01, "field 'mLinearLayout01'");
    view = finder.findRequiredView(source, R.id.tv_BillNo, "field 'mTvBillNo'");
    target.mTvBillNo = finder.castView(view, R.id.tv_BillNo, "field 'mTvBillNo'");
    view = finder.findRequiredView(source, R.id.tv_CarateTime, "field 'mTvCarateTime'");
    target.mTvCarateTime = finder.castView(view, R.id.tv_CarateTime, "field 'mTvCarateTime'");
    view = finder.findRequiredView(source, R.id.LinearLayout_02, "field 'mLinearLayout02'");
    target.mLinearLayout02 = finder.castView(view, R.id.LinearLayout_02, "field 'mLinearLayout02'");
  }

  @Override
  public void unbind(T target) {
    target.mTvProductNameS = null;
    target.mTvPickingUnits = null;
    target.mTvNowGrantPrice = null;
    target.mTvNumber = null;
    target.mTvShipTime = null;
    target.mTvUserID = null;
    target.mTvOperateStatus = null;
    target.mTvOperateDate = null;
    target.mBtnDelete = null;
    target.mLinearLayout01 = null;
    target.mTvBillNo = null;
    target.mTvCarateTime = null;
    target.mLinearLayout02 = null;
  }
}
