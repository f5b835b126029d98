/*
 * Fills the eleven TextView fields of a list-row holder with views looked up by ID in a row
 * layout, and clears them again. bind takes each ID in turn, finds the view under the given
 * source, casts it and stores it in the matching holder field. unbind sets those same eleven
 * fields back to null. ButterKnife.bind, called from the holder's constructor, runs this binding,
 * so every field is set before the adapter writes text into it.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class PackageBaoHuoHavePromtionAdapter$ViewHolder$$ViewBinder<T extends PackageBaoHuoHavePromtionAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Source is the inflated row view. Each lookup is required, so an ID absent from the layout
   * makes ButterKnife throw with the quoted field description in the message rather than leave the
   * field null. castView then checks the found view against the field's type, TextView, and names
   * the same field if that fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The one local view is reused for every lookup. Each find-and-cast pair stands alone, so
    // adding a field means adding one more pair with its own ID and description.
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
   * Sets each field to null so the holder no longer keeps its row's views. After this, any text
   * write through the holder fails until bind runs again. The list here must match the fields set
   * in bind.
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
