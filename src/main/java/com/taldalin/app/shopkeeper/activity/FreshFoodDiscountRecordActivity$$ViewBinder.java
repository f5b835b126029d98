/*
 * Connects the six views that FreshFoodDiscountRecordActivity marks with @Bind to views in its
 * layout, and clears those fields again on unbind. Each field is found by resource id and cast to
 * its declared type in a single call pair.
 */
package com.taldalin.app.shopkeeper.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class FreshFoodDiscountRecordActivity$$ViewBinder<T extends com.taldalin.app.shopkeeper.activity.FreshFoodDiscountRecordActivity>
        implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails when an id is absent from the source, so the layout must already
     * contain all six ids when ButterKnife.bind runs; the quoted text names the field in that
     * failure message.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.find_back, "field 'mFindBack'");
        target.mFindBack = finder.castView(view, R.id.find_back, "field 'mFindBack'");
        view = finder.findRequiredView(source, R.id.tv_shaixuan, "field 'mTvShaixuan'");
        target.mTvShaixuan = finder.castView(view, R.id.tv_shaixuan, "field 'mTvShaixuan'");
        view = finder.findRequiredView(source, R.id.tv_mendian, "field 'mTvMendian'");
        target.mTvMendian = finder.castView(view, R.id.tv_mendian, "field 'mTvMendian'");
        view = finder.findRequiredView(source, R.id.lv, "field 'mLv'");
        target.mLv = finder.castView(view, R.id.lv, "field 'mLv'");
        view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
        target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
        view = finder.findRequiredView(source, R.id.textView2, "field 'mTextView2'");
        target.mTextView2 = finder.castView(view, R.id.textView2, "field 'mTextView2'");
    }

    /**
     * Nulls every bound field so the activity stops holding its views; bind attached no listeners,
     * so nothing else needs releasing.
     */
    @Override public void unbind(T target) {
        target.mFindBack = null;
        target.mTvShaixuan = null;
        target.mTvMendian = null;
        target.mLv = null;
        target.mRefreshLayout = null;
        target.mTextView2 = null;
    }
}
