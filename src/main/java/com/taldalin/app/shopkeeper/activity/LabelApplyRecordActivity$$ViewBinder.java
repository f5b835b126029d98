/*
 * Looks up eight views in the record screen's layout by id, stores each one in the matching field
 * of the activity, and clears those fields again on unbind. bind must run after the layout has
 * been set, because findRequiredView throws when an id is not found. The text passed with each id
 * names the field in that error's message.
 */
package com.taldalin.app.shopkeeper.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

/**
 * T is generic, so one binder serves the activity and any subclass of it. The bound fields have no
 * access modifier, which lets this class in the same package assign them directly.
 */
public class LabelApplyRecordActivity$$ViewBinder<T extends LabelApplyRecordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the views are searched in; for ButterKnife.bind(this) on an activity, it
   * is the activity itself. castView casts each found view to its field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.label_apply_record_back, "field 'mLabelApplyRecordBack'");
    target.mLabelApplyRecordBack = finder.castView(view, R.id.label_apply_record_back, "field 'mLabelApplyRecordBack'");
    view = finder.findRequiredView(source, R.id.label_apply_record_tv_choose, "field 'mLabelApplyRecordTvChoose'");
    target.mLabelApplyRecordTvChoose = finder.castView(view, R.id.label_apply_record_tv_choose, "field 'mLabelApplyRecordTvChoose'");
    view = finder.findRequiredView(source, R.id.label_apply_record_tv_shopid, "field 'mLabelApplyRecordTvShopid'");
    target.mLabelApplyRecordTvShopid = finder.castView(view, R.id.label_apply_record_tv_shopid, "field 'mLabelApplyRecordTvShopid'");
    view = finder.findRequiredView(source, R.id.label_apply_record_tv_backapply, "field 'mLabelApplyRecordTvBackapply'");
    target.mLabelApplyRecordTvBackapply = finder.castView(view, R.id.label_apply_record_tv_backapply, "field 'mLabelApplyRecordTvBackapply'");
    view = finder.findRequiredView(source, R.id.label_apply_record_ed_input, "field 'mLabelApplyRecordEdInput'");
    target.mLabelApplyRecordEdInput = finder.castView(view, R.id.label_apply_record_ed_input, "field 'mLabelApplyRecordEdInput'");
    view = finder.findRequiredView(source, R.id.label_apply_record_tv_btn, "field 'mLabelApplyRecordTvBtn'");
    target.mLabelApplyRecordTvBtn = finder.castView(view, R.id.label_apply_record_tv_btn, "field 'mLabelApplyRecordTvBtn'");
    view = finder.findRequiredView(source, R.id.label_apply_record_lv, "field 'mLabelApplyRecordLv'");
    target.mLabelApplyRecordLv = finder.castView(view, R.id.label_apply_record_lv, "field 'mLabelApplyRecordLv'");
    view = finder.findRequiredView(source, R.id.label_apply_record_refresh, "field 'mLabelApplyRecordRefresh'");
    target.mLabelApplyRecordRefresh = finder.castView(view, R.id.label_apply_record_refresh, "field 'mLabelApplyRecordRefresh'");
  }

  /**
   * Nulls every field set in bind so the activity stops holding the views. They must be bound
   * again before the next use.
   */
  @Override public void unbind(T target) {
    target.mLabelApplyRecordBack = null;
    target.mLabelApplyRecordTvChoose = null;
    target.mLabelApplyRecordTvShopid = null;
    target.mLabelApplyRecordTvBackapply = null;
    target.mLabelApplyRecordEdInput = null;
    target.mLabelApplyRecordTvBtn = null;
    target.mLabelApplyRecordLv = null;
    target.mLabelApplyRecordRefresh = null;
  }
}
