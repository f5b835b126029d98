/*
 * Attaches the type and count text views of a self-test row to SelfTestAdapter.ViewHolder and
 * clears them on unbind.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class SelfTestAdapter$ViewHolder$$ViewBinder<T extends SelfTestAdapter.ViewHolder>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Fails, naming the quoted field, if either id is missing from the row layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tv_number, "field 'tvNumber'");
  }

  @Override public void unbind(T target) {
    target.tvType = null;
    target.tvNumber = null;
  }
}
