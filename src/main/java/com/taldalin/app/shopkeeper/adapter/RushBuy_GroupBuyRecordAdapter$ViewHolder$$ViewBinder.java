/*
 * Attaches the twelve text views and the delete button of a group-buy record row to
 * RushBuy_GroupBuyRecordAdapter.ViewHolder, and releases them on unbind. The holder's constructor
 * reaches this through ButterKnife.bind, so every id listed here must exist in the row layout
 * before any holder can be built.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class RushBuy_GroupBuyRecordAdapter$ViewHolder$$ViewBinder<T extends RushBuy_GroupBuyRecordAdapter.ViewHolder>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair looks a view up by id inside source, failing with the quoted field name as the
   * message if it is missing, then casts it to the target field's type. A view whose class does
   * not match its field also fails at this point rather than later during binding.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_ProductNameS, "field 'mTvProductNameS'");
    target.mTvProductNameS = finder.castView(view, R.id.tv_ProductNameS, "field 'mTvProductNameS'");
    view = finder.findRequiredView(source, R.id.tv_ProductCode, "field 'mTvProductCode'");
    target.mTvProductCode = finder.castView(view, R.id.tv_ProductCode, "field 'mTvProductCode'");
    view = finder.findRequiredView(source, R.id.tv_CLS, "field 'mTvCLS'");
    target.mTvCLS = finder.castView(view, R.id.tv_CLS, "field 'mTvCLS'");
    view = finder.findRequiredView(source, R.id.tv_QiHao, "field 'mTvQiHao'");
    target.mTvQiHao = finder.castView(view, R.id.tv_QiHao, "field 'mTvQiHao'");
    view = finder.findRequiredView(source, R.id.tv_PickingUnits, "field 'mTvPickingUnits'");
    target.mTvPickingUnits = finder.castView(view, R.id.tv_PickingUnits, "field 'mTvPickingUnits'");
    view = finder.findRequiredView(source, R.id.tv_Price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_Price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.tv_Number, "field 'mTvNumber'");
    target.mTvNumber = finder.castView(view, R.id.tv_Number, "field 'mTvNumber'");
    view = finder.findRequiredView(source, R.id.tv_Creator, "field 'mTvCreator'");
    target.mTvCreator = finder.castView(view, R.id.tv_Creator, "field 'mTvCreator'");
    view = finder.findRequiredView(source, R.id.tv_XiaoJi, "field 'mTvXiaoJi'");
    target.mTvXiaoJi = finder.castView(view, R.id.tv_XiaoJi, "field 'mTvXiaoJi'");
    view = finder.findRequiredView(source, R.id.tv_CreateDate, "field 'mTvCreateDate'");
    target.mTvCreateDate = finder.castView(view, R.id.tv_CreateDate, "field 'mTvCreateDate'");
    view = finder.findRequiredView(source, R.id.tv_OperateName, "field 'mTvOperateName'");
    target.mTvOperateName = finder.castView(view, R.id.tv_OperateName, "field 'mTvOperateName'");
    view = finder.findRequiredView(source, R.id.tv_OperateDate, "field 'mTvOperateDate'");
    target.mTvOperateDate = finder.castView(view, R.id.tv_OperateDate, "field 'mTvOperateDate'");
    // The delete button is cast to Button, so btn_delete in the layout must be a Button or a
    // subclass of it.
    view = finder.findRequiredView(source, R.id.btn_delete, "field 'mBtnDelete'");
    target.mBtnDelete = finder.castView(view, R.id.btn_delete, "field 'mBtnDelete'");
  }

  /**
   * Nulls every field that bind sets, so the holder keeps no reference to the row's views after
   * unbinding; any field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.mTvProductNameS = null;
    target.mTvProductCode = null;
    target.mTvCLS = null;
    target.mTvQiHao = null;
    target.mTvPickingUnits = null;
    target.mTvPrice = null;
    target.mTvNumber = null;
    target.mTvCreator = null;
    target.mTvXiaoJi = null;
    target.mTvCreateDate = null;
    target.mTvOperateName = null;
    target.mTvOperateDate = null;
    target.mBtnDelete = null;
  }
}
