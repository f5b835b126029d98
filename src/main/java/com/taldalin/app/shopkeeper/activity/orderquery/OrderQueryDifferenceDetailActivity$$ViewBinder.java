/*
 * Connects OrderQueryDifferenceDetailActivity's view fields to its inflated layout through
 * ButterKnife. bind looks up each id in source, casts the view to the field's type and stores it
 * on target. The back, search and print views also get a click listener that forwards to
 * target.onViewClicked, so one method handles all three. unbind nulls the same twelve fields so
 * the activity stops holding its views. bind must run after the layout is set, because every
 * lookup is required.
 */
package com.taldalin.app.shopkeeper.activity.orderquery;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylanix.takeout.merchant.R;

public class OrderQueryDifferenceDetailActivity$$ViewBinder<T extends com.taldalin.app.shopkeeper.activity.orderquery.OrderQueryDifferenceDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when source has no view with this id; the quoted description names
    // the field and method for that error message.
    view = finder.findRequiredView(source, R.id.orderquery_back, "field 'mOrderqueryBack' and method 'onViewClicked'");
    target.mOrderqueryBack = finder.castView(view, R.id.orderquery_back, "field 'mOrderqueryBack'");
    // DebouncingOnClickListener swallows a rapid repeat click, so a quick double tap calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.orderquery_tv_name, "field 'mOrderqueryTvName'");
    target.mOrderqueryTvName = finder.castView(view, R.id.orderquery_tv_name, "field 'mOrderqueryTvName'");
    view = finder.findRequiredView(source, R.id.orderquery_top, "field 'mOrderqueryTop'");
    target.mOrderqueryTop = finder.castView(view, R.id.orderquery_top, "field 'mOrderqueryTop'");
    view = finder.findRequiredView(source, R.id.tv_orderNo, "field 'mTvOrderNo'");
    target.mTvOrderNo = finder.castView(view, R.id.tv_orderNo, "field 'mTvOrderNo'");
    view = finder.findRequiredView(source, R.id.tv_shenhe, "field 'mTvShenhe'");
    target.mTvShenhe = finder.castView(view, R.id.tv_shenhe, "field 'mTvShenhe'");
    view = finder.findRequiredView(source, R.id.tv_WMSName, "field 'mTvWMSName'");
    target.mTvWMSName = finder.castView(view, R.id.tv_WMSName, "field 'mTvWMSName'");
    view = finder.findRequiredView(source, R.id.tv_wmsNum, "field 'mTvWmsNum'");
    target.mTvWmsNum = finder.castView(view, R.id.tv_wmsNum, "field 'mTvWmsNum'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    // The search box gets no listener; its text is read only when btn_search is clicked.
    view = finder.findRequiredView(source, R.id.et_code, "field 'mEtCode'");
    target.mEtCode = finder.castView(view, R.id.et_code, "field 'mEtCode'");
    view = finder.findRequiredView(source, R.id.btn_search, "field 'mBtnSearch' and method 'onViewClicked'");
    target.mBtnSearch = finder.castView(view, R.id.btn_search, "field 'mBtnSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_print, "field 'mBtnPrint' and method 'onViewClicked'");
    target.mBtnPrint = finder.castView(view, R.id.btn_print, "field 'mBtnPrint'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The RecyclerView is only bound here; the activity sets its layout manager and adapter
    // afterwards.
    view = finder.findRequiredView(source, R.id.rlv, "field 'mRlv'");
    target.mRlv = finder.castView(view, R.id.rlv, "field 'mRlv'");
  }

  @Override
  public void unbind(T target) {
    target.mOrderqueryBack = null;
    target.mOrderqueryTvName = null;
    target.mOrderqueryTop = null;
    target.mTvOrderNo = null;
    target.mTvShenhe = null;
    target.mTvWMSName = null;
    target.mTvWmsNum = null;
    target.mTvTime = null;
    target.mEtCode = null;
    target.mBtnSearch = null;
    target.mBtnPrint = null;
    target.mRlv = null;
  }
}
