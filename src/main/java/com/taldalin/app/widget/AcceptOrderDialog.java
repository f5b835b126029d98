/*
 * Shows an order-acceptance dialog whose message and confirm-button text are filled in by the
 * caller's listener. Confirming notifies that listener and closes the dialog, while declining only
 * closes it.
 */
package com.taldalin.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sylanix.takeout.merchant.R;

/**
 * 接单Dialog
 */
public class AcceptOrderDialog extends Dialog {
    private OnItemClickListener onItemClickListener;
    private Context context;
    private TextView text_info, accept_order;

    /**
     * The listener is required, because onCreate calls it with no null check. Touching outside the
     * dialog closes it without any callback.
     */
    public AcceptOrderDialog(Context context, OnItemClickListener onItemClickListener) {
        super(context, R.style.agree_dialog);
        this.onItemClickListener = onItemClickListener;
        this.context = context;
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.accept_order_dialog_layout);
        text_info = (TextView) findViewById(R.id.text_info);
        accept_order = (TextView) findViewById(R.id.accept_order);
        // Android runs onCreate once per dialog instance, so these setters fill the text only on
        // the first show. A reused instance keeps the earlier text.
        onItemClickListener.setMessageInfo(text_info);
        onItemClickListener.setBtnInfo(accept_order);
        findViewById(R.id.no_accept_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // This is set after setBtnInfo, so any click listener that callback put on the same view
        // is replaced here.
        findViewById(R.id.accept_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onAcceptOrderClick();
                dismiss();
            }
        });
    }


    public interface OnItemClickListener {
        void onAcceptOrderClick();

        void setMessageInfo(TextView text_info);

        void setBtnInfo(TextView accept_order);
    }
}
