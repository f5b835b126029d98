/*
 * Offers two cancellation reasons and a return label. The reasons go to an optional listener,
 * while return closes the dialog. Outside taps don't close it.
 */
package com.taldalin.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class CancelReasonDialog extends Dialog {

    private cancel_OnItemClickListener listener;
    private TextView cancel_message;

    public CancelReasonDialog(Context context) {
        // R is referenced by its full package name here because this file does not import it.
        super(context, com.sylanix.takeout.merchant.R.style.listview_dialog);
        setCanceledOnTouchOutside(false);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.sylanix.takeout.merchant.R.layout.cancel_reason_dialog_layout);
        findViewById(com.sylanix.takeout.merchant.R.id.reject_reason_low_stock_label).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null-checked, so taps before setCancelOnItemClickListener do nothing. The dialog
                // stays open after either reason, which leaves closing to the listener.
                if (listener != null) {
                    listener.onLowStockClick();
                }
            }
        });
        findViewById(com.sylanix.takeout.merchant.R.id.reject_reason_other_label).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onOtherReasonClick();
                }
            }
        });

        findViewById(com.sylanix.takeout.merchant.R.id.return_label).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Return closes the dialog without any callback.
                dismiss();
            }
        });
    }

    /**
     * The listener is read at tap time, so it can be set or replaced while the dialog is showing.
     */
    public void setCancelOnItemClickListener(cancel_OnItemClickListener listener) {
        this.listener = listener;
    }


    public interface cancel_OnItemClickListener {
        void onLowStockClick();
        void onOtherReasonClick();
    }
}
