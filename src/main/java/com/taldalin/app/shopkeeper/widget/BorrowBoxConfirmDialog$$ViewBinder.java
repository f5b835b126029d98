/*
 * Binds the six views of the borrow-box confirm dialog to their fields by id and nulls them on
 * unbind. For each field, a required lookup is followed by a cast to the field's type.
 */
package com.taldalin.app.shopkeeper.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class BorrowBoxConfirmDialog$$ViewBinder<T extends BorrowBoxConfirmDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails when its id is absent from the layout, naming the field in
   * its message. castView converts the view to the field's type, such as EditText for mNumber.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.TextView_num, "field 'mTextViewNumber'");
    target.mTextViewNumber = finder.castView(view, R.id.TextView_num, "field 'mTextViewNumber'");
    view = finder.findRequiredView(source, R.id.TextView_WMSAuditBoxs, "field 'mTextViewWMSAuditBoxs'");
    target.mTextViewWMSAuditBoxs = finder.castView(view, R.id.TextView_WMSAuditBoxs, "field 'mTextViewWMSAuditBoxs'");
    view = finder.findRequiredView(source, R.id.number, "field 'mNumber'");
    target.mNumber = finder.castView(view, R.id.number, "field 'mNumber'");
    view = finder.findRequiredView(source, R.id.date, "field 'mDate'");
    target.mDate = finder.castView(view, R.id.date, "field 'mDate'");
    view = finder.findRequiredView(source, R.id.submit, "field 'mSubmit'");
    target.mSubmit = finder.castView(view, R.id.submit, "field 'mSubmit'");
    view = finder.findRequiredView(source, R.id.cancel, "field 'mCancel'");
    target.mCancel = finder.castView(view, R.id.cancel, "field 'mCancel'");
  }

  /**
   * Clears every field that bind set, releasing the dialog's references to its views.
   */
  @Override public void unbind(T target) {
    target.mTextViewNumber = null;
    target.mTextViewWMSAuditBoxs = null;
    target.mNumber = null;
    target.mDate = null;
    target.mSubmit = null;
    target.mCancel = null;
  }
}
