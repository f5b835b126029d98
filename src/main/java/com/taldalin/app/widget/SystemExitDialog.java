/*
 * Asks the user to confirm leaving and reports the choice through OnItemClickListener. The cancel
 * label only closes the dialog. The sure label calls onExitSysClick first and then closes the
 * dialog, so the listener runs while the dialog is still showing.
 */
package com.taldalin.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.sylanix.takeout.merchant.R;

public class SystemExitDialog extends Dialog {
    private OnItemClickListener onItemClickListener;

    public SystemExitDialog(Context context, OnItemClickListener onItemClickListener) {
        super(context, R.style.agree_dialog);
        this.onItemClickListener = onItemClickListener;
        this.context = context;
        // A touch outside acts like the cancel label and never reaches the listener.
        setCanceledOnTouchOutside(true);
    }

    public interface OnItemClickListener {
        void onExitSysClick();

    }

    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exitsystem_dialog_layout);

        findViewById(R.id.cancel_label).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

            }
        });
        findViewById(R.id.sure_label).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onExitSysClick();
                dismiss();
            }
        });
    }
}
