/*
 * Binds eight views of the report-record screen by id into the matching fields of the activity,
 * and clears those fields again. bind looks up each view, requiring it to exist, and casts it to
 * the field's widget type. unbind nulls the same eight fields so the activity no longer holds the
 * views.
 */
package com.taldalin.app.shopkeeper.activity;

import android.view.View;

import com.sylanix.takeout.merchant.R;

/**
 * The type parameter lets this binder fill the activity or any subclass of it.
 */
public class BaoHuoBaoHuoRecordActivity$$ViewBinder<T extends com.taldalin.app.shopkeeper.activity.BaoHuoBaoHuoRecordActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each view goes through findRequiredView and then castView. The text passed with each id names
   * the target field in any error reported for that id.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.find_back_baohuo_record, "field 'mFindBack'");
    target.mFindBack = (android.widget.FrameLayout) finder.castView(view, R.id.find_back_baohuo_record, "field 'mFindBack'");
    view = finder.findRequiredView(source, R.id.tv_mendian_baohuo_record, "field 'mTvMendian'");
    target.mTvMendian = (android.widget.TextView) finder.castView(view, R.id.tv_mendian_baohuo_record, "field 'mTvMendian'");
    view = finder.findRequiredView(source, R.id.tv_chaxun_baohuo_record, "field 'mTvChaxun'");
    target.mTvChaxun = (android.widget.TextView) finder.castView(view, R.id.tv_chaxun_baohuo_record, "field 'mTvChaxun'");
    view = finder.findRequiredView(source, R.id.tv_saomiao_baohuo_record, "field 'mEdtSaomiao'");
    target.mEdtSaomiao = (android.widget.EditText) finder.castView(view, R.id.tv_saomiao_baohuo_record, "field 'mEdtSaomiao'");
    view = finder.findRequiredView(source, R.id.btn_baohuo_record, "field 'mBtnBaohuoRecord'");
    target.mBtnBaohuoRecord = (android.widget.Button) finder.castView(view, R.id.btn_baohuo_record, "field 'mBtnBaohuoRecord'");
    view = finder.findRequiredView(source, R.id.lv_baohuo_record, "field 'mLvBaohuoRecord'");
    target.mLvBaohuoRecord = (android.widget.ListView) finder.castView(view, R.id.lv_baohuo_record, "field 'mLvBaohuoRecord'");
    view = finder.findRequiredView(source, R.id.refreshLayout_baohuo_record, "field 'mRefreshLayout'");
    // This id must be a TwinklingRefreshLayout in the layout file, from the refresh library, or
    // the cast fails.
    target.mRefreshLayout = (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) finder.castView(view, R.id.refreshLayout_baohuo_record, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_shaixuan_baohuo_record, "field 'mTvShaixuan'");
    target.mTvShaixuan = (android.widget.TextView) finder.castView(view, R.id.tv_shaixuan_baohuo_record, "field 'mTvShaixuan'");
  }

  /**
   * Must clear the same fields that bind sets; a field left out here would keep its view after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.mFindBack = null;
    target.mTvMendian = null;
    target.mTvChaxun = null;
    target.mEdtSaomiao = null;
    target.mBtnBaohuoRecord = null;
    target.mLvBaohuoRecord = null;
    target.mRefreshLayout = null;
    target.mTvShaixuan = null;
  }
}
