/*
 * Binds the eight views of the dialog's layout into the dialog's package-visible fields and clears
 * them again. bind looks up each view by its resource id with findRequiredView, then casts it to
 * the field's type with castView. unbind sets the same eight fields back to null.
 */
package com.taldalin.app.shopkeeper.widget;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class DailySpecialsSupersizeBaoHuoRecordDialog$$ViewBinder<T extends DailySpecialsSupersizeBaoHuoRecordDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted field name is the description ButterKnife uses in its error when a view is missing
   * or has the wrong type. Binding stops at the first view that fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_CarateTimeBegin_dialog, "field 'mTvCarateTimeBegin'");
    target.mTvCarateTimeBegin = finder.castView(view, R.id.tv_CarateTimeBegin_dialog, "field 'mTvCarateTimeBegin'");
    view = finder.findRequiredView(source, R.id.tv_CarateTimeEnd_dialog, "field 'mTvCarateTimeEnd'");
    target.mTvCarateTimeEnd = finder.castView(view, R.id.tv_CarateTimeEnd_dialog, "field 'mTvCarateTimeEnd'");
    view = finder.findRequiredView(source, R.id.tv_OperateDateBegin_dialog, "field 'mTvOperateDateBegin'");
    target.mTvOperateDateBegin = finder.castView(view, R.id.tv_OperateDateBegin_dialog, "field 'mTvOperateDateBegin'");
    view = finder.findRequiredView(source, R.id.tv_OperateDateEnd_dialog, "field 'mTvOperateDateEnd'");
    target.mTvOperateDateEnd = finder.castView(view, R.id.tv_OperateDateEnd_dialog, "field 'mTvOperateDateEnd'");
    view = finder.findRequiredView(source, R.id.tv_QiHao_dialog, "field 'mTvQiHao'");
    target.mTvQiHao = finder.castView(view, R.id.tv_QiHao_dialog, "field 'mTvQiHao'");
    view = finder.findRequiredView(source, R.id.tv_Status_dialog, "field 'mTvStatus'");
    target.mTvStatus = finder.castView(view, R.id.tv_Status_dialog, "field 'mTvStatus'");
    view = finder.findRequiredView(source, R.id.tv_close_dialog, "field 'mTvClose'");
    target.mTvClose = finder.castView(view, R.id.tv_close_dialog, "field 'mTvClose'");
    view = finder.findRequiredView(source, R.id.btn_shaixuan_dialog, "field 'mBtnShaixuanDialog'");
    target.mBtnShaixuanDialog = finder.castView(view, R.id.btn_shaixuan_dialog, "field 'mBtnShaixuanDialog'");
  }

  /**
   * This must list the same fields that bind fills, so that no bound view is still referenced
   * after unbind.
   */
  @Override public void unbind(T target) {
    target.mTvCarateTimeBegin = null;
    target.mTvCarateTimeEnd = null;
    target.mTvOperateDateBegin = null;
    target.mTvOperateDateEnd = null;
    target.mTvQiHao = null;
    target.mTvStatus = null;
    target.mTvClose = null;
    target.mBtnShaixuanDialog = null;
  }
}
