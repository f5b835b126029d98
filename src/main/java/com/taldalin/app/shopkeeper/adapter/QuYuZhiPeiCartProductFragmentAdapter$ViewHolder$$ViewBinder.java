/*
 * Connects each view field of the cart-product row holder to the view with the matching id under a
 * given root, and clears those fields again. bind runs once per holder, from ButterKnife.bind in
 * the holder's constructor, and fills all 18 fields. unbind sets the same 18 fields to null. Both
 * methods list the same fields, so no bound field is left holding a view after unbind.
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
 * T is bounded by the holder type so that bind and unbind can write its package-private fields
 * directly. ButterKnife.bind finds this class at run time by its name, which is the holder's name
 * plus $$ViewBinder.
 */
public class QuYuZhiPeiCartProductFragmentAdapter$ViewHolder$$ViewBinder<T extends QuYuZhiPeiCartProductFragmentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row's root view. Each required lookup throws an IllegalStateException naming the
   * field from the description string when its id is missing. A layout lacking any of these ids
   * therefore fails on the first bind, not later in use.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused as a temporary for each lookup; only the cast result is kept, in the target's field.
    View view;
    view = finder.findRequiredView(source, R.id.ImageView, "field 'mImageView'");
    // castView casts to the type of the target field, here ImageView, so a view of another type at
    // this id fails at this step.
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
    // mBtnDetail is declared as a TextView in the holder, so any TextView subclass placed at
    // btn_detail passes the cast.
    target.mBtnDetail = finder.castView(view, R.id.btn_detail, "field 'mBtnDetail'");
    view = finder.findRequiredView(source, R.id.tv_YiBaoLiang, "field 'mTvYiBaoLiang'");
    target.mTvYiBaoLiang = finder.castView(view, R.id.tv_YiBaoLiang, "field 'mTvYiBaoLiang'");
    view = finder.findRequiredView(source, R.id.ll_BaoHuoNum, "field 'mLlBaoHuoNum'");
    target.mLlBaoHuoNum = finder.castView(view, R.id.ll_BaoHuoNum, "field 'mLlBaoHuoNum'");
    view = finder.findRequiredView(source, R.id.jian, "field 'mJian'");
    target.mJian = finder.castView(view, R.id.jian, "field 'mJian'");
    view = finder.findRequiredView(source, R.id.value, "field 'mValue'");
    target.mValue = finder.castView(view, R.id.value, "field 'mValue'");
    view = finder.findRequiredView(source, R.id.jia, "field 'mJia'");
    target.mJia = finder.castView(view, R.id.jia, "field 'mJia'");
    view = finder.findRequiredView(source, R.id.btn_delete, "field 'mBtnDelete'");
    target.mBtnDelete = finder.castView(view, R.id.btn_delete, "field 'mBtnDelete'");
  }

  /**
   * Drops the holder's references to its 18 views. After this every field is null, so any code
   * that reads them, such as onBindViewHolder, must not run on this holder again.
   */
  @Override
  public void unbind(T target) {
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
    target.mBtnDelete = null;
  }
}
