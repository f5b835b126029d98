/*
 * Builds a no-title confirmation dialog from a DialogForm in onCreate. The constructor only stores
 * the message and listener and blocks cancelling by an outside tap. onCreate lays out the title,
 * the message and the cancel/confirm buttons. Each button only forwards to the listener; nothing
 * here dismisses.
 */
package com.taldalin.app.shopkeeper.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

/**
 * Asks whether to switch the chilled goods ordering mode. The message names the current mode;
 * the caller dismisses the dialog from its callbacks.
 */
public class FrozenApplyChangeDialog extends Dialog {

    public interface BtnListener {
        void confirm();

        void cancel();
    }

    private final String mMessage;
    private final BtnListener mListener;

    public FrozenApplyChangeDialog(Context context, String message, BtnListener listener) {
        super(context);
        mMessage = message;
        mListener = listener;
        // A back press still cancels the dialog, and it does so without calling
        // mListener.cancel().
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requesting a window feature is rejected once content is set, so this must stay before
        // the setContentView at the end of onCreate.
        requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        DialogForm form = new DialogForm(getContext(), "切换模式");
        form.message(mMessage);
        form.buttons("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.cancel();
            }
        }, "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.confirm();
            }
        });
        // The form's root view, assembled by the calls above, becomes the whole dialog content.
        setContentView(form.root);
    }
}
