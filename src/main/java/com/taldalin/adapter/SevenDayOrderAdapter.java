/*
 * Binds a list of OrderEntity rows to the row layout seven_day_order_item_layout, reusing recycled
 * row views through a ViewHolder kept as each view's tag. getView fills every row from the entity
 * at its position and attaches a click handler. That handler forwards the entity and position to
 * the one listener set through addOnItemClickListener; while no listener is set, clicks do
 * nothing.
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
import com.sylanix.takeout.merchant.R;

import java.text.DecimalFormat;
import java.util.List;

public class SevenDayOrderAdapter extends ArrayAdapter<OrderEntity> {

    private Context context;

    /**
     * Single listener slot, read at click time, so a listener set after rows are bound still
     * receives their clicks; a new call replaces the old one.
     */
    private OnItemClickListener listener;

    public SevenDayOrderAdapter(Context context,
                                List<OrderEntity> newOrderList) {
        // Resource id 0 is passed because getView inflates its own layout and never relies on
        // ArrayAdapter's default view creation.
        super(context, 0, newOrderList);
        this.context = context;
    }


    /**
     * Caches the row's child views so findViewById runs only when a row view is first inflated,
     * not on every rebind.
     */
    private class ViewHolder {
        private TextView num_text;
        private TextView order_no_and_from;
        private TextView order_status;
        private TextView time_text;
        private TextView time_label;
        private TextView order_goods_total;
        private TextView order_goods_count;
        private RelativeLayout minute_area;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means there is no recycled row, so a new one is inflated and its
        // holder is built; otherwise the holder saved in the tag is reused.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.seven_day_order_item_layout, parent, false);
            holder.num_text = (TextView) convertView.findViewById(R.id.num_text);
            holder.order_no_and_from = (TextView) convertView.findViewById(R.id.order_no_and_from);
            holder.order_status = (TextView) convertView.findViewById(R.id.order_status);
            holder.time_text = (TextView) convertView.findViewById(R.id.time_text);
            holder.time_label = (TextView) convertView.findViewById(R.id.time_label);
            holder.order_goods_total = (TextView) convertView.findViewById(R.id.order_goods_total);
            holder.order_goods_count = (TextView) convertView.findViewById(R.id.order_goods_count);
            holder.minute_area = (RelativeLayout) convertView.findViewById(R.id.minute_area);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final OrderEntity entity = getItem(position);
        // Both elements [0] and [1] of the returned array are read below, so it must hold at least
        // two entries.
        String[] timeMark = TimeUtil.getnoworderTimeMark(entity.getOrder_time());

        // Pads the daily order number to two digits: 7 becomes "07", while 123 stays "123".
        holder.num_text.setText(new DecimalFormat("00").format(entity.getToday_order_no()));

        holder.order_no_and_from.setText(entity.getOrderFromName() + ":" + entity.getOrder_third_no());
        // equals is called on the status itself, so a null status throws here; one specific status
        // value is shown with a different label, and every other value is shown unchanged.
        if (entity.getOrder_status().equals("退款待确认")) {
            holder.order_status.setText("退单申请");
        } else {
            holder.order_status.setText(entity.getOrder_status());
        }
        holder.time_text.setText(timeMark[0]);
        holder.time_label.setText(timeMark[1]);
        holder.order_goods_total.setText("金额：" + entity.getOrder_total());
        holder.order_goods_count.setText("件数：" + entity.getAll_goods_count());

        // Set again on every bind because recycled views would otherwise keep the entity and
        // position of the row they showed before.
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

    public interface OnItemClickListener {
        public void onItemClick(OrderEntity entity, int position);
    }
}
