/*
 * Binds the five views of FrozenBreadApplyRecordActivity by resource id and sends taps on the back
 * image to its onViewClicked method. unbind clears the fields afterwards.
 */
package com.taldalin.app.shopkeeper.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylanix.takeout.merchant.R;

public class FrozenBreadApplyRecordActivity$$ViewBinder<T extends com.taldalin.app.shopkeeper.activity.FrozenBreadApplyRecordActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // The back view is both assigned to ivBack and given a click listener.
        // DebouncingOnClickListener filters rapid repeated taps, so a quick double tap calls
        // onViewClicked only once.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onViewClicked();
            }
        });
        // The remaining views are only looked up and cast; none of them gets a listener here.
        view = finder.findRequiredView(source, R.id.tv_shopcode, "field 'tvShopcode'");
        target.tvShopcode = finder.castView(view, R.id.tv_shopcode, "field 'tvShopcode'");
        view = finder.findRequiredView(source, R.id.rlv, "field 'rlv'");
        target.rlv = finder.castView(view, R.id.rlv, "field 'rlv'");
        view = finder.findRequiredView(source, R.id.refreshLayout_pandian_detail, "field 'refreshLayoutPandianDetail'");
        target.refreshLayoutPandianDetail = finder.castView(view, R.id.refreshLayout_pandian_detail, "field 'refreshLayoutPandianDetail'");
        view = finder.findRequiredView(source, R.id.error_pandian, "field 'errorPandian'");
        target.errorPandian = finder.castView(view, R.id.error_pandian, "field 'errorPandian'");
    }

    /**
     * Only the fields are cleared; the click listener set in bind stays on the view.
     */
    @Override public void unbind(T target) {
        target.ivBack = null;
        target.tvShopcode = null;
        target.rlv = null;
        target.refreshLayoutPandianDetail = null;
        target.errorPandian = null;
    }
}
