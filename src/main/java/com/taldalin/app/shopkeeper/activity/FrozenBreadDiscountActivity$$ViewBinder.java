/*
 * Connects each widget of FrozenBreadDiscountActivity's layout to the matching field on the
 * activity, and routes taps on four of them to one click handler. bind must run after the
 * activity's content view is set, because every lookup is against that view tree. unbind clears
 * the same nine fields. The quoted descriptions passed with each ID only feed ButterKnife's error
 * messages when a view is missing or has the wrong type.
 */
package com.taldalin.app.shopkeeper.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.sylanix.takeout.merchant.R;

/**
 * Binds fields and click listeners for one activity type, T, so the same binder works for
 * subclasses of FrozenBreadDiscountActivity.
 */
public class FrozenBreadDiscountActivity$$ViewBinder<T extends com.taldalin.app.shopkeeper.activity.FrozenBreadDiscountActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is required, so a missing ID makes ButterKnife throw instead of leaving the field
   * null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back frame is both stored in a field and given a click listener, so its description
    // names the field and the method.
    view = (View) finder.findRequiredView(source, R.id.find_back_frozen_bread_baohuo, "field 'findBackFrozenBreadBaohuo' and method 'onViewClicked'");
    target.findBackFrozenBreadBaohuo = (FrameLayout) finder.castView(view, R.id.find_back_frozen_bread_baohuo, "field 'findBackFrozenBreadBaohuo'");
    // ButterKnife's debouncing listener ignores a repeat tap that arrives before the first one has
    // been handled, then passes the view to onViewClicked, which switches on its ID.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.tv_shop_code, "field 'tvShopCode'");
    target.tvShopCode = (TextView) finder.castView(view, R.id.tv_shop_code, "field 'tvShopCode'");
    view = (View) finder.findRequiredView(source, R.id.et_title, "field 'etTitle'");
    target.etTitle = (EditText) finder.castView(view, R.id.et_title, "field 'etTitle'");
    view = (View) finder.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = (Button) finder.castView(view, R.id.btn_search, "field 'btnSearch'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = (TextView) finder.castView(view, R.id.tv_start_time, "field 'tvStartTime'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = (TextView) finder.castView(view, R.id.tv_end_time, "field 'tvEndTime'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    // The list, refresh layout and textView2 get fields only and no listener; the activity swaps
    // the visibility of the last two.
    view = (View) finder.findRequiredView(source, R.id.rlv, "field 'rlv'");
    target.rlv = (RecyclerView) finder.castView(view, R.id.rlv, "field 'rlv'");
    view = (View) finder.findRequiredView(source, R.id.refreshLayout_frozen_bread_baohuo, "field 'mRefreshLayout'");
    target.mRefreshLayout = (TwinklingRefreshLayout) finder.castView(view, R.id.refreshLayout_frozen_bread_baohuo, "field 'mRefreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.textView2, "field 'mTextView2'");
    target.mTextView2 = (TextView) finder.castView(view, R.id.textView2, "field 'mTextView2'");
  }

  /**
   * Only the field references are cleared; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.findBackFrozenBreadBaohuo = null;
    target.tvShopCode = null;
    target.etTitle = null;
    target.btnSearch = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.rlv = null;
    target.mRefreshLayout = null;
    target.mTextView2 = null;
  }
}
