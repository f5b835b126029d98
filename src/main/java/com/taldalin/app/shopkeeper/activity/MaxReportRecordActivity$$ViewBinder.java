/*
 * Binds the seven views of MaxReportRecordActivity from its layout into the activity's fields, and
 * later releases them. bind looks up each id in the source, requires that the view is present, and
 * casts it to the field's declared type. unbind sets the same fields back to null.
 */
package com.taldalin.app.shopkeeper.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.sylanix.takeout.merchant.R;

public class MaxReportRecordActivity$$ViewBinder<T extends com.taldalin.app.shopkeeper.activity.MaxReportRecordActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each lookup passes a field description, so a missing or wrongly typed view fails with a
   * message that names that field. This runs when the activity calls ButterKnife.bind(this) after
   * setContentView.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.find_back, "field 'mFindBack'");
    target.mFindBack = finder.castView(view, R.id.find_back, "field 'mFindBack'");
    view = finder.findRequiredView(source, R.id.tv_StoreCode, "field 'mTvStoreCode'");
    target.mTvStoreCode = finder.castView(view, R.id.tv_StoreCode, "field 'mTvStoreCode'");
    view = finder.findRequiredView(source, R.id.edt_content, "field 'mEdtContent'");
    target.mEdtContent = finder.castView(view, R.id.edt_content, "field 'mEdtContent'");
    view = finder.findRequiredView(source, R.id.btn_search, "field 'mTvSearch'");
    target.mTvSearch = finder.castView(view, R.id.btn_search, "field 'mTvSearch'");
    view = finder.findRequiredView(source, R.id.tv_filter, "field 'mTvFilter'");
    target.mTvFilter = finder.castView(view, R.id.tv_filter, "field 'mTvFilter'");
    view = finder.findRequiredView(source, R.id.RecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.RecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.TwinklingRefreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.TwinklingRefreshLayout, "field 'mRefreshLayout'");
  }

  /**
   * Clears every field that bind set, so the activity stops holding references to the views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.mFindBack = null;
    target.mTvStoreCode = null;
    target.mEdtContent = null;
    target.mTvSearch = null;
    target.mTvFilter = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
