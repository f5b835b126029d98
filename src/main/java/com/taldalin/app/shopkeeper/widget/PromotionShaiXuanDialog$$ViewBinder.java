/*
 * Generated ButterKnife binder for the promotion filter dialog: bind looks up six views in the
 * inflated layout by resource id and assigns them to the dialog's package-visible fields, and
 * unbind clears those same fields. The dialog calls bind once its content view is set, so the
 * lookups run against the promotion filter layout.
 */
package com.taldalin.app.shopkeeper.widget;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

/**
 * ButterKnife finds this class by the target's class name plus the $$ViewBinder suffix, so
 * renaming the dialog without regenerating breaks the binding.
 */
public class PromotionShaiXuanDialog$$ViewBinder<T extends PromotionShaiXuanDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the field if the id is absent from the
        // layout, so every view listed here must exist in the dialog's layout.
        view = finder.findRequiredView(source, R.id.ll_StoreMonthSales_Promotion, "field 'mLlStoreMonthSales'");
        target.mLlStoreMonthSales = (LinearLayout) finder.castView(view, R.id.ll_StoreMonthSales_Promotion, "field 'mLlStoreMonthSales'");
        view = finder.findRequiredView(source, R.id.ll_MonthlySales_Promotion, "field 'mLlMonthlySales'");
        target.mLlMonthlySales = (LinearLayout) finder.castView(view, R.id.ll_MonthlySales_Promotion, "field 'mLlMonthlySales'");
        view = finder.findRequiredView(source, R.id.ll_Inventory_Promotion, "field 'mLlInventory'");
        target.mLlInventory = (LinearLayout) finder.castView(view, R.id.ll_Inventory_Promotion, "field 'mLlInventory'");
        view = finder.findRequiredView(source, R.id.tv_classType_Promotion, "field 'mTvClassType'");
        target.mTvClassType = (TextView) finder.castView(view, R.id.tv_classType_Promotion, "field 'mTvClassType'");
        // The id is cast to TextView here, so whatever view carries this id in the layout must be
        // a TextView or castView throws.
        view = finder.findRequiredView(source, R.id.ll_wayType_Promotion, "field 'mTvWayType'");
        target.mTvWayType = (TextView) finder.castView(view, R.id.ll_wayType_Promotion, "field 'mTvWayType'");
        view = finder.findRequiredView(source, R.id.btn_Promotion, "field 'mBtnPromotion'");
        target.mBtnPromotion = (Button) finder.castView(view, R.id.btn_Promotion, "field 'mBtnPromotion'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every field drops the dialog's references to its views; the dialog's listeners
        // read these fields, so they must not run after unbind.
        target.mLlStoreMonthSales = null;
        target.mLlMonthlySales = null;
        target.mLlInventory = null;
        target.mTvClassType = null;
        target.mTvWayType = null;
        target.mBtnPromotion = null;
    }
}
