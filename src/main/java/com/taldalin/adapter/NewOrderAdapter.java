/*
 * Binds each OrderEntity to a row in a list of new orders. Inflated rows are reused through a
 * ViewHolder kept in the row's tag. getView fills in the order number, the source and third-party
 * number, the status, a two-part time mark from TimeUtil.getlastTimeMark, and the amount and item
 * count. It then picks the time area's background from the time label. A tap on a row goes to the
 * one OnItemClickListener set through addOnItemClickListener, if any, along with the order and its
 * position.
 */
package com.taldalin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taldalin.app.entity.OrderEntity;
import com.taldalin.app.util.TimeUtil;
import com.taldalin.app.widget.AnimTimeTextView;
import com.sylanix.takeout.merchant.R;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 新订单列表装配器
 * @ClassName: NewOrderAdapter
 * 
 */
public class NewOrderAdapter extends ArrayAdapter<OrderEntity> {

    private String          timeText = "";
    /**
     * Used to get the LayoutInflater when a new row has to be inflated.
     */
    private Context         context;
    /**
     * Holds a single callback. addOnItemClickListener replaces any earlier one. It stays null
     * until then, and clicks are ignored.
     */
    private OnItemClickListener listener;

    public NewOrderAdapter(Context context, List<OrderEntity> newOrderList) {
        super(context, 0, newOrderList);
        this.context = context;
    }


    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means there is no row to recycle, so one is inflated and its child
        // views are cached in a ViewHolder on the tag, which lets later binds skip findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.new_order_item_layout, null);
            holder.num_text = (TextView) convertView.findViewById(R.id.num_text);
            holder.order_no_and_from = (TextView) convertView.findViewById(R.id.order_no_and_from);
            holder.order_status = (TextView) convertView.findViewById(R.id.order_status);
            holder.time_text = (AnimTimeTextView) convertView.findViewById(R.id.time_text);
            holder.time_label = (TextView) convertView.findViewById(R.id.time_label);
            holder.order_goods_total = (TextView) convertView.findViewById(R.id.order_goods_total);
            holder.order_goods_count = (TextView) convertView.findViewById(R.id.order_goods_count);
            holder.minute_area = (RelativeLayout) convertView.findViewById(R.id.minute_area);
            convertView.setTag(holder);
        } else {
            // A recycled row from this adapter already carries its ViewHolder in the tag.
            holder = (ViewHolder) convertView.getTag();
        }
        final OrderEntity entity = getItem(position);

       // Only elements 0 and 1 are read: the first fills time_text and the second fills
       // time_label.
       final String [] timeMark = TimeUtil.getlastTimeMark(entity.getOrder_time());
        // Pads the daily number to at least two digits: 7 becomes "07", while 123 stays "123".
        holder.num_text.setText(new DecimalFormat("00").format(entity.getToday_order_no()));
        holder.order_no_and_from.setText(entity.getOrderFromName() + ":" + entity.getOrder_third_no());
        // A status of 退款待确认 is displayed as 退单申请; any other status is shown unchanged.
        if (entity.getOrder_status().equals("退款待确认")) {
            holder.order_status.setText("退单申请");
        } else {
            holder.order_status.setText(entity.getOrder_status());
        }
        holder.time_text.setText(timeMark[0]);
        holder.time_label.setText(timeMark[1]);
        // The background follows the label text just set: 还剩 selects minute_area_background and
        // anything else selects the _ye variant. Both branches set it, so a recycled row never
        // keeps the previous order's background.
        if(holder.time_label.getText().equals("还剩")) {
            holder.minute_area.setBackgroundResource(R.drawable.minute_area_background);
        }else {
            holder.minute_area.setBackgroundResource(R.drawable.minute_area_background_ye);
        }
        holder.order_goods_total.setText("金额：" + entity.getOrder_total());
        holder.order_goods_count.setText("件数：" + entity.getAll_goods_count());

        // A new listener is set on each bind, so the captured entity and position always match the
        // data a recycled row now shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(entity, position);
                }
            }
        });
        return convertView;
    }

    public void addOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Caches the child views found once per inflated row.
     */
    private class ViewHolder {
        private TextView num_text;
        private TextView order_no_and_from;
        private TextView order_status;
        private AnimTimeTextView time_text;
        private TextView time_label;
        private TextView order_goods_total;
        private TextView order_goods_count;
        private RelativeLayout minute_area;
    }

    public interface OnItemClickListener {
        void onItemClick(OrderEntity order, int position);
    }
}
