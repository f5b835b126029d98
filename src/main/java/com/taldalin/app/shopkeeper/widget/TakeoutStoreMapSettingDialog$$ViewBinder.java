/*
 * Binds a TakeoutStoreMapSettingDialog's five TextView fields to views found by id in source, and
 * clears them again. bind finds and casts each required view and stores it on target; unbind nulls
 * the same five fields so the dialog stops holding them.
 */
package com.taldalin.app.shopkeeper.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class TakeoutStoreMapSettingDialog$$ViewBinder<T extends TakeoutStoreMapSettingDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, so all five ids must exist in the
    // layout before binding; the quoted text names the field in that failure.
    view = finder.findRequiredView(source, R.id.TextView1, "field 'mTextView1'");
    target.mTextView1 = finder.castView(view, R.id.TextView1, "field 'mTextView1'");
    view = finder.findRequiredView(source, R.id.TextView2, "field 'mTextView2'");
    target.mTextView2 = finder.castView(view, R.id.TextView2, "field 'mTextView2'");
    view = finder.findRequiredView(source, R.id.TextView3, "field 'mTextView3'");
    target.mTextView3 = finder.castView(view, R.id.TextView3, "field 'mTextView3'");
    view = finder.findRequiredView(source, R.id.TextView4, "field 'mTextView4'");
    target.mTextView4 = finder.castView(view, R.id.TextView4, "field 'mTextView4'");
    view = finder.findRequiredView(source, R.id.TextView5, "field 'mTextView5'");
    target.mTextView5 = finder.castView(view, R.id.TextView5, "field 'mTextView5'");
  }

  @Override public void unbind(T target) {
    target.mTextView1 = null;
    target.mTextView2 = null;
    target.mTextView3 = null;
    target.mTextView4 = null;
    target.mTextView5 = null;
  }
}
