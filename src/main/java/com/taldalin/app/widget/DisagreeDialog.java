/*
 * Shows a dialog with a single return label whose taps go to a listener; outside taps don't close
 * it.
 */
package com.taldalin.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.sylanix.takeout.merchant.R;

public class DisagreeDialog extends Dialog {

    private OnBackButtomClickListener listener;

    public DisagreeDialog(Context context) {
        super(context, R.style.disagree_dialog);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.disagree_dialog_layout);
        findViewById(R.id.return_label).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The listener is called without a null check and the dialog isn't dismissed here,
                // so the caller must set the listener before a tap and close the dialog itself.
                listener.onBackButtomClick();
            }
        });
    }

    public void setOnBackButtomClickListener(OnBackButtomClickListener listener) {
        this.listener = listener;
    }


    public interface OnBackButtomClickListener {
        void onBackButtomClick();
    }
}
