/*
 * Connects eight views of the dialog's layout to the matching fields of the dialog, and later
 * releases them. bind looks up each view by its resource id in source with findRequiredView, which
 * fails with the quoted field name in its message when the id is absent. It then casts the view to
 * the field's type with castView. unbind sets the same eight fields back to null so the views are
 * no longer held through the dialog.
 */
package com.taldalin.app.shopkeeper.widget;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class MoonProductRecordDialog$$ViewBinder<T extends com.taldalin.app.shopkeeper.widget.MoonProductRecordDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string names the target field and is used only to build the error text
        // when the view is missing or has the wrong type.
        view = finder.findRequiredView(source, R.id.tv_CarateTimeBegin_dialog, "field 'mTvCarateTimeBegin'");
        target.mTvCarateTimeBegin = finder.castView(view, R.id.tv_CarateTimeBegin_dialog, "field 'mTvCarateTimeBegin'");
        view = finder.findRequiredView(source, R.id.tv_CarateTimeEnd_dialog, "field 'mTvCarateTimeEnd'");
        target.mTvCarateTimeEnd = finder.castView(view, R.id.tv_CarateTimeEnd_dialog, "field 'mTvCarateTimeEnd'");
        view = finder.findRequiredView(source, R.id.tv_OperateDateBegin_dialog, "field 'mTvOperateDateBegin'");
        target.mTvOperateDateBegin = finder.castView(view, R.id.tv_OperateDateBegin_dialog, "field 'mTvOperateDateBegin'");
        view = finder.findRequiredView(source, R.id.tv_OperateDateEnd_dialog, "field 'mTvOperateDateEnd'");
        target.mTvOperateDateEnd = finder.castView(view, R.id.tv_OperateDateEnd_dialog, "field 'mTvOperateDateEnd'");
        view = finder.findRequiredView(source, R.id.tv_Brand_dialog, "field 'mTvBrand'");
        target.mTvBrand = finder.castView(view, R.id.tv_Brand_dialog, "field 'mTvBrand'");
        view = finder.findRequiredView(source, R.id.tv_Status_dialog, "field 'mTvStatus'");
        target.mTvStatus = finder.castView(view, R.id.tv_Status_dialog, "field 'mTvStatus'");
        view = finder.findRequiredView(source, R.id.tv_clean_dialog, "field 'mTvClean'");
        target.mTvClean = finder.castView(view, R.id.tv_clean_dialog, "field 'mTvClean'");
        view = finder.findRequiredView(source, R.id.btn_shaixuan_dialog, "field 'mBtnShaixuanDialog'");
        target.mBtnShaixuanDialog = finder.castView(view, R.id.btn_shaixuan_dialog, "field 'mBtnShaixuanDialog'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields that bind fills, so any field added to bind needs a matching
        // line here.
        target.mTvCarateTimeBegin = null;
        target.mTvCarateTimeEnd = null;
        target.mTvOperateDateBegin = null;
        target.mTvOperateDateEnd = null;
        target.mTvBrand = null;
        target.mTvStatus = null;
        target.mTvClean = null;
        target.mBtnShaixuanDialog = null;
    }
}
