/*
 * Fills the view fields of a list-row holder from its inflated layout, and clears them again.
 * ButterKnife.bind is called from the holder's constructor. It finds this class by its name and
 * calls bind with the row view as the source. Each field is looked up by resource id and cast to
 * the field's declared type. unbind sets the same sixteen fields back to null, so when a field is
 * added or removed, both methods must be changed together.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

/**
 * The type bound T is the holder class, so each target assignment needs a field of that exact name
 * with package access in the holder.
 */
public class MoonProductBaoHuoAdapter$ViewHolder$$ViewBinder<T extends MoonProductBaoHuoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and each found view is assigned to its field
        // before the next lookup replaces it.
        View view;
        // findRequiredView fails with an exception naming the quoted field when the id is absent
        // from the row layout, so every one of these ids must exist in that layout.
        view = finder.findRequiredView(source, R.id.iv_item_moon_product_baohuo, "field 'mIv'");
        // castView converts the found view to the field's type, which is inferred from the
        // assignment. If the layout holds a view of an unrelated class under this id, binding
        // fails for that field.
        target.mIv = finder.castView(view, R.id.iv_item_moon_product_baohuo, "field 'mIv'");
        view = finder.findRequiredView(source, R.id.iv_isoperate_item_moon_product_baohuo, "field 'mIvIsoperate'");
        target.mIvIsoperate = finder.castView(view, R.id.iv_isoperate_item_moon_product_baohuo, "field 'mIvIsoperate'");
        view = finder.findRequiredView(source, R.id.tv_ProductName_item_moon_product_baohuo, "field 'mTvProductName'");
        target.mTvProductName = finder.castView(view, R.id.tv_ProductName_item_moon_product_baohuo, "field 'mTvProductName'");
        view = finder.findRequiredView(source, R.id.tv_PickingUnits_item_moon_product_baohuo, "field 'mTvPickingUnits'");
        target.mTvPickingUnits = finder.castView(view, R.id.tv_PickingUnits_item_moon_product_baohuo, "field 'mTvPickingUnits'");
        view = finder.findRequiredView(source, R.id.tv_shopSalePrice_item_moon_product_baohuo, "field 'mTvshopSalePricePrice'");
        target.mTvshopSalePricePrice = finder.castView(view, R.id.tv_shopSalePrice_item_moon_product_baohuo, "field 'mTvshopSalePricePrice'");
        view = finder.findRequiredView(source, R.id.tv_Inventory_item_moon_product_baohuo, "field 'mTvInventory'");
        target.mTvInventory = finder.castView(view, R.id.tv_Inventory_item_moon_product_baohuo, "field 'mTvInventory'");
        view = finder.findRequiredView(source, R.id.tv_NowGrantPrice_item_moon_product_baohuo, "field 'mTvNowGrantPrice'");
        target.mTvNowGrantPrice = finder.castView(view, R.id.tv_NowGrantPrice_item_moon_product_baohuo, "field 'mTvNowGrantPrice'");
        view = finder.findRequiredView(source, R.id.ll_item_moon_product_baohuo, "field 'mLl'");
        target.mLl = finder.castView(view, R.id.ll_item_moon_product_baohuo, "field 'mLl'");
        view = finder.findRequiredView(source, R.id.tv_FailureRemarks_item_moon_product_baohuo, "field 'mTvFailureRemarks'");
        target.mTvFailureRemarks = finder.castView(view, R.id.tv_FailureRemarks_item_moon_product_baohuo, "field 'mTvFailureRemarks'");
        view = finder.findRequiredView(source, R.id.tv_BaoHuoNum_item_moon_product_baohuo, "field 'mTvBaoHuoNum'");
        target.mTvBaoHuoNum = finder.castView(view, R.id.tv_BaoHuoNum_item_moon_product_baohuo, "field 'mTvBaoHuoNum'");
        view = finder.findRequiredView(source, R.id.ll_BaoHuoNum_item_moon_product_baohuo, "field 'mLlBaoHuoNum'");
        target.mLlBaoHuoNum = finder.castView(view, R.id.ll_BaoHuoNum_item_moon_product_baohuo, "field 'mLlBaoHuoNum'");
        view = finder.findRequiredView(source, R.id.jian_item_moon_product_baohuo, "field 'mJian'");
        target.mJian = finder.castView(view, R.id.jian_item_moon_product_baohuo, "field 'mJian'");
        view = finder.findRequiredView(source, R.id.value_item_moon_product_baohuo, "field 'mValue'");
        target.mValue = finder.castView(view, R.id.value_item_moon_product_baohuo, "field 'mValue'");
        view = finder.findRequiredView(source, R.id.jia_item_moon_product_baohuo, "field 'mJia'");
        target.mJia = finder.castView(view, R.id.jia_item_moon_product_baohuo, "field 'mJia'");
        view = finder.findRequiredView(source, R.id.btn_item_moon_product_baohuo, "field 'mBtn'");
        target.mBtn = finder.castView(view, R.id.btn_item_moon_product_baohuo, "field 'mBtn'");
        view = finder.findRequiredView(source, R.id.RelativeLayout, "field 'mRelativeLayout'");
        target.mRelativeLayout = finder.castView(view, R.id.RelativeLayout, "field 'mRelativeLayout'");
    }

    /**
     * Clears exactly the fields that bind set, in the same order, so the holder no longer refers
     * to the row's views afterwards.
     */
    @Override
    public void unbind(T target) {
        target.mIv = null;
        target.mIvIsoperate = null;
        target.mTvProductName = null;
        target.mTvPickingUnits = null;
        target.mTvshopSalePricePrice = null;
        target.mTvInventory = null;
        target.mTvNowGrantPrice = null;
        target.mLl = null;
        target.mTvFailureRemarks = null;
        target.mTvBaoHuoNum = null;
        target.mLlBaoHuoNum = null;
        target.mJian = null;
        target.mValue = null;
        target.mJia = null;
        target.mBtn = null;
        target.mRelativeLayout = null;
    }
}
