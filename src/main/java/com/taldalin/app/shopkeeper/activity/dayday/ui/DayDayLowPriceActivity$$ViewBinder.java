/*
 * Binds the activity's ten view fields to views in its layout, looking up each id with
 * findRequiredView and casting it to the field's type with castView. ButterKnife.bind on the
 * activity runs bind, and unbind sets the same ten fields back to null. Each id is paired with a
 * field name used in the error text, so a missing id or a view of the wrong type fails during bind
 * instead of later, when the field is used.
 */
package com.taldalin.app.shopkeeper.activity.dayday.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

/**
 * The type bound lets the same binder fill the fields of DayDayLowPriceActivity or of any subclass
 * of it.
 */
public class DayDayLowPriceActivity$$ViewBinder<T extends DayDayLowPriceActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted field name appears only in the exception that findRequiredView throws when
        // the layout has no view with this id.
        view = (View) finder.findRequiredView(source, R.id.main_return, "field 'mMainReturn'");
        target.mMainReturn = (TextView) finder.castView(view, R.id.main_return, "field 'mMainReturn'");
        view = (View) finder.findRequiredView(source, R.id.main_refect, "field 'mMainRefectReturn'");
        target.mMainRefectReturn = (TextView) finder.castView(view, R.id.main_refect, "field 'mMainRefectReturn'");
        view = (View) finder.findRequiredView(source, R.id.main_mark, "field 'mMainMarkIndector'");
        // The field is declared as a plain View, so no castView step is needed here.
        target.mMainMarkIndector = view;
        view = (View) finder.findRequiredView(source, R.id.tv_shaiXuan_daily, "field 'mShuaiXuan'");
        target.mShuaiXuan = (TextView) finder.castView(view, R.id.tv_shaiXuan_daily, "field 'mShuaiXuan'");
        view = (View) finder.findRequiredView(source, R.id.main_viewpager, "field 'mMainViewpager'");
        target.mMainViewpager = (ViewPager) finder.castView(view, R.id.main_viewpager, "field 'mMainViewpager'");
        view = (View) finder.findRequiredView(source, R.id.label_apply_iv_goback, "field 'mLabelApplyIvGoback'");
        target.mLabelApplyIvGoback = (FrameLayout) finder.castView(view, R.id.label_apply_iv_goback, "field 'mLabelApplyIvGoback'");
        view = (View) finder.findRequiredView(source, R.id.return_report_top, "field 'mReturnReportTop'");
        target.mReturnReportTop = (RelativeLayout) finder.castView(view, R.id.return_report_top, "field 'mReturnReportTop'");
        view = (View) finder.findRequiredView(source, R.id.activity_main, "field 'mActivityMain'");
        target.mActivityMain = (RelativeLayout) finder.castView(view, R.id.activity_main, "field 'mActivityMain'");
        view = (View) finder.findRequiredView(source, R.id.item_1, "field 'item1'");
        target.item1 = (LinearLayout) finder.castView(view, R.id.item_1, "field 'item1'");
        view = (View) finder.findRequiredView(source, R.id.item_2, "field 'item2'");
        target.item2 = (LinearLayout) finder.castView(view, R.id.item_2, "field 'item2'");
    }

    @Override
    public void unbind(T target) {
        // This must null exactly the fields that bind sets; a field added to bind but not here
        // keeps its view reference after unbind.
        target.mMainReturn = null;
        target.mMainRefectReturn = null;
        target.mMainMarkIndector = null;
        target.mShuaiXuan = null;
        target.mMainViewpager = null;
        target.mLabelApplyIvGoback = null;
        target.mReturnReportTop = null;
        target.mActivityMain = null;
        target.item1 = null;
        target.item2 = null;
    }
}
