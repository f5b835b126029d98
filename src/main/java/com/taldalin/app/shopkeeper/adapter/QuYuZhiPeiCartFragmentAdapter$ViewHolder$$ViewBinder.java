/*
 * Looks up each of the six views of a cart vendor row by its id in the given source, casts it to
 * the type of the matching holder field and stores it there; unbind clears the same six fields so
 * the holder stops referencing the row's views.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

/**
 * The type parameter is bound to the holder class so that bind and unbind can assign its
 * package-visible view fields directly.
 */
public class QuYuZhiPeiCartFragmentAdapter$ViewHolder$$ViewBinder<T extends QuYuZhiPeiCartFragmentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails instead of returning null when the id is missing from the layout,
        // and the quoted field text names the field in that failure message.
        view = finder.findRequiredView(source, R.id.tv_VendorName, "field 'mTvVendorName'");
        target.mTvVendorName = finder.castView(view, R.id.tv_VendorName, "field 'mTvVendorName'");
        view = finder.findRequiredView(source, R.id.RecyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.RecyclerView, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.tv_DeliveryMoney, "field 'mTvDeliveryMoney'");
        target.mTvDeliveryMoney = finder.castView(view, R.id.tv_DeliveryMoney, "field 'mTvDeliveryMoney'");
        view = finder.findRequiredView(source, R.id.tv_SumMoney, "field 'mTvSumMoney'");
        target.mTvSumMoney = finder.castView(view, R.id.tv_SumMoney, "field 'mTvSumMoney'");
        view = finder.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit'");
        target.mBtnSubmit = finder.castView(view, R.id.btn_submit, "field 'mBtnSubmit'");
        view = finder.findRequiredView(source, R.id.btn_unSubmit, "field 'mBtnUnSubmit'");
        target.mBtnUnSubmit = finder.castView(view, R.id.btn_unSubmit, "field 'mBtnUnSubmit'");
    }

    @Override
    public void unbind(T target) {
        // Every field that bind set is cleared, so a holder that is kept after unbinding does not
        // hold on to its views.
        target.mTvVendorName = null;
        target.mRecyclerView = null;
        target.mTvDeliveryMoney = null;
        target.mTvSumMoney = null;
        target.mBtnSubmit = null;
        target.mBtnUnSubmit = null;
    }
}
