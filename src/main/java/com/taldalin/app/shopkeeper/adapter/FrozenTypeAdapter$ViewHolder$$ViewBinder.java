/*
 * Binds the single tv_type view of a category row to tvType and nulls it on unbind;
 * findRequiredView fails, naming the field, if that id is missing.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class FrozenTypeAdapter$ViewHolder$$ViewBinder<T extends FrozenTypeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
        target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    }

    @Override
    public void unbind(T target) {
        target.tvType = null;
    }
}
