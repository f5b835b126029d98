/*
 * Lists reasons for cancelling an order as five tappable labels: four forward a reason to an
 * optional listener, and the fifth closes the dialog. The listener is read at tap time, so
 * setCancelOnItemClickListener may be called before or after show.
 */
package com.taldalin.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.sylanix.takeout.merchant.R;

public class CancelOrderReasonDialog extends Dialog {

    /**
     * May stay null, because every reason click checks it, and a tap with no listener set does
     * nothing.
     */
    private cancel_OnItemClickListener_order listener;


    public CancelOrderReasonDialog(Context context) {
        super(context, R.style.listview_dialog);
        setCanceledOnTouchOutside(false);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cancel_order_reason_dialog_layout);
        findViewById(R.id.reject_reason_low_stock_label_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reason taps don't dismiss the dialog, so the listener must close it if that is
                // wanted.
                if (listener != null) {
                    listener.noPersionClick();
                }
            }
        });
        findViewById(R.id.reject_reason_low_stock_label_2).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The second label maps to noStockClick and the third to PersionRejectClick,
                    // which is not the interface's declaration order.
                    listener.noStockClick();
                }
            }
        });

        findViewById(R.id.reject_reason_low_stock_label_3).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.PersionRejectClick();
                }
            }
        });

        findViewById(R.id.reject_reason_low_stock_label_4).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onOtherReasonClick();
                }
            }
        });

        // The fifth label is the only one that closes the dialog itself, and it sends no callback.
        findViewById(R.id.reject_reason_low_stock_label_5).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setCancelOnItemClickListener(cancel_OnItemClickListener_order listener) {
        this.listener = listener;
    }


    public interface cancel_OnItemClickListener_order {
        /**
         * 无运力点击事件
         */
        void noPersionClick();

        void PersionRejectClick();

        void onOtherReasonClick();

        /**
         * 无货点击事件
         */
        void noStockClick();
    }
}
