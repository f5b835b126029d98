/*
 * List adapter for daily income totals. Each row shows the order date, the day's income sum, and
 * the month and day part of the payout date. Rows reuse recycled views through a ViewHolder kept
 * in the tag. A tap passes the row's entity and position to the listener, if one is set.
 */
package com.taldalin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.taldalin.app.entity.MyjIncomeEntity;
import com.sylanix.takeout.merchant.R;

import java.util.List;

public class MyjIncomeAdapter extends ArrayAdapter<MyjIncomeEntity> {

    private Context context;
    private OnItemClickListener listener;
    public MyjIncomeAdapter(Context context,List<MyjIncomeEntity> incomeList){
        super(context, 0, incomeList);
        this.context=context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Inflates and caches the three text views only for a fresh row. Recycled rows take the
        // holder from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.myj_income_listview_item, null);
            holder.down_order_day_text = (TextView)convertView.findViewById(R.id.down_order_day_text);
            holder.day_income_sum_text = (TextView)convertView.findViewById(R.id.day_income_sum_text);
            holder.toback_day_income_text = (TextView)convertView.findViewById(R.id.toback_day_income_text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final MyjIncomeEntity entity=getItem(position);

        // Concatenating with an empty string turns the value into text, so a null shows as "null".
        holder.down_order_day_text.setText(""+entity.getDate());
        holder.day_income_sum_text.setText(""+entity.getSum_income());
        // Takes characters 5 to 9 of the draw date, so a value in yyyy-MM-dd form shows as MM-dd.
        // The string must be at least 10 characters long, or substring throws.
        holder.toback_day_income_text.setText(""+entity.getDraw_date().substring(5,10));

        // Rebound on each call so that recycled rows report their current entity. Taps do nothing
        // while no listener is set.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(entity,position);
                }
            }
        });

        return convertView;

    }
    /**
     * Replaces any earlier listener, since only one is held.
     */
    public void addOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(MyjIncomeEntity entity,int postion);
    }

    private class ViewHolder {

        private TextView down_order_day_text;
        private TextView day_income_sum_text;
        private TextView toback_day_income_text;

    }
}
