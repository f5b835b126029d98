/*
 * Connects the seven view fields of ViewHolderDiff1 to the child views of a list row, and releases
 * them later. bind looks up each view by its resource id inside source, casts it to the field's
 * declared type and stores it on target. unbind sets the same seven fields back to null. bind must
 * run before the holder's fields are read, and the fields hold null again after unbind.
 */
package com.taldalin.app.shopkeeper.adapter.orderqueryadapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.sylanix.takeout.merchant.R;

public class OrderQueryDifferenceAdapter$ViewHolderDiff1$$ViewBinder<T extends OrderQueryDifferenceAdapter.ViewHolderDiff1> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws, naming the quoted field, when the id is absent from source. A
        // layout that lacks any of these ids therefore fails at the first missing one instead of
        // leaving a null field.
        view = finder.findRequiredView(source, R.id.item_orderquery_difference1_tv_tipnum, "field 'mItemOrderqueryDifference1TvTipnum'");
        target.mItemOrderqueryDifference1TvTipnum = finder.castView(view, R.id.item_orderquery_difference1_tv_tipnum, "field 'mItemOrderqueryDifference1TvTipnum'");
        view = finder.findRequiredView(source, R.id.item_orderquery_difference1_tv_status, "field 'mItemOrderqueryDifference1TvStatus'");
        target.mItemOrderqueryDifference1TvStatus = finder.castView(view, R.id.item_orderquery_difference1_tv_status, "field 'mItemOrderqueryDifference1TvStatus'");
        view = finder.findRequiredView(source, R.id.item_orderquery_difference1_tv_wmsnum, "field 'mItemOrderqueryDifference1TvWmsnum'");
        target.mItemOrderqueryDifference1TvWmsnum = finder.castView(view, R.id.item_orderquery_difference1_tv_wmsnum, "field 'mItemOrderqueryDifference1TvWmsnum'");
        view = finder.findRequiredView(source, R.id.item_orderquery_difference1_tv_writetime, "field 'mItemOrderqueryDifference1TvWritetime'");
        target.mItemOrderqueryDifference1TvWritetime = finder.castView(view, R.id.item_orderquery_difference1_tv_writetime, "field 'mItemOrderqueryDifference1TvWritetime'");
        view = finder.findRequiredView(source, R.id.item_orderquery_difference1_tv_logistics, "field 'mItemOrderqueryDifference1TvLogistics'");
        target.mItemOrderqueryDifference1TvLogistics = finder.castView(view, R.id.item_orderquery_difference1_tv_logistics, "field 'mItemOrderqueryDifference1TvLogistics'");
        view = finder.findRequiredView(source, R.id.item_orderquery_difference1_btn_delete, "field 'mItemOrderqueryDifference1BtnDelete'");
        target.mItemOrderqueryDifference1BtnDelete = finder.castView(view, R.id.item_orderquery_difference1_btn_delete, "field 'mItemOrderqueryDifference1BtnDelete'");
        // This id and field name carry no 1, and they match the print button field declared that
        // way in ViewHolderDiff1.
        view = finder.findRequiredView(source, R.id.item_orderquery_difference_btn_print, "field 'mItemOrderqueryDifferenceBtnPrint'");
        target.mItemOrderqueryDifferenceBtnPrint = finder.castView(view, R.id.item_orderquery_difference_btn_print, "field 'mItemOrderqueryDifferenceBtnPrint'");
    }

    @Override
    public void unbind(T target) {
        // Clearing each field drops the holder's references to the row's views. The fields stay
        // null until bind runs again.
        target.mItemOrderqueryDifference1TvTipnum = null;
        target.mItemOrderqueryDifference1TvStatus = null;
        target.mItemOrderqueryDifference1TvWmsnum = null;
        target.mItemOrderqueryDifference1TvWritetime = null;
        target.mItemOrderqueryDifference1TvLogistics = null;
        target.mItemOrderqueryDifference1BtnDelete = null;
        target.mItemOrderqueryDifferenceBtnPrint = null;
    }
}
