/*
 * Binds eleven views of the activity's layout to the activity's fields by resource id, and
 * releases them again. bind looks up each required view in source through the finder and casts it
 * to the widget type of its field. The quoted field name passed with each call is used in the
 * finder's failure message when a view is missing or has the wrong type. unbind sets the same
 * eleven fields back to null.
 */
package com.taldalin.app.shopkeeper.activity;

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
 * The bound T extends PromotionBaoHuoActivity, so the same binder also fills these fields on any
 * subclass instance.
 */
public class PromotionBaoHuoActivity$$ViewBinder<T extends PromotionBaoHuoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local view is reused for every lookup, and each lookup is followed by a cast into
        // its field. The pairs do not depend on each other, so their order does not matter.
        View view;
        view = (View) finder.findRequiredView(source, R.id.find_back_promotion, "field 'mFindBack'");
        target.mFindBack = (FrameLayout) finder.castView(view, R.id.find_back_promotion, "field 'mFindBack'");
        view = (View) finder.findRequiredView(source, R.id.tv_shaixuan_promotion, "field 'mTvShaixuan'");
        target.mTvShaixuan = (TextView) finder.castView(view, R.id.tv_shaixuan_promotion, "field 'mTvShaixuan'");
        view = (View) finder.findRequiredView(source, R.id.tv_mendian_promotion, "field 'mTvMendian'");
        target.mTvMendian = (TextView) finder.castView(view, R.id.tv_mendian_promotion, "field 'mTvMendian'");
        view = (View) finder.findRequiredView(source, R.id.tv_chaxun_Recommend, "field 'mTvRecommend'");
        target.mTvRecommend = (TextView) finder.castView(view, R.id.tv_chaxun_Recommend, "field 'mTvRecommend'");
        view = (View) finder.findRequiredView(source, R.id.textView, "field 'mTextView'");
        target.mTextView = (TextView) finder.castView(view, R.id.textView, "field 'mTextView'");
        view = (View) finder.findRequiredView(source, R.id.tv_chaxun_promotion, "field 'mTvChaxun'");
        target.mTvChaxun = (TextView) finder.castView(view, R.id.tv_chaxun_promotion, "field 'mTvChaxun'");
        view = (View) finder.findRequiredView(source, R.id.edt_saomiao_promotion, "field 'mEdtSaoMiao'");
        target.mEdtSaoMiao = (EditText) finder.castView(view, R.id.edt_saomiao_promotion, "field 'mEdtSaoMiao'");
        view = (View) finder.findRequiredView(source, R.id.btn_sousuo_promotion, "field 'mBtnSousuo'");
        target.mBtnSousuo = (Button) finder.castView(view, R.id.btn_sousuo_promotion, "field 'mBtnSousuo'");
        view = (View) finder.findRequiredView(source, R.id.lv_promotion, "field 'mLv'");
        target.mLv = (ListView) finder.castView(view, R.id.lv_promotion, "field 'mLv'");
        view = (View) finder.findRequiredView(source, R.id.refreshLayout_promotion, "field 'mRefreshLayout'");
        target.mRefreshLayout = (TwinklingRefreshLayout) finder.castView(view, R.id.refreshLayout_promotion, "field 'mRefreshLayout'");
        view = (View) finder.findRequiredView(source, R.id.linearlayout_promotion, "field 'mLinearLayout'");
        target.mLinearLayout = (LinearLayout) finder.castView(view, R.id.linearlayout_promotion, "field 'mLinearLayout'");
    }

    /**
     * Drops every reference set by bind so that the activity no longer holds its views. The fields
     * are null until bind runs again.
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
