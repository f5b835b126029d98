/*
 * Shows a filter dialog with a shop-code input and a second text input, and hands both strings to
 * a listener supplied by the caller. The constructor stores the listener. onCreate inflates the
 * layout, binds the widgets through the generated view binder and wires the buttons. Confirm
 * passes the text to setSure and clears both inputs; cancel only asks the listener to close the
 * dialog.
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

public class ReturnActivityShaiXuanDialog extends Dialog {

    /**
     * Null is allowed. Both buttons then skip their callbacks, but confirm still clears the
     * inputs.
     */
    private DetailTuiHuoListShaiXuanListener mInteface;
    private Context mContext;

    @Bind(R.id.detail_shopcode)
    EditText mDetailShopcode;
    @Bind(R.id.detail_return)
    EditText mDetailReturn;
    @Bind(R.id.tuihuo_baobiao_cancel)
    TextView mTuihuoBaobiaoCancel;
    @Bind(R.id.tuihuo_baobiao_sure)
    TextView mTuihuoBaobiaoSure;

    public ReturnActivityShaiXuanDialog(Context context, DetailTuiHuoListShaiXuanListener mainInterface) {
        super(context, R.style.agree_dialog);
        mContext = context;
        this.mInteface = mainInterface;
        // Tapping outside cancels the dialog without calling the listener.
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detail_tuihuo_shaixuan_dialog);
        // Must come after setContentView so the binder can find the widgets that initListener
        // uses.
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
                    String shopCode = mDetailShopcode.getText().toString();
                    String refectOrderNo = mDetailReturn.getText().toString();
                    // Both values are passed as typed, possibly empty.
                    mInteface.setSure(shopCode, refectOrderNo);
                }
                // Clearing happens whether or not a listener is set. The dialog stays open unless
                // the listener closes it.
                mDetailShopcode.setText("");
                mDetailReturn.setText("");
            }
        });

        mTuihuoBaobiaoCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInteface != null) {
                    // The dialog does not dismiss itself; closing is up to the listener.
                    mInteface.dismissApplyDialog();
                }
            }
        });

    }

    /**
     * setSure gets the untrimmed text of the two inputs, in the order shop code then the
     * detail_return field.
     */
    public interface DetailTuiHuoListShaiXuanListener {
        public void setSure(String shopCode, String refectOrderNo);

        public void dismissApplyDialog();
    }

}
