/*
 * Connects the seven annotated view fields of CutRateRecordActivity to views in its inflated
 * layout, and later releases them. bind finds each view by resource id and casts it to the type of
 * its field. If a view is absent, findRequiredView fails, and the quoted field description labels
 * the error. unbind clears the same seven fields.
 */
package com.taldalin.app.shopkeeper.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class CutRateRecordActivity$$ViewBinder<T extends com.taldalin.app.shopkeeper.activity.CutRateRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each find-and-cast pair stands alone, so their order carries no meaning. The quoted
    // description is used only in error messages.
    view = finder.findRequiredView(source, R.id.find_back_cut_rate_record, "field 'mFindBack'");
    target.mFindBack = finder.castView(view, R.id.find_back_cut_rate_record, "field 'mFindBack'");
    view = finder.findRequiredView(source, R.id.tv_shaixuan_cut_rate_record, "field 'mTvShaixuan'");
    target.mTvShaixuan = finder.castView(view, R.id.tv_shaixuan_cut_rate_record, "field 'mTvShaixuan'");
    view = finder.findRequiredView(source, R.id.tv_mendian_cut_rate_record, "field 'mTvMendian'");
    target.mTvMendian = finder.castView(view, R.id.tv_mendian_cut_rate_record, "field 'mTvMendian'");
    view = finder.findRequiredView(source, R.id.edt_saomiao_cut_rate_record, "field 'mEdtSaomiao'");
    target.mEdtSaomiao = finder.castView(view, R.id.edt_saomiao_cut_rate_record, "field 'mEdtSaomiao'");
    view = finder.findRequiredView(source, R.id.btn_cut_rate_record, "field 'mBtn'");
    target.mBtn = finder.castView(view, R.id.btn_cut_rate_record, "field 'mBtn'");
    view = finder.findRequiredView(source, R.id.lv_cut_rate_record, "field 'mLv'");
    target.mLv = finder.castView(view, R.id.lv_cut_rate_record, "field 'mLv'");
    view = finder.findRequiredView(source, R.id.refreshLayout_cut_rate_record, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout_cut_rate_record, "field 'mRefreshLayout'");
  }

  /**
   * unbind must mirror bind field for field. A field bound above but not cleared here would keep
   * its view referenced after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.mFindBack = null;
    target.mTvShaixuan = null;
    target.mTvMendian = null;
    target.mEdtSaomiao = null;
    target.mBtn = null;
    target.mLv = null;
    target.mRefreshLayout = null;
  }
}
