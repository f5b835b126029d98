/*
 * Binds the activity's eleven view fields to the views of its layout, using the same ids as the
 * @Bind annotations in DailyLowPriceBaoHuoActivity. ButterKnife calls bind once the layout is set;
 * bind finds each view by id through the Finder and casts it to the field's declared type, and
 * unbind clears the same fields.
 */
package com.taldalin.app.shopkeeper.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class DailyLowPriceBaoHuoActivity$$ViewBinder<T extends DailyLowPriceBaoHuoActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView throws when the id is not in the layout, and the quoted text names the
		// field in that error, so a renamed id fails at bind time rather than later as a null
		// field.
		view = (View) finder.findRequiredView(source, R.id.find_back_daily_specials_baohuo, "field 'mFindBack'");
		// castView casts to the field's declared type, so FrameLayout, TextView, EditText, Button,
		// ListView and TwinklingRefreshLayout fields each get their own type here.
		target.mFindBack = finder.castView(view, R.id.find_back_daily_specials_baohuo, "field 'mFindBack'");
		view = (View) finder.findRequiredView(source, R.id.tv_shaiXuan_daily_specials_baohuo, "field 'mTvShaiXuan'");
		target.mTvShaiXuan = finder.castView(view, R.id.tv_shaiXuan_daily_specials_baohuo, "field 'mTvShaiXuan'");
		view = (View) finder.findRequiredView(source, R.id.tv_menDian_daily_specials_baohuo, "field 'mTvMenDian'");
		target.mTvMenDian = finder.castView(view, R.id.tv_menDian_daily_specials_baohuo, "field 'mTvMenDian'");
		view = (View) finder.findRequiredView(source, R.id.tv_chaXun_daily_specials_baohuo, "field 'mTvChaXun'");
		target.mTvChaXun = finder.castView(view, R.id.tv_chaXun_daily_specials_baohuo, "field 'mTvChaXun'");
		view = (View) finder.findRequiredView(source, R.id.textView_daily_specials_baohuo, "field 'mTextView'");
		target.mTextView = finder.castView(view, R.id.textView_daily_specials_baohuo, "field 'mTextView'");
		view = (View) finder.findRequiredView(source, R.id.textView2_daily_specials_baohuo, "field 'mTextView2'");
		target.mTextView2 = finder.castView(view, R.id.textView2_daily_specials_baohuo, "field 'mTextView2'");
		view = (View) finder.findRequiredView(source, R.id.edt_saoMiao_daily_specials_baohuo, "field 'mEdtSaoMiao'");
		target.mEdtSaoMiao = finder.castView(view, R.id.edt_saoMiao_daily_specials_baohuo, "field 'mEdtSaoMiao'");
		view = (View) finder.findRequiredView(source, R.id.btn_souSuo_daily_specials_baohuo, "field 'mBtnSouSuo'");
		target.mBtnSouSuo = finder.castView(view, R.id.btn_souSuo_daily_specials_baohuo, "field 'mBtnSouSuo'");
		view = (View) finder.findRequiredView(source, R.id.lv_daily_specials_baohuo, "field 'mLv'");
		target.mLv = finder.castView(view, R.id.lv_daily_specials_baohuo, "field 'mLv'");
		view = (View) finder.findRequiredView(source, R.id.refreshLayout_daily_specials_baohuo, "field 'mRefreshLayout'");
		target.mRefreshLayout = finder.castView(view, R.id.refreshLayout_daily_specials_baohuo, "field 'mRefreshLayout'");
		view = (View) finder.findRequiredView(source, R.id.tv_hint_daily_specials_baohuo, "field 'mTvHint'");
		target.mTvHint = finder.castView(view, R.id.tv_hint_daily_specials_baohuo, "field 'mTvHint'");
	}

	/**
	 * Nulls every field that bind set so the activity no longer holds references to the views.
	 */
	@Override
	public void unbind(T target) {
		target.mFindBack = null;
		target.mTvShaiXuan = null;
		target.mTvMenDian = null;
		target.mTvChaXun = null;
		target.mTextView = null;
		target.mTextView2 = null;
		target.mEdtSaoMiao = null;
		target.mBtnSouSuo = null;
		target.mLv = null;
		target.mRefreshLayout = null;
		target.mTvHint = null;
	}
}
