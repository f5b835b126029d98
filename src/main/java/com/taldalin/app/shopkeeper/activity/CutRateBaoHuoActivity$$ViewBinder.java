/*
 * Connects the views of CutRateBaoHuoActivity's layout to its fields. ButterKnife.bind(this) in
 * the activity runs bind, which looks each view up by resource id in the given source and casts it
 * to the field's declared type. unbind clears the same ten fields again. The string passed with
 * each call names the field, so a failed lookup can report which field it was.
 */
package com.taldalin.app.shopkeeper.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class CutRateBaoHuoActivity$$ViewBinder<T extends com.taldalin.app.shopkeeper.activity.CutRateBaoHuoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each field uses findRequiredView, which fails when the id is absent from the source. So if
    // the layout lacks one of these ids, binding stops at that point and later fields are not
    // assigned.
    View view;
    view = finder.findRequiredView(source, R.id.find_back_cut_rate_baohuo, "field 'mFindBack'");
    target.mFindBack = finder.castView(view, R.id.find_back_cut_rate_baohuo, "field 'mFindBack'");
    view = finder.findRequiredView(source, R.id.tv_shaiXuan_cut_rate_baohuo, "field 'mTvShaiXuan'");
    target.mTvShaiXuan = finder.castView(view, R.id.tv_shaiXuan_cut_rate_baohuo, "field 'mTvShaiXuan'");
    view = finder.findRequiredView(source, R.id.tv_menDian_cut_rate_baohuo, "field 'mTvMenDian'");
    target.mTvMenDian = finder.castView(view, R.id.tv_menDian_cut_rate_baohuo, "field 'mTvMenDian'");
    view = finder.findRequiredView(source, R.id.tv_chaXun_cut_rate_baohuo, "field 'mTvChaXun'");
    target.mTvChaXun = finder.castView(view, R.id.tv_chaXun_cut_rate_baohuo, "field 'mTvChaXun'");
    view = finder.findRequiredView(source, R.id.textView, "field 'mTextView'");
    target.mTextView = finder.castView(view, R.id.textView, "field 'mTextView'");
    view = finder.findRequiredView(source, R.id.textView2, "field 'mTextView2'");
    target.mTextView2 = finder.castView(view, R.id.textView2, "field 'mTextView2'");
    view = finder.findRequiredView(source, R.id.edt_saoMiao_cut_rate_baohuo, "field 'mEdtSaoMiao'");
    target.mEdtSaoMiao = finder.castView(view, R.id.edt_saoMiao_cut_rate_baohuo, "field 'mEdtSaoMiao'");
    view = finder.findRequiredView(source, R.id.btn_souSuo_cut_rate_baohuo, "field 'mBtnSouSuo'");
    target.mBtnSouSuo = finder.castView(view, R.id.btn_souSuo_cut_rate_baohuo, "field 'mBtnSouSuo'");
    view = finder.findRequiredView(source, R.id.lv_cut_rate_baohuo, "field 'mLv'");
    target.mLv = finder.castView(view, R.id.lv_cut_rate_baohuo, "field 'mLv'");
    view = finder.findRequiredView(source, R.id.refreshLayout_cut_rate_baohuo, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout_cut_rate_baohuo, "field 'mRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // Sets every field bound above back to null, so the target no longer holds the views after
    // unbinding. The fields cleared here must match the ones assigned in bind.
    target.mFindBack = null;
    target.mTvShaiXuan = null;
    target.mTvMenDian = null;
    target.mTvChaXun = null;
    target.mTextView = null;
    target.mTextView2 = null;
    target.mEdtSaoMiao = null;
    target.mBtnSouSuo = null;
    target.mLv = null;
    target.mRefreshLayout = null;
  }
}
