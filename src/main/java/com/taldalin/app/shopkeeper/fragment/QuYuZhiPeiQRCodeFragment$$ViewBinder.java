/*
 * Fills the QR-code fragment's mTextView and mImageView from the views with ids TextView and
 * ImageView, and nulls both in unbind. findRequiredView fails, naming the field, if either view is
 * absent from the layout.
 */
package com.taldalin.app.shopkeeper.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class QuYuZhiPeiQRCodeFragment$$ViewBinder<T extends QuYuZhiPeiQRCodeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.TextView, "field 'mTextView'");
    target.mTextView = finder.castView(view, R.id.TextView, "field 'mTextView'");
    view = finder.findRequiredView(source, R.id.ImageView, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.ImageView, "field 'mImageView'");
  }

  @Override
  public void unbind(T target) {
    // This runs through ButterKnife.unbind in the fragment's onDestroyView, so the fragment stops
    // holding the destroyed views.
    target.mTextView = null;
    target.mImageView = null;
  }
}
