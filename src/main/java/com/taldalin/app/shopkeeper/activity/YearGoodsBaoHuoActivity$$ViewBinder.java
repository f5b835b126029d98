/*
 * Binds the twelve views of the activity's layout to its fields by resource id, and clears those
 * same fields again in unbind.
 */
package com.taldalin.app.shopkeeper.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

/**
 * T is bounded by the activity type so subclasses can reuse this binder; the activity's fields
 * must keep package access because this class assigns them directly.
 */
public class YearGoodsBaoHuoActivity$$ViewBinder<T extends com.taldalin.app.shopkeeper.activity.YearGoodsBaoHuoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails if an id is missing from the layout, and castView fails if the view
   * does not match the field's type; the quoted description names the field in that error, so a
   * layout change shows up at bind time rather than later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.find_back_year_goods_baohuo, "field 'mFindBackYearGoodsBaohuo'");
    target.mFindBackYearGoodsBaohuo = finder.castView(view, R.id.find_back_year_goods_baohuo, "field 'mFindBackYearGoodsBaohuo'");
    view = finder.findRequiredView(source, R.id.tv_shaiXuan_year_goods_baohuo, "field 'mTvShaiXuanYearGoodsBaohuo'");
    target.mTvShaiXuanYearGoodsBaohuo = finder.castView(view, R.id.tv_shaiXuan_year_goods_baohuo, "field 'mTvShaiXuanYearGoodsBaohuo'");
    view = finder.findRequiredView(source, R.id.tv_menDian_year_goods_baohuo, "field 'mTvMenDianYearGoodsBaohuo'");
    target.mTvMenDianYearGoodsBaohuo = finder.castView(view, R.id.tv_menDian_year_goods_baohuo, "field 'mTvMenDianYearGoodsBaohuo'");
    view = finder.findRequiredView(source, R.id.tv_hint_year_goods_baohuo, "field 'mTvHintYearGoodsBaohuo'");
    target.mTvHintYearGoodsBaohuo = finder.castView(view, R.id.tv_hint_year_goods_baohuo, "field 'mTvHintYearGoodsBaohuo'");
    view = finder.findRequiredView(source, R.id.tv_chaXun_year_goods_baohuo, "field 'mTvChaXunYearGoodsBaohuo'");
    target.mTvChaXunYearGoodsBaohuo = finder.castView(view, R.id.tv_chaXun_year_goods_baohuo, "field 'mTvChaXunYearGoodsBaohuo'");
    view = finder.findRequiredView(source, R.id.edt_saoMiao_year_goods_baohuo, "field 'mEdtSaoMiaoYearGoodsBaohuo'");
    target.mEdtSaoMiaoYearGoodsBaohuo = finder.castView(view, R.id.edt_saoMiao_year_goods_baohuo, "field 'mEdtSaoMiaoYearGoodsBaohuo'");
    view = finder.findRequiredView(source, R.id.btn_souSuo_year_goods_baohuo, "field 'mBtnSouSuoYearGoodsBaohuo'");
    target.mBtnSouSuoYearGoodsBaohuo = finder.castView(view, R.id.btn_souSuo_year_goods_baohuo, "field 'mBtnSouSuoYearGoodsBaohuo'");
    view = finder.findRequiredView(source, R.id.package_baohuo_record_lv, "field 'mPackageBaohuoRecordLv'");
    target.mPackageBaohuoRecordLv = finder.castView(view, R.id.package_baohuo_record_lv, "field 'mPackageBaohuoRecordLv'");
    view = finder.findRequiredView(source, R.id.package_baohuo_record_refresh, "field 'mPackageBaohuoRecordRefresh'");
    target.mPackageBaohuoRecordRefresh = finder.castView(view, R.id.package_baohuo_record_refresh, "field 'mPackageBaohuoRecordRefresh'");
    // The field name does not follow the id here: mGetMoreAll is bound to
    // getmore_year_goods_baohuo, so search by id when renaming either one.
    view = finder.findRequiredView(source, R.id.getmore_year_goods_baohuo, "field 'mGetMoreAll'");
    target.mGetMoreAll = finder.castView(view, R.id.getmore_year_goods_baohuo, "field 'mGetMoreAll'");
    view = finder.findRequiredView(source, R.id.getmorename, "field 'mMoreName'");
    target.mMoreName = finder.castView(view, R.id.getmorename, "field 'mMoreName'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
  }

  /**
   * Nulls every field assigned in bind so the activity stops holding view references; any field
   * added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.mFindBackYearGoodsBaohuo = null;
    target.mTvShaiXuanYearGoodsBaohuo = null;
    target.mTvMenDianYearGoodsBaohuo = null;
    target.mTvHintYearGoodsBaohuo = null;
    target.mTvChaXunYearGoodsBaohuo = null;
    target.mEdtSaoMiaoYearGoodsBaohuo = null;
    target.mBtnSouSuoYearGoodsBaohuo = null;
    target.mPackageBaohuoRecordLv = null;
    target.mPackageBaohuoRecordRefresh = null;
    target.mGetMoreAll = null;
    target.mMoreName = null;
    target.mTvTitle = null;
  }
}
