/*
 * Butter Knife view binder for the filter dialog: bind looks up seven views by resource id in
 * source, casts each to its field's declared type and stores it in the dialog's package-visible
 * fields, and unbind nulls those same fields. The dialog's own bind call has to run before any
 * code that reads these fields.
 */
package com.taldalin.app.shopkeeper.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class DailySpecialsBaoHuoShaiXuanDialog$$ViewBinder<T extends DailySpecialsBaoHuoShaiXuanDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup; findRequiredView throws when the id is
        // missing from source, putting the quoted field name in its message.
        View view;
        view = finder.findRequiredView(source, R.id.ll_MonthlySales_daily_specials_baohuo, "field 'mLlMonthlySales'");
        // castView casts to the type of the field being assigned, so a LinearLayout or TextView
        // mismatch in the layout fails here.
        target.mLlMonthlySales = finder.castView(view, R.id.ll_MonthlySales_daily_specials_baohuo, "field 'mLlMonthlySales'");
        view = finder.findRequiredView(source, R.id.ll_StoreMonthSales_daily_specials_baohuo, "field 'mLlStoreMonthSales'");
        target.mLlStoreMonthSales = finder.castView(view, R.id.ll_StoreMonthSales_daily_specials_baohuo, "field 'mLlStoreMonthSales'");
        view = finder.findRequiredView(source, R.id.ll_isOperate_daily_specials_baohuo, "field 'mLlIsOperate'");
        target.mLlIsOperate = finder.castView(view, R.id.ll_isOperate_daily_specials_baohuo, "field 'mLlIsOperate'");
        view = finder.findRequiredView(source, R.id.ll_Discount_daily_specials_baohuo, "field 'mLlDiscount'");
        target.mLlDiscount = finder.castView(view, R.id.ll_Discount_daily_specials_baohuo, "field 'mLlDiscount'");
        view = finder.findRequiredView(source, R.id.tv_classType_daily_specials_baohuo, "field 'mTvClassType'");
        target.mTvClassType = finder.castView(view, R.id.tv_classType_daily_specials_baohuo, "field 'mTvClassType'");
        view = finder.findRequiredView(source, R.id.tv_cancel_daily_specials_baohuo, "field 'mTvCancel'");
        target.mTvCancel = finder.castView(view, R.id.tv_cancel_daily_specials_baohuo, "field 'mTvCancel'");
        view = finder.findRequiredView(source, R.id.tv_enter_daily_specials_baohuo, "field 'mTvEnter'");
        target.mTvEnter = finder.castView(view, R.id.tv_enter_daily_specials_baohuo, "field 'mTvEnter'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every field lets the dialog stop holding its views after unbinding.
        target.mLlMonthlySales = null;
        target.mLlStoreMonthSales = null;
        target.mLlIsOperate = null;
        target.mLlDiscount = null;
        target.mTvClassType = null;
        target.mTvCancel = null;
        target.mTvEnter = null;
    }
}
