/*
 * Binds and releases the row views of the adjust-price list's view holder through ButterKnife.
 * bind looks up each of eleven views by resource id in the given source and stores it on the
 * target holder, cast to the field's declared type; unbind clears those same fields. The adapter's
 * ViewHolder constructor reaches bind through ButterKnife.bind, so every id here must exist in the
 * inflated row layout. unbind is meant to follow bind on the same target.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class BaoHuoAdjustPriceAdapter$ViewHolder$$ViewBinder<T extends BaoHuoAdjustPriceAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls first finds the view, and findRequiredView fails with the quoted field name
   * in its message if the id is absent from source; castView then converts the view to the type of
   * the assigned field. Each pair uses its own id, so the order of the pairs does not matter.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_ProductNameS_item_baohuo_adjust_price, "field 'mTvProductNameS'");
    target.mTvProductNameS = finder.castView(view, R.id.tv_ProductNameS_item_baohuo_adjust_price, "field 'mTvProductNameS'");
    view = finder.findRequiredView(source, R.id.tv_WholesalePrice_item_baohuo_adjust_price, "field 'mTvWholesalePrice'");
    target.mTvWholesalePrice = finder.castView(view, R.id.tv_WholesalePrice_item_baohuo_adjust_price, "field 'mTvWholesalePrice'");
    view = finder.findRequiredView(source, R.id.tv_RawRetailPrice_item_baohuo_adjust_price, "field 'mTvRawRetailPrice'");
    target.mTvRawRetailPrice = finder.castView(view, R.id.tv_RawRetailPrice_item_baohuo_adjust_price, "field 'mTvRawRetailPrice'");
    view = finder.findRequiredView(source, R.id.tv_NowRetailPrice_item_baohuo_adjust_price, "field 'mTvNowRetailPrice'");
    target.mTvNowRetailPrice = finder.castView(view, R.id.tv_NowRetailPrice_item_baohuo_adjust_price, "field 'mTvNowRetailPrice'");
    view = finder.findRequiredView(source, R.id.tv_AdjustDate_item_baohuo_adjust_price, "field 'mTvAdjustDate'");
    target.mTvAdjustDate = finder.castView(view, R.id.tv_AdjustDate_item_baohuo_adjust_price, "field 'mTvAdjustDate'");
    view = finder.findRequiredView(source, R.id.tv_Creator_item_baohuo_adjust_price, "field 'mTvCreator'");
    target.mTvCreator = finder.castView(view, R.id.tv_Creator_item_baohuo_adjust_price, "field 'mTvCreator'");
    view = finder.findRequiredView(source, R.id.tv_OperateStatus_item_baohuo_adjust_price, "field 'mTvOperateStatus'");
    target.mTvOperateStatus = finder.castView(view, R.id.tv_OperateStatus_item_baohuo_adjust_price, "field 'mTvOperateStatus'");
    view = finder.findRequiredView(source, R.id.tv_OperateDate_item_baohuo_adjust_price, "field 'mTvOperateDate'");
    target.mTvOperateDate = finder.castView(view, R.id.tv_OperateDate_item_baohuo_adjust_price, "field 'mTvOperateDate'");
    // The button and both LinearLayout fields are bound the same way as the text views; only the
    // type they are cast to differs.
    view = finder.findRequiredView(source, R.id.btn_shanchu_item_baohuo_adjust_price, "field 'mBtnShanchu'");
    target.mBtnShanchu = finder.castView(view, R.id.btn_shanchu_item_baohuo_adjust_price, "field 'mBtnShanchu'");
    view = finder.findRequiredView(source, R.id.ll_item_baohuo_adjust_price, "field 'mLlItemBaohuoAdjustPrice'");
    target.mLlItemBaohuoAdjustPrice = finder.castView(view, R.id.ll_item_baohuo_adjust_price, "field 'mLlItemBaohuoAdjustPrice'");
    view = finder.findRequiredView(source, R.id.ll_baohuo_adjust_price, "field 'mLlBaohuoAdjustPrice'");
    target.mLlBaohuoAdjustPrice = finder.castView(view, R.id.ll_baohuo_adjust_price, "field 'mLlBaohuoAdjustPrice'");
  }

  /**
   * Nulls every field set in bind, so the holder no longer keeps the row views reachable; calling
   * bind again fills them back in.
   */
  @Override public void unbind(T target) {
    target.mTvProductNameS = null;
    target.mTvWholesalePrice = null;
    target.mTvRawRetailPrice = null;
    target.mTvNowRetailPrice = null;
    target.mTvAdjustDate = null;
    target.mTvCreator = null;
    target.mTvOperateStatus = null;
    target.mTvOperateDate = null;
    target.mBtnShanchu = null;
    target.mLlItemBaohuoAdjustPrice = null;
    target.mLlBaohuoAdjustPrice = null;
  }
}
