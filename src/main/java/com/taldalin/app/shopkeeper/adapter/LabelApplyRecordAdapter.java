/*
 * Shows label-application records as ListView rows: a 1-based index, order number, applied
 * quantity, creator, creation and processing dates, and a status text chosen from the record's
 * operate id. setData provides the list, and getView binds each record into a recycled ViewHolder.
 * The holder's constructor saves the status view's original colors so that rows can return to
 * them. Only records with operate id 0 show the delete icon. Tapping it posts an ItemReturnIdBean
 * with the record's ID on the default EventBus for a subscriber to act on.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taldalin.app.shopkeeper.bean.ItemReturnIdBean;
import com.taldalin.app.shopkeeper.bean.LabelApplyRecordBean;
import com.sylanix.takeout.merchant.R;

import de.greenrobot.event.EventBus;

import java.util.List;

public class LabelApplyRecordAdapter extends BaseAdapter {

	private List<LabelApplyRecordBean.EchoresultBean> mList;
	private Context mContext;

	public LabelApplyRecordAdapter(Context context) {
		mContext = context;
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
		LabelApplyRecordBean.EchoresultBean bean = mList.get(position);
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.item_labelapplication_record, null);

			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.mLabelApplyRecordItemId.setText(position + 1 + "");
		holder.mLabelApplyRecordItemTvTip.setText(bean.getOrderno());
		holder.mLabelApplyRecordItemTvValue.setText(bean.getApplyNum());
		holder.mLabelApplyRecordItemTvOperate.setText("操作人:" + bean.getCreator());
		holder.mLabelApplyRecordItemTvTime1.setText(bean.getCreateDate());
		// The operate id maps to a status. 0 is unprocessed, shown in primary_dark with the delete
		// icon visible. 1 is processed, shown in grey. 2 is sending, and anything else is not
		// submitted or deleted; these last three hide the delete icon. Each branch sets color,
		// text and visibility, so a recycled row carries nothing over. A non-numeric id throws
		// NumberFormatException.
		if (Integer.parseInt(bean.getOperateId()) == 0) {
			holder.mLabelApplyRecordItemTvStatus.setTextColor(mContext.getResources().getColor(R.color.primary_dark));
			holder.mLabelApplyRecordItemTvStatus.setText("未处理");
			holder.mLabelApplyRecordItemImDel.setVisibility(View.VISIBLE);
		} else if (Integer.parseInt(bean.getOperateId()) == 1) {
			holder.mLabelApplyRecordItemTvStatus.setTextColor(Color.parseColor("#666666"));
			holder.mLabelApplyRecordItemTvStatus.setText("已处理");
			holder.mLabelApplyRecordItemImDel.setVisibility(View.GONE);
		} else if (Integer.parseInt(bean.getOperateId()) == 2) {
			// Restores the layout's original color, which is needed when this view was last given
			// primary_dark or grey for another record.
			holder.mLabelApplyRecordItemTvStatus.setTextColor(holder.mDefaultStatusColors);
			holder.mLabelApplyRecordItemTvStatus.setText("发送中");
			holder.mLabelApplyRecordItemImDel.setVisibility(View.GONE);
		} else {
			holder.mLabelApplyRecordItemTvStatus.setTextColor(holder.mDefaultStatusColors);
			holder.mLabelApplyRecordItemTvStatus.setText("未提交或删除");
			holder.mLabelApplyRecordItemImDel.setVisibility(View.GONE);
		}
		if (bean.getOperateDate() == null || bean.getOperateDate().length() == 0) {
			// Sets a single space instead of skipping the call, so a recycled row's earlier
			// processing date is replaced.
			holder.mLabelApplyRecordItemTvTime2.setText(" ");
		} else {
			holder.mLabelApplyRecordItemTvTime2.setText(bean.getOperateDate());
		}
		holder.mLabelApplyRecordItemImDel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The ID is read at click time from the current list, at the position captured
				// when the row was bound.
				EventBus.getDefault().post(new ItemReturnIdBean(mList.get(position).getID()));
			}
		});
		return convertView;
	}

	private void requestDelete(String InsertId) {
		EventBus.getDefault().post(InsertId);
	}

	public void setData(List<LabelApplyRecordBean.EchoresultBean> data) {
		mList = data;
	}

	static class ViewHolder {
		@Bind(R.id.label_apply_record_item_id)
		TextView mLabelApplyRecordItemId;
		@Bind(R.id.label_apply_record_item_tv_tip)
		TextView mLabelApplyRecordItemTvTip;
		@Bind(R.id.label_apply_record_item_im_del)
		ImageView mLabelApplyRecordItemImDel;
		@Bind(R.id.label_apply_record_item_tv_value)
		TextView mLabelApplyRecordItemTvValue;
		@Bind(R.id.label_apply_record_item_tv_operate)
		TextView mLabelApplyRecordItemTvOperate;
		@Bind(R.id.label_apply_record_item_tv_time1)
		TextView mLabelApplyRecordItemTvTime1;
		@Bind(R.id.label_apply_record_item_tv_time2)
		TextView mLabelApplyRecordItemTvTime2;
		@Bind(R.id.label_apply_record_item_tv_status)
		TextView mLabelApplyRecordItemTvStatus;
		ColorStateList mDefaultStatusColors;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
			// Read right after binding, before getView changes any color, so it holds the layout's
			// default text colors.
			mDefaultStatusColors = mLabelApplyRecordItemTvStatus.getTextColors();
		}
	}
}
