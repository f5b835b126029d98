/*
 * Binds the six views of the BaoHuoShaiXuanDialog filter dialog and releases them again. bind
 * looks up each id in the source, casts it to the field's widget type and stores it on the target.
 * unbind clears the same six fields. ButterKnife.bind in the dialog's initView is what runs bind,
 * so these fields stay null until then.
 */
package com.taldalin.app.shopkeeper.widget;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class BaoHuoShaiXuanDialog$$ViewBinder<T extends BaoHuoShaiXuanDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when the id is missing from the inflated layout, and castView fails
   * when the widget type differs. Each error message names the field, so it points straight at the
   * mismatched view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_BeginTime_shaixuan_dialog, "field 'mTvBeginTime'");
    target.mTvBeginTime = (TextView) finder.castView(view, R.id.tv_BeginTime_shaixuan_dialog, "field 'mTvBeginTime'");
    view = (View) finder.findRequiredView(source, R.id.tv_EndTime_shaixuan_dialog, "field 'mTvEndTime'");
    target.mTvEndTime = (TextView) finder.castView(view, R.id.tv_EndTime_shaixuan_dialog, "field 'mTvEndTime'");
    view = (View) finder.findRequiredView(source, R.id.tv_Status_shaixuan_dialog, "field 'mTvStatus'");
    target.mTvStatus = (TextView) finder.castView(view, R.id.tv_Status_shaixuan_dialog, "field 'mTvStatus'");
    view = (View) finder.findRequiredView(source, R.id.edt_Operator_shaixuan_dialog, "field 'mEdtOperator'");
    target.mEdtOperator = (EditText) finder.castView(view, R.id.edt_Operator_shaixuan_dialog, "field 'mEdtOperator'");
    view = (View) finder.findRequiredView(source, R.id.btn_shaixuan_dialog, "field 'mBtnShaixuanDialog'");
    target.mBtnShaixuanDialog = (Button) finder.castView(view, R.id.btn_shaixuan_dialog, "field 'mBtnShaixuanDialog'");
    view = (View) finder.findRequiredView(source, R.id.ll_Operator_shaixuan_dialog, "field 'mLlOperator'");
    target.mLlOperator = (LinearLayout) finder.castView(view, R.id.ll_Operator_shaixuan_dialog, "field 'mLlOperator'");
  }

  /**
   * Nulls every field that bind sets, so a view added to bind needs a matching line here.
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
