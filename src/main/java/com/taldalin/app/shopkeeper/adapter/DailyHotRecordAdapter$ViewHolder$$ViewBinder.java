/*
 * Attaches the views of a daily hot record row to the fields of a DailyHotRecordAdapter.ViewHolder
 * and detaches them again. bind finds each of thirteen ids in the source and casts the view to the
 * field's type, and unbind clears those same fields. ButterKnife locates this class by its name
 * when the holder's constructor calls ButterKnife.bind.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

/**
 * T is bounded by DailyHotRecordAdapter.ViewHolder, whose fields are package-private and therefore
 * reachable from this class in the same package.
 */
public class DailyHotRecordAdapter$ViewHolder$$ViewBinder<T extends DailyHotRecordAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair looks up a required view and casts it to the field's type. A missing id or a wrong
    // view type fails with the quoted field name, so item_daily_hot_record must define all
    // thirteen ids.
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
    view = finder.findRequiredView(source, R.id.btn_delete, "field 'mBtnDelete'");
    target.mBtnDelete = finder.castView(view, R.id.btn_delete, "field 'mBtnDelete'");
  }

  /**
   * Nulls all thirteen fields that bind assigned, so the holder no longer keeps references to the
   * row's views.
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
