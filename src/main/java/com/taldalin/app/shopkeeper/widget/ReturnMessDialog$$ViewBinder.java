/*
 * Attaches the message dialog's single close image to its field through ButterKnife and clears it
 * on unbind. The lookup is required, so a layout without that id fails at bind time, naming the
 * field.
 */
package com.taldalin.app.shopkeeper.widget;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class ReturnMessDialog$$ViewBinder<T extends com.taldalin.app.shopkeeper.widget.ReturnMessDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mess_dialog_delete, "field 'mMessDialogDelete'");
    target.mMessDialogDelete = finder.castView(view, R.id.mess_dialog_delete, "field 'mMessDialogDelete'");
  }

  @Override public void unbind(T target) {
    target.mMessDialogDelete = null;
  }
}
