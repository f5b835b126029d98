/*
 * Binds the dialog's eight annotated view fields to views in its inflated layout and clears them
 * again. bind looks up each view by its resource id and casts it to the field's type before
 * assigning it. unbind sets the same eight fields back to null, so the dialog must be bound again
 * before its views are used.
 */
package com.taldalin.app.shopkeeper.widget;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class BaoHuoRecordShaiXuanDialog$$ViewBinder<T extends BaoHuoRecordShaiXuanDialog> implements ButterKnife.ViewBinder<T> {

  /**
   * Each field takes a lookup and a cast. The quoted field name is the text the finder uses to
   * describe a view that is missing or of the wrong type.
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
    view = finder.findRequiredView(source, R.id.tv_BaoHuoTypeName, "field 'mTvBaoHuoType'");
    target.mTvBaoHuoType = finder.castView(view, R.id.tv_BaoHuoTypeName, "field 'mTvBaoHuoType'");
    view = finder.findRequiredView(source, R.id.tv_clear, "field 'mTvClear'");
    target.mTvClear = finder.castView(view, R.id.tv_clear, "field 'mTvClear'");
  }

  /**
   * Sets exactly the fields that bind assigned back to null, so the target no longer holds these
   * views.
   */
  @Override public void unbind(T target) {
    target.mTvBeginTime = null;
    target.mTvEndTime = null;
    target.mTvStatus = null;
    target.mEdtOperator = null;
    target.mBtnShaixuanDialog = null;
    target.mLlOperator = null;
    target.mTvBaoHuoType = null;
    target.mTvClear = null;
  }
}
