/*
 * Wires the views of one stock-report row into the adapter's ViewHolder fields and clears them
 * again. bind looks up each view by its resource id in source through the ButterKnife Finder, then
 * casts it to the type of the field it is assigned to. unbind sets the same seventeen fields back
 * to null. The ViewHolder constructor in the adapter starts this through ButterKnife.bind, so
 * every field is filled before getView writes to it. The quoted field names only appear in the
 * message the Finder reports when a view is missing or has the wrong type.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

/**
 * The type parameter lets this binder fill the ViewHolder or any subclass of it; the fields it
 * writes are package-private, so this class has to stay in the same package as the adapter.
 */
public class FrozenBreadRecordAdapter$ViewHolder$$ViewBinder<T extends FrozenBreadRecordAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {

    /**
     * Each field takes two steps: findRequiredView fails with the quoted description if the id is
     * absent from source, and castView converts the found view to the field's type, so a layout
     * that does not match surfaces here rather than later in getView.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_ProductNameS_item_baohuo_record, "field 'mTvProductNameS'");
        target.mTvProductNameS = finder.castView(view, R.id.tv_ProductNameS_item_baohuo_record, "field 'mTvProductNameS'");
        view = finder.findRequiredView(source, R.id.tv_productCode, "field 'mTvProductCode'");
        target.mTvProductCode = finder.castView(view, R.id.tv_productCode, "field 'mTvProductCode'");
        view = finder.findRequiredView(source, R.id.tv_PickingUnits_item_baohuo_record, "field 'mTvPickingUnits'");
        target.mTvPickingUnits = finder.castView(view, R.id.tv_PickingUnits_item_baohuo_record, "field 'mTvPickingUnits'");
        view = finder.findRequiredView(source, R.id.tv_NowGrantPrice_item_baohuo_record, "field 'mTvNowGrantPrice'");
        target.mTvNowGrantPrice = finder.castView(view, R.id.tv_NowGrantPrice_item_baohuo_record, "field 'mTvNowGrantPrice'");
        view = finder.findRequiredView(source, R.id.tv_Number_item_baohuo_record, "field 'mTvNumber'");
        target.mTvNumber = finder.castView(view, R.id.tv_Number_item_baohuo_record, "field 'mTvNumber'");
        view = finder.findRequiredView(source, R.id.tv_CarateTime_item_baohuo_record, "field 'mTvCarateTime'");
        target.mTvCarateTime = finder.castView(view, R.id.tv_CarateTime_item_baohuo_record, "field 'mTvCarateTime'");
        view = finder.findRequiredView(source, R.id.tv_UserID_item_baohuo_record, "field 'mTvUserID'");
        target.mTvUserID = finder.castView(view, R.id.tv_UserID_item_baohuo_record, "field 'mTvUserID'");
        view = finder.findRequiredView(source, R.id.tv_BaoHuoTypeName, "field 'mTvBaoHuoTypeName'");
        target.mTvBaoHuoTypeName = finder.castView(view, R.id.tv_BaoHuoTypeName, "field 'mTvBaoHuoTypeName'");
        view = finder.findRequiredView(source, R.id.tv_OperateStatus_item_baohuo_record, "field 'mTvOperateStatus'");
        target.mTvOperateStatus = finder.castView(view, R.id.tv_OperateStatus_item_baohuo_record, "field 'mTvOperateStatus'");
        view = finder.findRequiredView(source, R.id.tv_OperateDate_item_baohuo_record, "field 'mTvOperateDate'");
        target.mTvOperateDate = finder.castView(view, R.id.tv_OperateDate_item_baohuo_record, "field 'mTvOperateDate'");
        // The minus, value and plus controls are bound here; the layout's value view has to be an
        // EditText because mValue is declared as one.
        view = finder.findRequiredView(source, R.id.jian_item_baohuo_record, "field 'mJian'");
        target.mJian = finder.castView(view, R.id.jian_item_baohuo_record, "field 'mJian'");
        view = finder.findRequiredView(source, R.id.value_item_baohuo_record, "field 'mValue'");
        target.mValue = finder.castView(view, R.id.value_item_baohuo_record, "field 'mValue'");
        view = finder.findRequiredView(source, R.id.jia_item_baohuo_record, "field 'mJia'");
        target.mJia = finder.castView(view, R.id.jia_item_baohuo_record, "field 'mJia'");
        view = finder.findRequiredView(source, R.id.btn_xiugai_item_baohuo_record, "field 'mBtnXiugai'");
        target.mBtnXiugai = finder.castView(view, R.id.btn_xiugai_item_baohuo_record, "field 'mBtnXiugai'");
        view = finder.findRequiredView(source, R.id.btn_shanchu_item_baohuo_record, "field 'mBtnShanchu'");
        target.mBtnShanchu = finder.castView(view, R.id.btn_shanchu_item_baohuo_record, "field 'mBtnShanchu'");
        // This is the row part that getView shows only for records with operate id 0.
        view = finder.findRequiredView(source, R.id.ll_item_baohuo_record, "field 'mLlItemBaohuoRecord'");
        target.mLlItemBaohuoRecord = finder.castView(view, R.id.ll_item_baohuo_record, "field 'mLlItemBaohuoRecord'");
        // The id ll_baohuo_promotion is bound to the field mLlBaohuoRecord, so renaming either
        // side has to keep this pairing.
        view = finder.findRequiredView(source, R.id.ll_baohuo_promotion, "field 'mLlBaohuoRecord'");
        target.mLlBaohuoRecord = finder.castView(view, R.id.ll_baohuo_promotion, "field 'mLlBaohuoRecord'");
    }

    /**
     * Drops every reference that bind set, so the holder no longer points at the row's views; any
     * later use of these fields through the holder finds null.
     */
    @Override
    public void unbind(T target) {
        target.mTvProductNameS = null;
        target.mTvProductCode = null;
        target.mTvPickingUnits = null;
        target.mTvNowGrantPrice = null;
        target.mTvNumber = null;
        target.mTvCarateTime = null;
        target.mTvUserID = null;
        target.mTvBaoHuoTypeName = null;
        target.mTvOperateStatus = null;
        target.mTvOperateDate = null;
        target.mJian = null;
        target.mValue = null;
        target.mJia = null;
        target.mBtnXiugai = null;
        target.mBtnShanchu = null;
        target.mLlItemBaohuoRecord = null;
        target.mLlBaohuoRecord = null;
    }
}
