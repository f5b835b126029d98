/*
 * Wires the record screen's layout views into its fields and clears them again. bind looks up each
 * view by id from source, casts it to the field's declared type through the finder, and assigns
 * it; unbind sets the same nine fields back to null. bind has to run after the layout exists, and
 * the fields must not be used after unbind.
 */
package com.taldalin.app.shopkeeper.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.sylanix.takeout.merchant.R;

public class DailyLowPriceGiftBaoHuoRecordActivity$$ViewBinder<T extends DailyLowPriceGiftBaoHuoRecordActivity>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.back, "field 'mBack'");
		target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
		view = finder.findRequiredView(source, R.id.tv_filtrate, "field 'mTvFiltrate'");
		target.mTvFiltrate = finder.castView(view, R.id.tv_filtrate, "field 'mTvFiltrate'");
		view = finder.findRequiredView(source, R.id.tv_StoreCode, "field 'mTvStoreCode'");
		target.mTvStoreCode = finder.castView(view, R.id.tv_StoreCode, "field 'mTvStoreCode'");
		view = finder.findRequiredView(source, R.id.tv_query, "field 'mTvQuery'");
		target.mTvQuery = finder.castView(view, R.id.tv_query, "field 'mTvQuery'");
		view = finder.findRequiredView(source, R.id.tv_scan, "field 'mTvScan'");
		target.mTvScan = finder.castView(view, R.id.tv_scan, "field 'mTvScan'");
		view = finder.findRequiredView(source, R.id.btn_seek, "field 'mBtnSeek'");
		target.mBtnSeek = finder.castView(view, R.id.btn_seek, "field 'mBtnSeek'");
		view = finder.findRequiredView(source, R.id.ListView, "field 'mListView'");
		target.mListView = finder.castView(view, R.id.ListView, "field 'mListView'");
		view = finder.findRequiredView(source, R.id.textView2, "field 'mTextView2'");
		target.mTextView2 = finder.castView(view, R.id.textView2, "field 'mTextView2'");
		view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
		target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
	}

	@Override
	public void unbind(T target) {
		target.mBack = null;
		target.mTvFiltrate = null;
		target.mTvStoreCode = null;
		target.mTvQuery = null;
		target.mTvScan = null;
		target.mBtnSeek = null;
		target.mListView = null;
		target.mTextView2 = null;
		target.mRefreshLayout = null;
	}
}
