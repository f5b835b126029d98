/*
 * Binds the fourteen view fields of a supersize report-record row holder: nine TextViews, three
 * Buttons, one LinearLayout and one RelativeLayout. bind finds each view by id in source, casts it
 * to the field's declared type and assigns it to the target, in the order the fields are listed.
 * unbind sets the same fourteen fields to null. Each quoted field name is handed to the Finder so
 * that a failure message can say which field could not be bound.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class DailySpecialsSupersizeBaoHuoRecordAdapter$ViewHolder$$ViewBinder<T extends DailySpecialsSupersizeBaoHuoRecordAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Every view is required: a missing id throws during bind, and the fields after it are
        // left unassigned.
        view = finder.findRequiredView(source, R.id.tv_ProductNameS, "field 'mTvProductNameS'");
        target.mTvProductNameS = finder.castView(view, R.id.tv_ProductNameS, "field 'mTvProductNameS'");
        view = finder.findRequiredView(source, R.id.tv_PickingUnits, "field 'mTvPickingUnits'");
        target.mTvPickingUnits = finder.castView(view, R.id.tv_PickingUnits, "field 'mTvPickingUnits'");
        view = finder.findRequiredView(source, R.id.tv_NowGrantPrice, "field 'mTvNowGrantPrice'");
        target.mTvNowGrantPrice = finder.castView(view, R.id.tv_NowGrantPrice, "field 'mTvNowGrantPrice'");
        view = finder.findRequiredView(source, R.id.tv_OldNumber, "field 'mTvOldNumber'");
        target.mTvOldNumber = finder.castView(view, R.id.tv_OldNumber, "field 'mTvOldNumber'");
        view = finder.findRequiredView(source, R.id.tv_ShipTime, "field 'mTvShipTime'");
        target.mTvShipTime = finder.castView(view, R.id.tv_ShipTime, "field 'mTvShipTime'");
        view = finder.findRequiredView(source, R.id.tv_Operator, "field 'mTvOperator'");
        target.mTvOperator = finder.castView(view, R.id.tv_Operator, "field 'mTvOperator'");
        view = finder.findRequiredView(source, R.id.tv_OperateStatus, "field 'mTvOperateStatus'");
        target.mTvOperateStatus = finder.castView(view, R.id.tv_OperateStatus, "field 'mTvOperateStatus'");
        view = finder.findRequiredView(source, R.id.tv_OperateDate, "field 'mTvOperateDate'");
        target.mTvOperateDate = finder.castView(view, R.id.tv_OperateDate, "field 'mTvOperateDate'");
        view = finder.findRequiredView(source, R.id.btn_review_detail, "field 'mBtnReviewDetail'");
        // castView casts to the field's type, here Button, so the view carrying this id must be a
        // Button or one of its subclasses, or binding fails.
        target.mBtnReviewDetail = finder.castView(view, R.id.btn_review_detail, "field 'mBtnReviewDetail'");
        view = finder.findRequiredView(source, R.id.btn_delete, "field 'mBtnDelete'");
        target.mBtnDelete = finder.castView(view, R.id.btn_delete, "field 'mBtnDelete'");
        // R.id.LinearLayout and R.id.RelativeLayout are resource ids that happen to share names
        // with the widget classes; the casts to those classes come from the field types.
        view = finder.findRequiredView(source, R.id.LinearLayout, "field 'mLinearLayout'");
        target.mLinearLayout = finder.castView(view, R.id.LinearLayout, "field 'mLinearLayout'");
        view = finder.findRequiredView(source, R.id.tv_BillNo, "field 'mTvBillNo'");
        target.mTvBillNo = finder.castView(view, R.id.tv_BillNo, "field 'mTvBillNo'");
        view = finder.findRequiredView(source, R.id.btn_detail1, "field 'mBtnDetail1'");
        target.mBtnDetail1 = finder.castView(view, R.id.btn_detail1, "field 'mBtnDetail1'");
        view = finder.findRequiredView(source, R.id.RelativeLayout, "field 'mRelativeLayout'");
        target.mRelativeLayout = finder.castView(view, R.id.RelativeLayout, "field 'mRelativeLayout'");
    }

    @Override
    public void unbind(T target) {
        // After this the holder's fields are null, so setText on them would throw until bind runs
        // again.
        target.mTvProductNameS = null;
        target.mTvPickingUnits = null;
        target.mTvNowGrantPrice = null;
        target.mTvOldNumber = null;
        target.mTvShipTime = null;
        target.mTvOperator = null;
        target.mTvOperateStatus = null;
        target.mTvOperateDate = null;
        target.mBtnReviewDetail = null;
        target.mBtnDelete = null;
        target.mLinearLayout = null;
        target.mTvBillNo = null;
        target.mBtnDetail1 = null;
        target.mRelativeLayout = null;
    }
}
