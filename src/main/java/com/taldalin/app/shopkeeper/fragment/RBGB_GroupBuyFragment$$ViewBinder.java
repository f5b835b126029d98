/*
 * Connects the group-buy fragment's five view fields to views in its inflated layout. bind looks
 * up each required view by its resource ID in the source and casts it into the matching field.
 * unbind sets the same five fields back to null, so the fragment stops holding views once they are
 * released.
 */
package com.taldalin.app.shopkeeper.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.sylanix.takeout.merchant.R;

public class RBGB_GroupBuyFragment$$ViewBinder<T extends RBGB_GroupBuyFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, when the ID is absent from the layout, so a
    // layout missing any of these five views breaks binding at once.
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

  @Override
  public void unbind(T target) {
    // Must null exactly the fields bind assigned; a field added to bind but not here keeps its
    // view alive.
    target.mTvOpenGroup = null;
    target.mTvAdvanceNotice = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mTextView2 = null;
  }
}
