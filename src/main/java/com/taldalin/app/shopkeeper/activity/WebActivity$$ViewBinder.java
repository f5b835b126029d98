/*
 * Binds WebActivity's web view and root layout by resource id, throwing during bind if either view
 * is missing. unbind nulls both fields.
 */
package com.taldalin.app.shopkeeper.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class WebActivity$$ViewBinder<T extends WebActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.web_newscontent, "field 'webNewscontent'");
    target.webNewscontent = finder.castView(view, R.id.web_newscontent, "field 'webNewscontent'");
    view = finder.findRequiredView(source, R.id.activity_web, "field 'activityWeb'");
    target.activityWeb = finder.castView(view, R.id.activity_web, "field 'activityWeb'");
  }

  @Override public void unbind(T target) {
    target.webNewscontent = null;
    target.activityWeb = null;
  }
}
