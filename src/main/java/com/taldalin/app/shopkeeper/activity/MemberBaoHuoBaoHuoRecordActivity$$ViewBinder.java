/*
 * Binds the screen's views to the activity's fields and clears them again, in two steps. `bind`
 * looks up each of the eight views by resource id in the given source and casts it to the field's
 * declared type. `unbind` sets those same fields back to null.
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

/**
 * Each view is required, so `bind` has to run after the layout is set, because every field depends
 * on its id being present. The string passed with each id names the field, for use in any lookup
 * or cast error.
 */
public class MemberBaoHuoBaoHuoRecordActivity$$ViewBinder<T extends MemberBaoHuoBaoHuoRecordActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The same `view` local is reused for each lookup. Each pair of calls finds the view and
        // then casts it to the declared type: `FrameLayout`, `TextView`, `EditText`, `Button`,
        // `ListView` or `TwinklingRefreshLayout`.
        view = finder.findRequiredView(source, R.id.find_back_baohuo_record, "field 'mFindBack'");
        target.mFindBack = (FrameLayout) finder.castView(view, R.id.find_back_baohuo_record, "field 'mFindBack'");
        view = finder.findRequiredView(source, R.id.tv_mendian_baohuo_record, "field 'mTvMendian'");
        target.mTvMendian = (TextView) finder.castView(view, R.id.tv_mendian_baohuo_record, "field 'mTvMendian'");
        view = finder.findRequiredView(source, R.id.tv_chaxun_baohuo_record, "field 'mTvChaxun'");
        target.mTvChaxun = (TextView) finder.castView(view, R.id.tv_chaxun_baohuo_record, "field 'mTvChaxun'");
        view = finder.findRequiredView(source, R.id.tv_saomiao_baohuo_record, "field 'mEdtSaomiao'");
        target.mEdtSaomiao = (EditText) finder.castView(view, R.id.tv_saomiao_baohuo_record, "field 'mEdtSaomiao'");
        view = finder.findRequiredView(source, R.id.btn_baohuo_record, "field 'mBtnBaohuoRecord'");
        target.mBtnBaohuoRecord = (Button) finder.castView(view, R.id.btn_baohuo_record, "field 'mBtnBaohuoRecord'");
        view = finder.findRequiredView(source, R.id.lv_baohuo_record, "field 'mLvBaohuoRecord'");
        target.mLvBaohuoRecord = (ListView) finder.castView(view, R.id.lv_baohuo_record, "field 'mLvBaohuoRecord'");
        view = finder.findRequiredView(source, R.id.refreshLayout_baohuo_record, "field 'mRefreshLayout'");
        target.mRefreshLayout = (TwinklingRefreshLayout) finder.castView(view, R.id.refreshLayout_baohuo_record, "field 'mRefreshLayout'");
        view = finder.findRequiredView(source, R.id.tv_shaixuan_baohuo_record, "field 'mTvShaixuan'");
        target.mTvShaixuan = (TextView) finder.castView(view, R.id.tv_shaixuan_baohuo_record, "field 'mTvShaixuan'");
    }

    @Override
    public void unbind(T target) {
        // Nulls every field that `bind` assigned, so the activity stops holding references to its
        // views after unbinding.
        target.mFindBack = null;
        target.mTvMendian = null;
        target.mTvChaxun = null;
        target.mEdtSaomiao = null;
        target.mBtnBaohuoRecord = null;
        target.mLvBaohuoRecord = null;
        target.mRefreshLayout = null;
        target.mTvShaixuan = null;
    }
}
