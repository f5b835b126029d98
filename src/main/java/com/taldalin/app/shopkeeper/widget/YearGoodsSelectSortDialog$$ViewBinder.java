/*
 * Attaches the five views of the sort-selection dialog's layout to its fields, using the
 * ButterKnife ViewBinder contract. bind looks up each id with findRequiredView, which fails naming
 * the quoted field when the id is absent from the layout, then casts the view to the field's
 * declared type. unbind nulls the same five fields so the dialog stops holding its views.
 */
package com.taldalin.app.shopkeeper.widget;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class YearGoodsSelectSortDialog$$ViewBinder<T extends YearGoodsSelectSortDialog> implements ButterKnife.ViewBinder<T> {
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
  }

  /**
   * Must mirror bind field for field; a field bound above but not cleared here would keep its view
   * referenced after unbinding.
   */
  @Override public void unbind(T target) {
    target.mLvSelect = null;
    target.mTvTitleSelect = null;
    target.mTvCleanSelect = null;
    target.mBtnSelect = null;
    target.mLinearLayoutSelect = null;
  }
}
