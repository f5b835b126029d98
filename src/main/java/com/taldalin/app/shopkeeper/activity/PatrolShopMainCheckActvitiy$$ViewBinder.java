/*
 * Binds the patrol check screen's layout views to the activity's fields and wires up its clickable
 * views. bind looks up each view by id in the source, casts it to the field's declared type and
 * stores it on the target. The back control, the evaluation-status text, both date texts and the
 * query button also get a debouncing listener that forwards to the target's single onViewClicked
 * handler. unbind clears all eight fields, so it has to follow bind, and the target must not use
 * those views afterwards.
 */
package com.taldalin.app.shopkeeper.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.sylanix.takeout.merchant.R;

public class PatrolShopMainCheckActvitiy$$ViewBinder<T extends com.taldalin.app.shopkeeper.activity.PatrolShopMainCheckActvitiy> implements ButterKnife.ViewBinder<T> {
  /**
   * Looks up each id in a fixed order and reuses the view local for every lookup, so each listener
   * is attached right after its lookup and before the next one replaces the view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when the id is missing from the layout,
    // and the quoted text names the field and method in that failure message.
    view = finder.findRequiredView(source, R.id.activity_checkmain_back, "field 'mActivityCheckmainBack' and method 'onViewClicked'");
    target.mActivityCheckmainBack = finder.castView(view, R.id.activity_checkmain_back, "field 'mActivityCheckmainBack'");
    // The debouncing listener ignores further clicks until its reset runs on the main thread, so a
    // double tap within one frame calls onViewClicked once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    // The patroller input, the list and the refresh layout are bound without listeners, because
    // the activity reads or drives them only from code.
    view = finder.findRequiredView(source, R.id.activity_checkmain_edt_patroler, "field 'mActivityCheckmainEdtPatroler'");
    target.mActivityCheckmainEdtPatroler = finder.castView(view, R.id.activity_checkmain_edt_patroler, "field 'mActivityCheckmainEdtPatroler'");
    view = finder.findRequiredView(source, R.id.activity_checkmain_tv_evaluationstatus, "field 'mActivityCheckmainTvEvaluationstatus' and method 'onViewClicked'");
    target.mActivityCheckmainTvEvaluationstatus = finder.castView(view, R.id.activity_checkmain_tv_evaluationstatus, "field 'mActivityCheckmainTvEvaluationstatus'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_checkmain_tv_patroltime, "field 'mActivityCheckmainTvPatroltime' and method 'onViewClicked'");
    target.mActivityCheckmainTvPatroltime = finder.castView(view, R.id.activity_checkmain_tv_patroltime, "field 'mActivityCheckmainTvPatroltime'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_checkmain_tv_evaluationtime, "field 'mActivityCheckmainTvEvaluationtime' and method 'onViewClicked'");
    target.mActivityCheckmainTvEvaluationtime = finder.castView(view, R.id.activity_checkmain_tv_evaluationtime, "field 'mActivityCheckmainTvEvaluationtime'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_checkmain_btn_query, "field 'mActivityCheckmainBtnQuery' and method 'onViewClicked'");
    target.mActivityCheckmainBtnQuery = finder.castView(view, R.id.activity_checkmain_btn_query, "field 'mActivityCheckmainBtnQuery'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_checkmain_lv, "field 'mActivityCheckmainLv'");
    target.mActivityCheckmainLv = finder.castView(view, R.id.activity_checkmain_lv, "field 'mActivityCheckmainLv'");
    view = finder.findRequiredView(source, R.id.activity_checkmain_rf, "field 'mActivityCheckmainRf'");
    target.mActivityCheckmainRf = finder.castView(view, R.id.activity_checkmain_rf, "field 'mActivityCheckmainRf'");
  }

  /**
   * Clears exactly the fields that bind filled. The click listeners stay set on the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.mActivityCheckmainBack = null;
    target.mActivityCheckmainEdtPatroler = null;
    target.mActivityCheckmainTvEvaluationstatus = null;
    target.mActivityCheckmainTvPatroltime = null;
    target.mActivityCheckmainTvEvaluationtime = null;
    target.mActivityCheckmainBtnQuery = null;
    target.mActivityCheckmainLv = null;
    target.mActivityCheckmainRf = null;
  }
}
