/*
 * Connects the refund fragment's six view fields to views found in a given source by resource ID,
 * and clears them again. bind looks up each ID with findRequiredView and casts it to the field's
 * type through the finder. It passes a description naming the field, which appears in any failure.
 * unbind sets the same six fields back to null, so the fragment holds no views once its view is
 * gone.
 */
package com.taldalin.app.shopkeeper.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.sylanix.takeout.merchant.R;

/**
 * Generic over the fragment type, so the binder also accepts subclasses of the fragment.
 */
public class QuYuZhiPeiApplyRefundFragment$$ViewBinder<T extends QuYuZhiPeiApplyRefundFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups and casts run in field order, and the single view local is reused for every lookup.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edt_number, "field 'mEdtNumber'");
    target.mEdtNumber = (EditText) finder.castView(view, R.id.edt_number, "field 'mEdtNumber'");
    view = finder.findRequiredView(source, R.id.btn_add, "field 'mBtnAdd'");
    target.mBtnAdd = (Button) finder.castView(view, R.id.btn_add, "field 'mBtnAdd'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
    target.mTvDate = (TextView) finder.castView(view, R.id.tv_date, "field 'mTvDate'");
    view = finder.findRequiredView(source, R.id.img_search, "field 'mImgSearch'");
    target.mImgSearch = (ImageView) finder.castView(view, R.id.img_search, "field 'mImgSearch'");
    view = finder.findRequiredView(source, R.id.RecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.RecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = (TwinklingRefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
  }

  /**
   * Runs through ButterKnife.unbind in the fragment's onDestroyView, so the fields are null
   * whenever no view exists.
   */
  @Override
  public void unbind(T target) {
    target.mEdtNumber = null;
    target.mBtnAdd = null;
    target.mTvDate = null;
    target.mImgSearch = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
