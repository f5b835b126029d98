/*
 * Copies six required views from the source into TakeoutLouJieOrderActivity's fields by resource
 * id, casting each one to its field's type, and unbind sets the same six fields back to null. The
 * activity calls ButterKnife.bind before it touches any of these fields.
 */
package com.taldalin.app.shopkeeper.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.sylanix.takeout.merchant.R;

public class TakeoutLouJieOrderActivity$$ViewBinder<T extends TakeoutLouJieOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found and then cast using the same id and field description. ButterKnife puts
   * that description in its error if the view is missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'mBack'");
    target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
    view = finder.findRequiredView(source, R.id.ListView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.ListView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.TodayLostAmount, "field 'mTodayLostAmount'");
    target.mTodayLostAmount = finder.castView(view, R.id.TodayLostAmount, "field 'mTodayLostAmount'");
    view = finder.findRequiredView(source, R.id.MonthLostAmount, "field 'mMonthLostAmount'");
    target.mMonthLostAmount = finder.castView(view, R.id.MonthLostAmount, "field 'mMonthLostAmount'");
    view = finder.findRequiredView(source, R.id.TotalLostAmount, "field 'mTotalLostAmount'");
    target.mTotalLostAmount = finder.castView(view, R.id.TotalLostAmount, "field 'mTotalLostAmount'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
  }

  /**
   * Clears exactly the fields that bind assigns, so the activity stops holding references to those
   * views.
   */
  @Override public void unbind(T target) {
    target.mBack = null;
    target.mListView = null;
    target.mTodayLostAmount = null;
    target.mMonthLostAmount = null;
    target.mTotalLostAmount = null;
    target.mRefreshLayout = null;
  }
}
