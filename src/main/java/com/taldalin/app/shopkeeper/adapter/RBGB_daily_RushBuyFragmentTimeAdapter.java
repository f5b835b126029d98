/*
 * Shows a horizontal choice of rush-buy time slots in a RecyclerView, each with its start hour and
 * status, and highlights one selected slot. The owning activity supplies the list and the selected
 * index through setData, which redraws every row. Tapping a slot that is not the selected one
 * reports its position to the registered listener and redraws. The highlighted index itself
 * changes only through setData.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taldalin.app.shopkeeper.activity.DailyHotActivity;
import com.taldalin.app.shopkeeper.bean.GetRushBuysTimeBoxBean;
import com.sylanix.takeout.merchant.R;

import java.util.List;

public class RBGB_daily_RushBuyFragmentTimeAdapter extends RecyclerView.Adapter<RBGB_daily_RushBuyFragmentTimeAdapter.ViewHolder> {


    /**
     * Serves both as the inflation context and as the source of colour resources.
     */
    private final DailyHotActivity mActivity;
    private List<GetRushBuysTimeBoxBean.DataBean> list;
    private OnItemClickListener onItemClickListener;

    public RBGB_daily_RushBuyFragmentTimeAdapter(DailyHotActivity activity) {
        mActivity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_fragment_daily_rbgb_rush_buy_time, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * Index of the highlighted slot; it starts at 0, so the first slot is highlighted until
     * setData passes another index.
     */
    private int mSelectPosition = 0;

    public void setData(List<GetRushBuysTimeBoxBean.DataBean> list, int selectPosition) {
        this.list = list;
        this.mSelectPosition = selectPosition;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The list must already be set; while it is null getItemCount returns 0, so no bind
        // happens.
        GetRushBuysTimeBoxBean.DataBean dataBean = list.get(position);

        // Every branch sets a background because holders are recycled: the selected slot gets the
        // black colour resource, every other slot the fixed hex colour.
        if (mSelectPosition == position) {
            holder.mLinearLayout.setBackgroundColor(mActivity.getResources().getColor(com.fenrilio.asmack.R.color.black));
        } else
            holder.mLinearLayout.setBackgroundColor(Color.parseColor("#FF0033"));


        holder.mLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured during binding, since
                // the bound position can go stale after the data changes.
                int adapterPosition = holder.getAdapterPosition();
                // A tap on the selected slot does nothing; with mSelectPosition 2, a tap on slot 2
                // is ignored while a tap on slot 4 calls onClickItem(4).
                if (mSelectPosition != adapterPosition) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onClickItem(adapterPosition);
                    }
                    notifyDataSetChanged();
                }
            }
        });

        holder.mTvBuysBeginHour.setText(dataBean.getBuysBeginHour());
        holder.mTvBuysStatus.setText(dataBean.getBuysStatus());
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.onItemClickListener = l;

    }

    /**
     * Receives taps on a slot that is not currently selected.
     */
    public interface OnItemClickListener {
        void onClickItem(int whichPosition);

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.LinearLayout)
        LinearLayout mLinearLayout;
        @Bind(R.id.tv_BuysBeginHour)
        TextView mTvBuysBeginHour;
        @Bind(R.id.tv_BuysStatus)
        TextView mTvBuysStatus;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
