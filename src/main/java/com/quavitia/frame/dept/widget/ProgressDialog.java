/*
 * Dialog that uses the app's own progress layout and message label instead of AlertDialog's
 * buttons and message area. setMessage only stores the text. show() writes it into the label after
 * super.show(), because the label is looked up in onCreate, which runs during the first show.
 * Builder collects the title, message and cancelable flag and applies them to a new dialog.
 */
package com.quavitia.frame.dept.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.widget.TextView;

import com.quavitia.frame.dept.R;

/**
 * 类说明: 无确定按钮的进度条Dialog
 * @p package com.quavitia.frame.dept.widget
 */
public class ProgressDialog extends AlertDialog {

    private TextView messageTextView;
    /**
     * Held until show; null or empty messages are ignored, so the previous message stays.
     */
    private CharSequence mMessage;

    public ProgressDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_progress);
        messageTextView = (TextView) findViewById(R.id.dialog_message);
    }

    @Override
    public void setMessage(CharSequence message) {
        if (!TextUtils.isEmpty(message)) {
            mMessage = message;
        }
    }

    @Override
    public void show() {
        super.show();
        if (messageTextView != null) {
            messageTextView.setText(mMessage);
        }
    }

    public static class Builder {

        private Context mContext;
        private CharSequence mMessage;
        private CharSequence mTitle;
        private boolean mCancelable = true;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder message(CharSequence message) {
            mMessage = message;
            return this;
        }

        public Builder title(CharSequence title) {
            mTitle = title;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        public ProgressDialog create() {
            ProgressDialog progressDialog = new ProgressDialog(mContext);
            if (!TextUtils.isEmpty(mTitle)) {
                progressDialog.setTitle(mTitle);
            }
            // An empty title or message is skipped, leaving the dialog's default.
            if (!TextUtils.isEmpty(mMessage)) {
                progressDialog.setMessage(mMessage);
            }
            progressDialog.setCancelable(mCancelable);
            return progressDialog;
        }

        /**
         * Creates and shows the dialog in one step, and returns it so the caller can dismiss it.
         */
        public ProgressDialog show() {
            ProgressDialog progressDialog = create();
            progressDialog.show();
            return progressDialog;
        }
    }
}
