/*
 * Lists second-level product categories, each row showing its name and a tag cloud of its child
 * categories. Tapping a row or one of its tags posts an EventBusProductClassData with that
 * category's ID and text on the default EventBus, so the reaction happens in whichever subscriber
 * receives it. setData only swaps the list reference; the caller must call notifyDataSetChanged to
 * redraw.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taldalin.app.shopkeeper.activity.BaoHuoActivity;
import com.taldalin.app.shopkeeper.bean.BaoHuoBean;
import com.taldalin.app.shopkeeper.bean.EventBusProductClassData;
import com.taldalin.app.shopkeeper.widget.TagCloudLayout;
import com.sylanix.takeout.merchant.R;

import de.greenrobot.event.EventBus;

import java.util.List;

public class BaoHuo2FenLeiAdapter extends BaseAdapter {
	private Context mActivity;
	private List<BaoHuoBean.ChildrenBeanX> mDatas;
	private String mReturnKeyword;

	public BaoHuo2FenLeiAdapter(BaoHuoActivity baoHuoActivity) {
		this.mActivity = baoHuoActivity;
	}

	@Override
	public int getCount() {
		// Reports zero rows until setData supplies a list, so the list view does not ask getView
		// for a row before then.
		return mDatas != null ? mDatas.size() : 0;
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
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder vh = null;
		// Rows are recycled through the Holder stored as the view's tag; only a fresh inflation
		// pays for the findViewById lookups.
		if (convertView == null) {
			convertView = LayoutInflater.from(mActivity).inflate(R.layout.pupup_window_item, null);
			vh = new Holder();
			vh.mTv_item = (TextView) convertView.findViewById(R.id.tv_popupWindow_item);
			vh.mLl_item = (LinearLayout) convertView.findViewById(R.id.ll_popupWindow_item);
			vh.tagView = (TagCloudLayout) convertView.findViewById(R.id.tl_popup_window_tag);
			convertView.setTag(vh);
		} else {
			vh = (Holder) convertView.getTag();
		}
		final BaoHuoBean.ChildrenBeanX beanX = mDatas.get(position);

		vh.mTv_item.setText(beanX.getText());
		vh.mLl_item.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				EventBus.getDefault().post(new EventBusProductClassData(beanX.getID(), beanX.getText()));
			}
		});
		// A new TagBaseAdapter is built on every bind, so a recycled row never keeps tags from the
		// category it showed before.
		TagBaseAdapter tagBaseAdapter = new TagBaseAdapter(mActivity);
		vh.tagView.setAdapter(tagBaseAdapter);
		vh.tagView.setItemClickListener(new TagCloudLayout.TagItemClickListener() {
			@Override
			public void itemClick(int position) {
				BaoHuoBean.ChildrenBeanX.ChildrenBean childrenBaohuoBean = beanX.getChildren().get(position);
				EventBus.getDefault().post(new EventBusProductClassData(childrenBaohuoBean.getID(), childrenBaohuoBean.getText()));
			}
		});
		tagBaseAdapter.setData(beanX.getChildren());
		tagBaseAdapter.notifyDataSetChanged();
		return convertView;
	}

	private class Holder {
		public TextView mTv_item;
		public LinearLayout mLl_item;
		public TagCloudLayout tagView;
	}

	public void setData(List<BaoHuoBean.ChildrenBeanX> data) {
		this.mDatas = data;
	}
}
