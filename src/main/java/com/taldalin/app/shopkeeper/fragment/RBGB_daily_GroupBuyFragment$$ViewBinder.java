/*
 * Binds the five view fields of RBGB_daily_GroupBuyFragment to views looked up by id in the given
 * source, and clears them again on unbind. Each lookup goes through findRequiredView, so a layout
 * missing any of these ids fails at bind time with a message naming the field. castView then
 * converts the found view to the field's declared type.
 */
package com.taldalin.app.shopkeeper.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.sylanix.takeout.merchant.R;

public class RBGB_daily_GroupBuyFragment$$ViewBinder<T extends RBGB_daily_GroupBuyFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_openGroup, "field 'mTvOpenGroup'");
    target.mTvOpenGroup = finder.castView(view, R.id.tv_openGroup, "field 'mTvOpenGroup'");
    view = finder.findRequiredView(source, R.id.tv_advanceNotice, "field 'mTvAdvanceNotice'");
    target.mTvAdvanceNotice = finder.castView(view, R.id.tv_advanceNotice, "field 'mTvAdvanceNotice'");
    view = finder.findRequiredView(source, R.id.RefreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.RefreshLayout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.RecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.RecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.textView2, "field 'mTextView2'");
    target.mTextView2 = finder.castView(view, R.id.textView2, "field 'mTextView2'");
  }

  /**
   * Nulls every field set in bind, so the fragment holds no views once its view is torn down; the
   * field set here must match the one in bind.
   */
  @Override public void unbind(T target) {
    target.mTvOpenGroup = null;
    target.mTvAdvanceNotice = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mTextView2 = null;
  }
}
