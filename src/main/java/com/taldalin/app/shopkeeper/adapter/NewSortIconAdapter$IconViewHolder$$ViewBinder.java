/*
 * Binds the group-row holder's three view fields through ButterKnife's Finder. bind looks up each
 * required view by id and casts it to the field's type. unbind sets the same fields back to null.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.wang.avi.R;

public class NewSortIconAdapter$IconViewHolder$$ViewBinder<T extends NewSortIconAdapter.IconViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The title id is read from com.wang.avi.R, while content and sort_button come from the app's
    // own R class. This matches the split in the holder's @Bind annotations.
    view = (View) finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = (TextView) finder.castView(view, R.id.title, "field 'mTitle'");
    view = (View) finder.findRequiredView(source, com.sylanix.takeout.merchant.R.id.content, "field 'mContent'");
    target.mContent = (RecyclerView) finder.castView(view, com.sylanix.takeout.merchant.R.id.content, "field 'mContent'");
    view = (View) finder.findRequiredView(source, com.sylanix.takeout.merchant.R.id.sort_button, "field 'mSortButton'");
    target.mSortButton = (TextView) finder.castView(view, com.sylanix.takeout.merchant.R.id.sort_button, "field 'mSortButton'");
  }

  /**
   * Clearing all three fields lets the holder drop its view references once it is unbound.
   */
  @Override public void unbind(T target) {
    target.mTitle = null;
    target.mContent = null;
    target.mSortButton = null;
  }
}
