/*
 * Fills the row holder's view fields from an inflated layout and clears them again. bind looks up
 * each field's view by resource id in the source with findRequiredView, which reports a missing id
 * using the quoted field description. castView then converts the view to the field's declared
 * type. unbind sets the same thirteen fields back to null, so a released holder no longer points
 * at views.
 */
package com.taldalin.app.shopkeeper.activity.newgoods.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class LocalAndAreaAdapter$ViewHolder$$ViewBinder<T extends LocalAndAreaAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines resolves one id and stores it in one field. Every id must exist in the row
   * layout: a missing one makes findRequiredView fail at that field, and the fields after it stay
   * unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_item_daily_specials_baohuo, "field 'ivItemDailySpecialsBaohuo'");
    target.ivItemDailySpecialsBaohuo = finder.castView(view, R.id.iv_item_daily_specials_baohuo, "field 'ivItemDailySpecialsBaohuo'");
    view = finder.findRequiredView(source, R.id.tv_ProductNameS_item_daily_specials_baohuo, "field 'tvProductNameSItemDailySpecialsBaohuo'");
    target.tvProductNameSItemDailySpecialsBaohuo = finder.castView(view, R.id.tv_ProductNameS_item_daily_specials_baohuo, "field 'tvProductNameSItemDailySpecialsBaohuo'");
    view = finder.findRequiredView(source, R.id.tv_pifajia, "field 'tvPifajia'");
    target.tvPifajia = finder.castView(view, R.id.tv_pifajia, "field 'tvPifajia'");
    view = finder.findRequiredView(source, R.id.tv_rixiaoliang, "field 'tvRixiaoliang'");
    target.tvRixiaoliang = finder.castView(view, R.id.tv_rixiaoliang, "field 'tvRixiaoliang'");
    view = finder.findRequiredView(source, R.id.tv_shangjiatianshu, "field 'tvShangjiatianshu'");
    target.tvShangjiatianshu = finder.castView(view, R.id.tv_shangjiatianshu, "field 'tvShangjiatianshu'");
    view = finder.findRequiredView(source, R.id.tv_zhoubianrixiaoliang, "field 'tvZhoubianrixiaoliang'");
    target.tvZhoubianrixiaoliang = finder.castView(view, R.id.tv_zhoubianrixiaoliang, "field 'tvZhoubianrixiaoliang'");
    // The container for the reported count; the adapter hides it while the count is 0.
    view = finder.findRequiredView(source, R.id.ll_BaoHuoNum_item_daily_specials_baohuo, "field 'mLlBaoHuoNum'");
    target.mLlBaoHuoNum = finder.castView(view, R.id.ll_BaoHuoNum_item_daily_specials_baohuo, "field 'mLlBaoHuoNum'");
    view = finder.findRequiredView(source, R.id.jian_item_daily_specials_baohuo, "field 'mJian'");
    target.mJian = finder.castView(view, R.id.jian_item_daily_specials_baohuo, "field 'mJian'");
    view = finder.findRequiredView(source, R.id.value_item_daily_specials_baohuo, "field 'mValue'");
    target.mValue = finder.castView(view, R.id.value_item_daily_specials_baohuo, "field 'mValue'");
    view = finder.findRequiredView(source, R.id.jia_item_daily_specials_baohuo, "field 'mJia'");
    target.mJia = finder.castView(view, R.id.jia_item_daily_specials_baohuo, "field 'mJia'");
    // The submit button; the adapter's click handler on it sends the typed quantity.
    view = finder.findRequiredView(source, R.id.btn_item_daily_specials_baohuo, "field 'mBtn'");
    target.mBtn = finder.castView(view, R.id.btn_item_daily_specials_baohuo, "field 'mBtn'");
    view = finder.findRequiredView(source, R.id.tv_OldNumber_item_daily_specials_baohuo, "field 'mTvOldNumber'");
    target.mTvOldNumber = finder.castView(view, R.id.tv_OldNumber_item_daily_specials_baohuo, "field 'mTvOldNumber'");
    // The whole-row container, which the adapter gives its open-detail click listener.
    view = finder.findRequiredView(source, R.id.ll_newgoods, "field 'll_newgoods'");
    target.ll_newgoods = finder.castView(view, R.id.ll_newgoods, "field 'll_newgoods'");
  }

  /**
   * Clears exactly the fields bind filled. The views themselves are not touched, only the holder's
   * references to them.
   */
  @Override public void unbind(T target) {
    target.ivItemDailySpecialsBaohuo = null;
    target.tvProductNameSItemDailySpecialsBaohuo = null;
    target.tvPifajia = null;
    target.tvRixiaoliang = null;
    target.tvShangjiatianshu = null;
    target.tvZhoubianrixiaoliang = null;
    target.mLlBaoHuoNum = null;
    target.mJian = null;
    target.mValue = null;
    target.mJia = null;
    target.mBtn = null;
    target.mTvOldNumber = null;
    target.ll_newgoods = null;
  }
}
