/*
 * A dialog whose message and button texts are supplied by the caller, and which reports when the
 * order is accepted. onCreate inflates the layout, then hands the three TextViews to the
 * listener's set methods so the caller can fill them in. It then wires the buttons: decline only
 * dismisses, while accept calls onAcceptOrderClick and then dismisses. Tapping outside closes the
 * dialog without any callback.
 */
package com.taldalin.app.network.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fenrilio.asmack.R;

/**
 * 接单弹窗
 */
public class AcceptOrderDialog extends Dialog {

    private OnItemClickListener onItemClickListener;
    private Context context;
    private TextView text_info, accept_order, no_accept_order;

    /**
     * onItemClickListener must be non-null, because onCreate and the accept click call it without
     * a check.
     */
    public AcceptOrderDialog(Context context, OnItemClickListener onItemClickListener) {
        super(context, R.style.myAppTheme);
        this.onItemClickListener = onItemClickListener;
        this.context = context;
        this.setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.accept_order_dialog_layout);

        text_info = (TextView) findViewById(R.id.text_info);
        accept_order = (TextView) findViewById(R.id.accept_order);
        no_accept_order = (TextView) findViewById(R.id.no_accept_order);


        // These calls must come after findViewById so the listener receives the inflated views.
        // They run each time onCreate runs.
        onItemClickListener.setMessageInfo(text_info);
        onItemClickListener.setBtnInfo(accept_order);
        onItemClickListener.setNoBtnInfo(no_accept_order);

        findViewById(R.id.no_accept_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        findViewById(R.id.accept_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback fires before dismiss, while the dialog is still showing.
                onItemClickListener.onAcceptOrderClick();
                dismiss();
            }
        });


    }

    /**
     * The set methods only hand views over for configuration. onAcceptOrderClick is the sole
     * signal that the order was accepted.
     */
    public interface OnItemClickListener {
        public abstract void onAcceptOrderClick();

        public abstract void setMessageInfo(TextView text);

        public abstract void setBtnInfo(TextView text);

        public abstract void setNoBtnInfo(TextView text);
    }

}
