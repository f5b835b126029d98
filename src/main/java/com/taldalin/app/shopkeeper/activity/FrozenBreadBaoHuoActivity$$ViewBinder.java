/*
 * Wires the views of FrozenBreadBaoHuoActivity's layout into the activity's fields. bind looks up
 * each id in source through the ButterKnife Finder, casts the view to the field's declared type
 * and assigns it. The one clickable binding, tv_cuxiao, also routes taps to onViewClicked. unbind
 * clears every field that bind sets, so bind must run before the fields are used and unbind at
 * teardown; the field names used here must match the activity's non-private fields.
 */
package com.taldalin.app.shopkeeper.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylanix.takeout.merchant.R;

/**
 * The generic bound T lets this binder also serve a subclass of the activity, since every
 * assignment touches only fields declared on FrozenBreadBaoHuoActivity.
 */
public class FrozenBreadBaoHuoActivity$$ViewBinder<T extends FrozenBreadBaoHuoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is absent from source, so a layout that drops any of these
   * ids fails here instead of leaving a null field. The quoted text is the description used in
   * that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.find_back_frozen_bread_baohuo, "field 'mFindBack'");
    target.mFindBack = finder.castView(view, R.id.find_back_frozen_bread_baohuo, "field 'mFindBack'");
    view = finder.findRequiredView(source, R.id.tv_shaiXuan_frozen_bread_baohuo, "field 'mTvShaiXuan'");
    target.mTvShaiXuan = finder.castView(view, R.id.tv_shaiXuan_frozen_bread_baohuo, "field 'mTvShaiXuan'");
    view = finder.findRequiredView(source, R.id.tv_menDian_frozen_bread_baohuo, "field 'mTvMenDian'");
    target.mTvMenDian = finder.castView(view, R.id.tv_menDian_frozen_bread_baohuo, "field 'mTvMenDian'");
    view = finder.findRequiredView(source, R.id.tv_hint_frozen_bread_baohuo, "field 'mTvHint'");
    target.mTvHint = finder.castView(view, R.id.tv_hint_frozen_bread_baohuo, "field 'mTvHint'");
    view = finder.findRequiredView(source, R.id.tv_frozen_bread_record, "field 'mTvRecord'");
    target.mTvRecord = finder.castView(view, R.id.tv_frozen_bread_record, "field 'mTvRecord'");
    view = finder.findRequiredView(source, R.id.textView2, "field 'mTextView2'");
    target.mTextView2 = finder.castView(view, R.id.textView2, "field 'mTextView2'");
    view = finder.findRequiredView(source, R.id.edt_saoMiao_frozen_bread_baohuo, "field 'mEdtSaoMiao'");
    target.mEdtSaoMiao = finder.castView(view, R.id.edt_saoMiao_frozen_bread_baohuo, "field 'mEdtSaoMiao'");
    view = finder.findRequiredView(source, R.id.btn_souSuo_frozen_bread_baohuo, "field 'mBtnSouSuo'");
    target.mBtnSouSuo = finder.castView(view, R.id.btn_souSuo_frozen_bread_baohuo, "field 'mBtnSouSuo'");
    view = finder.findRequiredView(source, R.id.lv_frozen_bread_baohuo, "field 'mLv'");
    target.mLv = finder.castView(view, R.id.lv_frozen_bread_baohuo, "field 'mLv'");
    view = finder.findRequiredView(source, R.id.refreshLayout_frozen_bread_baohuo, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout_frozen_bread_baohuo, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_frozen_bread_Recommend, "field 'mTvRecommend'");
    target.mTvRecommend = finder.castView(view, R.id.tv_frozen_bread_Recommend, "field 'mTvRecommend'");
    view = finder.findRequiredView(source, R.id.rlvType, "field 'rlvType'");
    target.rlvType = finder.castView(view, R.id.rlvType, "field 'rlvType'");
    // This description names both the field and the click method because one lookup serves both
    // bindings; castView gets the field-only text.
    view = finder.findRequiredView(source, R.id.tv_cuxiao, "field 'tvCuxiao' and method 'onViewClicked'");
    target.tvCuxiao = finder.castView(view, R.id.tv_cuxiao, "field 'tvCuxiao'");
    // DebouncingOnClickListener drops a second click delivered before the main thread has
    // processed the first, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_model, "field 'tvModel'");
    target.tvModel = finder.castView(view, R.id.tv_model, "field 'tvModel'");
    view = finder.findRequiredView(source, R.id.tv_apply_record, "field 'tvApplyRecord'");
    target.tvApplyRecord = finder.castView(view, R.id.tv_apply_record, "field 'tvApplyRecord'");
    view = finder.findRequiredView(source, R.id.tv_apply_change, "field 'tvApplyChange'");
    target.tvApplyChange = finder.castView(view, R.id.tv_apply_change, "field 'tvApplyChange'");
    view = finder.findRequiredView(source, R.id.rl_mode, "field 'rlMode'");
    target.rlMode = finder.castView(view, R.id.rl_mode, "field 'rlMode'");
  }

  /**
   * Nulling each field lets the view hierarchy be collected even while the activity object lives
   * on. The list matches the seventeen assignments in bind, so a field added to one method needs
   * adding to the other.
   */
  @Override public void unbind(T target) {
    target.mFindBack = null;
    target.mTvShaiXuan = null;
    target.mTvMenDian = null;
    target.mTvHint = null;
    target.mTvRecord = null;
    target.mTextView2 = null;
    target.mEdtSaoMiao = null;
    target.mBtnSouSuo = null;
    target.mLv = null;
    target.mRefreshLayout = null;
    target.mTvRecommend = null;
    target.rlvType = null;
    target.tvCuxiao = null;
    target.tvModel = null;
    target.tvApplyRecord = null;
    target.tvApplyChange = null;
    target.rlMode = null;
  }
}
