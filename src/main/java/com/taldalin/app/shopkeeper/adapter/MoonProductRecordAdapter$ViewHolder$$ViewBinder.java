/*
 * Copies view references from one inflated row of the moon product record list into the adapter's
 * ViewHolder, and clears them again. bind looks up each of fourteen ids in source through the
 * Finder, casts the found view to the field's widget type and stores it on target. unbind nulls
 * the same fourteen fields. ButterKnife.bind on the holder runs bind, so the row layout must
 * contain every id listed here.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

/**
 * T is bounded by the adapter's ViewHolder, so every target field assigned below must exist there
 * with a matching type.
 */
public class MoonProductRecordAdapter$ViewHolder$$ViewBinder<T extends MoonProductRecordAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    /**
     * Each pair of calls does the same two steps. findRequiredView fails with an error quoting the
     * given field description when the id is absent from source. castView fails when the found
     * view is not the declared widget type. Either way a layout mismatch surfaces at bind time
     * rather than as a null field later.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Reused scratch variable that only carries each found view from its lookup to its cast.
        View view;
        view = finder.findRequiredView(source, R.id.ll_moon_product_record, "field 'mLlMoonProductRecord'");
        target.mLlMoonProductRecord = (LinearLayout) finder.castView(view, R.id.ll_moon_product_record, "field 'mLlMoonProductRecord'");
        view = finder.findRequiredView(source, R.id.tv_ProductNameS_item_moon_product_record, "field 'mTvProductNameS'");
        target.mTvProductNameS = (TextView) finder.castView(view, R.id.tv_ProductNameS_item_moon_product_record, "field 'mTvProductNameS'");
        view = finder.findRequiredView(source, R.id.tv_BrandLevel_item_moon_product_record, "field 'mTvBrandLevel'");
        target.mTvBrandLevel = (TextView) finder.castView(view, R.id.tv_BrandLevel_item_moon_product_record, "field 'mTvBrandLevel'");
        view = finder.findRequiredView(source, R.id.tv_Brand_item_moon_product_record, "field 'mTvBrand'");
        target.mTvBrand = (TextView) finder.castView(view, R.id.tv_Brand_item_moon_product_record, "field 'mTvBrand'");
        view = finder.findRequiredView(source, R.id.tv_PickingUnits_item_moon_product_record, "field 'mTvPickingUnits'");
        target.mTvPickingUnits = (TextView) finder.castView(view, R.id.tv_PickingUnits_item_moon_product_record, "field 'mTvPickingUnits'");
        view = finder.findRequiredView(source, R.id.tv_UserID_item_moon_product_record, "field 'mTvUserID'");
        target.mTvUserID = (TextView) finder.castView(view, R.id.tv_UserID_item_moon_product_record, "field 'mTvUserID'");
        view = finder.findRequiredView(source, R.id.tv_Number_item_moon_product_record, "field 'mTvNumber'");
        target.mTvNumber = (TextView) finder.castView(view, R.id.tv_Number_item_moon_product_record, "field 'mTvNumber'");
        view = finder.findRequiredView(source, R.id.tv_CarateTime_item_moon_product_record, "field 'mTvCarateTime'");
        target.mTvCarateTime = (TextView) finder.castView(view, R.id.tv_CarateTime_item_moon_product_record, "field 'mTvCarateTime'");
        view = finder.findRequiredView(source, R.id.tv_OperateName_item_moon_product_record, "field 'mTvOperateName'");
        target.mTvOperateName = (TextView) finder.castView(view, R.id.tv_OperateName_item_moon_product_record, "field 'mTvOperateName'");
        // This container wraps the review date and result texts, which getView shows or hides as
        // one block.
        view = finder.findRequiredView(source, R.id.ll_tv_moon_product_record, "field 'mLlTvMoonProductRecord'");
        target.mLlTvMoonProductRecord = (LinearLayout) finder.castView(view, R.id.ll_tv_moon_product_record, "field 'mLlTvMoonProductRecord'");
        view = finder.findRequiredView(source, R.id.tv_OperateDate_item_moon_product_record, "field 'mTvOperateDate'");
        target.mTvOperateDate = (TextView) finder.castView(view, R.id.tv_OperateDate_item_moon_product_record, "field 'mTvOperateDate'");
        view = finder.findRequiredView(source, R.id.tv_OperateResult_item_moon_product_record, "field 'mTvOperateResult'");
        target.mTvOperateResult = (TextView) finder.castView(view, R.id.tv_OperateResult_item_moon_product_record, "field 'mTvOperateResult'");
        // Container for the unreviewed state, which getView always toggles opposite to
        // mLlTvMoonProductRecord.
        view = finder.findRequiredView(source, R.id.ll_item_moon_product_record, "field 'mLlItemMoonProductRecord'");
        target.mLlItemMoonProductRecord = (LinearLayout) finder.castView(view, R.id.ll_item_moon_product_record, "field 'mLlItemMoonProductRecord'");
        view = finder.findRequiredView(source, R.id.btn_delete_item_moon_product_record, "field 'mBtnDelete'");
        target.mBtnDelete = (Button) finder.castView(view, R.id.btn_delete_item_moon_product_record, "field 'mBtnDelete'");
    }

    /**
     * Drops every reference stored by bind, so a holder kept after its row is gone no longer keeps
     * that view tree reachable.
     */
    @Override
    public void unbind(T target) {
        target.mLlMoonProductRecord = null;
        target.mTvProductNameS = null;
        target.mTvBrandLevel = null;
        target.mTvBrand = null;
        target.mTvPickingUnits = null;
        target.mTvUserID = null;
        target.mTvNumber = null;
        target.mTvCarateTime = null;
        target.mTvOperateName = null;
        target.mLlTvMoonProductRecord = null;
        target.mTvOperateDate = null;
        target.mTvOperateResult = null;
        target.mLlItemMoonProductRecord = null;
        target.mBtnDelete = null;
    }
}
