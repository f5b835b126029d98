/*
 * Binds the ten views of one allocation record row to the fields of the adapter's ViewHolder and
 * later releases them. bind runs once per holder, from the ViewHolder constructor through
 * ButterKnife.bind. It looks up each view by resource id inside source, casts it to the field's
 * type and stores it on target. unbind sets the same ten fields back to null.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class QuYuZhiPeiRecordFragmentAdapter$ViewHolder$$ViewBinder<T extends QuYuZhiPeiRecordFragmentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps: findRequiredView finds the view under the id within source, then
   * castView converts it to the declared field type. The quoted field name is the label
   * ButterKnife uses in its error when a required view is missing.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_NAME, "field 'mTvNAME'");
    target.mTvNAME = finder.castView(view, R.id.tv_NAME, "field 'mTvNAME'");
    view = finder.findRequiredView(source, R.id.tv_AlcQty, "field 'mTvAlcQty'");
    target.mTvAlcQty = finder.castView(view, R.id.tv_AlcQty, "field 'mTvAlcQty'");
    view = finder.findRequiredView(source, R.id.tv_WhsPrc, "field 'mTvWhsPrc'");
    target.mTvWhsPrc = finder.castView(view, R.id.tv_WhsPrc, "field 'mTvWhsPrc'");
    view = finder.findRequiredView(source, R.id.tv_Number, "field 'mTvNumber'");
    target.mTvNumber = finder.castView(view, R.id.tv_Number, "field 'mTvNumber'");
    view = finder.findRequiredView(source, R.id.tv_CarateTime, "field 'mTvCarateTime'");
    target.mTvCarateTime = finder.castView(view, R.id.tv_CarateTime, "field 'mTvCarateTime'");
    view = finder.findRequiredView(source, R.id.tv_Operator, "field 'mTvOperator'");
    target.mTvOperator = finder.castView(view, R.id.tv_Operator, "field 'mTvOperator'");
    view = finder.findRequiredView(source, R.id.tv_VendorName, "field 'mTvVendorName'");
    target.mTvVendorName = finder.castView(view, R.id.tv_VendorName, "field 'mTvVendorName'");
    view = finder.findRequiredView(source, R.id.tv_OperateId, "field 'mTvOperateId'");
    target.mTvOperateId = finder.castView(view, R.id.tv_OperateId, "field 'mTvOperateId'");
    view = finder.findRequiredView(source, R.id.tv_OperateDate, "field 'mTvOperateDate'");
    target.mTvOperateDate = finder.castView(view, R.id.tv_OperateDate, "field 'mTvOperateDate'");
    // The date container is bound as a LinearLayout so the adapter can hide the whole block, and
    // not just the date text, for unprocessed records.
    view = finder.findRequiredView(source, R.id.LinearLayout_date, "field 'mLinearLayoutDate'");
    target.mLinearLayoutDate = finder.castView(view, R.id.LinearLayout_date, "field 'mLinearLayoutDate'");
  }

  /**
   * Clears exactly the fields that bind set, so the holder keeps no reference to the inflated
   * views after unbinding.
   */
  @Override public void unbind(T target) {
    target.mTvNAME = null;
    target.mTvAlcQty = null;
    target.mTvWhsPrc = null;
    target.mTvNumber = null;
    target.mTvCarateTime = null;
    target.mTvOperator = null;
    target.mTvVendorName = null;
    target.mTvOperateId = null;
    target.mTvOperateDate = null;
    target.mLinearLayoutDate = null;
  }
}
