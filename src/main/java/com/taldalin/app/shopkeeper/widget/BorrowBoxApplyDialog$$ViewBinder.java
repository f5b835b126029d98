/*
 * Binds the six views of the borrow-box apply dialog to its fields by id and clears them again on
 * unbind. bind runs the same two steps for each field: a lookup in the given source, then a cast
 * to the field's declared type.
 */
package com.taldalin.app.shopkeeper.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class BorrowBoxApplyDialog$$ViewBinder<T extends BorrowBoxApplyDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails if its id is missing from the layout, and the quoted field
   * name identifies which field failed. castView then converts the view to the target field's
   * type, for example TextView for mReason and EditText for mNumber.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.TextView_num, "field 'mTextViewNumber'");
    target.mTextViewNumber = finder.castView(view, R.id.TextView_num, "field 'mTextViewNumber'");
    view = finder.findRequiredView(source, R.id.number, "field 'mNumber'");
    target.mNumber = finder.castView(view, R.id.number, "field 'mNumber'");
    view = finder.findRequiredView(source, R.id.reason, "field 'mReason'");
    target.mReason = finder.castView(view, R.id.reason, "field 'mReason'");
    view = finder.findRequiredView(source, R.id.ReachDate, "field 'mReachDate'");
    target.mReachDate = finder.castView(view, R.id.ReachDate, "field 'mReachDate'");
    view = finder.findRequiredView(source, R.id.submit, "field 'mSubmit'");
    target.mSubmit = finder.castView(view, R.id.submit, "field 'mSubmit'");
    view = finder.findRequiredView(source, R.id.cancel, "field 'mCancel'");
    target.mCancel = finder.castView(view, R.id.cancel, "field 'mCancel'");
  }

  /**
   * Nulls all six fields set by bind, so the dialog no longer holds its views.
   */
  @Override public void unbind(T target) {
    target.mTextViewNumber = null;
    target.mNumber = null;
    target.mReason = null;
    target.mReachDate = null;
    target.mSubmit = null;
    target.mCancel = null;
  }
}
