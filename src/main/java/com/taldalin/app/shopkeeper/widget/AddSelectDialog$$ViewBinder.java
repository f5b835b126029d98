/*
 * Wires AddSelectDialog's layout into its fields. bind looks up each of the ten views by resource
 * id in the source, casts it to the field's declared type and assigns it, and unbind clears the
 * same ten fields. The last two views, the clean and up selectors, also get a click listener that
 * passes every accepted click to the dialog's single onViewClicked method. bind must run after the
 * layout is set, because every lookup reads a view from the source.
 */
package com.taldalin.app.shopkeeper.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylanix.takeout.merchant.R;

public class AddSelectDialog$$ViewBinder<T extends AddSelectDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the source has no view with this id,
    // so every id bound here must exist in the dialog's layout.
    view = finder.findRequiredView(source, R.id.dialog_barcode, "field 'dialogBarcode'");
    // castView converts the found view to the field's type, EditText here, and reports the same
    // description if the view has another type.
    target.dialogBarcode = finder.castView(view, R.id.dialog_barcode, "field 'dialogBarcode'");
    view = finder.findRequiredView(source, R.id.dialog_name, "field 'dialogName'");
    target.dialogName = finder.castView(view, R.id.dialog_name, "field 'dialogName'");
    view = finder.findRequiredView(source, R.id.dialog_guige, "field 'dialogGuige'");
    target.dialogGuige = finder.castView(view, R.id.dialog_guige, "field 'dialogGuige'");
    view = finder.findRequiredView(source, R.id.dialog_type, "field 'dialogType'");
    target.dialogType = finder.castView(view, R.id.dialog_type, "field 'dialogType'");
    view = finder.findRequiredView(source, R.id.dialog_price, "field 'dialogPrice'");
    target.dialogPrice = finder.castView(view, R.id.dialog_price, "field 'dialogPrice'");
    view = finder.findRequiredView(source, R.id.dialog_has, "field 'dialogHas'");
    target.dialogHas = finder.castView(view, R.id.dialog_has, "field 'dialogHas'");
    view = finder.findRequiredView(source, R.id.dialog_date, "field 'dialogDate'");
    target.dialogDate = finder.castView(view, R.id.dialog_date, "field 'dialogDate'");
    view = finder.findRequiredView(source, R.id.dialog_tip, "field 'dialogTip'");
    target.dialogTip = finder.castView(view, R.id.dialog_tip, "field 'dialogTip'");
    view = finder.findRequiredView(source, R.id.tv_clean_select, "field 'tvCleanSelect' and method 'onViewClicked'");
    target.tvCleanSelect = finder.castView(view, R.id.tv_clean_select, "field 'tvCleanSelect'");
    // The debouncing listener drops further clicks until it is re-enabled on a later pass of the
    // view's message queue, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View view) {
        target.onViewClicked(view);
      }
    });
    // This view gets the same handler as the one above, and onViewClicked tells the two apart by
    // the id of the view it receives.
    view = finder.findRequiredView(source, R.id.tv_up_select, "field 'tvUpSelect' and method 'onViewClicked'");
    target.tvUpSelect = finder.castView(view, R.id.tv_up_select, "field 'tvUpSelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View view) {
        target.onViewClicked(view);
      }
    });
  }

  /**
   * Only the field references are cleared here; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.dialogBarcode = null;
    target.dialogName = null;
    target.dialogGuige = null;
    target.dialogType = null;
    target.dialogPrice = null;
    target.dialogHas = null;
    target.dialogDate = null;
    target.dialogTip = null;
    target.tvCleanSelect = null;
    target.tvUpSelect = null;
  }
}
