/*
 * Copies the dialog's four views from its inflated layout into the dialog's package-visible
 * fields, and clears them again. bind looks up each view by resource id as a required view, then
 * casts it to the field's declared type. The quoted field text is passed along with each lookup
 * and cast to identify the field. unbind nulls the same four fields so the dialog stops
 * referencing those views.
 */
package com.taldalin.app.shopkeeper.widget;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class MakeUpBillDetailDialog$$ViewBinder<T extends com.taldalin.app.shopkeeper.widget.MakeUpBillDetailDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup-and-cast pair reuses the single view local. Each field is assigned
        // independently of the others.
        view = finder.findRequiredView(source, R.id.tv_cancel_make_up_bill_detail, "field 'mTvCancel'");
        target.mTvCancel = finder.castView(view, R.id.tv_cancel_make_up_bill_detail, "field 'mTvCancel'");
        view = finder.findRequiredView(source, R.id.btn_enter_make_up_bill_detail, "field 'mBtnEnter'");
        target.mBtnEnter = finder.castView(view, R.id.btn_enter_make_up_bill_detail, "field 'mBtnEnter'");
        view = finder.findRequiredView(source, R.id.edt_productCode_make_up_bill_detail, "field 'mEdtProductCode'");
        target.mEdtProductCode = finder.castView(view, R.id.edt_productCode_make_up_bill_detail, "field 'mEdtProductCode'");
        view = finder.findRequiredView(source, R.id.edt_productName_make_up_bill_detail, "field 'mEdtProductName'");
        target.mEdtProductName = finder.castView(view, R.id.edt_productName_make_up_bill_detail, "field 'mEdtProductName'");
    }

    @Override
    public void unbind(T target) {
        target.mTvCancel = null;
        target.mBtnEnter = null;
        target.mEdtProductCode = null;
        target.mEdtProductName = null;
    }
}
