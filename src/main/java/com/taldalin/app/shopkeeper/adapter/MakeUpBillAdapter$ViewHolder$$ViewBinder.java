/*
 * Connects the six TextView fields of the bill adapter's row holder to views by id. bind finds
 * each required view under the source, casts it and assigns it, and unbind sets the same six
 * fields back to null. MakeUpBillAdapter's ViewHolder reaches this through ButterKnife.bind, so
 * each id here must exist in its row layout; otherwise the Finder throws an exception naming the
 * quoted field.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class MakeUpBillAdapter$ViewHolder$$ViewBinder<T extends MakeUpBillAdapter.ViewHolder>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.VerifyTime_Y, "field 'mVerifyTimeY'");
		target.mVerifyTimeY = (TextView) finder.castView(view, R.id.VerifyTime_Y, "field 'mVerifyTimeY'");
		view = finder.findRequiredView(source, R.id.VerifyTime_H, "field 'mVerifyTimeH'");
		target.mVerifyTimeH = (TextView) finder.castView(view, R.id.VerifyTime_H, "field 'mVerifyTimeH'");
		view = finder.findRequiredView(source, R.id.FeeName, "field 'mFeeName'");
		target.mFeeName = (TextView) finder.castView(view, R.id.FeeName, "field 'mFeeName'");
		view = finder.findRequiredView(source, R.id.FeeTotal, "field 'mFeeTotal'");
		target.mFeeTotal = (TextView) finder.castView(view, R.id.FeeTotal, "field 'mFeeTotal'");
		view = finder.findRequiredView(source, R.id.RefundBillNO, "field 'mRefundBillNO'");
		target.mRefundBillNO = (TextView) finder.castView(view, R.id.RefundBillNO, "field 'mRefundBillNO'");
		view = finder.findRequiredView(source, R.id.RefundStatus, "field 'mRefundStatus'");
		target.mRefundStatus = (TextView) finder.castView(view, R.id.RefundStatus, "field 'mRefundStatus'");
	}

	@Override
	public void unbind(T target) {
		target.mVerifyTimeY = null;
		target.mVerifyTimeH = null;
		target.mFeeName = null;
		target.mFeeTotal = null;
		target.mRefundBillNO = null;
		target.mRefundStatus = null;
	}
}
