/*
 * Connects a StockFragment to the views in its layout. bind looks up each required view by id,
 * casts it to the type of the matching field and stores it there. For the tip and search labels it
 * also installs click listeners that call the fragment's onViewClicked. unbind clears the same
 * seven fields.
 */
package com.taldalin.app.shopkeeper.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylanix.takeout.merchant.R;

public class StockFragment$$ViewBinder<T extends StockFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is not under source, and the quoted text names the
        // field in that failure message.
        view = finder.findRequiredView(source, R.id.swip, "field 'mSwip'");
        target.mSwip = finder.castView(view, R.id.swip, "field 'mSwip'");
        view = finder.findRequiredView(source, R.id.no_permission, "field 'mNoPermission'");
        target.mNoPermission = finder.castView(view, R.id.no_permission, "field 'mNoPermission'");
        view = finder.findRequiredView(source, R.id.tv_shop, "field 'mTvShop'");
        target.mTvShop = finder.castView(view, R.id.tv_shop, "field 'mTvShop'");
        view = finder.findRequiredView(source, R.id.tv_tishi, "field 'mTvTishi' and method 'onViewClicked'");
        target.mTvTishi = finder.castView(view, R.id.tv_tishi, "field 'mTvTishi'");
        // ButterKnife's DebouncingOnClickListener ignores further clicks until the current one has
        // been handled, so a quick double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onViewClicked'");
        target.mTvSearch = finder.castView(view, R.id.tv_search, "field 'mTvSearch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_laihuo, "field 'mTvLaihuo'");
        target.mTvLaihuo = finder.castView(view, R.id.tv_laihuo, "field 'mTvLaihuo'");
        view = finder.findRequiredView(source, R.id.rlv, "field 'mRlv'");
        target.mRlv = finder.castView(view, R.id.rlv, "field 'mRlv'");
    }

    @Override
    public void unbind(T target) {
        // This list must match the fields assigned in bind, or the fragment keeps a view after its
        // layout is torn down.
        target.mSwip = null;
        target.mNoPermission = null;
        target.mTvShop = null;
        target.mTvTishi = null;
        target.mTvSearch = null;
        target.mTvLaihuo = null;
        target.mRlv = null;
    }
}
