/*
 * Shows category chips as "name(count)" tags and reports taps through BtnListener with the tapped
 * position. The adapter never changes the selection itself: a chip is red only when its item's
 * isSelect is true. The chip shown as selected therefore changes only after the items are updated
 * and the list is refreshed.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taldalin.app.shopkeeper.bean.GetHolidayBHGoods_ByStoreBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The category chips of holiday ordering, "name(count)" each; the selected one is red. A tap
 * reports the position; the screen marks the selection and refilters.
 */
public class HolidayTypeAdapter extends RecyclerView.Adapter<HolidayTypeAdapter.ViewHolder> {

    /**
     * Receives the adapter position of the tapped chip.
     */
    public interface BtnListener {
        void BtnClick(int p);
    }

    private final Context mContext;
    private final BtnListener mListener;
    private List<GetHolidayBHGoods_ByStoreBean.DataBean.SortNameListBean> mList = new ArrayList<>();

    public HolidayTypeAdapter(Context context, BtnListener listener) {
        mContext = context;
        mListener = listener;
    }

    public void setData(List<GetHolidayBHGoods_ByStoreBean.DataBean.SortNameListBean> list) {
        // A null list becomes empty. No notify is made here, so the caller refreshes the list.
        mList = list == null ? new ArrayList<GetHolidayBHGoods_ByStoreBean.DataBean.SortNameListBean>() : list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView chip = TagViews.newTag(mContext);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
        // A 5 dp margin on all four sides, converted to pixels by RowViews.dp.
        int margin = RowViews.dp(mContext, 5);
        lp.setMargins(margin, margin, margin, margin);
        chip.setLayoutParams(lp);
        return new ViewHolder(chip);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        GetHolidayBHGoods_ByStoreBean.DataBean.SortNameListBean bean = mList.get(position);
        holder.text.setText(bean.getSName() + "(" + bean.getSCount() + ")");
        // A selected chip is drawn in red and every other chip in dark grey. Both colours are set
        // on every bind, so a recycled chip never keeps the previous item's colour.
        holder.text.setTextColor(bean.isSelect() ? Color.parseColor("#F54545") : Color.DKGRAY);
        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // The position is read at tap time rather than at bind time, so it stays
                    // correct after items move. It is -1 (NO_POSITION) if the item was removed
                    // while a layout is pending, and that value is passed on unchecked.
                    mListener.BtnClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView text;

        ViewHolder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
