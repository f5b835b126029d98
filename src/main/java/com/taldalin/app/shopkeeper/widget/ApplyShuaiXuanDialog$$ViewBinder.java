/*
 * Wires the views of the dialog's layout into its package-visible fields and clears them again.
 * bind looks up each of eight ids in the source, casts the found view to the field's declared type
 * and stores it on the target; unbind sets those same eight fields back to null. bind must run
 * after the dialog has set its content view, as the dialog's onCreate does, or the lookups cannot
 * find the views.
 */
package com.taldalin.app.shopkeeper.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

/**
 * The bound on T lets bind write straight into the dialog's fields, and because those fields are
 * package-private, this class has to stay in the dialog's package.
 */
public class ApplyShuaiXuanDialog$$ViewBinder<T extends com.taldalin.app.shopkeeper.widget.ApplyShuaiXuanDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails loudly when the id is absent instead of handing back null; the quoted
    // field text is what its error message names, so it should match the field.
    view = finder.findRequiredView(source, R.id.apply_tv_BeginTime_shaixuan_dialog, "field 'mApplyTvBeginTimeShaixuanDialog'");
    // castView converts the found view to the type of the field being assigned, TextView here and
    // EditText for the operator field.
    target.mApplyTvBeginTimeShaixuanDialog = finder.castView(view, R.id.apply_tv_BeginTime_shaixuan_dialog, "field 'mApplyTvBeginTimeShaixuanDialog'");
    view = finder.findRequiredView(source, R.id.apply_tv_EndTime_shaixuan_dialog, "field 'mApplyTvEndTimeShaixuanDialog'");
    target.mApplyTvEndTimeShaixuanDialog = finder.castView(view, R.id.apply_tv_EndTime_shaixuan_dialog, "field 'mApplyTvEndTimeShaixuanDialog'");
    view = finder.findRequiredView(source, R.id.operate_tv_BeginTime_shaixuan_dialog, "field 'mOperateTvBeginTimeShaixuanDialog'");
    target.mOperateTvBeginTimeShaixuanDialog = finder.castView(view, R.id.operate_tv_BeginTime_shaixuan_dialog, "field 'mOperateTvBeginTimeShaixuanDialog'");
    view = finder.findRequiredView(source, R.id.operate_tv_EndTime_shaixuan_dialog, "field 'mOperateTvEndTimeShaixuanDialog'");
    target.mOperateTvEndTimeShaixuanDialog = finder.castView(view, R.id.operate_tv_EndTime_shaixuan_dialog, "field 'mOperateTvEndTimeShaixuanDialog'");
    view = finder.findRequiredView(source, R.id.apply_tv_Status_shaixuan_dialog, "field 'mApplyTvStatusShaixuanDialog'");
    target.mApplyTvStatusShaixuanDialog = finder.castView(view, R.id.apply_tv_Status_shaixuan_dialog, "field 'mApplyTvStatusShaixuanDialog'");
    view = finder.findRequiredView(source, R.id.apply_edt_Operator_shaixuan_dialog, "field 'mApplyEdtOperatorShaixuanDialog'");
    target.mApplyEdtOperatorShaixuanDialog = finder.castView(view, R.id.apply_edt_Operator_shaixuan_dialog, "field 'mApplyEdtOperatorShaixuanDialog'");
    view = finder.findRequiredView(source, R.id.apply_sure_shaixuan_dialog, "field 'mApplySureShaixuanDialog'");
    target.mApplySureShaixuanDialog = finder.castView(view, R.id.apply_sure_shaixuan_dialog, "field 'mApplySureShaixuanDialog'");
    view = finder.findRequiredView(source, R.id.apply_cancel_shaixuan_dialog, "field 'mApplyCancelShaixuanDialog'");
    target.mApplyCancelShaixuanDialog = finder.castView(view, R.id.apply_cancel_shaixuan_dialog, "field 'mApplyCancelShaixuanDialog'");
  }

  /**
   * Dropping the references lets the views be collected once the dialog is gone; any listener that
   * still touches these fields afterwards sees null.
   */
  @Override
  public void unbind(T target) {
    target.mApplyTvBeginTimeShaixuanDialog = null;
    target.mApplyTvEndTimeShaixuanDialog = null;
    target.mOperateTvBeginTimeShaixuanDialog = null;
    target.mOperateTvEndTimeShaixuanDialog = null;
    target.mApplyTvStatusShaixuanDialog = null;
    target.mApplyEdtOperatorShaixuanDialog = null;
    target.mApplySureShaixuanDialog = null;
    target.mApplyCancelShaixuanDialog = null;
  }
}
