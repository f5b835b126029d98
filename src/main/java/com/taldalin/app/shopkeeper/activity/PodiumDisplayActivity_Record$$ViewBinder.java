/*
 * Binds nine views of the record screen's layout into the activity's fields, and clears those
 * fields again. bind looks up each view by resource id through the finder as a required view, then
 * casts it to the type of the field it fills. The quoted field name is the label the finder uses
 * if a lookup or cast fails. unbind sets the same nine fields back to null.
 */
package com.taldalin.app.shopkeeper.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

/**
 * Typed on T so the one binder also serves any subclass of the activity; ButterKnife.bind(this) in
 * the activity reaches it by the class name plus the $$ViewBinder suffix.
 */
public class PodiumDisplayActivity_Record$$ViewBinder<T extends PodiumDisplayActivity_Record> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each find and cast pair must use the same id, or a
    // different view would be cast into the field.
    View view;
    view = finder.findRequiredView(source, R.id.find_back_podium_display_record, "field 'mFindBack'");
    target.mFindBack = finder.castView(view, R.id.find_back_podium_display_record, "field 'mFindBack'");
    view = finder.findRequiredView(source, R.id.tv_menDian_podium_display_record, "field 'mTvMenDian'");
    target.mTvMenDian = finder.castView(view, R.id.tv_menDian_podium_display_record, "field 'mTvMenDian'");
    view = finder.findRequiredView(source, R.id.tv_hint_podium_display_record, "field 'mTvHint'");
    target.mTvHint = finder.castView(view, R.id.tv_hint_podium_display_record, "field 'mTvHint'");
    view = finder.findRequiredView(source, R.id.lv_podium_display_record, "field 'mLvPodiumDisplay'");
    target.mLvPodiumDisplay = finder.castView(view, R.id.lv_podium_display_record, "field 'mLvPodiumDisplay'");
    view = finder.findRequiredView(source, R.id.refreshLayout_podium_display_record, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout_podium_display_record, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_shaiXuan_podium_display_record, "field 'mTvShaiXuan'");
    target.mTvShaiXuan = finder.castView(view, R.id.tv_shaiXuan_podium_display_record, "field 'mTvShaiXuan'");
    view = finder.findRequiredView(source, R.id.tv_warmHint_podium_display_record, "field 'mTvWarmHint'");
    target.mTvWarmHint = finder.castView(view, R.id.tv_warmHint_podium_display_record, "field 'mTvWarmHint'");
    view = finder.findRequiredView(source, R.id.error_podium_display_record, "field 'mTvError'");
    target.mTvError = finder.castView(view, R.id.error_podium_display_record, "field 'mTvError'");
    view = finder.findRequiredView(source, R.id.ll_register_podium_display_record, "field 'mLlRegister'");
    target.mLlRegister = finder.castView(view, R.id.ll_register_podium_display_record, "field 'mLlRegister'");
  }

  @Override
  public void unbind(T target) {
    // Clears the fields in the same order bind fills them; a field added to bind also needs
    // clearing here so the activity stops holding its views after unbind.
    target.mFindBack = null;
    target.mTvMenDian = null;
    target.mTvHint = null;
    target.mLvPodiumDisplay = null;
    target.mRefreshLayout = null;
    target.mTvShaiXuan = null;
    target.mTvWarmHint = null;
    target.mTvError = null;
    target.mLlRegister = null;
  }
}
