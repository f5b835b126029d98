/*
 * Looks up the six views of a WaitingTaskAdapter.ViewHolder row inside the given source and stores
 * them in the holder's fields, and clears those fields again on unbind. Each field goes through
 * findRequiredView and then castView, and the quoted field name is passed along to label any
 * failure.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldalin.app.shopkeeper.richtext.RichText;
import com.sylanix.takeout.merchant.R;

public class WaitingTaskAdapter$ViewHolder$$ViewBinder<T extends WaitingTaskAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Called through ButterKnife.bind(this, view) in the ViewHolder constructor, so source is the
   * inflated row view; a missing id fails with a message naming the field instead of leaving it
   * null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_type, "field 'mTvType'");
    target.mTvType = (TextView) finder.castView(view, R.id.tv_type, "field 'mTvType'");
    view = (View) finder.findRequiredView(source, R.id.tv_importance, "field 'mTvImportance'");
    target.mTvImportance = (TextView) finder.castView(view, R.id.tv_importance, "field 'mTvImportance'");
    view = (View) finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    // The content field is cast to RichText, not TextView, so the row layout must use that widget
    // for tv_content.
    target.mTvContent = (RichText) finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = (View) finder.findRequiredView(source, R.id.tv_send_time, "field 'mTvSendTime'");
    target.mTvSendTime = (TextView) finder.castView(view, R.id.tv_send_time, "field 'mTvSendTime'");
    view = (View) finder.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime'");
    target.mTvEndTime = (TextView) finder.castView(view, R.id.tv_end_time, "field 'mTvEndTime'");
    view = (View) finder.findRequiredView(source, R.id.tv_looked, "field 'mTvLooked'");
    target.mTvLooked = (TextView) finder.castView(view, R.id.tv_looked, "field 'mTvLooked'");
  }

  /**
   * Drops all six view references so the holder no longer points at the row's views.
   */
  @Override public void unbind(T target) {
    target.mTvType = null;
    target.mTvImportance = null;
    target.mTvContent = null;
    target.mTvSendTime = null;
    target.mTvEndTime = null;
    target.mTvLooked = null;
  }
}
