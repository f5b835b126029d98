/*
 * Connects each view of a record row to a field of YearGoodsBaoHuoRecordAdapter.ViewHolder, and
 * later releases those links. bind runs one lookup-and-cast pair per field, fifteen in all,
 * against the row view passed as source. unbind sets the same fifteen fields back to null. The
 * holder's constructor reaches bind through ButterKnife.bind, so every field is filled before the
 * adapter first touches it.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class YearGoodsBaoHuoRecordAdapter$ViewHolder$$ViewBinder<T extends YearGoodsBaoHuoRecordAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step is a pair. findRequiredView throws an exception naming the quoted field when the
   * layout has no view with that id. castView converts the found View to the field's declared type
   * (TextView, EditText, Button or LinearLayout) and fails the same way on a type mismatch. A
   * missing or retyped view therefore surfaces when the row is first inflated, not later as a null
   * field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_ProductNameS_item_baohuo_record, "field 'mTvProductNameS'");
    target.mTvProductNameS = finder.castView(view, R.id.tv_ProductNameS_item_baohuo_record, "field 'mTvProductNameS'");
    view = finder.findRequiredView(source, R.id.tv_PickingUnits_item_baohuo_record, "field 'mTvPickingUnits'");
    target.mTvPickingUnits = finder.castView(view, R.id.tv_PickingUnits_item_baohuo_record, "field 'mTvPickingUnits'");
    view = finder.findRequiredView(source, R.id.tv_NowGrantPrice_item_baohuo_record, "field 'mTvNowGrantPrice'");
    target.mTvNowGrantPrice = finder.castView(view, R.id.tv_NowGrantPrice_item_baohuo_record, "field 'mTvNowGrantPrice'");
    view = finder.findRequiredView(source, R.id.tv_Number_item_baohuo_record, "field 'mTvNumber'");
    target.mTvNumber = finder.castView(view, R.id.tv_Number_item_baohuo_record, "field 'mTvNumber'");
    view = finder.findRequiredView(source, R.id.tv_CarateTime_item_baohuo_record, "field 'mTvCarateTime'");
    target.mTvCarateTime = finder.castView(view, R.id.tv_CarateTime_item_baohuo_record, "field 'mTvCarateTime'");
    view = finder.findRequiredView(source, R.id.tv_UserID_item_baohuo_record, "field 'mTvUserID'");
    target.mTvUserID = finder.castView(view, R.id.tv_UserID_item_baohuo_record, "field 'mTvUserID'");
    view = finder.findRequiredView(source, R.id.tv_OperateStatus_item_baohuo_record, "field 'mTvOperateStatus'");
    target.mTvOperateStatus = finder.castView(view, R.id.tv_OperateStatus_item_baohuo_record, "field 'mTvOperateStatus'");
    view = finder.findRequiredView(source, R.id.tv_OperateDate_item_baohuo_record, "field 'mTvOperateDate'");
    target.mTvOperateDate = finder.castView(view, R.id.tv_OperateDate_item_baohuo_record, "field 'mTvOperateDate'");
    view = finder.findRequiredView(source, R.id.jian_item_baohuo_record, "field 'mJian'");
    target.mJian = finder.castView(view, R.id.jian_item_baohuo_record, "field 'mJian'");
    view = finder.findRequiredView(source, R.id.value_item_baohuo_record, "field 'mValue'");
    target.mValue = finder.castView(view, R.id.value_item_baohuo_record, "field 'mValue'");
    view = finder.findRequiredView(source, R.id.jia_item_baohuo_record, "field 'mJia'");
    target.mJia = finder.castView(view, R.id.jia_item_baohuo_record, "field 'mJia'");
    view = finder.findRequiredView(source, R.id.btn_xiugai_item_baohuo_record, "field 'mBtnXiugai'");
    target.mBtnXiugai = finder.castView(view, R.id.btn_xiugai_item_baohuo_record, "field 'mBtnXiugai'");
    view = finder.findRequiredView(source, R.id.btn_shanchu_item_baohuo_record, "field 'mBtnShanchu'");
    target.mBtnShanchu = finder.castView(view, R.id.btn_shanchu_item_baohuo_record, "field 'mBtnShanchu'");
    view = finder.findRequiredView(source, R.id.ll_item_baohuo_record, "field 'mLlItemBaohuoRecord'");
    target.mLlItemBaohuoRecord = finder.castView(view, R.id.ll_item_baohuo_record, "field 'mLlItemBaohuoRecord'");
    // The id ll_baohuo_promotion goes into mLlBaohuoRecord, the view whose click opens the detail
    // screen; unlike the other pairs, the field name does not follow the id.
    view = finder.findRequiredView(source, R.id.ll_baohuo_promotion, "field 'mLlBaohuoRecord'");
    target.mLlBaohuoRecord = finder.castView(view, R.id.ll_baohuo_promotion, "field 'mLlBaohuoRecord'");
  }

  /**
   * Clears every field bound above, so the holder no longer refers to the row's views; any later
   * access through the holder meets null.
   */
  @Override public void unbind(T target) {
    target.mTvProductNameS = null;
    target.mTvPickingUnits = null;
    target.mTvNowGrantPrice = null;
    target.mTvNumber = null;
    target.mTvCarateTime = null;
    target.mTvUserID = null;
    target.mTvOperateStatus = null;
    target.mTvOperateDate = null;
    target.mJian = null;
    target.mValue = null;
    target.mJia = null;
    target.mBtnXiugai = null;
    target.mBtnShanchu = null;
    target.mLlItemBaohuoRecord = null;
    target.mLlBaohuoRecord = null;
  }
}
