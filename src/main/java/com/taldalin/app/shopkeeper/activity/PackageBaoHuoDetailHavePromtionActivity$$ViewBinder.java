/*
 * Connects the activity's layout views to its fields and routes three of those views' clicks to
 * the activity. bind looks up each view by id in source through the finder, casts it to the
 * field's declared type and assigns it to target. The back button, the return-info text and the
 * filter text also get a listener that forwards to target.onViewClicked. unbind sets every field
 * that bind filled back to null. bind can only succeed after the layout holding these ids is in
 * place, because each lookup is required.
 */
package com.taldalin.app.shopkeeper.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylanix.takeout.merchant.R;

/**
 * Generic over T so that the same binder also serves subclasses of the activity, whose inherited
 * fields it fills the same way.
 */
public class PackageBaoHuoDetailHavePromtionActivity$$ViewBinder<T extends PackageBaoHuoDetailHavePromtionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each listener is attached before the variable
    // moves on to the next view.
    View view;
    // findRequiredView fails with an error naming the field and method in the description string
    // if the id is absent, so a layout without this view stops binding here.
    view = finder.findRequiredView(source, R.id.package_baohuo_have_promtion_detail_back, "field 'mPackageBaohuoHavePromtionDetailBack' and method 'onViewClicked'");
    // castView checks that the found view really is a FrameLayout and reports the field name if it
    // is not, instead of leaving a wrongly typed field.
    target.mPackageBaohuoHavePromtionDetailBack = finder.<FrameLayout>castView(view, R.id.package_baohuo_have_promtion_detail_back, "field 'mPackageBaohuoHavePromtionDetailBack'");
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap does not finish the screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that onViewClicked can tell the three sources apart by
        // id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.package_baohuo_have_promtion_detail_title, "field 'mPackageBaohuoHavePromtionDetailTitle'");
    target.mPackageBaohuoHavePromtionDetailTitle = finder.<TextView>castView(view, R.id.package_baohuo_have_promtion_detail_title, "field 'mPackageBaohuoHavePromtionDetailTitle'");
    view = finder.findRequiredView(source, R.id.package_baohuo_have_promtion_detail_shopid, "field 'mPackageBaohuoHavePromtionDetailShopid'");
    target.mPackageBaohuoHavePromtionDetailShopid = finder.<TextView>castView(view, R.id.package_baohuo_have_promtion_detail_shopid, "field 'mPackageBaohuoHavePromtionDetailShopid'");
    // The return-info text is both a field and a click source; its click opens the refund dialog
    // through the same handler.
    view = finder.findRequiredView(source, R.id.package_baohuo_have_promtion_detail_return_info, "field 'mPackageBaohuoHavePromtionDetailReturnInfo' and method 'onViewClicked'");
    target.mPackageBaohuoHavePromtionDetailReturnInfo = finder.<TextView>castView(view, R.id.package_baohuo_have_promtion_detail_return_info, "field 'mPackageBaohuoHavePromtionDetailReturnInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.package_baohuo_have_promtion_detail_tv_goodsname, "field 'mPackageBaohuoHavePromtionDetailTvGoodsname'");
    target.mPackageBaohuoHavePromtionDetailTvGoodsname = finder.<TextView>castView(view, R.id.package_baohuo_have_promtion_detail_tv_goodsname, "field 'mPackageBaohuoHavePromtionDetailTvGoodsname'");
    view = finder.findRequiredView(source, R.id.package_baohuo_have_promtion_detail_tv_package_num, "field 'mPackageBaohuoHavePromtionDetailTvPackageNum'");
    target.mPackageBaohuoHavePromtionDetailTvPackageNum = finder.<TextView>castView(view, R.id.package_baohuo_have_promtion_detail_tv_package_num, "field 'mPackageBaohuoHavePromtionDetailTvPackageNum'");
    view = finder.findRequiredView(source, R.id.package_baohuo_have_promtion_detail_tv_sumnum, "field 'mPackageBaohuoHavePromtionDetailTvSumnum'");
    target.mPackageBaohuoHavePromtionDetailTvSumnum = finder.<TextView>castView(view, R.id.package_baohuo_have_promtion_detail_tv_sumnum, "field 'mPackageBaohuoHavePromtionDetailTvSumnum'");
    view = finder.findRequiredView(source, R.id.package_baohuo_have_promtion_detail_tv_pei_sumnum, "field 'mPackageBaohuoHavePromtionDetailTvPeiSumnum'");
    target.mPackageBaohuoHavePromtionDetailTvPeiSumnum = finder.<TextView>castView(view, R.id.package_baohuo_have_promtion_detail_tv_pei_sumnum, "field 'mPackageBaohuoHavePromtionDetailTvPeiSumnum'");
    view = finder.findRequiredView(source, R.id.package_baohuo_have_promtion_detail_tv_report_time, "field 'mPackageBaohuoHavePromtionDetailTvReportTime'");
    target.mPackageBaohuoHavePromtionDetailTvReportTime = finder.<TextView>castView(view, R.id.package_baohuo_have_promtion_detail_tv_report_time, "field 'mPackageBaohuoHavePromtionDetailTvReportTime'");
    view = finder.findRequiredView(source, R.id.package_baohuo_have_promtion_detail_tv_sumprice, "field 'mPackageBaohuoHavePromtionDetailTvSumprice'");
    target.mPackageBaohuoHavePromtionDetailTvSumprice = finder.<TextView>castView(view, R.id.package_baohuo_have_promtion_detail_tv_sumprice, "field 'mPackageBaohuoHavePromtionDetailTvSumprice'");
    view = finder.findRequiredView(source, R.id.package_baohuo_have_promtion_detail_tv_protime, "field 'mPackageBaohuoHavePromtionDetailTvProtime'");
    target.mPackageBaohuoHavePromtionDetailTvProtime = finder.<TextView>castView(view, R.id.package_baohuo_have_promtion_detail_tv_protime, "field 'mPackageBaohuoHavePromtionDetailTvProtime'");
    view = finder.findRequiredView(source, R.id.package_baohuo_have_promtion_detail_tv_remark, "field 'mPackageBaohuoHavePromtionDetailTvRemark'");
    target.mPackageBaohuoHavePromtionDetailTvRemark = finder.<TextView>castView(view, R.id.package_baohuo_have_promtion_detail_tv_remark, "field 'mPackageBaohuoHavePromtionDetailTvRemark'");
    // The ListView that shows the package's detail rows returned by the server.
    view = finder.findRequiredView(source, R.id.package_baohuo_have_promtion_detail_lv, "field 'mPackageBaohuoHavePromtionDetailLv'");
    target.mPackageBaohuoHavePromtionDetailLv = finder.<ListView>castView(view, R.id.package_baohuo_have_promtion_detail_lv, "field 'mPackageBaohuoHavePromtionDetailLv'");
    // The error view; the activity hides it when a request succeeds.
    view = finder.findRequiredView(source, R.id.package_baohuo_have_promtion_detail_error, "field 'mPackageBaohuoHavePromtionDetailError'");
    target.mPackageBaohuoHavePromtionDetailError = finder.<TextView>castView(view, R.id.package_baohuo_have_promtion_detail_error, "field 'mPackageBaohuoHavePromtionDetailError'");
    // Third click source, the filter text, also forwarded to onViewClicked.
    view = finder.findRequiredView(source, R.id.package_baohuo_have_promtion_detail_tv_shaixuan, "field 'mPackageBaohuoHavePromtionDetailTvShaixuan' and method 'onViewClicked'");
    target.mPackageBaohuoHavePromtionDetailTvShaixuan = finder.<TextView>castView(view, R.id.package_baohuo_have_promtion_detail_tv_shaixuan, "field 'mPackageBaohuoHavePromtionDetailTvShaixuan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only clears the field references; the listeners set in bind stay attached to the views
   * themselves.
   */
  @Override
  public void unbind(T target) {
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
