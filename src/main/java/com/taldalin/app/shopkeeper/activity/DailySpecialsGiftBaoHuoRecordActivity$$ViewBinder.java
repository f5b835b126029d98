/*
 * Connects the activity's view fields to the views in its layout. bind looks up each required view
 * by resource id in the given source, casts it to the field's type and stores it on the target.
 * unbind clears every one of those nine fields. bind has to run after the layout is set, since
 * every lookup goes through the source.
 */
package com.taldalin.app.shopkeeper.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class DailySpecialsGiftBaoHuoRecordActivity$$ViewBinder<T extends DailySpecialsGiftBaoHuoRecordActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One reused local holds each looked-up view before it is cast; the quoted text names the
        // target field, so a failed lookup can say which field had no view with that id.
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
        // Nulling the fields drops the target's references to the views, so the activity no longer
        // keeps them reachable after unbinding.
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
