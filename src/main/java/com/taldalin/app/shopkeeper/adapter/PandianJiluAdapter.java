/*
 * Lists one card per PandianJilu.ResultBean in a RecyclerView and routes a tap to one of two
 * screens, chosen by the record's operateId. onCreateViewHolder inflates item_pandian_jilu and
 * lets ButterKnife fill a ViewHolder. onBindViewHolder then writes the order number, a status
 * label, and the count and amount pairs into the holder's TextViews. It also sets a click listener
 * on the whole card. A record with operateId 0 opens PandianContentActivity, and one with
 * operateId 1 opens PandianDetailActivity with the record's totals as string extras. A tap on a
 * record with any other operateId does nothing.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taldalin.app.shopkeeper.activity.PandianContentActivity;
import com.taldalin.app.shopkeeper.activity.PandianDetailActivity;
import com.taldalin.app.shopkeeper.bean.PandianJilu;
import com.sylanix.takeout.merchant.R;

import java.util.List;

public class PandianJiluAdapter extends RecyclerView.Adapter<PandianJiluAdapter.ViewHolder> {

    private Context context;
    /**
     * Held by reference from the constructor. getItemCount calls size() on it, so a null list here
     * fails as soon as the RecyclerView asks for the count.
     */
    private List<PandianJilu.ResultBean> data;

    public PandianJiluAdapter(Context context, List<PandianJilu.ResultBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the RecyclerView's layout params to the
        // card without adding it to the parent, which RecyclerView does itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_pandian_jilu, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.mTvDanhao.setText("单号" + data.get(position).getOrderNo());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen branch decides the target screen and its extras. The extra keys below
                // must match the keys the receiving activity reads.
                if (data.get(position).getOperateId() == 0) {
                    Intent intent = new Intent(context, PandianContentActivity.class);
                    intent.putExtra("flag", 1);
                    intent.putExtra("orderNo", data.get(position).getOrderNo());
                    intent.putExtra("ID", data.get(position).getID());
                    // flag 1, num 1000 and the record's orderNo and ID are the only inputs passed
                    // to PandianContentActivity. Their values are passed through as they are, with
                    // no conversion to String.
                    intent.putExtra("num", 1000);
                    context.startActivity(intent);
                } else if (data.get(position).getOperateId() == 1) {
                    Intent intent = new Intent(context, PandianDetailActivity.class);
                    // Every extra in this branch is built with "" + value, so
                    // PandianDetailActivity receives each one as a String. The ID key carries
                    // getCls() here, not getID() as in the other branch.
                    intent.putExtra("piandianOrderNo", "" + data.get(position).getOrderNo());
                    intent.putExtra("ID", "" + data.get(position).getCls());
                    intent.putExtra("pandianCreateTime", "" + data.get(position).getCreateDate());
                    intent.putExtra("pandianZhangmian", "" + data.get(position).getOldInv());
                    intent.putExtra("pandianZhangmianMoney", "" + data.get(position).getOldPrice());
                    intent.putExtra("pandianShiPan", "" + data.get(position).getInv());
                    intent.putExtra("pandianShiPanMoney", "" + data.get(position).getPrice());
                    intent.putExtra("pandianYinKui", "" + data.get(position).getBepInv());
                    intent.putExtra("pandianYinKuiMoney", "" + data.get(position).getBepPrice());
                    context.startActivity(intent);
                }
            }
        });
        // Maps operateId to a fixed label: 0, 1, 2 and -1 each have their own text. Any other
        // value clears the label, so a reused card does not keep the status of its previous
        // record.
        if (data.get(position).getOperateId() == 0) {
            holder.mTvStatus.setText("待处理");
        } else if (data.get(position).getOperateId() == 1) {
            holder.mTvStatus.setText("已处理");
        } else if (data.get(position).getOperateId() == 2) {
            holder.mTvStatus.setText("发送中");
        } else if (data.get(position).getOperateId() == -1) {
            holder.mTvStatus.setText("作废");
        } else {
            holder.mTvStatus.setText("");
        }

        // Each count and amount is appended after a fixed caption. The bean's own value is shown
        // without any formatting or rounding.
        holder.mTvZhangmian.setText("账面数：" + data.get(position).getOldInv());
        holder.mTvZhangmianJ.setText("账面金额：" + data.get(position).getOldPrice());
        holder.mTvShipan.setText("实盘数：" + data.get(position).getInv());
        holder.mTvShipanJ.setText("实盘金额：" + data.get(position).getPrice());
        holder.mTvPanying.setText("盘盈数：" + data.get(position).getPosInv());
        holder.mTvPanyingJ.setText("盘盈金额：" + data.get(position).getPosPrice());
        holder.mTvPankui.setText("盘亏数：" + data.get(position).getNegInv());
        holder.mTvPankuiJ.setText("盘亏金额：" + data.get(position).getNegPrice());
        // A null create date and an empty one are handled alike. For example, with getCreateDate()
        // returning "" the first test fails, and the view shows only the caption with nothing
        // after it.
        if (data.get(position).getCreateDate() != null && 0 != data.get(position).getCreateDate().length()) {
            holder.mTvTime.setText("创建时间：" + data.get(position).getCreateDate());
        } else {
            holder.mTvTime.setText("创建时间：");
        }
        // The processing date follows the same rule as the create date. A record that has no
        // processing date still overwrites the text left over from a reused card.
        if (data.get(position).getOperateDate() != null && 0 != data.get(position).getOperateDate().length()) {
            holder.mTvChuliTime.setText("处理时间：" + data.get(position).getOperateDate());
        } else {
            holder.mTvChuliTime.setText("处理时间：");
        }

    }

    @Override
    public int getItemCount() {
        // Reads the live size of the list given to the constructor. The caller must notify the
        // adapter after changing that list so that the RecyclerView rebinds.
        return data.size();
    }


    /**
     * Holds the twelve views of one card so onBindViewHolder only sets text on them. The
     * constructor passes the view to RecyclerView.ViewHolder before binding, and that view becomes
     * itemView, which receives the click listener.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_danhao)
        TextView mTvDanhao;
        @Bind(R.id.tv_status)
        TextView mTvStatus;
        @Bind(R.id.tv_zhangmian)
        TextView mTvZhangmian;
        @Bind(R.id.tv_zhangmianJ)
        TextView mTvZhangmianJ;
        @Bind(R.id.tv_shipan)
        TextView mTvShipan;
        @Bind(R.id.tv_shipanJ)
        TextView mTvShipanJ;
        @Bind(R.id.tv_panying)
        TextView mTvPanying;
        @Bind(R.id.tv_panyingJ)
        TextView mTvPanyingJ;
        @Bind(R.id.tv_pankui)
        TextView mTvPankui;
        @Bind(R.id.tv_pankuiJ)
        TextView mTvPankuiJ;
        @Bind(R.id.tv_time)
        TextView mTvTime;
        @Bind(R.id.tv_chuliTime)
        TextView mTvChuliTime;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
