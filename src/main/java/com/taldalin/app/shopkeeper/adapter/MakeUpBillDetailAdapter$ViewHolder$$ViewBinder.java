/*
 * Binds the seven TextViews of a bill-detail row onto a MakeUpBillDetailAdapter.ViewHolder, and
 * clears them again on unbind. Each field is looked up by its view id with findRequiredView and
 * then cast to TextView with castView. The string argument names the field, so an error about a
 * missing or wrongly typed view can say which field failed. The ButterKnife.bind(this, view) call
 * in the holder's constructor is what leads here.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class MakeUpBillDetailAdapter$ViewHolder$$ViewBinder<T extends MakeUpBillDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row's root view passed to ButterKnife.bind, and target is the holder. The
   * holder's package-private fields are written directly, which is why they cannot be private.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ROWID_item_make_up_bill_detail, "field 'mROWID'");
    target.mROWID = (TextView) finder.castView(view, R.id.ROWID_item_make_up_bill_detail, "field 'mROWID'");
    view = finder.findRequiredView(source, R.id.ProductCode_item_make_up_bill_detail, "field 'mProductCode'");
    target.mProductCode = (TextView) finder.castView(view, R.id.ProductCode_item_make_up_bill_detail, "field 'mProductCode'");
    view = finder.findRequiredView(source, R.id.ProductName_item_make_up_bill_detail, "field 'mProductName'");
    target.mProductName = (TextView) finder.castView(view, R.id.ProductName_item_make_up_bill_detail, "field 'mProductName'");
    view = finder.findRequiredView(source, R.id.ShuLiang_item_make_up_bill_detail, "field 'mShuLiang'");
    target.mShuLiang = (TextView) finder.castView(view, R.id.ShuLiang_item_make_up_bill_detail, "field 'mShuLiang'");
    view = finder.findRequiredView(source, R.id.Price_item_make_up_bill_detail, "field 'mPrice'");
    target.mPrice = (TextView) finder.castView(view, R.id.Price_item_make_up_bill_detail, "field 'mPrice'");
    view = finder.findRequiredView(source, R.id.JinE_item_make_up_bill_detail, "field 'mJinE'");
    target.mJinE = (TextView) finder.castView(view, R.id.JinE_item_make_up_bill_detail, "field 'mJinE'");
    view = finder.findRequiredView(source, R.id.BeiZhu_item_make_up_bill_detail, "field 'mBeiZhu'");
    target.mBeiZhu = (TextView) finder.castView(view, R.id.BeiZhu_item_make_up_bill_detail, "field 'mBeiZhu'");
  }

  /**
   * Nulls every field that bind sets, so the holder stops referencing the row's views; this list
   * must stay in step with bind.
   */
  @Override public void unbind(T target) {
    target.mROWID = null;
    target.mProductCode = null;
    target.mProductName = null;
    target.mShuLiang = null;
    target.mPrice = null;
    target.mJinE = null;
    target.mBeiZhu = null;
  }
}
