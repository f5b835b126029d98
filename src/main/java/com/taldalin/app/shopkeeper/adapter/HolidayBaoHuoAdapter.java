/*
 * Lists holiday ordering goods as five-line boxes built by RowViews.lines. setData swaps the rows
 * and redraws. Each box, when tapped, opens HolidayDetailActivity with the item's product code,
 * already-ordered quantity and QiHao as extras.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.taldalin.app.shopkeeper.activity.HolidayDetailActivity;
import com.taldalin.app.shopkeeper.bean.GetHolidayBHGoods_ByStoreBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods of holiday ordering: name, code and spec, prices, last year's sales, the suggested,
 * already ordered and in-transit quantities and the stock. A tap opens the goods' ordering
 * detail screen.
 */
public class HolidayBaoHuoAdapter extends RecyclerView.Adapter<HolidayBaoHuoAdapter.ViewHolder> {

    private final Context mContext;
    private final String mStoreCode;
    private final String mUserId;
    private List<GetHolidayBHGoods_ByStoreBean.DataBean.RowsBean> mList = new ArrayList<>();

    public HolidayBaoHuoAdapter(Context context, String storeCode, String userId) {
        mContext = context;
        mStoreCode = storeCode;
        mUserId = userId;
    }

    public void setData(List<GetHolidayBHGoods_ByStoreBean.DataBean.RowsBean> list) {
        // A null list becomes empty, and a non-null list is kept by reference. The redraw here
        // means callers need no separate notify.
        mList = list == null ? new ArrayList<GetHolidayBHGoods_ByStoreBean.DataBean.RowsBean>() : list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(RowViews.lines(mContext, 5));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final GetHolidayBHGoods_ByStoreBean.DataBean.RowsBean bean = mList.get(position);
        RowViews.set(holder.box, 0, bean.getProductName());
        RowViews.set(holder.box, 1, "编码: " + bean.getProductCode() + "    规格: " + bean.getProductSpecifications()
                + "    单位: " + bean.getMUnit());
        RowViews.set(holder.box, 2, "进价: " + bean.getNowGrantPrice() + "    售价: " + bean.getProductPrice()
                + "    去年销量: " + bean.getLastYearSales());
        RowViews.set(holder.box, 3, "建议量: " + bean.getJianYiNumber() + "    已报量: " + bean.getYiBaoLiang()
                + "    在途量: " + bean.getZaiTuLiang() + "    库存: " + bean.getInv());
        // The last line holds the reason text, or nothing when the reason is null.
        RowViews.set(holder.box, 4, bean.getReason() == null ? "" : bean.getReason());
        // A fresh listener is set on every bind. A recycled box therefore opens the item bound to
        // it last, not the one it showed first.
        holder.box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, HolidayDetailActivity.class);
                // Intent extras are read back by key name, so these three keys have to match the
                // ones the receiving activity reads.
                intent.putExtra("ProductCode", bean.getProductCode());
                intent.putExtra("YiBaoLiang", bean.getYiBaoLiang());
                intent.putExtra("QiHao", bean.getQiHao());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final LinearLayout box;

        ViewHolder(LinearLayout box) {
            super(box);
            this.box = box;
        }
    }
}
