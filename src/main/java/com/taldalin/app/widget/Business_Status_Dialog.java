/*
 * Asks the user to set the business status. The caller's listener fills in the message text, and
 * each button reports its choice before the dialog closes. Outside taps don't close it.
 */
package com.taldalin.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sylanix.takeout.merchant.R;

public class Business_Status_Dialog extends Dialog {
    private OnItemClickListener onItemClickListener;
    private Context context;
    private TextView into_business_status_text;

    /**
     * The listener is required, as onCreate and both buttons call it without a null check.
     */
    public Business_Status_Dialog(Context context, OnItemClickListener onItemClickListener) {
        super(context, R.style.agree_dialog);
        this.onItemClickListener = onItemClickListener;
        this.context = context;
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.business_status_dialog);
        into_business_status_text = (TextView) findViewById(R.id.into_business_status_text);
        // Runs only on the first show of this instance, because Android calls onCreate once per
        // dialog, so later shows keep the first text.
        onItemClickListener.SetTextInfo(into_business_status_text);

        findViewById(R.id.cancel_label).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel does not just close: it reports oncancelBusinessStatusClick first, so
                // both buttons lead to a status choice before dismissal.
                onItemClickListener.oncancelBusinessStatusClick();
                dismiss();
            }
        });

        findViewById(R.id.sure_label).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onBusinessStatusClick();
                dismiss();
            }
        });
    }


    public interface OnItemClickListener {
        /**
         * 营业中状态
         */
        void onBusinessStatusClick();

        /**
         * 歇业中状态
         */
        void oncancelBusinessStatusClick();

        /**
         * dialog文本信息
         * @param into_business_status_text
         */
        void SetTextInfo(TextView into_business_status_text);
    }


}
