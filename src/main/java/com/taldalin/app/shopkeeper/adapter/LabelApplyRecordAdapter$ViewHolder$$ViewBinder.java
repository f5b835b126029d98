/*
 * Connects the eight fields of the record adapter's row holder to views in an inflated row. bind
 * finds each id under the source, casts it to TextView or ImageView and assigns it, and unbind
 * clears the same eight fields. The holder's constructor reaches this through ButterKnife.bind and
 * then reads the status field, so that field must already be assigned here when bind returns.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class LabelApplyRecordAdapter$ViewHolder$$ViewBinder<T extends LabelApplyRecordAdapter.ViewHolder>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// A missing id makes the Finder raise an exception naming the quoted field, and a view of
		// another type fails at the cast, so the layout and the field types must agree.
		View view;
		view = finder.findRequiredView(source, R.id.label_apply_record_item_id, "field 'mLabelApplyRecordItemId'");
		target.mLabelApplyRecordItemId =
				(TextView) finder.castView(view, R.id.label_apply_record_item_id, "field 'mLabelApplyRecordItemId'");
		view = finder.findRequiredView(source, R.id.label_apply_record_item_tv_tip, "field 'mLabelApplyRecordItemTvTip'");
		target.mLabelApplyRecordItemTvTip =
				(TextView) finder.castView(view, R.id.label_apply_record_item_tv_tip, "field 'mLabelApplyRecordItemTvTip'");
		view = finder.findRequiredView(source, R.id.label_apply_record_item_im_del, "field 'mLabelApplyRecordItemImDel'");
		target.mLabelApplyRecordItemImDel =
				(ImageView) finder.castView(view, R.id.label_apply_record_item_im_del, "field 'mLabelApplyRecordItemImDel'");
		view = finder.findRequiredView(source, R.id.label_apply_record_item_tv_value, "field 'mLabelApplyRecordItemTvValue'");
		target.mLabelApplyRecordItemTvValue =
				(TextView) finder.castView(view, R.id.label_apply_record_item_tv_value, "field 'mLabelApplyRecordItemTvValue'");
		view = finder.findRequiredView(source, R.id.label_apply_record_item_tv_operate, "field 'mLabelApplyRecordItemTvOperate'");
		target.mLabelApplyRecordItemTvOperate =
				(TextView) finder.castView(view, R.id.label_apply_record_item_tv_operate, "field 'mLabelApplyRecordItemTvOperate'");
		view = finder.findRequiredView(source, R.id.label_apply_record_item_tv_time1, "field 'mLabelApplyRecordItemTvTime1'");
		target.mLabelApplyRecordItemTvTime1 =
				(TextView) finder.castView(view, R.id.label_apply_record_item_tv_time1, "field 'mLabelApplyRecordItemTvTime1'");
		view = finder.findRequiredView(source, R.id.label_apply_record_item_tv_time2, "field 'mLabelApplyRecordItemTvTime2'");
		target.mLabelApplyRecordItemTvTime2 =
				(TextView) finder.castView(view, R.id.label_apply_record_item_tv_time2, "field 'mLabelApplyRecordItemTvTime2'");
		view = finder.findRequiredView(source, R.id.label_apply_record_item_tv_status, "field 'mLabelApplyRecordItemTvStatus'");
		target.mLabelApplyRecordItemTvStatus =
				(TextView) finder.castView(view, R.id.label_apply_record_item_tv_status, "field 'mLabelApplyRecordItemTvStatus'");
	}

	/**
	 * Releases the view references taken in bind. mDefaultStatusColors is not a bound field and is
	 * left as it is.
	 */
	@Override
	public void unbind(T target) {
		target.mLabelApplyRecordItemId = null;
		target.mLabelApplyRecordItemTvTip = null;
		target.mLabelApplyRecordItemImDel = null;
		target.mLabelApplyRecordItemTvValue = null;
		target.mLabelApplyRecordItemTvOperate = null;
		target.mLabelApplyRecordItemTvTime1 = null;
		target.mLabelApplyRecordItemTvTime2 = null;
		target.mLabelApplyRecordItemTvStatus = null;
	}
}
