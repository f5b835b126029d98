/*
 * Wires FreshFoodDiscountActivity to its layout. bind looks up each required view in the source by
 * id and casts it into the matching field of the target. On the back, search, start time, end time
 * and record views it also installs a click listener that forwards to target.onViewClicked. unbind
 * later clears the same ten fields. bind must run before the activity touches any of these fields,
 * which is why the activity binds before it builds its list and sends requests.
 */
package com.taldalin.app.shopkeeper.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.sylanix.takeout.merchant.R;

/**
 * T is bounded to the activity so the binder can write its package-private fields directly.
 */
public class FreshFoodDiscountActivity$$ViewBinder<T extends FreshFoodDiscountActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails on a missing id instead of returning null; the quoted text names
        // the field and method and is used only in that failure message. The same view object is
        // reused for the listener below.
        view = finder.findRequiredView(source, R.id.find_back_frozen_bread_baohuo, "field 'findBack' and method 'onViewClicked'");
        target.findBack = finder.castView(view, R.id.find_back_frozen_bread_baohuo, "field 'findBack'");
        // DebouncingOnClickListener drops a click that arrives while an earlier click is still
        // being handled, so a quick double tap on back or search calls onViewClicked once; the
        // view passed on lets the activity switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_shop_code, "field 'tvShopCode'");
        target.tvShopCode = finder.castView(view, R.id.tv_shop_code, "field 'tvShopCode'");
        view = finder.findRequiredView(source, R.id.et_title, "field 'etTitle'");
        target.etTitle = finder.castView(view, R.id.et_title, "field 'etTitle'");
        view = finder.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
        target.btnSearch = finder.castView(view, R.id.btn_search, "field 'btnSearch'");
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
        view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
        target.tvEndTime = finder.castView(view, R.id.tv_end_time, "field 'tvEndTime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The list, the refresh layout and the empty-state text get fields only, with no click
        // handling.
        view = finder.findRequiredView(source, R.id.rlv, "field 'rlv'");
        target.rlv = finder.castView(view, R.id.rlv, "field 'rlv'");
        view = finder.findRequiredView(source, R.id.refreshLayout_frozen_bread_baohuo, "field 'mRefreshLayout'");
        target.mRefreshLayout = finder.castView(view, R.id.refreshLayout_frozen_bread_baohuo, "field 'mRefreshLayout'");
        view = finder.findRequiredView(source, R.id.textView2, "field 'mTextView2'");
        target.mTextView2 = finder.castView(view, R.id.textView2, "field 'mTextView2'");
        view = finder.findRequiredView(source, R.id.tv_record, "field 'mTvRecord' and method 'onViewClicked'");
        target.mTvRecord = finder.castView(view, R.id.tv_record, "field 'mTvRecord'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listeners set in bind stay attached to their
        // views.
        target.findBack = null;
        target.tvShopCode = null;
        target.etTitle = null;
        target.btnSearch = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.rlv = null;
        target.mRefreshLayout = null;
        target.mTextView2 = null;
        target.mTvRecord = null;
    }
}
