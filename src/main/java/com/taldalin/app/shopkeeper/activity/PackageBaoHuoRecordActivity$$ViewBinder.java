/*
 * Connects the activity's six annotated view fields to views in its layout and sends clicks on
 * three of them to onViewClicked. bind finds each view by resource id, casts it to the field's
 * type and stores it in the target. unbind clears the same six fields so the activity no longer
 * holds the views.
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

public class PackageBaoHuoRecordActivity$$ViewBinder<T extends PackageBaoHuoRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that quotes the description string if the id is not in
    // source, so each of these ids must exist in the layout before the activity binds.
    view = finder.findRequiredView(source, R.id.package_baohuo_record_back, "field 'mPackageBaohuoRecordBack' and method 'onViewClicked'");
    target.mPackageBaohuoRecordBack = finder.castView(view, R.id.package_baohuo_record_back, "field 'mPackageBaohuoRecordBack'");
    // The debouncing listener ignores a click that comes right after another, so a fast double tap
    // on back reaches onViewClicked once. All three clickable views share that one handler, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.package_baohuo_record_tv_shaixuan, "field 'mPackageBaohuoRecordTvShaixuan' and method 'onViewClicked'");
    target.mPackageBaohuoRecordTvShaixuan = finder.castView(view, R.id.package_baohuo_record_tv_shaixuan, "field 'mPackageBaohuoRecordTvShaixuan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The store id, list and refresh views get no click listener; only their fields are set.
    view = finder.findRequiredView(source, R.id.package_baohuo_record_tv_shopid, "field 'mPackageBaohuoRecordTvShopid'");
    target.mPackageBaohuoRecordTvShopid = finder.castView(view, R.id.package_baohuo_record_tv_shopid, "field 'mPackageBaohuoRecordTvShopid'");
    view = finder.findRequiredView(source, R.id.package_baohuo_record_tv_softmessage, "field 'mPackageBaohuoRecordTvSoftmessage' and method 'onViewClicked'");
    target.mPackageBaohuoRecordTvSoftmessage = finder.castView(view, R.id.package_baohuo_record_tv_softmessage, "field 'mPackageBaohuoRecordTvSoftmessage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.package_baohuo_record_lv, "field 'mPackageBaohuoRecordLv'");
    target.mPackageBaohuoRecordLv = finder.castView(view, R.id.package_baohuo_record_lv, "field 'mPackageBaohuoRecordLv'");
    view = finder.findRequiredView(source, R.id.package_baohuo_record_refresh, "field 'mPackageBaohuoRecordRefresh'");
    target.mPackageBaohuoRecordRefresh = finder.castView(view, R.id.package_baohuo_record_refresh, "field 'mPackageBaohuoRecordRefresh'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields that bind filled; the click listeners set on the views are not
    // removed here.
    target.mPackageBaohuoRecordBack = null;
    target.mPackageBaohuoRecordTvShaixuan = null;
    target.mPackageBaohuoRecordTvShopid = null;
    target.mPackageBaohuoRecordTvSoftmessage = null;
    target.mPackageBaohuoRecordLv = null;
    target.mPackageBaohuoRecordRefresh = null;
  }
}
