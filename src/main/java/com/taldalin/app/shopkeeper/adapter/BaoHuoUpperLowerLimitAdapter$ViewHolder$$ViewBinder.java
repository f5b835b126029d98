/*
 * Copies the thirteen views of one limit-list row into the matching fields of a row holder, and
 * clears them again. bind looks up each view in source by resource id and casts it to the type of
 * its field. unbind sets those same fields back to null. Each id here must match the id in the
 * holder's @Bind annotation for the same field, because every lookup pairs exactly one id with one
 * field.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class BaoHuoUpperLowerLimitAdapter$ViewHolder$$ViewBinder<T extends BaoHuoUpperLowerLimitAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // The ten TextView fields come first. castView takes its type from the field being
        // assigned, so changing a field's declared type changes the cast with it.
        view = finder.findRequiredView(source, R.id.tv_ProductNameS_item_baohuo_upper_lower_limit, "field 'mTvProductNameS'");
        target.mTvProductNameS = finder.castView(view, R.id.tv_ProductNameS_item_baohuo_upper_lower_limit, "field 'mTvProductNameS'");
        view = finder.findRequiredView(source, R.id.tv_RawUpperLimit_item_baohuo_upper_lower_limit, "field 'mTvRawUpperLimit'");
        target.mTvRawUpperLimit = finder.castView(view, R.id.tv_RawUpperLimit_item_baohuo_upper_lower_limit, "field 'mTvRawUpperLimit'");
        view = finder.findRequiredView(source, R.id.tv_RawLowerLimit_item_baohuo_upper_lower_limit, "field 'mTvRawLowerLimit'");
        target.mTvRawLowerLimit = finder.castView(view, R.id.tv_RawLowerLimit_item_baohuo_upper_lower_limit, "field 'mTvRawLowerLimit'");
        view = finder.findRequiredView(source, R.id.tv_PickingUnits_item_baohuo_upper_lower_limit, "field 'mTvPickingUnits'");
        target.mTvPickingUnits = finder.castView(view, R.id.tv_PickingUnits_item_baohuo_upper_lower_limit, "field 'mTvPickingUnits'");
        view = finder.findRequiredView(source, R.id.tv_NowUpperLimit_item_baohuo_upper_lower_limit, "field 'mTvNowUpperLimit'");
        target.mTvNowUpperLimit = finder.castView(view, R.id.tv_NowUpperLimit_item_baohuo_upper_lower_limit, "field 'mTvNowUpperLimit'");
        view = finder.findRequiredView(source, R.id.tv_NowLowerLimit_item_baohuo_upper_lower_limit, "field 'mTvNowLowerLimit'");
        target.mTvNowLowerLimit = finder.castView(view, R.id.tv_NowLowerLimit_item_baohuo_upper_lower_limit, "field 'mTvNowLowerLimit'");
        view = finder.findRequiredView(source, R.id.tv_AdjustDate_item_baohuo_upper_lower_limit, "field 'mTvAdjustDate'");
        target.mTvAdjustDate = finder.castView(view, R.id.tv_AdjustDate_item_baohuo_upper_lower_limit, "field 'mTvAdjustDate'");
        view = finder.findRequiredView(source, R.id.tv_Creator_item_baohuo_upper_lower_limit, "field 'mTvCreator'");
        target.mTvCreator = finder.castView(view, R.id.tv_Creator_item_baohuo_upper_lower_limit, "field 'mTvCreator'");
        view = finder.findRequiredView(source, R.id.tv_OperateStatus_item_baohuo_upper_lower_limit, "field 'mTvOperateStatus'");
        target.mTvOperateStatus = finder.castView(view, R.id.tv_OperateStatus_item_baohuo_upper_lower_limit, "field 'mTvOperateStatus'");
        view = finder.findRequiredView(source, R.id.tv_OperateDate_item_baohuo_upper_lower_limit, "field 'mTvOperateDate'");
        target.mTvOperateDate = finder.castView(view, R.id.tv_OperateDate_item_baohuo_upper_lower_limit, "field 'mTvOperateDate'");
        // The delete button is cast to Button and the two containers to LinearLayout. If the
        // layout declares a different widget type for one of these ids, castView fails during
        // binding, not later when the field is used.
        view = finder.findRequiredView(source, R.id.btn_shanchu_item_baohuo_upper_lower_limit, "field 'mBtnShanchu'");
        target.mBtnShanchu = finder.castView(view, R.id.btn_shanchu_item_baohuo_upper_lower_limit, "field 'mBtnShanchu'");
        view = finder.findRequiredView(source, R.id.ll_item_baohuo_upper_lower_limit, "field 'mLlItemBaohuoUpperLowerLimit'");
        target.mLlItemBaohuoUpperLowerLimit = finder.castView(view, R.id.ll_item_baohuo_upper_lower_limit, "field 'mLlItemBaohuoUpperLowerLimit'");
        view = finder.findRequiredView(source, R.id.ll_baohuo_upper_lower_limit, "field 'mLlBaohuoUpperLowerLimit'");
        target.mLlBaohuoUpperLowerLimit = finder.castView(view, R.id.ll_baohuo_upper_lower_limit, "field 'mLlBaohuoUpperLowerLimit'");
    }

    @Override
    public void unbind(T target) {
        target.mTvProductNameS = null;
        target.mTvRawUpperLimit = null;
        target.mTvRawLowerLimit = null;
        target.mTvPickingUnits = null;
        target.mTvNowUpperLimit = null;
        target.mTvNowLowerLimit = null;
        target.mTvAdjustDate = null;
        target.mTvCreator = null;
        target.mTvOperateStatus = null;
        target.mTvOperateDate = null;
        target.mBtnShanchu = null;
        target.mLlItemBaohuoUpperLowerLimit = null;
        target.mLlBaohuoUpperLowerLimit = null;
    }

}
