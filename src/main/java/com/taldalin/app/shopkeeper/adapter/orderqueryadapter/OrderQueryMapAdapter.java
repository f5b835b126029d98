/*
 * Shows one order's logistics progress as a timeline list, newest stage first. The row count
 * equals the bean's current step, so row 0 is the latest stage reached and each further row goes
 * one stage back until the order-sheet creation stage. Every row shows a stage label and that
 * stage's time, with "T" replaced by a space and a null time shown as empty text. Row 0 gets a
 * different marker image from all other rows. The single bean passed to the constructor is the
 * only data source for both the count and the rows.
 */
package com.taldalin.app.shopkeeper.adapter.orderqueryadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taldalin.app.shopkeeper.bean.OrderQueryLogistics;
import com.sylanix.takeout.merchant.R;

public class OrderQueryMapAdapter extends RecyclerView.Adapter<OrderQueryMapAdapter.ViewHolder> {

    private Context context;
    /**
     * One logistics record; its current step fixes the row count, and its per-stage time getters
     * fill the date text of each row.
     */
    private OrderQueryLogistics.DataBean.ResultBean.RowsBean bean;

    public OrderQueryMapAdapter(Context context, OrderQueryLogistics.DataBean.ResultBean.RowsBean bean) {
        this.context = context;
        this.bean = bean;
    }


    @Override
    public OrderQueryMapAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the layout_ attributes on the item layout's root have no parent to
        // resolve against when inflating.
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_logistics, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OrderQueryMapAdapter.ViewHolder holder, int position) {
        //当前步骤分别为1 只有配货状态 2开始拣货 3拣货完成 4开始装车 5开始配送 6司机到店  7门店确认
        switch (bean.getCurrentStep()) {
            // Each case lists stages newest first, so position p shows stage currentStep minus p.
            // For step 3, position 0 shows pick complete with getEndJH, position 1 shows pick
            // start with getBeginJH, and position 2 shows sheet created with getPHNumCTime. A step
            // outside 1 to 7 matches no case and leaves the texts as they were.
            case 1:
                holder.mTvState.setText("配货单已生成");
                // The null check comes before replace, so a missing time gives an empty date;
                // replace swaps every "T" in the string for a space.
                holder.mTvDate.setText(bean.getPHNumCTime() == null ? "" : bean.getPHNumCTime().replace("T", " "));
                break;
            case 2:
                // Step 2 has two rows: the pick start at the top and the sheet creation below it.
                if (position == 0) {
                    holder.mTvState.setText("开始拣货");
                    holder.mTvDate.setText(bean.getBeginJH() == null ? "" : bean.getBeginJH().replace("T", " "));
                } else if (position == 1) {
                    holder.mTvState.setText("配货单已生成");
                    holder.mTvDate.setText(bean.getPHNumCTime() == null ? "" : bean.getPHNumCTime().replace("T", " "));
                }
                break;
            case 3:
                if (position == 0) {
                    holder.mTvState.setText("拣货完成");
                    holder.mTvDate.setText(bean.getEndJH() == null ? "" : bean.getEndJH().replace("T", " "));
                } else if (position == 1) {
                    holder.mTvState.setText("开始拣货");
                    holder.mTvDate.setText(bean.getBeginJH() == null ? "" : bean.getBeginJH().replace("T", " "));
                } else if (position == 2) {
                    holder.mTvState.setText("配货单已生成");
                    holder.mTvDate.setText(bean.getPHNumCTime() == null ? "" : bean.getPHNumCTime().replace("T", " "));
                }
                break;
            // Step 4 adds loading (getBeginEntrucking) on top, pushing the three earlier stages
            // down to positions 1 to 3.
            case 4:
                if (position == 0) {
                    holder.mTvState.setText("开始装车");
                    holder.mTvDate.setText(bean.getBeginEntrucking() == null ? "" : bean.getBeginEntrucking().replace("T", " "));
                } else if (position == 1) {
                    holder.mTvState.setText("拣货完成");
                    holder.mTvDate.setText(bean.getEndJH() == null ? "" : bean.getEndJH().replace("T", " "));
                } else if (position == 2) {
                    holder.mTvState.setText("开始拣货");
                    holder.mTvDate.setText(bean.getBeginJH() == null ? "" : bean.getBeginJH().replace("T", " "));
                } else if (position == 3) {
                    holder.mTvState.setText("配货单已生成");
                    holder.mTvDate.setText(bean.getPHNumCTime() == null ? "" : bean.getPHNumCTime().replace("T", " "));
                }
                break;
            case 5:
                if (position == 0) {
                    holder.mTvState.setText("开始配送");
                    holder.mTvDate.setText(bean.getBeginPS() == null ? "" : bean.getBeginPS().replace("T", " "));
                } else if (position == 1) {
                    holder.mTvState.setText("开始装车");
                    holder.mTvDate.setText(bean.getBeginEntrucking() == null ? "" : bean.getBeginEntrucking().replace("T", " "));
                } else if (position == 2) {
                    holder.mTvState.setText("拣货完成");
                    holder.mTvDate.setText(bean.getEndJH() == null ? "" : bean.getEndJH().replace("T", " "));
                } else if (position == 3) {
                    holder.mTvState.setText("开始拣货");
                    holder.mTvDate.setText(bean.getBeginJH() == null ? "" : bean.getBeginJH().replace("T", " "));
                } else if (position == 4) {
                    holder.mTvState.setText("配货单已生成");
                    holder.mTvDate.setText(bean.getPHNumCTime() == null ? "" : bean.getPHNumCTime().replace("T", " "));
                }
                break;
            // Step 6 puts the driver arrival time (getSJReceiveShop) at position 0 and the sheet
            // creation at position 5.
            case 6:
                if (position == 0) {
                    holder.mTvState.setText("司机到店");
                    holder.mTvDate.setText(bean.getSJReceiveShop() == null ? "" : bean.getSJReceiveShop().replace("T", " "));
                } else if (position == 1) {
                    holder.mTvState.setText("开始配送");
                    holder.mTvDate.setText(bean.getBeginPS() == null ? "" : bean.getBeginPS().replace("T", " "));
                } else if (position == 2) {
                    holder.mTvState.setText("开始装车");
                    holder.mTvDate.setText(bean.getBeginEntrucking() == null ? "" : bean.getBeginEntrucking().replace("T", " "));
                } else if (position == 3) {
                    holder.mTvState.setText("拣货完成");
                    holder.mTvDate.setText(bean.getEndJH() == null ? "" : bean.getEndJH().replace("T", " "));
                } else if (position == 4) {
                    holder.mTvState.setText("开始拣货");
                    holder.mTvDate.setText(bean.getBeginJH() == null ? "" : bean.getBeginJH().replace("T", " "));
                } else if (position == 5) {
                    holder.mTvState.setText("配货单已生成");
                    holder.mTvDate.setText(bean.getPHNumCTime() == null ? "" : bean.getPHNumCTime().replace("T", " "));
                }
                break;
            // Step 7 is the longest timeline: store confirmation (getShopSure) at position 0 down
            // to sheet creation at position 6.
            case 7:
                if (position == 0) {
                    holder.mTvState.setText("门店确认");
                    holder.mTvDate.setText(bean.getShopSure() == null ? "" : bean.getShopSure().replace("T", " "));
                } else if (position == 1) {
                    holder.mTvState.setText("司机到店");
                    holder.mTvDate.setText(bean.getSJReceiveShop() == null ? "" : bean.getSJReceiveShop().replace("T", " "));
                } else if (position == 2) {
                    holder.mTvState.setText("开始配送");
                    holder.mTvDate.setText(bean.getBeginPS() == null ? "" : bean.getBeginPS().replace("T", " "));
                } else if (position == 3) {
                    holder.mTvState.setText("开始装车");
                    holder.mTvDate.setText(bean.getBeginEntrucking() == null ? "" : bean.getBeginEntrucking().replace("T", " "));
                } else if (position == 4) {
                    holder.mTvState.setText("拣货完成");
                    holder.mTvDate.setText(bean.getEndJH() == null ? "" : bean.getEndJH().replace("T", " "));
                } else if (position == 5) {
                    holder.mTvState.setText("开始拣货");
                    holder.mTvDate.setText(bean.getBeginJH() == null ? "" : bean.getBeginJH().replace("T", " "));
                } else if (position == 6) {
                    holder.mTvState.setText("配货单已生成");
                    holder.mTvDate.setText(bean.getPHNumCTime() == null ? "" : bean.getPHNumCTime().replace("T", " "));

                }
                break;
        }

        // The image is set on every bind, both for row 0 and for every other row, so a recycled
        // holder that last showed the top row gets the grey marker back.
        if (position == 0) {
            holder.mIv.setImageResource(R.drawable.yuanxian1);
        } else {
            holder.mIv.setImageResource(R.drawable.huixian1);
        }

    }

    @Override
    public int getItemCount() {
        // The item count is the current step itself; step 5 gives positions 0 to 4, matching the
        // five branches of case 5, and step 0 gives an empty list.
        return bean.getCurrentStep();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv)
        ImageView mIv;
        @Bind(R.id.tv_state)
        TextView mTvState;
        @Bind(R.id.tv_date)
        TextView mTvDate;

        ViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor fills the fields before onBindViewHolder first reads
            // them.
            ButterKnife.bind(this, itemView);
        }
    }
}
