/*
 * Connects the task screen's layout to its fields and click handler. bind looks up fourteen views
 * by resource id in source, casts each to its field's type through the finder and stores it on
 * target. Five of them (back, the two tabs, the time field and search) also get a click listener
 * that passes the clicked view to onViewClicked. unbind clears the same fourteen fields. bind must
 * run after the layout is set, since every lookup is required.
 */
package com.taldalin.app.shopkeeper.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylanix.takeout.merchant.R;

public class WaitiingTaskActivity$$ViewBinder<T extends WaitiingTaskActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * When bound through ButterKnife.bind(this) in onCreate, target and source are the same
   * activity. The finder searches that activity's view hierarchy.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent. Its description string names both the field
    // and the method, so the error message says what the binding needed.
    view = finder.findRequiredView(source, R.id.iv_back_, "field 'mIvBack' and method 'onViewClicked'");
    // castView casts to the field's declared type, FrameLayout here. A layout that used an
    // incompatible view class for this id fails at this point.
    target.mIvBack = finder.castView(view, R.id.iv_back_, "field 'mIvBack'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled, so a fast double tap runs the handler once.
        @Override public void doClick(
          View p0
        ) {
          // All five clickable views share this handler, and it tells them apart by view id.
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_process, "field 'mTvProcess' and method 'onViewClicked'");
    target.mTvProcess = finder.castView(view, R.id.tv_process, "field 'mTvProcess'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // Views with no click method are only looked up and stored.
    view = finder.findRequiredView(source, R.id.tv_process_xian, "field 'mTvProcessXian'");
    target.mTvProcessXian = finder.castView(view, R.id.tv_process_xian, "field 'mTvProcessXian'");
    view = finder.findRequiredView(source, R.id.ll_process, "field 'mLlProcess'");
    target.mLlProcess = finder.castView(view, R.id.ll_process, "field 'mLlProcess'");
    view = finder.findRequiredView(source, R.id.tv_last, "field 'mTvLast' and method 'onViewClicked'");
    target.mTvLast = finder.castView(view, R.id.tv_last, "field 'mTvLast'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_last_xian, "field 'mTvLastXian'");
    target.mTvLastXian = finder.castView(view, R.id.tv_last_xian, "field 'mTvLastXian'");
    view = finder.findRequiredView(source, R.id.ll_last, "field 'mLlLast'");
    target.mLlLast = finder.castView(view, R.id.ll_last, "field 'mLlLast'");
    view = finder.findRequiredView(source, R.id.tv_shopCode, "field 'mTvShopCode'");
    target.mTvShopCode = finder.castView(view, R.id.tv_shopCode, "field 'mTvShopCode'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime' and method 'onViewClicked'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_content, "field 'mEtContent'");
    target.mEtContent = finder.castView(view, R.id.et_content, "field 'mEtContent'");
    view = finder.findRequiredView(source, R.id.btn_search, "field 'mBtnSearch' and method 'onViewClicked'");
    target.mBtnSearch = finder.castView(view, R.id.btn_search, "field 'mBtnSearch'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rlv, "field 'mRlv'");
    target.mRlv = finder.castView(view, R.id.rlv, "field 'mRlv'");
    view = finder.findRequiredView(source, R.id.swip, "field 'mSwip'");
    target.mSwip = finder.castView(view, R.id.swip, "field 'mSwip'");
    view = finder.findRequiredView(source, R.id.tv_error, "field 'mTvError'");
    target.mTvError = finder.castView(view, R.id.tv_error, "field 'mTvError'");
  }

  /**
   * Every field set in bind is nulled here, so the target stops holding its views. Any use of
   * these fields afterwards throws NullPointerException.
   */
  @Override public void unbind(T target) {
    target.mIvBack = null;
    target.mTvProcess = null;
    target.mTvProcessXian = null;
    target.mLlProcess = null;
    target.mTvLast = null;
    target.mTvLastXian = null;
    target.mLlLast = null;
    target.mTvShopCode = null;
    target.mTvTime = null;
    target.mEtContent = null;
    target.mBtnSearch = null;
    target.mRlv = null;
    target.mSwip = null;
    target.mTvError = null;
  }
}
