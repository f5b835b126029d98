/*
 * Binds the welcome screen's skip button, root layout and pager to the activity's fields by id,
 * failing if any view is missing, and sends skip-button clicks to the activity's onClick; unbind
 * nulls the three fields again.
 */
package com.taldalin.app.shopkeeper.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylanix.takeout.merchant.R;

public class WelcomeActivity$$ViewBinder<T extends WelcomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tiaoguo, "field 'tiaoguo' and method 'onClick'");
    target.tiaoguo = finder.castView(view, R.id.tiaoguo, "field 'tiaoguo'");
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a fast double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_welcome, "field 'activityWelcome'");
    target.activityWelcome = finder.castView(view, R.id.activity_welcome, "field 'activityWelcome'");
    view = finder.findRequiredView(source, R.id.vp, "field 'vp'");
    target.vp = finder.castView(view, R.id.vp, "field 'vp'");
  }

  @Override public void unbind(T target) {
    target.tiaoguo = null;
    target.activityWelcome = null;
    target.vp = null;
  }
}
