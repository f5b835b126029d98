/*
 * Wires an expiry-management screen's views to its activity: bind looks up each required view in
 * the source by resource id, stores it in the matching field of the target, and hooks click
 * listeners; unbind later drops those field references. bind must run after the layout is
 * inflated, and every field stays null until it does. Seven of the views forward clicks to the one
 * shared onViewClicked handler, which tells them apart by view id, so adding a clickable view
 * means adding both a listener here and a case there.
 */
package com.taldalin.app.shopkeeper.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylanix.takeout.merchant.R;

/**
 * T is bounded by ExpirationManagerActivity so the binder can write that activity's
 * package-visible view fields directly, without reflection.
 */
public class ExpirationManagerActivity$$ViewBinder<T extends ExpirationManagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each listener is attached to the view just found,
    // so a listener must be set before view is reassigned.
    View view;
    // findRequiredView fails with an exception if the id is missing from the layout; the
    // description string is there so that error names the field and method that needed the view.
    view = finder.findRequiredView(source, R.id.iv_back_, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back_, "field 'ivBack'");
    // DebouncingOnClickListener drops a second click that arrives before the main loop has run
    // again, so a double tap does not start two actions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound without a listener are display or input fields only; they are read and written
    // by the activity but never reach onViewClicked.
    view = finder.findRequiredView(source, R.id.tv_shop_code, "field 'tvShopCode'");
    target.tvShopCode = finder.castView(view, R.id.tv_shop_code, "field 'tvShopCode'");
    view = finder.findRequiredView(source, R.id.tv_record, "field 'tvRecord' and method 'onViewClicked'");
    target.tvRecord = finder.castView(view, R.id.tv_record, "field 'tvRecord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_product, "field 'etProduct'");
    target.etProduct = finder.castView(view, R.id.et_product, "field 'etProduct'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_productName, "field 'tvProductName'");
    target.tvProductName = finder.castView(view, R.id.tv_productName, "field 'tvProductName'");
    view = finder.findRequiredView(source, R.id.tv_Code2, "field 'tvCode2'");
    target.tvCode2 = finder.castView(view, R.id.tv_Code2, "field 'tvCode2'");
    view = finder.findRequiredView(source, R.id.tv_productCode, "field 'tvProductCode'");
    target.tvProductCode = finder.castView(view, R.id.tv_productCode, "field 'tvProductCode'");
    view = finder.findRequiredView(source, R.id.tv_productUnit, "field 'tvProductUnit'");
    target.tvProductUnit = finder.castView(view, R.id.tv_productUnit, "field 'tvProductUnit'");
    view = finder.findRequiredView(source, R.id.tv_endtime, "field 'tvEndtime'");
    target.tvEndtime = finder.castView(view, R.id.tv_endtime, "field 'tvEndtime'");
    // The start-time and sold-out-time views are plain text views, yet they are made clickable
    // here because tapping them opens the activity's date pickers.
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = finder.castView(view, R.id.tv_start_time, "field 'tvStartTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_surplus_day, "field 'tvSurplusDay'");
    target.tvSurplusDay = finder.castView(view, R.id.tv_surplus_day, "field 'tvSurplusDay'");
    view = finder.findRequiredView(source, R.id.tv_period_validity, "field 'tvPeriodValidity'");
    target.tvPeriodValidity = finder.castView(view, R.id.tv_period_validity, "field 'tvPeriodValidity'");
    view = finder.findRequiredView(source, R.id.tv_expiration_time, "field 'tvExpirationTime'");
    target.tvExpirationTime = finder.castView(view, R.id.tv_expiration_time, "field 'tvExpirationTime'");
    view = finder.findRequiredView(source, R.id.tv_sold_out_time, "field 'tvSoldOutTime' and method 'onViewClicked'");
    target.tvSoldOutTime = finder.castView(view, R.id.tv_sold_out_time, "field 'tvSoldOutTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Submit and reset share the same handler; the activity chooses what to do by comparing the
    // view id with R.id.btn_submit or R.id.btn_reset.
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_reset, "field 'btnReset' and method 'onViewClicked'");
    target.btnReset = finder.castView(view, R.id.btn_reset, "field 'btnReset'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_spec, "field 'tvSpec'");
    target.tvSpec = finder.castView(view, R.id.tv_spec, "field 'tvSpec'");
  }

  /**
   * Nulls all 18 bound fields, matching the 18 set in bind, so the activity keeps no view
   * references after teardown; listeners set on the views are not removed.
   */
  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.tvShopCode = null;
    target.tvRecord = null;
    target.etProduct = null;
    target.tvSearch = null;
    target.tvProductName = null;
    target.tvCode2 = null;
    target.tvProductCode = null;
    target.tvProductUnit = null;
    target.tvEndtime = null;
    target.tvStartTime = null;
    target.tvSurplusDay = null;
    target.tvPeriodValidity = null;
    target.tvExpirationTime = null;
    target.tvSoldOutTime = null;
    target.btnSubmit = null;
    target.btnReset = null;
    target.tvSpec = null;
  }
}
