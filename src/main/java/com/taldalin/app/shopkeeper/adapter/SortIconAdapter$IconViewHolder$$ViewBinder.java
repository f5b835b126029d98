/*
 * Binds the four views of one icon row in the icon-sorting list to the holder's fields and
 * releases them again. bind looks up each id in source and casts the found view to the field's
 * type; unbind nulls the same four fields so the holder stops referencing the row's views.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.wang.avi.R;

public class SortIconAdapter$IconViewHolder$$ViewBinder<T extends SortIconAdapter.IconViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView raises an error naming the quoted field if the id is absent from the row,
    // so a layout without any of these four views fails at bind time instead of later.
    view = finder.findRequiredView(source, R.id.image, "field 'mImage'");
    target.mImage = finder.castView(view, R.id.image, "field 'mImage'");
    view = finder.findRequiredView(source, com.sylanix.takeout.merchant.R.id.name, "field 'mName'");
    target.mName = finder.castView(view, com.sylanix.takeout.merchant.R.id.name, "field 'mName'");
    view = finder.findRequiredView(source, com.sylanix.takeout.merchant.R.id.count, "field 'mCount'");
    target.mCount = finder.castView(view, com.sylanix.takeout.merchant.R.id.count, "field 'mCount'");
    view = finder.findRequiredView(source, com.sylanix.takeout.merchant.R.id.corner, "field 'mCorner'");
    target.mCorner = finder.castView(view, com.sylanix.takeout.merchant.R.id.corner, "field 'mCorner'");
  }

  /**
   * Clears exactly the fields set in bind.
   */
  @Override public void unbind(T target) {
    target.mImage = null;
    target.mName = null;
    target.mCount = null;
    target.mCorner = null;
  }
}
