/*
 * Shows ShopInfo entries in a RecyclerView, one vertical row each: the shop name above the shop id
 * in grey. onCreateViewHolder builds the rows in code and onBindViewHolder fills them. A tap is
 * forwarded, with the row's current adapter position, to whatever RecycleClickListener is set at
 * the moment of the tap. The list is held by reference, so changes to it show only after the
 * caller notifies the adapter.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taldalin.app.shopkeeper.entity.ShopInfo;

import java.util.List;

/**
 * The shops the user may log into: name and code on each row; a tap reports the row.
 */
public class ShopSelectAdapter extends RecyclerView.Adapter<ShopSelectAdapter.ViewHolder> {

    /**
     * Callback for row taps; it receives the tapped row view and the row's position.
     */
    public interface RecycleClickListener {
        void itemClick(View view, int position);
    }

    private final List<ShopInfo> mList;
    private final Context mContext;
    /**
     * May stay null; taps are then ignored.
     */
    private RecycleClickListener mListener;

    public ShopSelectAdapter(List<ShopInfo> list, Context context) {
        mList = list;
        mContext = context;
    }

    public void setOnitemClickListener(RecycleClickListener listener) {
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 14 dp in pixels, used as padding on all four sides of the row.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, mContext.getResources().getDisplayMetrics());
        LinearLayout row = new LinearLayout(mContext);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(pad, pad, pad, pad);
        // RecyclerView children need RecyclerView.LayoutParams: full width, height taken from the
        // content.
        row.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
        TextView name = new TextView(mContext);
        name.setTextColor(Color.BLACK);
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        TextView code = new TextView(mContext);
        code.setTextColor(Color.GRAY);
        row.addView(name);
        row.addView(code);
        return new ViewHolder(row, name, code);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        ShopInfo shop = mList.get(position);
        holder.name.setText(shop.getShopName());
        holder.code.setText(shop.getShopId());
        // A new listener is set on every bind. It reads the position from the holder at tap time
        // instead of capturing the bound position, so the reported index stays correct after rows
        // move. getAdapterPosition returns NO_POSITION (-1) while a row is being removed.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.itemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Keeps the two text views so binding needs no view lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView code;

        ViewHolder(View itemView, TextView name, TextView code) {
            super(itemView);
            this.name = name;
            this.code = code;
        }
    }
}
