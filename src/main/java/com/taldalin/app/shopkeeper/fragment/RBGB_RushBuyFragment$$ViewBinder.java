/*
 * Connects the fragment's six view fields to views found by resource id in the given source, and
 * clears them on unbind. bind looks up each required view and casts it to the type of the field it
 * is assigned to. unbind nulls the same fields so the fragment no longer holds views after its
 * layout is gone.
 */
package com.taldalin.app.shopkeeper.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.sylanix.takeout.merchant.R;

public class RBGB_RushBuyFragment$$ViewBinder<T extends com.taldalin.app.shopkeeper.fragment.RBGB_RushBuyFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup passes a field description that ButterKnife puts into its error when the id is
    // missing from the layout.
    view = finder.findRequiredView(source, R.id.tv_ResidueDateTitle, "field 'mTvResidueDateTitle'");
    target.mTvResidueDateTitle = finder.castView(view, R.id.tv_ResidueDateTitle, "field 'mTvResidueDateTitle'");
    view = finder.findRequiredView(source, R.id.tv_ResidueDate, "field 'mTvResidueDate'");
    target.mTvResidueDate = finder.castView(view, R.id.tv_ResidueDate, "field 'mTvResidueDate'");
    view = finder.findRequiredView(source, R.id.RecyclerView_Time, "field 'mRecyclerViewTime'");
    target.mRecyclerViewTime = finder.castView(view, R.id.RecyclerView_Time, "field 'mRecyclerViewTime'");
    view = finder.findRequiredView(source, R.id.RecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.RecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.RefreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.RefreshLayout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.textView2, "field 'mTextView2'");
    target.mTextView2 = finder.castView(view, R.id.textView2, "field 'mTextView2'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields set in bind, so a view added to bind must also be nulled here.
    target.mTvResidueDateTitle = null;
    target.mTvResidueDate = null;
    target.mRecyclerViewTime = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mTextView2 = null;
  }
}
