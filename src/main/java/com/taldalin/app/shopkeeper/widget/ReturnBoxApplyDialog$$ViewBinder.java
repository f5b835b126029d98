/*
 * Attaches the apply dialog's five view fields to views in its inflated layout through
 * ButterKnife, and clears them again. bind fetches each id as a required view, so a missing id
 * fails at bind time with the quoted field name in the message. It then casts the view to the
 * field's declared type. unbind nulls the same five fields so the dialog stops holding its views.
 */
package com.taldalin.app.shopkeeper.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class ReturnBoxApplyDialog$$ViewBinder<T extends com.taldalin.app.shopkeeper.widget.ReturnBoxApplyDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.LinearLayout, "field 'mLinearLayout'");
    target.mLinearLayout = finder.castView(view, R.id.LinearLayout, "field 'mLinearLayout'");
    view = finder.findRequiredView(source, R.id.submit, "field 'mSubmit'");
    target.mSubmit = finder.castView(view, R.id.submit, "field 'mSubmit'");
    view = finder.findRequiredView(source, R.id.cancel, "field 'mCancel'");
    target.mCancel = finder.castView(view, R.id.cancel, "field 'mCancel'");
    view = finder.findRequiredView(source, R.id.TextView_date, "field 'mTextViewDate'");
    target.mTextViewDate = finder.castView(view, R.id.TextView_date, "field 'mTextViewDate'");
    view = finder.findRequiredView(source, R.id.TextView, "field 'mTextView'");
    target.mTextView = finder.castView(view, R.id.TextView, "field 'mTextView'");
  }

  @Override public void unbind(T target) {
    target.mLinearLayout = null;
    target.mSubmit = null;
    target.mCancel = null;
    target.mTextViewDate = null;
    target.mTextView = null;
  }
}
