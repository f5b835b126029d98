/*
 * Connects FrozenBreadRecordActivity's @Bind fields to its layout. bind looks up each view id in
 * the given source through the ButterKnife Finder and stores the cast view in the matching field,
 * and unbind clears those same nine fields. ButterKnife.bind(this) in the activity runs bind, so
 * the fields can be used only after the layout has been set.
 */
package com.taldalin.app.shopkeeper.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class FrozenBreadRecordActivity$$ViewBinder<T extends FrozenBreadRecordActivity> implements ButterKnife.ViewBinder<T>{
    /**
     * Each pair of calls first requires the view to exist, then casts it to the field's type. The
     * quoted field name is only the description ButterKnife puts in its error if the id is absent
     * or the type does not match.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.find_back_frozen_bread_record, "field 'mFindBack'");
        target.mFindBack = finder.castView(view, R.id.find_back_frozen_bread_record, "field 'mFindBack'");
        view = finder.findRequiredView(source, R.id.tv_mendian_frozen_bread_record, "field 'mTvMendian'");
        target.mTvMendian = finder.castView(view, R.id.tv_mendian_frozen_bread_record, "field 'mTvMendian'");
        view = finder.findRequiredView(source, R.id.tv_saomiao_frozen_bread_record, "field 'mEdtSaomiao'");
        target.mEdtSaomiao = finder.castView(view, R.id.tv_saomiao_frozen_bread_record, "field 'mEdtSaomiao'");
        view = finder.findRequiredView(source, R.id.btn_frozen_bread_record, "field 'mBtnBaohuoRecord'");
        target.mBtnBaohuoRecord = finder.castView(view, R.id.btn_frozen_bread_record, "field 'mBtnBaohuoRecord'");
        view = finder.findRequiredView(source, R.id.lv_frozen_bread_record, "field 'mLvBaohuoRecord'");
        target.mLvBaohuoRecord = finder.castView(view, R.id.lv_frozen_bread_record, "field 'mLvBaohuoRecord'");
        view = finder.findRequiredView(source, R.id.refreshLayout_frozen_bread_record, "field 'mRefreshLayout'");
        target.mRefreshLayout = finder.castView(view, R.id.refreshLayout_frozen_bread_record, "field 'mRefreshLayout'");
        view = finder.findRequiredView(source, R.id.tv_shaixuan_frozen_bread_record, "field 'mTvShaixuan'");
        target.mTvShaixuan = finder.castView(view, R.id.tv_shaixuan_frozen_bread_record, "field 'mTvShaixuan'");
        view = finder.findRequiredView(source, R.id.tv_record, "field 'tvRecord'");
        target.tvRecord = finder.castView(view, R.id.tv_record, "field 'tvRecord'");
        view = finder.findRequiredView(source, R.id.textView2, "field 'textView2'");
        target.textView2 = finder.castView(view, R.id.textView2, "field 'textView2'");
    }

    /**
     * Nulling the fields drops the activity's references to its views, so any later use of these
     * fields before another bind sees null.
     */
    @Override public void unbind(T target) {
        target.mFindBack = null;
        target.mTvMendian = null;
        target.mEdtSaomiao = null;
        target.mBtnBaohuoRecord = null;
        target.mLvBaohuoRecord = null;
        target.mRefreshLayout = null;
        target.mTvShaixuan = null;
        target.tvRecord = null;
        target.textView2 = null;
    }
}
