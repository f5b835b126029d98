/*
 * Shows a list of reason strings with at most one selected row, starting with none selected.
 * Tapping a row records its position, passes that index to the registered listener and redraws, so
 * only that row shows the blue text and check image. resetSelect goes back to no selection. The
 * click handler calls the listener directly, so setListener must be called before the list can be
 * tapped.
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

import java.util.List;

public class ReasonAdapter extends BaseAdapter {
	private List<String> mReasons = null;
	private Context mContext;
	/**
	 * -1 matches no position, so no row is highlighted until a tap, or after resetSelect.
	 */
	private int selected = -1;

	public ReasonAdapter(Context context, List<String> reasons) {

		mReasons = reasons;
		mContext = context;
	}

	public void resetSelect() {
		selected = -1;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {

		return mReasons.size();
	}

	@Override
	public Object getItem(int position) {

		return mReasons.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder viewHolder;
		// New rows inflate the layout and cache their child views in a holder tag; recycled rows
		// reuse that holder.
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(mContext);
			convertView = inflater.inflate(R.layout.reason_list_item, null);
			viewHolder = new ViewHolder();
			viewHolder.textView = (TextView) convertView
					.findViewById(R.id.reason_item_text);
			viewHolder.selected = (ImageView) convertView
					.findViewById(R.id.reason_item_selected);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		viewHolder.textView.setText(mReasons.get(position));
		int selectColor = Color.parseColor("#52a2ff");

		int unSelectColor = Color.parseColor("#666666");

		// Color and check visibility are set in both branches because row views are recycled
		// between positions.
		if (selected == position) {
			viewHolder.textView.setTextColor(selectColor);
		} else {
			viewHolder.textView.setTextColor(unSelectColor);
		}

		if (selected == position) {
			viewHolder.selected.setVisibility(View.VISIBLE);
		} else {
			viewHolder.selected.setVisibility(View.GONE);
		}

		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selected = position;
				// The listener gets the row index, not the text; the string can be fetched with
				// getItem. It is called before the redraw.
				mListener.onSelected(position);
				notifyDataSetChanged();
			}
		});

		return convertView;
	}

	private static class ViewHolder {
		TextView textView;
		ImageView selected;
	}

	public interface ListViewListener {
		public void onSelected(int position);
	}

	private ListViewListener mListener;

	public void setListener(ListViewListener listener) {
		this.mListener = listener;
	}
}
