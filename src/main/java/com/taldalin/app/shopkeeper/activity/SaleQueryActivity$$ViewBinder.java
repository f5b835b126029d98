/*
 * Connects SaleQueryActivity's annotated fields and click handler to the views in its content
 * layout. bind looks up each view by id, casts it to the field's type and stores it on the target.
 * The back button and the two header tabs also get a click listener that forwards to the single
 * onViewClicked method. unbind clears the same ten fields again.
 */
package com.taldalin.app.shopkeeper.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylanix.takeout.merchant.R;

/**
 * Each lookup uses findRequiredView, so a layout that lacks one of these ids fails the whole bind
 * with the quoted field description. Views that are only stored get no listener.
 */
public class SaleQueryActivity$$ViewBinder<T extends SaleQueryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.label_apply_iv_goback, "field 'labelApplyIvGoback' and method 'onViewClicked'");
    target.labelApplyIvGoback = finder.castView(view, R.id.label_apply_iv_goback, "field 'labelApplyIvGoback'");
    // DebouncingOnClickListener drops a click that arrives too soon after another. All three
    // listeners call the same onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textView4, "field 'textView4'");
    target.textView4 = finder.castView(view, R.id.textView4, "field 'textView4'");
    view = finder.findRequiredView(source, R.id.return_report_top, "field 'returnReportTop'");
    target.returnReportTop = finder.castView(view, R.id.return_report_top, "field 'returnReportTop'");
    view = finder.findRequiredView(source, R.id.tv_day, "field 'tvDay'");
    target.tvDay = finder.castView(view, R.id.tv_day, "field 'tvDay'");
    view = finder.findRequiredView(source, R.id.tv_xian_day, "field 'tvXianDay'");
    target.tvXianDay = finder.castView(view, R.id.tv_xian_day, "field 'tvXianDay'");
    view = finder.findRequiredView(source, R.id.ll_day, "field 'llDay' and method 'onViewClicked'");
    target.llDay = finder.castView(view, R.id.ll_day, "field 'llDay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_month, "field 'tvMonth'");
    target.tvMonth = finder.castView(view, R.id.tv_month, "field 'tvMonth'");
    view = finder.findRequiredView(source, R.id.tv_xian_month, "field 'tvXianMonth'");
    target.tvXianMonth = finder.castView(view, R.id.tv_xian_month, "field 'tvXianMonth'");
    view = finder.findRequiredView(source, R.id.ll_month, "field 'llMonth' and method 'onViewClicked'");
    target.llMonth = finder.castView(view, R.id.ll_month, "field 'llMonth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
  }

  /**
   * Sets every field assigned in bind back to null, so the activity no longer holds its views once
   * it is unbound.
   */
  @Override public void unbind(T target) {
    target.labelApplyIvGoback = null;
    target.textView4 = null;
    target.returnReportTop = null;
    target.tvDay = null;
    target.tvXianDay = null;
    target.llDay = null;
    target.tvMonth = null;
    target.tvXianMonth = null;
    target.llMonth = null;
    target.viewpager = null;
  }
}
