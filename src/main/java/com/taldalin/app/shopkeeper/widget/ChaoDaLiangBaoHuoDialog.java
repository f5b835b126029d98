/*
 * Shows a dialog with a number in a text field. On submit it closes itself and passes the caller's
 * object and the trimmed field text to the listener given in the constructor. The cancel button,
 * or a tap outside the dialog, only closes it.
 */
package com.taldalin.app.shopkeeper.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class ChaoDaLiangBaoHuoDialog extends Dialog {

    @Bind(R.id.edt_number)
    TextView mEdtNumber;
    @Bind(R.id.btn_cancel)
    Button mBtnCancel;
    @Bind(R.id.btn_submit)
    Button mBtnSubmit;
    private final Context mContext;
    private OnClickListener mOnClickListener;
    /**
     * An opaque value received by show(obj, number) and handed back unchanged to the listener on
     * submit.
     */
    private Object mObj;

    public ChaoDaLiangBaoHuoDialog(Context context, OnClickListener listener) {
        super(context, R.style.agree_dialog);
        this.mContext = context;
        this.mOnClickListener = listener;
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_chao_da_liang_bao_huo);

        initView();
        initListener();
    }

    private void initView() {
        ButterKnife.bind(this);
    }

    private void initListener() {
        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The listener may be null, in which case submit only dismisses the dialog.
                if (mOnClickListener != null) {
                    mOnClickListener.submit(mObj, mEdtNumber.getText().toString().trim());
                }
            }
        });
    }

    public void show(Object obj, String number) {
        // show() must come first because the views are bound in onCreate, which the first show
        // triggers. Setting the text earlier would hit null fields.
        show();
        mEdtNumber.setText(number);
        mObj = obj;
    }

    public interface OnClickListener {
        void submit(Object obj, String number);
    }
}
