/*
 * Adapts a list of label-application detail entries to ListView rows, each showing a 1-based
 * number, barcode, name, product code and the shared apply time. The constructor fixes the apply
 * time and status for all rows, setData supplies the list, and getView fills recycled rows through
 * a ButterKnife-bound ViewHolder. Tapping a row's delete icon posts a LabelItemDetailDelBean with
 * that entry's ID on the default EventBus, and a subscriber carries out the deletion.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taldalin.app.shopkeeper.bean.LabelApplyDetailBean;
import com.taldalin.app.shopkeeper.bean.LabelItemDetailDelBean;
import com.sylanix.takeout.merchant.R;

import de.greenrobot.event.EventBus;

import java.util.List;

public class LabelApplicationItemDetailAdapter extends BaseAdapter {

	private List<LabelApplyDetailBean.EchoresultBean> mList;
	private Context mContext;
	private String mApplyTime;
	private String mApplyStatus;

	public LabelApplicationItemDetailAdapter(Context context, String applyTime, String applyStatus) {
		mContext = context;
		mApplyTime = applyTime;
		mApplyStatus = applyStatus;
	}

	@Override
	public int getCount() {
		return mList != null ? mList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		LabelApplyDetailBean.EchoresultBean bean = mList.get(position);
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.item_baohuo_record2, null);

			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The int sum is taken before the string concatenation, so position 0 shows "1" and
		// position 4 shows "5".
		holder.mLabelApplyItemTvItemId.setText(position + 1 + "");
		holder.mLabelApplyItemTvShopBscode.setText(bean.getProductBarCode());
		holder.mLabelApplyItemTvShopName.setText(bean.getProductName());
		holder.mLabelApplyItemTvShopShortcode.setText(bean.getProductCode());
		holder.mLabelApplyItemTvdata.setText(mApplyTime);
		// Status 1 hides the delete icon and any other number shows it. Both branches set
		// visibility, so a recycled row never keeps the previous state. A null or non-numeric
		// status makes parseInt throw NumberFormatException.
		if (Integer.parseInt(mApplyStatus) == 1) {
			holder.mLabelApplyItemIvDelete.setVisibility(View.GONE);
		} else {
			holder.mLabelApplyItemIvDelete.setVisibility(View.VISIBLE);
		}
		holder.mLabelApplyItemIvDelete.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The ID is read when the icon is clicked, from whichever list setData last
				// stored, at the position captured when the row was bound.
				requestDelete(mList.get(position).getID());
			}
		});
		return convertView;
	}

	private void requestDelete(String InsertId) {
		EventBus.getDefault().post(new LabelItemDetailDelBean(InsertId));
	}

	/**
	 * Stores the list reference without notifying observers, so shown rows refresh only after
	 * notifyDataSetChanged.
	 */
	public void setData(List<LabelApplyDetailBean.EchoresultBean> data) {
		mList = data;
	}

	static class ViewHolder {
		@Bind(R.id.label_apply_item_tv_id)
		TextView mLabelApplyItemTvItemId;
		@Bind(R.id.label_apply_item_tv_bscode)
		TextView mLabelApplyItemTvShopBscode;
		@Bind(R.id.label_apply_item_iv_delete)
		ImageView mLabelApplyItemIvDelete;
		@Bind(R.id.label_apply_item_tv_name)
		TextView mLabelApplyItemTvShopName;
		@Bind(R.id.label_apply_item_tv_shortcode)
		TextView mLabelApplyItemTvShopShortcode;
		@Bind(R.id.label_apply_item_tv_data)
		TextView mLabelApplyItemTvdata;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
