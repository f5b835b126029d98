/*
 * Shows a string array as dialog rows built by SelectDialogAdapter.newRow. The caller sets flag1,
 * flag2 and selectedPosition. On every draw, getView uses them to decide which row gets a tick and
 * which row is red, so the caller refreshes the list after changing them.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * The rows of the background select dialog. Rows 0 and 1 are toggles whose state is flag1 and
 * flag2 (shown with a tick); the selected row is shown in red.
 */
public class NoTitleSelectDialogAdapter extends BaseAdapter {

    private final String[] mStrings;
    private final Context mContext;
    private boolean flag1;
    private boolean flag2;
    /**
     * -1 matches no row, so no row is red until setSelectedPosition is called.
     */
    private int selectedPosition = -1;

    public NoTitleSelectDialogAdapter(String[] strings, Context context) {
        mStrings = strings;
        mContext = context;
    }

    public void setFlag1(boolean flag1) {
        this.flag1 = flag1;
    }

    public void setFlag2(boolean flag2) {
        this.flag2 = flag2;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getCount() {
        // A null array gives no rows.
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
            textView = SelectDialogAdapter.newRow(mContext);
        }
        // With flag1 false and flag2 true, only row 1 gets the tick. Rows from index 2 on are
        // never ticked, whatever the flags are.
        boolean ticked = (position == 0 && flag1) || (position == 1 && flag2);
        textView.setText(ticked ? mStrings[position] + "  ✓" : mStrings[position]);
        textView.setTextColor(position == selectedPosition ? Color.parseColor("#F54545") : Color.BLACK);
        return textView;
    }
}
