/*
 * Binds the filter dialog's five view fields. bind looks up each required view by its resource ID
 * in the source and casts it into the matching field of the target. unbind nulls the same five
 * fields so the views can be released.
 */
package com.taldalin.app.shopkeeper.widget;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class DailySpecialsBaoHuoRecordShaiXuanDialog$$ViewBinder<T extends DailySpecialsBaoHuoRecordShaiXuanDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the ID is absent from the source, and the quoted field
        // description appears in its message, so each ID listed here must exist in the dialog's
        // layout.
        view = finder.findRequiredView(source, R.id.tv_BeginTime_shaixuan_dialog, "field 'mTvBeginTime'");
        target.mTvBeginTime = finder.castView(view, R.id.tv_BeginTime_shaixuan_dialog, "field 'mTvBeginTime'");
        view = finder.findRequiredView(source, R.id.tv_EndTime_shaixuan_dialog, "field 'mTvEndTime'");
        target.mTvEndTime = finder.castView(view, R.id.tv_EndTime_shaixuan_dialog, "field 'mTvEndTime'");
        view = finder.findRequiredView(source, R.id.tv_QiHao_shaixuan_dialog, "field 'mTvQiHao'");
        target.mTvQiHao = finder.castView(view, R.id.tv_QiHao_shaixuan_dialog, "field 'mTvQiHao'");
        view = finder.findRequiredView(source, R.id.tv_Status_shaixuan_dialog, "field 'mTvStatus'");
        target.mTvStatus = finder.castView(view, R.id.tv_Status_shaixuan_dialog, "field 'mTvStatus'");
        view = finder.findRequiredView(source, R.id.btn_shaixuan_dialog, "field 'mBtnShaixuanDialog'");
        target.mBtnShaixuanDialog = finder.castView(view, R.id.btn_shaixuan_dialog, "field 'mBtnShaixuanDialog'");
    }

    @Override
    public void unbind(T target) {
        // Clears the fields in the same set that bind fills, so a field added to one method needs
        // adding to the other.
        target.mTvBeginTime = null;
        target.mTvEndTime = null;
        target.mTvQiHao = null;
        target.mTvStatus = null;
        target.mBtnShaixuanDialog = null;
    }
}
