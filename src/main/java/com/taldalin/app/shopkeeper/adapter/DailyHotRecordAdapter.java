/*
 * Backs a RecyclerView of group-buy order rows for DailyHotRecordActivity. setData replaces the
 * list and redraws, and onCreateViewHolder inflates a row that ViewHolder binds through
 * ButterKnife. onBindViewHolder writes the row's labelled values and sets the status text, colour,
 * date and delete button from the numeric operateId. The delete button hands the row's current
 * adapter position to the listener set through setOnItemClickListener, and the adapter itself
 * never removes anything.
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

import com.taldalin.app.shopkeeper.activity.DailyHotRecordActivity;
import com.taldalin.app.shopkeeper.bean.SelGroupBuysOrderBean;
import com.sylanix.takeout.merchant.R;

import java.util.List;

public class DailyHotRecordAdapter extends RecyclerView.Adapter<DailyHotRecordAdapter.ViewHolder> {

    private final DailyHotRecordActivity mActivity;
    /**
     * Stays null until setData is called, and getItemCount treats null as zero rows, so
     * onBindViewHolder is not reached before then.
     */
    private List<SelGroupBuysOrderBean.DataBean.RowsBean> list;

    public DailyHotRecordAdapter(DailyHotRecordActivity activity) {
        mActivity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_daily_hot_record, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * notifyDataSetChanged rebinds every visible row. The list reference is stored as given and is
     * not copied.
     */
    public void setData(List<SelGroupBuysOrderBean.DataBean.RowsBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        SelGroupBuysOrderBean.DataBean.RowsBean rowsBean = list.get(position);
        holder.mTvProductNameS.setText(rowsBean.getProductNameS());
        holder.mTvProductCode.setText("商品代码:"+rowsBean.getProductCode());
        holder.mTvCLS.setText( "报货类型:" + rowsBean.getCLS());
        holder.mTvQiHao.setText("期号:" + rowsBean.getQiHao());
        holder.mTvPickingUnits.setText( "配货单位:" + rowsBean.getPickingUnits());
        holder.mTvPrice.setText( "现批价:" + rowsBean.getPrice());
        holder.mTvNumber.setText( "报货数量:" + rowsBean.getNumber());
        holder.mTvCreator.setText( "操作人:" + rowsBean.getCreator());
        holder.mTvXiaoJi.setText("报货金额:" + rowsBean.getXiaoJi());
        holder.mTvCreateDate.setText("报货时间:" + rowsBean.getCreateDate());
        // The date and the delete button are hidden first because holders are recycled, and the
        // branches below then show only what the status needs.
        holder.mTvOperateDate.setVisibility(View.GONE);
        holder.mBtnDelete.setVisibility(View.GONE);
        int operateId = rowsBean.getOperateId();
        // 0 is the only case that shows the delete button, in red. 1 shows blue with a date, and 2
        // and -1 show grey with a date. For any other value no branch runs, so the date and the
        // button stay hidden and the status text is not set here.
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
            holder.mTvOperateName.setTextColor(Color.parseColor("#666666"));
            holder.mTvOperateDate.setVisibility(View.VISIBLE);
            holder.mTvOperateDate.setText("处理时间:" + rowsBean.getOperateDate());
            holder.mTvOperateName.setText("已作废");
        }
        holder.mBtnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener!=null){
                    // The position is read at click time instead of being captured during binding,
                    // so it stays correct after items have moved. RecyclerView gives -1
                    // (NO_POSITION) for a row that is being removed.
                    onItemClickListener.onClickDelete(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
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
    /**
     * Null until setOnItemClickListener is called, and clicks on delete do nothing while it is
     * null.
     */
    private OnItemClickListener onItemClickListener;

    /**
     * Callbacks receive adapter positions, which index into the list passed to setData.
     */
    public interface OnItemClickListener {
        void onClickItem(int position);

        void onClickDelete(int position);
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        onItemClickListener = l;
    }
}
