/*
 * Connects the detail screen's fifteen annotated fields to their layout views and wires its click
 * handlers. bind looks up every id in source through the Finder, casts the view to the field's
 * declared type and stores it on target. Three of the views (back, return info and filter) also
 * get a listener that forwards to target.onViewClicked. unbind only clears the fields, so it
 * belongs after bind and before the views are discarded, and the views keep their listeners.
 */
package com.taldalin.app.shopkeeper.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class PackageDailyBaoHuoDetailHavePromtionActivity$$ViewBinder<T extends com.taldalin.app.shopkeeper.activity.PackageDailyBaoHuoDetailHavePromtionActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout lacking any of these ids makes bind fail with
   * an error naming the field in the description string, rather than leaving a null field. The
   * description also names onViewClicked when that view gets a click listener.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single view variable is reused for every lookup, so each listener has to be attached
    // right after its own lookup and before view is reassigned.
    view = finder.findRequiredView(source, R.id.package_baohuo_have_promtion_detail_back, "field 'mPackageBaohuoHavePromtionDetailBack' and method 'onViewClicked'");
    target.mPackageBaohuoHavePromtionDetailBack = finder.castView(view, R.id.package_baohuo_have_promtion_detail_back, "field 'mPackageBaohuoHavePromtionDetailBack'");
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // handled. All three listeners call the same onViewClicked, which tells them apart by view id,
    // so a back tap reaches finish through it.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler only go through the find-and-cast step.
    view = finder.findRequiredView(source, R.id.package_baohuo_have_promtion_detail_title, "field 'mPackageBaohuoHavePromtionDetailTitle'");
    target.mPackageBaohuoHavePromtionDetailTitle = finder.castView(view, R.id.package_baohuo_have_promtion_detail_title, "field 'mPackageBaohuoHavePromtionDetailTitle'");
    view = finder.findRequiredView(source, R.id.package_baohuo_have_promtion_detail_shopid, "field 'mPackageBaohuoHavePromtionDetailShopid'");
    target.mPackageBaohuoHavePromtionDetailShopid = finder.castView(view, R.id.package_baohuo_have_promtion_detail_shopid, "field 'mPackageBaohuoHavePromtionDetailShopid'");
    view = finder.findRequiredView(source, R.id.package_baohuo_have_promtion_detail_return_info, "field 'mPackageBaohuoHavePromtionDetailReturnInfo' and method 'onViewClicked'");
    target.mPackageBaohuoHavePromtionDetailReturnInfo = finder.castView(view, R.id.package_baohuo_have_promtion_detail_return_info, "field 'mPackageBaohuoHavePromtionDetailReturnInfo'");
    // Return-info clicks reach the same handler, which opens the refund-info dialog.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.package_baohuo_have_promtion_detail_tv_goodsname, "field 'mPackageBaohuoHavePromtionDetailTvGoodsname'");
    target.mPackageBaohuoHavePromtionDetailTvGoodsname = finder.castView(view, R.id.package_baohuo_have_promtion_detail_tv_goodsname, "field 'mPackageBaohuoHavePromtionDetailTvGoodsname'");
    view = finder.findRequiredView(source, R.id.package_baohuo_have_promtion_detail_tv_package_num, "field 'mPackageBaohuoHavePromtionDetailTvPackageNum'");
    target.mPackageBaohuoHavePromtionDetailTvPackageNum = finder.castView(view, R.id.package_baohuo_have_promtion_detail_tv_package_num, "field 'mPackageBaohuoHavePromtionDetailTvPackageNum'");
    view = finder.findRequiredView(source, R.id.package_baohuo_have_promtion_detail_tv_sumnum, "field 'mPackageBaohuoHavePromtionDetailTvSumnum'");
    target.mPackageBaohuoHavePromtionDetailTvSumnum = finder.castView(view, R.id.package_baohuo_have_promtion_detail_tv_sumnum, "field 'mPackageBaohuoHavePromtionDetailTvSumnum'");
    view = finder.findRequiredView(source, R.id.package_baohuo_have_promtion_detail_tv_pei_sumnum, "field 'mPackageBaohuoHavePromtionDetailTvPeiSumnum'");
    target.mPackageBaohuoHavePromtionDetailTvPeiSumnum = finder.castView(view, R.id.package_baohuo_have_promtion_detail_tv_pei_sumnum, "field 'mPackageBaohuoHavePromtionDetailTvPeiSumnum'");
    view = finder.findRequiredView(source, R.id.package_baohuo_have_promtion_detail_tv_report_time, "field 'mPackageBaohuoHavePromtionDetailTvReportTime'");
    target.mPackageBaohuoHavePromtionDetailTvReportTime = finder.castView(view, R.id.package_baohuo_have_promtion_detail_tv_report_time, "field 'mPackageBaohuoHavePromtionDetailTvReportTime'");
    view = finder.findRequiredView(source, R.id.package_baohuo_have_promtion_detail_tv_sumprice, "field 'mPackageBaohuoHavePromtionDetailTvSumprice'");
    target.mPackageBaohuoHavePromtionDetailTvSumprice = finder.castView(view, R.id.package_baohuo_have_promtion_detail_tv_sumprice, "field 'mPackageBaohuoHavePromtionDetailTvSumprice'");
    view = finder.findRequiredView(source, R.id.package_baohuo_have_promtion_detail_tv_protime, "field 'mPackageBaohuoHavePromtionDetailTvProtime'");
    target.mPackageBaohuoHavePromtionDetailTvProtime = finder.castView(view, R.id.package_baohuo_have_promtion_detail_tv_protime, "field 'mPackageBaohuoHavePromtionDetailTvProtime'");
    view = finder.findRequiredView(source, R.id.package_baohuo_have_promtion_detail_tv_remark, "field 'mPackageBaohuoHavePromtionDetailTvRemark'");
    target.mPackageBaohuoHavePromtionDetailTvRemark = finder.castView(view, R.id.package_baohuo_have_promtion_detail_tv_remark, "field 'mPackageBaohuoHavePromtionDetailTvRemark'");
    // The list view is bound like the text views; the activity attaches its adapter only after
    // binding has finished.
    view = finder.findRequiredView(source, R.id.package_baohuo_have_promtion_detail_lv, "field 'mPackageBaohuoHavePromtionDetailLv'");
    target.mPackageBaohuoHavePromtionDetailLv = finder.castView(view, R.id.package_baohuo_have_promtion_detail_lv, "field 'mPackageBaohuoHavePromtionDetailLv'");
    view = finder.findRequiredView(source, R.id.package_baohuo_have_promtion_detail_error, "field 'mPackageBaohuoHavePromtionDetailError'");
    target.mPackageBaohuoHavePromtionDetailError = finder.castView(view, R.id.package_baohuo_have_promtion_detail_error, "field 'mPackageBaohuoHavePromtionDetailError'");
    // The filter label is the third and last clickable view; its clicks also go to onViewClicked.
    view = finder.findRequiredView(source, R.id.package_baohuo_have_promtion_detail_tv_shaixuan, "field 'mPackageBaohuoHavePromtionDetailTvShaixuan' and method 'onViewClicked'");
    target.mPackageBaohuoHavePromtionDetailTvShaixuan = finder.castView(view, R.id.package_baohuo_have_promtion_detail_tv_shaixuan, "field 'mPackageBaohuoHavePromtionDetailTvShaixuan'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Sets the same fifteen fields back to null so the target holds no view references. Listeners
   * already set on the views are not removed here.
   */
  @Override public void unbind(T target) {
    target.mPackageBaohuoHavePromtionDetailBack = null;
    target.mPackageBaohuoHavePromtionDetailTitle = null;
    target.mPackageBaohuoHavePromtionDetailShopid = null;
    target.mPackageBaohuoHavePromtionDetailReturnInfo = null;
    target.mPackageBaohuoHavePromtionDetailTvGoodsname = null;
    target.mPackageBaohuoHavePromtionDetailTvPackageNum = null;
    target.mPackageBaohuoHavePromtionDetailTvSumnum = null;
    target.mPackageBaohuoHavePromtionDetailTvPeiSumnum = null;
    target.mPackageBaohuoHavePromtionDetailTvReportTime = null;
    target.mPackageBaohuoHavePromtionDetailTvSumprice = null;
    target.mPackageBaohuoHavePromtionDetailTvProtime = null;
    target.mPackageBaohuoHavePromtionDetailTvRemark = null;
    target.mPackageBaohuoHavePromtionDetailLv = null;
    target.mPackageBaohuoHavePromtionDetailError = null;
    target.mPackageBaohuoHavePromtionDetailTvShaixuan = null;
  }
}
