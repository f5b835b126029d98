/*
 * Wires the activity's view fields to the views in its layout and clears them again. bind looks up
 * each ID in source through finder, casts the view to the field's declared type and stores it on
 * the target. unbind sets the same thirteen fields back to null. bind must run after the layout is
 * set, because every lookup is a required one and fails when its ID is missing.
 */
package com.taldalin.app.shopkeeper.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.sylanix.takeout.merchant.R;

/**
 * Generic over T, so one binder serves the activity and any subclass that keeps these fields.
 */
public class FrozenBreadDiscountBaohuoActivity$$ViewBinder<T extends com.taldalin.app.shopkeeper.activity.FrozenBreadDiscountBaohuoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The quoted description of each field appears in the error ButterKnife reports when that view
    // is missing or has the wrong type.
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
    view = finder.findRequiredView(source, R.id.tv_cuxiao, "field 'tvCuxiao'");
    target.tvCuxiao = finder.castView(view, R.id.tv_cuxiao, "field 'tvCuxiao'");
  }

  @Override
  public void unbind(T target) {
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
  }
}
