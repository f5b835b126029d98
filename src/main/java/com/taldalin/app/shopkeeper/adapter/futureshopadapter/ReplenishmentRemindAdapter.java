/*
 * Lists goods entries with a delete action, one row per entry, showing each entry's
 * rack-shelf-location triple, name, barcode and quantity. The caller passes a DeltteListen at
 * construction and fills the list through setData. A tap on a row's delete text is handed to that
 * listener with the row position. The adapter never removes entries itself.
 */
package com.taldalin.app.shopkeeper.adapter.futureshopadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taldalin.app.shopkeeper.bean.ReplenishmentBean;
import com.sylanix.takeout.merchant.R;

import java.util.ArrayList;
import java.util.List;

public class ReplenishmentRemindAdapter extends RecyclerView.Adapter<ReplenishmentRemindAdapter.ViewHolder> {
    /**
     * Starts as an empty list, so getItemCount returns zero before setData is first called.
     */
    private List<ReplenishmentBean.DataBean> list = new ArrayList<>();
    private DeltteListen listen;
    private Context context;

    public ReplenishmentRemindAdapter(Context context, DeltteListen listen) {
        this.context = context;
        this.listen = listen;
    }

    /**
     * Only swaps the list reference and does not notify the RecyclerView, so rows change only
     * after the caller requests a refresh. The list must not be null, because getItemCount calls
     * size on it directly.
     */
    public void setData(List<ReplenishmentBean.DataBean> list) {
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_replenish_new, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Joins the rack id, shelf number and location number with hyphens after the label. For
        // rack 3, shelf 2 and location 5 the text reads 货架号-层板-栏位:3-2-5.
        holder.mTvShelves.setText("货架号-层板-栏位:"+list.get(position).getRackId()+"-"+list.get(position).getShelfNo()+"-"+list.get(position).getLocationNo());
        // A null name, barcode or quantity prints just its label, with nothing after it, instead
        // of the word null.
        holder.mTvProductName.setText("名称:" + (list.get(position).getGoodsName() == null ? "" : list.get(position).getGoodsName()));
        holder.mTvProductCode.setText("条码:" + (list.get(position).getGoodsCode() == null ? "" : list.get(position).getGoodsCode()));
        holder.mTvNumber.setText("数量:" + (list.get(position).getNum() == null ? "" : list.get(position).getNum()));

        holder.mTvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the position this row had when it was bound. Removing the entry and
                // refreshing the list are left to the listener.
                listen.detete(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_Shelves)
        TextView mTvShelves;
        @Bind(R.id.tv_productName)
        TextView mTvProductName;
        @Bind(R.id.tv_productCode)
        TextView mTvProductCode;
        @Bind(R.id.tv_Number)
        TextView mTvNumber;
        @Bind(R.id.tv_delete)
        TextView mTvDelete;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface DeltteListen {
        void detete(int i);
    }
}
