/*
 * Displays a read-only list of goods entries, one row each, showing the rack-shelf-location
 * triple, name, barcode and quantity. Rows have no click handling. The caller builds the adapter
 * with a Context used for inflation and fills it through setData.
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

import com.taldalin.app.shopkeeper.bean.ShelfArrangementBean;
import com.sylanix.takeout.merchant.R;

import java.util.ArrayList;
import java.util.List;

public class TidyShelfAdapter extends RecyclerView.Adapter<TidyShelfAdapter.ViewHolder> {
    /**
     * Empty by default, so the list shows no rows until setData supplies data.
     */
    private List<ShelfArrangementBean.DataBean.MisplacedGoodsBean> data = new ArrayList<>();
    private Context context;

    public TidyShelfAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the reference without notifying the RecyclerView, so rows change only after the
     * caller requests a refresh. The list must not be null, because getItemCount calls size on it.
     */
    public void setData(List<ShelfArrangementBean.DataBean.MisplacedGoodsBean> data) {
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_tidy_shelf_new, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Rack 3, shelf 2 and location 5 show as 货架号-层板-栏位:3-2-5. A null name, barcode or quantity
        // leaves only its label.
        holder.mTvShelves.setText("货架号-层板-栏位:"+data.get(position).getRackId()+"-"+data.get(position).getShelfNo()+"-"+data.get(position).getLocationNo());
        holder.mTvProductName.setText("名称:" + (data.get(position).getGoodsName() == null ? "" : data.get(position).getGoodsName()));
        holder.mTvProductCode.setText("条码:" + (data.get(position).getGoodsCode() == null ? "" : data.get(position).getGoodsCode()));
        holder.mTvNumber.setText("数量:" + (data.get(position).getNum() == null ? "" : data.get(position).getNum()));
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_productName)
        TextView mTvProductName;
        @Bind(R.id.tv_Shelves)
        TextView mTvShelves;
        @Bind(R.id.tv_Number)
        TextView mTvNumber;
        @Bind(R.id.tv_productCode)
        TextView mTvProductCode;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
