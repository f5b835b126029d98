/*
 * Binds six views of the UnderDateDialog layout to its fields and routes clicks on four of them
 * (the jump, return, cancel and confirm views) to the dialog's single onViewClicked handler. bind
 * must run after the dialog's content view is set, which the dialog's constructor does before
 * calling ButterKnife.bind. unbind clears the fields.
 */
package com.taldalin.app.shopkeeper.widget;

import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylanix.takeout.merchant.R;

public class UnderDateDialog$$ViewBinder<T extends UnderDateDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the source view tree, and the quoted
    // description names the field in that error; castView then casts to the field's declared type.
    view = finder.findRequiredView(source, R.id.datepicker, "field 'datepicker'");
    target.datepicker = finder.castView(view, R.id.datepicker, "field 'datepicker'");
    view = finder.findRequiredView(source, R.id.et_day, "field 'etDay'");
    target.etDay = finder.castView(view, R.id.et_day, "field 'etDay'");
    view = finder.findRequiredView(source, R.id.btn_jump, "field 'btnJump' and method 'onViewClicked'");
    target.btnJump = finder.castView(view, R.id.btn_jump, "field 'btnJump'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same handler with the clicked view, and the handler tells
        // them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_return, "field 'btnReturn' and method 'onViewClicked'");
    target.btnReturn = finder.castView(view, R.id.btn_return, "field 'btnReturn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // After unbind the fields are null, so any later use of them throws; the click listeners set
    // in bind stay on the views.
    target.datepicker = null;
    target.etDay = null;
    target.btnJump = null;
    target.btnReturn = null;
    target.tvCancel = null;
    target.tvConfirm = null;
  }
}
