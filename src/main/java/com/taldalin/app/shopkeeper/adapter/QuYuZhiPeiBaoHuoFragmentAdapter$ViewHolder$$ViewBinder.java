/*
 * Looks up the eighteen views of one goods row by resource id inside the row's root view and
 * stores each in the matching field of the adapter's ViewHolder, then sets every one of those
 * fields back to null on unbind. The ButterKnife.bind call in the ViewHolder constructor is what
 * runs bind here, so the holder's fields are filled before onBindViewHolder touches them. bind and
 * unbind must list the same fields.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

/**
 * T is bounded by the adapter's ViewHolder, so the same binder serves that class and any subclass
 * and writes straight to its package-visible fields.
 */
public class QuYuZhiPeiBaoHuoFragmentAdapter$ViewHolder$$ViewBinder<T extends QuYuZhiPeiBaoHuoFragmentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines first fetches the view, which fails with the quoted field description in
   * the message when the id is absent from the inflated layout. It then casts the view to the
   * field's declared type. The cast target comes from the field, so btn_detail lands in a TextView
   * field and ll_BaoHuoNum in a LinearLayout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ImageView, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.ImageView, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.iv_isoperate, "field 'mIvIsoperate'");
    target.mIvIsoperate = finder.castView(view, R.id.iv_isoperate, "field 'mIvIsoperate'");
    view = finder.findRequiredView(source, R.id.tv_GoodsName, "field 'mTvGoodsName'");
    target.mTvGoodsName = finder.castView(view, R.id.tv_GoodsName, "field 'mTvGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_MUnit, "field 'mTvMUnit'");
    target.mTvMUnit = finder.castView(view, R.id.tv_MUnit, "field 'mTvMUnit'");
    view = finder.findRequiredView(source, R.id.tv_RtlPrc, "field 'mTvRtlPrc'");
    target.mTvRtlPrc = finder.castView(view, R.id.tv_RtlPrc, "field 'mTvRtlPrc'");
    view = finder.findRequiredView(source, R.id.tv_CurrentStock, "field 'mTvCurrentStock'");
    target.mTvCurrentStock = finder.castView(view, R.id.tv_CurrentStock, "field 'mTvCurrentStock'");
    view = finder.findRequiredView(source, R.id.tv_WhsPrc, "field 'mTvWhsPrc'");
    target.mTvWhsPrc = finder.castView(view, R.id.tv_WhsPrc, "field 'mTvWhsPrc'");
    view = finder.findRequiredView(source, R.id.tv_MonthlySales, "field 'mTvMonthlySales'");
    target.mTvMonthlySales = finder.castView(view, R.id.tv_MonthlySales, "field 'mTvMonthlySales'");
    view = finder.findRequiredView(source, R.id.tv_RecommendGoods, "field 'mTvRecommendGoods'");
    target.mTvRecommendGoods = finder.castView(view, R.id.tv_RecommendGoods, "field 'mTvRecommendGoods'");
    view = finder.findRequiredView(source, R.id.tv_BakStore, "field 'mTvBakStore'");
    target.mTvBakStore = finder.castView(view, R.id.tv_BakStore, "field 'mTvBakStore'");
    view = finder.findRequiredView(source, R.id.tv_VendorName, "field 'mTvVendorName'");
    target.mTvVendorName = finder.castView(view, R.id.tv_VendorName, "field 'mTvVendorName'");
    view = finder.findRequiredView(source, R.id.btn_detail, "field 'mBtnDetail'");
    target.mBtnDetail = finder.castView(view, R.id.btn_detail, "field 'mBtnDetail'");
    view = finder.findRequiredView(source, R.id.tv_YiBaoLiang, "field 'mTvYiBaoLiang'");
    target.mTvYiBaoLiang = finder.castView(view, R.id.tv_YiBaoLiang, "field 'mTvYiBaoLiang'");
    view = finder.findRequiredView(source, R.id.ll_BaoHuoNum, "field 'mLlBaoHuoNum'");
    target.mLlBaoHuoNum = finder.castView(view, R.id.ll_BaoHuoNum, "field 'mLlBaoHuoNum'");
    view = finder.findRequiredView(source, R.id.jian, "field 'mJian'");
    target.mJian = finder.castView(view, R.id.jian, "field 'mJian'");
    // mValue is the text that the adapter's quantity buttons read and rewrite on each click.
    view = finder.findRequiredView(source, R.id.value, "field 'mValue'");
    target.mValue = finder.castView(view, R.id.value, "field 'mValue'");
    view = finder.findRequiredView(source, R.id.jia, "field 'mJia'");
    target.mJia = finder.castView(view, R.id.jia, "field 'mJia'");
    view = finder.findRequiredView(source, R.id.btn_addCart, "field 'mBtnAddCart'");
    target.mBtnAddCart = finder.castView(view, R.id.btn_addCart, "field 'mBtnAddCart'");
  }

  /**
   * Clears the same eighteen fields that bind fills, so the holder stops referencing the row's
   * views; a field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.mImageView = null;
    target.mIvIsoperate = null;
    target.mTvGoodsName = null;
    target.mTvMUnit = null;
    target.mTvRtlPrc = null;
    target.mTvCurrentStock = null;
    target.mTvWhsPrc = null;
    target.mTvMonthlySales = null;
    target.mTvRecommendGoods = null;
    target.mTvBakStore = null;
    target.mTvVendorName = null;
    target.mBtnDetail = null;
    target.mTvYiBaoLiang = null;
    target.mLlBaoHuoNum = null;
    target.mJian = null;
    target.mValue = null;
    target.mJia = null;
    target.mBtnAddCart = null;
  }
}
