/*
 * Connects the six view fields of ViewHolderDiff2 to the child views of its list row, and releases
 * them again. bind finds each view by resource id inside source and casts it to the field's type.
 * The quoted field name is used in error messages, and the result is assigned to target. unbind
 * nulls the same six fields, so the fields are valid only between a bind and the following unbind.
 */
package com.taldalin.app.shopkeeper.adapter.orderqueryadapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.sylanix.takeout.merchant.R;

public class OrderQueryDifferenceAdapter$ViewHolderDiff2$$ViewBinder<T extends OrderQueryDifferenceAdapter.ViewHolderDiff2> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        // A missing id throws here instead of leaving the field null, so the row layout must
        // contain all six ids.
        view = finder.findRequiredView(source, R.id.item_orderquery_difference2_tv_tipnum, "field 'mItemOrderqueryDifference2TvTipnum'");
        target.mItemOrderqueryDifference2TvTipnum = finder.castView(view, R.id.item_orderquery_difference2_tv_tipnum, "field 'mItemOrderqueryDifference2TvTipnum'");
        view = finder.findRequiredView(source, R.id.item_orderquery_difference2_tv_status, "field 'mItemOrderqueryDifference2TvStatus'");
        target.mItemOrderqueryDifference2TvStatus = finder.castView(view, R.id.item_orderquery_difference2_tv_status, "field 'mItemOrderqueryDifference2TvStatus'");
        view = finder.findRequiredView(source, R.id.item_orderquery_difference2_tv_wmsnum, "field 'mItemOrderqueryDifference2TvWmsnum'");
        target.mItemOrderqueryDifference2TvWmsnum = finder.castView(view, R.id.item_orderquery_difference2_tv_wmsnum, "field 'mItemOrderqueryDifference2TvWmsnum'");
        view = finder.findRequiredView(source, R.id.item_orderquery_difference2_tv_writetime, "field 'mItemOrderqueryDifference2TvWritetime'");
        target.mItemOrderqueryDifference2TvWritetime = finder.castView(view, R.id.item_orderquery_difference2_tv_writetime, "field 'mItemOrderqueryDifference2TvWritetime'");
        view = finder.findRequiredView(source, R.id.item_orderquery_difference2_tv_logistics, "field 'mItemOrderqueryDifference2TvLogistics'");
        target.mItemOrderqueryDifference2TvLogistics = finder.castView(view, R.id.item_orderquery_difference2_tv_logistics, "field 'mItemOrderqueryDifference2TvLogistics'");
        // This holder has no delete button, so only the print button is bound here.
        view = finder.findRequiredView(source, R.id.item_orderquery_difference2_btn_print, "field 'mItemOrderqueryDifference2BtnPrint'");
        target.mItemOrderqueryDifference2BtnPrint = finder.castView(view, R.id.item_orderquery_difference2_btn_print, "field 'mItemOrderqueryDifference2BtnPrint'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every bound field releases the views. Reading any of them afterwards yields null
        // until bind runs again.
        target.mItemOrderqueryDifference2TvTipnum = null;
        target.mItemOrderqueryDifference2TvStatus = null;
        target.mItemOrderqueryDifference2TvWmsnum = null;
        target.mItemOrderqueryDifference2TvWritetime = null;
        target.mItemOrderqueryDifference2TvLogistics = null;
        target.mItemOrderqueryDifference2BtnPrint = null;
    }
}
