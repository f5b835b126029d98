/*
 * Connects the dialog's fields to the views in its layout. bind looks up each of the eight views
 * by resource id and stores it in the matching field; unbind sets the same fields back to null.
 * ButterKnife.bind(this) in the dialog's initView reaches this class through the dialog type.
 */
package com.taldalin.app.shopkeeper.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class MaxReportRecordDialog$$ViewBinder<T extends MaxReportRecordDialog> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// One local is reused for every lookup; each value is stored into its field before the
		// next lookup replaces it.
		View view;
		// findRequiredView fails with an exception when the id is absent from the source. The
		// quoted field text is used only in that error message.
		view = (View) finder.findRequiredView(source, R.id.tv_BeginTime, "field 'mTvBeginTime'");
		
		// castView converts the found view to the field's declared type. If the view has another
		// type, it fails and reports the same field text.
		target.mTvBeginTime = finder.castView(view, R.id.tv_BeginTime, "field 'mTvBeginTime'");
		
		
		view = (View) finder.findRequiredView(source, R.id.tv_EndTime, "field 'mTvEndTime'");
		
		target.mTvEndTime = finder.castView(view, R.id.tv_EndTime, "field 'mTvEndTime'");
		
		
		view = (View) finder.findRequiredView(source, R.id.tv_Operate_BeginTime, "field 'mTvOperateBeginTime'");
		
		target.mTvOperateBeginTime = finder.castView(view, R.id.tv_Operate_BeginTime, "field 'mTvOperateBeginTime'");
		
		
		view = (View) finder.findRequiredView(source, R.id.tv_Operate_EndTime, "field 'mTvOperateEndTime'");
		
		target.mTvOperateEndTime = finder.castView(view, R.id.tv_Operate_EndTime, "field 'mTvOperateEndTime'");
		
		
		view = (View) finder.findRequiredView(source, R.id.tv_OperateId, "field 'mTvOperateId'");
		
		target.mTvOperateId = finder.castView(view, R.id.tv_OperateId, "field 'mTvOperateId'");
		
		
		view = (View) finder.findRequiredView(source, R.id.tv_clear, "field 'mTvClear'");
		
		target.mTvClear = finder.castView(view, R.id.tv_clear, "field 'mTvClear'");
		
		
		view = (View) finder.findRequiredView(source, R.id.edt_Operator, "field 'mEdtOperator'");
		
		target.mEdtOperator = finder.castView(view, R.id.edt_Operator, "field 'mEdtOperator'");
		
		
		view = (View) finder.findRequiredView(source, R.id.btn_enter, "field 'mBtnEnter'");
		
		target.mBtnEnter = finder.castView(view, R.id.btn_enter, "field 'mBtnEnter'");
		
	}

	@Override
	public void unbind(T target) {
		
		target.mTvBeginTime = null;
		
		target.mTvEndTime = null;
		
		target.mTvOperateBeginTime = null;
		
		target.mTvOperateEndTime = null;
		
		target.mTvOperateId = null;
		
		target.mTvClear = null;
		
		target.mEdtOperator = null;
		
		target.mBtnEnter = null;
		
	}
}
