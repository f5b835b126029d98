/*
 * Shows a confirm/cancel dialog that outside taps cannot close. Cancel just dismisses, and confirm
 * reports to a listener set through setOnItemClickListener.
 */
package com.taldalin.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.sylanix.takeout.merchant.R;

public class AgreeDialog extends Dialog {
    private OnItemClickListener onItemClickListener;
    Context context;
    public AgreeDialog(Context context) {
        super(context, R.style.agree_dialog);
        this.context = context;
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.agree_dialog_layout);

        findViewById(R.id.cancel_label).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Confirm does not dismiss, so the listener decides whether the dialog closes. The
        // listener must be set before this view is tapped, since it is called without a null
        // check.
        findViewById(R.id.sure_label).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onAgreeClick();

            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onAgreeClick();
    }
}
