/*
 * Binds and unbinds the view fields of the frozen-bread order list row holder. bind looks up each
 * required view by resource id in the inflated row, casts it to the field's declared type and
 * stores it on the target holder. unbind sets the same fields back to null. The adapter's holder
 * constructor passes its row view to ButterKnife.bind, which reaches this binder. The string
 * passed with each id names the field in the error ButterKnife raises when that view is absent.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

/**
 * The type parameter lets the binder fill any subclass of the holder, since only the holder's own
 * fields are written.
 */
public class FrozenBreadBaoHuoAdapter$ViewHolder$$ViewBinder<T extends FrozenBreadBaoHuoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The same local is reused for every lookup. It only carries the found view from
    // findRequiredView to castView.
    View view;
    // Each field takes two steps. findRequiredView finds the view by id under source, then
    // castView converts it to the field's type, for example ImageView for mIv.
    view = finder.findRequiredView(source, R.id.iv_item_frozen_bread_baohuo, "field 'mIv'");
    target.mIv = finder.castView(view, R.id.iv_item_frozen_bread_baohuo, "field 'mIv'");
    view = finder.findRequiredView(source, R.id.iv_isoperate_item_frozen_bread_baohuo, "field 'mIvIsoperate'");
    target.mIvIsoperate = finder.castView(view, R.id.iv_isoperate_item_frozen_bread_baohuo, "field 'mIvIsoperate'");
    // The product header fields below hold plain text views that the adapter fills from one row
    // bean.
    view = finder.findRequiredView(source, R.id.ProductName, "field 'mProductName'");
    target.mProductName = finder.castView(view, R.id.ProductName, "field 'mProductName'");
    view = finder.findRequiredView(source, R.id.PickingUnits, "field 'mPickingUnits'");
    target.mPickingUnits = finder.castView(view, R.id.PickingUnits, "field 'mPickingUnits'");
    view = finder.findRequiredView(source, R.id.shopSalePrice, "field 'mShopSalePrice'");
    target.mShopSalePrice = finder.castView(view, R.id.shopSalePrice, "field 'mShopSalePrice'");
    view = finder.findRequiredView(source, R.id.inventory, "field 'mInventory'");
    target.mInventory = finder.castView(view, R.id.inventory, "field 'mInventory'");
    view = finder.findRequiredView(source, R.id.NowGrantPrice, "field 'mNowGrantPrice'");
    target.mNowGrantPrice = finder.castView(view, R.id.NowGrantPrice, "field 'mNowGrantPrice'");
    view = finder.findRequiredView(source, R.id.MonthlySales, "field 'mMonthlySales'");
    target.mMonthlySales = finder.castView(view, R.id.MonthlySales, "field 'mMonthlySales'");
    view = finder.findRequiredView(source, R.id.SurroundDailSales, "field 'mSurroundDailSales'");
    target.mSurroundDailSales = finder.castView(view, R.id.SurroundDailSales, "field 'mSurroundDailSales'");
    view = finder.findRequiredView(source, R.id.ValidPeriod, "field 'mValidPeriod'");
    target.mValidPeriod = finder.castView(view, R.id.ValidPeriod, "field 'mValidPeriod'");
    view = finder.findRequiredView(source, R.id.SellWell, "field 'mSellWell'");
    target.mSellWell = finder.castView(view, R.id.SellWell, "field 'mSellWell'");
    view = finder.findRequiredView(source, R.id.RecommendLimit, "field 'mRecommendLimit'");
    target.mRecommendLimit = finder.castView(view, R.id.RecommendLimit, "field 'mRecommendLimit'");
    // mLl is the row's container layout. It is bound here even though the adapter's shown code
    // never writes to it.
    view = finder.findRequiredView(source, R.id.ll_item_frozen_bread_baohuo, "field 'mLl'");
    target.mLl = finder.castView(view, R.id.ll_item_frozen_bread_baohuo, "field 'mLl'");
    // mTvTitle is the heading of the third table line. The adapter sets its text from the bean's
    // service mode.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    // sale1 to sale7 form the first line of the seven-column table. shipment1 to shipment7 and
    // loss1 to loss7 follow. The adapter clears and refills all 21 cells on every bind.
    view = finder.findRequiredView(source, R.id.sale1, "field 'mSale1'");
    target.mSale1 = finder.castView(view, R.id.sale1, "field 'mSale1'");
    view = finder.findRequiredView(source, R.id.sale2, "field 'mSale2'");
    target.mSale2 = finder.castView(view, R.id.sale2, "field 'mSale2'");
    view = finder.findRequiredView(source, R.id.sale3, "field 'mSale3'");
    target.mSale3 = finder.castView(view, R.id.sale3, "field 'mSale3'");
    view = finder.findRequiredView(source, R.id.sale4, "field 'mSale4'");
    target.mSale4 = finder.castView(view, R.id.sale4, "field 'mSale4'");
    view = finder.findRequiredView(source, R.id.sale5, "field 'mSale5'");
    target.mSale5 = finder.castView(view, R.id.sale5, "field 'mSale5'");
    view = finder.findRequiredView(source, R.id.sale6, "field 'mSale6'");
    target.mSale6 = finder.castView(view, R.id.sale6, "field 'mSale6'");
    view = finder.findRequiredView(source, R.id.sale7, "field 'mSale7'");
    target.mSale7 = finder.castView(view, R.id.sale7, "field 'mSale7'");
    view = finder.findRequiredView(source, R.id.shipment1, "field 'mShipment1'");
    target.mShipment1 = finder.castView(view, R.id.shipment1, "field 'mShipment1'");
    view = finder.findRequiredView(source, R.id.shipment2, "field 'mShipment2'");
    target.mShipment2 = finder.castView(view, R.id.shipment2, "field 'mShipment2'");
    view = finder.findRequiredView(source, R.id.shipment3, "field 'mShipment3'");
    target.mShipment3 = finder.castView(view, R.id.shipment3, "field 'mShipment3'");
    view = finder.findRequiredView(source, R.id.shipment4, "field 'mShipment4'");
    target.mShipment4 = finder.castView(view, R.id.shipment4, "field 'mShipment4'");
    view = finder.findRequiredView(source, R.id.shipment5, "field 'mShipment5'");
    target.mShipment5 = finder.castView(view, R.id.shipment5, "field 'mShipment5'");
    view = finder.findRequiredView(source, R.id.shipment6, "field 'mShipment6'");
    target.mShipment6 = finder.castView(view, R.id.shipment6, "field 'mShipment6'");
    view = finder.findRequiredView(source, R.id.shipment7, "field 'mShipment7'");
    target.mShipment7 = finder.castView(view, R.id.shipment7, "field 'mShipment7'");
    view = finder.findRequiredView(source, R.id.loss1, "field 'mLoss1'");
    target.mLoss1 = finder.castView(view, R.id.loss1, "field 'mLoss1'");
    view = finder.findRequiredView(source, R.id.loss2, "field 'mLoss2'");
    target.mLoss2 = finder.castView(view, R.id.loss2, "field 'mLoss2'");
    view = finder.findRequiredView(source, R.id.loss3, "field 'mLoss3'");
    target.mLoss3 = finder.castView(view, R.id.loss3, "field 'mLoss3'");
    view = finder.findRequiredView(source, R.id.loss4, "field 'mLoss4'");
    target.mLoss4 = finder.castView(view, R.id.loss4, "field 'mLoss4'");
    view = finder.findRequiredView(source, R.id.loss5, "field 'mLoss5'");
    target.mLoss5 = finder.castView(view, R.id.loss5, "field 'mLoss5'");
    view = finder.findRequiredView(source, R.id.loss6, "field 'mLoss6'");
    target.mLoss6 = finder.castView(view, R.id.loss6, "field 'mLoss6'");
    view = finder.findRequiredView(source, R.id.loss7, "field 'mLoss7'");
    target.mLoss7 = finder.castView(view, R.id.loss7, "field 'mLoss7'");
    // The already-reported quantity and its wrapper layout. The adapter shows or hides the wrapper
    // depending on whether a reported quantity exists.
    view = finder.findRequiredView(source, R.id.tv_YiBaoLiang_item_frozen_bread_baohuo, "field 'mTvYiBaoLiang'");
    target.mTvYiBaoLiang = finder.castView(view, R.id.tv_YiBaoLiang_item_frozen_bread_baohuo, "field 'mTvYiBaoLiang'");
    view = finder.findRequiredView(source, R.id.ll_BaoHuoNum_item_frozen_bread_baohuo, "field 'mLlBaoHuoNum'");
    target.mLlBaoHuoNum = finder.castView(view, R.id.ll_BaoHuoNum_item_frozen_bread_baohuo, "field 'mLlBaoHuoNum'");
    // mJian and mJia are the minus and plus controls, and mValue is the editable quantity between
    // them. The adapter's listeners read and rewrite mValue.
    view = finder.findRequiredView(source, R.id.jian_item_frozen_bread_baohuo, "field 'mJian'");
    target.mJian = finder.castView(view, R.id.jian_item_frozen_bread_baohuo, "field 'mJian'");
    view = finder.findRequiredView(source, R.id.value_item_frozen_bread_baohuo, "field 'mValue'");
    target.mValue = finder.castView(view, R.id.value_item_frozen_bread_baohuo, "field 'mValue'");
    view = finder.findRequiredView(source, R.id.jia_item_frozen_bread_baohuo, "field 'mJia'");
    target.mJia = finder.castView(view, R.id.jia_item_frozen_bread_baohuo, "field 'mJia'");
    // mBtn submits the quantity and mBtnDetail opens the product detail screen. The adapter sets a
    // fresh click listener on each of them every time the row is rebound.
    view = finder.findRequiredView(source, R.id.btn_item_frozen_bread_baohuo, "field 'mBtn'");
    target.mBtn = finder.castView(view, R.id.btn_item_frozen_bread_baohuo, "field 'mBtn'");
    view = finder.findRequiredView(source, R.id.btn_detail, "field 'mBtnDetail'");
    target.mBtnDetail = finder.castView(view, R.id.btn_detail, "field 'mBtnDetail'");
    // lljiajian groups the stepper controls so the adapter can hide all of them with one
    // visibility call.
    view = finder.findRequiredView(source, R.id.ll_jiajian, "field 'lljiajian'");
    target.lljiajian = finder.castView(view, R.id.ll_jiajian, "field 'lljiajian'");
    // Free-text note and promotion-time line, both shown under the product.
    view = finder.findRequiredView(source, R.id.tv_note, "field 'mTvNote'");
    target.mTvNote = finder.castView(view, R.id.tv_note, "field 'mTvNote'");
    view = finder.findRequiredView(source, R.id.tv_returnWay, "field 'mTvReturnWay'");
    target.mTvReturnWay = finder.castView(view, R.id.tv_returnWay, "field 'mTvReturnWay'");
  }

  /**
   * unbind clears exactly the fields that bind set. mWatcher is left alone, because it is not a
   * bound view.
   */
  @Override
  public void unbind(T target) {
    // Setting these to null drops the holder's references to the row views. The holder must not be
    // used again until it is bound once more.
    target.mIv = null;
    target.mIvIsoperate = null;
    target.mProductName = null;
    target.mPickingUnits = null;
    target.mShopSalePrice = null;
    target.mInventory = null;
    target.mNowGrantPrice = null;
    target.mMonthlySales = null;
    target.mSurroundDailSales = null;
    target.mValidPeriod = null;
    target.mSellWell = null;
    target.mRecommendLimit = null;
    target.mLl = null;
    target.mTvTitle = null;
    target.mSale1 = null;
    target.mSale2 = null;
    target.mSale3 = null;
    target.mSale4 = null;
    target.mSale5 = null;
    target.mSale6 = null;
    target.mSale7 = null;
    target.mShipment1 = null;
    target.mShipment2 = null;
    target.mShipment3 = null;
    target.mShipment4 = null;
    target.mShipment5 = null;
    target.mShipment6 = null;
    target.mShipment7 = null;
    target.mLoss1 = null;
    target.mLoss2 = null;
    target.mLoss3 = null;
    target.mLoss4 = null;
    target.mLoss5 = null;
    target.mLoss6 = null;
    target.mLoss7 = null;
    target.mTvYiBaoLiang = null;
    target.mLlBaoHuoNum = null;
    target.mJian = null;
    target.mValue = null;
    target.mJia = null;
    target.mBtn = null;
    target.mBtnDetail = null;
    target.lljiajian = null;
    target.mTvNote = null;
    target.mTvReturnWay = null;
  }
}
