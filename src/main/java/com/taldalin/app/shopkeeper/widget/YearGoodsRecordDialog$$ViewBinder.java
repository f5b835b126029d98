/*
 * Binds seven widgets from the dialog's layout to the dialog's package-visible fields, with one
 * lookup and one cast per field, and clears those fields again in unbind. The dialog's
 * ButterKnife.bind(this) call in initView reaches bind after setContentView has run, so each id
 * can be found. unbind nulls the same seven fields, so the binder holds nothing after it.
 */
package com.taldalin.app.shopkeeper.widget;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

/**
 * The bound T lets this binder serve any subclass of the dialog, because every assignment goes
 * through target's fields.
 */
public class YearGoodsRecordDialog$$ViewBinder<T extends YearGoodsRecordDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error that includes the quoted field description when the
        // id is absent, so a layout missing any of these ids stops binding at that field.
        view = (View) finder.findRequiredView(source, R.id.tv_BeginTime_shaixuan_dialog, "field 'mTvBeginTimeShaixuanDialog'");
        // castView checks that the found view fits the field's type, so a layout that used another
        // widget class for this id fails here and not at first use.
        target.mTvBeginTimeShaixuanDialog = (TextView) finder.castView(view, R.id.tv_BeginTime_shaixuan_dialog, "field 'mTvBeginTimeShaixuanDialog'");
        view = (View) finder.findRequiredView(source, R.id.tv_EndTime_shaixuan_dialog, "field 'mTvEndTimeShaixuanDialog'");
        target.mTvEndTimeShaixuanDialog = (TextView) finder.castView(view, R.id.tv_EndTime_shaixuan_dialog, "field 'mTvEndTimeShaixuanDialog'");
        view = (View) finder.findRequiredView(source, R.id.tv_operate_BeginTime_shaixuan_dialog, "field 'mTvOperateBeginTimeShaixuanDialog'");
        target.mTvOperateBeginTimeShaixuanDialog = (TextView) finder.castView(view, R.id.tv_operate_BeginTime_shaixuan_dialog, "field 'mTvOperateBeginTimeShaixuanDialog'");
        view = (View) finder.findRequiredView(source, R.id.tv_operate_EndTime_shaixuan_dialog, "field 'mTvOperateEndTimeShaixuanDialog'");
        target.mTvOperateEndTimeShaixuanDialog = (TextView) finder.castView(view, R.id.tv_operate_EndTime_shaixuan_dialog, "field 'mTvOperateEndTimeShaixuanDialog'");
        view = (View) finder.findRequiredView(source, R.id.tv_Status_shaixuan_dialog, "field 'mTvStatusShaixuanDialog'");
        target.mTvStatusShaixuanDialog = (TextView) finder.castView(view, R.id.tv_Status_shaixuan_dialog, "field 'mTvStatusShaixuanDialog'");
        view = (View) finder.findRequiredView(source, R.id.edt_Operator_shaixuan_dialog, "field 'mEdtOperator'");
        target.mEdtOperator = (EditText) finder.castView(view, R.id.edt_Operator_shaixuan_dialog, "field 'mEdtOperator'");
        view = (View) finder.findRequiredView(source, R.id.btn_shaixuan_dialog, "field 'mBtnShaixuanDialog'");
        target.mBtnShaixuanDialog = (Button) finder.castView(view, R.id.btn_shaixuan_dialog, "field 'mBtnShaixuanDialog'");
    }

    /**
     * Once this runs, any listener of the dialog that reads these fields would see null.
     */
    @Override
    public void unbind(T target) {
        target.mTvBeginTimeShaixuanDialog = null;
        target.mTvEndTimeShaixuanDialog = null;
        target.mTvOperateBeginTimeShaixuanDialog = null;
        target.mTvOperateEndTimeShaixuanDialog = null;
        target.mTvStatusShaixuanDialog = null;
        target.mEdtOperator = null;
        target.mBtnShaixuanDialog = null;
    }
}
