/*
 * Fills the six TextView fields of a gift report-record row holder from a row view, and clears
 * them again. bind looks up each view by its id in source through the Finder, casts it to the
 * field's type and stores it on the target; unbind sets the same six fields to null. Each quoted
 * field name is passed to the Finder for use in its failure messages.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class DailySpecialsGiftBaoHuoRecordAdapter$ViewHolder$$ViewBinder<T extends DailySpecialsGiftBaoHuoRecordAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView throws instead of returning null when the id is missing from the
        // layout, so one missing id stops binding at that point and leaves the later fields
        // unassigned.
        view = finder.findRequiredView(source, R.id.tv_ProductNameS, "field 'mTvProductNameS'");
        target.mTvProductNameS = finder.castView(view, R.id.tv_ProductNameS, "field 'mTvProductNameS'");
        view = finder.findRequiredView(source, R.id.tv_Number, "field 'mTvNumber'");
        target.mTvNumber = finder.castView(view, R.id.tv_Number, "field 'mTvNumber'");
        view = finder.findRequiredView(source, R.id.tv_CarateTime, "field 'mTvCarateTime'");
        target.mTvCarateTime = finder.castView(view, R.id.tv_CarateTime, "field 'mTvCarateTime'");
        view = finder.findRequiredView(source, R.id.tv_message, "field 'mTvMessage'");
        target.mTvMessage = finder.castView(view, R.id.tv_message, "field 'mTvMessage'");
        view = finder.findRequiredView(source, R.id.tv_PremiumsCount, "field 'mTvPremiumsCount'");
        target.mTvPremiumsCount = finder.castView(view, R.id.tv_PremiumsCount, "field 'mTvPremiumsCount'");
        view = finder.findRequiredView(source, R.id.tv_BillNo, "field 'mTvBillNo'");
        target.mTvBillNo = finder.castView(view, R.id.tv_BillNo, "field 'mTvBillNo'");
    }

    @Override
    public void unbind(T target) {
        // Only the holder's references are dropped; the views and the text they show are left as
        // they are.
        target.mTvProductNameS = null;
        target.mTvNumber = null;
        target.mTvCarateTime = null;
        target.mTvMessage = null;
        target.mTvPremiumsCount = null;
        target.mTvBillNo = null;
    }
}
