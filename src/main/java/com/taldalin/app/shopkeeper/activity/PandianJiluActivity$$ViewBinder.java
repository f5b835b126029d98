/*
 * Connects PandianJiluActivity's annotated fields to the views of its layout and wires up click
 * handling. bind looks up six views by id and casts each into the matching field on the target. It
 * attaches a debounced click listener to the back icon, the filter text and the tip text, and each
 * listener forwards the clicked view to the activity's onViewClicked. unbind later clears all six
 * fields.
 */
package com.taldalin.app.shopkeeper.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylanix.takeout.merchant.R;

public class PandianJiluActivity$$ViewBinder<T extends PandianJiluActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView expects this id to be present in the layout. The description string names
    // the field and the method, so a missing view can be reported against them.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // DebouncingOnClickListener filters out rapid repeated clicks before it hands the view to
    // onViewClicked, which then switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shaixuan, "field 'mTvShaixuan' and method 'onViewClicked'");
    target.mTvShaixuan = finder.castView(view, R.id.tv_shaixuan, "field 'mTvShaixuan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_shop, rlv_jilu and swip are bound as fields only and get no click listener.
    view = finder.findRequiredView(source, R.id.tv_shop, "field 'mTvShop'");
    target.mTvShop = finder.castView(view, R.id.tv_shop, "field 'mTvShop'");
    view = finder.findRequiredView(source, R.id.tv_tishi, "field 'mTvTishi' and method 'onViewClicked'");
    target.mTvTishi = finder.castView(view, R.id.tv_tishi, "field 'mTvTishi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlv_jilu, "field 'mRlvJilu'");
    target.mRlvJilu = finder.castView(view, R.id.rlv_jilu, "field 'mRlvJilu'");
    view = finder.findRequiredView(source, R.id.swip, "field 'mSwip'");
    target.mSwip = finder.castView(view, R.id.swip, "field 'mSwip'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared here; the click listeners attached in bind stay on the
    // views.
    target.mIvBack = null;
    target.mTvShaixuan = null;
    target.mTvShop = null;
    target.mTvTishi = null;
    target.mRlvJilu = null;
    target.mSwip = null;
  }
}
