/*
 * Shows application records in a RecyclerView, one row per record with apply time, applicant,
 * effective date, mode and status. setData swaps in the records, getItemCount sizes the list from
 * them, and onBindViewHolder copies one record's fields into a holder whose TextViews ButterKnife
 * fills in the ViewHolder constructor. The status text also picks the status text color.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taldalin.app.shopkeeper.bean.GetLengXianModeRecordBean;
import com.sylanix.takeout.merchant.R;

import java.util.ArrayList;
import java.util.List;

public class FrozenBreadApplyRecordAdapter extends RecyclerView.Adapter<FrozenBreadApplyRecordAdapter.ViewHolder> {

    private Context cointext;
    /**
     * Starts as an empty list so getItemCount returns 0 before setData is called.
     */
    private List<GetLengXianModeRecordBean.DataBean.RowsBean> data = new ArrayList<>();

    public FrozenBreadApplyRecordAdapter(Context cointext) {
        this.cointext = cointext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(cointext).inflate(R.layout.item_frozen_apply_record, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * Keeps the caller's list reference itself; nothing here tells RecyclerView that the data
     * changed.
     */
    public void setData(List<GetLengXianModeRecordBean.DataBean.RowsBean> data) {
        this.data = data;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GetLengXianModeRecordBean.DataBean.RowsBean bean = data.get(position);
        holder.tvApplyTime.setText(bean.getCreateDate() );
        holder.tvApplyPerson.setText(bean.getCreator() );
        holder.tvEffectDate.setText(bean.getDealDate() );
        holder.tvMode.setText(bean.getModeName() );
        holder.tvStatus.setText(bean.getStatusName() );
        if(bean.getStatusName()==null){

        }else {
            // Status text containing the first marker is colored opaque red (ARGB 0xffff0000),
            // text containing the second is opaque blue, and anything else is black. A null status
            // sets no color, so the row keeps whatever color its recycled view last had.
            if (bean.getStatusName().contains("处理中")) {
                holder.tvStatus.setTextColor(0xffff0000);
            } else if (bean.getStatusName().contains("生效")) {
                holder.tvStatus.setTextColor(0xff0000ff);
            } else {
                holder.tvStatus.setTextColor(0xff000000);
            }
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_apply_time)
        TextView tvApplyTime;
        @Bind(R.id.tv_apply_person)
        TextView tvApplyPerson;
        @Bind(R.id.tv_effect_date)
        TextView tvEffectDate;
        @Bind(R.id.tv_mode)
        TextView tvMode;
        @Bind(R.id.tv_status)
        TextView tvStatus;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
