/*
 * Connects the views of the exchange-goods layout to the matching fields of
 * TakeoutOrderDetailChangeGoodsActivity. bind looks up each view by its id in the given source and
 * stores it, cast to the field's type, in the target. unbind sets those same fields back to null.
 * The activity reads these fields in its click handling and response callbacks, so bind has to run
 * before any of that code.
 */
package com.taldalin.app.shopkeeper.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class TakeoutOrderDetailChangeGoodsActivity$$ViewBinder<T extends com.taldalin.app.shopkeeper.activity.TakeoutOrderDetailChangeGoodsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each of the 18 lookups has two steps: findRequiredView fails with an exception naming the
   * field if the id is missing from the source, and castView fails if the view is not of the
   * field's type. A broken layout therefore stops binding at once, rather than leaving a null
   * field that fails later.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.fl_back, "field 'mFlBack'");
    target.mFlBack = (FrameLayout) finder.castView(view, R.id.fl_back, "field 'mFlBack'");
    view = (View) finder.findRequiredView(source, R.id.ImageView, "field 'mImageView'");
    target.mImageView = (ImageView) finder.castView(view, R.id.ImageView, "field 'mImageView'");
    view = (View) finder.findRequiredView(source, R.id.tv_GoodsName, "field 'mTvGoodsName'");
    target.mTvGoodsName = (TextView) finder.castView(view, R.id.tv_GoodsName, "field 'mTvGoodsName'");
    view = (View) finder.findRequiredView(source, R.id.tv_GoodsCode, "field 'mTvGoodsCode'");
    target.mTvGoodsCode = (TextView) finder.castView(view, R.id.tv_GoodsCode, "field 'mTvGoodsCode'");
    view = (View) finder.findRequiredView(source, R.id.tv_Spec, "field 'mTvSpec'");
    target.mTvSpec = (TextView) finder.castView(view, R.id.tv_Spec, "field 'mTvSpec'");
    view = (View) finder.findRequiredView(source, R.id.tv_jian, "field 'mTvJian'");
    target.mTvJian = (TextView) finder.castView(view, R.id.tv_jian, "field 'mTvJian'");
    view = (View) finder.findRequiredView(source, R.id.tv_goodsNum, "field 'mTvGoodsNum'");
    target.mTvGoodsNum = (TextView) finder.castView(view, R.id.tv_goodsNum, "field 'mTvGoodsNum'");
    view = (View) finder.findRequiredView(source, R.id.tv_jia, "field 'mTvJia'");
    target.mTvJia = (TextView) finder.castView(view, R.id.tv_jia, "field 'mTvJia'");
    view = (View) finder.findRequiredView(source, R.id.tv_PromotionPrice, "field 'mTvPromotionPrice'");
    target.mTvPromotionPrice = (TextView) finder.castView(view, R.id.tv_PromotionPrice, "field 'mTvPromotionPrice'");
    view = (View) finder.findRequiredView(source, R.id.tv_StorePrice, "field 'mTvStorePrice'");
    target.mTvStorePrice = (TextView) finder.castView(view, R.id.tv_StorePrice, "field 'mTvStorePrice'");
    view = (View) finder.findRequiredView(source, R.id.tv_Amount, "field 'mTvAmount'");
    target.mTvAmount = (TextView) finder.castView(view, R.id.tv_Amount, "field 'mTvAmount'");
    view = (View) finder.findRequiredView(source, R.id.edt_text, "field 'mEdtText'");
    target.mEdtText = (EditText) finder.castView(view, R.id.edt_text, "field 'mEdtText'");
    view = (View) finder.findRequiredView(source, R.id.btn_search, "field 'mBtnSearch'");
    target.mBtnSearch = (Button) finder.castView(view, R.id.btn_search, "field 'mBtnSearch'");
    view = (View) finder.findRequiredView(source, R.id.tv_hint, "field 'mTvHint'");
    target.mTvHint = (TextView) finder.castView(view, R.id.tv_hint, "field 'mTvHint'");
    view = (View) finder.findRequiredView(source, R.id.RecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.RecyclerView, "field 'mRecyclerView'");
    // R.id.TextView is bound to mTextView, which the activity shows when the candidate list comes
    // back empty.
    view = (View) finder.findRequiredView(source, R.id.TextView, "field 'mTextView'");
    target.mTextView = (TextView) finder.castView(view, R.id.TextView, "field 'mTextView'");
    // btn_finish and btn_submit are cast to TextView rather than Button, so the layout may declare
    // them as any TextView subclass.
    view = (View) finder.findRequiredView(source, R.id.btn_finish, "field 'mBtnFinish'");
    target.mBtnFinish = (TextView) finder.castView(view, R.id.btn_finish, "field 'mBtnFinish'");
    view = (View) finder.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit'");
    target.mBtnSubmit = (TextView) finder.castView(view, R.id.btn_submit, "field 'mBtnSubmit'");
  }

  /**
   * Clears the same 18 fields that bind sets, so the target stops holding references to the views.
   * Any code that reads a field after this call gets null.
   */
  @Override
  public void unbind(T target) {
    target.mFlBack = null;
    target.mImageView = null;
    target.mTvGoodsName = null;
    target.mTvGoodsCode = null;
    target.mTvSpec = null;
    target.mTvJian = null;
    target.mTvGoodsNum = null;
    target.mTvJia = null;
    target.mTvPromotionPrice = null;
    target.mTvStorePrice = null;
    target.mTvAmount = null;
    target.mEdtText = null;
    target.mBtnSearch = null;
    target.mTvHint = null;
    target.mRecyclerView = null;
    target.mTextView = null;
    target.mBtnFinish = null;
    target.mBtnSubmit = null;
  }
}
