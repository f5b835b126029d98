/*
 * Copies each view of one group-buy list row into the matching field of
 * RBGB_GroupBuyFragmentAdapter.ViewHolder, and clears those fields again. ButterKnife finds this
 * class by the holder's class name plus the $$ViewBinder suffix when the holder's constructor
 * calls ButterKnife.bind(this, view), so renaming either class breaks that lookup. bind asks the
 * Finder for each of the 25 required views under source and casts it to the field's declared type.
 * unbind sets the same 25 fields back to null, so the holder stops referencing the row's views.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldalin.app.shopkeeper.widget.SaleProgressView;
import com.sylanix.takeout.merchant.R;

/**
 * Because T is bounded by the holder type, the same binder can fill a subclass of
 * RBGB_GroupBuyFragmentAdapter.ViewHolder, since every field it writes is declared on that holder.
 */
public class RBGB_GroupBuyFragmentAdapter$ViewHolder$$ViewBinder<T extends RBGB_GroupBuyFragmentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // One local is reused for every lookup, so each findRequiredView must be followed at once
        // by the castView for the same id. The quoted field name only labels the error that
        // ButterKnife raises when the id is missing or the view is of the wrong type.
        View view;
        view = finder.findRequiredView(source, R.id.ImageView, "field 'mImageView'");
        target.mImageView = finder.castView(view, R.id.ImageView, "field 'mImageView'");
        view = finder.findRequiredView(source, R.id.iv_isoperate, "field 'mIvIsoperate'");
        target.mIvIsoperate = finder.castView(view, R.id.iv_isoperate, "field 'mIvIsoperate'");
        view = finder.findRequiredView(source, R.id.RelativeLayout, "field 'mRelativeLayout'");
        target.mRelativeLayout = finder.castView(view, R.id.RelativeLayout, "field 'mRelativeLayout'");
        view = finder.findRequiredView(source, R.id.tv_ProductName, "field 'mTvProductName'");
        target.mTvProductName = finder.castView(view, R.id.tv_ProductName, "field 'mTvProductName'");
        view = finder.findRequiredView(source, R.id.tv_ProductCode, "field 'mTvProductCode'");
        target.mTvProductCode = finder.castView(view, R.id.tv_ProductCode, "field 'mTvProductCode'");
        view = finder.findRequiredView(source, R.id.tv_ALCQTY, "field 'mTvALCQTY'");
        target.mTvALCQTY = finder.castView(view, R.id.tv_ALCQTY, "field 'mTvALCQTY'");
        view = finder.findRequiredView(source, R.id.tv_NOWPRC, "field 'mTvNOWPRC'");
        target.mTvNOWPRC = finder.castView(view, R.id.tv_NOWPRC, "field 'mTvNOWPRC'");
        view = finder.findRequiredView(source, R.id.tv_NOTE, "field 'mTvNOTE'");
        target.mTvNOTE = finder.castView(view, R.id.tv_NOTE, "field 'mTvNOTE'");
        view = finder.findRequiredView(source, R.id.tv_GroupNeedProgress, "field 'mTvGroupNeedProgress'");
        target.mTvGroupNeedProgress = finder.castView(view, R.id.tv_GroupNeedProgress, "field 'mTvGroupNeedProgress'");
        view = finder.findRequiredView(source, R.id.SaleProgressView, "field 'mSaleProgressView'");
        target.mSaleProgressView = finder.castView(view, R.id.SaleProgressView, "field 'mSaleProgressView'");
        view = finder.findRequiredView(source, R.id.LinearLayout1, "field 'mLinearLayout1'");
        target.mLinearLayout1 = finder.castView(view, R.id.LinearLayout1, "field 'mLinearLayout1'");
        view = finder.findRequiredView(source, R.id.tv_GroupNeedQty, "field 'mTvGroupNeedQty'");
        target.mTvGroupNeedQty = finder.castView(view, R.id.tv_GroupNeedQty, "field 'mTvGroupNeedQty'");
        view = finder.findRequiredView(source, R.id.TextView1, "field 'mTextView1'");
        target.mTextView1 = finder.castView(view, R.id.TextView1, "field 'mTextView1'");
        view = finder.findRequiredView(source, R.id.TextView, "field 'mTextView'");
        target.mTextView = finder.castView(view, R.id.TextView, "field 'mTextView'");
        view = finder.findRequiredView(source, R.id.tv_Day, "field 'mTvDay'");
        target.mTvDay = finder.castView(view, R.id.tv_Day, "field 'mTvDay'");
        view = finder.findRequiredView(source, R.id.tv_Hour, "field 'mTvHour'");
        target.mTvHour = finder.castView(view, R.id.tv_Hour, "field 'mTvHour'");
        view = finder.findRequiredView(source, R.id.tv_Min, "field 'mTvMin'");
        target.mTvMin = finder.castView(view, R.id.tv_Min, "field 'mTvMin'");
        view = finder.findRequiredView(source, R.id.tv_BaoHuoNum, "field 'mTvBaoHuoNum'");
        target.mTvBaoHuoNum = finder.castView(view, R.id.tv_BaoHuoNum, "field 'mTvBaoHuoNum'");
        view = finder.findRequiredView(source, R.id.ll_BaoHuoNum, "field 'mLlBaoHuoNum'");
        target.mLlBaoHuoNum = finder.castView(view, R.id.ll_BaoHuoNum, "field 'mLlBaoHuoNum'");
        // mJian, mValue and mJia are the minus control, the quantity entry and the plus control
        // whose click handlers the adapter attaches in initListener.
        view = finder.findRequiredView(source, R.id.jian, "field 'mJian'");
        target.mJian = finder.castView(view, R.id.jian, "field 'mJian'");
        view = finder.findRequiredView(source, R.id.value, "field 'mValue'");
        target.mValue = finder.castView(view, R.id.value, "field 'mValue'");
        view = finder.findRequiredView(source, R.id.jia, "field 'mJia'");
        target.mJia = finder.castView(view, R.id.jia, "field 'mJia'");
        // The adapter shows either mBtnBaoHuo or mBtnNone, never both, depending on whether the
        // row's GroupNeedQty is above zero.
        view = finder.findRequiredView(source, R.id.btn_baoHuo, "field 'mBtnBaoHuo'");
        target.mBtnBaoHuo = finder.castView(view, R.id.btn_baoHuo, "field 'mBtnBaoHuo'");
        view = finder.findRequiredView(source, R.id.btn_none, "field 'mBtnNone'");
        target.mBtnNone = finder.castView(view, R.id.btn_none, "field 'mBtnNone'");
        view = finder.findRequiredView(source, R.id.LinearLayout, "field 'mLinearLayout'");
        target.mLinearLayout = finder.castView(view, R.id.LinearLayout, "field 'mLinearLayout'");
    }

    /**
     * Clears the fields in the same order bind sets them, so any field added to bind needs its own
     * null line here as well.
     */
    @Override
    public void unbind(T target) {
        target.mImageView = null;
        target.mIvIsoperate = null;
        target.mRelativeLayout = null;
        target.mTvProductName = null;
        target.mTvProductCode = null;
        target.mTvALCQTY = null;
        target.mTvNOWPRC = null;
        target.mTvNOTE = null;
        target.mTvGroupNeedProgress = null;
        target.mSaleProgressView = null;
        target.mLinearLayout1 = null;
        target.mTvGroupNeedQty = null;
        target.mTextView1 = null;
        target.mTextView = null;
        target.mTvDay = null;
        target.mTvHour = null;
        target.mTvMin = null;
        target.mTvBaoHuoNum = null;
        target.mLlBaoHuoNum = null;
        target.mJian = null;
        target.mValue = null;
        target.mJia = null;
        target.mBtnBaoHuo = null;
        target.mBtnNone = null;
        target.mLinearLayout = null;
    }
}
