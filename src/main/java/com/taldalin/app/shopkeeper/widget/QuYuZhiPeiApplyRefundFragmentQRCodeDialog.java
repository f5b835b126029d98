/*
 * Dialog that shows a QR-code bitmap with a close icon; onCreate inflates the layout, binds the
 * two image views, and wires the icon to dismiss the dialog.
 */
package com.taldalin.app.shopkeeper.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class QuYuZhiPeiApplyRefundFragmentQRCodeDialog extends Dialog {

    @Bind(R.id.img_qrCode)
    ImageView mImgQrCode;

    @Bind(R.id.img_clear)
    ImageView mImgClear;

    /**
     * Views are created only in onCreate, so nothing here touches them.
     */
    public QuYuZhiPeiApplyRefundFragmentQRCodeDialog(Context context) {
        super(context, R.style.agree_dialog);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_qu_yu_zhi_pei_apply_refund_qrcode);
        // Binding must follow setContentView, since the views are looked up in that layout.
        ButterKnife.bind(this);
        initView();
        initLister();
    }

    private void initView() {

    }

    private void initLister() {
        mImgClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes only through the icon or an outside tap; the dialog keeps no state to
                // clear.
                dismiss();
            }
        });
    }

    /**
     * Needs onCreate to have run, which show triggers, otherwise the image field is still null;
     * the bitmap replaces any previous one.
     */
    public void setData(Bitmap bitmap) {
        mImgQrCode.setImageBitmap(bitmap);
    }
}
