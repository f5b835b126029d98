/*
 * Wires a SuggestReportGoodsAdapter.ViewHolder to its row layout. bind looks up four views by
 * resource id in the source and stores each in the matching holder field, and unbind clears those
 * same four fields. findRequiredView takes a field description that ButterKnife puts in the error
 * it raises when a view is absent, and castView converts each found view to the field's declared
 * type.
 */
package com.taldalin.app.shopkeeper.adapter.huadongapp;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class SuggestReportGoodsAdapter$ViewHolder$$ViewBinder<T extends SuggestReportGoodsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each pair first finds a view and then casts it, passing the same id and description to
        // both calls so that any error names the right field.
        view = finder.findRequiredView(source, R.id.item_suggestreportgoods_tv_goodsname, "field 'mItemSuggestreportgoodsTvGoodsname'");
        target.mItemSuggestreportgoodsTvGoodsname = finder.castView(view, R.id.item_suggestreportgoods_tv_goodsname, "field 'mItemSuggestreportgoodsTvGoodsname'");
        view = finder.findRequiredView(source, R.id.item_suggestreportgoods_tv_ruleweight, "field 'mItemSuggestreportgoodsTvRuleweight'");
        target.mItemSuggestreportgoodsTvRuleweight = finder.castView(view, R.id.item_suggestreportgoods_tv_ruleweight, "field 'mItemSuggestreportgoodsTvRuleweight'");
        view = finder.findRequiredView(source, R.id.item_suggestreportgoods_ll, "field 'mItemSuggestreportgoodsLl'");
        target.mItemSuggestreportgoodsLl = finder.castView(view, R.id.item_suggestreportgoods_ll, "field 'mItemSuggestreportgoodsLl'");
        view = finder.findRequiredView(source, R.id.item_suggestreportgoods_tv_goodscode, "field 'mItemSuggestreportgoodsTvGoodscode'");
        target.mItemSuggestreportgoodsTvGoodscode = finder.castView(view, R.id.item_suggestreportgoods_tv_goodscode, "field 'mItemSuggestreportgoodsTvGoodscode'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the holder's references to the row views, so they are no longer
        // held once the row is unbound.
        target.mItemSuggestreportgoodsTvGoodsname = null;
        target.mItemSuggestreportgoodsTvRuleweight = null;
        target.mItemSuggestreportgoodsLl = null;
        target.mItemSuggestreportgoodsTvGoodscode = null;
    }
}
