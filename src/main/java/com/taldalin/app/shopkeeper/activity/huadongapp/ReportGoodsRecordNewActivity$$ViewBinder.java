/*
 * Wires the record screen's views to its fields. bind looks up each required view by id in the
 * source and casts it into the matching activity field. For the search button and the back frame
 * it also installs a click listener that forwards the clicked view to onViewClicked. unbind must
 * follow bind; it only nulls the four fields and leaves the click listeners in place.
 */
package com.taldalin.app.shopkeeper.activity.huadongapp;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylanix.takeout.merchant.R;

public class ReportGoodsRecordNewActivity$$ViewBinder<T extends  ReportGoodsRecordNewActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is absent, so the layout
        // has to contain all four ids.
        view = finder.findRequiredView(source, R.id.activity_record_edt, "field 'mActivityRecordEdt'");
        target.mActivityRecordEdt = finder.castView(view, R.id.activity_record_edt, "field 'mActivityRecordEdt'");
        view = finder.findRequiredView(source, R.id.activity_record_lv, "field 'mActivityRecordLv'");
        target.mActivityRecordLv = finder.castView(view, R.id.activity_record_lv, "field 'mActivityRecordLv'");
        view = finder.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onViewClicked'");
        target.mTvSearch = finder.castView(view, R.id.tv_search, "field 'mTvSearch'");
        // DebouncingOnClickListener drops clicks that arrive too close together. Both listeners
        // call the same target method, which tells the two views apart by their id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.find_back_baohuo_record, "field 'mFindBackBaohuoRecord' and method 'onViewClicked'");
        target.mFindBackBaohuoRecord = finder.castView(view, R.id.find_back_baohuo_record, "field 'mFindBackBaohuoRecord'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields lets the released views be collected while the activity object
        // itself lives on.
        target.mActivityRecordEdt = null;
        target.mActivityRecordLv = null;
        target.mTvSearch = null;
        target.mFindBackBaohuoRecord = null;
    }
}
