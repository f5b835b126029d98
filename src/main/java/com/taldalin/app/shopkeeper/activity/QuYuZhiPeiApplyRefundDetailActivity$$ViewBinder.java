/*
 * Binds the seventeen views of the refund-order detail screen into the activity's fields and
 * clears them again. bind looks up each view in source by its resource id and casts it to the
 * field's declared type. Because every lookup uses findRequiredView, a layout missing any one id
 * makes binding fail instead of leaving a null field. unbind sets the same seventeen fields back
 * to null. The field name in quotes is the text the finder reports when a lookup or cast fails.
 */
package com.taldalin.app.shopkeeper.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class QuYuZhiPeiApplyRefundDetailActivity$$ViewBinder<T extends QuYuZhiPeiApplyRefundDetailActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Runs the lookups one after another, reusing the single view variable. A wrong view type for
     * a field fails in castView, after findRequiredView has already found the id, so the error
     * names the field.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.find_back, "field 'mFindBack'");
        target.mFindBack = finder.castView(view, R.id.find_back, "field 'mFindBack'");
        view = finder.findRequiredView(source, R.id.tv_moduleName, "field 'mTvModuleName'");
        target.mTvModuleName = finder.castView(view, R.id.tv_moduleName, "field 'mTvModuleName'");
        view = finder.findRequiredView(source, R.id.LinearLayout_add, "field 'mLinearLayoutAdd'");
        target.mLinearLayoutAdd = finder.castView(view, R.id.LinearLayout_add, "field 'mLinearLayoutAdd'");
        view = finder.findRequiredView(source, R.id.LinearLayout_edit, "field 'mLinearLayoutEdit'");
        target.mLinearLayoutEdit = finder.castView(view, R.id.LinearLayout_edit, "field 'mLinearLayoutEdit'");
        view = finder.findRequiredView(source, R.id.tv_wuLiu_add, "field 'mTvWuLiuAdd'");
        target.mTvWuLiuAdd = finder.castView(view, R.id.tv_wuLiu_add, "field 'mTvWuLiuAdd'");
        view = finder.findRequiredView(source, R.id.tv_OrderNo, "field 'mTvOrderNo'");
        target.mTvOrderNo = finder.castView(view, R.id.tv_OrderNo, "field 'mTvOrderNo'");
        view = finder.findRequiredView(source, R.id.tv_CreateAt, "field 'mTvCreateAt'");
        target.mTvCreateAt = finder.castView(view, R.id.tv_CreateAt, "field 'mTvCreateAt'");
        view = finder.findRequiredView(source, R.id.tv_DataStatus, "field 'mTvDataStatus'");
        target.mTvDataStatus = finder.castView(view, R.id.tv_DataStatus, "field 'mTvDataStatus'");
        view = finder.findRequiredView(source, R.id.edt_number, "field 'mEdtNumber'");
        target.mEdtNumber = finder.castView(view, R.id.edt_number, "field 'mEdtNumber'");
        view = finder.findRequiredView(source, R.id.btn_enter, "field 'mBtnEnter'");
        target.mBtnEnter = finder.castView(view, R.id.btn_enter, "field 'mBtnEnter'");
        view = finder.findRequiredView(source, R.id.btn_scan, "field 'mBtnScan'");
        target.mBtnScan = finder.castView(view, R.id.btn_scan, "field 'mBtnScan'");
        view = finder.findRequiredView(source, R.id.btn_save, "field 'mBtnSave'");
        target.mBtnSave = finder.castView(view, R.id.btn_save, "field 'mBtnSave'");
        view = finder.findRequiredView(source, R.id.btn_input, "field 'mBtnInput'");
        target.mBtnInput = finder.castView(view, R.id.btn_input, "field 'mBtnInput'");
        view = finder.findRequiredView(source, R.id.RelativeLayout, "field 'mRelativeLayout'");
        target.mRelativeLayout = finder.castView(view, R.id.RelativeLayout, "field 'mRelativeLayout'");
        view = finder.findRequiredView(source, R.id.RecyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.RecyclerView, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.tv_wuLiu_edit, "field 'mTvWuLiuEdit'");
        target.mTvWuLiuEdit = finder.castView(view, R.id.tv_wuLiu_edit, "field 'mTvWuLiuEdit'");
        view = finder.findRequiredView(source, R.id.LinearLayout_scan, "field 'mLinearLayoutScan'");
        target.mLinearLayoutScan = finder.castView(view, R.id.LinearLayout_scan, "field 'mLinearLayoutScan'");
    }

    /**
     * Must clear exactly the fields that bind set, so a field added to bind needs a matching line
     * here. Otherwise the activity keeps a reference to a view it no longer uses.
     */
    @Override
    public void unbind(T target) {
        target.mFindBack = null;
        target.mTvModuleName = null;
        target.mLinearLayoutAdd = null;
        target.mLinearLayoutEdit = null;
        target.mTvWuLiuAdd = null;
        target.mTvOrderNo = null;
        target.mTvCreateAt = null;
        target.mTvDataStatus = null;
        target.mEdtNumber = null;
        target.mBtnEnter = null;
        target.mBtnScan = null;
        target.mBtnSave = null;
        target.mBtnInput = null;
        target.mRelativeLayout = null;
        target.mRecyclerView = null;
        target.mTvWuLiuEdit = null;
        target.mLinearLayoutScan = null;
    }
}
