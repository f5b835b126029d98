/*
 * A cancelable dialog that collects a product code and a product name and passes them to a
 * callback supplied by the caller. The constructor stores the callback and lets a touch outside
 * close the dialog. onCreate inflates the layout, binds the four view fields through ButterKnife,
 * and only then attaches click listeners, because the fields are null until binding. Cancel just
 * dismisses the dialog. Confirm trims both inputs, hands them to the callback if one was given,
 * and dismisses either way.
 */
package com.taldalin.app.shopkeeper.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class MakeUpBillDetailDialog extends Dialog {

    @Bind(R.id.tv_cancel_make_up_bill_detail)
    TextView mTvCancel;
    @Bind(R.id.btn_enter_make_up_bill_detail)
    Button mBtnEnter;
    @Bind(R.id.edt_productCode_make_up_bill_detail)
    EditText mEdtProductCode;
    @Bind(R.id.edt_productName_make_up_bill_detail)
    EditText mEdtProductName;


    private MakeUpBillDetailInteface mInteface;

    public MakeUpBillDetailDialog(MakeUpBillDetailInteface inteface, Context context) {
        super(context, R.style.agree_dialog);
        mInteface = inteface;
        setCanceledOnTouchOutside(true);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.make_up_bill_detail_dialog);
        ButterKnife.bind(this);
        initLister();
    }

    private void initLister() {

        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mBtnEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a null callback, confirm still closes the dialog and the typed input is
                // discarded.
                if (mInteface!=null){
                    mInteface.setSure(mEdtProductCode.getText().toString().trim(),mEdtProductName.getText().toString().trim());
                }
                dismiss();
            }
        });
    }

    public interface MakeUpBillDetailInteface {
        void setSure(String productCode, String productName);
    }

}
