/*
 * Looks up the five views of an icon row by id, casts each one to the type of the matching field
 * in IconAdapter.IconViewHolder, stores it there, and lets unbind set the same fields back to
 * null.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.wang.avi.R;

public class IconAdapter$IconViewHolder$$ViewBinder<T extends IconAdapter.IconViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Every lookup is required, so a row layout without one of these ids fails here with an error
    // that quotes the field description. Binding stops at that point instead of leaving a null
    // field.
    view = finder.findRequiredView(source, R.id.image, "field 'mImage'");
    target.mImage = finder.castView(view, R.id.image, "field 'mImage'");
    view = finder.findRequiredView(source, com.sylanix.takeout.merchant.R.id.name, "field 'mName'");
    target.mName = finder.castView(view, com.sylanix.takeout.merchant.R.id.name, "field 'mName'");
    view = finder.findRequiredView(source, com.sylanix.takeout.merchant.R.id.corner, "field 'mCorner'");
    target.mCorner = finder.castView(view, com.sylanix.takeout.merchant.R.id.corner, "field 'mCorner'");
    view = finder.findRequiredView(source, com.sylanix.takeout.merchant.R.id.sortIconItem, "field 'mRelativeLayout'");
    target.mRelativeLayout = finder.castView(view, com.sylanix.takeout.merchant.R.id.sortIconItem, "field 'mRelativeLayout'");
    view = finder.findRequiredView(source, com.sylanix.takeout.merchant.R.id.count, "field 'mCount'");
    target.mCount = finder.castView(view, com.sylanix.takeout.merchant.R.id.count, "field 'mCount'");
  }

  /**
   * Clears every field that bind filled, so the holder keeps no reference to the row's views after
   * unbinding.
   */
  @Override
  public void unbind(T target) {
    target.mImage = null;
    target.mName = null;
    target.mCorner = null;
    target.mRelativeLayout = null;
    target.mCount = null;
  }
}
