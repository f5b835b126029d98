package com.taldalin.app.shopkeeper.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Makes the plain list rows of the adapters in this package that have no item layout of their
 * own: a horizontal row of equal text cells, or a vertical stack of text lines.
 */
class RowViews {

    static int dp(Context context, int v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, context.getResources().getDisplayMetrics());
    }

    /** A row of n equal, centred cells; the cells are the row's children 0..n-1. */
    static LinearLayout cells(Context context, int n) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        int pad = dp(context, 8);
        row.setPadding(0, pad, 0, pad);
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        for (int i = 0; i < n; i++) {
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setTextColor(Color.DKGRAY);
            row.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        return row;
    }

    /** A stack of n text lines, the first in black and larger; the lines are children 0..n-1. */
    static LinearLayout lines(Context context, int n) {
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        int pad = dp(context, 10);
        box.setPadding(pad, pad, pad, pad);
        box.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        for (int i = 0; i < n; i++) {
            TextView line = new TextView(context);
            line.setTextColor(i == 0 ? Color.BLACK : Color.DKGRAY);
            line.setTextSize(TypedValue.COMPLEX_UNIT_SP, i == 0 ? 15 : 13);
            box.addView(line);
        }
        return box;
    }

    static void set(ViewGroup group, int index, CharSequence text) {
        ((TextView) group.getChildAt(index)).setText(text);
    }
}
