/*
 * Supplies an AdapterView with one row per string in the given array. Rows are TextViews made by
 * newRow and reused whenever the widget passes one back as convertView. newRow is package-visible,
 * so TakeoutProductTagAdapter builds its rows with the same look.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * The rows of the select dialogs: one centred line of text per choice.
 */
public class SelectDialogAdapter extends BaseAdapter {

    private final String[] mStrings;
    private final Context mContext;

    public SelectDialogAdapter(String[] strings, Context context) {
        mStrings = strings;
        mContext = context;
    }

    @Override
    public int getCount() {
        // A null array counts as empty, so the widget asks for no rows; getItem and getView index
        // the array without a null check.
        return mStrings == null ? 0 : mStrings.length;
    }

    @Override
    public Object getItem(int position) {
        return mStrings[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView) convertView;
        if (textView == null) {
            textView = newRow(mContext);
        }
        textView.setText(mStrings[position]);
        return textView;
    }

    static TextView newRow(Context context) {
        TextView textView = new TextView(context);
        // 12 dp converted to pixels for this screen and truncated by the cast; at density 2.0 this
        // gives 24 px on every side.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        textView.setPadding(pad, pad, pad, pad);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setTextColor(Color.BLACK);
        return textView;
    }
}
