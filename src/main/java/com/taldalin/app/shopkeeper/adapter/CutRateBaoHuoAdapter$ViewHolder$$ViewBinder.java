/*
 * Binds the views of one row of the cut-rate list onto the fields of its ViewHolder, and clears
 * them again. bind looks up each view in the row by its resource id and stores it in the matching
 * ViewHolder field. unbind nulls the same fields so the holder no longer keeps the row's views.
 * The adapter's ViewHolder constructor triggers bind through ButterKnife.bind(this, view), and the
 * field list here must stay in step with the @Bind annotations there.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

/**
 * Generic over the holder type so ButterKnife can apply this binder to
 * CutRateBaoHuoAdapter.ViewHolder or a subclass of it.
 */
public class CutRateBaoHuoAdapter$ViewHolder$$ViewBinder<T extends com.taldalin.app.shopkeeper.adapter.CutRateBaoHuoAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
  /**
   * source is the inflated row view, and finder resolves ids within it. Each field takes two
   * steps: findRequiredView locates the view and fails with an error naming the field if the id is
   * absent from the layout; castView then converts it to the field's declared type, so a layout
   * widget of the wrong class fails here rather than later in getView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The third argument appears only in error messages, so it should name the field being filled;
    // a copied line with a stale description would report the wrong field.
    view = finder.findRequiredView(source, R.id.iv_item_cut_rate_baohuo, "field 'mIv'");
    target.mIv = finder.castView(view, R.id.iv_item_cut_rate_baohuo, "field 'mIv'");
    view = finder.findRequiredView(source, R.id.iv_isoperate_item_cut_rate_baohuo, "field 'mIvIsoperate'");
    target.mIvIsoperate = finder.castView(view, R.id.iv_isoperate_item_cut_rate_baohuo, "field 'mIvIsoperate'");
    view = finder.findRequiredView(source, R.id.tv_ProductName_item_cut_rate_baohuo, "field 'mTvProductName'");
    target.mTvProductName = finder.castView(view, R.id.tv_ProductName_item_cut_rate_baohuo, "field 'mTvProductName'");
    view = finder.findRequiredView(source, R.id.tv_ProductCode_item_cut_rate_baohuo, "field 'mTvProductCode'");
    target.mTvProductCode = finder.castView(view, R.id.tv_ProductCode_item_cut_rate_baohuo, "field 'mTvProductCode'");
    view = finder.findRequiredView(source, R.id.tv_NowGrantPrice_item_cut_rate_baohuo, "field 'mTvNowGrantPrice'");
    target.mTvNowGrantPrice = finder.castView(view, R.id.tv_NowGrantPrice_item_cut_rate_baohuo, "field 'mTvNowGrantPrice'");
    view = finder.findRequiredView(source, R.id.tv_PromotionWay_item_cut_rate_baohuo, "field 'mTvPromotionWay'");
    target.mTvPromotionWay = finder.castView(view, R.id.tv_PromotionWay_item_cut_rate_baohuo, "field 'mTvPromotionWay'");
    view = finder.findRequiredView(source, R.id.tv_shopSalePrice_item_cut_rate_baohuo, "field 'mTvShopSalePrice'");
    target.mTvShopSalePrice = finder.castView(view, R.id.tv_shopSalePrice_item_cut_rate_baohuo, "field 'mTvShopSalePrice'");
    view = finder.findRequiredView(source, R.id.tv_PickingUnits_item_cut_rate_baohuo, "field 'mTvPickingUnits'");
    target.mTvPickingUnits = finder.castView(view, R.id.tv_PickingUnits_item_cut_rate_baohuo, "field 'mTvPickingUnits'");
    view = finder.findRequiredView(source, R.id.tv_Remark_item_cut_rate_baohuo, "field 'mTvRemark'");
    target.mTvRemark = finder.castView(view, R.id.tv_Remark_item_cut_rate_baohuo, "field 'mTvRemark'");
    view = finder.findRequiredView(source, R.id.tv_StockNumber_item_cut_rate_baohuo, "field 'mTvStockNumber'");
    target.mTvStockNumber = finder.castView(view, R.id.tv_StockNumber_item_cut_rate_baohuo, "field 'mTvStockNumber'");
    view = finder.findRequiredView(source, R.id.tv_SurplusStock_item_cut_rate_baohuo, "field 'mTvSurplusStock'");
    target.mTvSurplusStock = finder.castView(view, R.id.tv_SurplusStock_item_cut_rate_baohuo, "field 'mTvSurplusStock'");
    view = finder.findRequiredView(source, R.id.tv_MonthlySales_item_cut_rate_baohuo, "field 'mTvMonthlySales'");
    target.mTvMonthlySales = finder.castView(view, R.id.tv_MonthlySales_item_cut_rate_baohuo, "field 'mTvMonthlySales'");
    view = finder.findRequiredView(source, R.id.tv_BaoHuoNum_item_cut_rate_baohuo, "field 'mTvBaoHuoNum'");
    target.mTvBaoHuoNum = finder.castView(view, R.id.tv_BaoHuoNum_item_cut_rate_baohuo, "field 'mTvBaoHuoNum'");
    view = finder.findRequiredView(source, R.id.ll_BaoHuoNum_item_cut_rate_baohuo, "field 'mLlBaoHuoNum'");
    target.mLlBaoHuoNum = finder.castView(view, R.id.ll_BaoHuoNum_item_cut_rate_baohuo, "field 'mLlBaoHuoNum'");
    view = finder.findRequiredView(source, R.id.ll_item_cut_rate_baohuo, "field 'mLl'");
    target.mLl = finder.castView(view, R.id.ll_item_cut_rate_baohuo, "field 'mLl'");
    view = finder.findRequiredView(source, R.id.jian_item_cut_rate_baohuo, "field 'mJian'");
    target.mJian = finder.castView(view, R.id.jian_item_cut_rate_baohuo, "field 'mJian'");
    view = finder.findRequiredView(source, R.id.value_item_cut_rate_baohuo, "field 'mValue'");
    target.mValue = finder.castView(view, R.id.value_item_cut_rate_baohuo, "field 'mValue'");
    view = finder.findRequiredView(source, R.id.jia_item_cut_rate_baohuo, "field 'mJia'");
    target.mJia = finder.castView(view, R.id.jia_item_cut_rate_baohuo, "field 'mJia'");
    view = finder.findRequiredView(source, R.id.btn_item_cut_rate_baohuo, "field 'mBtn'");
    target.mBtn = finder.castView(view, R.id.btn_item_cut_rate_baohuo, "field 'mBtn'");
    // The id is named RelativeLayout, the same as the widget class, and the adapter uses this view
    // as the tap area for opening the image preview.
    view = finder.findRequiredView(source, R.id.RelativeLayout, "field 'mRelativeLayout'");
    target.mRelativeLayout = finder.castView(view, R.id.RelativeLayout, "field 'mRelativeLayout'");
  }

  /**
   * Sets all twenty fields that bind fills back to null; a field added to bind but not here would
   * keep its view after unbinding.
   */
  @Override public void unbind(T target) {
    target.mIv = null;
    target.mIvIsoperate = null;
    target.mTvProductName = null;
    target.mTvProductCode = null;
    target.mTvNowGrantPrice = null;
    target.mTvPromotionWay = null;
    target.mTvShopSalePrice = null;
    target.mTvPickingUnits = null;
    target.mTvRemark = null;
    target.mTvStockNumber = null;
    target.mTvSurplusStock = null;
    target.mTvMonthlySales = null;
    target.mTvBaoHuoNum = null;
    target.mLlBaoHuoNum = null;
    target.mLl = null;
    target.mJian = null;
    target.mValue = null;
    target.mJia = null;
    target.mBtn = null;
    target.mRelativeLayout = null;
  }
}
