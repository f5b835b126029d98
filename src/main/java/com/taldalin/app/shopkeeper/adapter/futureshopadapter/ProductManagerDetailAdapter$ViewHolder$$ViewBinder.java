/*
 * Binds the eight view fields of a ProductManagerDetailAdapter row holder to views in its item
 * layout, and clears them again. bind looks up each id in the source through the ButterKnife
 * finder and casts it to the field's declared type. unbind sets the same fields back to null, so
 * the holder stops referring to the row's views.
 */
package com.taldalin.app.shopkeeper.adapter.futureshopadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class ProductManagerDetailAdapter$ViewHolder$$ViewBinder<T extends ProductManagerDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout missing any of these ids makes binding fail
   * rather than leave a null field. The quoted field name is the text used to describe the failing
   * field. The view is found first and then cast, so an id whose view has a different type also
   * fails here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_2, "field 'mIv2'");
    target.mIv2 = finder.castView(view, R.id.iv_2, "field 'mIv2'");
    view = finder.findRequiredView(source, R.id.tv_name2, "field 'mTvName2'");
    target.mTvName2 = finder.castView(view, R.id.tv_name2, "field 'mTvName2'");
    view = finder.findRequiredView(source, R.id.tv_productName2, "field 'mTvProductName2'");
    target.mTvProductName2 = finder.castView(view, R.id.tv_productName2, "field 'mTvProductName2'");
    view = finder.findRequiredView(source, R.id.tv_num_or_price, "field 'mTvNumOrPrice'");
    target.mTvNumOrPrice = finder.castView(view, R.id.tv_num_or_price, "field 'mTvNumOrPrice'");
    view = finder.findRequiredView(source, R.id.et_num, "field 'mEtNum'");
    target.mEtNum = finder.castView(view, R.id.et_num, "field 'mEtNum'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm'");
    target.mBtnConfirm = finder.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'");
    view = finder.findRequiredView(source, R.id.ll_product, "field 'mLlProduct'");
    target.mLlProduct = finder.castView(view, R.id.ll_product, "field 'mLlProduct'");
    view = finder.findRequiredView(source, R.id.btn_down, "field 'mBtnDown'");
    target.mBtnDown = finder.castView(view, R.id.btn_down, "field 'mBtnDown'");
  }

  /**
   * Nulls every field that bind set, in the same order.
   */
  @Override public void unbind(T target) {
    target.mIv2 = null;
    target.mTvName2 = null;
    target.mTvProductName2 = null;
    target.mTvNumOrPrice = null;
    target.mEtNum = null;
    target.mBtnConfirm = null;
    target.mLlProduct = null;
    target.mBtnDown = null;
  }
}
