/*
 * Connects an evaluation-image row holder to its layout: bind stores the views with ids iv and
 * iv_sub as mIv and mIvSub, and unbind nulls both fields.
 */
package com.taldalin.app.shopkeeper.adapter.orderqueryadapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class OrderEvaluteImageAdapter$ViewHolder$$ViewBinder<T extends OrderEvaluteImageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout without the id fails here with the quoted field name in
    // the message.
    view = finder.findRequiredView(source, R.id.iv, "field 'mIv'");
    target.mIv = finder.castView(view, R.id.iv, "field 'mIv'");
    view = finder.findRequiredView(source, R.id.iv_sub, "field 'mIvSub'");
    target.mIvSub = finder.castView(view, R.id.iv_sub, "field 'mIvSub'");
  }

  @Override public void unbind(T target) {
    target.mIv = null;
    target.mIvSub = null;
  }
}
