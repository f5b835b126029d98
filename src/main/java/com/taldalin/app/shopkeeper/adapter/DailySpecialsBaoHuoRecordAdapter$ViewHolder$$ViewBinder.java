/*
 * Connects each widget in one row of the daily-specials record list to the matching ViewHolder
 * field, and clears them again. bind finds every view by resource id in the source through the
 * finder, which fails if an id is missing, and casts it to the field's widget type. The quoted
 * description names the field in any error. unbind nulls the same thirteen fields. The holder's
 * constructor triggers bind, so the fields are set before the adapter uses them.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class DailySpecialsBaoHuoRecordAdapter$ViewHolder$$ViewBinder<T extends DailySpecialsBaoHuoRecordAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup. Every pair of lines finds a view and then casts it, so
    // each field type must match the widget in the row layout.
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_ProductNameS, "field 'mTvProductNameS'");
    target.mTvProductNameS = (TextView) finder.castView(view, R.id.tv_ProductNameS, "field 'mTvProductNameS'");
    view = (View) finder.findRequiredView(source, R.id.tv_PickingUnits, "field 'mTvPickingUnits'");
    target.mTvPickingUnits = (TextView) finder.castView(view, R.id.tv_PickingUnits, "field 'mTvPickingUnits'");
    view = (View) finder.findRequiredView(source, R.id.tv_NowGrantPrice, "field 'mTvNowGrantPrice'");
    target.mTvNowGrantPrice = (TextView) finder.castView(view, R.id.tv_NowGrantPrice, "field 'mTvNowGrantPrice'");
    view = (View) finder.findRequiredView(source, R.id.tv_Number, "field 'mTvNumber'");
    target.mTvNumber = (TextView) finder.castView(view, R.id.tv_Number, "field 'mTvNumber'");
    view = (View) finder.findRequiredView(source, R.id.tv_ShipTime, "field 'mTvShipTime'");
    target.mTvShipTime = (TextView) finder.castView(view, R.id.tv_ShipTime, "field 'mTvShipTime'");
    // The id tv_Operator fills the field mTvUserID. The description string names the field rather
    // than the id, so any error points at mTvUserID.
    view = (View) finder.findRequiredView(source, R.id.tv_Operator, "field 'mTvUserID'");
    target.mTvUserID = (TextView) finder.castView(view, R.id.tv_Operator, "field 'mTvUserID'");
    view = (View) finder.findRequiredView(source, R.id.tv_OperateStatus, "field 'mTvOperateStatus'");
    target.mTvOperateStatus = (TextView) finder.castView(view, R.id.tv_OperateStatus, "field 'mTvOperateStatus'");
    view = (View) finder.findRequiredView(source, R.id.tv_OperateDate, "field 'mTvOperateDate'");
    target.mTvOperateDate = (TextView) finder.castView(view, R.id.tv_OperateDate, "field 'mTvOperateDate'");
    view = (View) finder.findRequiredView(source, R.id.btn_delete, "field 'mBtnDelete'");
    target.mBtnDelete = (Button) finder.castView(view, R.id.btn_delete, "field 'mBtnDelete'");
    // LinearLayout_01 and, at the last pair, LinearLayout_02 are the two sections the adapter
    // swaps by record status.
    view = (View) finder.findRequiredView(source, R.id.LinearLayout_01, "field 'mLinearLayout01'");
    target.mLinearLayout01 = (LinearLayout) finder.castView(view, R.id.LinearLayout_01, "field 'mLinearLayout01'");
    view = (View) finder.findRequiredView(source, R.id.tv_BillNo, "field 'mTvBillNo'");
    target.mTvBillNo = (TextView) finder.castView(view, R.id.tv_BillNo, "field 'mTvBillNo'");
    // The creation-time view and the ship-time view bound earlier are separate widgets, and the
    // adapter fills them with different record times.
    view = (View) finder.findRequiredView(source, R.id.tv_CarateTime, "field 'mTvCarateTime'");
    target.mTvCarateTime = (TextView) finder.castView(view, R.id.tv_CarateTime, "field 'mTvCarateTime'");
    view = (View) finder.findRequiredView(source, R.id.LinearLayout_02, "field 'mLinearLayout02'");
    target.mLinearLayout02 = (LinearLayout) finder.castView(view, R.id.LinearLayout_02, "field 'mLinearLayout02'");
  }

  /**
   * Clears exactly the fields set in bind, leaving each holder field null until bind runs again.
   */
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
