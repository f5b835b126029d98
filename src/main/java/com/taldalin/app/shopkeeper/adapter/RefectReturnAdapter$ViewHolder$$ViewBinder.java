package com.taldalin.app.shopkeeper.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

/**
 * Binds each ViewHolder field to its row view by ID. A missing ID fails, naming the quoted field,
 * and a view of another type fails the cast.
 */
public class RefectReturnAdapter$ViewHolder$$ViewBinder<T extends RefectReturnAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.return_type, "field 'mReturnType'");
    target.mReturnType = (TextView) finder.castView(view, R.id.return_type, "field 'mReturnType'");
    view = (View) finder.findRequiredView(source, R.id.return_orderno, "field 'mReturnOrderno'");
    target.mReturnOrderno = (TextView) finder.castView(view, R.id.return_orderno, "field 'mReturnOrderno'");
    view = (View) finder.findRequiredView(source, R.id.return_money, "field 'mReturnMoney'");
    target.mReturnMoney = (TextView) finder.castView(view, R.id.return_money, "field 'mReturnMoney'");
    view = (View) finder.findRequiredView(source, R.id.return_state, "field 'mReturnState'");
    target.mReturnState = (TextView) finder.castView(view, R.id.return_state, "field 'mReturnState'");
    view = (View) finder.findRequiredView(source, R.id.return_express, "field 'mReturnExpress'");
    target.mReturnExpress = (TextView) finder.castView(view, R.id.return_express, "field 'mReturnExpress'");
    view = (View) finder.findRequiredView(source, R.id.return_time, "field 'mReturnTime'");
    target.mReturnTime = (TextView) finder.castView(view, R.id.return_time, "field 'mReturnTime'");
  }

  /**
   * Clears every bound field so the holder releases the row's views.
   */
  @Override
  public void unbind(T target) {
    target.mReturnType = null;
    target.mReturnOrderno = null;
    target.mReturnMoney = null;
    target.mReturnState = null;
    target.mReturnExpress = null;
    target.mReturnTime = null;
  }
}
