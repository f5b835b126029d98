/*
 * Looks up fifteen views of a report-record row by id, stores each in a
 * MaxReportRecordAdapter.ViewHolder field, and nulls them all again on unbind. Each lookup uses
 * findRequiredView, so a view missing from the layout fails at bind time, with the field name
 * given as the last argument. All but one are cast with castView to the field's type: TextView,
 * Button or LinearLayout. mView is kept as a plain View. The ViewHolder constructor's
 * ButterKnife.bind call leads here once per created holder.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class MaxReportRecordAdapter$ViewHolder$$ViewBinder<T extends MaxReportRecordAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // No cast is needed because the field is declared as View; the adapter only toggles its
    // visibility.
    view = finder.findRequiredView(source, R.id.View, "field 'mView'");
    target.mView = view;
    view = finder.findRequiredView(source, R.id.tv_ProductName, "field 'mTvProductName'");
    target.mTvProductName = (TextView) finder.castView(view, R.id.tv_ProductName, "field 'mTvProductName'");
    view = finder.findRequiredView(source, R.id.tv_ProductCode, "field 'mTvProductCode'");
    target.mTvProductCode = (TextView) finder.castView(view, R.id.tv_ProductCode, "field 'mTvProductCode'");
    view = finder.findRequiredView(source, R.id.tv_BaoHuoTypeName, "field 'mTvBaoHuoTypeName'");
    target.mTvBaoHuoTypeName = (TextView) finder.castView(view, R.id.tv_BaoHuoTypeName, "field 'mTvBaoHuoTypeName'");
    view = finder.findRequiredView(source, R.id.tv_PickingUnits, "field 'mTvPickingUnits'");
    target.mTvPickingUnits = (TextView) finder.castView(view, R.id.tv_PickingUnits, "field 'mTvPickingUnits'");
    view = finder.findRequiredView(source, R.id.tv_NowGrantPrice, "field 'mTvNowGrantPrice'");
    target.mTvNowGrantPrice = (TextView) finder.castView(view, R.id.tv_NowGrantPrice, "field 'mTvNowGrantPrice'");
    view = finder.findRequiredView(source, R.id.tv_Number, "field 'mTvNumber'");
    target.mTvNumber = (TextView) finder.castView(view, R.id.tv_Number, "field 'mTvNumber'");
    view = finder.findRequiredView(source, R.id.tv_UserID, "field 'mTvUserID'");
    target.mTvUserID = (TextView) finder.castView(view, R.id.tv_UserID, "field 'mTvUserID'");
    view = finder.findRequiredView(source, R.id.tv_CarateTime, "field 'mTvCarateTime'");
    target.mTvCarateTime = (TextView) finder.castView(view, R.id.tv_CarateTime, "field 'mTvCarateTime'");
    view = finder.findRequiredView(source, R.id.tv_OperateId, "field 'mTvOperateId'");
    target.mTvOperateId = (TextView) finder.castView(view, R.id.tv_OperateId, "field 'mTvOperateId'");
    // The delete control is a Button rather than a TextView, so castView is given the Button type.
    // If the layout used a different element type under this id, this cast would fail.
    view = finder.findRequiredView(source, R.id.btn_delete, "field 'mBtnDelete'");
    target.mBtnDelete = (Button) finder.castView(view, R.id.btn_delete, "field 'mBtnDelete'");
    view = finder.findRequiredView(source, R.id.tv_OperateRecord, "field 'mTvOperateRecord'");
    target.mTvOperateRecord = (TextView) finder.castView(view, R.id.tv_OperateRecord, "field 'mTvOperateRecord'");
    // LinearLayout is both the view id and the field's type. The adapter shows or hides this block
    // as a record is expanded or collapsed.
    view = finder.findRequiredView(source, R.id.LinearLayout, "field 'mLinearLayout'");
    target.mLinearLayout = (LinearLayout) finder.castView(view, R.id.LinearLayout, "field 'mLinearLayout'");
    view = finder.findRequiredView(source, R.id.tv_OperateDate, "field 'mTvOperateDate'");
    target.mTvOperateDate = (TextView) finder.castView(view, R.id.tv_OperateDate, "field 'mTvOperateDate'");
    view = finder.findRequiredView(source, R.id.tv_OperateResult, "field 'mTvOperateResult'");
    target.mTvOperateResult = (TextView) finder.castView(view, R.id.tv_OperateResult, "field 'mTvOperateResult'");
  }

  /**
   * Clears exactly the fifteen fields that bind assigns, so any field added to bind must also be
   * cleared here to release its view.
   */
  @Override public void unbind(T target) {
    target.mView = null;
    target.mTvProductName = null;
    target.mTvProductCode = null;
    target.mTvBaoHuoTypeName = null;
    target.mTvPickingUnits = null;
    target.mTvNowGrantPrice = null;
    target.mTvNumber = null;
    target.mTvUserID = null;
    target.mTvCarateTime = null;
    target.mTvOperateId = null;
    target.mBtnDelete = null;
    target.mTvOperateRecord = null;
    target.mLinearLayout = null;
    target.mTvOperateDate = null;
    target.mTvOperateResult = null;
  }
}
