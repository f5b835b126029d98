/*
 * Binds the dialog's nine layout views to its fields and clears them again. bind looks up each
 * view by resource id through the finder, requiring it to be present, and casts it into the
 * matching field of the target; unbind sets the same nine fields back to null. The dialog's views
 * are usable only between these two calls.
 */
package com.taldalin.app.shopkeeper.widget;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class QuYuZhiPeiRecordFragmentDialog$$ViewBinder<T extends QuYuZhiPeiRecordFragmentDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The same local holds each looked-up view in turn; the quoted field name passed with
        // every lookup and cast is only used to describe the field when the view is missing or has
        // the wrong type.
        View view;
        view = finder.findRequiredView(source, R.id.tv_CreateStart, "field 'mTvCreateStart'");
        // castView returns the generic type the target field expects, so one call serves the
        // TextView, EditText and Button fields alike.
        target.mTvCreateStart = finder.castView(view, R.id.tv_CreateStart, "field 'mTvCreateStart'");
        view = finder.findRequiredView(source, R.id.tv_CreateEnd, "field 'mTvCreateEnd'");
        target.mTvCreateEnd = finder.castView(view, R.id.tv_CreateEnd, "field 'mTvCreateEnd'");
        view = finder.findRequiredView(source, R.id.tv_OperateStart, "field 'mTvOperateStart'");
        target.mTvOperateStart = finder.castView(view, R.id.tv_OperateStart, "field 'mTvOperateStart'");
        view = finder.findRequiredView(source, R.id.tv_OperateEnd, "field 'mTvOperateEnd'");
        target.mTvOperateEnd = finder.castView(view, R.id.tv_OperateEnd, "field 'mTvOperateEnd'");
        view = finder.findRequiredView(source, R.id.tv_Vendor, "field 'mTvVendor'");
        target.mTvVendor = finder.castView(view, R.id.tv_Vendor, "field 'mTvVendor'");
        view = finder.findRequiredView(source, R.id.edt_Operator, "field 'mEdtOperator'");
        target.mEdtOperator = finder.castView(view, R.id.edt_Operator, "field 'mEdtOperator'");
        view = finder.findRequiredView(source, R.id.tv_Status, "field 'mTvStatus'");
        target.mTvStatus = finder.castView(view, R.id.tv_Status, "field 'mTvStatus'");
        view = finder.findRequiredView(source, R.id.tv_clean, "field 'mTvClean'");
        target.mTvClean = finder.castView(view, R.id.tv_clean, "field 'mTvClean'");
        view = finder.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit'");
        target.mBtnSubmit = finder.castView(view, R.id.btn_submit, "field 'mBtnSubmit'");
    }

    @Override
    public void unbind(T target) {
        // After unbind the fields hold no views, so any later access to them from the dialog
        // throws a NullPointerException.
        target.mTvCreateStart = null;
        target.mTvCreateEnd = null;
        target.mTvOperateStart = null;
        target.mTvOperateEnd = null;
        target.mTvVendor = null;
        target.mEdtOperator = null;
        target.mTvStatus = null;
        target.mTvClean = null;
        target.mBtnSubmit = null;
    }
}
