/*
 * Binds the six view fields of the filter dialog from its inflated layout. bind looks up each
 * required view by resource id and casts it to the field's type, and unbind clears the same
 * fields. The dialog calls ButterKnife.bind on itself after setContentView, so these ids must
 * already exist in its content view.
 */
package com.taldalin.app.shopkeeper.widget;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class FreshFoodDiscountRecordShaiXuanDialog$$ViewBinder<T extends com.taldalin.app.shopkeeper.widget.FreshFoodDiscountRecordShaiXuanDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object searched for views. Each pair of calls fails with an error naming the
   * field if the id is missing or the view has another type, so dropping or retyping one of these
   * views in the layout breaks bind at runtime.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_BeginTime_shaixuan_dialog, "field 'mTvBeginTime'");
    target.mTvBeginTime = (TextView) finder.castView(view, R.id.tv_BeginTime_shaixuan_dialog, "field 'mTvBeginTime'");
    view = (View) finder.findRequiredView(source, R.id.tv_EndTime_shaixuan_dialog, "field 'mTvEndTime'");
    target.mTvEndTime = (TextView) finder.castView(view, R.id.tv_EndTime_shaixuan_dialog, "field 'mTvEndTime'");
    view = (View) finder.findRequiredView(source, R.id.tv_Status_shaixuan_dialog, "field 'mTvStatus'");
    target.mTvStatus = (TextView) finder.castView(view, R.id.tv_Status_shaixuan_dialog, "field 'mTvStatus'");
    view = (View) finder.findRequiredView(source, R.id.edt_PromosName, "field 'mEdtPromosName'");
    target.mEdtPromosName = (EditText) finder.castView(view, R.id.edt_PromosName, "field 'mEdtPromosName'");
    view = (View) finder.findRequiredView(source, R.id.edt_Operator_shaixuan_dialog, "field 'mEdtOperator'");
    target.mEdtOperator = (EditText) finder.castView(view, R.id.edt_Operator_shaixuan_dialog, "field 'mEdtOperator'");
    view = (View) finder.findRequiredView(source, R.id.btn_shaixuan_dialog, "field 'mBtnShaixuanDialog'");
    target.mBtnShaixuanDialog = (Button) finder.castView(view, R.id.btn_shaixuan_dialog, "field 'mBtnShaixuanDialog'");
  }

  /**
   * Clears every reference set in bind, the same six fields in the same order, so the target no
   * longer holds views after unbinding.
   */
  @Override public void unbind(T target) {
    target.mTvBeginTime = null;
    target.mTvEndTime = null;
    target.mTvStatus = null;
    target.mEdtPromosName = null;
    target.mEdtOperator = null;
    target.mBtnShaixuanDialog = null;
  }
}
