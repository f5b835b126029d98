/*
 * Lists the goods of one order in a RecyclerView, one horizontal row per GoodsBean. Each row has a
 * 60 dp picture loaded with Glide on the left and a column of name, price and quantity texts
 * filling the rest. Rows are built in code once per view holder and refilled on each bind. The
 * list is held by reference, and a null list shows no rows.
 */
package com.taldalin.app.shopkeeper.adapter.futureshopadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.taldalin.app.shopkeeper.bean.FutureOrderDetailBean;

import java.util.List;

/**
 * The goods of one unpaid future-shop order: picture, name, unit price and quantity.
 */
public class FutureNoPayOrderDetailAdapter extends RecyclerView.Adapter<FutureNoPayOrderDetailAdapter.ViewHolder> {

    private final Context context;
    private final List<FutureOrderDetailBean.DataBean.GoodsBean> list;

    public FutureNoPayOrderDetailAdapter(Context context, List<FutureOrderDetailBean.DataBean.GoodsBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Sizes are dp multiplied by the display density: at 3.0 the padding is 30 px and the
        // picture 180 px square.
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        int pad = (int) (10 * density);
        row.setPadding(pad, pad, pad, pad);
        row.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
        ImageView image = new ImageView(context);
        int size = (int) (60 * density);
        row.addView(image, new LinearLayout.LayoutParams(size, size));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        // Left padding only, which separates the text column from the picture.
        texts.setPadding(pad, 0, 0, 0);
        TextView name = new TextView(context);
        TextView price = new TextView(context);
        TextView num = new TextView(context);
        texts.addView(name);
        texts.addView(price);
        texts.addView(num);
        // Zero width with weight 1 gives the text column all the width the fixed-size picture
        // leaves.
        row.addView(texts, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return new ViewHolder(row, image, name, price, num);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FutureOrderDetailBean.DataBean.GoodsBean goods = list.get(position);
        // Glide loads asynchronously into the holder's image. A new load into the same ImageView
        // replaces the earlier request, so a recycled row does not keep the previous item's
        // picture. centerCrop fills the square and crops the overflow.
        Glide.with(context).load(goods.getImgUrl()).centerCrop().into(holder.image);
        holder.name.setText(goods.getGoodsName());
        // The value is appended in its plain string form after a yuan sign, with no formatting: a
        // price of 12.5 shows as ￥12.5, and a quantity of 3 on the next line shows as x3.
        holder.price.setText("￥" + goods.getPrice());
        holder.num.setText("x" + goods.getQuantity());
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Keeps the four child views so binding needs no lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;
        final TextView price;
        final TextView num;

        ViewHolder(LinearLayout row, ImageView image, TextView name, TextView price, TextView num) {
            super(row);
            this.image = image;
            this.name = name;
            this.price = price;
            this.num = num;
        }
    }
}
