/*
 * Shows unpaid orders in a RecyclerView, one row per OrderListBean.DataBean, and opens
 * FutureNoPayOrderDetailActivity when a row is tapped. The caller hands the data in through
 * setData. Rows are inflated in onCreateViewHolder, where ButterKnife fills the holder's view
 * fields. onBindViewHolder then fills each row with a circular user avatar loaded through Glide,
 * the status, the amount and the order time.
 */
package com.taldalin.app.shopkeeper.adapter.futureshopadapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.taldalin.app.shopkeeper.activity.futureshop.FutureNoPayOrderDetailActivity;
import com.taldalin.app.shopkeeper.bean.OrderListBean;
import com.sylanix.takeout.merchant.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @用于：未支付订单的adapter
 */
public class FutureNoPayOrderAdapter extends RecyclerView.Adapter<FutureNoPayOrderAdapter.ViewHolder> {
    private Context context;
    /**
     * Starts empty, so getItemCount returns 0 before setData is called.
     */
    private List<OrderListBean.DataBean> list = new ArrayList<>();
    private int state = 0;

    public FutureNoPayOrderAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the given list by reference and stores state; nothing here refreshes the RecyclerView.
     */
    public void setData(List<OrderListBean.DataBean> list, int state) {
        this.list = list;
        this.state = state;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_future_nopay, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Glide decodes the avatar as a centre-cropped bitmap, and setResource wraps it in a
        // RoundedBitmapDrawable set to circular before it reaches the ImageView.
        Glide.with(context).load(list.get(position).getUserImgUrl()).asBitmap().centerCrop().into(new BitmapImageViewTarget(holder.mIv) {
            @Override
            protected void setResource(Bitmap res) {
                RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), res);
                circularBitmapDrawable.setCircular(true);
                holder.mIv.setImageDrawable(circularBitmapDrawable);
            }
        });
        // The bean's status text goes straight onto the button view, while amount and time each
        // get a fixed label prefix.
        holder.mBtnNopay.setText(list.get(position).getStatus());
        holder.mTvOrderPrice.setText("订单金额:" + list.get(position).getAmount());
        holder.mTvOrderTime.setText("订单时间:" + list.get(position).getOrderTime());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen receives the row's order id under the extra key "ID".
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
        @Bind(R.id.iv)
        ImageView mIv;
        @Bind(R.id.tv_order_price)
        TextView mTvOrderPrice;
        @Bind(R.id.btn_nopay)
        TextView mBtnNopay;
        @Bind(R.id.tv_order_time)
        TextView mTvOrderTime;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
