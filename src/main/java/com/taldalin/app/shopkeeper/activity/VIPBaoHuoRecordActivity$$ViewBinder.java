/*
 * Connects the record screen's layout views to the activity's fields, and later releases them.
 * bind fills nine fields by resource id once the layout has been set, and unbind clears the same
 * nine. The two methods must list the same fields, so a field added to one also needs adding to
 * the other.
 */
package com.taldalin.app.shopkeeper.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class VIPBaoHuoRecordActivity$$ViewBinder<T extends VIPBaoHuoRecordActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each pair of calls looks up one view by id and casts it to the field's declared type.
     * findRequiredView fails with an error naming the quoted field if the id is missing from the
     * layout.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.find_back_baohuo_record, "field 'mFindBack'");
        target.mFindBack = finder.castView(view, R.id.find_back_baohuo_record, "field 'mFindBack'");
        view = finder.findRequiredView(source, R.id.tv_mendian_baohuo_record, "field 'mTvMendian'");
        target.mTvMendian = finder.castView(view, R.id.tv_mendian_baohuo_record, "field 'mTvMendian'");
        view = finder.findRequiredView(source, R.id.tv_chaxun_baohuo_record, "field 'mTvChaxun'");
        target.mTvChaxun = finder.castView(view, R.id.tv_chaxun_baohuo_record, "field 'mTvChaxun'");
        view = finder.findRequiredView(source, R.id.tv_saomiao_baohuo_record, "field 'mEdtSaomiao'");
        target.mEdtSaomiao = finder.castView(view, R.id.tv_saomiao_baohuo_record, "field 'mEdtSaomiao'");
        view = finder.findRequiredView(source, R.id.btn_baohuo_record, "field 'mBtnBaohuoRecord'");
        target.mBtnBaohuoRecord = finder.castView(view, R.id.btn_baohuo_record, "field 'mBtnBaohuoRecord'");
        view = finder.findRequiredView(source, R.id.lv_baohuo_record, "field 'mLvBaohuoRecord'");
        target.mLvBaohuoRecord = finder.castView(view, R.id.lv_baohuo_record, "field 'mLvBaohuoRecord'");
        view = finder.findRequiredView(source, R.id.refreshLayout_baohuo_record, "field 'mRefreshLayout'");
        target.mRefreshLayout = finder.castView(view, R.id.refreshLayout_baohuo_record, "field 'mRefreshLayout'");
        view = finder.findRequiredView(source, R.id.tv_shaixuan_baohuo_record, "field 'mTvShaixuan'");
        target.mTvShaixuan = finder.castView(view, R.id.tv_shaixuan_baohuo_record, "field 'mTvShaixuan'");
        // The resource id is literally named TextView; it holds the screen title set in initData.
        view = finder.findRequiredView(source, R.id.TextView, "field 'mTextView'");
        target.mTextView = finder.castView(view, R.id.TextView, "field 'mTextView'");
    }

    /**
     * Nulls all nine bound fields so the activity holds no view references after unbinding; code
     * that reads them after this sees null.
     */
    @Override
    public void unbind(T target) {
        target.mFindBack = null;
        target.mTvMendian = null;
        target.mTvChaxun = null;
        target.mEdtSaomiao = null;
        target.mBtnBaohuoRecord = null;
        target.mLvBaohuoRecord = null;
        target.mRefreshLayout = null;
        target.mTvShaixuan = null;
        target.mTextView = null;
    }
}
