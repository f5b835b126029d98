/*
 * Looks up each bound view of SuggestReportGoddsActivity by resource ID in the given source, casts
 * it to its field's type and assigns it. It then attaches click listeners to the record button,
 * the refresh button and the back frame, and all three forward to the activity's single
 * onViewClicked handler. unbind reverses only the field assignments. The activity calls bind once
 * after setContentView, so every ID listed here must exist in that layout.
 */
package com.taldalin.app.shopkeeper.activity.huadongapp;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylanix.takeout.merchant.R;

/**
 * Generic over T, so the same binder also fills these fields on subclasses of the activity; the
 * Finder decides how source is searched for each ID.
 */
public class SuggestReportGoddsActivity$$ViewBinder<T extends com.taldalin.app.shopkeeper.activity.huadongapp.SuggestReportGoddsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws an exception quoting this description when the ID is absent, so
        // a layout that drops this view fails at bind time instead of leaving a null field.
        view = finder.findRequiredView(source, R.id.activity_suggestreportgoods_btn_record, "field 'mActivitySuggestreportgoodsBtnRecord' and method 'onViewClicked'");
        // castView converts to the declared field type (Button here); if the widget in the layout
        // has a different type, binding fails here.
        target.mActivitySuggestreportgoodsBtnRecord = finder.castView(view, R.id.activity_suggestreportgoods_btn_record, "field 'mActivitySuggestreportgoodsBtnRecord'");
        // DebouncingOnClickListener ignores rapid repeated clicks, so a double tap does not open
        // the record screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The list, refresh layout, radio buttons, radio group and text views are bound as fields
        // only; the activity sets up their listeners itself.
        view = finder.findRequiredView(source, R.id.activity_suggestreportgoods_lv, "field 'mActivitySuggestreportgoodsLv'");
        target.mActivitySuggestreportgoodsLv = finder.castView(view, R.id.activity_suggestreportgoods_lv, "field 'mActivitySuggestreportgoodsLv'");
        view = finder.findRequiredView(source, R.id.activity_suggestreportgoods_refresh, "field 'mActivitySuggestreportgoodsRefresh'");
        target.mActivitySuggestreportgoodsRefresh = finder.castView(view, R.id.activity_suggestreportgoods_refresh, "field 'mActivitySuggestreportgoodsRefresh'");
        view = finder.findRequiredView(source, R.id.activity_suggestreportgoods_radio_xs, "field 'mActivitySuggestreportgoodsRadioXs'");
        target.mActivitySuggestreportgoodsRadioXs = finder.castView(view, R.id.activity_suggestreportgoods_radio_xs, "field 'mActivitySuggestreportgoodsRadioXs'");
        view = finder.findRequiredView(source, R.id.activity_suggestreportgoods_radio_cw, "field 'mActivitySuggestreportgoodsRadioCw'");
        target.mActivitySuggestreportgoodsRadioCw = finder.castView(view, R.id.activity_suggestreportgoods_radio_cw, "field 'mActivitySuggestreportgoodsRadioCw'");
        // Shares onViewClicked with the other two clickable views; the handler tells them apart by
        // view ID.
        view = finder.findRequiredView(source, R.id.activity_suggestreportgoods_btn_refresh, "field 'mActivitySuggestreportgoodsBtnRefresh' and method 'onViewClicked'");
        target.mActivitySuggestreportgoodsBtnRefresh = finder.castView(view, R.id.activity_suggestreportgoods_btn_refresh, "field 'mActivitySuggestreportgoodsBtnRefresh'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.activity_suggestreportgoods_rg, "field 'mActivitySuggestreportgoodsRg'");
        target.mActivitySuggestreportgoodsRg = finder.castView(view, R.id.activity_suggestreportgoods_rg, "field 'mActivitySuggestreportgoodsRg'");
        view = finder.findRequiredView(source, R.id.activity_suggestreportgoods_tv_none, "field 'mActivitySuggestreportgoodsTvNone'");
        target.mActivitySuggestreportgoodsTvNone = finder.castView(view, R.id.activity_suggestreportgoods_tv_none, "field 'mActivitySuggestreportgoodsTvNone'");
        view = finder.findRequiredView(source, R.id.activity_suggestreportgoods_total, "field 'mActivitySuggestreportgoodsTotal'");
        target.mActivitySuggestreportgoodsTotal = finder.castView(view, R.id.activity_suggestreportgoods_total, "field 'mActivitySuggestreportgoodsTotal'");
        view = finder.findRequiredView(source, R.id.find_back_baohuo_record, "field 'mFindBackBaohuoRecord' and method 'onViewClicked'");
        target.mFindBackBaohuoRecord = finder.castView(view, R.id.find_back_baohuo_record, "field 'mFindBackBaohuoRecord'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears only the field references; the click listeners stay attached to the views, and the
     * fields must not be used after this call.
     */
    @Override
    public void unbind(T target) {
        target.mActivitySuggestreportgoodsBtnRecord = null;
        target.mActivitySuggestreportgoodsLv = null;
        target.mActivitySuggestreportgoodsRefresh = null;
        target.mActivitySuggestreportgoodsRadioXs = null;
        target.mActivitySuggestreportgoodsRadioCw = null;
        target.mActivitySuggestreportgoodsBtnRefresh = null;
        target.mActivitySuggestreportgoodsRg = null;
        target.mActivitySuggestreportgoodsTvNone = null;
        target.mActivitySuggestreportgoodsTotal = null;
        target.mFindBackBaohuoRecord = null;
    }
}
