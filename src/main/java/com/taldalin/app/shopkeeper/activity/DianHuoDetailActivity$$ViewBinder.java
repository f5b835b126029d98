/*
 * Connects each view field of DianHuoDetailActivity to its view in the activity layout by resource
 * id, and clears the same eleven fields again on unbind. The layout must already be set on the
 * activity before bind runs, because every lookup is a required one and fails if its id is absent.
 */
package com.taldalin.app.shopkeeper.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class DianHuoDetailActivity$$ViewBinder<T extends DianHuoDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines looks the view up in source by id, then casts it to the field's declared
   * type. The quoted description only names the field in the error raised for a missing id or a
   * wrong type, so one absent view stops binding there and leaves later fields unset.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view = finder.findRequiredView(source, R.id.submit, "field 'mSubmit'");
    target.mSubmit = finder.castView(view, R.id.submit, "field 'mSubmit'");
    view = finder.findRequiredView(source, R.id.save, "field 'mSave'");
    target.mSave = finder.castView(view, R.id.save, "field 'mSave'");
    view = finder.findRequiredView(source, R.id.num, "field 'mNum'");
    target.mNum = finder.castView(view, R.id.num, "field 'mNum'");
    view = finder.findRequiredView(source, R.id.STAT, "field 'mTvSTAT'");
    target.mTvSTAT = finder.castView(view, R.id.STAT, "field 'mTvSTAT'");
    view = finder.findRequiredView(source, R.id.fsrcorg, "field 'mFsrcorg'");
    target.mFsrcorg = finder.castView(view, R.id.fsrcorg, "field 'mFsrcorg'");
    view = finder.findRequiredView(source, R.id.fchestnum, "field 'mFchestnum'");
    target.mFchestnum = finder.castView(view, R.id.fchestnum, "field 'mFchestnum'");
    view = finder.findRequiredView(source, R.id.fqtystr, "field 'mFqtystr'");
    target.mFqtystr = finder.castView(view, R.id.fqtystr, "field 'mFqtystr'");
    view = finder.findRequiredView(source, R.id.ProductCode, "field 'mProductCode'");
    target.mProductCode = finder.castView(view, R.id.ProductCode, "field 'mProductCode'");
    view = finder.findRequiredView(source, R.id.query, "field 'mQuery'");
    target.mQuery = finder.castView(view, R.id.query, "field 'mQuery'");
    view = finder.findRequiredView(source, R.id.RecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.RecyclerView, "field 'mRecyclerView'");
  }

  /**
   * Nulls every field set in bind so the activity no longer holds its views; the fields must not
   * be read again until bind runs anew.
   */
  @Override
  public void unbind(T target) {
    target.mIvBack = null;
    target.mSubmit = null;
    target.mSave = null;
    target.mNum = null;
    target.mTvSTAT = null;
    target.mFsrcorg = null;
    target.mFchestnum = null;
    target.mFqtystr = null;
    target.mProductCode = null;
    target.mQuery = null;
    target.mRecyclerView = null;
  }
}
