/*
 * Lists category names in a RecyclerView, with the chosen one in red and the rest in white.
 * setData replaces the list and the chosen index, then redraws. A tap on a name stores its
 * position as the chosen index and reports it to the BtnListener given at construction. The
 * adapter does not redraw after a tap, so the highlight moves only when the rows are bound again.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taldalin.app.shopkeeper.bean.GetLengXianClassBean;
import com.sylanix.takeout.merchant.R;

import java.util.ArrayList;
import java.util.List;

public class FrozenTypeAdapter extends RecyclerView.Adapter<FrozenTypeAdapter.ViewHolder> {

    List<GetLengXianClassBean.DataBean> data = new ArrayList<>();
    /**
     * Position of the highlighted entry; a value outside the list leaves every entry white.
     */
    int index = 0;
    private Context context;
    private FrozenTypeAdapter.BtnListener listener;


    public FrozenTypeAdapter(Context context, FrozenTypeAdapter.BtnListener listener, int index) {
        this.context = context;
        this.listener = listener;
        this.index = index;

    }

    @Override
    public FrozenTypeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_type, null);
        ViewHolder holder = new ViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(FrozenTypeAdapter.ViewHolder holder, final int position) {
        holder.tvType.setText(data.get(position).getName());
        if (index == position) {
            holder.tvType.setTextColor(Color.RED);
        } else {
            holder.tvType.setTextColor(Color.WHITE);
        }
        holder.tvType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The index is stored before the callback, so a refresh started from BtnClick
                // already highlights the tapped entry.
                index = position;
                listener.BtnClick(position);
            }
        });
    }

    /**
     * data must not be null, because getItemCount reads its size without a check.
     */
    public void setData(List<GetLengXianClassBean.DataBean> data, int index) {
        this.data = data;
        this.index = index;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_type)
        TextView tvType;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Receives the position of the tapped category.
     */
    public interface BtnListener {
        void BtnClick(int position);
    }
}
