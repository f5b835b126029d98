/*
 * Shows category chips built in code rather than from a layout, each reading name and count, so
 * name A with count 12 shows "A(12)". setData swaps in the list and redraws. setSelectedPosition
 * only stores the index, so the caller must notify for the colours to change. Taps go to the
 * listener with the tapped view, not the position, so the listener has to work out the row itself.
 */
package com.taldalin.app.shopkeeper.activity.newgoods.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taldalin.app.shopkeeper.activity.newgoods.domain.XinPinTuiJIanBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The horizontal category chips of new goods ordering, "name(count)" each. The selected chip
 * (-1 for none) is red; a tap hands the chip view to the listener.
 */
public class OrAdapter extends RecyclerView.Adapter<OrAdapter.ViewHolder> {

    private final Context mContext;
    /**
     * Never null: setData replaces a null list with an empty one, so getItemCount can always read
     * its size.
     */
    private List<XinPinTuiJIanBean.DataBean.ResultBean.SortListBean> mList = new ArrayList<>();
    /**
     * -1 matches no position, so no chip is red until a caller sets one.
     */
    private int selectedPosition = -1;
    /**
     * May stay null; taps are then ignored.
     */
    private OnRecyclerViewClickListener mListener;

    public OrAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<XinPinTuiJIanBean.DataBean.ResultBean.SortListBean> list) {
        // Keeps the caller's list, not a copy, so later changes to that list need another notify.
        mList = list == null ? new ArrayList<XinPinTuiJIanBean.DataBean.ResultBean.SortListBean>() : list;
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int selectedPosition) {
        // Does not notify; the new colour appears only when rows rebind, for example after
        // notifyDataSetChanged.
        this.selectedPosition = selectedPosition;
    }

    public void setItemClickListener(OnRecyclerViewClickListener listener) {
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Sizes are dp times density, so on a density-2 screen the stroke is 2 px, the corners 8
        // px, the padding 20 by 10 px and the margins 10 px.
        float density = mContext.getResources().getDisplayMetrics().density;
        TextView chip = new TextView(mContext);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setStroke((int) density, Color.LTGRAY);
        background.setCornerRadius(4 * density);
        chip.setBackgroundDrawable(background);
        chip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        // The cast truncates, so density 1.5 gives 15 and 7 px.
        int h = (int) (10 * density);
        int v = (int) (5 * density);
        chip.setPadding(h, v, h, v);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
        // The margins reuse the vertical padding on all four sides.
        lp.setMargins(v, v, v, v);
        chip.setLayoutParams(lp);
        return new ViewHolder(chip);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        XinPinTuiJIanBean.DataBean.ResultBean.SortListBean bean = mList.get(position);
        holder.text.setText(bean.getSortName() + "(" + bean.getSortCount() + ")");
        // The colour is set on every bind because a recycled view keeps the last row's colour.
        holder.text.setTextColor(position == selectedPosition ? Color.parseColor("#F54545") : Color.DKGRAY);
        // A new listener is set on each bind and passes only the view, so no position comes from
        // here.
        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClickListener(v);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Holds the chip TextView, which is also the item's root view.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView text;

        ViewHolder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
