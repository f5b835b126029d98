/*
 * Binds the five TextViews of a FrozenBreadApplyRecordAdapter row holder to views in the inflated
 * row by resource id, and clears them again on unbind.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class FrozenBreadApplyRecordAdapter$ViewHolder$$ViewBinder<T extends FrozenBreadApplyRecordAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when the id is absent from the
        // row, so every one of the five ids must exist in the item layout.
        view = finder.findRequiredView(source, R.id.tv_apply_time, "field 'tvApplyTime'");
        target.tvApplyTime = finder.castView(view, R.id.tv_apply_time, "field 'tvApplyTime'");
        view = finder.findRequiredView(source, R.id.tv_apply_person, "field 'tvApplyPerson'");
        target.tvApplyPerson = finder.castView(view, R.id.tv_apply_person, "field 'tvApplyPerson'");
        view = finder.findRequiredView(source, R.id.tv_effect_date, "field 'tvEffectDate'");
        target.tvEffectDate = finder.castView(view, R.id.tv_effect_date, "field 'tvEffectDate'");
        view = finder.findRequiredView(source, R.id.tv_mode, "field 'tvMode'");
        target.tvMode = finder.castView(view, R.id.tv_mode, "field 'tvMode'");
        view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
        target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    }

    @Override public void unbind(T target) {
        // Nulling the fields releases the row views held by the holder; binding data into it after
        // this would meet null fields.
        target.tvApplyTime = null;
        target.tvApplyPerson = null;
        target.tvEffectDate = null;
        target.tvMode = null;
        target.tvStatus = null;
    }
}
