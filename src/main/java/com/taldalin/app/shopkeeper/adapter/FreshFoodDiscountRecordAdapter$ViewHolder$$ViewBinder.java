/*
 * Fills the seven view fields of a FreshFoodDiscountRecordAdapter row holder from an inflated row,
 * and clears them again. bind runs through ButterKnife.bind in the holder's constructor, which is
 * before getView writes to any field. unbind drops the references.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class FreshFoodDiscountRecordAdapter$ViewHolder$$ViewBinder<T extends FreshFoodDiscountRecordAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up in source with findRequiredView. A row layout that lacks any of these ids
   * makes bind fail, with the quoted text naming the field, instead of leaving that field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_QiHao, "field 'mTvQiHao'");
    target.mTvQiHao = finder.castView(view, R.id.tv_QiHao, "field 'mTvQiHao'");
    view = finder.findRequiredView(source, R.id.tv_PromosName, "field 'mTvPromosName'");
    target.mTvPromosName = finder.castView(view, R.id.tv_PromosName, "field 'mTvPromosName'");
    view = finder.findRequiredView(source, R.id.tv_CreateDate, "field 'mTvCreateDate'");
    target.mTvCreateDate = finder.castView(view, R.id.tv_CreateDate, "field 'mTvCreateDate'");
    view = finder.findRequiredView(source, R.id.tv_OperateDate, "field 'mTvOperateDate'");
    target.mTvOperateDate = finder.castView(view, R.id.tv_OperateDate, "field 'mTvOperateDate'");
    view = finder.findRequiredView(source, R.id.tv_Operator, "field 'mTvOperator'");
    target.mTvOperator = finder.castView(view, R.id.tv_Operator, "field 'mTvOperator'");
    view = finder.findRequiredView(source, R.id.tv_OperateId, "field 'mTvOperateId'");
    target.mTvOperateId = finder.castView(view, R.id.tv_OperateId, "field 'mTvOperateId'");
    view = finder.findRequiredView(source, R.id.btn_delete, "field 'mBtnDelete'");
    target.mBtnDelete = finder.castView(view, R.id.btn_delete, "field 'mBtnDelete'");
  }

  /**
   * Sets every field bound above back to null, so the holder no longer refers to the row's views.
   */
  @Override public void unbind(T target) {
    target.mTvQiHao = null;
    target.mTvPromosName = null;
    target.mTvCreateDate = null;
    target.mTvOperateDate = null;
    target.mTvOperator = null;
    target.mTvOperateId = null;
    target.mBtnDelete = null;
  }
}
