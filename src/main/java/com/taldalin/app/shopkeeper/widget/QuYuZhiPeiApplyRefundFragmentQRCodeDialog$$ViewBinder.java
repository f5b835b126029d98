/*
 * Generated ButterKnife binder for the refund QR-code dialog: bind finds the QR image and the
 * close icon by id and stores them on the dialog, and unbind nulls both fields.
 */
package com.taldalin.app.shopkeeper.widget;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

/**
 * Located by ButterKnife through the target class name plus the $$ViewBinder suffix.
 */
public class QuYuZhiPeiApplyRefundFragmentQRCodeDialog$$ViewBinder<T extends QuYuZhiPeiApplyRefundFragmentQRCodeDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Either view missing from the layout makes binding fail with an error naming the field.
        view = finder.findRequiredView(source, R.id.img_qrCode, "field 'mImgQrCode'");
        target.mImgQrCode = (ImageView) finder.castView(view, R.id.img_qrCode, "field 'mImgQrCode'");
        view = finder.findRequiredView(source, R.id.img_clear, "field 'mImgClear'");
        target.mImgClear = (ImageView) finder.castView(view, R.id.img_clear, "field 'mImgClear'");
    }

    @Override
    public void unbind(T target) {
        // After this, setData or the close listener on the same dialog would meet null views.
        target.mImgQrCode = null;
        target.mImgClear = null;
    }
}
