/*
 * Looks up each view of a member restocking row in the given source by its resource id and stores
 * it in the matching field of a MemberBaoHuoAdapter.ViewHolder, then clears those fields again in
 * unbind. ButterKnife calls bind when the holder's constructor runs ButterKnife.bind, passing a
 * Finder that knows how to search the source. Both methods touch the same twenty-three fields in
 * the same order. The holder's mWatcher field is left alone because it has no view id.
 */
package com.taldalin.app.shopkeeper.adapter.member;

import android.view.View;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

/**
 * The type parameter lets one binder fill any subclass of the holder, since it writes only fields
 * declared on ViewHolder.
 */
public class MemberBaoHuoAdapter$ViewHolder$$ViewBinder<T extends MemberBaoHuoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and each result is cast into its field before the
        // next lookup overwrites it.
        View view;
        // findRequiredView throws when the id is absent from the inflated layout, and the quoted
        // field description is what the error message names. A layout that drops any of these ids
        // therefore fails when the row is bound, not later through a null field.
        view = finder.findRequiredView(source, R.id.iv_imageView_promotion, "field 'mIvImageView'");
        // castView converts the view to the field's declared type, here ImageView. If the layout
        // puts a different widget class under this id, the cast fails with the same kind of named
        // error.
        target.mIvImageView = finder.castView(view, R.id.iv_imageView_promotion, "field 'mIvImageView'");
        view = finder.findRequiredView(source, R.id.iv_Isoperate_promotion, "field 'mIvIsoperate'");
        target.mIvIsoperate = finder.castView(view, R.id.iv_Isoperate_promotion, "field 'mIvIsoperate'");
        view = finder.findRequiredView(source, R.id.iv_hot_promotion, "field 'mIvHot'");
        target.mIvHot = finder.castView(view, R.id.iv_hot_promotion, "field 'mIvHot'");
        view = finder.findRequiredView(source, R.id.tv_big_promotion, "field 'mTvBig'");
        target.mTvBig = finder.castView(view, R.id.tv_big_promotion, "field 'mTvBig'");
        view = finder.findRequiredView(source, R.id.tv_ProductName_promotion, "field 'mTvProductName'");
        target.mTvProductName = finder.castView(view, R.id.tv_ProductName_promotion, "field 'mTvProductName'");
        view = finder.findRequiredView(source, R.id.tv_PickingUnits_promotion, "field 'mTvPickingUnits'");
        target.mTvPickingUnits = finder.castView(view, R.id.tv_PickingUnits_promotion, "field 'mTvPickingUnits'");
        view = finder.findRequiredView(source, R.id.tv_shopSalePrice_promotion, "field 'mTvShopSalePrice'");
        target.mTvShopSalePrice = finder.castView(view, R.id.tv_shopSalePrice_promotion, "field 'mTvShopSalePrice'");
        view = finder.findRequiredView(source, R.id.tv_PromotionsMode_promotion, "field 'mTvPromotionsMode'");
        target.mTvPromotionsMode = finder.castView(view, R.id.tv_PromotionsMode_promotion, "field 'mTvPromotionsMode'");
        view = finder.findRequiredView(source, R.id.tv_Inventory_promotion, "field 'mTvInventory'");
        target.mTvInventory = finder.castView(view, R.id.tv_Inventory_promotion, "field 'mTvInventory'");
        view = finder.findRequiredView(source, R.id.tv_Makeup_promotion, "field 'mTvMakeup'");
        target.mTvMakeup = finder.castView(view, R.id.tv_Makeup_promotion, "field 'mTvMakeup'");
        view = finder.findRequiredView(source, R.id.tv_NowGrantPrice_promotion, "field 'mTvNowGrantPrice'");
        target.mTvNowGrantPrice = finder.castView(view, R.id.tv_NowGrantPrice_promotion, "field 'mTvNowGrantPrice'");
        view = finder.findRequiredView(source, R.id.tv_StoreMonthSales_promotion, "field 'mTvStoreMonthSales'");
        target.mTvStoreMonthSales = finder.castView(view, R.id.tv_StoreMonthSales_promotion, "field 'mTvStoreMonthSales'");
        view = finder.findRequiredView(source, R.id.tv_BaoHuoNum_promotion, "field 'mTvBaoHuoNum'");
        target.mTvBaoHuoNum = finder.castView(view, R.id.tv_BaoHuoNum_promotion, "field 'mTvBaoHuoNum'");
        view = finder.findRequiredView(source, R.id.tv_MonthlySales_promotion, "field 'mTvMonthlySales'");
        target.mTvMonthlySales = finder.castView(view, R.id.tv_MonthlySales_promotion, "field 'mTvMonthlySales'");
        view = finder.findRequiredView(source, R.id.tv_hint_promotion, "field 'mTvHint'");
        target.mTvHint = finder.castView(view, R.id.tv_hint_promotion, "field 'mTvHint'");
        view = finder.findRequiredView(source, R.id.ll_baohuo_promotion, "field 'mLlBaohuo'");
        target.mLlBaohuo = finder.castView(view, R.id.ll_baohuo_promotion, "field 'mLlBaohuo'");
        view = finder.findRequiredView(source, R.id.tv_jian_promotion, "field 'mJian'");
        target.mJian = finder.castView(view, R.id.tv_jian_promotion, "field 'mJian'");
        // This EditText is the quantity box that the adapter's plus, minus and submit handlers
        // read and rewrite.
        view = finder.findRequiredView(source, R.id.edt_value_promotion, "field 'mValue'");
        target.mValue = finder.castView(view, R.id.edt_value_promotion, "field 'mValue'");
        view = finder.findRequiredView(source, R.id.tv_jia_promotion, "field 'mJia'");
        target.mJia = finder.castView(view, R.id.tv_jia_promotion, "field 'mJia'");
        view = finder.findRequiredView(source, R.id.btn_baohuo_promotion, "field 'mBtnBaohuo'");
        target.mBtnBaohuo = finder.castView(view, R.id.btn_baohuo_promotion, "field 'mBtnBaohuo'");
        view = finder.findRequiredView(source, R.id.tv_MaxNum_promotion, "field 'mTvMaxNum'");
        target.mTvMaxNum = finder.castView(view, R.id.tv_MaxNum_promotion, "field 'mTvMaxNum'");
        view = finder.findRequiredView(source, R.id.tv_endTime_promotion, "field 'mTvEndTime'");
        target.mTvEndTime = finder.castView(view, R.id.tv_endTime_promotion, "field 'mTvEndTime'");
        // The id constant is literally named RelativeLayout in R. It is the tappable area the
        // adapter uses to open the image preview.
        view = finder.findRequiredView(source, R.id.RelativeLayout, "field 'mRelativeLayout'");
        target.mRelativeLayout = finder.castView(view, R.id.RelativeLayout, "field 'mRelativeLayout'");
    }

    @Override
    public void unbind(T target) {
        target.mIvImageView = null;
        target.mIvIsoperate = null;
        target.mIvHot = null;
        target.mTvBig = null;
        target.mTvProductName = null;
        target.mTvPickingUnits = null;
        target.mTvShopSalePrice = null;
        target.mTvPromotionsMode = null;
        target.mTvInventory = null;
        target.mTvMakeup = null;
        target.mTvNowGrantPrice = null;
        target.mTvStoreMonthSales = null;
        target.mTvBaoHuoNum = null;
        target.mTvMonthlySales = null;
        target.mTvHint = null;
        target.mLlBaohuo = null;
        target.mJian = null;
        target.mValue = null;
        target.mJia = null;
        target.mBtnBaohuo = null;
        target.mTvMaxNum = null;
        target.mTvEndTime = null;
        target.mRelativeLayout = null;
    }
}
