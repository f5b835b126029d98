/*
 * Wires the podium display screen's annotated view fields to their layout views through
 * ButterKnife, and clears them again. bind looks up each required view by resource id in the given
 * source and casts it to the field's declared type. unbind sets the same twelve fields back to
 * null. The activity calls ButterKnife.bind once its content view is set, and the fields only hold
 * views between the bind and unbind calls.
 */
package com.taldalin.app.shopkeeper.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.sylanix.takeout.merchant.R;

/**
 * Generic over the activity type so one binder also serves subclasses, since fields are assigned
 * straight on the target and so must not be private in it.
 */
public class PodiumDisplayActivity_BM$$ViewBinder<T extends com.taldalin.app.shopkeeper.activity.PodiumDisplayActivity_BM> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description when an id is absent from the source,
   * so a layout missing any of these ids breaks binding rather than leaving a field null; castView
   * then reports a type mismatch the same way.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.find_back_podium_display_bm, "field 'mFindBack'");
    target.mFindBack = (FrameLayout) finder.castView(view, R.id.find_back_podium_display_bm, "field 'mFindBack'");
    view = finder.findRequiredView(source, R.id.tv_menDian_podium_display_bm, "field 'mTvMenDian'");
    target.mTvMenDian = (TextView) finder.castView(view, R.id.tv_menDian_podium_display_bm, "field 'mTvMenDian'");
    view = finder.findRequiredView(source, R.id.tv_hint_podium_display_bm, "field 'mTvHint'");
    target.mTvHint = (TextView) finder.castView(view, R.id.tv_hint_podium_display_bm, "field 'mTvHint'");
    view = finder.findRequiredView(source, R.id.lv_podium_display_bm, "field 'mLvPodiumDisplay'");
    target.mLvPodiumDisplay = (ListView) finder.castView(view, R.id.lv_podium_display_bm, "field 'mLvPodiumDisplay'");
    view = finder.findRequiredView(source, R.id.refreshLayout_podium_display_bm, "field 'mRefreshLayout'");
    target.mRefreshLayout = (TwinklingRefreshLayout) finder.castView(view, R.id.refreshLayout_podium_display_bm, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.textView_error, "field 'mTvError'");
    target.mTvError = (TextView) finder.castView(view, R.id.textView_error, "field 'mTvError'");
    view = finder.findRequiredView(source, R.id.tv_shaiXuan_podium_display_bm, "field 'mTvShaiXuan'");
    target.mTvShaiXuan = (TextView) finder.castView(view, R.id.tv_shaiXuan_podium_display_bm, "field 'mTvShaiXuan'");
    view = finder.findRequiredView(source, R.id.tv_warmHint_podium_display_bm, "field 'mTvWarmHint'");
    target.mTvWarmHint = (TextView) finder.castView(view, R.id.tv_warmHint_podium_display_bm, "field 'mTvWarmHint'");
    view = finder.findRequiredView(source, R.id.ll_register_podium_display_bm, "field 'mLlRegister'");
    target.mLlRegister = (LinearLayout) finder.castView(view, R.id.ll_register_podium_display_bm, "field 'mLlRegister'");
    view = finder.findRequiredView(source, R.id.textView, "field 'mTextView'");
    target.mTextView = (TextView) finder.castView(view, R.id.textView, "field 'mTextView'");
    view = finder.findRequiredView(source, R.id.CLmoney, "field 'mCLmoney'");
    target.mCLmoney = (TextView) finder.castView(view, R.id.CLmoney, "field 'mCLmoney'");
    view = finder.findRequiredView(source, R.id.FHmoney, "field 'mFHmoney'");
    target.mFHmoney = (TextView) finder.castView(view, R.id.FHmoney, "field 'mFHmoney'");
  }

  /**
   * Nulls every field set in bind, in the same order, so the target keeps no view references after
   * unbinding; a field added to bind needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    target.mFindBack = null;
    target.mTvMenDian = null;
    target.mTvHint = null;
    target.mLvPodiumDisplay = null;
    target.mRefreshLayout = null;
    target.mTvError = null;
    target.mTvShaiXuan = null;
    target.mTvWarmHint = null;
    target.mLlRegister = null;
    target.mTextView = null;
    target.mCLmoney = null;
    target.mFHmoney = null;
  }
}
