/*
 * Attaches the views of one reserve-list row to the fields of a
 * PromotionReserveAdapter.ViewHolder, and detaches them again. bind looks up each id in the row
 * view, casts the result to the field's type and stores it. unbind nulls the same eleven fields,
 * so the holder stops referencing that row's views.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

// ButterKnife finds this binder through its class name, so the name must stay as it is.
public class PromotionReserveAdapter$ViewHolder$$ViewBinder<T extends PromotionReserveAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the row root passed in by ButterKnife.bind(this, view) in the ViewHolder
     * constructor. findRequiredView fails at once if the layout lacks the id, and the quoted field
     * name labels that error. A layout without one of these ids therefore breaks when the row is
     * bound, not later as a null field in getView.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, because each view is only needed until it is cast
        // and stored.
        View view;
        view = finder.findRequiredView(source, R.id.tv_ProductNameS_item_promotion_reserve_baohuo, "field 'mTvProductNameS'");
        target.mTvProductNameS = finder.castView(view, R.id.tv_ProductNameS_item_promotion_reserve_baohuo, "field 'mTvProductNameS'");
        view = finder.findRequiredView(source, R.id.tv_WholesalePrice_item_promotion_reserve_baohuo, "field 'mTvWholesalePrice'");
        target.mTvWholesalePrice = finder.castView(view, R.id.tv_WholesalePrice_item_promotion_reserve_baohuo, "field 'mTvWholesalePrice'");
        view = finder.findRequiredView(source, R.id.tv_RawRetailPrice_item_promotion_reserve_baohuo, "field 'mTvRawRetailPrice'");
        target.mTvRawRetailPrice = finder.castView(view, R.id.tv_RawRetailPrice_item_promotion_reserve_baohuo, "field 'mTvRawRetailPrice'");
        view = finder.findRequiredView(source, R.id.tv_NowRetailPrice_item_promotion_reserve_baohuo, "field 'mTvNowRetailPrice'");
        target.mTvNowRetailPrice = finder.castView(view, R.id.tv_NowRetailPrice_item_promotion_reserve_baohuo, "field 'mTvNowRetailPrice'");
        view = finder.findRequiredView(source, R.id.tv_AdjustDate_item_promotion_reserve_baohuo, "field 'mTvAdjustDate'");
        target.mTvAdjustDate = finder.castView(view, R.id.tv_AdjustDate_item_promotion_reserve_baohuo, "field 'mTvAdjustDate'");
        view = finder.findRequiredView(source, R.id.tv_Creator_item_promotion_reserve_baohuo, "field 'mTvCreator'");
        target.mTvCreator = finder.castView(view, R.id.tv_Creator_item_promotion_reserve_baohuo, "field 'mTvCreator'");
        view = finder.findRequiredView(source, R.id.tv_OperateStatus_item_promotion_reserve_baohuo, "field 'mTvOperateStatus'");
        target.mTvOperateStatus = finder.castView(view, R.id.tv_OperateStatus_item_promotion_reserve_baohuo, "field 'mTvOperateStatus'");
        view = finder.findRequiredView(source, R.id.tv_OperateDate_item_promotion_reserve_baohuo, "field 'mTvOperateDate'");
        target.mTvOperateDate = finder.castView(view, R.id.tv_OperateDate_item_promotion_reserve_baohuo, "field 'mTvOperateDate'");
        view = finder.findRequiredView(source, R.id.btn_shanchu_item_promotion_reserve_baohuo, "field 'mBtnShanchu'");
        target.mBtnShanchu = finder.castView(view, R.id.btn_shanchu_item_promotion_reserve_baohuo, "field 'mBtnShanchu'");
        // This container is the one getView shows only for unprocessed records (status "0") and
        // hides for all others.
        view = finder.findRequiredView(source, R.id.ll_item_promotion_reserve_baohuo, "field 'mLlItemBaohuoAdjustPrice'");
        target.mLlItemBaohuoAdjustPrice = finder.castView(view, R.id.ll_item_promotion_reserve_baohuo, "field 'mLlItemBaohuoAdjustPrice'");
        // This outer container is the click target that getView wires to open the detail screen
        // for the row's product code.
        view = finder.findRequiredView(source, R.id.ll_promotion_reserve_baohuo, "field 'mLlBaohuoAdjustPrice'");
        target.mLlBaohuoAdjustPrice = finder.castView(view, R.id.ll_promotion_reserve_baohuo, "field 'mLlBaohuoAdjustPrice'");
    }

    /**
     * Clears exactly the eleven fields set in bind. A field added to bind must also be nulled
     * here, or the holder keeps a stale view reference.
     */
    @Override public void unbind(T target) {
        target.mTvProductNameS = null;
        target.mTvWholesalePrice = null;
        target.mTvRawRetailPrice = null;
        target.mTvNowRetailPrice = null;
        target.mTvAdjustDate = null;
        target.mTvCreator = null;
        target.mTvOperateStatus = null;
        target.mTvOperateDate = null;
        target.mBtnShanchu = null;
        target.mLlItemBaohuoAdjustPrice = null;
        target.mLlBaohuoAdjustPrice = null;
    }
}
