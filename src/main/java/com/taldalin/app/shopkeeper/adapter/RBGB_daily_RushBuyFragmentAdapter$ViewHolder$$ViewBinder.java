/*
 * Connects each view of one product row to the ViewHolder field of the same name by resource id,
 * and later clears those fields again. bind looks up every required view in source through the
 * ButterKnife Finder, casts it to the field's declared type and stores it on the target. unbind
 * sets the same fields back to null, so the holder stops referencing the row's views. bind has to
 * run before the adapter reads any holder field, and each lookup passes a field description that
 * ButterKnife puts in its error when a view is missing or has the wrong type.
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
 * The type bound lets one binder serve the adapter's ViewHolder or any subclass of it, so the
 * field assignments compile against the holder's package-private fields.
 */
public class RBGB_daily_RushBuyFragmentAdapter$ViewHolder$$ViewBinder<T extends RBGB_daily_RushBuyFragmentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each pair of calls finds a required view by id, then casts it to the field's type. A missing
     * id or a wrong widget class therefore fails here, while the row is being created, rather than
     * later when the adapter first touches the field.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local variable is reused for every lookup, because each view is needed only until it
        // has been stored on the target.
        View view;
        view = finder.findRequiredView(source, R.id.iv_ThumbnailAddress, "field 'mIvThumbnailAddress'");
        target.mIvThumbnailAddress = (ImageView) finder.castView(view, R.id.iv_ThumbnailAddress, "field 'mIvThumbnailAddress'");
        view = finder.findRequiredView(source, R.id.RelativeLayout, "field 'mRelativeLayout'");
        target.mRelativeLayout = (RelativeLayout) finder.castView(view, R.id.RelativeLayout, "field 'mRelativeLayout'");
        view = finder.findRequiredView(source, R.id.tv_NAME, "field 'mTvNAME'");
        target.mTvNAME = (TextView) finder.castView(view, R.id.tv_NAME, "field 'mTvNAME'");
        view = finder.findRequiredView(source, R.id.tv_CODE, "field 'mTvCODE'");
        target.mTvCODE = (TextView) finder.castView(view, R.id.tv_CODE, "field 'mTvCODE'");
        view = finder.findRequiredView(source, R.id.tv_ALCQTY, "field 'mTvALCQTY'");
        target.mTvALCQTY = (TextView) finder.castView(view, R.id.tv_ALCQTY, "field 'mTvALCQTY'");
        view = finder.findRequiredView(source, R.id.tv_WHSPRC, "field 'mTvWHSPRC'");
        target.mTvWHSPRC = (TextView) finder.castView(view, R.id.tv_WHSPRC, "field 'mTvWHSPRC'");
        view = finder.findRequiredView(source, R.id.tv_NOWPRC, "field 'mTvNOWPRC'");
        target.mTvNOWPRC = (TextView) finder.castView(view, R.id.tv_NOWPRC, "field 'mTvNOWPRC'");
        view = finder.findRequiredView(source, R.id.tv_GroupNeedProgress, "field 'mTvGroupNeedProgress'");
        target.mTvGroupNeedProgress = (TextView) finder.castView(view, R.id.tv_GroupNeedProgress, "field 'mTvGroupNeedProgress'");
        // SaleProgressView is the app's own widget class, so the layout entry for this id must be
        // that class or the cast fails.
        view = finder.findRequiredView(source, R.id.SaleProgressView, "field 'mSaleProgressView'");
        target.mSaleProgressView = (SaleProgressView) finder.castView(view, R.id.SaleProgressView, "field 'mSaleProgressView'");
        view = finder.findRequiredView(source, R.id.tv_NOTE, "field 'mTvNOTE'");
        target.mTvNOTE = (TextView) finder.castView(view, R.id.tv_NOTE, "field 'mTvNOTE'");
        view = finder.findRequiredView(source, R.id.tv_BaoHuoNum, "field 'mTvBaoHuoNum'");
        target.mTvBaoHuoNum = (TextView) finder.castView(view, R.id.tv_BaoHuoNum, "field 'mTvBaoHuoNum'");
        view = finder.findRequiredView(source, R.id.ll_BaoHuoNum, "field 'mLlBaoHuoNum'");
        target.mLlBaoHuoNum = (LinearLayout) finder.castView(view, R.id.ll_BaoHuoNum, "field 'mLlBaoHuoNum'");
        view = finder.findRequiredView(source, R.id.LinearLayout, "field 'mLinearLayout'");
        target.mLinearLayout = (LinearLayout) finder.castView(view, R.id.LinearLayout, "field 'mLinearLayout'");
        view = finder.findRequiredView(source, R.id.jian, "field 'mJian'");
        target.mJian = (TextView) finder.castView(view, R.id.jian, "field 'mJian'");
        // The quantity field is cast to EditText because the adapter reads and rewrites its text,
        // not just displays it.
        view = finder.findRequiredView(source, R.id.value, "field 'mValue'");
        target.mValue = (EditText) finder.castView(view, R.id.value, "field 'mValue'");
        view = finder.findRequiredView(source, R.id.jia, "field 'mJia'");
        target.mJia = (TextView) finder.castView(view, R.id.jia, "field 'mJia'");
        view = finder.findRequiredView(source, R.id.btn_baoHuo, "field 'mBtnBaoHuo'");
        target.mBtnBaoHuo = (Button) finder.castView(view, R.id.btn_baoHuo, "field 'mBtnBaoHuo'");
        view = finder.findRequiredView(source, R.id.btn_none, "field 'mBtnNone'");
        target.mBtnNone = (Button) finder.castView(view, R.id.btn_none, "field 'mBtnNone'");
        view = finder.findRequiredView(source, R.id.btn_NotStarted, "field 'mBtnNotStarted'");
        target.mBtnNotStarted = (Button) finder.castView(view, R.id.btn_NotStarted, "field 'mBtnNotStarted'");
        view = finder.findRequiredView(source, R.id.btn_Stop, "field 'mBtnStop'");
        target.mBtnStop = (Button) finder.castView(view, R.id.btn_Stop, "field 'mBtnStop'");
        // mView is a plain View field, so the found view is stored directly with no castView step.
        view = finder.findRequiredView(source, R.id.View, "field 'mView'");
       target.mView=  view;
    }

    /**
     * Nulls the same twenty-one fields that bind assigns, in the same order, so a field added to
     * bind needs a matching line here.
     */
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
        target.mView =null;
    }
}
