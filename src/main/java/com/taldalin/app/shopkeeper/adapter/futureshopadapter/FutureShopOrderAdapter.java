/*
 * Lists future-shop orders in a RecyclerView, one row per FutureShopOrderBean.DataBean, with
 * labelled order time, status, flow number, device type, amount, order id and phone. setData swaps
 * the backing list. onCreateViewHolder inflates the row and lets ButterKnife fill the holder.
 * onBindViewHolder writes the texts and wires the detail link, which opens
 * FutureNoPayOrderDetailActivity with the order id.
 */
package com.taldalin.app.shopkeeper.adapter.futureshopadapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taldalin.app.shopkeeper.activity.futureshop.FutureNoPayOrderDetailActivity;
import com.taldalin.app.shopkeeper.bean.FutureShopOrderBean;
import com.sylanix.takeout.merchant.R;

import java.util.ArrayList;
import java.util.List;

public class FutureShopOrderAdapter extends RecyclerView.Adapter<FutureShopOrderAdapter.ViewHolder> {
    private Context context;
    /**
     * Empty until setData, so no rows are shown before data arrives.
     */
    private List<FutureShopOrderBean.DataBean> list = new ArrayList<>();

    public FutureShopOrderAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the list by reference and does not refresh the view.
     */
    public void setData(List<FutureShopOrderBean.DataBean> list) {
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_future_shop_order, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.mTvOrderTime.setText("订单时间:" + list.get(position).getOrderTime());
        holder.mTvOrderStatus.setText(list.get(position).getOrderStatus());
        holder.mTvLiushui.setText("流水号:" + list.get(position).getFlowId());
        holder.mTvDeviceType.setText("设备类型：" + list.get(position).getDeviceType());
        holder.mTvAmount.setText("实付金额：" + list.get(position).getAmount());
        holder.mTvOrderNo.setText("订单号：" + list.get(position).getOrderId());
        // A null user id shows as an empty value, so the row reads just the phone label instead of
        // the word null.
        holder.mTvPhone.setText("手机号:"+(list.get(position).getUserId()==null?"":list.get(position).getUserId()));
        // Visibility is set in both branches because holders are reused. A row without a system
        // order id must hide a view that an earlier row may have shown: for example, row 3 has an
        // id and row 9 has none but is bound to the same holder.
        if (list.get(position).getFsOrderId() != null) {
            holder.mTvYunNaOrderId.setText("系统订单Id：" + list.get(position).getFsOrderId());
            holder.mTvYunNaOrderId.setVisibility(View.VISIBLE);
        } else {
            holder.mTvYunNaOrderId.setVisibility(View.GONE);
        }
        // Only the detail text is clickable here, not the whole row; the order id travels under
        // the extra key "ID".
        holder.mTvOrderDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, FutureNoPayOrderDetailActivity.class);
                intent.putExtra("ID", list.get(position).getOrderId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_order_time)
        TextView mTvOrderTime;
        @Bind(R.id.tv_order_status)
        TextView mTvOrderStatus;
        @Bind(R.id.tv_liushui)
        TextView mTvLiushui;
        @Bind(R.id.tv_device_type)
        TextView mTvDeviceType;
        @Bind(R.id.tv_amount)
        TextView mTvAmount;
        @Bind(R.id.tv_order_detail)
        TextView mTvOrderDetail;
        @Bind(R.id.tv_orderNo)
        TextView mTvOrderNo;
        @Bind(R.id.tv_yunna_orderId)
        TextView mTvYunNaOrderId;
        @Bind(R.id.tv_phone)
        TextView mTvPhone;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
