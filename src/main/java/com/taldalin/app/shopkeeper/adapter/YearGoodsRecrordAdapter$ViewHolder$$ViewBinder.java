/*
 * Connects each view of a record row to a field of YearGoodsRecrordAdapter.ViewHolder and releases
 * them again. bind performs one required lookup and one cast per field, ten in all. A view missing
 * from the layout, or one of the wrong type, therefore makes binding throw when the row is first
 * inflated. unbind sets the same ten fields to null.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class YearGoodsRecrordAdapter$ViewHolder$$ViewBinder<T extends YearGoodsRecrordAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted string in each pair only describes the field in the exception message when the
    // lookup or cast fails.
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = finder.castView(view, R.id.name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.unit, "field 'mUnit'");
    target.mUnit = finder.castView(view, R.id.unit, "field 'mUnit'");
    // Here the views under input and value are cast to TextView, matching the types the holder
    // declares.
    view = finder.findRequiredView(source, R.id.input, "field 'mInput'");
    target.mInput = finder.castView(view, R.id.input, "field 'mInput'");
    view = finder.findRequiredView(source, R.id.value, "field 'mValue'");
    target.mValue = finder.castView(view, R.id.value, "field 'mValue'");
    view = finder.findRequiredView(source, R.id.reporttime, "field 'mReporttime'");
    target.mReporttime = finder.castView(view, R.id.reporttime, "field 'mReporttime'");
    view = finder.findRequiredView(source, R.id.opreater, "field 'mOpreater'");
    target.mOpreater = finder.castView(view, R.id.opreater, "field 'mOpreater'");
    view = finder.findRequiredView(source, R.id.tv_OperateDate, "field 'mTvOperateDate'");
    target.mTvOperateDate = finder.castView(view, R.id.tv_OperateDate, "field 'mTvOperateDate'");
    view = finder.findRequiredView(source, R.id.status, "field 'mStatus'");
    target.mStatus = finder.castView(view, R.id.status, "field 'mStatus'");
    view = finder.findRequiredView(source, R.id.btn_delete, "field 'mBtnDelete'");
    target.mBtnDelete = finder.castView(view, R.id.btn_delete, "field 'mBtnDelete'");
    view = finder.findRequiredView(source, R.id.ll_record, "field 'mLinearLayout'");
    target.mLinearLayout = finder.castView(view, R.id.ll_record, "field 'mLinearLayout'");
  }

  /**
   * After unbind, the holder keeps no reference to the row's views.
   */
  @Override public void unbind(T target) {
    target.mName = null;
    target.mUnit = null;
    target.mInput = null;
    target.mValue = null;
    target.mReporttime = null;
    target.mOpreater = null;
    target.mTvOperateDate = null;
    target.mStatus = null;
    target.mBtnDelete = null;
    target.mLinearLayout = null;
  }
}
