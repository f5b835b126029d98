/*
 * Binds the activity's view fields from its layout and wires its click handlers. bind looks up
 * each view by resource id, casts it into the matching field on the target, and gives the
 * clickable ones a listener that forwards to target.onViewClicked. unbind clears the same fields
 * again. bind must run before the activity touches any of these fields, and a layout that lacks
 * one of the ids makes the required lookup fail.
 */
package com.taldalin.app.shopkeeper.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.sylanix.takeout.merchant.R;

/**商品清单*/
public class CommodityListActivity$$ViewBinder<T extends com.taldalin.app.shopkeeper.activity.CommodityListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * One local view variable is reused for every lookup. The description string passed with each id
   * only names the field or method in the failure message when the view is missing.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back_, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back_, "field 'ivBack'");
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // tvShopCode, etProduct, rlv, refreshLayout and textView2 are bound as fields only and get no
    // click listener.
    view = finder.findRequiredView(source, R.id.tv_shop_code, "field 'tvShopCode'");
    target.tvShopCode = finder.castView(view, R.id.tv_shop_code, "field 'tvShopCode'");
    view = finder.findRequiredView(source, R.id.tv_filtrate, "field 'tvFiltrate' and method 'onViewClicked'");
    target.tvFiltrate = finder.castView(view, R.id.tv_filtrate, "field 'tvFiltrate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_product, "field 'etProduct'");
    target.etProduct = finder.castView(view, R.id.et_product, "field 'etProduct'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlv, "field 'rlv'");
    target.rlv = finder.castView(view, R.id.rlv, "field 'rlv'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.textView2, "field 'textView2'");
    target.textView2 = finder.castView(view, R.id.textView2, "field 'textView2'");
    view = finder.findRequiredView(source, R.id.tv_look_all, "field 'tvLookAll' and method 'onViewClicked'");
    target.tvLookAll = finder.castView(view, R.id.tv_look_all, "field 'tvLookAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_look_today, "field 'tvLookToday' and method 'onViewClicked'");
    target.tvLookToday = finder.castView(view, R.id.tv_look_today, "field 'tvLookToday'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // tv_today_load is bound for its click only, with no field on the target, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_today_load, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears exactly the ten fields set in bind. The click listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvShopCode = null;
    target.tvFiltrate = null;
    target.etProduct = null;
    target.tvSearch = null;
    target.rlv = null;
    target.refreshLayout = null;
    target.textView2 = null;
    target.tvLookAll = null;
    target.tvLookToday = null;
  }
}
