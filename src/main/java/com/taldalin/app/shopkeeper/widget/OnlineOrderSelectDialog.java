/*
 * Builds a no-title form dialog in onCreate from DialogForm, with two text fields and two date
 * fields. Cancel only dismisses. Confirm passes the EditText views themselves, not their text, to
 * the listener and then dismisses, so the listener reads the entered values itself.
 */
package com.taldalin.app.shopkeeper.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

/**
 * Search dialog of the online orders (keep-goods) tab: bar code, goods name and a date range.
 * Confirm hands the four input fields to the listener and closes.
 */
public class OnlineOrderSelectDialog extends Dialog {

    public interface OnlineOrderSelectClickListener {
        void Search_Coupon(EditText input_good_bacCode, EditText input_good_name, EditText star_time, EditText end_time);
    }

    private final OnlineOrderSelectClickListener mListener;

    public OnlineOrderSelectDialog(Context context, OnlineOrderSelectClickListener listener) {
        super(context);
        mListener = listener;
        // Tapping outside closes the dialog without calling the listener.
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        DialogForm form = new DialogForm(getContext(), "查询");
        final EditText barCode = form.text("商品条码", "");
        final EditText name = form.text("商品名称", "");
        final EditText start = form.date("开始日期", "");
        final EditText end = form.date("结束日期", "");
        form.buttons("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }, "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener is tolerated; confirm then just closes.
                if (mListener != null) {
                    mListener.Search_Coupon(barCode, name, start, end);
                }
                // Dismiss runs after the callback, so the fields still hold the entered values
                // while the listener reads them.
                dismiss();
            }
        });
        setContentView(form.root);
    }
}
