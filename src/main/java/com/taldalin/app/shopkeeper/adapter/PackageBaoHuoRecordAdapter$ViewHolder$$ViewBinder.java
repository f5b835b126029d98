/*
 * Wires a PackageBaoHuoRecordAdapter.ViewHolder to the views of one list row, and later releases
 * them. bind looks up each view by its resource id inside source, casts it to the type of the
 * matching field, and stores it on the holder. unbind sets the same thirteen fields back to null.
 * ButterKnife.bind in the holder's constructor locates this binder for the holder's class, so
 * every field is set before the adapter first uses the holder.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class PackageBaoHuoRecordAdapter$ViewHolder$$ViewBinder<T extends PackageBaoHuoRecordAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the inflated row view. Every lookup here is required: if the layout lacks any of
   * these ids, findRequiredView fails with an error that names the field from the quoted
   * description, so no field is left null. The assignments after the failing lookup are not
   * reached.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single view local is reused. Each id is looked up, then cast and assigned at once,
    // before the next lookup overwrites it.
    view = finder.findRequiredView(source, R.id.item_package_baohuo_record_tv_No, "field 'mItemPackageBaohuoRecordTvNo'");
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
    // The delete control is cast to Button to match the holder field. The adapter changes its
    // visibility and click handler for each row.
    view = finder.findRequiredView(source, R.id.item_package_baohuo_record_btn_delete, "field 'mItemPackageBaohuoRecordBtnDelete'");
    target.mItemPackageBaohuoRecordBtnDelete = finder.castView(view, R.id.item_package_baohuo_record_btn_delete, "field 'mItemPackageBaohuoRecordBtnDelete'");
    // The clickable container uses the id ll_baohuo_promotion, which lacks the
    // item_package_baohuo_record prefix shared by the other ids. Its field keeps the common field
    // prefix.
    view = finder.findRequiredView(source, R.id.ll_baohuo_promotion, "field 'mItemPackageBaohuoRecordLl'");
    target.mItemPackageBaohuoRecordLl = finder.castView(view, R.id.ll_baohuo_promotion, "field 'mItemPackageBaohuoRecordLl'");
  }

  /**
   * Clears only the references the holder keeps and leaves the views themselves untouched. Calling
   * bind again on the same holder would fill every field once more.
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
