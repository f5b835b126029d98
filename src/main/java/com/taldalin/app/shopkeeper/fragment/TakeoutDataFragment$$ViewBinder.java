/*
 * Binds and releases the view fields of TakeoutDataFragment for the ButterKnife library. bind
 * looks up each required view by its resource id in source, casts it to the field's type and
 * stores it on the target, and unbind sets the same sixteen fields back to null. The fragment
 * calls ButterKnife.bind after inflating its layout and ButterKnife.unbind from onDestroyView, so
 * the fields hold views only between those two calls.
 */
package com.taldalin.app.shopkeeper.fragment;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldalin.app.shopkeeper.widget.PieChartText;
import com.sylanix.takeout.merchant.R;

/**
 * The type parameter lets the same binder serve TakeoutDataFragment or any subclass. It writes the
 * fragment's package-private fields directly, so it has to stay in the fragment's package.
 */
public class TakeoutDataFragment$$ViewBinder<T extends TakeoutDataFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. The quoted string names the target field and is the
    // description the finder uses when it reports a missing view or a wrong type.
    View view;
    // findRequiredView fails rather than yielding null when the id is absent from source, so the
    // inflated layout must contain every id below. castView then checks the found view against the
    // field's declared type.
    view = finder.findRequiredView(source, R.id.PieChartText_takeout_data, "field 'mPieChartTextTakeoutData'");
    target.mPieChartTextTakeoutData = (PieChartText) finder.castView(view, R.id.PieChartText_takeout_data, "field 'mPieChartTextTakeoutData'");
    view = finder.findRequiredView(source, R.id.LinearLayout_LouJieDan, "field 'mLouJieDan'");
    target.mLouJieDan = (LinearLayout) finder.castView(view, R.id.LinearLayout_LouJieDan, "field 'mLouJieDan'");
    view = finder.findRequiredView(source, R.id.LinearLayout_checkOrder, "field 'mCheckOrder'");
    target.mCheckOrder = (LinearLayout) finder.castView(view, R.id.LinearLayout_checkOrder, "field 'mCheckOrder'");
    view = finder.findRequiredView(source, R.id.LinearLayout_begin, "field 'mLinearLayoutBegin'");
    target.mLinearLayoutBegin = (LinearLayout) finder.castView(view, R.id.LinearLayout_begin, "field 'mLinearLayoutBegin'");
    view = finder.findRequiredView(source, R.id.LinearLayout_end, "field 'mLinearLayoutEnd'");
    target.mLinearLayoutEnd = (LinearLayout) finder.castView(view, R.id.LinearLayout_end, "field 'mLinearLayoutEnd'");
    view = finder.findRequiredView(source, R.id.TabLayout, "field 'mTabLayout'");
    target.mTabLayout = (TabLayout) finder.castView(view, R.id.TabLayout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.TextView_begin, "field 'mTextViewBegin'");
    target.mTextViewBegin = (TextView) finder.castView(view, R.id.TextView_begin, "field 'mTextViewBegin'");
    view = finder.findRequiredView(source, R.id.TextView_end, "field 'mTextViewEnd'");
    target.mTextViewEnd = (TextView) finder.castView(view, R.id.TextView_end, "field 'mTextViewEnd'");
    view = finder.findRequiredView(source, R.id.OrderQty, "field 'mOrderQty'");
    target.mOrderQty = (TextView) finder.castView(view, R.id.OrderQty, "field 'mOrderQty'");
    view = finder.findRequiredView(source, R.id.TotalAmount, "field 'mTotalAmount'");
    target.mTotalAmount = (TextView) finder.castView(view, R.id.TotalAmount, "field 'mTotalAmount'");
    view = finder.findRequiredView(source, R.id.PerCustomerTran, "field 'mPerCustomerTran'");
    target.mPerCustomerTran = (TextView) finder.castView(view, R.id.PerCustomerTran, "field 'mPerCustomerTran'");
    view = finder.findRequiredView(source, R.id.LostOrderQty, "field 'mLostOrderQty'");
    target.mLostOrderQty = (TextView) finder.castView(view, R.id.LostOrderQty, "field 'mLostOrderQty'");
    view = finder.findRequiredView(source, R.id.ReceivedQty, "field 'mReceivedQty'");
    target.mReceivedQty = (TextView) finder.castView(view, R.id.ReceivedQty, "field 'mReceivedQty'");
    view = finder.findRequiredView(source, R.id.UnreceivedQty, "field 'mUnreceivedQty'");
    target.mUnreceivedQty = (TextView) finder.castView(view, R.id.UnreceivedQty, "field 'mUnreceivedQty'");
    view = finder.findRequiredView(source, R.id.CanceledQty, "field 'mCanceledQty'");
    target.mCanceledQty = (TextView) finder.castView(view, R.id.CanceledQty, "field 'mCanceledQty'");
    // This is the panel the fragment hides on every tab change and shows again once a platform
    // summary arrives.
    view = finder.findRequiredView(source, R.id.LinearLayout, "field 'mLinearLayout'");
    target.mLinearLayout = (LinearLayout) finder.castView(view, R.id.LinearLayout, "field 'mLinearLayout'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields bind set, so the fragment keeps no views after its view is
    // destroyed. Any use of these fields after unbind needs a new bind first.
    target.mPieChartTextTakeoutData = null;
    target.mLouJieDan = null;
    target.mCheckOrder = null;
    target.mLinearLayoutBegin = null;
    target.mLinearLayoutEnd = null;
    target.mTabLayout = null;
    target.mTextViewBegin = null;
    target.mTextViewEnd = null;
    target.mOrderQty = null;
    target.mTotalAmount = null;
    target.mPerCustomerTran = null;
    target.mLostOrderQty = null;
    target.mReceivedQty = null;
    target.mUnreceivedQty = null;
    target.mCanceledQty = null;
    target.mLinearLayout = null;
  }
}
