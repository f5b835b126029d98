/*
 * Wires the holiday restocking screen's views to its fields: bind looks up each of twelve layout
 * IDs in the given source, casts each view to its field's declared type and stores it on the
 * target. unbind sets the same twelve fields back to null. bind must run before the activity
 * touches any of these fields.
 */
package com.taldalin.app.shopkeeper.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class HolidayBaoHuoActivity$$ViewBinder<T extends com.taldalin.app.shopkeeper.activity.HolidayBaoHuoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair calls findRequiredView, which fails with the quoted field description if the ID is
   * missing from the layout, so removing any of these IDs from the layout breaks binding. castView
   * then converts the view to the field's type; for example, the view for lv_holidays_baohuo
   * becomes the RecyclerView stored in mLv.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.find_back_holidays_baohuo, "field 'mFindBack'");
    target.mFindBack = finder.castView(view, R.id.find_back_holidays_baohuo, "field 'mFindBack'");
    view = finder.findRequiredView(source, R.id.tv_shaiXuan_holidays_baohuo, "field 'mTvShaiXuan'");
    target.mTvShaiXuan = finder.castView(view, R.id.tv_shaiXuan_holidays_baohuo, "field 'mTvShaiXuan'");
    view = finder.findRequiredView(source, R.id.tv_menDian_holidays_baohuo, "field 'mTvMenDian'");
    target.mTvMenDian = finder.castView(view, R.id.tv_menDian_holidays_baohuo, "field 'mTvMenDian'");
    view = finder.findRequiredView(source, R.id.tv_holidays_record, "field 'mTvRecord'");
    target.mTvRecord = finder.castView(view, R.id.tv_holidays_record, "field 'mTvRecord'");
    view = finder.findRequiredView(source, R.id.textView2, "field 'mTextView2'");
    target.mTextView2 = finder.castView(view, R.id.textView2, "field 'mTextView2'");
    view = finder.findRequiredView(source, R.id.edt_saoMiao_holidays_baohuo, "field 'mEdtSaoMiao'");
    target.mEdtSaoMiao = finder.castView(view, R.id.edt_saoMiao_holidays_baohuo, "field 'mEdtSaoMiao'");
    view = finder.findRequiredView(source, R.id.btn_souSuo_holidays_baohuo, "field 'mBtnSouSuo'");
    target.mBtnSouSuo = finder.castView(view, R.id.btn_souSuo_holidays_baohuo, "field 'mBtnSouSuo'");
    view = finder.findRequiredView(source, R.id.lv_holidays_baohuo, "field 'mLv'");
    target.mLv = finder.castView(view, R.id.lv_holidays_baohuo, "field 'mLv'");
    view = finder.findRequiredView(source, R.id.refreshLayout_holidays_baohuo, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout_holidays_baohuo, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_holidays_holidayRecommend, "field 'mTvHolidayRecommend'");
    target.mTvHolidayRecommend = finder.castView(view, R.id.tv_holidays_holidayRecommend, "field 'mTvHolidayRecommend'");
    view = finder.findRequiredView(source, R.id.tv_holidays_date, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, R.id.tv_holidays_date, "field 'mTvDate'");
    view = finder.findRequiredView(source, R.id.RecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.RecyclerView, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.mFindBack = null;
    target.mTvShaiXuan = null;
    target.mTvMenDian = null;
    target.mTvRecord = null;
    target.mTextView2 = null;
    target.mEdtSaoMiao = null;
    target.mBtnSouSuo = null;
    target.mLv = null;
    target.mRefreshLayout = null;
    target.mTvHolidayRecommend = null;
    target.mTvDate = null;
    target.mRecyclerView = null;
  }
}
