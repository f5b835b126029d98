/*
 * Connects each TextView field of PackageDailyBaoHuoHavePromtionAdapter.ViewHolder to the matching
 * view in an inflated row, and clears those fields again. bind looks up each view id inside source
 * and stores the result in the holder field named in the quoted description. unbind sets all
 * eleven fields back to null. The holder's constructor reaches bind through ButterKnife.bind, so
 * every id listed here must exist in the row layout the adapter inflates.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class PackageDailyBaoHuoHavePromtionAdapter$ViewHolder$$ViewBinder<T extends PackageDailyBaoHuoHavePromtionAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps. findRequiredView searches source for the id and throws an
   * exception naming the quoted field if the id is absent. castView then converts the found View
   * to the field's TextView type, and fails with the same description if the view has another
   * class. The single view variable is reused between pairs, so each cast must directly follow its
   * own lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_package_baohuo_tv_goodsname, "field 'mItemPackageBaohuoTvGoodsname'");
    target.mItemPackageBaohuoTvGoodsname = finder.castView(view, R.id.item_package_baohuo_tv_goodsname, "field 'mItemPackageBaohuoTvGoodsname'");
    view = finder.findRequiredView(source, R.id.item_package_baohuo_tv_have_pro_goodsid, "field 'mItemPackageBaohuoTvHaveProGoodsid'");
    target.mItemPackageBaohuoTvHaveProGoodsid = finder.castView(view, R.id.item_package_baohuo_tv_have_pro_goodsid, "field 'mItemPackageBaohuoTvHaveProGoodsid'");
    view = finder.findRequiredView(source, R.id.item_package_baohuo_tv_have_pro_goodsreportnumber, "field 'mItemPackageBaohuoTvHaveProGoodsreportnumber'");
    target.mItemPackageBaohuoTvHaveProGoodsreportnumber = finder.castView(view, R.id.item_package_baohuo_tv_have_pro_goodsreportnumber, "field 'mItemPackageBaohuoTvHaveProGoodsreportnumber'");
    view = finder.findRequiredView(source, R.id.item_package_baohuo_tv_have_pro_goodssumnumber, "field 'mItemPackageBaohuoTvHaveProGoodssumnumber'");
    target.mItemPackageBaohuoTvHaveProGoodssumnumber = finder.castView(view, R.id.item_package_baohuo_tv_have_pro_goodssumnumber, "field 'mItemPackageBaohuoTvHaveProGoodssumnumber'");
    view = finder.findRequiredView(source, R.id.item_package_baohuo_tv_have_pro_goodsbeforesaleprice, "field 'mItemPackageBaohuoTvHaveProGoodsbeforesaleprice'");
    target.mItemPackageBaohuoTvHaveProGoodsbeforesaleprice = finder.castView(view, R.id.item_package_baohuo_tv_have_pro_goodsbeforesaleprice, "field 'mItemPackageBaohuoTvHaveProGoodsbeforesaleprice'");
    view = finder.findRequiredView(source, R.id.item_package_baohuo_tv_have_pro_goodsnowsaleprice, "field 'mItemPackageBaohuoTvHaveProGoodsnowsaleprice'");
    target.mItemPackageBaohuoTvHaveProGoodsnowsaleprice = finder.castView(view, R.id.item_package_baohuo_tv_have_pro_goodsnowsaleprice, "field 'mItemPackageBaohuoTvHaveProGoodsnowsaleprice'");
    view = finder.findRequiredView(source, R.id.item_package_baohuo_tv_have_pro_goodsretailprice, "field 'mItemPackageBaohuoTvHaveProGoodsretailprice'");
    target.mItemPackageBaohuoTvHaveProGoodsretailprice = finder.castView(view, R.id.item_package_baohuo_tv_have_pro_goodsretailprice, "field 'mItemPackageBaohuoTvHaveProGoodsretailprice'");
    view = finder.findRequiredView(source, R.id.item_package_baohuo_tv_have_pro_goodsunit, "field 'mItemPackageBaohuoTvHaveProGoodsunit'");
    target.mItemPackageBaohuoTvHaveProGoodsunit = finder.castView(view, R.id.item_package_baohuo_tv_have_pro_goodsunit, "field 'mItemPackageBaohuoTvHaveProGoodsunit'");
    view = finder.findRequiredView(source, R.id.item_package_baohuo_tv_have_pro_isrequire, "field 'mItemPackageBaohuoTvHaveProIsrequire'");
    target.mItemPackageBaohuoTvHaveProIsrequire = finder.castView(view, R.id.item_package_baohuo_tv_have_pro_isrequire, "field 'mItemPackageBaohuoTvHaveProIsrequire'");
    view = finder.findRequiredView(source, R.id.item_package_baohuo_tv_have_pro_goodsno, "field 'mItemPackageBaohuoTvHaveProGoodsno'");
    target.mItemPackageBaohuoTvHaveProGoodsno = finder.castView(view, R.id.item_package_baohuo_tv_have_pro_goodsno, "field 'mItemPackageBaohuoTvHaveProGoodsno'");
    view = finder.findRequiredView(source, R.id.item_package_baohuo_tv_have_pro_goodstime, "field 'mItemPackageBaohuoTvHaveProGoodstime'");
    target.mItemPackageBaohuoTvHaveProGoodstime = finder.castView(view, R.id.item_package_baohuo_tv_have_pro_goodstime, "field 'mItemPackageBaohuoTvHaveProGoodstime'");
  }

  /**
   * Drops every reference the holder keeps to row views. Afterwards the holder's TextView fields
   * are null and must not be read until bind runs again.
   */
  @Override public void unbind(T target) {
    target.mItemPackageBaohuoTvGoodsname = null;
    target.mItemPackageBaohuoTvHaveProGoodsid = null;
    target.mItemPackageBaohuoTvHaveProGoodsreportnumber = null;
    target.mItemPackageBaohuoTvHaveProGoodssumnumber = null;
    target.mItemPackageBaohuoTvHaveProGoodsbeforesaleprice = null;
    target.mItemPackageBaohuoTvHaveProGoodsnowsaleprice = null;
    target.mItemPackageBaohuoTvHaveProGoodsretailprice = null;
    target.mItemPackageBaohuoTvHaveProGoodsunit = null;
    target.mItemPackageBaohuoTvHaveProIsrequire = null;
    target.mItemPackageBaohuoTvHaveProGoodsno = null;
    target.mItemPackageBaohuoTvHaveProGoodstime = null;
  }
}
