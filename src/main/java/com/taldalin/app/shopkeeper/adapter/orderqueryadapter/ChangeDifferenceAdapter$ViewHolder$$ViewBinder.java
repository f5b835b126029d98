/*
 * Wires a ChangeDifferenceAdapter row holder to its inflated row: bind finds nine views by
 * resource id and assigns each to the matching holder field, and unbind nulls the same nine
 * fields. ButterKnife.bind, called in the holder's constructor, locates this class by its name, so
 * its field assignments have to match the holder's declarations.
 */
package com.taldalin.app.shopkeeper.adapter.orderqueryadapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class ChangeDifferenceAdapter$ViewHolder$$ViewBinder<T extends ChangeDifferenceAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // For each field, findRequiredView fails with the quoted field name when the id is absent
        // from source, and castView then converts the view to the field's type: EditText for
        // mEtNumber and TextView for the rest.
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_productCode, "field 'mTvProductCode'");
        target.mTvProductCode = finder.castView(view, R.id.tv_productCode, "field 'mTvProductCode'");
        view = (View) finder.findRequiredView(source, R.id.tv_productName, "field 'mTvProductName'");
        target.mTvProductName = finder.castView(view, R.id.tv_productName, "field 'mTvProductName'");
        view = (View) finder.findRequiredView(source, R.id.tv_ReceiptQty, "field 'mTvReceiptQty'");
        target.mTvReceiptQty = finder.castView(view, R.id.tv_ReceiptQty, "field 'mTvReceiptQty'");
        view = (View) finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
        target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
        view = (View) finder.findRequiredView(source, R.id.tv_sumPrice, "field 'mTvSumPrice'");
        target.mTvSumPrice = finder.castView(view, R.id.tv_sumPrice, "field 'mTvSumPrice'");
        view = (View) finder.findRequiredView(source, R.id.et_number, "field 'mEtNumber'");
        target.mEtNumber = finder.castView(view, R.id.et_number, "field 'mEtNumber'");
        view = (View) finder.findRequiredView(source, R.id.tv, "field 'mTv'");
        target.mTv = finder.castView(view, R.id.tv, "field 'mTv'");
        view = (View) finder.findRequiredView(source, R.id.tv_remark, "field 'mTvRemark'");
        target.mTvRemark = finder.castView(view, R.id.tv_remark, "field 'mTvRemark'");
        view = (View) finder.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete'");
        target.mTvDelete = finder.castView(view, R.id.tv_delete, "field 'mTvDelete'");
    }

    @Override
    public void unbind(T target) {
        // After this the holder references none of the row's views until bind runs again.
        target.mTvProductCode = null;
        target.mTvProductName = null;
        target.mTvReceiptQty = null;
        target.mTvPrice = null;
        target.mTvSumPrice = null;
        target.mEtNumber = null;
        target.mTv = null;
        target.mTvRemark = null;
        target.mTvDelete = null;
    }
}
