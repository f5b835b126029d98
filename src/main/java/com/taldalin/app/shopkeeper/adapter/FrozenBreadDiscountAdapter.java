/*
 * Lists promotions in a RecyclerView, each row showing a poster loaded by Glide, the promotion
 * name and its start and end dates. Tapping the poster hands the row position to the Btnlisten
 * given at construction. Tapping the row layout opens FrozenBreadDiscountBaohuoActivity with that
 * promotion's order id and dates. The list passed to the constructor or to setData is read
 * directly by getItemCount and onBindViewHolder.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.taldalin.app.shopkeeper.activity.FrozenBreadDiscountBaohuoActivity;
import com.taldalin.app.shopkeeper.bean.SearchLengXianPromosBean;
import com.sylanix.takeout.merchant.R;

import java.util.ArrayList;
import java.util.List;

public class FrozenBreadDiscountAdapter extends RecyclerView.Adapter<FrozenBreadDiscountAdapter.ViewHolder> {

    private Context context;

    private List<SearchLengXianPromosBean.DataBean.RowsBean> list = new ArrayList<>();

    private Btnlisten btnlisten;


    /**
     * The list given here replaces the empty default and must be non-null, because getItemCount
     * calls size() on it.
     */
    public FrozenBreadDiscountAdapter(Context context, List<SearchLengXianPromosBean.DataBean.RowsBean> list,Btnlisten btnlisten) {
        this.context = context;
        this.list = list;
        this.btnlisten=btnlisten;
    }

    public void setData(List<SearchLengXianPromosBean.DataBean.RowsBean> data) {
        this.list = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row take layout params from the
        // RecyclerView without adding it to the parent here.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_frozen_bread_discount, parent, false));
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        Glide.with(context)
                .load(list.get(position).getImgUrl())
                .into(holder.iv);
        // Each label keeps only its fixed prefix when the value is null, rather than having the
        // text "null" appended by string concatenation.
        holder.tvName.setText(list.get(position).getPromosName()==null?"海报名称："
                :"海报名称："+list.get(position).getPromosName());

        holder.tvStartTime.setText(list.get(position).getPromosBeginDate()==null?
                "促销开始时间："
                :"促销开始时间："+list.get(position).getPromosBeginDate());

        holder.tvEndTime.setText(list.get(position).getPromosEndDate()==null?"促销结束时间："
                :"促销结束时间："+list.get(position).getPromosEndDate());

        // Listeners are set again on every bind, replacing those left on a recycled row; the
        // position each one uses is the one captured at bind time.
        holder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnlisten.img(position);
            }
        });
        holder.llAlive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, FrozenBreadDiscountBaohuoActivity.class);
                // Passes the promotion's order id and its begin and end dates under these keys; a
                // date may be null, the same case the labels above handle.
                intent.putExtra("OrderID", list.get(position).getOrderID());
                intent.putExtra("startTime", list.get(position).getPromosBeginDate());
                intent.putExtra("endTime", list.get(position).getPromosEndDate());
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
        ImageView iv;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_start_time)
        TextView tvStartTime;
        @Bind(R.id.tv_end_time)
        TextView tvEndTime;
        @Bind(R.id.ll_alive)
        LinearLayout llAlive;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callback for poster taps; img receives the adapter position of the tapped row.
     */
    public interface Btnlisten{
        void img(int postion);
    }
}
