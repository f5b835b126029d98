/*
 * Shows a custom toast with seven text rows filled from a String array, reusing one static Toast
 * and its cached views across calls. The first call inflates the given layout, finds the rows and
 * shows it. Later calls skip inflation, so their layoutID is not used. The same first entry is
 * shown again only when more than two seconds separate the calls, while a different first entry
 * shows at once. Rows 2 to 6 are hidden when their entry is an empty string.
 */
package com.taldalin.app.shopkeeper.utils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.sylanix.takeout.merchant.R;

public class ToastAdjustUtil {
    protected static Toast toast = null;
    private static long oneTime = 0;
     private static long twoTime = 0;
    private static String oldMsg;

    private static TextView tv_00;
    private static TextView tv_01;
    private static TextView tv_02;
    private static TextView tv_03;
    private static TextView tv_04;
    private static TextView tv_05;
    private static TextView tv_06;

    /**
     * params needs at least seven entries. Entry 0 is the lead text used for the repeat check, and
     * entries 0 and 1 are always shown.
     */
    public static void showCustomToast(Context ctx, String[] params, int layoutID) {
        String s0 = params[0];
        if (toast == null) {
            // Built from the application context, so the cached static toast holds no reference to
            // the caller's activity.
            toast = new Toast(ctx.getApplicationContext());
            View toastView = View.inflate(ctx.getApplicationContext(), layoutID, null);
            tv_00 = (TextView) toastView.findViewById(R.id.tv_00_baohuo_toast);
            tv_01 = (TextView) toastView.findViewById(R.id.tv_01_baohuo_toast);
            tv_02 = (TextView) toastView.findViewById(R.id.tv_02_baohuo_toast);
            tv_03 = (TextView) toastView.findViewById(R.id.tv_03_baohuo_toast);
            tv_04 = (TextView) toastView.findViewById(R.id.tv_04_baohuo_toast);
            tv_05 = (TextView) toastView.findViewById(R.id.tv_05_baohuo_toast);
            tv_06 = (TextView) toastView.findViewById(R.id.tv_06_baohuo_toast);
            toast.setView(toastView);
            toast.setDuration(Toast.LENGTH_SHORT);
            setTextView(params, s0);
            toast.show();
            oneTime = System.currentTimeMillis();
        } else {
            twoTime = System.currentTimeMillis();
            // oldMsg is set only in the other branch, so the call after the first toast counts as
            // new text and shows even if the text matches.
            if (s0.equals(oldMsg)) {
                if (twoTime - oneTime > 2000) {
                    setTextView(params, s0);
                    toast.show();
                }
            } else {
                oldMsg = s0;
                setTextView(params, s0);
                toast.show();
            }
        }

        // Runs on both branches, so each call stores its own time whether or not it showed. The
        // same text sent every 1.5 s keeps being suppressed after it has shown once, because each
        // gap is only 1.5 s.
        oneTime = twoTime;

    }

    private static void setTextView(String[] params, String s0) {
        tv_00.setText(s0);
        tv_01.setText(params[1]);


        String s2 = params[2];
        // Only the exact empty string hides a row. A null entry leaves the row visible.
        if ("".equals(s2)) {
            tv_02.setVisibility(View.GONE);
        } else {
            tv_02.setVisibility(View.VISIBLE);
            tv_02.setText(s2);
        }


        String s3 = params[3];
        if ("".equals(s3)) {
            tv_03.setVisibility(View.GONE);
        } else {
            tv_03.setVisibility(View.VISIBLE);
            tv_03.setText(s3);
        }


        String s4 = params[4];
        if ("".equals(s4)) {
            tv_04.setVisibility(View.GONE);
        } else {
            tv_04.setVisibility(View.VISIBLE);
            tv_04.setText(s4);
        }


        String s5 = params[5];
        if ("".equals(s5)) {
            tv_05.setVisibility(View.GONE);
        } else {
            tv_05.setVisibility(View.VISIBLE);
            tv_05.setText(s5);
        }


        String s6 = params[6];
        if ("".equals(s6)) {
            tv_06.setVisibility(View.GONE);
        } else {
            tv_06.setVisibility(View.VISIBLE);
            tv_06.setText(s6);
        }
    }


}
