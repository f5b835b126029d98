/*
 * Connects a ViewHolderReceive to the eight widgets of its receive item view. bind finds each
 * required id under the source view, casts it to the field's type and stores it on the holder.
 * unbind nulls the same eight fields. ButterKnife.bind in the holder's constructor drives bind, so
 * the adapter's onBindViewHolder always sees populated fields.
 */
package com.taldalin.app.shopkeeper.adapter.orderqueryadapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

/**
 * Typed on ViewHolderReceive or a subclass, which gives this binder access to the holder's
 * package-private fields.
 */
public class OrderQueryAllAdapter$ViewHolderReceive$$ViewBinder<T extends OrderQueryAllAdapter.ViewHolderReceive> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted field if the receive layout lacks
        // this id. A renamed id in the layout surfaces as soon as a holder is built.
        view = finder.findRequiredView(source, R.id.item_orderquery_receive_tv_goodscode, "field 'mItemOrderqueryReceiveTvGoodscode'");
        target.mItemOrderqueryReceiveTvGoodscode = finder.castView(view, R.id.item_orderquery_receive_tv_goodscode, "field 'mItemOrderqueryReceiveTvGoodscode'");
        view = finder.findRequiredView(source, R.id.item_orderquery_receive_tv_logistics, "field 'mItemOrderqueryReceiveTvLogistics'");
        target.mItemOrderqueryReceiveTvLogistics = finder.castView(view, R.id.item_orderquery_receive_tv_logistics, "field 'mItemOrderqueryReceiveTvLogistics'");
        view = finder.findRequiredView(source, R.id.item_orderquery_receive_tv_outtime, "field 'mItemOrderqueryReceiveTvOuttime'");
        target.mItemOrderqueryReceiveTvOuttime = finder.castView(view, R.id.item_orderquery_receive_tv_outtime, "field 'mItemOrderqueryReceiveTvOuttime'");
        view = finder.findRequiredView(source, R.id.item_orderquery_receive_tv_arrivetime, "field 'mItemOrderqueryReceiveTvArrivetime'");
        target.mItemOrderqueryReceiveTvArrivetime = finder.castView(view, R.id.item_orderquery_receive_tv_arrivetime, "field 'mItemOrderqueryReceiveTvArrivetime'");
        view = finder.findRequiredView(source, R.id.item_orderquery_receive_tv_sumnumber, "field 'mItemOrderqueryReceiveTvSumnumber'");
        target.mItemOrderqueryReceiveTvSumnumber = finder.castView(view, R.id.item_orderquery_receive_tv_sumnumber, "field 'mItemOrderqueryReceiveTvSumnumber'");
        view = finder.findRequiredView(source, R.id.item_orderquery_receive_tv_number, "field 'mItemOrderqueryReceiveTvNumber'");
        target.mItemOrderqueryReceiveTvNumber = finder.castView(view, R.id.item_orderquery_receive_tv_number, "field 'mItemOrderqueryReceiveTvNumber'");
        view = finder.findRequiredView(source, R.id.item_orderquery_receive_btn_detail, "field 'mItemOrderqueryReceiveBtnDetail'");
        target.mItemOrderqueryReceiveBtnDetail = finder.castView(view, R.id.item_orderquery_receive_btn_detail, "field 'mItemOrderqueryReceiveBtnDetail'");
        // The confirm button is bound last. The adapter attaches its dialog listener to it, so it
        // must exist in the receive layout.
        view = finder.findRequiredView(source, R.id.item_orderquery_receive_btn_sure, "field 'mItemOrderqueryReceiveBtnSure'");
        target.mItemOrderqueryReceiveBtnSure = finder.castView(view, R.id.item_orderquery_receive_btn_sure, "field 'mItemOrderqueryReceiveBtnSure'");
    }

    @Override
    public void unbind(T target) {
        // Clearing these eight fields mirrors bind exactly, so the holder keeps no view references
        // once unbound.
        target.mItemOrderqueryReceiveTvGoodscode = null;
        target.mItemOrderqueryReceiveTvLogistics = null;
        target.mItemOrderqueryReceiveTvOuttime = null;
        target.mItemOrderqueryReceiveTvArrivetime = null;
        target.mItemOrderqueryReceiveTvSumnumber = null;
        target.mItemOrderqueryReceiveTvNumber = null;
        target.mItemOrderqueryReceiveBtnDetail = null;
        target.mItemOrderqueryReceiveBtnSure = null;
    }
}
