/*
 * Shows one RecyclerView row per goods-check record and reports delete and sold-out taps back to a
 * listener. setData replaces the list that onBindViewHolder and getItemCount read. Each bind
 * formats dates from the record, wires both buttons to the listener with the row position, and
 * sets the buttons' visibility from the record's undercarriage flag and the login account held in
 * mPhone. ViewHolder gets its views through ButterKnife when it is created.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taldalin.app.shopkeeper.bean.GetGoodsChkupSignalBean;
import com.sylanix.takeout.merchant.R;

import java.util.ArrayList;
import java.util.List;

public class CommodityListAdapter extends RecyclerView.Adapter<CommodityListAdapter.ViewHolder> {

    /**
     * Starts as an empty list, so getItemCount returns 0 until setData is called.
     */
    private List<GetGoodsChkupSignalBean.DataBean.RowsBean> data= new ArrayList<>();
    private Context context;
    private BtnListener listener;
    private String mPhone;//登陆账号
    public CommodityListAdapter(Context context, BtnListener listener, String mPhone) {
        this.context=context;
        this.listener = listener;
        this.mPhone=mPhone;
    }

    /**
     * Keeps the caller's list rather than a copy and does not notify, so the caller must call
     * notifyDataSetChanged afterwards for the rows to redraw. A null list would make getItemCount
     * throw a NullPointerException.
     */
    public void setData(List<GetGoodsChkupSignalBean.DataBean.RowsBean> data){
        this.data=data;
    }

    @Override
    public CommodityListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_commoditylist, parent,false);
        ViewHolder holder=new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        GetGoodsChkupSignalBean.DataBean.RowsBean bean = data.get(position);
        holder.tvProductName.setText(bean.getProductName());
        // A null product code shows the label alone, and a code that is present is trimmed of
        // surrounding spaces.
        holder.tvProductCode.setText("商品代码:"+(bean.getProductCode()!=null?bean.getProductCode().trim():""));
        // A date such as yyyy-MM-ddTHH:mm:ss keeps only the part before the T, giving yyyy-MM-dd.
        // Text without a T is shown whole, and null shows the label alone.
        if(bean.getProduceDate()!=null){
            if(bean.getProduceDate().contains("T")){
                holder.tvStartTime.setText("生产日期:"+bean.getProduceDate().substring(0,bean.getProduceDate().indexOf("T")));
            }else{
                holder.tvStartTime.setText("生产日期:"+bean.getProduceDate());
            }
        }else{
            holder.tvStartTime.setText("生产日期:");
        }
        // Plain concatenation: a null period shows as the text null after the label.
        holder.tvEndtime.setText("保质期:"+bean.getValidPeriod());
        if(bean.getProduceDate1()!=null){
            if(bean.getProduceDate1().contains("T")){
                holder.tvExpirationTime.setText("到期日期:"+bean.getProduceDate1().substring(0,bean.getProduceDate1().indexOf("T")));
            }else{
                holder.tvExpirationTime.setText("到期日期:"+bean.getProduceDate1());
            }
        }else{
            holder.tvExpirationTime.setText("到期日期:");
        }
        holder.tvSurplusDay.setText("剩余天数:"+bean.getSurplusValidPeriod1());
        // This date has no label, so a null value clears the text. Because holders are recycled,
        // the text must be cleared rather than left alone.
        if(bean.getUndercarriageDate()!=null){
            if(bean.getUndercarriageDate().contains("T")){
                holder.tvSoldOutDate.setText(bean.getUndercarriageDate().substring(0,bean.getUndercarriageDate().indexOf("T")));
            }else{
                holder.tvSoldOutDate.setText(bean.getUndercarriageDate());
            }
        }else{
            holder.tvSoldOutDate.setText("");
        }
        holder.tvPeriodValidity.setText("有效期:"+bean.getValidPeriod1());
        holder.tvOperator.setText("操作人:"+bean.getUserID());
        // A T is replaced by a space and anything from the first dot on is dropped.
        // yyyy-MM-ddTHH:mm:ss.SSS becomes yyyy-MM-dd HH:mm:ss. Without a T, the value is shown
        // unchanged, even if it contains a dot.
        if(bean.getCreateTime()!=null){
            if(bean.getCreateTime().contains("T")){
                String createtime=bean.getCreateTime().replace("T"," ");
                if(createtime.contains(".")){
                    holder.tvAddTime.setText("添加时间:"+createtime.substring(0,createtime.indexOf(".")));
                }else {
                    holder.tvAddTime.setText("添加时间:" + createtime);
                }
            }else{
                holder.tvAddTime.setText("添加时间:" + bean.getCreateTime());
            }
        }else{
            holder.tvAddTime.setText("添加时间:");
        }
        // Same formatting as the add time above.
        if(bean.getConfirmTime()!=null){
            if(bean.getConfirmTime().contains("T")){
                String cofirmtime=bean.getConfirmTime().replace("T"," ");
                if(cofirmtime.contains(".")){
                    holder.tvConfirmTime.setText("确认时间:"+cofirmtime.substring(0,cofirmtime.indexOf(".")));
                }else {
                    holder.tvConfirmTime.setText("确认时间:" + cofirmtime);
                }
            }else{
                holder.tvConfirmTime.setText("确认时间:" + bean.getConfirmTime());
            }
        }else{
            holder.tvConfirmTime.setText("确认时间:");
        }
        // The listener receives the position captured when the row was bound, not the position at
        // the time of the tap.
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.delete(position);
            }
        });
        holder.tvSoldOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.soldOut(position);
            }
        });
        // Every branch sets all three views, because a recycled holder keeps the visibility from
        // its previous row. An item already taken down shows only the taken-down label. If the
        // login account contains m or M, the buttons become INVISIBLE, which hides them but keeps
        // their space. Otherwise both buttons are shown.
        if(data.get(position).isIsUndercarriage()){
            holder.tvHasUnder.setVisibility(View.VISIBLE);
            holder.tvDelete.setVisibility(View.GONE);
            holder.tvSoldOut.setVisibility(View.GONE);
        }else {
            if(mPhone!=null&&(mPhone.contains("m")||mPhone.contains("M"))){
                holder.tvHasUnder.setVisibility(View.GONE);
                holder.tvDelete.setVisibility(View.INVISIBLE);
                holder.tvSoldOut.setVisibility(View.INVISIBLE);
            }else{
                holder.tvHasUnder.setVisibility(View.GONE);
                holder.tvDelete.setVisibility(View.VISIBLE);
                holder.tvSoldOut.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
    /**
     * The fields are package-private so the ButterKnife binder can assign them directly.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.tv_productName)
        TextView tvProductName;
        @Bind(R.id.tv_productCode)
        TextView tvProductCode;
        @Bind(R.id.tv_start_time)
        TextView tvStartTime;
        @Bind(R.id.tv_endtime)
        TextView tvEndtime;
        @Bind(R.id.tv_expiration_time)
        TextView tvExpirationTime;
        @Bind(R.id.tv_surplus_day)
        TextView tvSurplusDay;
        @Bind(R.id.textView8)
        TextView textView8;
        @Bind(R.id.tv_sold_out_date)
        TextView tvSoldOutDate;
        @Bind(R.id.tv_period_validity)
        TextView tvPeriodValidity;
        @Bind(R.id.tv_operator)
        TextView tvOperator;
        @Bind(R.id.tv_add_time)
        TextView tvAddTime;
        @Bind(R.id.tv_confirm_time)
        TextView tvConfirmTime;
        @Bind(R.id.tv_delete)
        TextView tvDelete;
        @Bind(R.id.tv_sold_out)
        TextView tvSoldOut;
        @Bind(R.id.tv_has_under)
        TextView tvHasUnder;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
    /**
     * Both callbacks receive the adapter position of the tapped row.
     */
    public interface BtnListener{
        void delete(int position);
        void soldOut(int position);
    }
}
