/*
 * Connects each view field of the adapter's row holder to its view inside an inflated row and
 * clears those fields again. bind looks up each id under the given source, requires the view to
 * exist, and casts it to the field's declared type. unbind sets the same thirteen fields back to
 * null so the holder stops referencing the row's views. The holder calls bind from its
 * constructor, so the fields are ready before getView reads them.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

/**
 * T is limited to the adapter's ViewHolder so that its package-private view fields can be assigned
 * directly, which works only because this binder sits in the same package as the holder.
 */
public class PackageDailyBaoHuoRecordAdapter$ViewHolder$$ViewBinder<T extends PackageDailyBaoHuoRecordAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with a message built from the quoted field description if the row
   * layout lacks the id. A layout change that drops or renames any of these ids breaks row
   * creation rather than leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_package_baohuo_record_tv_No, "field 'mItemPackageBaohuoRecordTvNo'");
    // castView converts the found View to the field's type (TextView, Button or LinearLayout). A
    // view in the layout whose class does not match the field fails here with the same field
    // description.
    target.mItemPackageBaohuoRecordTvNo = finder.castView(view, R.id.item_package_baohuo_record_tv_No, "field 'mItemPackageBaohuoRecordTvNo'");
    view = finder.findRequiredView(source, R.id.item_package_baohuo_record_tv_goods_name, "field 'mItemPackageBaohuoRecordTvGoodsName'");
    target.mItemPackageBaohuoRecordTvGoodsName = finder.castView(view, R.id.item_package_baohuo_record_tv_goods_name, "field 'mItemPackageBaohuoRecordTvGoodsName'");
    view = finder.findRequiredView(source, R.id.item_package_baohuo_record_tv_status, "field 'mItemPackageBaohuoRecordTvStatus'");
    target.mItemPackageBaohuoRecordTvStatus = finder.castView(view, R.id.item_package_baohuo_record_tv_status, "field 'mItemPackageBaohuoRecordTvStatus'");
    view = finder.findRequiredView(source, R.id.item_package_baohuo_record_tv_goods_type, "field 'mItemPackageBaohuoRecordTvGoodsType'");
    target.mItemPackageBaohuoRecordTvGoodsType = finder.castView(view, R.id.item_package_baohuo_record_tv_goods_type, "field 'mItemPackageBaohuoRecordTvGoodsType'");
    view = finder.findRequiredView(source, R.id.item_package_baohuo_record_tv_goods_sumnumber, "field 'mItemPackageBaohuoRecordTvGoodsSumnumber'");
    target.mItemPackageBaohuoRecordTvGoodsSumnumber = finder.castView(view, R.id.item_package_baohuo_record_tv_goods_sumnumber, "field 'mItemPackageBaohuoRecordTvGoodsSumnumber'");
    view = finder.findRequiredView(source, R.id.item_package_baohuo_record_tv_goods_price, "field 'mItemPackageBaohuoRecordTvGoodsPrice'");
    target.mItemPackageBaohuoRecordTvGoodsPrice = finder.castView(view, R.id.item_package_baohuo_record_tv_goods_price, "field 'mItemPackageBaohuoRecordTvGoodsPrice'");
    view = finder.findRequiredView(source, R.id.item_package_baohuo_record_tv_goods_sumprice, "field 'mItemPackageBaohuoRecordTvGoodsSumprice'");
    target.mItemPackageBaohuoRecordTvGoodsSumprice = finder.castView(view, R.id.item_package_baohuo_record_tv_goods_sumprice, "field 'mItemPackageBaohuoRecordTvGoodsSumprice'");
    view = finder.findRequiredView(source, R.id.item_package_baohuo_record_tv_baohuo_time, "field 'mItemPackageBaohuoRecordTvBaohuoTime'");
    target.mItemPackageBaohuoRecordTvBaohuoTime = finder.castView(view, R.id.item_package_baohuo_record_tv_baohuo_time, "field 'mItemPackageBaohuoRecordTvBaohuoTime'");
    view = finder.findRequiredView(source, R.id.item_package_baohuo_record_tv_opearter, "field 'mItemPackageBaohuoRecordTvOpearter'");
    target.mItemPackageBaohuoRecordTvOpearter = finder.castView(view, R.id.item_package_baohuo_record_tv_opearter, "field 'mItemPackageBaohuoRecordTvOpearter'");
    view = finder.findRequiredView(source, R.id.item_package_baohuo_record_tv_baohuo_number, "field 'mItemPackageBaohuoRecordTvBaohuoNumber'");
    target.mItemPackageBaohuoRecordTvBaohuoNumber = finder.castView(view, R.id.item_package_baohuo_record_tv_baohuo_number, "field 'mItemPackageBaohuoRecordTvBaohuoNumber'");
    view = finder.findRequiredView(source, R.id.item_package_baohuo_record_tv_opearttime, "field 'mItemPackageBaohuoRecordTvOpearttime'");
    target.mItemPackageBaohuoRecordTvOpearttime = finder.castView(view, R.id.item_package_baohuo_record_tv_opearttime, "field 'mItemPackageBaohuoRecordTvOpearttime'");
    // The delete button is bound like the text fields, and the adapter later shows or hides it
    // according to the record's status.
    view = finder.findRequiredView(source, R.id.item_package_baohuo_record_btn_delete, "field 'mItemPackageBaohuoRecordBtnDelete'");
    target.mItemPackageBaohuoRecordBtnDelete = finder.castView(view, R.id.item_package_baohuo_record_btn_delete, "field 'mItemPackageBaohuoRecordBtnDelete'");
    // The layout id here follows a different naming pattern from the field it fills. This
    // LinearLayout is the area whose click opens a detail screen.
    view = finder.findRequiredView(source, R.id.ll_baohuo_promotion, "field 'mItemPackageBaohuoRecordLl'");
    target.mItemPackageBaohuoRecordLl = finder.castView(view, R.id.ll_baohuo_promotion, "field 'mItemPackageBaohuoRecordLl'");
  }

  /**
   * Clears exactly the fields bind assigned. The holder's saved default status colours are set by
   * the holder itself and are left untouched here.
   */
  @Override public void unbind(T target) {
    target.mItemPackageBaohuoRecordTvNo = null;
    target.mItemPackageBaohuoRecordTvGoodsName = null;
    target.mItemPackageBaohuoRecordTvStatus = null;
    target.mItemPackageBaohuoRecordTvGoodsType = null;
    target.mItemPackageBaohuoRecordTvGoodsSumnumber = null;
    target.mItemPackageBaohuoRecordTvGoodsPrice = null;
    target.mItemPackageBaohuoRecordTvGoodsSumprice = null;
    target.mItemPackageBaohuoRecordTvBaohuoTime = null;
    target.mItemPackageBaohuoRecordTvOpearter = null;
    target.mItemPackageBaohuoRecordTvBaohuoNumber = null;
    target.mItemPackageBaohuoRecordTvOpearttime = null;
    target.mItemPackageBaohuoRecordBtnDelete = null;
    target.mItemPackageBaohuoRecordLl = null;
  }
}
