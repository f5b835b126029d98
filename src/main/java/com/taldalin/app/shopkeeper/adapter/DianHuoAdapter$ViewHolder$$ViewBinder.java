/*
 * Fills the eight view fields of a DianHuoAdapter.ViewHolder from one inflated row and clears them
 * again. bind looks up each id in source through the Finder and casts the view to the field's
 * type, and unbind sets the same fields back to null.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class DianHuoAdapter$ViewHolder$$ViewBinder<T extends DianHuoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes a pair of calls: findRequiredView fails with the quoted field text in its
   * message if the id is absent, and castView fails the same way if the view is not of the field's
   * type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.num, "field 'mNum'");
    target.mNum = finder.castView(view, R.id.num, "field 'mNum'");
    view = finder.findRequiredView(source, R.id.STAT, "field 'mSTAT'");
    target.mSTAT = finder.castView(view, R.id.STAT, "field 'mSTAT'");
    view = finder.findRequiredView(source, R.id.fchests, "field 'mFchests'");
    target.mFchests = finder.castView(view, R.id.fchests, "field 'mFchests'");
    view = finder.findRequiredView(source, R.id.fqtystr, "field 'mFqtystr'");
    target.mFqtystr = finder.castView(view, R.id.fqtystr, "field 'mFqtystr'");
    view = finder.findRequiredView(source, R.id.fsrcorg, "field 'mFsrcorg'");
    target.mFsrcorg = finder.castView(view, R.id.fsrcorg, "field 'mFsrcorg'");
    view = finder.findRequiredView(source, R.id.fsendtime, "field 'mFsendtime'");
    target.mFsendtime = finder.castView(view, R.id.fsendtime, "field 'mFsendtime'");
    view = finder.findRequiredView(source, R.id.SHDATE, "field 'mSHDATE'");
    target.mSHDATE = finder.castView(view, R.id.SHDATE, "field 'mSHDATE'");
    view = finder.findRequiredView(source, R.id.rv_item_btn_confirm, "field 'mConfirm'");
    target.mConfirm = finder.castView(view, R.id.rv_item_btn_confirm, "field 'mConfirm'");
  }

  /**
   * unbind must cover every field that bind sets, so the holder keeps no references into the row
   * view.
   */
  @Override public void unbind(T target) {
    target.mNum = null;
    target.mSTAT = null;
    target.mFchests = null;
    target.mFqtystr = null;
    target.mFsrcorg = null;
    target.mFsendtime = null;
    target.mSHDATE = null;
    target.mConfirm = null;
  }
}
