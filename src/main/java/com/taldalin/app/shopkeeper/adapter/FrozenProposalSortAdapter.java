/*
 * Shows one four-cell row per category, built by RowViews.cells. The cells hold, in column order,
 * the name, the proposal number, the ordered number and the ordered price. Rows are filled by
 * index, so the column order depends only on the cell indexes used in onBindViewHolder.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.taldalin.app.shopkeeper.bean.GetLengXianProposalSortBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The chilled goods summary table: per category its suggested quantity, ordered quantity and
 * ordered amount.
 */
public class FrozenProposalSortAdapter extends RecyclerView.Adapter<FrozenProposalSortAdapter.ViewHolder> {

    private final Context mContext;
    private List<GetLengXianProposalSortBean.DataBean> mList = new ArrayList<>();

    public FrozenProposalSortAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<GetLengXianProposalSortBean.DataBean> list) {
        // A null list becomes empty. This method does not call notifyDataSetChanged, so the caller
        // has to refresh the list after setting data.
        mList = list == null ? new ArrayList<GetLengXianProposalSortBean.DataBean>() : list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(RowViews.cells(mContext, 4));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GetLengXianProposalSortBean.DataBean bean = mList.get(position);
        RowViews.set(holder.row, 0, bean.getSortName());
        // The numbers pass through String.valueOf because RowViews.set takes text. getBaoHuoPrice
        // in cell 3 is passed straight to set, which takes a CharSequence, so that value is
        // already text.
        RowViews.set(holder.row, 1, String.valueOf(bean.getProposalNum()));
        RowViews.set(holder.row, 2, String.valueOf(bean.getBaoHuoNumber()));
        RowViews.set(holder.row, 3, bean.getBaoHuoPrice());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final LinearLayout row;

        ViewHolder(LinearLayout row) {
            super(row);
            this.row = row;
        }
    }
}
