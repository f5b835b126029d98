/*
 * Binds the poster image, three TextViews and the clickable LinearLayout of a
 * FrozenBreadDiscountAdapter row holder to views by id, and clears them on unbind.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class FrozenBreadDiscountAdapter$ViewHolder$$ViewBinder<T extends FrozenBreadDiscountAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
        target.iv = finder.castView(view, R.id.iv, "field 'iv'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime'");
        target.tvStartTime = finder.castView(view, R.id.tv_start_time, "field 'tvStartTime'");
        view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime'");
        target.tvEndTime = finder.castView(view, R.id.tv_end_time, "field 'tvEndTime'");
        // castView returns the found view typed to the field, so the ll_alive view must be a
        // LinearLayout or the cast fails.
        view = finder.findRequiredView(source, R.id.ll_alive, "field 'llAlive'");
        target.llAlive = finder.castView(view, R.id.ll_alive, "field 'llAlive'");
    }

    @Override public void unbind(T target) {
        // Drops the holder's references to the row views; click listeners the adapter set stay on
        // the views themselves.
        target.iv = null;
        target.tvName = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.llAlive = null;
    }
}
