/*
 * Wires the change-difference screen's layout views into the activity's fields and routes clicks
 * on five of them (back, add, scan, save, print) to the activity's single onViewClicked handler.
 * bind looks up each view by id in the given source, casts it to its field's type and stores it on
 * the target. unbind sets the same fourteen fields back to null. bind must run before the activity
 * touches any of these fields.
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

public class OrderQueryChangeDifferenceActivity$$ViewBinder<T extends OrderQueryChangeDifferenceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.orderquery_back, "field 'mOrderqueryBack' and method 'onViewClicked'");
    // castView checks the found view against the field's declared type, so a layout that uses a
    // different widget class for this id fails here instead of at a later use.
    target.mOrderqueryBack = (FrameLayout) finder.castView(view, R.id.orderquery_back, "field 'mOrderqueryBack'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, which keeps a double tap from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.orderquery_tv_name, "field 'mOrderqueryTvName'");
    target.mOrderqueryTvName = (TextView) finder.castView(view, R.id.orderquery_tv_name, "field 'mOrderqueryTvName'");
    view = finder.findRequiredView(source, R.id.orderquery_top, "field 'mOrderqueryTop'");
    target.mOrderqueryTop = (RelativeLayout) finder.castView(view, R.id.orderquery_top, "field 'mOrderqueryTop'");
    view = finder.findRequiredView(source, R.id.tv_orderNo, "field 'mTvOrderNo'");
    target.mTvOrderNo = (TextView) finder.castView(view, R.id.tv_orderNo, "field 'mTvOrderNo'");
    view = finder.findRequiredView(source, R.id.tv_shenhe, "field 'mTvShenhe'");
    target.mTvShenhe = (TextView) finder.castView(view, R.id.tv_shenhe, "field 'mTvShenhe'");
    view = finder.findRequiredView(source, R.id.tv_WMSName, "field 'mTvWMSName'");
    target.mTvWMSName = (TextView) finder.castView(view, R.id.tv_WMSName, "field 'mTvWMSName'");
    view = finder.findRequiredView(source, R.id.tv_wmsNum, "field 'mTvWmsNum'");
    target.mTvWmsNum = (TextView) finder.castView(view, R.id.tv_wmsNum, "field 'mTvWmsNum'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'mEtCode'");
    target.mEtCode = (EditText) finder.castView(view, R.id.et_code, "field 'mEtCode'");
    // Add, scan, save and print all share the one onViewClicked method, which tells them apart by
    // view id.
    view = finder.findRequiredView(source, R.id.tv_add, "field 'mTvAdd' and method 'onViewClicked'");
    target.mTvAdd = (TextView) finder.castView(view, R.id.tv_add, "field 'mTvAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_scan, "field 'mTvScan' and method 'onViewClicked'");
    target.mTvScan = (TextView) finder.castView(view, R.id.tv_scan, "field 'mTvScan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = (TextView) finder.castView(view, R.id.tv_save, "field 'mTvSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_print, "field 'mTvPrint' and method 'onViewClicked'");
    target.mTvPrint = (TextView) finder.castView(view, R.id.tv_print, "field 'mTvPrint'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlv, "field 'mRlv'");
    target.mRlv = (RecyclerView) finder.castView(view, R.id.rlv, "field 'mRlv'");
  }

  @Override
  public void unbind(T target) {
    target.mOrderqueryBack = null;
    target.mOrderqueryTvName = null;
    target.mOrderqueryTop = null;
    target.mTvOrderNo = null;
    target.mTvShenhe = null;
    target.mTvWMSName = null;
    target.mTvWmsNum = null;
    target.mTvTime = null;
    target.mEtCode = null;
    target.mTvAdd = null;
    target.mTvScan = null;
    target.mTvSave = null;
    target.mTvPrint = null;
    target.mRlv = null;
  }
}
