/*
 * Looks up each view the dialog needs by resource ID, casts it to the type of the matching field
 * and stores it on the target, then clears those same fields on unbind. bind must run after the
 * dialog's content view is set, because every lookup is required and fails when the ID is absent
 * from the source. unbind drops the references so the views can be released once the dialog is
 * gone.
 */
package com.taldalin.app.shopkeeper.widget;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class HolidayRecordShaiXuanDialog$$ViewBinder<T extends HolidayRecordShaiXuanDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One View local is reused for each lookup; the description string passed with each call names
    // the field, so a missing or mistyped view can be identified in the error.
    View view;
    view = finder.findRequiredView(source, R.id.tv_BeginTime_shaixuan_dialog, "field 'mTvBeginTime'");
    target.mTvBeginTime = finder.castView(view, R.id.tv_BeginTime_shaixuan_dialog, "field 'mTvBeginTime'");
    view = finder.findRequiredView(source, R.id.tv_EndTime_shaixuan_dialog, "field 'mTvEndTime'");
    target.mTvEndTime = finder.castView(view, R.id.tv_EndTime_shaixuan_dialog, "field 'mTvEndTime'");
    view = finder.findRequiredView(source, R.id.tv_HolidayName_shaixuan_dialog, "field 'mTvHolidayName'");
    target.mTvHolidayName = finder.castView(view, R.id.tv_HolidayName_shaixuan_dialog, "field 'mTvHolidayName'");
    view = finder.findRequiredView(source, R.id.edt_Operator_shaixuan_dialog, "field 'mEdtOperator'");
    target.mEdtOperator = finder.castView(view, R.id.edt_Operator_shaixuan_dialog, "field 'mEdtOperator'");
    view = finder.findRequiredView(source, R.id.btn_shaixuan_dialog, "field 'mBtnShaixuanDialog'");
    target.mBtnShaixuanDialog = finder.castView(view, R.id.btn_shaixuan_dialog, "field 'mBtnShaixuanDialog'");
    view = finder.findRequiredView(source, R.id.tv_OperateDate_BeginTime_shaixuan_dialog, "field 'mTvOperateDateBeginTimeShaixuanDialog'");
    target.mTvOperateDateBeginTimeShaixuanDialog = finder.castView(view, R.id.tv_OperateDate_BeginTime_shaixuan_dialog, "field 'mTvOperateDateBeginTimeShaixuanDialog'");
    view = finder.findRequiredView(source, R.id.tv_OperateDate_EndTime_shaixuan_dialog, "field 'mTvOperateDateEndTimeShaixuanDialog'");
    target.mTvOperateDateEndTimeShaixuanDialog = finder.castView(view, R.id.tv_OperateDate_EndTime_shaixuan_dialog, "field 'mTvOperateDateEndTimeShaixuanDialog'");
    view = finder.findRequiredView(source, R.id.tv_OperateId_shaixuan_dialog, "field 'mTvOperateIdShaixuanDialog'");
    target.mTvOperateIdShaixuanDialog = finder.castView(view, R.id.tv_OperateId_shaixuan_dialog, "field 'mTvOperateIdShaixuanDialog'");
    view = finder.findRequiredView(source, R.id.tv_clean_shaixuan_dialog, "field 'mTvCleanShaixuanDialog'");
    target.mTvCleanShaixuanDialog = finder.castView(view, R.id.tv_clean_shaixuan_dialog, "field 'mTvCleanShaixuanDialog'");
  }

  /**
   * Nulls exactly the nine fields that bind set, in the same order, without touching the views
   * themselves.
   */
  @Override
  public void unbind(T target) {
    target.mTvBeginTime = null;
    target.mTvEndTime = null;
    target.mTvHolidayName = null;
    target.mEdtOperator = null;
    target.mBtnShaixuanDialog = null;
    target.mTvOperateDateBeginTimeShaixuanDialog = null;
    target.mTvOperateDateEndTimeShaixuanDialog = null;
    target.mTvOperateIdShaixuanDialog = null;
    target.mTvCleanShaixuanDialog = null;
  }
}
