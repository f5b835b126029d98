/*
 * Attaches the confirm dialog's six view fields, one of them the editable count, to views in its
 * layout through ButterKnife, and clears them on unbind. Each id is fetched as a required view and
 * cast to the field's declared type. A missing id or a mismatched view type fails at bind time,
 * naming the quoted field. unbind nulls the same six fields.
 */
package com.taldalin.app.shopkeeper.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class ReturnBoxConfirmDialog$$ViewBinder<T extends com.taldalin.app.shopkeeper.widget.ReturnBoxConfirmDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.TextView_num, "field 'mTextViewNumber'");
    target.mTextViewNumber = finder.castView(view, R.id.TextView_num, "field 'mTextViewNumber'");
    // The number view must be an EditText in the layout, or this cast fails.
    view = finder.findRequiredView(source, R.id.number, "field 'mNumber'");
    target.mNumber = finder.castView(view, R.id.number, "field 'mNumber'");
    view = finder.findRequiredView(source, R.id.TextView_count, "field 'mTextViewCount'");
    target.mTextViewCount = finder.castView(view, R.id.TextView_count, "field 'mTextViewCount'");
    view = finder.findRequiredView(source, R.id.date, "field 'mDate'");
    target.mDate = finder.castView(view, R.id.date, "field 'mDate'");
    view = finder.findRequiredView(source, R.id.submit, "field 'mSubmit'");
    target.mSubmit = finder.castView(view, R.id.submit, "field 'mSubmit'");
    view = finder.findRequiredView(source, R.id.cancel, "field 'mCancel'");
    target.mCancel = finder.castView(view, R.id.cancel, "field 'mCancel'");
  }

  @Override public void unbind(T target) {
    target.mTextViewNumber = null;
    target.mNumber = null;
    target.mTextViewCount = null;
    target.mDate = null;
    target.mSubmit = null;
    target.mCancel = null;
  }
}
