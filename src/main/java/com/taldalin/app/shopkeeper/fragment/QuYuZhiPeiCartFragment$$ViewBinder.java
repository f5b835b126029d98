/*
 * Copies the two views the cart fragment needs from the inflated layout into its fields, and
 * clears them again. bind looks up each required id in the source and casts it to the field's
 * type. unbind sets both fields back to null, so the fragment keeps no views after its own view is
 * gone.
 */
package com.taldalin.app.shopkeeper.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class QuYuZhiPeiCartFragment$$ViewBinder<T extends QuYuZhiPeiCartFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.RecyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.RecyclerView, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.tv_noProduct, "field 'mTvNoProduct'");
        target.mTvNoProduct = finder.castView(view, R.id.tv_noProduct, "field 'mTvNoProduct'");
    }

    @Override
    public void unbind(T target) {
        target.mRecyclerView = null;
        target.mTvNoProduct = null;
    }
}
