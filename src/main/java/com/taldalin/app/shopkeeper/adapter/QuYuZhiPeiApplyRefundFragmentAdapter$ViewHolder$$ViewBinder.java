/*
 * Binds the eleven views of one refund-application row into the matching ViewHolder fields of
 * QuYuZhiPeiApplyRefundFragmentAdapter, and releases them again. The ViewHolder constructor
 * reaches bind through ButterKnife.bind, so every field is filled before onBindViewHolder sets
 * texts and click listeners; unbind clears the same fields.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class QuYuZhiPeiApplyRefundFragmentAdapter$ViewHolder$$ViewBinder<T extends QuYuZhiPeiApplyRefundFragmentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    /**
     * Each view is looked up by its layout id and then cast to the field's declared type. The
     * string passed with each call names the target field so a failure message can say which
     * binding broke.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails rather than returning null, so the row layout must contain every
        // one of these ids or binding throws during holder creation.
        view = finder.findRequiredView(source, R.id.LinearLayout, "field 'mLinearLayout'");
        target.mLinearLayout = (LinearLayout) finder.castView(view, R.id.LinearLayout, "field 'mLinearLayout'");

        view = finder.findRequiredView(source, R.id.tv_OrderNo, "field 'mTvOrderNo'");
        target.mTvOrderNo = (TextView) finder.castView(view, R.id.tv_OrderNo, "field 'mTvOrderNo'");

        view = finder.findRequiredView(source, R.id.tv_DataStatus, "field 'mTvDataStatus'");
        target.mTvDataStatus = (TextView) finder.castView(view, R.id.tv_DataStatus, "field 'mTvDataStatus'");

        view = finder.findRequiredView(source, R.id.tv_CategoryCount, "field 'mTvCategoryCount'");
        target.mTvCategoryCount = (TextView) finder.castView(view, R.id.tv_CategoryCount, "field 'mTvCategoryCount'");

        view = finder.findRequiredView(source, R.id.tv_TotalNum, "field 'mTvTotalNum'");
        target.mTvTotalNum = (TextView) finder.castView(view, R.id.tv_TotalNum, "field 'mTvTotalNum'");

        view = finder.findRequiredView(source, R.id.tv_TotalPrice, "field 'mTvTotalPrice'");
        target.mTvTotalPrice = (TextView) finder.castView(view, R.id.tv_TotalPrice, "field 'mTvTotalPrice'");

        view = finder.findRequiredView(source, R.id.tv_CreateAt, "field 'mTvCreateAt'");
        target.mTvCreateAt = (TextView) finder.castView(view, R.id.tv_CreateAt, "field 'mTvCreateAt'");

        view = finder.findRequiredView(source, R.id.tv_VendorName, "field 'mTvVendorName'");
        target.mTvVendorName = (TextView) finder.castView(view, R.id.tv_VendorName, "field 'mTvVendorName'");

        view = finder.findRequiredView(source, R.id.btn_qrCode, "field 'mBtnQrCode'");
        target.mBtnQrCode = (Button) finder.castView(view, R.id.btn_qrCode, "field 'mBtnQrCode'");

        view = finder.findRequiredView(source, R.id.btn_input, "field 'mBtnInput'");
        target.mBtnInput = (Button) finder.castView(view, R.id.btn_input, "field 'mBtnInput'");

        view = finder.findRequiredView(source, R.id.btn_delete, "field 'mBtnDelete'");
        target.mBtnDelete = (Button) finder.castView(view, R.id.btn_delete, "field 'mBtnDelete'");
    }

    /**
     * Nulls exactly the fields bind filled, so the holder no longer keeps references to the row's
     * views after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.mLinearLayout = null;
        target.mTvOrderNo = null;
        target.mTvDataStatus = null;
        target.mTvCategoryCount = null;
        target.mTvTotalNum = null;
        target.mTvTotalPrice = null;
        target.mTvCreateAt = null;
        target.mTvVendorName = null;
        target.mBtnQrCode = null;
        target.mBtnInput = null;
        target.mBtnDelete = null;
    }
}
