/*
 * Connects a ViewHolderEvaluate to the ten widgets of its evaluate item view. bind resolves each
 * id under the source view, casts it to the matching field type and assigns it, in the same order
 * the holder declares the fields. unbind clears all ten fields. The holder's constructor calls
 * ButterKnife.bind, which runs this binder, so the adapter can use every widget as soon as the
 * holder exists.
 */
package com.taldalin.app.shopkeeper.adapter.orderqueryadapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

/**
 * Generic over any ViewHolderEvaluate subtype, so the same binder works for the holder and any
 * subclass of it, with direct access to its package-private fields.
 */
public class OrderQueryAllAdapter$ViewHolderEvaluate$$ViewBinder<T extends OrderQueryAllAdapter.ViewHolderEvaluate> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // A single local View is reused for every lookup, because each found view is stored on the
        // target right after it is cast.
        View view;
        // Each lookup is required: a missing id makes findRequiredView throw with the quoted field
        // name in its message, so layout and holder ids must stay in step.
        view = finder.findRequiredView(source, R.id.item_orderquery_evaluate_tv_goodscode, "field 'mItemOrderqueryEvaluateTvGoodscode'");
        // castView checks the found view against the field type. If a layout swaps a TextView for
        // an unrelated widget, it reports an error naming this field instead of failing on a bare
        // cast.
        target.mItemOrderqueryEvaluateTvGoodscode = finder.castView(view, R.id.item_orderquery_evaluate_tv_goodscode, "field 'mItemOrderqueryEvaluateTvGoodscode'");
        view = finder.findRequiredView(source, R.id.item_orderquery_evaluate_tv_logistics, "field 'mItemOrderqueryEvaluateTvLogistics'");
        target.mItemOrderqueryEvaluateTvLogistics = finder.castView(view, R.id.item_orderquery_evaluate_tv_logistics, "field 'mItemOrderqueryEvaluateTvLogistics'");
        view = finder.findRequiredView(source, R.id.item_orderquery_evaluate_tv_outtime, "field 'mItemOrderqueryEvaluateTvOuttime'");
        target.mItemOrderqueryEvaluateTvOuttime = finder.castView(view, R.id.item_orderquery_evaluate_tv_outtime, "field 'mItemOrderqueryEvaluateTvOuttime'");
        view = finder.findRequiredView(source, R.id.item_orderquery_evaluate_tv_arrivetime, "field 'mItemOrderqueryEvaluateTvArrivetime'");
        target.mItemOrderqueryEvaluateTvArrivetime = finder.castView(view, R.id.item_orderquery_evaluate_tv_arrivetime, "field 'mItemOrderqueryEvaluateTvArrivetime'");
        view = finder.findRequiredView(source, R.id.item_orderquery_evaluate_tv_sumnumber, "field 'mItemOrderqueryEvaluateTvSumnumber'");
        target.mItemOrderqueryEvaluateTvSumnumber = finder.castView(view, R.id.item_orderquery_evaluate_tv_sumnumber, "field 'mItemOrderqueryEvaluateTvSumnumber'");
        view = finder.findRequiredView(source, R.id.item_orderquery_evaluate_tv_number, "field 'mItemOrderqueryEvaluateTvNumber'");
        target.mItemOrderqueryEvaluateTvNumber = finder.castView(view, R.id.item_orderquery_evaluate_tv_number, "field 'mItemOrderqueryEvaluateTvNumber'");
        view = finder.findRequiredView(source, R.id.item_orderquery_evaluate_btn_detail, "field 'mItemOrderqueryEvaluateBtnDetail'");
        target.mItemOrderqueryEvaluateBtnDetail = finder.castView(view, R.id.item_orderquery_evaluate_btn_detail, "field 'mItemOrderqueryEvaluateBtnDetail'");
        view = finder.findRequiredView(source, R.id.item_orderquery_evaluate_btn_evaluate, "field 'mItemOrderqueryEvaluateBtnEvaluate'");
        target.mItemOrderqueryEvaluateBtnEvaluate = finder.castView(view, R.id.item_orderquery_evaluate_btn_evaluate, "field 'mItemOrderqueryEvaluateBtnEvaluate'");
        view = finder.findRequiredView(source, R.id.item_orderquery_evaluate_btn_apply, "field 'mItemOrderqueryEvaluateBtnApply'");
        target.mItemOrderqueryEvaluateBtnApply = finder.castView(view, R.id.item_orderquery_evaluate_btn_apply, "field 'mItemOrderqueryEvaluateBtnApply'");
        // The dianhuo button id bound here is the same id the difference holder looks up, so both
        // item layouts carry a view under this one id.
        view = finder.findRequiredView(source, R.id.item_orderquery_evaluate_btn_dianhuo, "field 'mItemOrderqueryEvaluateBtnDianhuo'");
        target.mItemOrderqueryEvaluateBtnDianhuo = finder.castView(view, R.id.item_orderquery_evaluate_btn_dianhuo, "field 'mItemOrderqueryEvaluateBtnDianhuo'");
    }

    @Override
    public void unbind(T target) {
        // All ten references are cleared, matching bind one for one. Adding a widget to the holder
        // means adding both a lookup above and a null assignment here.
        target.mItemOrderqueryEvaluateTvGoodscode = null;
        target.mItemOrderqueryEvaluateTvLogistics = null;
        target.mItemOrderqueryEvaluateTvOuttime = null;
        target.mItemOrderqueryEvaluateTvArrivetime = null;
        target.mItemOrderqueryEvaluateTvSumnumber = null;
        target.mItemOrderqueryEvaluateTvNumber = null;
        target.mItemOrderqueryEvaluateBtnDetail = null;
        target.mItemOrderqueryEvaluateBtnEvaluate = null;
        target.mItemOrderqueryEvaluateBtnApply = null;
        target.mItemOrderqueryEvaluateBtnDianhuo = null;
    }
}
