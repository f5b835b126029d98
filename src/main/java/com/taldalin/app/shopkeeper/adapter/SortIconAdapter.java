/*
 * Shows a grid or list of app entries, each with a name and an icon loaded by Glide, and lets the
 * user reorder or remove them through the MyItemTouchCallback contract. The adapter holds the
 * caller's list by reference: onMove swaps entries and onSwiped removes them in that same list, so
 * the caller sees the new order and contents directly. The visibility flag is fixed at
 * construction and decides whether the corner badge and the count label are turned on.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.taldalin.app.shopkeeper.bean.AppIconSortBean;
import com.taldalin.app.shopkeeper.helper.MyItemTouchCallback;
import com.sylanix.takeout.merchant.R;

import java.util.Collections;
import java.util.List;

public class SortIconAdapter extends RecyclerView.Adapter<SortIconAdapter.IconViewHolder> implements MyItemTouchCallback.ItemTouchAdapter {

    private Context mContext;
    private List<AppIconSortBean.ResultBean.AppInfoListBean> mAppMenusBean;
    private int mVisibility;

    /**
     * visibility is compared both with View.VISIBLE and with 1, so it acts as a mode flag for two
     * different badges.
     */
    public SortIconAdapter(Context context, List<AppIconSortBean.ResultBean.AppInfoListBean> appMenusBean, int visibility) {
        mContext = context;
        mAppMenusBean = appMenusBean;
        mVisibility = visibility;
    }

    /**
     * Only swaps the reference and does not notify, so the caller must call a notify method
     * afterwards for the list to redraw.
     */
    public void setData(List<AppIconSortBean.ResultBean.AppInfoListBean> appMenusBean) {
        mAppMenusBean = appMenusBean;
    }

    @Override
    public IconViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_app_recyclerview, parent, false);
        return new IconViewHolder(view);
    }

    @Override
    public void onBindViewHolder(IconViewHolder holder, final int position) {
        // View.VISIBLE is 0, so the corner shows the remove drawable only in mode 0; in other
        // modes it keeps whatever the layout or a previous bind left.
        if (mVisibility == View.VISIBLE) {
            holder.mCorner.setImageResource(R.drawable.remove);
            holder.mCorner.setVisibility(View.VISIBLE);
        }
        String appName = mAppMenusBean.get(position).getAppName();
        holder.mName.setText(appName);
        Glide.with(mContext)
                .load(mAppMenusBean.get(position).getIconUrl())
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .crossFade()
                .into(holder.mImage);
        // The count label needs both this exact name and mode 1, so it never shows in mode 0,
        // where the corner is on.
        if ("堆头陈列".equals(appName) && mVisibility == 1) {
            holder.mCount.setVisibility(View.VISIBLE);
        } else {
            holder.mCount.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound and onBindViewHolder never reads it.
        return mAppMenusBean == null ? 0 : mAppMenusBean.size();
    }

    /**
     * Moves one entry by swapping adjacent pairs, which keeps the order of everything in between.
     * For example, from 1 to 3 it swaps 1 with 2, then 2 with 3: the entry ends at 3 and the old
     * entries at 2 and 3 shift to 1 and 2.
     */
    @Override
    public void onMove(int fromPosition, int toPosition) {
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(mAppMenusBean, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(mAppMenusBean, i, i - 1);
            }
        }
        // Called after the list is changed so the animation matches the data.
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Later entries shift down one position, and notifyItemRemoved lets RecyclerView renumber and
     * animate them.
     */
    @Override
    public void onSwiped(int position) {
        mAppMenusBean.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Non-static, so each holder keeps a reference to its adapter; its fields are filled by the
     * generated binder on construction.
     */
    public class IconViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.image)
        ImageView mImage;
        @Bind(R.id.name)
        TextView mName;
        @Bind(R.id.count)
        TextView mCount;
        @Bind(R.id.corner)
        ImageView mCorner;

        public IconViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
