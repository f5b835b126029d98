/*
 * Binds the six view fields of a PackageBaoHuoRecordShaiXuan to views in the given source by
 * resource id, and nulls them on unbind. Each field gets a required lookup followed by a cast to
 * its declared type. The quoted description names the field in the error raised when a view is
 * missing or cannot be cast. mLlOperator is the last field bound, and the dialog's
 * setOperatorVisibility depends on it.
 */
package com.taldalin.app.shopkeeper.widget;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class PackageBaoHuoRecordShaiXuan$$ViewBinder<T extends PackageBaoHuoRecordShaiXuan> implements ButterKnife.ViewBinder<T> {
  /**
   * The fields are bound in declaration order, so a missing view stops binding at that field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_BeginTime_shaixuan_dialog, "field 'mTvBeginTime'");
    target.mTvBeginTime = finder.castView(view, R.id.tv_BeginTime_shaixuan_dialog, "field 'mTvBeginTime'");
    view = finder.findRequiredView(source, R.id.tv_EndTime_shaixuan_dialog, "field 'mTvEndTime'");
    target.mTvEndTime = finder.castView(view, R.id.tv_EndTime_shaixuan_dialog, "field 'mTvEndTime'");
    view = finder.findRequiredView(source, R.id.tv_Status_shaixuan_dialog, "field 'mTvStatus'");
    target.mTvStatus = finder.castView(view, R.id.tv_Status_shaixuan_dialog, "field 'mTvStatus'");
    view = finder.findRequiredView(source, R.id.edt_Operator_shaixuan_dialog, "field 'mEdtOperator'");
    target.mEdtOperator = finder.castView(view, R.id.edt_Operator_shaixuan_dialog, "field 'mEdtOperator'");
    view = finder.findRequiredView(source, R.id.btn_shaixuan_dialog, "field 'mBtnShaixuanDialog'");
    target.mBtnShaixuanDialog = finder.castView(view, R.id.btn_shaixuan_dialog, "field 'mBtnShaixuanDialog'");
    view = finder.findRequiredView(source, R.id.ll_Operator_shaixuan_dialog, "field 'mLlOperator'");
    target.mLlOperator = finder.castView(view, R.id.ll_Operator_shaixuan_dialog, "field 'mLlOperator'");
  }

  /**
   * Drops every reference bind set, one per bound field.
   */
  @Override public void unbind(T target) {
    target.mTvBeginTime = null;
    target.mTvEndTime = null;
    target.mTvStatus = null;
    target.mEdtOperator = null;
    target.mBtnShaixuanDialog = null;
    target.mLlOperator = null;
  }
}
