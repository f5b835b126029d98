/*
 * Lists group-buy order records in a RecyclerView, one card per record showing product, quantity,
 * price and creation details plus a review state. The activity pushes the records through setData,
 * which redraws the whole list. onBindViewHolder fills each recycled card and uses the record's
 * operateId to choose the state text, its colour, whether a processing time appears and whether
 * deletion is offered. Taps on the delete button go to the listener with the card's current
 * position; removing the record and calling setData again are left to the caller.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taldalin.app.shopkeeper.activity.RushBuy_GroupBuyRecordActivity;
import com.taldalin.app.shopkeeper.bean.SelGroupBuysOrderBean;
import com.sylanix.takeout.merchant.R;

import java.util.List;

public class RushBuy_GroupBuyRecordAdapter extends RecyclerView.Adapter<RushBuy_GroupBuyRecordAdapter.ViewHolder> {


    /**
     * Used as the inflation context for each card.
     */
    private final RushBuy_GroupBuyRecordActivity mActivity;
    private List<SelGroupBuysOrderBean.DataBean.RowsBean> list;
    private OnItemClickListener onItemClickListener;

    public RushBuy_GroupBuyRecordAdapter(RushBuy_GroupBuyRecordActivity activity) {
        mActivity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_rush_buy_group_buy_record, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    /**
     * The list is kept by reference, so later changes the caller makes to it appear on the next
     * redraw.
     */
    public void setData(List<SelGroupBuysOrderBean.DataBean.RowsBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        final SelGroupBuysOrderBean.DataBean.RowsBean rowsBean = list.get(position);

        holder.mTvProductNameS.setText(rowsBean.getProductNameS());
        // Each line is a fixed Chinese label followed by the record's value; for example,
        // getNumber() returning 5 gives "报货数量:5".
        holder.mTvProductCode.setText("商品代码:" + rowsBean.getProductCode());
        holder.mTvCLS.setText("报货类型:" + rowsBean.getCLS());
        holder.mTvQiHao.setText("期号:" + rowsBean.getQiHao());
        holder.mTvPickingUnits.setText("配货单位:" + rowsBean.getPickingUnits());
        holder.mTvPrice.setText("现批价:" + rowsBean.getPrice());
        holder.mTvNumber.setText("报货数量:" + rowsBean.getNumber());
        holder.mTvCreator.setText("操作人:" + rowsBean.getCreator());
        holder.mTvXiaoJi.setText("报货金额:" + rowsBean.getXiaoJi());
        holder.mTvCreateDate.setText("报货时间:" + rowsBean.getCreateDate());
        //默认先隐藏
        holder.mTvOperateDate.setVisibility(View.GONE);
        // Both views must be reset because cards are recycled. Otherwise a card that last showed
        // an approved record would keep its time line, and one that last showed a pending record
        // would keep its delete button.
        holder.mBtnDelete.setVisibility(View.GONE);


        // operateId picks the state. 0 is unreviewed: red text, delete shown, no time. 1 is
        // approved and 2 rejected, -1 is voided and 5 completed; these four show the processing
        // time. Any other value blanks the state text.
        int operateId = rowsBean.getOperateId();
        if (operateId == 0) {
            holder.mBtnDelete.setVisibility(View.VISIBLE);
            holder.mTvOperateName.setTextColor(Color.parseColor("#FF0033"));
            holder.mTvOperateName.setText("未审核");
        } else if (operateId == 1) {
            holder.mTvOperateName.setTextColor(Color.parseColor("#0000FF"));
            holder.mTvOperateDate.setVisibility(View.VISIBLE);
            holder.mTvOperateDate.setText("处理时间:" + rowsBean.getOperateDate());
            holder.mTvOperateName.setText("通过");
        } else if (operateId == 2) {
            holder.mTvOperateName.setTextColor(Color.parseColor("#666666"));
            holder.mTvOperateDate.setVisibility(View.VISIBLE);
            holder.mTvOperateDate.setText("处理时间:" + rowsBean.getOperateDate());
            holder.mTvOperateName.setText("不通过");
        } else if (operateId == -1) {
            holder.mTvOperateName.setTextColor(Color.parseColor("#0000FF"));
            holder.mTvOperateDate.setVisibility(View.VISIBLE);
            holder.mTvOperateDate.setText("处理时间:" + rowsBean.getOperateDate());
            holder.mTvOperateName.setText("已作废");
        } else if (operateId == 5) {
            holder.mTvOperateName.setTextColor(Color.parseColor("#666666"));
            holder.mTvOperateDate.setVisibility(View.VISIBLE);
            holder.mTvOperateDate.setText("处理时间:" + rowsBean.getOperateDate());
            holder.mTvOperateName.setText("已完成");
        } else {

            holder.mTvOperateName.setText("");
        }


        // A new listener is set on every bind, replacing the one left from the card's previous
        // record.
        holder.mBtnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (onItemClickListener != null) {
                    // getAdapterPosition is read at click time so the index matches the current
                    // list even if rows moved after binding. It can be RecyclerView.NO_POSITION
                    // (-1) while the card is being removed.
                    onItemClickListener.onClickDelete(holder.getAdapterPosition());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list, as before the first setData, gives an empty view.
        return list != null ? list.size() : 0;
    }


    public void setOnItemClickListener(OnItemClickListener l) {
        this.onItemClickListener = l;

    }

    public interface OnItemClickListener {
        void onClickItem(int whichPosition);

        /**
         * Gets the position of the card whose delete button was tapped.
         */
        void onClickDelete(int whichPosition);
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_ProductNameS)
        TextView mTvProductNameS;
        @Bind(R.id.tv_ProductCode)
        TextView mTvProductCode;
        @Bind(R.id.tv_CLS)
        TextView mTvCLS;
        @Bind(R.id.tv_QiHao)
        TextView mTvQiHao;
        @Bind(R.id.tv_PickingUnits)
        TextView mTvPickingUnits;
        @Bind(R.id.tv_Price)
        TextView mTvPrice;
        @Bind(R.id.tv_Number)
        TextView mTvNumber;
        @Bind(R.id.tv_Creator)
        TextView mTvCreator;
        @Bind(R.id.tv_XiaoJi)
        TextView mTvXiaoJi;
        @Bind(R.id.tv_CreateDate)
        TextView mTvCreateDate;
        @Bind(R.id.tv_OperateName)
        TextView mTvOperateName;
        @Bind(R.id.tv_OperateDate)
        TextView mTvOperateDate;
        @Bind(R.id.btn_delete)
        Button mBtnDelete;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
