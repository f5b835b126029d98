/*
 * Binds the views of the difference-application screen to the activity's fields and wires its
 * clickable views to a single handler. bind looks up each view by id from source, casts it to the
 * field's type and stores it on the target. The back, add, scan, save and print views also get
 * click listeners that all call target.onViewClicked, which tells them apart by view id. unbind
 * nulls every field set by bind so the target no longer holds the views.
 */
package com.taldalin.app.shopkeeper.activity.orderquery;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylanix.takeout.merchant.R;

/**
 * Typed on the activity so bind can write its package-visible fields directly.
 */
public class OrderQueryDifferenceActivity$$ViewBinder<T extends com.taldalin.app.shopkeeper.activity.orderquery.OrderQueryDifferenceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that quotes the description text if the layout lacks
    // this id; castView does the same if the view is not the field's type.
    view = (View) finder.findRequiredView(source, R.id.orderquery_back, "field 'mOrderqueryBack' and method 'onViewClicked'");
    target.mOrderqueryBack = (FrameLayout) finder.castView(view, R.id.orderquery_back, "field 'mOrderqueryBack'");
    // ButterKnife's debouncing listener ignores further clicks that arrive before the current one
    // has been handled, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.orderquery_tv_name, "field 'mOrderqueryTvName'");
    target.mOrderqueryTvName = (TextView) finder.castView(view, R.id.orderquery_tv_name, "field 'mOrderqueryTvName'");
    view = (View) finder.findRequiredView(source, R.id.orderquery_top, "field 'mOrderqueryTop'");
    target.mOrderqueryTop = (RelativeLayout) finder.castView(view, R.id.orderquery_top, "field 'mOrderqueryTop'");
    view = (View) finder.findRequiredView(source, R.id.tv_WMSName, "field 'mTvWMSName'");
    target.mTvWMSName = (TextView) finder.castView(view, R.id.tv_WMSName, "field 'mTvWMSName'");
    view = (View) finder.findRequiredView(source, R.id.tv_wmsNum, "field 'mTvWmsNum'");
    target.mTvWmsNum = (TextView) finder.castView(view, R.id.tv_wmsNum, "field 'mTvWmsNum'");
    view = (View) finder.findRequiredView(source, R.id.et_code, "field 'mEtCode'");
    target.mEtCode = (EditText) finder.castView(view, R.id.et_code, "field 'mEtCode'");
    view = (View) finder.findRequiredView(source, R.id.tv_add, "field 'mTvAdd' and method 'onViewClicked'");
    target.mTvAdd = (TextView) finder.castView(view, R.id.tv_add, "field 'mTvAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_scan, "field 'mTvScan' and method 'onViewClicked'");
    target.mTvScan = (TextView) finder.castView(view, R.id.tv_scan, "field 'mTvScan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = (TextView) finder.castView(view, R.id.tv_save, "field 'mTvSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_print, "field 'mTvPrint' and method 'onViewClicked'");
    target.mTvPrint = (TextView) finder.castView(view, R.id.tv_print, "field 'mTvPrint'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list view gets no listener here; row actions reach the activity through the adapter
    // instead.
    view = (View) finder.findRequiredView(source, R.id.rlv, "field 'mRlv'");
    target.mRlv = (RecyclerView) finder.castView(view, R.id.rlv, "field 'mRlv'");
  }

  /**
   * Clears the same eleven fields that bind sets, in the same order.
   */
  @Override
  public void unbind(T target) {
    target.mOrderqueryBack = null;
    target.mOrderqueryTvName = null;
    target.mOrderqueryTop = null;
    target.mTvWMSName = null;
    target.mTvWmsNum = null;
    target.mEtCode = null;
    target.mTvAdd = null;
    target.mTvScan = null;
    target.mTvSave = null;
    target.mTvPrint = null;
    target.mRlv = null;
  }
}
