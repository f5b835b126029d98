/*
 * Binds the report activity's views to its fields, wires three of them to its click handler, and
 * later releases the field references. bind runs against the inflated layout. For each id it finds
 * the view, casts it to the field's declared type and stores it on the target, so every field is
 * set before the activity uses it. The search, tip and back views also get debouncing click
 * listeners that all forward to the single onViewClicked method. unbind nulls the same thirteen
 * fields but leaves the listeners attached to the views.
 */
package com.taldalin.app.shopkeeper.activity.huadongapp;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bin.david.form.core.SmartTable;
import com.sylanix.takeout.merchant.R;

public class ReportGoodsAnlysicActivity$$ViewBinder<T extends ReportGoodsAnlysicActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails the bind with an error naming the quoted field when the id is not
        // found in source, so a layout without any of these ids breaks onCreate instead of leaving
        // a null field.
        view = finder.findRequiredView(source, R.id.activity_reportgoodsanlysic_startdate, "field 'mActivityReportgoodsanlysicStartdate'");
        // castView converts the view to the field's declared type; the id and description are only
        // used to report a type mismatch against this field.
        target.mActivityReportgoodsanlysicStartdate = finder.castView(view, R.id.activity_reportgoodsanlysic_startdate, "field 'mActivityReportgoodsanlysicStartdate'");
        view = finder.findRequiredView(source, R.id.activity_reportgoodsanlysic_enddate, "field 'mActivityReportgoodsanlysicEnddate'");
        target.mActivityReportgoodsanlysicEnddate = finder.castView(view, R.id.activity_reportgoodsanlysic_enddate, "field 'mActivityReportgoodsanlysicEnddate'");
        view = finder.findRequiredView(source, R.id.activity_reportgoodsanlysic_total1, "field 'mActivityReportgoodsanlysicTotal1'");
        target.mActivityReportgoodsanlysicTotal1 = finder.castView(view, R.id.activity_reportgoodsanlysic_total1, "field 'mActivityReportgoodsanlysicTotal1'");
        view = finder.findRequiredView(source, R.id.activity_reportgoodsanlysic_total2, "field 'mActivityReportgoodsanlysicTotal2'");
        target.mActivityReportgoodsanlysicTotal2 = finder.castView(view, R.id.activity_reportgoodsanlysic_total2, "field 'mActivityReportgoodsanlysicTotal2'");
        view = finder.findRequiredView(source, R.id.activity_reportgoodsanlysic_smarttable, "field 'mActivityReportgoodsanlysicSmarttable'");
        target.mActivityReportgoodsanlysicSmarttable = finder.castView(view, R.id.activity_reportgoodsanlysic_smarttable, "field 'mActivityReportgoodsanlysicSmarttable'");
        view = finder.findRequiredView(source, R.id.activity_reportgoodsanlysic_sp, "field 'mActivityReportgoodsanlysicSp'");
        target.mActivityReportgoodsanlysicSp = finder.castView(view, R.id.activity_reportgoodsanlysic_sp, "field 'mActivityReportgoodsanlysicSp'");
        // The description also names onViewClicked because this view is both stored and given a
        // click listener below.
        view = finder.findRequiredView(source, R.id.activity_reportgoodsanlysic_search, "field 'mActivityReportgoodsanlysicSearch' and method 'onViewClicked'");
        target.mActivityReportgoodsanlysicSearch = finder.castView(view, R.id.activity_reportgoodsanlysic_search, "field 'mActivityReportgoodsanlysicSearch'");
        // The debouncing listener drops taps that arrive in quick succession, so a rapid double
        // tap on search leads to one call of onViewClicked rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three listeners forward to the same method, which tells the views apart by
                // their id.
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.activity_reportgoodsanlysic_radio_xs, "field 'mActivityReportgoodsanlysicRadioXs'");
        target.mActivityReportgoodsanlysicRadioXs = finder.castView(view, R.id.activity_reportgoodsanlysic_radio_xs, "field 'mActivityReportgoodsanlysicRadioXs'");
        view = finder.findRequiredView(source, R.id.activity_reportgoodsanlysic_radio_cg, "field 'mActivityReportgoodsanlysicRadioCg'");
        target.mActivityReportgoodsanlysicRadioCg = finder.castView(view, R.id.activity_reportgoodsanlysic_radio_cg, "field 'mActivityReportgoodsanlysicRadioCg'");
        view = finder.findRequiredView(source, R.id.activity_reportgoodsanlysic_rg, "field 'mActivityReportgoodsanlysicRg'");
        target.mActivityReportgoodsanlysicRg = finder.castView(view, R.id.activity_reportgoodsanlysic_rg, "field 'mActivityReportgoodsanlysicRg'");
        view = finder.findRequiredView(source, R.id.activity_reportgoodsanlysic_tip, "field 'mActivityReportgoodsanlysicTip' and method 'onViewClicked'");
        target.mActivityReportgoodsanlysicTip = finder.castView(view, R.id.activity_reportgoodsanlysic_tip, "field 'mActivityReportgoodsanlysicTip'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.activity_reportgoodsanlysic_none, "field 'mActivityReportgoodsanlysicNone'");
        target.mActivityReportgoodsanlysicNone = finder.castView(view, R.id.activity_reportgoodsanlysic_none, "field 'mActivityReportgoodsanlysicNone'");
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
        // Nulling the fields drops the activity's references to its views; the click listeners set
        // in bind stay on the views.
        target.mActivityReportgoodsanlysicStartdate = null;
        target.mActivityReportgoodsanlysicEnddate = null;
        target.mActivityReportgoodsanlysicTotal1 = null;
        target.mActivityReportgoodsanlysicTotal2 = null;
        target.mActivityReportgoodsanlysicSmarttable = null;
        target.mActivityReportgoodsanlysicSp = null;
        target.mActivityReportgoodsanlysicSearch = null;
        target.mActivityReportgoodsanlysicRadioXs = null;
        target.mActivityReportgoodsanlysicRadioCg = null;
        target.mActivityReportgoodsanlysicRg = null;
        target.mActivityReportgoodsanlysicTip = null;
        target.mActivityReportgoodsanlysicNone = null;
        target.mFindBackBaohuoRecord = null;
    }
}
