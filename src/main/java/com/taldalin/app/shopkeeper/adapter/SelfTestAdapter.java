/*
 * Shows one row per TypeCountBean in a RecyclerView, with the type text and a count coloured by
 * whether it is positive. The list comes from the constructor or is replaced through setData. It
 * must not be null, since getItemCount reads its size directly.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taldalin.app.shopkeeper.bean.TypeCountBean;
import com.sylanix.takeout.merchant.R;

import java.util.ArrayList;
import java.util.List;

public class SelfTestAdapter extends RecyclerView.Adapter<SelfTestAdapter.ViewHolder> {
    private List<TypeCountBean> list;
    private Context context;

    public SelfTestAdapter(Context context, List<TypeCountBean> list) {
        this.context = context;
        this.list = new ArrayList<>();
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_self_text, null);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvType.setText(list.get(position).getType());
        // The count stays blank when the type text is empty; otherwise it is printed, so type "A"
        // with count 3 shows "3".
        holder.tvNumber.setText(list.get(position).getType().length()==0 ? "" : ""+list.get(position).getCount());
        // Both branches set a colour so recycled rows never keep an earlier red: a count of 3
        // gives red, while 0 or less gives gray.
        if (list.get(position).getCount()>0){
            holder.tvNumber.setTextColor(Color.RED);
        }else {
            holder.tvNumber.setTextColor(Color.GRAY);
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static  class ViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.tv_type)
        TextView tvType;
        @Bind(R.id.tv_number)
        TextView tvNumber;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Replaces the list without notifying the RecyclerView, so the caller must call
     * notifyDataSetChanged or a similar method before the change shows.
     */
    public void setData(List<TypeCountBean> list){
        this.list=list;
    }

}
