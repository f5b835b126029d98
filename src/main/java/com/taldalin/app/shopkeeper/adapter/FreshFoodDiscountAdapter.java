/*
 * Shows fresh-food promotion posters in a RecyclerView, one row per bean. Each row shows the
 * poster through Glide, four labelled fields, and either an apply or an applied button. Apply and
 * poster taps go to the Btnlisten given to the constructor as adapter positions. A tap on the row
 * body starts FreshFoodBaoHuoActivity for that row's order.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.taldalin.app.shopkeeper.activity.FreshFoodBaoHuoActivity;
import com.taldalin.app.shopkeeper.bean.SearchLengXianPromosBean;
import com.sylanix.takeout.merchant.R;

import java.util.List;

public class FreshFoodDiscountAdapter extends RecyclerView.Adapter<FreshFoodDiscountAdapter
        .ViewHolder> {

    private List<SearchLengXianPromosBean.DataBean.RowsBean> list;
    private Context context;
    private Btnlisten btnlisten;

    public FreshFoodDiscountAdapter(Context context, List<SearchLengXianPromosBean
            .DataBean.RowsBean> list, Btnlisten btnlisten) {
        this.context = context;
        this.list = list;
        this.btnlisten = btnlisten;
    }

    /**
     * Only swaps the list reference. The caller must call a notify method before the RecyclerView
     * redraws with the new rows.
     */
    public void setData(List<SearchLengXianPromosBean.DataBean.RowsBean> rows) {
        list = rows;
    }

    @Override
    public FreshFoodDiscountAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int
            viewType) {

        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout
                .item_fresh_food_discount, parent, false));
    }

    @Override
    public void onBindViewHolder(final FreshFoodDiscountAdapter.ViewHolder holder, int position) {
        SearchLengXianPromosBean.DataBean.RowsBean rowsBean = list.get(position);
        Glide.with(context).load(rowsBean.getImgUrl()).into(holder.iv);
        // Each label is shown even when its value is null, so the row keeps all four lines, and a
        // null value leaves just the label.
        holder.tvName.setText(rowsBean.getPromosName() == null ? "海报名称：" : "海报名称：" +
                rowsBean.getPromosName());
        holder.tvStartTime.setText(rowsBean.getPromosBeginDate() == null ? "促销开始时间：" : "促销开始时间：" +
                rowsBean.getPromosBeginDate());
        holder.tvEndTime.setText(rowsBean.getPromosEndDate() == null ? "促销结束时间：" : "促销结束时间：" +
                rowsBean.getPromosEndDate());
        holder.tvSignUpEndDate.setText(rowsBean.getSignUpEndDate() == null ? "报名结束时间：" :
                "报名结束时间：" + rowsBean.getSignUpEndDate());
        // An operateId of 1 shows only the applied button. Any other value shows only the apply
        // button, and only in that case is the apply click listener set.
        if (rowsBean.getOperateId() == 1) {
            //已报名过
            holder.mBtnApplied.setVisibility(View.VISIBLE);
            holder.mBtnApply.setVisibility(View.GONE);
        } else {
            holder.mBtnApplied.setVisibility(View.GONE);
            holder.mBtnApply.setVisibility(View.VISIBLE);
            //报名
            holder.mBtnApply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time, so it follows the row after inserts or
                    // removals rather than keeping the position from bind.
                    if (btnlisten != null) btnlisten.apply(holder.getAdapterPosition());
                }
            });
        }
        //海报查看
        holder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击
                if (btnlisten != null) btnlisten.img(holder.getAdapterPosition());
            }
        });
        //进入报货界面
        holder.llAlive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The NO_POSITION check keeps the click from indexing the list once the holder no
                // longer has an item.
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) return;
                Intent intent = new Intent(context, FreshFoodBaoHuoActivity.class);
                // The order screen receives the row's apply flag and order id as extras.
                intent.putExtra("applied", list.get(pos).isApply());
                intent.putExtra("OrderID", list.get(pos).getOrderID());
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list != null ? list.size() : 0;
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
        @Bind(R.id.tv_SignUpEndDate)
        TextView tvSignUpEndDate;
        @Bind(R.id.ll_alive)
        RelativeLayout llAlive;
        @Bind(R.id.btn_apply)
        Button mBtnApply;
        @Bind(R.id.btn_applied)
        Button mBtnApplied;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callback for the two per-row actions. Both methods receive the adapter position read at
     * click time.
     */
    public interface Btnlisten {
        void apply(int p);

        void img(int p);
    }

}
