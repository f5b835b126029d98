/*
 * Connects the combined-item fragment's fields to views in its inflated layout and later undoes
 * that link. bind looks up each required view by resource id, casts it to the field's declared
 * type and stores it on the target. The record and help text views also get a listener that
 * forwards taps to the fragment's onClick, which branches on the view id. unbind runs from the
 * fragment's onDestroyView and nulls the same eight fields, so the fragment keeps no views after
 * its view is gone.
 */
package com.taldalin.app.shopkeeper.activity.dayday.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.sylanix.takeout.merchant.R;

public class CombinateItemLowPriceFragment$$ViewBinder<T extends CombinateItemLowPriceFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error quoting the description string if the id is absent
        // from the inflated layout, so every id here must exist in the layout this fragment uses;
        // castView quotes the same text if the view's type does not match the field.
        view = (View) finder.findRequiredView(source, R.id.package_baohuo_back_tv_shopid, "field 'mPackageBaohuoBackTvShopid'");
        target.mPackageBaohuoBackTvShopid = finder.castView(view, R.id.package_baohuo_back_tv_shopid, "field 'mPackageBaohuoBackTvShopid'");
        view = (View) finder.findRequiredView(source, R.id.package_baohuo_back_tv_record, "field 'mPackageBaohuoBackTvRecord' and method 'onClick'");
        target.mPackageBaohuoBackTvRecord = finder.castView(view, R.id.package_baohuo_back_tv_record, "field 'mPackageBaohuoBackTvRecord'");
        // The debouncing listener drops a tap that arrives while a previous tap is still being
        // dispatched, so a quick double tap reaches onClick once and opens one screen, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.package_baohuo_back_tv_softmess, "field 'mPackageBaohuoBackTvSoftmess' and method 'onClick'");
        target.mPackageBaohuoBackTvSoftmess = finder.castView(view, R.id.package_baohuo_back_tv_softmess, "field 'mPackageBaohuoBackTvSoftmess'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.package_baohuo_back_lv, "field 'mPackageBaohuoBackLv'");
        target.mPackageBaohuoBackLv = finder.castView(view, R.id.package_baohuo_back_lv, "field 'mPackageBaohuoBackLv'");
        view = (View) finder.findRequiredView(source, R.id.package_baohuo_back_refresh, "field 'mPackageBaohuoBackRefresh'");
        target.mPackageBaohuoBackRefresh = finder.castView(view, R.id.package_baohuo_back_refresh, "field 'mPackageBaohuoBackRefresh'");
        view = (View) finder.findRequiredView(source, R.id.has_num, "field 'hasNum'");
        target.hasNum = finder.castView(view, R.id.has_num, "field 'hasNum'");
        view = (View) finder.findRequiredView(source, R.id.has_price, "field 'hasPrice'");
        target.hasPrice = finder.castView(view, R.id.has_price, "field 'hasPrice'");
        view = (View) finder.findRequiredView(source, R.id.textView_daily_specials_baohuo, "field 'textViewTishi'");
        target.textViewTishi = finder.castView(view, R.id.textView_daily_specials_baohuo, "field 'textViewTishi'");
    }

    @Override
    public void unbind(T target) {
        target.mPackageBaohuoBackTvShopid = null;
        target.mPackageBaohuoBackTvRecord = null;
        target.mPackageBaohuoBackTvSoftmess = null;
        target.mPackageBaohuoBackLv = null;
        target.mPackageBaohuoBackRefresh = null;
        target.hasNum = null;
        target.hasPrice = null;
        target.textViewTishi = null;
    }
}
