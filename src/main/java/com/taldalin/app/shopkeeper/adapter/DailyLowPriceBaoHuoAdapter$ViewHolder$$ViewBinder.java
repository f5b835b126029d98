/*
 * Connects the views of one list row to a ViewHolder's fields, and later clears them. The holder's
 * constructor calls bind with the row view that getView inflated, and each id carries the row
 * layout's suffix. unbind nulls those same fields. The holder's mWatcher field is not a bound
 * view, so neither method touches it.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

/**
 * T is limited to the adapter's nested ViewHolder, whose package-visible fields are written
 * directly here.
 */
public class DailyLowPriceBaoHuoAdapter$ViewHolder$$ViewBinder<T extends DailyLowPriceBaoHuoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found by id and then cast to its field's type. A missing or mistyped view fails
   * right away, with the quoted field name in the error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_item_daily_specials_baohuo, "field 'mIv'");
    target.mIv = finder.castView(view, R.id.iv_item_daily_specials_baohuo, "field 'mIv'");
    view = finder.findRequiredView(source, R.id.iv_isoperate_item_daily_specials_baohuo, "field 'mIvIsoperate'");
    target.mIvIsoperate = finder.castView(view, R.id.iv_isoperate_item_daily_specials_baohuo, "field 'mIvIsoperate'");
    view = finder.findRequiredView(source, R.id.tv_ProductNameS_item_daily_specials_baohuo, "field 'mTvProductNameS'");
    target.mTvProductNameS = finder.castView(view, R.id.tv_ProductNameS_item_daily_specials_baohuo, "field 'mTvProductNameS'");
    view = finder.findRequiredView(source, R.id.tv_PickingUnits_item_daily_specials_baohuo, "field 'mTvPickingUnits'");
    target.mTvPickingUnits = finder.castView(view, R.id.tv_PickingUnits_item_daily_specials_baohuo, "field 'mTvPickingUnits'");
    view = finder.findRequiredView(source, R.id.tv_NowGrantPrice_item_daily_specials_baohuo, "field 'mTvNowGrantPrice'");
    target.mTvNowGrantPrice = finder.castView(view, R.id.tv_NowGrantPrice_item_daily_specials_baohuo, "field 'mTvNowGrantPrice'");
    view = finder.findRequiredView(source, R.id.tv_CurrentStock_item_daily_specials_baohuo, "field 'mTvCurrentStock'");
    target.mTvCurrentStock = finder.castView(view, R.id.tv_CurrentStock_item_daily_specials_baohuo, "field 'mTvCurrentStock'");
    view = finder.findRequiredView(source, R.id.tv_WHSPRC_item_daily_specials_baohuo, "field 'mTvWHSPRC'");
    target.mTvWHSPRC = finder.castView(view, R.id.tv_WHSPRC_item_daily_specials_baohuo, "field 'mTvWHSPRC'");
    // mDetail is cast to Button; its click opens the shared product-detail dialog for this row's
    // product.
    view = finder.findRequiredView(source, R.id.detail_item_daily_specials_baohuo, "field 'mDetail'");
    target.mDetail = finder.castView(view, R.id.detail_item_daily_specials_baohuo, "field 'mDetail'");
    view = finder.findRequiredView(source, R.id.tv_OldNumber_item_daily_specials_baohuo, "field 'mTvOldNumber'");
    target.mTvOldNumber = finder.castView(view, R.id.tv_OldNumber_item_daily_specials_baohuo, "field 'mTvOldNumber'");
    // This is the container that the adapter hides for rows with no quantity submitted, and shows
    // when a number exists.
    view = finder.findRequiredView(source, R.id.ll_BaoHuoNum_item_daily_specials_baohuo, "field 'mLlBaoHuoNum'");
    target.mLlBaoHuoNum = finder.castView(view, R.id.ll_BaoHuoNum_item_daily_specials_baohuo, "field 'mLlBaoHuoNum'");
    view = finder.findRequiredView(source, R.id.jian_item_daily_specials_baohuo, "field 'mJian'");
    target.mJian = finder.castView(view, R.id.jian_item_daily_specials_baohuo, "field 'mJian'");
    // This is the quantity input that the row's plus and minus buttons rewrite in steps of the
    // picking unit.
    view = finder.findRequiredView(source, R.id.value_item_daily_specials_baohuo, "field 'mValue'");
    target.mValue = finder.castView(view, R.id.value_item_daily_specials_baohuo, "field 'mValue'");
    view = finder.findRequiredView(source, R.id.jia_item_daily_specials_baohuo, "field 'mJia'");
    target.mJia = finder.castView(view, R.id.jia_item_daily_specials_baohuo, "field 'mJia'");
    view = finder.findRequiredView(source, R.id.btn_item_daily_specials_baohuo, "field 'mBtn'");
    target.mBtn = finder.castView(view, R.id.btn_item_daily_specials_baohuo, "field 'mBtn'");
  }

  /**
   * Nulls the 14 bound views in the same order bind set them. The holder's mWatcher is left as it
   * is.
   */
  @Override public void unbind(T target) {
    target.mIv = null;
    target.mIvIsoperate = null;
    target.mTvProductNameS = null;
    target.mTvPickingUnits = null;
    target.mTvNowGrantPrice = null;
    target.mTvCurrentStock = null;
    target.mTvWHSPRC = null;
    target.mDetail = null;
    target.mTvOldNumber = null;
    target.mLlBaoHuoNum = null;
    target.mJian = null;
    target.mValue = null;
    target.mJia = null;
    target.mBtn = null;
  }
}
