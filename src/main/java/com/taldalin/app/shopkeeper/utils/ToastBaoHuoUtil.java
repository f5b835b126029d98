/*
 * Shows a custom multi-line toast built from a string array and reuses one Toast and its inflated
 * layout across calls. The first call inflates the given layout, binds seven TextViews by fixed
 * ids and keeps them in static fields. Later calls only refill those views and show the same toast
 * again, so layoutId only matters on the first call.
 */
package com.taldalin.app.shopkeeper.utils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.sylanix.takeout.merchant.R;

public class ToastBaoHuoUtil {

    /**
     * The toast is null until the first showCustomToast call, and that null check decides whether
     * the layout is inflated.
     */
    protected static Toast toast = null;

    /**
     * These fields are bound once from the first inflated layout, and setTextView writes into them
     * on every show.
     */
    private static TextView tv_00;
    private static TextView tv_01;
    private static TextView tv_02;
    private static TextView tv_03;
    private static TextView tv_04;
    private static TextView tv_05;
    private static TextView tv_06;

    /**
     * Holds the first-line text last shown through the else branch and is compared with titles[0]
     * to pick a branch.
     */
    private static String oldMsg;
    private static long oneTime = 0;
    private static long twoTime = 0;

    /**
     * titles needs at least seven elements because setTextView reads indexes 0 to 6, and fewer
     * throws ArrayIndexOutOfBoundsException.
     */
    public static void showCustomToast(Context context, String[] titles, int layoutId) {
        String text = titles[0];
        if (toast == null) {
            // The application context is used because the toast and views live in static fields
            // rather than with the caller's context.
            toast = new Toast(context.getApplicationContext());
            View view = View.inflate(context.getApplicationContext(), layoutId, null);
            tv_00 = (TextView) view.findViewById(R.id.tv_00_baohuo_toast);
            tv_01 = (TextView) view.findViewById(R.id.tv_01_baohuo_toast);
            tv_02 = (TextView) view.findViewById(R.id.tv_02_baohuo_toast);
            tv_03 = (TextView) view.findViewById(R.id.tv_03_baohuo_toast);
            tv_04 = (TextView) view.findViewById(R.id.tv_04_baohuo_toast);
            tv_05 = (TextView) view.findViewById(R.id.tv_05_baohuo_toast);
            tv_06 = (TextView) view.findViewById(R.id.tv_06_baohuo_toast);
            toast.setView(view);
            toast.setDuration(Toast.LENGTH_SHORT);
            setTextView(titles, text);
            toast.show();
            oneTime = System.currentTimeMillis();
        } else {
            twoTime = System.currentTimeMillis();
            // When the first line matches the previous one, the toast is shown again only if
            // twoTime is greater than oneTime.
            if (text.equals(oldMsg)) {
                if (twoTime - oneTime > 0) {
                    setTextView(titles, text);
                    toast.show();
                }
            } else {
                oldMsg = text;
                setTextView(titles, text);
                toast.show();
            }
        }
        oneTime = twoTime;
    }

    // Lines 2..6 are hidden when their text is empty.
    private static void setTextView(String[] titles, String text) {
        tv_00.setText(text);
        // titles[1] gets no empty check, so its view is never hidden here.
        tv_01.setText(titles[1]);
        String title2 = titles[2];
        // Writing the check as "".equals means a null entry does not throw, but it takes the
        // visible branch.
        if ("".equals(title2)) {
            tv_02.setVisibility(View.GONE);
        } else {
            tv_02.setVisibility(View.VISIBLE);
            tv_02.setText(title2);
        }
        String title3 = titles[3];
        if ("".equals(title3)) {
            tv_03.setVisibility(View.GONE);
        } else {
            tv_03.setVisibility(View.VISIBLE);
            tv_03.setText(title3);
        }
        String title4 = titles[4];
        if ("".equals(title4)) {
            tv_04.setVisibility(View.GONE);
        } else {
            tv_04.setVisibility(View.VISIBLE);
            tv_04.setText(title4);
        }
        String title5 = titles[5];
        if ("".equals(title5)) {
            tv_05.setVisibility(View.GONE);
        } else {
            tv_05.setVisibility(View.VISIBLE);
            tv_05.setText(title5);
        }
        String title6 = titles[6];
        if ("".equals(title6)) {
            tv_06.setVisibility(View.GONE);
        } else {
            tv_06.setVisibility(View.VISIBLE);
            tv_06.setText(title6);
        }
    }

}
