/*
 * Fills SelectRecordDialog's five view fields from its inflated layout when the dialog binds
 * itself, and sets them all back to null in unbind. Each lookup pairs a layout id with the field
 * it fills.
 */
package com.taldalin.app.shopkeeper.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class SelectRecordDialog$$ViewBinder<T extends SelectRecordDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // If any of these ids is missing from select_record_dialog, or the view found is of
        // another type, binding throws with the quoted field name in the message. The dialog's
        // initData then never runs.
        view = finder.findRequiredView(source, R.id.tv_baohuo_select_record, "field 'mTvBaohuo'");
        target.mTvBaohuo = finder.castView(view, R.id.tv_baohuo_select_record, "field 'mTvBaohuo'");
        view = finder.findRequiredView(source, R.id.tv_tiaojia_select_record, "field 'mTvTiaojia'");
        target.mTvTiaojia = finder.castView(view, R.id.tv_tiaojia_select_record, "field 'mTvTiaojia'");
        view = finder.findRequiredView(source, R.id.ll_00_select_record, "field 'mLl00'");
        target.mLl00 = finder.castView(view, R.id.ll_00_select_record, "field 'mLl00'");
        view = finder.findRequiredView(source, R.id.tv_tzsxx_select_record, "field 'mTvTzsxx'");
        target.mTvTzsxx = finder.castView(view, R.id.tv_tzsxx_select_record, "field 'mTvTzsxx'");
        view = finder.findRequiredView(source, R.id.ll_01_select_record, "field 'mLl01'");
        target.mLl01 = finder.castView(view, R.id.ll_01_select_record, "field 'mLl01'");
    }

    @Override
    public void unbind(T target) {
        target.mTvBaohuo = null;
        target.mTvTiaojia = null;
        target.mLl00 = null;
        target.mTvTzsxx = null;
        target.mLl01 = null;
    }
}
