/*
 * Binds the record screen's views: bind looks up each required view by id, casts it and stores it
 * in the matching field of the activity, and gives the back, filter and info views a click
 * listener that forwards to onViewClicked; unbind clears every field that bind set.
 */
package com.taldalin.app.shopkeeper.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.sylanix.takeout.merchant.R;

/**
 * The type parameter lets the same binder serve the activity or a subclass, since it only touches
 * fields and the one method declared on the activity.
 */
public class PackageDailyBaoHuoRecordActivity$$ViewBinder<T extends PackageDailyBaoHuoRecordActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails at bind time if the layout has no view with this id; the quoted
        // text names the field and method so that failure message says what needed it.
        view = finder.findRequiredView(source, R.id.package_baohuo_record_back, "field 'mPackageBaohuoRecordBack' and method 'onViewClicked'");
        target.mPackageBaohuoRecordBack = finder.castView(view, R.id.package_baohuo_record_back, "field 'mPackageBaohuoRecordBack'");
        // DebouncingOnClickListener drops rapid repeat taps, so a double tap on back or filter
        // does not run onViewClicked twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.package_baohuo_record_tv_shaixuan, "field 'mPackageBaohuoRecordTvShaixuan' and method 'onViewClicked'");
        target.mPackageBaohuoRecordTvShaixuan = finder.castView(view, R.id.package_baohuo_record_tv_shaixuan, "field 'mPackageBaohuoRecordTvShaixuan'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The shop id label, list and refresh layout are only stored, with no click handling.
        view = finder.findRequiredView(source, R.id.package_baohuo_record_tv_shopid, "field 'mPackageBaohuoRecordTvShopid'");
        target.mPackageBaohuoRecordTvShopid = finder.castView(view, R.id.package_baohuo_record_tv_shopid, "field 'mPackageBaohuoRecordTvShopid'");
        view = finder.findRequiredView(source, R.id.package_baohuo_record_tv_softmessage, "field 'mPackageBaohuoRecordTvSoftmessage' and method 'onViewClicked'");
        target.mPackageBaohuoRecordTvSoftmessage = finder.castView(view, R.id.package_baohuo_record_tv_softmessage, "field 'mPackageBaohuoRecordTvSoftmessage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.package_baohuo_record_lv, "field 'mPackageBaohuoRecordLv'");
        target.mPackageBaohuoRecordLv = finder.castView(view, R.id.package_baohuo_record_lv, "field 'mPackageBaohuoRecordLv'");
        view = finder.findRequiredView(source, R.id.package_baohuo_record_refresh, "field 'mPackageBaohuoRecordRefresh'");
        target.mPackageBaohuoRecordRefresh = finder.castView(view, R.id.package_baohuo_record_refresh, "field 'mPackageBaohuoRecordRefresh'");
    }

    /**
     * Nulling the six fields drops the activity's references to views that bind looked up.
     */
    @Override public void unbind(T target) {
        target.mPackageBaohuoRecordBack = null;
        target.mPackageBaohuoRecordTvShaixuan = null;
        target.mPackageBaohuoRecordTvShopid = null;
        target.mPackageBaohuoRecordTvSoftmessage = null;
        target.mPackageBaohuoRecordLv = null;
        target.mPackageBaohuoRecordRefresh = null;
    }
}
