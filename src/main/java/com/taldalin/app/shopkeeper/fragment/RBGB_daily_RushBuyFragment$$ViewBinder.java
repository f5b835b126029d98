/*
 * Looks up the six view fields of a RBGB_daily_RushBuyFragment by resource ID in a source object
 * and writes them into the fragment. unbind clears the same six fields.
 */
package com.taldalin.app.shopkeeper.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.sylanix.takeout.merchant.R;

public class RBGB_daily_RushBuyFragment$$ViewBinder<T extends RBGB_daily_RushBuyFragment> implements ButterKnife.ViewBinder<T> {

    /**
     * Each field is found with findRequiredView and then cast to its declared type. The quoted
     * field name goes into the error ButterKnife raises when the view is missing or has the wrong
     * type, so every ID must exist in the inflated layout.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_ResidueDateTitle, "field 'mTvResidueDateTitle'");
        target.mTvResidueDateTitle = (TextView) finder.castView(view, R.id.tv_ResidueDateTitle, "field 'mTvResidueDateTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_ResidueDate, "field 'mTvResidueDate'");
        target.mTvResidueDate = (TextView) finder.castView(view, R.id.tv_ResidueDate, "field 'mTvResidueDate'");
        view = (View) finder.findRequiredView(source, R.id.RecyclerView_Time, "field 'mRecyclerViewTime'");
        target.mRecyclerViewTime = (RecyclerView) finder.castView(view, R.id.RecyclerView_Time, "field 'mRecyclerViewTime'");
        view = (View) finder.findRequiredView(source, R.id.RecyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.RecyclerView, "field 'mRecyclerView'");
        view = (View) finder.findRequiredView(source, R.id.RefreshLayout, "field 'mRefreshLayout'");
        target.mRefreshLayout = (TwinklingRefreshLayout) finder.castView(view, R.id.RefreshLayout, "field 'mRefreshLayout'");
        view = (View) finder.findRequiredView(source, R.id.textView2, "field 'mTextView2'");
        target.mTextView2 = (TextView) finder.castView(view, R.id.textView2, "field 'mTextView2'");
    }

    /**
     * Sets every field that bind assigned back to null, so the fragment no longer holds the old
     * views; any later use of these fields sees null.
     */
    @Override
    public void unbind(T target) {
        target.mTvResidueDateTitle = null;
        target.mTvResidueDate = null;
        target.mRecyclerViewTime = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.mTextView2 = null;
    }
}
