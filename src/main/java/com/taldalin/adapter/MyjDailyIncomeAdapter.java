/*
 * List adapter for one day's orders. Each row shows the order number, original price, status,
 * subsidy and commission fee. Canceled orders are drawn in the cancel color with a struck-through
 * price and a fee of 0. Rows reuse recycled views through a ViewHolder, so each bind resets
 * styling that the other branch may have left behind. Tapping a row passes its entity and position
 * to the listener, if one is set.
 */
package com.taldalin.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.taldalin.app.entity.MyjDailyListEntity;
import com.sylanix.takeout.merchant.R;

import java.util.List;

public class MyjDailyIncomeAdapter extends ArrayAdapter<MyjDailyListEntity> {

    private Context context;
    private OnItemClickListener listener;

    public MyjDailyIncomeAdapter(Context context, List<MyjDailyListEntity> mMyjDailyListEntity){
        super(context, 0, mMyjDailyListEntity);
        this.context=context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Inflates and looks up the five text views only when no recycled view is given.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.myj_one_day_income_listview_item, null);
            holder.order_no_text = (TextView)convertView.findViewById(R.id.order_no_text);
            holder.order_price_text = (TextView)convertView.findViewById(R.id.order_price_text);
            holder.to_subsidy_money = (TextView)convertView.findViewById(R.id.to_subsidy_money);
            holder.to_counter_Fee_money_text = (TextView)convertView.findViewById(R.id.to_counter_Fee_money_text);
            holder.order_status_text = (TextView)convertView.findViewById(R.id.order_status_text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
          final MyjDailyListEntity entityList = getItem(position);
        // Pads the day's order number to two digits, so 7 shows as "07" and 12 as "12".
        if(entityList.getToday_order_no()<10){
            holder.order_no_text.setText("0"+entityList.getToday_order_no());
        }else{
            holder.order_no_text.setText(""+entityList.getToday_order_no());
        }
        holder.order_price_text.setText(""+entityList.getOriginal_price());
        // The refund-pending status is shown with a different label, and every other status is
        // shown as stored. The status must not be null.
        if(entityList.getOrder_status().equals("退款待确认")){
            holder.order_status_text.setText("退单申请");
        }else{
            holder.order_status_text.setText(""+entityList.getOrder_status());
        }
        // Cleared first so that a recycled view does not keep the previous row's subsidy when this
        // row has none.
        holder.to_subsidy_money.setText("");
        if(entityList.getOrder_status().equals("已取消")){
            // A canceled order shows 0 subsidy, but only when a subsidy exists. With no subsidy
            // the field is left blank.
            if(entityList.getSubsidy_price()!=null){
                holder.to_subsidy_money.setText("0");
            }
            // setFlags below replaces every paint flag with strike-through alone, which also drops
            // anti-aliasing.
            holder.order_status_text.setTextColor(getContext().getResources().getColor(com.fenrilio.asmack.R.color.cancel_order_color));
            holder.order_price_text.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            holder.order_price_text.setTextColor(getContext().getResources().getColor(com.fenrilio.asmack.R.color.cancel_order_color));
            // A canceled order's commission fee is always shown as 0, whatever the entity holds.
            holder.to_counter_Fee_money_text.setText("0");
        }else{
            // A null subsidy leaves the field blank from the reset above. Otherwise the value is
            // shown as text.
            if(entityList.getSubsidy_price()!=null){
                holder.to_subsidy_money.setText(""+entityList.getSubsidy_price());
            }
            holder.order_status_text.setTextColor(getContext().getResources().getColor(com.fenrilio.asmack.R.color.un_cancel_order_color));
            // Clears the strike-through a recycled view may carry from a canceled row, then turns
            // anti-aliasing back on.
            holder.order_price_text.getPaint().setFlags(0);  //去掉中划线
            holder.order_price_text.getPaint().setAntiAlias(true);
            holder.order_price_text.setTextColor(getContext().getResources().getColor(com.fenrilio.asmack.R.color.un_cancel_order_color));
            holder.to_counter_Fee_money_text.setText(""+entityList.getCommission_fee());
        }
        // Rebound on each call so that taps report this row's entity and position. Taps are
        // ignored while no listener is set.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(entityList, position);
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
        void onItemClick(MyjDailyListEntity entity,int postion);
    }
    private class ViewHolder {

        private TextView order_no_text ;
        private TextView order_price_text ;
        private TextView to_subsidy_money ;
        private TextView to_counter_Fee_money_text ;
        private TextView order_status_text;

    }
}
