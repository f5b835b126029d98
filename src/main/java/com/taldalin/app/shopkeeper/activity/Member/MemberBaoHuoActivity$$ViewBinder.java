/*
 * Binds the views of MemberBaoHuoActivity for ButterKnife. bind looks up each view id in source
 * through the Finder and stores the cast view in the activity's matching package-private field.
 * unbind sets the same eleven fields back to null. The activity calls ButterKnife.bind(this) right
 * after setContentView, so the layout is already inflated when bind runs.
 */
package com.taldalin.app.shopkeeper.activity.Member;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.sylanix.takeout.merchant.R;

/**
 * The type parameter lets one binder serve MemberBaoHuoActivity and its subclasses, since every
 * field written here is declared on that class.
 */
public class MemberBaoHuoActivity$$ViewBinder<T extends MemberBaoHuoActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each id is found with findRequiredView, which fails with the quoted field description when
     * the layout lacks that id. castView then converts the view to the field's declared type, and
     * the id and description are passed again so a wrong type can be reported by name.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.find_back_promotion, "field 'mFindBack'");
        target.mFindBack = finder.castView(view, R.id.find_back_promotion, "field 'mFindBack'");
        view = finder.findRequiredView(source, R.id.tv_shaixuan_promotion, "field 'mTvShaixuan'");
        target.mTvShaixuan = finder.castView(view, R.id.tv_shaixuan_promotion, "field 'mTvShaixuan'");
        view = finder.findRequiredView(source, R.id.tv_mendian_promotion, "field 'mTvMendian'");
        target.mTvMendian = finder.castView(view, R.id.tv_mendian_promotion, "field 'mTvMendian'");
        view = finder.findRequiredView(source, R.id.tv_chaxun_Recommend, "field 'mTvRecommend'");
        target.mTvRecommend = finder.castView(view, R.id.tv_chaxun_Recommend, "field 'mTvRecommend'");
        view = finder.findRequiredView(source, R.id.textView, "field 'mTextView'");
        target.mTextView = finder.castView(view, R.id.textView, "field 'mTextView'");
        view = finder.findRequiredView(source, R.id.tv_chaxun_promotion, "field 'mTvChaxun'");
        target.mTvChaxun = finder.castView(view, R.id.tv_chaxun_promotion, "field 'mTvChaxun'");
        view = finder.findRequiredView(source, R.id.edt_saomiao_promotion, "field 'mEdtSaoMiao'");
        target.mEdtSaoMiao = finder.castView(view, R.id.edt_saomiao_promotion, "field 'mEdtSaoMiao'");
        view = finder.findRequiredView(source, R.id.btn_sousuo_promotion, "field 'mBtnSousuo'");
        target.mBtnSousuo = finder.castView(view, R.id.btn_sousuo_promotion, "field 'mBtnSousuo'");
        view = finder.findRequiredView(source, R.id.lv_promotion, "field 'mLv'");
        target.mLv = finder.castView(view, R.id.lv_promotion, "field 'mLv'");
        view = finder.findRequiredView(source, R.id.refreshLayout_promotion, "field 'mRefreshLayout'");
        target.mRefreshLayout = finder.castView(view, R.id.refreshLayout_promotion, "field 'mRefreshLayout'");
        view = finder.findRequiredView(source, R.id.linearlayout_promotion, "field 'mLinearLayout'");
        target.mLinearLayout = finder.castView(view, R.id.linearlayout_promotion, "field 'mLinearLayout'");
    }

    /**
     * Drops every view reference that bind stored, so after this call each of these fields in the
     * activity reads as null.
     */
    @Override
    public void unbind(T target) {
        target.mFindBack = null;
        target.mTvShaixuan = null;
        target.mTvMendian = null;
        target.mTvRecommend = null;
        target.mTextView = null;
        target.mTvChaxun = null;
        target.mEdtSaoMiao = null;
        target.mBtnSousuo = null;
        target.mLv = null;
        target.mRefreshLayout = null;
        target.mLinearLayout = null;
    }
}
