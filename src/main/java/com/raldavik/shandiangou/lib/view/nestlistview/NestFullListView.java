/*
 * Lays out one row view per adapter item in a vertical LinearLayout with no scrolling of its own,
 * so the whole list shows at full height inside another scrolling list. setAdapter and updateUI
 * keep a list of view holders in step with the adapter's data: extra rows are removed from the
 * end, missing ones are inflated and appended, and each row is then rebound through the adapter's
 * onBind with a fresh click listener. Nothing watches the data, so updateUI must be called after
 * it changes.
 */
package com.raldavik.shandiangou.lib.view.nestlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical LinearLayout that shows every item of its adapter at full height, for lists nested
 * inside a ListView row. Row views are kept and reused when the data changes (updateUI).
 */
public class NestFullListView extends LinearLayout {

    public interface OnItemClickListener {
        void onItemClick(NestFullListView parent, View view, int position);
    }

    private LayoutInflater mInflater;
    /**
     * Same order as the child views: holder i owns row i.
     */
    private final List<NestFullViewHolder> mViewHolders = new ArrayList<NestFullViewHolder>();
    private NestFullListViewAdapter mAdapter;
    private OnItemClickListener mOnItemClickListener;

    public NestFullListView(Context context) {
        this(context, null);
    }

    public NestFullListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mInflater = LayoutInflater.from(context);
        setOrientation(VERTICAL);
    }

    public void setAdapter(NestFullListViewAdapter adapter) {
        mAdapter = adapter;
        updateUI();
    }

    public NestFullListViewAdapter getAdapter() {
        return mAdapter;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Rebinds every row to the adapter's current data, adding or removing rows as needed.
     */
    public void updateUI() {
        if (mAdapter == null) {
            removeAllViews();
            mViewHolders.clear();
            return;
        }
        List<?> datas = mAdapter.getDatas();
        int count = datas == null ? 0 : datas.size();
        // Shrinks from the end so the remaining holders keep their positions; 5 rows for 3 items
        // removes rows 4 and then 3.
        while (mViewHolders.size() > count) {
            int last = mViewHolders.size() - 1;
            removeView(mViewHolders.get(last).getConvertView());
            mViewHolders.remove(last);
        }
        for (int i = 0; i < count; i++) {
            NestFullViewHolder holder;
            if (i < mViewHolders.size()) {
                holder = mViewHolders.get(i);
            } else {
                // This layout is passed for layout params only; addView attaches the row.
                View view = mInflater.inflate(mAdapter.getItemLayoutId(), this, false);
                holder = new NestFullViewHolder(getContext(), view);
                mViewHolders.add(holder);
                addView(view);
            }
            final int position = i;
            final View convertView = holder.getConvertView();
            // Replaced on every pass so the captured position matches the current binding, not an
            // older one.
            convertView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(NestFullListView.this, convertView, position);
                    }
                }
            });
            mAdapter.onBind(i, holder);
        }
    }
}
