/*
 * Binds the search screen's views to the activity's fields by resource ID, and clears them again.
 * bind() finds each view in the source with findRequiredView and casts it to the field's type with
 * castView, in the same order as the fields are declared in the activity. unbind() sets every one
 * of those fields back to null. The two methods must stay in step: a field added to only one is
 * either never filled or still held after unbinding. The quoted text passed with each lookup names
 * the field in the error ButterKnife raises when a view is missing or has the wrong type.
 */
package com.taldalin.app.shopkeeper.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

/**
 * Generic over T so that a subclass of the activity can share this binder. T's fields are assigned
 * directly from this class, so they must stay non-private in the activity.
 */
public class BaoHuoSouSuoActivity$$ViewBinder<T extends BaoHuoSouSuoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One View variable is reused for every lookup. castView's generic return type lets each
    // assignment take the field's own type, such as FrameLayout, TextView or EditText, without an
    // explicit cast.
    View view;
    // These lookups are required: a missing ID throws at bind time instead of leaving the field
    // null. Every ID here must exist in the layout that the activity sets before it binds.
    view = (View) finder.findRequiredView(source, R.id.find_back_baohuo_sousuo, "field 'mBack'");
    target.mBack = finder.castView(view, R.id.find_back_baohuo_sousuo, "field 'mBack'");
    view = (View) finder.findRequiredView(source, R.id.tv_mendian_baohuo_sousuo, "field 'mTvMendian'");
    target.mTvMendian = finder.castView(view, R.id.tv_mendian_baohuo_sousuo, "field 'mTvMendian'");
    view = (View) finder.findRequiredView(source, R.id.tv_chaxun_baohuo_sousuo, "field 'mTvChaxun'");
    target.mTvChaxun = finder.castView(view, R.id.tv_chaxun_baohuo_sousuo, "field 'mTvChaxun'");
    view = (View) finder.findRequiredView(source, R.id.tv_saomiao_baohuo_sousuo, "field 'mEdtSaomiao'");
    target.mEdtSaomiao = finder.castView(view, R.id.tv_saomiao_baohuo_sousuo, "field 'mEdtSaomiao'");
    view = (View) finder.findRequiredView(source, R.id.btn_sousuo_baohuo_sousuo, "field 'mBtnSousuo'");
    target.mBtnSousuo = finder.castView(view, R.id.btn_sousuo_baohuo_sousuo, "field 'mBtnSousuo'");
    view = (View) finder.findRequiredView(source, R.id.tag_cloudLayout_lishi, "field 'mTagCloudLayoutLishi'");
    target.mTagCloudLayoutLishi = finder.castView(view, R.id.tag_cloudLayout_lishi, "field 'mTagCloudLayoutLishi'");
    view = (View) finder.findRequiredView(source, R.id.tag_cloudLayout_remen, "field 'mTagCloudLayoutRemen'");
    target.mTagCloudLayoutRemen = finder.castView(view, R.id.tag_cloudLayout_remen, "field 'mTagCloudLayoutRemen'");
    // There are six recommendation slots, 00 to 05. Each binds an image, a caption and the
    // enclosing row layout, and the activity fills slot i from entry i of its recommendation list.
    view = (View) finder.findRequiredView(source, R.id.iv_00_baohuo_sousuo, "field 'mIv00'");
    target.mIv00 = finder.castView(view, R.id.iv_00_baohuo_sousuo, "field 'mIv00'");
    view = (View) finder.findRequiredView(source, R.id.tv_00_baohuo_sousuo, "field 'mTv00'");
    target.mTv00 = finder.castView(view, R.id.tv_00_baohuo_sousuo, "field 'mTv00'");
    view = (View) finder.findRequiredView(source, R.id.ll_tuijian00_sousuo, "field 'mLlTuijian00'");
    target.mLlTuijian00 = finder.castView(view, R.id.ll_tuijian00_sousuo, "field 'mLlTuijian00'");
    view = (View) finder.findRequiredView(source, R.id.iv_01_baohuo_sousuo, "field 'mIv01'");
    target.mIv01 = finder.castView(view, R.id.iv_01_baohuo_sousuo, "field 'mIv01'");
    view = (View) finder.findRequiredView(source, R.id.tv_01_baohuo_sousuo, "field 'mTv01'");
    target.mTv01 = finder.castView(view, R.id.tv_01_baohuo_sousuo, "field 'mTv01'");
    view = (View) finder.findRequiredView(source, R.id.ll_tuijian01_sousuo, "field 'mLlTuijian01'");
    target.mLlTuijian01 = finder.castView(view, R.id.ll_tuijian01_sousuo, "field 'mLlTuijian01'");
    view = (View) finder.findRequiredView(source, R.id.iv_02_baohuo_sousuo, "field 'mIv02'");
    target.mIv02 = finder.castView(view, R.id.iv_02_baohuo_sousuo, "field 'mIv02'");
    view = (View) finder.findRequiredView(source, R.id.tv_02_baohuo_sousuo, "field 'mTv02'");
    target.mTv02 = finder.castView(view, R.id.tv_02_baohuo_sousuo, "field 'mTv02'");
    view = (View) finder.findRequiredView(source, R.id.ll_tuijian02_sousuo, "field 'mLlTuijian02'");
    target.mLlTuijian02 = finder.castView(view, R.id.ll_tuijian02_sousuo, "field 'mLlTuijian02'");
    view = (View) finder.findRequiredView(source, R.id.iv_03_baohuo_sousuo, "field 'mIv03'");
    target.mIv03 = finder.castView(view, R.id.iv_03_baohuo_sousuo, "field 'mIv03'");
    view = (View) finder.findRequiredView(source, R.id.tv_03_baohuo_sousuo, "field 'mTv03'");
    target.mTv03 = finder.castView(view, R.id.tv_03_baohuo_sousuo, "field 'mTv03'");
    view = (View) finder.findRequiredView(source, R.id.ll_tuijian03_sousuo, "field 'mLlTuijian03'");
    target.mLlTuijian03 = finder.castView(view, R.id.ll_tuijian03_sousuo, "field 'mLlTuijian03'");
    view = (View) finder.findRequiredView(source, R.id.iv_04_baohuo_sousuo, "field 'mIv04'");
    target.mIv04 = finder.castView(view, R.id.iv_04_baohuo_sousuo, "field 'mIv04'");
    view = (View) finder.findRequiredView(source, R.id.tv_04_baohuo_sousuo, "field 'mTv04'");
    target.mTv04 = finder.castView(view, R.id.tv_04_baohuo_sousuo, "field 'mTv04'");
    view = (View) finder.findRequiredView(source, R.id.ll_tuijian04_sousuo, "field 'mLlTuijian04'");
    target.mLlTuijian04 = finder.castView(view, R.id.ll_tuijian04_sousuo, "field 'mLlTuijian04'");
    view = (View) finder.findRequiredView(source, R.id.iv_05_baohuo_sousuo, "field 'mIv05'");
    target.mIv05 = finder.castView(view, R.id.iv_05_baohuo_sousuo, "field 'mIv05'");
    view = (View) finder.findRequiredView(source, R.id.tv_05_baohuo_sousuo, "field 'mTv05'");
    target.mTv05 = finder.castView(view, R.id.tv_05_baohuo_sousuo, "field 'mTv05'");
    view = (View) finder.findRequiredView(source, R.id.ll_tuijian05_sousuo, "field 'mLlTuijian05'");
    target.mLlTuijian05 = finder.castView(view, R.id.ll_tuijian05_sousuo, "field 'mLlTuijian05'");
    // The heading of the recommendation section, which the activity sets from the recommend name
    // in the server response.
    view = (View) finder.findRequiredView(source, R.id.tuijian_baohuo_sousuo, "field 'mTuijian'");
    target.mTuijian = finder.castView(view, R.id.tuijian_baohuo_sousuo, "field 'mTuijian'");
  }

  @Override
  public void unbind(T target) {
    // Every bound reference is dropped here so the activity no longer holds these views after
    // unbinding. Any later use of these fields sees null.
    target.mBack = null;
    target.mTvMendian = null;
    target.mTvChaxun = null;
    target.mEdtSaomiao = null;
    target.mBtnSousuo = null;
    target.mTagCloudLayoutLishi = null;
    target.mTagCloudLayoutRemen = null;
    target.mIv00 = null;
    target.mTv00 = null;
    target.mLlTuijian00 = null;
    target.mIv01 = null;
    target.mTv01 = null;
    target.mLlTuijian01 = null;
    target.mIv02 = null;
    target.mTv02 = null;
    target.mLlTuijian02 = null;
    target.mIv03 = null;
    target.mTv03 = null;
    target.mLlTuijian03 = null;
    target.mIv04 = null;
    target.mTv04 = null;
    target.mLlTuijian04 = null;
    target.mIv05 = null;
    target.mTv05 = null;
    target.mLlTuijian05 = null;
    target.mTuijian = null;
  }
}
