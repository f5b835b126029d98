/*
 * Binds each view field of the adapter's ViewHolder to the view with the matching id inside a row,
 * and clears those fields again. bind asks the finder for each id in source, then casts the found
 * view to the field's declared type and stores it on the holder. unbind sets the same fields to
 * null, so the holder stops referencing the row's views. The ViewHolder constructor reaches this
 * class through ButterKnife.bind(this, view), which looks it up by its name.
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
 * T is bounded by RBGB_RushBuyFragmentAdapter.ViewHolder, whose fields are package-private. This
 * class sits in the same package, so it can write those fields directly.
 */
public class RBGB_RushBuyFragmentAdapter$ViewHolder$$ViewBinder<T extends RBGB_RushBuyFragmentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each view is found first and only then cast, so a
        // missing id and a wrong view type fail with different messages.
        View view;
        // findRequiredView fails when the id is absent from source, and the quoted description
        // names the field in the error. Every id here must therefore exist in
        // item_fragment_rbgb_rush_buy.
        view = finder.findRequiredView(source, R.id.iv_ThumbnailAddress, "field 'mIvThumbnailAddress'");
        // castView converts the view to the type of the field being assigned, such as ImageView
        // here. If the layout holds a different widget class under this id, binding fails at this
        // step.
        target.mIvThumbnailAddress = finder.castView(view, R.id.iv_ThumbnailAddress, "field 'mIvThumbnailAddress'");
        view = finder.findRequiredView(source, R.id.RelativeLayout, "field 'mRelativeLayout'");
        target.mRelativeLayout = finder.castView(view, R.id.RelativeLayout, "field 'mRelativeLayout'");
        view = finder.findRequiredView(source, R.id.tv_NAME, "field 'mTvNAME'");
        target.mTvNAME = finder.castView(view, R.id.tv_NAME, "field 'mTvNAME'");
        view = finder.findRequiredView(source, R.id.tv_CODE, "field 'mTvCODE'");
        target.mTvCODE = finder.castView(view, R.id.tv_CODE, "field 'mTvCODE'");
        view = finder.findRequiredView(source, R.id.tv_ALCQTY, "field 'mTvALCQTY'");
        target.mTvALCQTY = finder.castView(view, R.id.tv_ALCQTY, "field 'mTvALCQTY'");
        view = finder.findRequiredView(source, R.id.tv_WHSPRC, "field 'mTvWHSPRC'");
        target.mTvWHSPRC = finder.castView(view, R.id.tv_WHSPRC, "field 'mTvWHSPRC'");
        view = finder.findRequiredView(source, R.id.tv_NOWPRC, "field 'mTvNOWPRC'");
        target.mTvNOWPRC = finder.castView(view, R.id.tv_NOWPRC, "field 'mTvNOWPRC'");
        view = finder.findRequiredView(source, R.id.tv_GroupNeedProgress, "field 'mTvGroupNeedProgress'");
        target.mTvGroupNeedProgress = finder.castView(view, R.id.tv_GroupNeedProgress, "field 'mTvGroupNeedProgress'");
        view = finder.findRequiredView(source, R.id.SaleProgressView, "field 'mSaleProgressView'");
        target.mSaleProgressView = finder.castView(view, R.id.SaleProgressView, "field 'mSaleProgressView'");
        view = finder.findRequiredView(source, R.id.tv_NOTE, "field 'mTvNOTE'");
        target.mTvNOTE = finder.castView(view, R.id.tv_NOTE, "field 'mTvNOTE'");
        view = finder.findRequiredView(source, R.id.tv_BaoHuoNum, "field 'mTvBaoHuoNum'");
        target.mTvBaoHuoNum = finder.castView(view, R.id.tv_BaoHuoNum, "field 'mTvBaoHuoNum'");
        view = finder.findRequiredView(source, R.id.ll_BaoHuoNum, "field 'mLlBaoHuoNum'");
        target.mLlBaoHuoNum = finder.castView(view, R.id.ll_BaoHuoNum, "field 'mLlBaoHuoNum'");
        view = finder.findRequiredView(source, R.id.LinearLayout, "field 'mLinearLayout'");
        target.mLinearLayout = finder.castView(view, R.id.LinearLayout, "field 'mLinearLayout'");
        view = finder.findRequiredView(source, R.id.jian, "field 'mJian'");
        target.mJian = finder.castView(view, R.id.jian, "field 'mJian'");
        view = finder.findRequiredView(source, R.id.value, "field 'mValue'");
        target.mValue = finder.castView(view, R.id.value, "field 'mValue'");
        view = finder.findRequiredView(source, R.id.jia, "field 'mJia'");
        target.mJia = finder.castView(view, R.id.jia, "field 'mJia'");
        view = finder.findRequiredView(source, R.id.btn_baoHuo, "field 'mBtnBaoHuo'");
        target.mBtnBaoHuo = finder.castView(view, R.id.btn_baoHuo, "field 'mBtnBaoHuo'");
        view = finder.findRequiredView(source, R.id.btn_none, "field 'mBtnNone'");
        target.mBtnNone = finder.castView(view, R.id.btn_none, "field 'mBtnNone'");
        view = finder.findRequiredView(source, R.id.btn_NotStarted, "field 'mBtnNotStarted'");
        target.mBtnNotStarted = finder.castView(view, R.id.btn_NotStarted, "field 'mBtnNotStarted'");
        view = finder.findRequiredView(source, R.id.btn_Stop, "field 'mBtnStop'");
        target.mBtnStop = finder.castView(view, R.id.btn_Stop, "field 'mBtnStop'");
        view = finder.findRequiredView(source, R.id.View, "field 'mView'");
        // mView is declared as a plain View, so it takes the found view without a cast.
        target.mView = view;
    }

    @Override
    public void unbind(T target) {
        target.mIvThumbnailAddress = null;
        target.mRelativeLayout = null;
        target.mTvNAME = null;
        target.mTvCODE = null;
        target.mTvALCQTY = null;
        target.mTvWHSPRC = null;
        target.mTvNOWPRC = null;
        target.mTvGroupNeedProgress = null;
        target.mSaleProgressView = null;
        target.mTvNOTE = null;
        target.mTvBaoHuoNum = null;
        target.mLlBaoHuoNum = null;
        target.mLinearLayout = null;
        target.mJian = null;
        target.mValue = null;
        target.mJia = null;
        target.mBtnBaoHuo = null;
        target.mBtnNone = null;
        target.mBtnNotStarted = null;
        target.mBtnStop = null;
        target.mView = null;
    }
}
