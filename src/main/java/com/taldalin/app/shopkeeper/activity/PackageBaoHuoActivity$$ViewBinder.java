/*
 * Binds the views of the package order screen to the matching fields of a PackageBaoHuoActivity.
 * bind looks up each view by its resource id in source, casts it to the field's type and stores it
 * on the target. Four of those views (back, filter, record, notice) also get a click listener that
 * forwards to target.onClick. unbind clears the same eight fields.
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

public class PackageBaoHuoActivity$$ViewBinder<T extends PackageBaoHuoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The view lookups run in the order the fields are declared; any id missing from the layout
   * stops the bind at that point.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when the id is absent, and the description
    // string names the field and method in that error.
    view = finder.findRequiredView(source, R.id.package_baohuo_back, "field 'mPackageBaohuoBack' and method 'onClick'");
    target.mPackageBaohuoBack = finder.castView(view, R.id.package_baohuo_back, "field 'mPackageBaohuoBack'");
    // DebouncingOnClickListener drops a click that arrives while the previous one is still being
    // handled, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Title and shop id are display-only, so they get a field but no listener.
    view = finder.findRequiredView(source, R.id.package_baohuo_back_tv_title, "field 'mPackageBaohuoBackTvTitle'");
    target.mPackageBaohuoBackTvTitle = finder.castView(view, R.id.package_baohuo_back_tv_title, "field 'mPackageBaohuoBackTvTitle'");
    view = finder.findRequiredView(source, R.id.package_baohuo_back_tv_shaixuan, "field 'mPackageBaohuoBackTvShaixuan' and method 'onClick'");
    target.mPackageBaohuoBackTvShaixuan = finder.castView(view, R.id.package_baohuo_back_tv_shaixuan, "field 'mPackageBaohuoBackTvShaixuan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.package_baohuo_back_tv_shopid, "field 'mPackageBaohuoBackTvShopid'");
    target.mPackageBaohuoBackTvShopid = finder.castView(view, R.id.package_baohuo_back_tv_shopid, "field 'mPackageBaohuoBackTvShopid'");
    view = finder.findRequiredView(source, R.id.package_baohuo_back_tv_record, "field 'mPackageBaohuoBackTvRecord' and method 'onClick'");
    target.mPackageBaohuoBackTvRecord = finder.castView(view, R.id.package_baohuo_back_tv_record, "field 'mPackageBaohuoBackTvRecord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.package_baohuo_back_tv_softmess, "field 'mPackageBaohuoBackTvSoftmess' and method 'onClick'");
    target.mPackageBaohuoBackTvSoftmess = finder.castView(view, R.id.package_baohuo_back_tv_softmess, "field 'mPackageBaohuoBackTvSoftmess'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list and refresh layout are stored only; paging and pull-to-refresh are wired by the
    // activity itself.
    view = finder.findRequiredView(source, R.id.package_baohuo_back_lv, "field 'mPackageBaohuoBackLv'");
    target.mPackageBaohuoBackLv = finder.castView(view, R.id.package_baohuo_back_lv, "field 'mPackageBaohuoBackLv'");
    view = finder.findRequiredView(source, R.id.package_baohuo_back_refresh, "field 'mPackageBaohuoBackRefresh'");
    target.mPackageBaohuoBackRefresh = finder.castView(view, R.id.package_baohuo_back_refresh, "field 'mPackageBaohuoBackRefresh'");
  }

  /**
   * Only the field references are nulled; the listeners set in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.mPackageBaohuoBack = null;
    target.mPackageBaohuoBackTvTitle = null;
    target.mPackageBaohuoBackTvShaixuan = null;
    target.mPackageBaohuoBackTvShopid = null;
    target.mPackageBaohuoBackTvRecord = null;
    target.mPackageBaohuoBackTvSoftmess = null;
    target.mPackageBaohuoBackLv = null;
    target.mPackageBaohuoBackRefresh = null;
  }
}
