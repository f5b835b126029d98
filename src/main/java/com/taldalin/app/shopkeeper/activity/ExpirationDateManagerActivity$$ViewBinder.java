/*
 * Wires the activity's layout into the fields of an ExpirationDateManagerActivity. bind looks up
 * each view by id in the given source, casts it to the field's type and stores it on the target.
 * For every view except the title, it also installs a click listener that forwards to
 * target.onViewClicked. unbind clears the same seven fields, so bind has to run after the layout
 * is set and before the fields are read.
 */
package com.taldalin.app.shopkeeper.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylanix.takeout.merchant.R;

public class ExpirationDateManagerActivity$$ViewBinder<T extends ExpirationDateManagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field and method when the id is
    // absent, so a layout lacking any of these ids stops binding at that view; the same local
    // variable is reused for each lookup below.
    view = finder.findRequiredView(source, R.id.iv_back_, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.<FrameLayout>castView(view, R.id.iv_back_, "field 'ivBack'");
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a double tap does not run onViewClicked twice; p0 is the clicked view, which
    // onViewClicked switches on by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The title is bound but gets no listener, since it is not in the click set routed to
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.<TextView>castView(view, R.id.tv_title, "field 'tvTitle'");
    // The remaining rows follow the same pattern as the back control: look up, cast, store, then
    // forward clicks to the single onViewClicked handler.
    view = finder.findRequiredView(source, R.id.ll_selftest, "field 'llSelftest' and method 'onViewClicked'");
    target.llSelftest = finder.<LinearLayout>castView(view, R.id.ll_selftest, "field 'llSelftest'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_expiration_date_manager, "field 'llExpirationDateManager' and method 'onViewClicked'");
    target.llExpirationDateManager = finder.<LinearLayout>castView(view, R.id.ll_expiration_date_manager, "field 'llExpirationDateManager'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_commoditylist, "field 'llCommoditylist' and method 'onViewClicked'");
    target.llCommoditylist = finder.<LinearLayout>castView(view, R.id.ll_commoditylist, "field 'llCommoditylist'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_productquality, "field 'llProductquality' and method 'onViewClicked'");
    target.llProductquality = finder.<LinearLayout>castView(view, R.id.ll_productquality, "field 'llProductquality'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_productcertificates, "field 'llProductcertificates' and method 'onViewClicked'");
    target.llProductcertificates = finder.<LinearLayout>castView(view, R.id.ll_productcertificates, "field 'llProductcertificates'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the field references are dropped here; the click listeners set during bind stay attached
   * to the views themselves.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.llSelftest = null;
    target.llExpirationDateManager = null;
    target.llCommoditylist = null;
    target.llProductquality = null;
    target.llProductcertificates = null;
  }
}
