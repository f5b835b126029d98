/*
 * Fills the six views of DianHuoDetailActivity.ViewHolder from an inflated view: four label texts,
 * the checkbox and the editable received-quantity field, each found as a required view by id and
 * cast to its field's type.
 */
package com.taldalin.app.shopkeeper.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class DianHuoDetailActivity$ViewHolder$$ViewBinder<T extends DianHuoDetailActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the inflated dialog view passed in by the ViewHolder constructor, so all six ids
   * must exist in that layout or binding fails at the first missing one.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.productcode, "field 'mProductcode'");
    target.mProductcode = finder.castView(view, R.id.productcode, "field 'mProductcode'");
    view = finder.findRequiredView(source, R.id.productname, "field 'mProductname'");
    target.mProductname = finder.castView(view, R.id.productname, "field 'mProductname'");
    view = finder.findRequiredView(source, R.id.cb, "field 'mCb'");
    target.mCb = finder.castView(view, R.id.cb, "field 'mCb'");
    view = finder.findRequiredView(source, R.id.alcqty, "field 'mAlcqty'");
    target.mAlcqty = finder.castView(view, R.id.alcqty, "field 'mAlcqty'");
    view = finder.findRequiredView(source, R.id.fqty, "field 'mFqty'");
    target.mFqty = finder.castView(view, R.id.fqty, "field 'mFqty'");
    view = finder.findRequiredView(source, R.id.frealqty, "field 'mFrealqty'");
    target.mFrealqty = finder.castView(view, R.id.frealqty, "field 'mFrealqty'");
  }

  /**
   * Drops the six references so the holder no longer keeps the dialog's views.
   */
  @Override
  public void unbind(T target) {
    target.mProductcode = null;
    target.mProductname = null;
    target.mCb = null;
    target.mAlcqty = null;
    target.mFqty = null;
    target.mFrealqty = null;
  }
}
