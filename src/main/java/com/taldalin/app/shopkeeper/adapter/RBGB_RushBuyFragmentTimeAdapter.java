/*
 * Lists rush-buy time slots, each row showing a begin hour and a status, with the row at the
 * selected index on a black background and the rest on a fixed hex color. setData supplies both
 * the list and the selected index and redraws every row. A tap on a different row reports its
 * adapter position to the registered listener and redraws, while the selected index itself changes
 * only through setData.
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

import com.taldalin.app.shopkeeper.activity.RushBuy_GroupBuyActivity;
import com.taldalin.app.shopkeeper.bean.GetRushBuysTimeBoxBean;
import com.sylanix.takeout.merchant.R;

import java.util.List;

public class RBGB_RushBuyFragmentTimeAdapter extends RecyclerView.Adapter<RBGB_RushBuyFragmentTimeAdapter.ViewHolder> {
    private final RushBuy_GroupBuyActivity mActivity;
    private List<GetRushBuysTimeBoxBean.DataBean> list;

    public RBGB_RushBuyFragmentTimeAdapter(RushBuy_GroupBuyActivity activity) {
        this.mActivity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_fragment_rbgb_rush_buy_time, parent, false);

        return new ViewHolder(view);
    }

    /**
     * Must be called before any rows appear; the list is kept by reference, so later changes to it
     * show on the next redraw.
     */
    public void setData(List<GetRushBuysTimeBoxBean.DataBean> list, int selectPosition) {
        this.list = list;
        mSelectPosition = selectPosition;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        GetRushBuysTimeBoxBean.DataBean dataBean = list.get(position);
        if (mSelectPosition == position) {
            holder.mLinearLayout.setBackgroundColor(mActivity.getResources().getColor(com.fenrilio.asmack.R.color.black));
        } else {
            holder.mLinearLayout.setBackgroundColor(Color.parseColor("#FF0033"));
        }
        holder.mLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int adapterPosition = holder.getAdapterPosition();
                // Ignores taps on a holder no longer in the adapter and on the row already
                // selected; for example with mSelectPosition 2, tapping row 2 does nothing while
                // tapping row 4 calls onClickItem(4).
                if (adapterPosition != RecyclerView.NO_POSITION && mSelectPosition != adapterPosition) {
                    //在onItemClickListener不为空的情况下，当item被点击时，触发该方法
                    if (onItemClickListener != null)
                        onItemClickListener.onClickItem(adapterPosition);
                    notifyDataSetChanged();
                }
            }
        });
        holder.mTvBuysBeginHour.setText(dataBean.getBuysBeginHour());
        holder.mTvBuysStatus.setText(dataBean.getBuysStatus());
    }

    private int mSelectPosition = 0;

    @Override
    public int getItemCount() {
        // Before setData the list is null, so zero rows are reported and onBindViewHolder never
        // reaches list.get.
        return list != null ? list.size() : 0;
    }

    public void setOnItemClickListener(
            OnItemClickListener l) {
        this.onItemClickListener = l;
    }

    private OnItemClickListener onItemClickListener;

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.LinearLayout)
        LinearLayout mLinearLayout;
        @Bind(R.id.tv_BuysBeginHour)
        TextView mTvBuysBeginHour;
        @Bind(R.id.tv_BuysStatus)
        TextView mTvBuysStatus;
        ViewHolder(View view) {
            super(view);
            // Fills the @Bind fields through the generated binder, which throws if any of the
            // three ids is missing from the row layout.
            ButterKnife.bind(this, view);
        }
    }

    // 声明接口
    public interface OnItemClickListener {
        void onClickItem(int myPosition);
    }
}
