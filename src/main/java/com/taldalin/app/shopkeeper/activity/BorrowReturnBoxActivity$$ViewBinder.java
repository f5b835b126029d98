/*
 * Looks up each required view of BorrowReturnBoxActivity by resource id, casts it to the field's
 * type and stores it in the matching field of target; unbind sets those same 19 fields back to
 * null. The quoted "field '...'" strings are only descriptions that ButterKnife puts into its
 * error message when a view is missing or has the wrong type. Binding reads views from the already
 * inflated layout, so ButterKnife.bind must run after setContentView.
 */
package com.taldalin.app.shopkeeper.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

/**
 * The activity's fields are written directly, so they must stay non-private. The bound T also lets
 * a subclass of the activity use the same binder.
 */
public class BorrowReturnBoxActivity$$ViewBinder<T extends BorrowReturnBoxActivity> implements
		ButterKnife.ViewBinder<T> {

	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		// One View local is reused for every lookup, and each findRequiredView result is consumed
		// by the castView right after it, so keep each pair together when adding or reordering
		// fields.
		View view;
		// findRequiredView throws instead of returning null when the id is not in source, so a
		// layout that drops one of these ids fails at bind time rather than later with a null
		// field.
		view = finder.findRequiredView(source, R.id.find_back,
				"field 'mFindBack'");

		// castView casts to the declared field type, FrameLayout here; a type mismatch is reported
		// with the same description string.
		target.mFindBack = finder.castView(view, R.id.find_back, "field 'mFindBack'");
		view = finder.findRequiredView(source, R.id.jieKuang_tag_name,
				"field 'mJieKuangTagName'");
		target.mJieKuangTagName = finder.castView(view, R.id.jieKuang_tag_name,
				"field 'mJieKuangTagName'");
		view = finder.findRequiredView(source, R.id.jieKuang_tag,
				"field 'mJieKuangTag'");
		target.mJieKuangTag = finder.castView(view, R.id.jieKuang_tag,
				"field 'mJieKuangTag'");
		view = finder.findRequiredView(source, R.id.jieKuang,
				"field 'mJieKuang'");
		target.mJieKuang = finder.castView(view, R.id.jieKuang, "field 'mJieKuang'");
		view = finder.findRequiredView(source, R.id.huanKuang_tag_name,
				"field 'mHuanKuangTagName'");
		target.mHuanKuangTagName = finder.castView(view,
				R.id.huanKuang_tag_name, "field 'mHuanKuangTagName'");
		view = finder.findRequiredView(source, R.id.huanKuang_tag,
				"field 'mHuanKuangTag'");
		target.mHuanKuangTag = finder.castView(view, R.id.huanKuang_tag,
				"field 'mHuanKuangTag'");
		view = finder.findRequiredView(source, R.id.huanKuang,
				"field 'mHuanKuang'");
		target.mHuanKuang = finder.castView(view, R.id.huanKuang, "field 'mHuanKuang'");
		view = finder.findRequiredView(source, R.id.chaYi_tag_name,
				"field 'mChaYiTagName'");
		target.mChaYiTagName = finder.castView(view, R.id.chaYi_tag_name,
				"field 'mChaYiTagName'");
		view = finder.findRequiredView(source, R.id.chaYi_tag, "field 'mChaYiTag'");
		target.mChaYiTag = finder.castView(view, R.id.chaYi_tag, "field 'mChaYiTag'");
		view = finder.findRequiredView(source, R.id.chaYi, "field 'mChaYi'");
		target.mChaYi = finder.castView(view, R.id.chaYi, "field 'mChaYi'");
		view = finder
				.findRequiredView(source, R.id.all_tag_name, "field 'mAllTagName'");
		target.mAllTagName = finder.castView(view, R.id.all_tag_name, "field 'mAllTagName'");
		view = finder.findRequiredView(source, R.id.all_tag, "field 'mAllTag'");
		target.mAllTag = finder.castView(view, R.id.all_tag, "field 'mAllTag'");
		// This id comes from com.raldavik.sdgapi.R, the same class the activity's @Bind and onClick
		// use.
		view = finder.findRequiredView(source, com.raldavik.sdgapi.R.id.all, "field 'mAll'");
		target.mAll = finder.castView(view, com.raldavik.sdgapi.R.id.all, "field 'mAll'");
		view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
		target.mListView = finder.castView(view, R.id.listView, "field 'mListView'");
		view = finder.findRequiredView(source, R.id.refreshLayout,
				"field 'mRefreshLayout'");
		target.mRefreshLayout = finder.castView(view, R.id.refreshLayout,
				"field 'mRefreshLayout'");
		view = finder.findRequiredView(source, R.id.error, "field 'mError'");
		target.mError = finder.castView(view, R.id.error, "field 'mError'");
		view = finder.findRequiredView(source, R.id.btn_borrowBox,
				"field 'mBtnBorrowBox'");
		target.mBtnBorrowBox = finder.castView(view, R.id.btn_borrowBox,
				"field 'mBtnBorrowBox'");
		view = finder.findRequiredView(source, R.id.tv_Status, "field 'mTvStatus'");
		target.mTvStatus = finder.castView(view, R.id.tv_Status,
				"field 'mTvStatus'");
		view = finder.findRequiredView(source, R.id.LinearLayout_chaYi,
				"field 'mLinearLayoutChaYi'");
		target.mLinearLayoutChaYi = finder.castView(view, R.id.LinearLayout_chaYi,
				"field 'mLinearLayoutChaYi'");
	}

	/**
	 * Clears exactly the fields bind assigned, so any field added to bind needs a matching line
	 * here.
	 */
	@Override
	public void unbind(T target) {
		target.mFindBack = null;
		target.mJieKuangTagName = null;
		target.mJieKuangTag = null;
		target.mJieKuang = null;
		target.mHuanKuangTagName = null;
		target.mHuanKuangTag = null;
		target.mHuanKuang = null;
		target.mChaYiTagName = null;
		target.mChaYiTag = null;
		target.mChaYi = null;
		target.mAllTagName = null;
		target.mAllTag = null;
		target.mAll = null;
		target.mListView = null;
		target.mRefreshLayout = null;
		target.mError = null;
		target.mBtnBorrowBox = null;
		target.mTvStatus = null;
		target.mLinearLayoutChaYi = null;
	}

}
