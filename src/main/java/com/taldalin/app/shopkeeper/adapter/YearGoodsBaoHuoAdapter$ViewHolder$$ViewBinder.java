/*
 * Copies each view of an inflated row into the matching field of the adapter's row holder, and
 * clears those fields again. bind looks up every id on the source view through the finder, then
 * casts it to the field's declared type; unbind sets the same fields back to null.
 * ButterKnife.bind in the holder's constructor reaches this binder, so the ids and fields here
 * must stay in step with the @Bind annotations on ViewHolder.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

/**
 * Generic over the holder type so a subclass can reuse it; the fields are assigned directly from
 * this package, so they cannot be private.
 */
public class YearGoodsBaoHuoAdapter$ViewHolder$$ViewBinder<T extends
        com.taldalin.app.shopkeeper.adapter.YearGoodsBaoHuoAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each value is consumed by the cast on the next
        // line before it is overwritten.
        View view;
        // This container is the tap target for opening the enlarged image in the adapter.
        view = finder.findRequiredView(source, R.id.RelativeLayout, "field 'mRelativeLayout'");
        target.mRelativeLayout = finder.castView(view, R.id.RelativeLayout, "field 'mRelativeLayout'");
        view = finder.findRequiredView(source, R.id.iv_item_year_goods_baohuo, "field 'mIvItemYearGoodsBaohuo'");
        target.mIvItemYearGoodsBaohuo = finder.castView(view, R.id.iv_item_year_goods_baohuo, "field 'mIvItemYearGoodsBaohuo'");
        view = finder.findRequiredView(source, R.id.iv_item_jingying_year_goods_baohuo, "field 'mIvItemJingyingYearGoodsBaohuo'");
        target.mIvItemJingyingYearGoodsBaohuo = finder.castView(view, R.id.iv_item_jingying_year_goods_baohuo, "field 'mIvItemJingyingYearGoodsBaohuo'");
        view = finder.findRequiredView(source, R.id.tv_ProductName_item_year_goods_baohuo, "field 'mTvProductNameItemYearGoodsBaohuo'");
        target.mTvProductNameItemYearGoodsBaohuo = finder.castView(view, R.id.tv_ProductName_item_year_goods_baohuo, "field 'mTvProductNameItemYearGoodsBaohuo'");
        view = finder.findRequiredView(source, R.id.tv_PickingUnits_item_year_goods_baohuo, "field 'mTvPickingUnitsItemYearGoodsBaohuo'");
        target.mTvPickingUnitsItemYearGoodsBaohuo = finder.castView(view, R.id.tv_PickingUnits_item_year_goods_baohuo, "field 'mTvPickingUnitsItemYearGoodsBaohuo'");
        view = finder.findRequiredView(source, R.id.tv_shopSalePrice_item_year_goods_baohuo, "field 'mTvShopSalePriceItemYearGoodsBaohuo'");
        target.mTvShopSalePriceItemYearGoodsBaohuo = finder.castView(view, R.id.tv_shopSalePrice_item_year_goods_baohuo, "field 'mTvShopSalePriceItemYearGoodsBaohuo'");
        view = finder.findRequiredView(source, R.id.tv_Inventory_item_year_goods_baohuo, "field 'mTvInventoryItemYearGoodsBaohuo'");
        target.mTvInventoryItemYearGoodsBaohuo = finder.castView(view, R.id.tv_Inventory_item_year_goods_baohuo, "field 'mTvInventoryItemYearGoodsBaohuo'");
        view = finder.findRequiredView(source, R.id.tv_NowGrantPrice_item_year_goods_baohuo, "field 'mTvNowGrantPriceItemYearGoodsBaohuo'");
        target.mTvNowGrantPriceItemYearGoodsBaohuo = finder.castView(view, R.id.tv_NowGrantPrice_item_year_goods_baohuo, "field 'mTvNowGrantPriceItemYearGoodsBaohuo'");
        // This layout is the tap target that opens the detail screen.
        view = finder.findRequiredView(source, R.id.ll_item_year_goods_baohuo, "field 'mLlItemYearGoodsBaohuo'");
        target.mLlItemYearGoodsBaohuo = finder.castView(view, R.id.ll_item_year_goods_baohuo, "field 'mLlItemYearGoodsBaohuo'");
        view = finder.findRequiredView(source, R.id.tv_FailureRemarks_item_year_goods_baohuo, "field 'mTvFailureRemarksItemYearGoodsBaohuo'");
        target.mTvFailureRemarksItemYearGoodsBaohuo = finder.castView(view, R.id.tv_FailureRemarks_item_year_goods_baohuo, "field 'mTvFailureRemarksItemYearGoodsBaohuo'");
        view = finder.findRequiredView(source, R.id.tv_BaoHuoNum_item_year_goods_baohuo, "field 'mTvBaoHuoNumItemYearGoodsBaohuo'");
        target.mTvBaoHuoNumItemYearGoodsBaohuo = finder.castView(view, R.id.tv_BaoHuoNum_item_year_goods_baohuo, "field 'mTvBaoHuoNumItemYearGoodsBaohuo'");
        view = finder.findRequiredView(source, R.id.ll_BaoHuoNum_item_year_goods_baohuo, "field 'mLlBaoHuoNumItemYearGoodsBaohuo'");
        target.mLlBaoHuoNumItemYearGoodsBaohuo = finder.castView(view, R.id.ll_BaoHuoNum_item_year_goods_baohuo, "field 'mLlBaoHuoNumItemYearGoodsBaohuo'");
        // The minus, value and plus views are the quantity stepper; the value field must be an
        // EditText because the adapter attaches a TextWatcher and sets the cursor position on it.
        view = finder.findRequiredView(source, R.id.jian_item_year_goods_baohuo, "field 'mJianItemYearGoodsBaohuo'");
        target.mJianItemYearGoodsBaohuo = finder.castView(view, R.id.jian_item_year_goods_baohuo, "field 'mJianItemYearGoodsBaohuo'");
        view = finder.findRequiredView(source, R.id.value_item_year_goods_baohuo, "field 'mValueItemYearGoodsBaohuo'");
        target.mValueItemYearGoodsBaohuo = finder.castView(view, R.id.value_item_year_goods_baohuo, "field 'mValueItemYearGoodsBaohuo'");
        view = finder.findRequiredView(source, R.id.jia_item_year_goods_baohuo, "field 'mJiaItemYearGoodsBaohuo'");
        target.mJiaItemYearGoodsBaohuo = finder.castView(view, R.id.jia_item_year_goods_baohuo, "field 'mJiaItemYearGoodsBaohuo'");
        // The button is where the adapter stores the tag map that its listener reads.
        view = finder.findRequiredView(source, R.id.btn_item_year_goods_baohuo, "field 'mBtnItemYearGoodsBaohuo'");
        target.mBtnItemYearGoodsBaohuo = finder.castView(view, R.id.btn_item_year_goods_baohuo, "field 'mBtnItemYearGoodsBaohuo'");
        view = finder.findRequiredView(source, R.id.tv_SurplusStock, "field 'mTvSurplusStock'");
        target.mTvSurplusStock = finder.castView(view, R.id.tv_SurplusStock, "field 'mTvSurplusStock'");
        // This image is shown only for rows whose label matches the fixed label text checked in
        // getView.
        view = finder.findRequiredView(source, R.id.yugou, "field 'mYuGou'");
        target.mYuGou = finder.castView(view, R.id.yugou, "field 'mYuGou'");
    }

    @Override
    public void unbind(T target) {
        target.mRelativeLayout = null;
        target.mIvItemYearGoodsBaohuo = null;
        target.mIvItemJingyingYearGoodsBaohuo = null;
        target.mTvProductNameItemYearGoodsBaohuo = null;
        target.mTvPickingUnitsItemYearGoodsBaohuo = null;
        target.mTvShopSalePriceItemYearGoodsBaohuo = null;
        target.mTvInventoryItemYearGoodsBaohuo = null;
        target.mTvNowGrantPriceItemYearGoodsBaohuo = null;
        target.mLlItemYearGoodsBaohuo = null;
        target.mTvFailureRemarksItemYearGoodsBaohuo = null;
        target.mTvBaoHuoNumItemYearGoodsBaohuo = null;
        target.mLlBaoHuoNumItemYearGoodsBaohuo = null;
        target.mJianItemYearGoodsBaohuo = null;
        target.mValueItemYearGoodsBaohuo = null;
        target.mJiaItemYearGoodsBaohuo = null;
        target.mBtnItemYearGoodsBaohuo = null;
        target.mTvSurplusStock = null;
        target.mYuGou = null;
    }
}
