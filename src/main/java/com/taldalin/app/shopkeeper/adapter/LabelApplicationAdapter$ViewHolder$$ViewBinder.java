/*
 * Looks up the six views of a label application row by id, casts each one to its field type in
 * LabelApplicationAdapter.ViewHolder, and stores it there. Unbind clears the same six fields.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class LabelApplicationAdapter$ViewHolder$$ViewBinder<T extends LabelApplicationAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Every lookup is required, so a row layout lacking any of these ids fails at bind time. The
    // error names the field from the description string, instead of leaving a null field to fail
    // later when getView sets its text or listener. The delete icon is cast to ImageView and the
    // other five views to TextView.
    view = finder.findRequiredView(source, R.id.label_apply_item_tv_id, "field 'mLabelApplyItemTvItemId'");
    target.mLabelApplyItemTvItemId = finder.castView(view, R.id.label_apply_item_tv_id, "field 'mLabelApplyItemTvItemId'");
    view = finder.findRequiredView(source, R.id.label_apply_item_tv_bscode, "field 'mLabelApplyItemTvShopBscode'");
    target.mLabelApplyItemTvShopBscode = finder.castView(view, R.id.label_apply_item_tv_bscode, "field 'mLabelApplyItemTvShopBscode'");
    view = finder.findRequiredView(source, R.id.label_apply_item_iv_delete, "field 'mLabelApplyItemIvDelete'");
    target.mLabelApplyItemIvDelete = finder.castView(view, R.id.label_apply_item_iv_delete, "field 'mLabelApplyItemIvDelete'");
    view = finder.findRequiredView(source, R.id.label_apply_item_tv_name, "field 'mLabelApplyItemTvShopName'");
    target.mLabelApplyItemTvShopName = finder.castView(view, R.id.label_apply_item_tv_name, "field 'mLabelApplyItemTvShopName'");
    view = finder.findRequiredView(source, R.id.label_apply_item_tv_shortcode, "field 'mLabelApplyItemTvShopShortcode'");
    target.mLabelApplyItemTvShopShortcode = finder.castView(view, R.id.label_apply_item_tv_shortcode, "field 'mLabelApplyItemTvShopShortcode'");
    view = finder.findRequiredView(source, R.id.label_apply_item_tv_data, "field 'mLabelApplyItemTvData'");
    target.mLabelApplyItemTvData = finder.castView(view, R.id.label_apply_item_tv_data, "field 'mLabelApplyItemTvData'");
  }

  /**
   * Sets every field filled by bind back to null, so the holder keeps no reference to the row's
   * views after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.mLabelApplyItemTvItemId = null;
    target.mLabelApplyItemTvShopBscode = null;
    target.mLabelApplyItemIvDelete = null;
    target.mLabelApplyItemTvShopName = null;
    target.mLabelApplyItemTvShopShortcode = null;
    target.mLabelApplyItemTvData = null;
  }
}
