/*
 * Backs a list with three fixed labels and one selected index. Tapping a row passes its position
 * to setSelected, which redraws every row so that only the row at that index gets the highlight
 * colour and the check image. The caller can preset the choice with setSelected and read it back
 * with getSelected.
 */
package com.raldavik.shandiangou.lib.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldavik.shandiangou.lib.R;

/**
 * Single-choice list of the shop's delivery rules; row i is rule i + 1 on the server.
 */
public class DeliverChooseAdapter extends BaseAdapter {

    private static final String[] RULES = {"优先平台配送", "优先商家自配送", "每单手动选择"};

    private final Context mContext;
    /**
     * Index into RULES, starting at the first row. setSelected does not check the range, so a
     * value outside 0..2 leaves no row marked.
     */
    private int selected = 0;

    public DeliverChooseAdapter(Context context) {
        mContext = context;
    }

    public void setSelected(int selected) {
        this.selected = selected;
        // Redraws all rows so the old choice loses its mark and the new one gains it.
        notifyDataSetChanged();
    }

    public int getSelected() {
        return selected;
    }

    @Override
    public int getCount() {
        return RULES.length;
    }

    @Override
    public Object getItem(int position) {
        return RULES[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Rows are recycled, so every view property below is set again on each call, not only
            // when the row is first inflated.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.reason_list_item, null);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.reason_item_text);
        ImageView selectedView = (ImageView) convertView.findViewById(R.id.reason_item_selected);
        textView.setText(RULES[position]);
        textView.setTextColor(Color.parseColor(selected == position ? "#52a2ff" : "#666666"));
        selectedView.setVisibility(selected == position ? View.VISIBLE : View.GONE);
        // Each bind installs a new listener for this row's position. A recycled view would
        // otherwise keep the position of the row it showed last.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelected(position);
            }
        });
        return convertView;
    }
}
