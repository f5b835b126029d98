/*
 * Connects a ViewHolderDifference to the nine widgets of its item view. bind looks up each id
 * under the given source view, casts it to the field's declared type and stores it on the holder.
 * unbind clears the same nine fields. ButterKnife runs bind from ButterKnife.bind(this, view) in
 * the holder's constructor, so every field is set before the adapter's onBindViewHolder reads it.
 */
package com.taldalin.app.shopkeeper.adapter.orderqueryadapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

/**
 * The bound on T lets this binder serve ViewHolderDifference or any subclass of it, and reach the
 * holder's package-private widget fields directly.
 */
public class OrderQueryAllAdapter$ViewHolderDifference$$ViewBinder<T extends OrderQueryAllAdapter.ViewHolderDifference> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView throws if the id is not found under source, and the quoted field
        // description is the text used in that error. A layout missing any of these ids therefore
        // fails when the holder is created, not later with a null widget.
        view = finder.findRequiredView(source, R.id.item_orderquery_difference_tv_goodscode, "field 'mItemOrderqueryDifferenceTvGoodscode'");
        // castView turns the found View into the field's type (TextView or Button here) and
        // reports the same description if the layout's widget cannot be cast to it.
        target.mItemOrderqueryDifferenceTvGoodscode = finder.castView(view, R.id.item_orderquery_difference_tv_goodscode, "field 'mItemOrderqueryDifferenceTvGoodscode'");
        view = finder.findRequiredView(source, R.id.item_orderquery_difference_tv_logistics, "field 'mItemOrderqueryDifferenceTvLogistics'");
        target.mItemOrderqueryDifferenceTvLogistics = finder.castView(view, R.id.item_orderquery_difference_tv_logistics, "field 'mItemOrderqueryDifferenceTvLogistics'");
        view = finder.findRequiredView(source, R.id.item_orderquery_difference_tv_outtime, "field 'mItemOrderqueryDifferenceTvOuttime'");
        target.mItemOrderqueryDifferenceTvOuttime = finder.castView(view, R.id.item_orderquery_difference_tv_outtime, "field 'mItemOrderqueryDifferenceTvOuttime'");
        view = finder.findRequiredView(source, R.id.item_orderquery_difference_tv_arrivetime, "field 'mItemOrderqueryDifferenceTvArrivetime'");
        target.mItemOrderqueryDifferenceTvArrivetime = finder.castView(view, R.id.item_orderquery_difference_tv_arrivetime, "field 'mItemOrderqueryDifferenceTvArrivetime'");
        view = finder.findRequiredView(source, R.id.item_orderquery_difference_tv_sumnumber, "field 'mItemOrderqueryDifferenceTvSumnumber'");
        target.mItemOrderqueryDifferenceTvSumnumber = finder.castView(view, R.id.item_orderquery_difference_tv_sumnumber, "field 'mItemOrderqueryDifferenceTvSumnumber'");
        view = finder.findRequiredView(source, R.id.item_orderquery_difference_tv_number, "field 'mItemOrderqueryDifferenceTvNumber'");
        target.mItemOrderqueryDifferenceTvNumber = finder.castView(view, R.id.item_orderquery_difference_tv_number, "field 'mItemOrderqueryDifferenceTvNumber'");
        view = finder.findRequiredView(source, R.id.item_orderquery_difference_btn_detail, "field 'mItemOrderqueryDifferenceBtnDetail'");
        target.mItemOrderqueryDifferenceBtnDetail = finder.castView(view, R.id.item_orderquery_difference_btn_detail, "field 'mItemOrderqueryDifferenceBtnDetail'");
        view = finder.findRequiredView(source, R.id.item_orderquery_difference_btn_apply, "field 'mItemOrderqueryDifferenceBtnApply'");
        target.mItemOrderqueryDifferenceBtnApply = finder.castView(view, R.id.item_orderquery_difference_btn_apply, "field 'mItemOrderqueryDifferenceBtnApply'");
        // This lookup uses the evaluate-named dianhuo id, while the other lookups use
        // difference-named ids. The difference item layout has to declare a view with this id for
        // binding to succeed.
        view = finder.findRequiredView(source, R.id.item_orderquery_evaluate_btn_dianhuo, "field 'mItemOrderqueryEvaluateBtnDianhuo'");
        target.mItemOrderqueryEvaluateBtnDianhuo = finder.castView(view, R.id.item_orderquery_evaluate_btn_dianhuo, "field 'mItemOrderqueryEvaluateBtnDianhuo'");
    }

    @Override
    public void unbind(T target) {
        // unbind nulls exactly the fields that bind filled, so after unbinding the holder no
        // longer holds references to these views.
        target.mItemOrderqueryDifferenceTvGoodscode = null;
        target.mItemOrderqueryDifferenceTvLogistics = null;
        target.mItemOrderqueryDifferenceTvOuttime = null;
        target.mItemOrderqueryDifferenceTvArrivetime = null;
        target.mItemOrderqueryDifferenceTvSumnumber = null;
        target.mItemOrderqueryDifferenceTvNumber = null;
        target.mItemOrderqueryDifferenceBtnDetail = null;
        target.mItemOrderqueryDifferenceBtnApply = null;
        target.mItemOrderqueryEvaluateBtnDianhuo = null;
    }
}
