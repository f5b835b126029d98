/*
 * Binds a list of takeout order entries to list rows, one row per entry, showing add time, user
 * name, price and order number. getView inflates item_statis_takeout only when no recycled row is
 * passed in. It caches the row's four text views in a ViewHolder stored as the row tag, so
 * recycled rows skip the findViewById lookups.
 */
package com.obveria.o2omerchant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylanix.takeout.merchant.R;
import com.obveria.o2omerchant.entity.TakeoutEntity;

import java.util.List;

public class StatisTakeoutAdapter   extends BaseAdapter {
	
	private List<TakeoutEntity.ResultEntity> list ;
	private Context context;
	private LayoutInflater inflater;
	public StatisTakeoutAdapter(Context context,List<TakeoutEntity.ResultEntity>  list){
		this.context = context;
		this.list = list;
		inflater = LayoutInflater.from(this.context);
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position index, not the entry, so callers needing the entry must index the
		// list themselves.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_statis_takeout, null);
			holder = new ViewHolder();
			holder.statis_date = (TextView) convertView.findViewById(R.id.statis_date);
			holder.statis_username = (TextView) convertView.findViewById(R.id.statis_username);
			holder.statis_price = (TextView) convertView.findViewById(R.id.statis_price);
			holder.statis_order_no = (TextView) convertView.findViewById(R.id.statis_order_no);
			convertView.setTag(holder);
		} else {

			holder = (ViewHolder) convertView.getTag();
		}
		holder.statis_date.setText(list.get(position).getAdd_time());
		holder.statis_username.setText(list.get(position).getUser_name());
		// The price gets a "￥" prefix and the order id follows the "订单号：" label, each concatenated
		// as the entity returns it.
		holder.statis_price.setText("￥"+list.get(position).getTotal_price());
		holder.statis_order_no.setText("订单号："+list.get(position).getOrder_id());
	
		return convertView;

	}
	public class ViewHolder {
		private TextView statis_date;
		private TextView statis_username;
		private TextView statis_price;
		private TextView statis_order_no;
	}
}
