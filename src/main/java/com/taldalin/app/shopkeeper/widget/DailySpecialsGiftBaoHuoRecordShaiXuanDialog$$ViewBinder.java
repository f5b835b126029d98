/*
 * Binds the filter dialog's two date labels, filter button and two text inputs from an inflated
 * layout into the dialog's fields, and clears them again. Each view is looked up by id, cast to
 * its field type and assigned, and the quoted field name labels the error if a view is missing or
 * of the wrong type.
 */
package com.taldalin.app.shopkeeper.widget;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class DailySpecialsGiftBaoHuoRecordShaiXuanDialog$$ViewBinder<T extends DailySpecialsGiftBaoHuoRecordShaiXuanDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails instead of returning null when the id is absent, so every bound
        // field is non-null after bind returns.
        view = (View) finder.findRequiredView(source, R.id.tv_BeginTime_shaixuan_dialog, "field 'mTvBeginTime'");
        target.mTvBeginTime = (TextView) finder.castView(view, R.id.tv_BeginTime_shaixuan_dialog, "field 'mTvBeginTime'");
        view = (View) finder.findRequiredView(source, R.id.tv_EndTime_shaixuan_dialog, "field 'mTvEndTime'");
        target.mTvEndTime = (TextView) finder.castView(view, R.id.tv_EndTime_shaixuan_dialog, "field 'mTvEndTime'");
        view = (View) finder.findRequiredView(source, R.id.btn_shaixuan_dialog, "field 'mBtnShaixuanDialog'");
        target.mBtnShaixuanDialog = (Button) finder.castView(view, R.id.btn_shaixuan_dialog, "field 'mBtnShaixuanDialog'");
        view = (View) finder.findRequiredView(source, R.id.edt_ProductCode, "field 'mEdtProductCode'");
        target.mEdtProductCode = (EditText) finder.castView(view, R.id.edt_ProductCode, "field 'mEdtProductCode'");
        view = (View) finder.findRequiredView(source, R.id.edt_ProductName, "field 'mEdtProductName'");
        target.mEdtProductName = (EditText) finder.castView(view, R.id.edt_ProductName, "field 'mEdtProductName'");
    }

    @Override
    public void unbind(T target) {
        // Releases the view references so the dialog holds none of them after unbinding.
        target.mTvBeginTime = null;
        target.mTvEndTime = null;
        target.mBtnShaixuanDialog = null;
        target.mEdtProductCode = null;
        target.mEdtProductName = null;
    }
}
