/*
 * Wires the views of OrderQueryActivity's layout into its fields, and routes six clickable views
 * to its single onViewClicked handler. bind must run after the activity's layout is set, because
 * every lookup uses findRequiredView, which throws when an id is absent. unbind only nulls the
 * eighteen fields and leaves the click listeners on the views. The quoted field names appear only
 * in failure messages.
 */
package com.taldalin.app.shopkeeper.activity.orderquery;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylanix.takeout.merchant.R;

// Generated code from Butter Knife. Do not modify!
public class OrderQueryActivity$$ViewBinder<T extends OrderQueryActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up by id on source, and castView then converts it to the field's declared
   * type. A layout widget of the wrong type therefore fails here at bind time rather than later
   * when the field is used.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.orderquery_tv_name, "field 'mOrderqueryTvName'");
    target.mOrderqueryTvName = finder.castView(view, R.id.orderquery_tv_name, "field 'mOrderqueryTvName'");
    view = finder.findRequiredView(source, R.id.orderquery_top, "field 'mOrderqueryTop'");
    target.mOrderqueryTop = finder.castView(view, R.id.orderquery_top, "field 'mOrderqueryTop'");
    view = finder.findRequiredView(source, R.id.main_linear, "field 'mMainLinear'");
    target.mMainLinear = finder.castView(view, R.id.main_linear, "field 'mMainLinear'");
    view = finder.findRequiredView(source, R.id.orderquery_indactor, "field 'mOrderqueryIndactor'");
    // No cast is needed because mOrderqueryIndactor is declared as a plain View.
    target.mOrderqueryIndactor = view;
    view = finder.findRequiredView(source, R.id.orderquery_viewpager, "field 'mOrderqueryViewpager'");
    target.mOrderqueryViewpager = finder.castView(view, R.id.orderquery_viewpager, "field 'mOrderqueryViewpager'");
    // The description names both the field and the method because this view also gets a click
    // listener below.
    view = finder.findRequiredView(source, R.id.orderquery_back, "field 'mOrderqueryBack' and method 'onViewClicked'");
    target.mOrderqueryBack = finder.castView(view, R.id.orderquery_back, "field 'mOrderqueryBack'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four tab titles use the same forwarding pattern as the back view, so all of them share
    // one handler.
    view = finder.findRequiredView(source, R.id.orderquery_all, "field 'mOrderqueryAll' and method 'onViewClicked'");
    target.mOrderqueryAll = finder.castView(view, R.id.orderquery_all, "field 'mOrderqueryAll'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.orderquery_receive, "field 'mOrderqueryReceive' and method 'onViewClicked'");
    target.mOrderqueryReceive = finder.castView(view, R.id.orderquery_receive, "field 'mOrderqueryReceive'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.orderquery_evaluate, "field 'mOrderqueryEvaluate' and method 'onViewClicked'");
    target.mOrderqueryEvaluate = finder.castView(view, R.id.orderquery_evaluate, "field 'mOrderqueryEvaluate'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.orderquery_difference, "field 'mOrderqueryDifference' and method 'onViewClicked'");
    target.mOrderqueryDifference = finder.castView(view, R.id.orderquery_difference, "field 'mOrderqueryDifference'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.orderquery_edt_wmsnum, "field 'mOrderqueryEdtWmsnum'");
    target.mOrderqueryEdtWmsnum = finder.castView(view, R.id.orderquery_edt_wmsnum, "field 'mOrderqueryEdtWmsnum'");
    // The search button also forwards to onViewClicked. The text field above has no listener, so
    // its contents are read only when this button is clicked.
    view = finder.findRequiredView(source, R.id.orderquery_btn_search, "field 'mOrderqueryBtnSearch' and method 'onViewClicked'");
    target.mOrderqueryBtnSearch = finder.castView(view, R.id.orderquery_btn_search, "field 'mOrderqueryBtnSearch'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three badge containers and their text views are bound without listeners.
    // OrderQueryActivity shows or hides the badges based on fetched order counts.
    view = finder.findRequiredView(source, R.id.orderquery_bg1_tv, "field 'mOrderqueryBg1Tv'");
    target.mOrderqueryBg1Tv = finder.castView(view, R.id.orderquery_bg1_tv, "field 'mOrderqueryBg1Tv'");
    view = finder.findRequiredView(source, R.id.orderquery_bg1, "field 'mOrderqueryBg1'");
    target.mOrderqueryBg1 = finder.castView(view, R.id.orderquery_bg1, "field 'mOrderqueryBg1'");
    view = finder.findRequiredView(source, R.id.orderquery_bg2_tv, "field 'mOrderqueryBg2Tv'");
    target.mOrderqueryBg2Tv = finder.castView(view, R.id.orderquery_bg2_tv, "field 'mOrderqueryBg2Tv'");
    view = finder.findRequiredView(source, R.id.orderquery_bg2, "field 'mOrderqueryBg2'");
    target.mOrderqueryBg2 = finder.castView(view, R.id.orderquery_bg2, "field 'mOrderqueryBg2'");
    view = finder.findRequiredView(source, R.id.orderquery_bg3_tv, "field 'mOrderqueryBg3Tv'");
    target.mOrderqueryBg3Tv = finder.castView(view, R.id.orderquery_bg3_tv, "field 'mOrderqueryBg3Tv'");
    view = finder.findRequiredView(source, R.id.orderquery_bg3, "field 'mOrderqueryBg3'");
    target.mOrderqueryBg3 = finder.castView(view, R.id.orderquery_bg3, "field 'mOrderqueryBg3'");
  }

  /**
   * Sets each bound field back to null so the activity no longer holds its views. After this, the
   * fields must not be used until bind runs again.
   */
  @Override public void unbind(T target) {
    target.mOrderqueryTvName = null;
    target.mOrderqueryTop = null;
    target.mMainLinear = null;
    target.mOrderqueryIndactor = null;
    target.mOrderqueryViewpager = null;
    target.mOrderqueryBack = null;
    target.mOrderqueryAll = null;
    target.mOrderqueryReceive = null;
    target.mOrderqueryEvaluate = null;
    target.mOrderqueryDifference = null;
    target.mOrderqueryEdtWmsnum = null;
    target.mOrderqueryBtnSearch = null;
    target.mOrderqueryBg1Tv = null;
    target.mOrderqueryBg1 = null;
    target.mOrderqueryBg2Tv = null;
    target.mOrderqueryBg2 = null;
    target.mOrderqueryBg3Tv = null;
    target.mOrderqueryBg3 = null;
  }
}
