/*
 * Binds the seven views of the record filter dialog to its fields and later clears them. bind
 * looks up each view by id in the source through the finder, which requires the view to exist, and
 * then casts it to the field's type. The quoted field name is used in the error raised when a view
 * is missing or has the wrong type. unbind sets every one of those fields back to null, so bind
 * must come first.
 */
package com.taldalin.app.shopkeeper.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class PodiumDisplayShaiXuanDialog_Record$$ViewBinder<T extends PodiumDisplayShaiXuanDialog_Record> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is followed directly by its cast, so a missing or mismatched view stops binding at
   * that field and leaves the later fields unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.CheckResult_podium_display_record_dialog, "field 'mCheckResult'");
    target.mCheckResult = finder.castView(view, R.id.CheckResult_podium_display_record_dialog, "field 'mCheckResult'");
    view = finder.findRequiredView(source, R.id.DTname_podium_display_record_dialog, "field 'mDTname'");
    target.mDTname = finder.castView(view, R.id.DTname_podium_display_record_dialog, "field 'mDTname'");
    view = finder.findRequiredView(source, R.id.QiHao_podium_display_record_dialog, "field 'mQiHao'");
    target.mQiHao = finder.castView(view, R.id.QiHao_podium_display_record_dialog, "field 'mQiHao'");
    view = finder.findRequiredView(source, R.id.BeginUpTime_podium_display_record_dialog, "field 'mBeginUpTime'");
    target.mBeginUpTime = finder.castView(view, R.id.BeginUpTime_podium_display_record_dialog, "field 'mBeginUpTime'");
    view = finder.findRequiredView(source, R.id.EndUpTime_podium_display_record_dialog, "field 'mEndUpTime'");
    target.mEndUpTime = finder.castView(view, R.id.EndUpTime_podium_display_record_dialog, "field 'mEndUpTime'");
    view = finder.findRequiredView(source, R.id.cancel_podium_display_record_dialog, "field 'mCancel'");
    target.mCancel = finder.castView(view, R.id.cancel_podium_display_record_dialog, "field 'mCancel'");
    view = finder.findRequiredView(source, R.id.confirm_podium_display_record_dialog, "field 'mConfirm'");
    target.mConfirm = finder.castView(view, R.id.confirm_podium_display_record_dialog, "field 'mConfirm'");
  }

  /**
   * Clears exactly the seven fields that bind assigned, so the target no longer keeps the views
   * reachable once its layout is gone.
   */
  @Override public void unbind(T target) {
    target.mCheckResult = null;
    target.mDTname = null;
    target.mQiHao = null;
    target.mBeginUpTime = null;
    target.mEndUpTime = null;
    target.mCancel = null;
    target.mConfirm = null;
  }
}
