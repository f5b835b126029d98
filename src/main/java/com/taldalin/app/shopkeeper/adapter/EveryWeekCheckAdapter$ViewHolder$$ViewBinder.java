/*
 * Fills the type label and nested RecyclerView fields of an EveryWeekCheckAdapter.ViewHolder from
 * an inflated item, and nulls them again in unbind. Each lookup fails with the quoted field text
 * if the id is missing or the view is of another type.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class EveryWeekCheckAdapter$ViewHolder$$ViewBinder<T extends EveryWeekCheckAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.<TextView>castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.rlvtype, "field 'rlvtype'");
    target.rlvtype = finder.<RecyclerView>castView(view, R.id.rlvtype, "field 'rlvtype'");
  }

  @Override public void unbind(T target) {
    target.tvType = null;
    target.rlvtype = null;
  }
}
