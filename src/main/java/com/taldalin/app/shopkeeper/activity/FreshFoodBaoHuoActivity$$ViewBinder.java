/*
 * Connects the activity's annotated view fields to the views of its inflated layout, and later
 * releases them. bind resolves each of the fifteen resource ids in turn through the ButterKnife
 * finder and assigns the cast view to the matching field. unbind sets the same fields back to
 * null. The field list must stay in step with the @Bind fields declared in the activity, and those
 * fields cannot be private because this class writes them directly.
 */
package com.taldalin.app.shopkeeper.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

/**
 * The bound on T lets bind and unbind assign the activity's package-visible fields by name, with
 * no reflection.
 */
public class FreshFoodBaoHuoActivity$$ViewBinder<T extends com.taldalin.app.shopkeeper.activity.FreshFoodBaoHuoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One View local is reused: each id is looked up and then cast to the field's declared type
    // before the next lookup overwrites it.
    View view;
    // findRequiredView fails with the quoted field description in its message if the layout lacks
    // the id, so a removed or renamed view shows up at bind time rather than as a null field
    // later.
    view = finder.findRequiredView(source, R.id.find_back, "field 'mFindBack'");
    target.mFindBack = finder.castView(view, R.id.find_back, "field 'mFindBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_shaiXuan, "field 'mTvShaiXuan'");
    target.mTvShaiXuan = finder.castView(view, R.id.tv_shaiXuan, "field 'mTvShaiXuan'");
    view = finder.findRequiredView(source, R.id.tv_menDian, "field 'mTvMenDian'");
    target.mTvMenDian = finder.castView(view, R.id.tv_menDian, "field 'mTvMenDian'");
    view = finder.findRequiredView(source, R.id.tv_hint, "field 'mTvHint'");
    target.mTvHint = finder.castView(view, R.id.tv_hint, "field 'mTvHint'");
    view = finder.findRequiredView(source, R.id.tv_record, "field 'mTvRecord'");
    target.mTvRecord = finder.castView(view, R.id.tv_record, "field 'mTvRecord'");
    view = finder.findRequiredView(source, R.id.edt_saoMiao, "field 'mEdtSaoMiao'");
    target.mEdtSaoMiao = finder.castView(view, R.id.edt_saoMiao, "field 'mEdtSaoMiao'");
    view = finder.findRequiredView(source, R.id.btn_souSuo, "field 'mBtnSouSuo'");
    target.mBtnSouSuo = finder.castView(view, R.id.btn_souSuo, "field 'mBtnSouSuo'");
    view = finder.findRequiredView(source, R.id.tv_Recommend, "field 'mTvRecommend'");
    target.mTvRecommend = finder.castView(view, R.id.tv_Recommend, "field 'mTvRecommend'");
    view = finder.findRequiredView(source, R.id.LinearLayout_childMenu, "field 'mLinearLayoutChildMenu'");
    target.mLinearLayoutChildMenu = finder.castView(view, R.id.LinearLayout_childMenu, "field 'mLinearLayoutChildMenu'");
    view = finder.findRequiredView(source, R.id.HorizontalScrollView, "field 'mHorizontalScrollView'");
    target.mHorizontalScrollView = finder.castView(view, R.id.HorizontalScrollView, "field 'mHorizontalScrollView'");
    view = finder.findRequiredView(source, R.id.ListView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.ListView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.textView2, "field 'mTextView2'");
    target.mTextView2 = finder.castView(view, R.id.textView2, "field 'mTextView2'");
    view = finder.findRequiredView(source, R.id.tv_Discount, "field 'mTvDiscount'");
    target.mTvDiscount = finder.castView(view, R.id.tv_Discount, "field 'mTvDiscount'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind set, so the activity keeps no view references after unbinding;
    // a field added to bind needs a matching line here.
    target.mFindBack = null;
    target.mTvTitle = null;
    target.mTvShaiXuan = null;
    target.mTvMenDian = null;
    target.mTvHint = null;
    target.mTvRecord = null;
    target.mEdtSaoMiao = null;
    target.mBtnSouSuo = null;
    target.mTvRecommend = null;
    target.mLinearLayoutChildMenu = null;
    target.mHorizontalScrollView = null;
    target.mListView = null;
    target.mRefreshLayout = null;
    target.mTextView2 = null;
    target.mTvDiscount = null;
  }
}
