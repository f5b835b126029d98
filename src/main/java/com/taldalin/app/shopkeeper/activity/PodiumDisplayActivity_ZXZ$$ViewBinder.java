/*
 * Copies each of nine views from the activity's layout into the matching field of the target
 * activity, casting each to that field's type, and clears those fields again on unbind. bind must
 * run before the activity touches any of these fields, and the quoted field names label the
 * failure if a required view cannot be found.
 */
package com.taldalin.app.shopkeeper.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class PodiumDisplayActivity_ZXZ$$ViewBinder<T extends com.taldalin.app.shopkeeper.activity.PodiumDisplayActivity_ZXZ> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView requires each id to be present under source, so a missing view makes binding
   * fail instead of leaving a field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.find_back_podium_display_zxz, "field 'mFindBack'");
    target.mFindBack = finder.castView(view, R.id.find_back_podium_display_zxz, "field 'mFindBack'");
    view = finder.findRequiredView(source, R.id.tv_menDian_podium_display_zxz, "field 'mTvMenDian'");
    target.mTvMenDian = finder.castView(view, R.id.tv_menDian_podium_display_zxz, "field 'mTvMenDian'");
    view = finder.findRequiredView(source, R.id.tv_hint_podium_display_zxz, "field 'mTvHint'");
    target.mTvHint = finder.castView(view, R.id.tv_hint_podium_display_zxz, "field 'mTvHint'");
    view = finder.findRequiredView(source, R.id.lv_podium_display_zxz, "field 'mLvPodiumDisplay'");
    target.mLvPodiumDisplay = finder.castView(view, R.id.lv_podium_display_zxz, "field 'mLvPodiumDisplay'");
    view = finder.findRequiredView(source, R.id.refreshLayout_podium_display_zxz, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout_podium_display_zxz, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.textView_error, "field 'mTvError'");
    target.mTvError = finder.castView(view, R.id.textView_error, "field 'mTvError'");
    view = finder.findRequiredView(source, R.id.tv_shaiXuan_podium_display_zxz, "field 'mTvShaiXuan'");
    target.mTvShaiXuan = finder.castView(view, R.id.tv_shaiXuan_podium_display_zxz, "field 'mTvShaiXuan'");
    view = finder.findRequiredView(source, R.id.tv_warmHint_podium_display_zxz, "field 'mTvWarmHint'");
    target.mTvWarmHint = finder.castView(view, R.id.tv_warmHint_podium_display_zxz, "field 'mTvWarmHint'");
    view = finder.findRequiredView(source, R.id.ll_register_podium_display_zxz, "field 'mLlRegister'");
    target.mLlRegister = finder.castView(view, R.id.ll_register_podium_display_zxz, "field 'mLlRegister'");
  }

  /**
   * Nulling every field bound above lets the views be released while the target object still
   * lives. After this, dereferencing any of these fields throws NullPointerException.
   */
  @Override public void unbind(T target) {
    target.mFindBack = null;
    target.mTvMenDian = null;
    target.mTvHint = null;
    target.mLvPodiumDisplay = null;
    target.mRefreshLayout = null;
    target.mTvError = null;
    target.mTvShaiXuan = null;
    target.mTvWarmHint = null;
    target.mLlRegister = null;
  }
}
