/*
 * Binds the ten views of one goods row in the exchange-goods list to the holder's fields, and
 * clears them again. bind finds each required view by id in source and casts it to its field's
 * type, so a missing id or a mismatched view type fails when the row is bound. unbind nulls every
 * field bind set, in the same order, so the holder no longer holds the row's views once it is
 * released.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class TakeoutOrderDetailChangeGoodsAdapter$ViewHolder$$ViewBinder<T extends TakeoutOrderDetailChangeGoodsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.CheckBox, "field 'mCheckBox'");
    target.mCheckBox = finder.castView(view, R.id.CheckBox, "field 'mCheckBox'");
    view = finder.findRequiredView(source, R.id.ImageView, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.ImageView, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.tv_GoodsName, "field 'mTvGoodsName'");
    target.mTvGoodsName = finder.castView(view, R.id.tv_GoodsName, "field 'mTvGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_GoodsCode, "field 'mTvGoodsCode'");
    target.mTvGoodsCode = finder.castView(view, R.id.tv_GoodsCode, "field 'mTvGoodsCode'");
    view = finder.findRequiredView(source, R.id.tv_Spec, "field 'mTvSpec'");
    target.mTvSpec = finder.castView(view, R.id.tv_Spec, "field 'mTvSpec'");
    view = finder.findRequiredView(source, R.id.tv_PromotionPrice, "field 'mTvPromotionPrice'");
    target.mTvPromotionPrice = finder.castView(view, R.id.tv_PromotionPrice, "field 'mTvPromotionPrice'");
    view = finder.findRequiredView(source, R.id.tv_StorePrice, "field 'mTvStorePrice'");
    target.mTvStorePrice = finder.castView(view, R.id.tv_StorePrice, "field 'mTvStorePrice'");
    // The cast follows the field's declared type, so this id must refer to an EditText even though
    // its name suggests a TextView.
    view = finder.findRequiredView(source, R.id.tv_number, "field 'mTvNumber'");
    target.mTvNumber = finder.castView(view, R.id.tv_number, "field 'mTvNumber'");
    view = finder.findRequiredView(source, R.id.tv_Amount, "field 'mTvAmount'");
    target.mTvAmount = finder.castView(view, R.id.tv_Amount, "field 'mTvAmount'");
    view = finder.findRequiredView(source, R.id.LinearLayout, "field 'mLinearLayout'");
    target.mLinearLayout = finder.castView(view, R.id.LinearLayout, "field 'mLinearLayout'");
  }

  /**
   * The watcher stored on the holder is not bound by this class and is left untouched here.
   */
  @Override public void unbind(T target) {
    target.mCheckBox = null;
    target.mImageView = null;
    target.mTvGoodsName = null;
    target.mTvGoodsCode = null;
    target.mTvSpec = null;
    target.mTvPromotionPrice = null;
    target.mTvStorePrice = null;
    target.mTvNumber = null;
    target.mTvAmount = null;
    target.mLinearLayout = null;
  }
}
