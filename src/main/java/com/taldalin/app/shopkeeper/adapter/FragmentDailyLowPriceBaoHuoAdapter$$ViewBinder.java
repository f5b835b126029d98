/*
 * Finds each view of the product detail dialog layout by id inside the given source and stores it,
 * cast, in the matching field of the adapter; unbind clears those same fields. The adapter calls
 * this through ButterKnife.bind(this, view) in initDetailDialog, so every field below is set
 * before setDetailData can use it. findRequiredView fails when an id is absent from the source, so
 * a layout missing any one of these ids cannot be bound at all. The quoted field names are only
 * the labels reported when a lookup or cast fails.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class FragmentDailyLowPriceBaoHuoAdapter$$ViewBinder<T extends com.taldalin.app.shopkeeper.adapter.FragmentDailyLowPriceBaoHuoAdapter>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The close icon gets its click listener in setDetailData, which dismisses the shared
        // dialog.
        view = finder.findRequiredView(source, R.id.imageView_close, "field 'mImageViewClose'");
        target.mImageViewClose = finder.castView(view, R.id.imageView_close, "field 'mImageViewClose'");
        view = finder.findRequiredView(source, R.id.textView_ProductNameS, "field 'mTextViewProductNameS'");
        target.mTextViewProductNameS = finder.castView(view, R.id.textView_ProductNameS, "field 'mTextViewProductNameS'");
        view = finder.findRequiredView(source, R.id.textView_WHSPRC, "field 'mTextViewWHSPRC'");
        target.mTextViewWHSPRC = finder.castView(view, R.id.textView_WHSPRC, "field 'mTextViewWHSPRC'");
        view = finder.findRequiredView(source, R.id.tv_NowGrantPrice, "field 'mTvNowGrantPrice'");
        target.mTvNowGrantPrice = finder.castView(view, R.id.tv_NowGrantPrice, "field 'mTvNowGrantPrice'");
        view = finder.findRequiredView(source, R.id.textView_ProductCode, "field 'mTextViewProductCode'");
        target.mTextViewProductCode = finder.castView(view, R.id.textView_ProductCode, "field 'mTextViewProductCode'");
        view = finder.findRequiredView(source, R.id.textView_Barcode, "field 'mTextViewBarcode'");
        target.mTextViewBarcode = finder.castView(view, R.id.textView_Barcode, "field 'mTextViewBarcode'");
        view = finder.findRequiredView(source, R.id.textView_MUnit, "field 'mTextViewMUnit'");
        target.mTextViewMUnit = finder.castView(view, R.id.textView_MUnit, "field 'mTextViewMUnit'");
        view = finder.findRequiredView(source, R.id.textView_PickingUnits, "field 'mTextViewPickingUnits'");
        target.mTextViewPickingUnits = finder.castView(view, R.id.textView_PickingUnits, "field 'mTextViewPickingUnits'");
        view = finder.findRequiredView(source, R.id.textView_MonthlySales, "field 'mTextViewMonthlySales'");
        target.mTextViewMonthlySales = finder.castView(view, R.id.textView_MonthlySales, "field 'mTextViewMonthlySales'");
        view = finder.findRequiredView(source, R.id.textView_StoreMonthSales, "field 'mTextViewStoreMonthSales'");
        target.mTextViewStoreMonthSales = finder.castView(view, R.id.textView_StoreMonthSales, "field 'mTextViewStoreMonthSales'");
        view = finder.findRequiredView(source, R.id.textView_Discount, "field 'mTextViewDiscount'");
        target.mTextViewDiscount = finder.castView(view, R.id.textView_Discount, "field 'mTextViewDiscount'");
        view = finder.findRequiredView(source, R.id.textView_CurrentStock, "field 'mTextViewCurrentStock'");
        target.mTextViewCurrentStock = finder.castView(view, R.id.textView_CurrentStock, "field 'mTextViewCurrentStock'");
        view = finder.findRequiredView(source, R.id.textView_MaxNum, "field 'mTextViewMaxNum'");
        target.mTextViewMaxNum = finder.castView(view, R.id.textView_MaxNum, "field 'mTextViewMaxNum'");
        view = finder.findRequiredView(source, R.id.tv_Remark, "field 'mTvRemark'");
        target.mTvRemark = finder.castView(view, R.id.tv_Remark, "field 'mTvRemark'");
        // These two text views are rewritten by sumMoney whenever the dialog's quantity changes,
        // and once when the dialog is filled for a product.
        view = finder.findRequiredView(source, R.id.textView_jinmoenySum, "field 'mTextViewJinmoenySum'");
        target.mTextViewJinmoenySum = finder.castView(view, R.id.textView_jinmoenySum, "field 'mTextViewJinmoenySum'");
        view = finder.findRequiredView(source, R.id.textView_BHmoenySum, "field 'mTextViewBHmoenySum'");
        target.mTextViewBHmoenySum = finder.castView(view, R.id.textView_BHmoenySum, "field 'mTextViewBHmoenySum'");
        // mTvNumber and the layout bound next are shown or hidden by setView, depending on whether
        // the product already has a reported quantity.
        view = finder.findRequiredView(source, R.id.tv_Number, "field 'mTvNumber'");
        target.mTvNumber = finder.castView(view, R.id.tv_Number, "field 'mTvNumber'");
        view = finder.findRequiredView(source, R.id.ll_BaoHuoNum, "field 'mLlBaoHuoNum'");
        target.mLlBaoHuoNum = finder.castView(view, R.id.ll_BaoHuoNum, "field 'mLlBaoHuoNum'");
        // The three quantity controls bound here get fresh click and text listeners in
        // setDetailData for each product shown, so the handlers always read and write this one
        // EditText.
        view = finder.findRequiredView(source, R.id.jian, "field 'mJian'");
        target.mJian = finder.castView(view, R.id.jian, "field 'mJian'");
        view = finder.findRequiredView(source, R.id.value, "field 'mValue'");
        target.mValue = finder.castView(view, R.id.value, "field 'mValue'");
        view = finder.findRequiredView(source, R.id.jia, "field 'mJia'");
        target.mJia = finder.castView(view, R.id.jia, "field 'mJia'");
        // The submit button of the dialog; its listener passes the entered quantity to SendBaoHuo.
        view = finder.findRequiredView(source, R.id.btn, "field 'mBtn'");
        target.mBtn = finder.castView(view, R.id.btn, "field 'mBtn'");
    }

    @Override
    public void unbind(T target) {
        target.mImageViewClose = null;
        target.mTextViewProductNameS = null;
        target.mTextViewWHSPRC = null;
        target.mTvNowGrantPrice = null;
        target.mTextViewProductCode = null;
        target.mTextViewBarcode = null;
        target.mTextViewMUnit = null;
        target.mTextViewPickingUnits = null;
        target.mTextViewMonthlySales = null;
        target.mTextViewStoreMonthSales = null;
        target.mTextViewDiscount = null;
        target.mTextViewCurrentStock = null;
        target.mTextViewMaxNum = null;
        target.mTvRemark = null;
        target.mTextViewJinmoenySum = null;
        target.mTextViewBHmoenySum = null;
        target.mTvNumber = null;
        target.mLlBaoHuoNum = null;
        target.mJian = null;
        target.mValue = null;
        target.mJia = null;
        target.mBtn = null;
    }
}
