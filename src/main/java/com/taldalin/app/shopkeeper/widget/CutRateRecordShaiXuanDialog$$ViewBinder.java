/*
 * Binds the dialog's two date fields, status field, product-space field and confirm button by
 * resource id, and clears them again on unbind. bind must run after the dialog's layout is set,
 * because each lookup is for a required view. unbind nulls every field so the dialog stops holding
 * the views.
 */
package com.taldalin.app.shopkeeper.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class CutRateRecordShaiXuanDialog$$ViewBinder<T extends CutRateRecordShaiXuanDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, using the given field description, when the id is not in the source;
    // castView then converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.tv_BeginTime_shaixuan_dialog, "field 'mTvBeginTime'");
    target.mTvBeginTime = finder.castView(view, R.id.tv_BeginTime_shaixuan_dialog, "field 'mTvBeginTime'");
    view = finder.findRequiredView(source, R.id.tv_EndTime_shaixuan_dialog, "field 'mTvEndTime'");
    target.mTvEndTime = finder.castView(view, R.id.tv_EndTime_shaixuan_dialog, "field 'mTvEndTime'");
    view = finder.findRequiredView(source, R.id.tv_Status_shaixuan_dialog, "field 'mTvStatus'");
    target.mTvStatus = finder.castView(view, R.id.tv_Status_shaixuan_dialog, "field 'mTvStatus'");
    view = finder.findRequiredView(source, R.id.tv_WRH_shaixuan_dialog, "field 'mTvWRH'");
    target.mTvWRH = finder.castView(view, R.id.tv_WRH_shaixuan_dialog, "field 'mTvWRH'");
    view = finder.findRequiredView(source, R.id.btn_shaixuan_dialog, "field 'mBtnShaixuanDialog'");
    target.mBtnShaixuanDialog = finder.castView(view, R.id.btn_shaixuan_dialog, "field 'mBtnShaixuanDialog'");
  }

  @Override
  public void unbind(T target) {
    target.mTvBeginTime = null;
    target.mTvEndTime = null;
    target.mTvStatus = null;
    target.mTvWRH = null;
    target.mBtnShaixuanDialog = null;
  }
}
