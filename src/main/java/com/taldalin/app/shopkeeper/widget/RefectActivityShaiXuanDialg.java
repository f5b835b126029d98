/*
 * Shows a filter dialog with two text inputs, a shop code and a shop name, and hands their text to
 * a listener supplied by the caller. The constructor stores the listener. onCreate inflates the
 * layout, binds the widgets through the generated view binder and then wires the two buttons.
 * Confirming passes both strings to setSure and empties the inputs; cancelling only asks the
 * listener to close the dialog.
 */
package com.taldalin.app.shopkeeper.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class RefectActivityShaiXuanDialg extends Dialog {

    /**
     * Receives the confirm and cancel events. It may be null, and then both buttons skip the
     * callback.
     */
    private RefectTuiHuoListShaiXuanListener mInteface;
    private Context mContext;


    @Bind(R.id.refect_shopcode)
    EditText mRefectShopcode;
    @Bind(R.id.refect_shopname)
    EditText mRefectShopname;
    @Bind(R.id.tuihuo_baobiao_cancel)
    TextView mTuihuoBaobiaoCancel;
    @Bind(R.id.tuihuo_baobiao_sure)
    TextView mTuihuoBaobiaoSure;


    public RefectActivityShaiXuanDialg(Context context, RefectTuiHuoListShaiXuanListener mInterface) {
        super(context, R.style.agree_dialog);
        mContext = context;
        this.mInteface = mInterface;
        // Tapping outside the window cancels the dialog through the platform, without calling the
        // listener.
        setCanceledOnTouchOutside(true);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.refect_tuihuo_shaixuan_dialog_refect);
        // Must follow setContentView because binding finds the widgets in the inflated layout.
        // initListener then dereferences these fields.
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    private void initView() {
        Drawable drawable = getContext().getResources().getDrawable(R.drawable.daosanjiao);
        int dimenStatus = (int) getContext().getResources().getDimension(R.dimen.x20dp);
        drawable.setBounds(0, 0, dimenStatus, dimenStatus);

    }

    private void initData() {

    }

    private void initListener() {
        mTuihuoBaobiaoSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mInteface != null) {
                    String shopCode = mRefectShopcode.getText().toString();
                    String shopName = mRefectShopname.getText().toString();
                    mInteface.setSure(shopCode, shopName);
                }
                // The inputs are cleared even when no listener is set, so reopening this dialog
                // shows empty fields. The dialog itself stays open unless the listener closes it.
                mRefectShopcode.setText("");
                mRefectShopname.setText("");
            }
        });
        mTuihuoBaobiaoCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInteface != null) {
                    // This only notifies the listener and never dismisses the dialog, so a
                    // listener that ignores the call leaves it showing.
                    mInteface.dismissApplyDialog();
                }
            }
        });
    }

    /**
     * setSure gets the raw text of both inputs, possibly empty and untrimmed.
     */
    public interface RefectTuiHuoListShaiXuanListener {
        public void setSure(String shopCode, String shopName);

        public void dismissApplyDialog();

    }
}
