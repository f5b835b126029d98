/*
 * Connects the five views of the dialog's layout to that dialog's fields and later clears them.
 * bind finds each id in the source, casts it to the field's declared type and stores it on the
 * target. unbind nulls the same five fields. bind has to run after the layout is set, because
 * every lookup is required.
 */
package com.taldalin.app.shopkeeper.widget;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class MoonProductBaoHuoShaiXuanDialog$$ViewBinder<T extends MoonProductBaoHuoShaiXuanDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T t, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ll_Inventory_moon_product_baohuo, "field 'mLlInventory'");
        t.mLlInventory = finder.castView(view, R.id.ll_Inventory_moon_product_baohuo, "field 'mLlInventory'");
        view = finder.findRequiredView(source, R.id.tv_ProductBrand_moon_product_baohuo, "field 'mTvProductBrand'");
        t.mTvProductBrand = finder.castView(view, R.id.tv_ProductBrand_moon_product_baohuo, "field 'mTvProductBrand'");
        view = finder.findRequiredView(source, R.id.tv_ProductSort_moon_product_baohuo, "field 'mTvProductSort'");
        t.mTvProductSort = finder.castView(view, R.id.tv_ProductSort_moon_product_baohuo, "field 'mTvProductSort'");
        view = finder.findRequiredView(source, R.id.tv_clean_moon_product_baohuo, "field 'mTvClean'");
        t.mTvClean = finder.castView(view, R.id.tv_clean_moon_product_baohuo, "field 'mTvClean'");
        view = finder.findRequiredView(source, R.id.btn_moon_product_baohuo, "field 'mBtn'");
        t.mBtn = finder.castView(view, R.id.btn_moon_product_baohuo, "field 'mBtn'");
    }

    @Override
    public void unbind(T t) {
        t.mLlInventory = null;
        t.mTvProductBrand = null;
        t.mTvProductSort = null;
        t.mTvClean = null;
        t.mBtn = null;

    }
}
