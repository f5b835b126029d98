/*
 * Lists check items grouped by type. Each outer row shows one map key as a title and a two-column
 * grid of that key's items through an EveryWeekCheckChildAdapter. The constructor copies the keys
 * into strings once, which fixes the row count and order, while each bind looks items up in the
 * map passed in.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taldalin.app.shopkeeper.bean.GetDayCheckListBean;
import com.sylanix.takeout.merchant.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class EveryWeekCheckAdapter extends RecyclerView.Adapter<EveryWeekCheckAdapter.ViewHolder> {

    private Context context;
    private Map<String, List<GetDayCheckListBean.DataBean>> map = new HashMap<>();
    private List<String> strings = new ArrayList<>();
    public EveryWeekCheckAdapter(Context context, Map<String, List<GetDayCheckListBean
            .DataBean>> map) {
        this.context = context;
        this.map = map;
        Set<String> keySet = map.keySet();
        // Each key is inserted at index 0, so rows appear in the reverse of the map's key
        // iteration order: keys met as A, B, C are shown as C, B, A.
        for (String type : keySet) {
            strings.add(0,type);
        }
    }

    @Override
    public EveryWeekCheckAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_everyweek_check, parent,
                false);
        return new EveryWeekCheckAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(EveryWeekCheckAdapter.ViewHolder holder, int position) {

        holder.tvType.setText(strings.get(position));
        // A fresh child adapter and layout manager are made on every bind, so a recycled row never
        // keeps the previous type's items.
        EveryWeekCheckChildAdapter childAdapter = new EveryWeekCheckChildAdapter(context, map
                .get(strings.get(position)));
        holder.rlvtype.setLayoutManager(new GridLayoutManager(context, 2));
        holder.rlvtype.setAdapter(childAdapter);
    }

    @Override
    public int getItemCount() {
        return strings.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_type)
        TextView tvType;
        @Bind(R.id.rlvtype)
        RecyclerView rlvtype;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
