/*
 * Backs a list of platform fees in which one row is always marked as chosen. Each row shows the
 * platform name, the fee in yuan and an optional accept rate; the chosen row gets a blue name and
 * a visible check image. The choice is kept in one index. Tapping a row stores its position and
 * calls notifyDataSetChanged, so every visible row is redrawn, and callers read the choice back
 * through getSelected. Rows are recycled through a holder stored in the view tag.
 */
package com.raldavik.shandiangou.lib.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldavik.shandiangou.lib.R;
import com.raldavik.shandiangou.lib.bean.PlatformFee;

import java.util.List;

public class FeeAdapter extends BaseAdapter {
	List<PlatformFee> mFees = null;
	Context mContext;
	/**
	 * Index of the chosen row. It starts at 0, so the first fee is already marked before any tap.
	 * It is not checked against the list size.
	 */
	int selected = 0;

	public FeeAdapter(Context context, List<PlatformFee> fees) {
		mFees = fees;
		mContext = context;
	}

	public int getSelected() {
		return selected;
	}

	@Override
	public int getCount() {
		return mFees.size();
	}

	@Override
	public Object getItem(int position) {
		return mFees.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// Child views are looked up only when a row is first inflated. A recycled row gets its
		// holder back from the tag, so the tag must be set before the view is returned.
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(mContext);
			convertView = inflater.inflate(R.layout.fee_list_item, null);
			viewHolder = new ViewHolder();
			viewHolder.name = (TextView) convertView.findViewById(R.id.name);
			viewHolder.price = (TextView) convertView.findViewById(R.id.price);
			viewHolder.race = (TextView) convertView
					.findViewById(R.id.send_race);
			viewHolder.selected = (ImageView) convertView
					.findViewById(R.id.item_selected);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		final PlatformFee platFee = mFees.get(position);
		// The fee is an integer in hundredths. For example, 850 becomes 8.5f and is shown as
		// "¥8.5"; float-to-string drops the trailing zero.
		float feeResult = (float) platFee.getFee() / 100.00f;
		viewHolder.name.setText(platFee.getPlatformName());
		viewHolder.price.setText("¥" + feeResult + "  配送服务费");
		// Both branches set visibility because a recycled row may still carry the state of the row
		// it showed before.
		if (platFee.getAcceptRate() == null
				|| "".equals(platFee.getAcceptRate())) {
			viewHolder.race.setVisibility(View.GONE);
		} else {
			viewHolder.race.setVisibility(View.VISIBLE);
			viewHolder.race.setText("接单率 " + platFee.getAcceptRate());
		}

		int selectColor = Color.parseColor("#52a2ff");

		int unSelectColor = Color.parseColor("#666666");

		// Color and check image are set in both branches, so a recycled row never keeps a
		// highlight from another position.
		if (selected == position) {
			viewHolder.name.setTextColor(selectColor);
		} else {
			viewHolder.name.setTextColor(unSelectColor);
		}

		if (selected == position) {
			viewHolder.selected.setVisibility(View.VISIBLE);
		} else {
			viewHolder.selected.setVisibility(View.GONE);
		}

		// A new listener is attached on every bind, so the captured position always matches the
		// row currently shown.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selected = position;
				// Redrawing all rows moves the highlight from the old row to the new one.
				notifyDataSetChanged();
			}
		});
		return convertView;
	}

	private static class ViewHolder {
		TextView name;
		TextView price;
		TextView race;
		ImageView selected;
	}
}
