/*
 * Binds the six view fields of a NotTitleSelectDialog to views in the given source by resource id,
 * and sets them back to null on unbind. bind uses a required lookup for each id, then casts the
 * view to the field's declared type. The quoted field description is the text used in the error
 * when a view is missing or has the wrong type.
 */
package com.taldalin.app.shopkeeper.widget;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class NotTitleSelectDialog$$ViewBinder<T extends NotTitleSelectDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * The lookups run in field order, so a missing id stops binding at that field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_select, "field 'mLvSelect'");
    target.mLvSelect = finder.castView(view, R.id.lv_select, "field 'mLvSelect'");
    view = finder.findRequiredView(source, R.id.tv_title_select, "field 'mTvTitleSelect'");
    target.mTvTitleSelect = finder.castView(view, R.id.tv_title_select, "field 'mTvTitleSelect'");
    view = finder.findRequiredView(source, R.id.tv_clean_select, "field 'mTvCleanSelect'");
    target.mTvCleanSelect = finder.castView(view, R.id.tv_clean_select, "field 'mTvCleanSelect'");
    view = finder.findRequiredView(source, R.id.btn_select, "field 'mBtnSelect'");
    target.mBtnSelect = finder.castView(view, R.id.btn_select, "field 'mBtnSelect'");
    view = finder.findRequiredView(source, R.id.LinearLayout_select, "field 'mLinearLayoutSelect'");
    target.mLinearLayoutSelect = finder.castView(view, R.id.LinearLayout_select, "field 'mLinearLayoutSelect'");
    view = finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'");
    target.llTitle = finder.castView(view, R.id.ll_title, "field 'llTitle'");
  }

  /**
   * Clears each reference that bind set, so the views can be released along with their layout.
   */
  @Override public void unbind(T target) {
    target.mLvSelect = null;
    target.mTvTitleSelect = null;
    target.mTvCleanSelect = null;
    target.mBtnSelect = null;
    target.mLinearLayoutSelect = null;
    target.llTitle = null;
  }
}
