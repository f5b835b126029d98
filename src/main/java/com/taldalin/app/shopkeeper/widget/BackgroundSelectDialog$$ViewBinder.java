/*
 * Binds six views from the dialog's layout into BackgroundSelectDialog's fields and clears them
 * again. bind finds each view by id and casts it to the field's type. unbind nulls the same six
 * fields.
 */
package com.taldalin.app.shopkeeper.widget;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class BackgroundSelectDialog$$ViewBinder<T extends com.taldalin.app.shopkeeper.widget.BackgroundSelectDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description when the id is not in source.
   * castView then converts the view to the declared field type, so a layout view of another type
   * fails here rather than later in the dialog.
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
   * Nulls exactly the fields bind set, so the dialog keeps no view references once unbound.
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
