/*
 * Connects each field of the detail adapter's row holder to its view in an inflated row. bind
 * looks up every listed id under the source view, casts the view to the field's widget type and
 * stores it on the holder, and unbind clears those same fields. ButterKnife.bind in the holder's
 * constructor reaches this code, so the ids here must match both the @Bind annotations and the row
 * layout.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class LabelApplicationItemDetailAdapter$ViewHolder$$ViewBinder<T extends LabelApplicationItemDetailAdapter.ViewHolder>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// Each lookup is required. When an id is missing from the row, the Finder fails with an
		// exception whose message uses the quoted field description, instead of leaving a null
		// field for getView to hit.
		View view;
		view = finder.findRequiredView(source, R.id.label_apply_item_tv_id, "field 'mLabelApplyItemTvItemId'");
		target.mLabelApplyItemTvItemId = (TextView) finder.castView(view, R.id.label_apply_item_tv_id, "field 'mLabelApplyItemTvItemId'");
		view = finder.findRequiredView(source, R.id.label_apply_item_tv_bscode, "field 'mLabelApplyItemTvShopBscode'");
		target.mLabelApplyItemTvShopBscode =
				(TextView) finder.castView(view, R.id.label_apply_item_tv_bscode, "field 'mLabelApplyItemTvShopBscode'");
		view = finder.findRequiredView(source, R.id.label_apply_item_iv_delete, "field 'mLabelApplyItemIvDelete'");
		target.mLabelApplyItemIvDelete = (ImageView) finder.castView(view, R.id.label_apply_item_iv_delete, "field 'mLabelApplyItemIvDelete'");
		view = finder.findRequiredView(source, R.id.label_apply_item_tv_name, "field 'mLabelApplyItemTvShopName'");
		target.mLabelApplyItemTvShopName = (TextView) finder.castView(view, R.id.label_apply_item_tv_name, "field 'mLabelApplyItemTvShopName'");
		view = finder.findRequiredView(source, R.id.label_apply_item_tv_shortcode, "field 'mLabelApplyItemTvShopShortcode'");
		target.mLabelApplyItemTvShopShortcode =
				(TextView) finder.castView(view, R.id.label_apply_item_tv_shortcode, "field 'mLabelApplyItemTvShopShortcode'");
		view = finder.findRequiredView(source, R.id.label_apply_item_tv_data, "field 'mLabelApplyItemTvdata'");
		target.mLabelApplyItemTvdata = (TextView) finder.castView(view, R.id.label_apply_item_tv_data, "field 'mLabelApplyItemTvdata'");
	}

	/**
	 * Nulls every field set in bind, so the holder no longer keeps the row's views reachable.
	 */
	@Override
	public void unbind(T target) {
		target.mLabelApplyItemTvItemId = null;
		target.mLabelApplyItemTvShopBscode = null;
		target.mLabelApplyItemIvDelete = null;
		target.mLabelApplyItemTvShopName = null;
		target.mLabelApplyItemTvShopShortcode = null;
		target.mLabelApplyItemTvdata = null;
	}
}
