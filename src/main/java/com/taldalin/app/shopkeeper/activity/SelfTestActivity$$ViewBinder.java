/*
 * Wires SelfTestActivity's views to its fields and click handler. bind looks up each view by
 * resource id in the given source and casts it into the matching field on the target. For seven
 * ids it also attaches a listener that forwards the click to the target's single onViewClicked
 * method. unbind then clears the ten view fields, and the binder keeps no state of its own.
 */
package com.taldalin.app.shopkeeper.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylanix.takeout.merchant.R;

public class SelfTestActivity$$ViewBinder<T extends SelfTestActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs once per bind call. The description string passed to each lookup is what ButterKnife
     * puts in the error raised when the layout lacks that id, so a missing view fails here rather
     * than later as a null field.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each listener must be attached before the next
        // findRequiredView call overwrites it.
        View view;
        view = finder.findRequiredView(source, R.id.iv_back_, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = finder.castView(view, R.id.iv_back_, "field 'ivBack'");
        // DebouncingOnClickListener drops rapid repeat clicks. Every such listener in this method
        // calls the same onViewClicked, which tells the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The shop-code text and the three lists are looked up only to fill fields; they get no
        // click listener.
        view = finder.findRequiredView(source, R.id.tv_shop_code, "field 'tvShopCode'");
        target.tvShopCode = finder.castView(view, R.id.tv_shop_code, "field 'tvShopCode'");
        view = finder.findRequiredView(source, R.id.tv_hint, "field 'tvHint' and method 'onViewClicked'");
        target.tvHint = finder.castView(view, R.id.tv_hint, "field 'tvHint'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
        target.tvStartTime = finder.castView(view, R.id.tv_start_time, "field 'tvStartTime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rlv, "field 'rlv'");
        target.rlv = finder.castView(view, R.id.rlv, "field 'rlv'");
        view = finder.findRequiredView(source, R.id.rlv1, "field 'rlv1'");
        target.rlv1 = finder.castView(view, R.id.rlv1, "field 'rlv1'");
        view = finder.findRequiredView(source, R.id.rlv2, "field 'rlv2'");
        target.rlv2 = finder.castView(view, R.id.rlv2, "field 'rlv2'");
        view = finder.findRequiredView(source, R.id.search_today, "field 'searchToday' and method 'onViewClicked'");
        target.searchToday = finder.castView(view, R.id.search_today, "field 'searchToday'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_search_month, "field 'btnSearchMonth' and method 'onViewClicked'");
        target.btnSearchMonth = finder.castView(view, R.id.btn_search_month, "field 'btnSearchMonth'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_start_check, "field 'btnStartCheck' and method 'onViewClicked'");
        target.btnStartCheck = finder.castView(view, R.id.btn_start_check, "field 'btnStartCheck'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // btn_search is only made clickable: it has no field, which is why unbind below does not
        // touch it.
        view = finder.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Nulls exactly the ten fields set in bind; the click listeners stay attached to the views.
     */
    @Override
    public void unbind(T target) {
        target.ivBack = null;
        target.tvShopCode = null;
        target.tvHint = null;
        target.tvStartTime = null;
        target.rlv = null;
        target.rlv1 = null;
        target.rlv2 = null;
        target.searchToday = null;
        target.btnSearchMonth = null;
        target.btnStartCheck = null;
    }
}
