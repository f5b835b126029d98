/*
 * Binds the two text entries and one row container of SelectRecordYeasGoodsDialog by id, and
 * clears all three on unbind.
 */
package com.taldalin.app.shopkeeper.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class SelectRecordYeasGoodsDialog$$ViewBinder<T extends SelectRecordYeasGoodsDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // SelectRecordDialog's binder uses the same tv_baohuo_select_record and
        // ll_01_select_record ids. The lookup runs against this dialog's own inflated layout, so
        // the two dialogs do not clash.
        view = finder.findRequiredView(source, R.id.tv_baohuo_select_record, "field 'mTvBaohuoSelectRecord'");
        target.mTvBaohuoSelectRecord = finder.castView(view, R.id.tv_baohuo_select_record, "field 'mTvBaohuoSelectRecord'");
        view = finder.findRequiredView(source, R.id.tv_ygjl_select_record, "field 'mTvYgjlSelectRecord'");
        target.mTvYgjlSelectRecord = finder.castView(view, R.id.tv_ygjl_select_record, "field 'mTvYgjlSelectRecord'");
        view = finder.findRequiredView(source, R.id.ll_01_select_record, "field 'mLl01SelectRecord'");
        target.mLl01SelectRecord = finder.castView(view, R.id.ll_01_select_record, "field 'mLl01SelectRecord'");
    }

    @Override
    public void unbind(T target) {
        target.mTvBaohuoSelectRecord = null;
        target.mTvYgjlSelectRecord = null;
        target.mLl01SelectRecord = null;
    }
}
