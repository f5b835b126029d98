/*
 * Shows a confirm dialog whose text the caller's listener fills in. Confirming reports
 * onCallPhoneClick and closes the dialog, while cancelling or tapping outside only closes it.
 */
package com.taldalin.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sylanix.takeout.merchant.R;

public class CallServerPhoneDialog extends Dialog {
    private OnItemClickListener onItemClickListener;
    private Context context;
    private TextView get_phone_num_text;
    /**
     * The listener must be non-null, since onCreate calls setTextInfo on it unconditionally and
     * confirm calls it too.
     */
    public CallServerPhoneDialog(Context context, OnItemClickListener onItemClickListener) {
        super(context, R.style.agree_dialog);
        this.onItemClickListener = onItemClickListener;
        this.context = context;
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.call_phone_dialog_layout);
        get_phone_num_text = (TextView) findViewById(R.id.get_phone_num_text);
        // Called once, on the first show of this instance, so a reused instance keeps the same
        // text.
        onItemClickListener.setTextInfo(get_phone_num_text);
        findViewById(R.id.cancel_label).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.sure_label).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so it sees the dialog still showing.
                onItemClickListener.onCallPhoneClick();
                dismiss();
            }
        });

    }

    public interface OnItemClickListener {
        /**
         * 拨打电话点击事件
         */
        void onCallPhoneClick();

        /**
         * 文本信息
         * @param get_phone_num_text
         */
        void setTextInfo(TextView get_phone_num_text);
    }
}
