/*
 * Binds the ten view fields of the dialog to views in its layout by resource id, and clears them
 * again on unbind. bind looks up each id in the source through the ButterKnife finder, then casts
 * the view it finds to the field's declared type. unbind nulls the same fields in the same order.
 * ButterKnife.bind on the dialog reaches this class, so every field here is set before the dialog
 * wires its listeners.
 */
package com.taldalin.app.shopkeeper.widget;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class MakeUpBillShaiXuanDialog$$ViewBinder<T extends com.taldalin.app.shopkeeper.widget.MakeUpBillShaiXuanDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when an id is absent from the
    // layout, so a renamed or removed id stops binding here instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.iv_choose_make_up_bill, "field 'mIvChoose'");
    // castView takes the field's type as its target, so a layout view of another widget class
    // fails here with the same description.
    target.mIvChoose = finder.castView(view, R.id.iv_choose_make_up_bill, "field 'mIvChoose'");
    view = finder.findRequiredView(source, R.id.ll_choose_make_up_bill, "field 'mLlChoose'");
    target.mLlChoose = finder.castView(view, R.id.ll_choose_make_up_bill, "field 'mLlChoose'");
    view = finder.findRequiredView(source, R.id.edt_FeeName_make_up_bill, "field 'mEdtFeeName'");
    target.mEdtFeeName = finder.castView(view, R.id.edt_FeeName_make_up_bill, "field 'mEdtFeeName'");
    view = finder.findRequiredView(source, R.id.tv_FeeType_make_up_bill, "field 'mTvFeeType'");
    target.mTvFeeType = finder.castView(view, R.id.tv_FeeType_make_up_bill, "field 'mTvFeeType'");
    view = finder.findRequiredView(source, R.id.tv_BeginTime_make_up_bill, "field 'mTvBeginTime'");
    target.mTvBeginTime = finder.castView(view, R.id.tv_BeginTime_make_up_bill, "field 'mTvBeginTime'");
    view = finder.findRequiredView(source, R.id.tv_EndTime_make_up_bill, "field 'mTvEndTime'");
    target.mTvEndTime = finder.castView(view, R.id.tv_EndTime_make_up_bill, "field 'mTvEndTime'");
    view = finder.findRequiredView(source, R.id.edt_RefundBillNO_make_up_bill, "field 'mEdtRefundBillNO'");
    target.mEdtRefundBillNO = finder.castView(view, R.id.edt_RefundBillNO_make_up_bill, "field 'mEdtRefundBillNO'");
    view = finder.findRequiredView(source, R.id.tv_RefundStatus_make_up_bill, "field 'mTvRefundStatus'");
    target.mTvRefundStatus = finder.castView(view, R.id.tv_RefundStatus_make_up_bill, "field 'mTvRefundStatus'");
    view = finder.findRequiredView(source, R.id.tv_cancel_make_up_bill, "field 'mTvCancel'");
    target.mTvCancel = finder.castView(view, R.id.tv_cancel_make_up_bill, "field 'mTvCancel'");
    view = finder.findRequiredView(source, R.id.btn_enter_make_up_bill, "field 'mBtnEnter'");
    target.mBtnEnter = finder.castView(view, R.id.btn_enter_make_up_bill, "field 'mBtnEnter'");
  }

  @Override public void unbind(T target) {
    // Dropping every reference lets the views be released with the dialog, and any listener that
    // reads these fields after unbind would see null.
    target.mIvChoose = null;
    target.mLlChoose = null;
    target.mEdtFeeName = null;
    target.mTvFeeType = null;
    target.mTvBeginTime = null;
    target.mTvEndTime = null;
    target.mEdtRefundBillNO = null;
    target.mTvRefundStatus = null;
    target.mTvCancel = null;
    target.mBtnEnter = null;
  }
}
