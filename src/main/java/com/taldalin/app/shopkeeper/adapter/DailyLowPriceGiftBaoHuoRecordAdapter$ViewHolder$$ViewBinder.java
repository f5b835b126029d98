/*
 * Binds the six views of the gift stock-up record row into the gift adapter's ViewHolder. bind
 * finds each required view by resource id in the source and casts it into the matching holder
 * field. unbind nulls the same six fields.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class DailyLowPriceGiftBaoHuoRecordAdapter$ViewHolder$$ViewBinder<T extends DailyLowPriceGiftBaoHuoRecordAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Holds each looked-up view only until castView assigns it to its typed holder field.
    View view;
    // A missing id fails here with the quoted field description as soon as the row is bound.
    view = finder.findRequiredView(source, R.id.tv_ProductNameS, "field 'mTvProductNameS'");
    target.mTvProductNameS = finder.castView(view, R.id.tv_ProductNameS, "field 'mTvProductNameS'");
    view = finder.findRequiredView(source, R.id.tv_Number, "field 'mTvNumber'");
    target.mTvNumber = finder.castView(view, R.id.tv_Number, "field 'mTvNumber'");
    view = finder.findRequiredView(source, R.id.tv_CarateTime, "field 'mTvCarateTime'");
    target.mTvCarateTime = finder.castView(view, R.id.tv_CarateTime, "field 'mTvCarateTime'");
    view = finder.findRequiredView(source, R.id.tv_message, "field 'mTvMessage'");
    target.mTvMessage = finder.castView(view, R.id.tv_message, "field 'mTvMessage'");
    view = finder.findRequiredView(source, R.id.tv_PremiumsCount, "field 'mTvPremiumsCount'");
    target.mTvPremiumsCount = finder.castView(view, R.id.tv_PremiumsCount, "field 'mTvPremiumsCount'");
    view = finder.findRequiredView(source, R.id.tv_BillNo, "field 'mTvBillNo'");
    target.mTvBillNo = finder.castView(view, R.id.tv_BillNo, "field 'mTvBillNo'");
  }

  @Override
  public void unbind(T target) {
    target.mTvProductNameS = null;
    target.mTvNumber = null;
    target.mTvCarateTime = null;
    target.mTvMessage = null;
    target.mTvPremiumsCount = null;
    target.mTvBillNo = null;
  }
}
