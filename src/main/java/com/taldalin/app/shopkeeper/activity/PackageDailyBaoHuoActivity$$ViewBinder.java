/*
 * Generated ButterKnife binder that wires PackageDailyBaoHuoActivity's eight annotated view fields
 * to the views in its layout. bind finds each required view by id and casts it into its field. For
 * four of them (back, filter, soft-message and record) it also attaches a click listener that
 * forwards to the activity's single onClick, which tells them apart by view id. unbind clears the
 * same eight fields.
 */
package com.taldalin.app.shopkeeper.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylanix.takeout.merchant.R;

public class PackageDailyBaoHuoActivity$$ViewBinder<T extends com.taldalin.app.shopkeeper.activity.PackageDailyBaoHuoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The description string passed with each id goes into the exception findRequiredView raises
   * when the layout lacks that id, so binding fails at once instead of leaving a null field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.package_baohuo_back, "field 'mPackageBaohuoBack' and method 'onClick'");
    target.mPackageBaohuoBack = finder.castView(view, R.id.package_baohuo_back, "field 'mPackageBaohuoBack'");
    // DebouncingOnClickListener drops further clicks that arrive before the current one has been
    // dispatched, so a double tap starts one action. The clicked view is passed on so onClick can
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    // The list and the refresh layout get no listeners here; the activity sets the adapter and the
    // refresh listener itself.
    view = finder.findRequiredView(source, R.id.package_baohuo_back_lv, "field 'mPackageBaohuoBackLv'");
    target.mPackageBaohuoBackLv = finder.castView(view, R.id.package_baohuo_back_lv, "field 'mPackageBaohuoBackLv'");
    view = finder.findRequiredView(source, R.id.package_baohuo_back_refresh, "field 'mPackageBaohuoBackRefresh'");
    target.mPackageBaohuoBackRefresh = finder.castView(view, R.id.package_baohuo_back_refresh, "field 'mPackageBaohuoBackRefresh'");
  }

  /**
   * Only the fields are nulled; the click listeners set in bind stay attached to their views.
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
