/*
 * Fills the text-view fields of CommodityListAdapter's row holder from an inflated row, and clears
 * them again. bind finds each view by id in the source through ButterKnife's finder and casts it
 * to the field's type, failing if a required id is missing from the layout; unbind sets the same
 * fields back to null. The holder's constructor calls ButterKnife.bind, which runs this binder, so
 * every field is set before onBindViewHolder reads it.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class CommodityListAdapter$ViewHolder$$ViewBinder<T extends CommodityListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_productName, "field 'tvProductName'");
    target.tvProductName = finder.castView(view, R.id.tv_productName, "field 'tvProductName'");
    view = finder.findRequiredView(source, R.id.tv_productCode, "field 'tvProductCode'");
    target.tvProductCode = finder.castView(view, R.id.tv_productCode, "field 'tvProductCode'");
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime'");
    target.tvStartTime = finder.castView(view, R.id.tv_start_time, "field 'tvStartTime'");
    view = finder.findRequiredView(source, R.id.tv_endtime, "field 'tvEndtime'");
    target.tvEndtime = finder.castView(view, R.id.tv_endtime, "field 'tvEndtime'");
    view = finder.findRequiredView(source, R.id.tv_expiration_time, "field 'tvExpirationTime'");
    target.tvExpirationTime = finder.castView(view, R.id.tv_expiration_time, "field 'tvExpirationTime'");
    view = finder.findRequiredView(source, R.id.tv_surplus_day, "field 'tvSurplusDay'");
    target.tvSurplusDay = finder.castView(view, R.id.tv_surplus_day, "field 'tvSurplusDay'");
    // The name textView8 is used as it stands; it is bound like the others but onBindViewHolder
    // never writes to it.
    view = finder.findRequiredView(source, R.id.textView8, "field 'textView8'");
    target.textView8 = finder.castView(view, R.id.textView8, "field 'textView8'");
    view = finder.findRequiredView(source, R.id.tv_sold_out_date, "field 'tvSoldOutDate'");
    target.tvSoldOutDate = finder.castView(view, R.id.tv_sold_out_date, "field 'tvSoldOutDate'");
    view = finder.findRequiredView(source, R.id.tv_period_validity, "field 'tvPeriodValidity'");
    target.tvPeriodValidity = finder.castView(view, R.id.tv_period_validity, "field 'tvPeriodValidity'");
    view = finder.findRequiredView(source, R.id.tv_operator, "field 'tvOperator'");
    target.tvOperator = finder.castView(view, R.id.tv_operator, "field 'tvOperator'");
    view = finder.findRequiredView(source, R.id.tv_add_time, "field 'tvAddTime'");
    target.tvAddTime = finder.castView(view, R.id.tv_add_time, "field 'tvAddTime'");
    view = finder.findRequiredView(source, R.id.tv_confirm_time, "field 'tvConfirmTime'");
    target.tvConfirmTime = finder.castView(view, R.id.tv_confirm_time, "field 'tvConfirmTime'");
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete'");
    target.tvDelete = finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
    view = finder.findRequiredView(source, R.id.tv_sold_out, "field 'tvSoldOut'");
    target.tvSoldOut = finder.castView(view, R.id.tv_sold_out, "field 'tvSoldOut'");
    view = finder.findRequiredView(source, R.id.tv_has_under, "field 'tvHasUnder'");
    target.tvHasUnder = finder.castView(view, R.id.tv_has_under, "field 'tvHasUnder'");
  }

  /**
   * Nulls the same fifteen fields that bind set, in the same order, which releases the holder's
   * references to the row's views.
   */
  @Override public void unbind(T target) {
    target.tvProductName = null;
    target.tvProductCode = null;
    target.tvStartTime = null;
    target.tvEndtime = null;
    target.tvExpirationTime = null;
    target.tvSurplusDay = null;
    target.textView8 = null;
    target.tvSoldOutDate = null;
    target.tvPeriodValidity = null;
    target.tvOperator = null;
    target.tvAddTime = null;
    target.tvConfirmTime = null;
    target.tvDelete = null;
    target.tvSoldOut = null;
    target.tvHasUnder = null;
  }
}
