/*
 * Connects the bill detail screen's layout views to the activity's fields. bind looks up ten views
 * by resource id in the given source and assigns each to the matching field, cast to that field's
 * type. unbind sets those same fields back to null. The quoted text passed with each lookup names
 * the target field and appears in the error raised when that view is absent.
 */
package com.taldalin.app.shopkeeper.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.sylanix.takeout.merchant.R;

public class MakeUpBillDetailActivity$$ViewBinder<T extends MakeUpBillDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws rather than returning null when the id is missing from the source,
    // so every field below is non-null once bind returns. castView then casts to the field's
    // declared type, for example FrameLayout for mFindBack.
    view = finder.findRequiredView(source, R.id.find_back_make_up_bill_detail, "field 'mFindBack'");
    target.mFindBack = finder.castView(view, R.id.find_back_make_up_bill_detail, "field 'mFindBack'");
    view = finder.findRequiredView(source, R.id.tv_FeeName_make_up_bill_detail, "field 'mTvFeeName'");
    target.mTvFeeName = finder.castView(view, R.id.tv_FeeName_make_up_bill_detail, "field 'mTvFeeName'");
    view = finder.findRequiredView(source, R.id.iv_search_make_up_bill_detail, "field 'mIvSearch'");
    target.mIvSearch = finder.castView(view, R.id.iv_search_make_up_bill_detail, "field 'mIvSearch'");
    view = finder.findRequiredView(source, R.id.tv_FeeType_make_up_bill_detail, "field 'mTvFeeType'");
    target.mTvFeeType = finder.castView(view, R.id.tv_FeeType_make_up_bill_detail, "field 'mTvFeeType'");
    view = finder.findRequiredView(source, R.id.tv_GoodsTotal_make_up_bill_detail, "field 'mTvGoodsTotal'");
    target.mTvGoodsTotal = finder.castView(view, R.id.tv_GoodsTotal_make_up_bill_detail, "field 'mTvGoodsTotal'");
    view = finder.findRequiredView(source, R.id.tv_PriceTotal_make_up_bill_detail, "field 'mTvPriceTotal'");
    target.mTvPriceTotal = finder.castView(view, R.id.tv_PriceTotal_make_up_bill_detail, "field 'mTvPriceTotal'");
    view = finder.findRequiredView(source, R.id.tv_RefundTime_make_up_bill_detail, "field 'mTvRefundTime'");
    target.mTvRefundTime = finder.castView(view, R.id.tv_RefundTime_make_up_bill_detail, "field 'mTvRefundTime'");
    view = finder.findRequiredView(source, R.id.tv_RefundStatus_make_up_bill_detail, "field 'mTvRefundStatus'");
    target.mTvRefundStatus = finder.castView(view, R.id.tv_RefundStatus_make_up_bill_detail, "field 'mTvRefundStatus'");
    view = finder.findRequiredView(source, R.id.listView_make_up_bill_detail, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listView_make_up_bill_detail, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.refreshLayout_make_up_bill_detail, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout_make_up_bill_detail, "field 'mRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the ten fields bind set, so the activity keeps no references to its views
    // after unbinding.
    target.mFindBack = null;
    target.mTvFeeName = null;
    target.mIvSearch = null;
    target.mTvFeeType = null;
    target.mTvGoodsTotal = null;
    target.mTvPriceTotal = null;
    target.mTvRefundTime = null;
    target.mTvRefundStatus = null;
    target.mListView = null;
    target.mRefreshLayout = null;
  }
}
