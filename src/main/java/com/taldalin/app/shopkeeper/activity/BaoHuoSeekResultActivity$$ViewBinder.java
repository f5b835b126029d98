/*
 * Connects each view field of BaoHuoSeekResultActivity to its view in the layout, and clears those
 * fields again on unbind. bind looks up every id through the ButterKnife Finder and casts the
 * result to the field's declared type, writing it straight into the target. unbind sets the same
 * fields back to null, so the activity no longer holds the views after unbinding. bind reads views
 * from source, so the activity's layout has to be set before binding.
 */
package com.taldalin.app.shopkeeper.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.taldalin.app.shopkeeper.widget.TagCloudLayout;
import com.sylanix.takeout.merchant.R;

/**
 * The type parameter is bounded by the activity, so bind and unbind can assign the activity's
 * package-private view fields directly.
 */
public class BaoHuoSeekResultActivity$$ViewBinder<T extends BaoHuoSeekResultActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Holds each looked-up view only until it is cast and stored.
        View view;
        // findRequiredView does not return null for a missing id. The quoted field name is the
        // text used in the error it raises in that case.
        view = finder.findRequiredView(source, R.id.find_back_baohuo_seek_result, "field 'mBack'");
        // castView converts to the field's type. A view in the layout whose class does not fit the
        // field fails here, not later in the activity.
        target.mBack = finder.castView(view, R.id.find_back_baohuo_seek_result, "field 'mBack'");
        view = finder.findRequiredView(source, R.id.tv_mendian_baohuo_seek_result, "field 'mTvMendian'");
        target.mTvMendian = finder.castView(view, R.id.tv_mendian_baohuo_seek_result, "field 'mTvMendian'");
        view = finder.findRequiredView(source, R.id.tv_chaxun_baohuo_seek_result, "field 'mTvChaxun'");
        target.mTvChaxun = finder.castView(view, R.id.tv_chaxun_baohuo_seek_result, "field 'mTvChaxun'");
        view = finder.findRequiredView(source, R.id.tv_saomiao_baohuo_seek_result, "field 'mTvSaomiao'");
        target.mTvSaomiao = finder.castView(view, R.id.tv_saomiao_baohuo_seek_result, "field 'mTvSaomiao'");
        view = finder.findRequiredView(source, R.id.lv_baohuo_seek_result, "field 'mLvBaohuo'");
        target.mLvBaohuo = finder.castView(view, R.id.lv_baohuo_seek_result, "field 'mLvBaohuo'");
        view = finder.findRequiredView(source, R.id.tcl_remen_seek_result, "field 'mTclRemen'");
        target.mTclRemen = finder.castView(view, R.id.tcl_remen_seek_result, "field 'mTclRemen'");
        view = finder.findRequiredView(source, R.id.sv_baohuo_seek_result, "field 'mSvBaohuo'");
        target.mSvBaohuo = finder.castView(view, R.id.sv_baohuo_seek_result, "field 'mSvBaohuo'");
        // The six recommendation slots 00 to 05 each bind an image, a text and a container. Their
        // index matches the cases in the activity's switchViewData and the ll_tuijian cases in
        // onClick.
        view = finder.findRequiredView(source, R.id.iv_00_baohuo_seek_result, "field 'mIv00'");
        target.mIv00 = finder.castView(view, R.id.iv_00_baohuo_seek_result, "field 'mIv00'");
        view = finder.findRequiredView(source, R.id.tv_00_baohuo_seek_result, "field 'mTv00'");
        target.mTv00 = finder.castView(view, R.id.tv_00_baohuo_seek_result, "field 'mTv00'");
        view = finder.findRequiredView(source, R.id.ll_tuijian00, "field 'mLlTuijian00'");
        target.mLlTuijian00 = finder.castView(view, R.id.ll_tuijian00, "field 'mLlTuijian00'");
        view = finder.findRequiredView(source, R.id.iv_01_baohuo_seek_result, "field 'mIv01'");
        target.mIv01 = finder.castView(view, R.id.iv_01_baohuo_seek_result, "field 'mIv01'");
        view = finder.findRequiredView(source, R.id.tv_01_baohuo_seek_result, "field 'mTv01'");
        target.mTv01 = finder.castView(view, R.id.tv_01_baohuo_seek_result, "field 'mTv01'");
        view = finder.findRequiredView(source, R.id.ll_tuijian01, "field 'mLlTuijian01'");
        target.mLlTuijian01 = finder.castView(view, R.id.ll_tuijian01, "field 'mLlTuijian01'");
        view = finder.findRequiredView(source, R.id.iv_02_baohuo_seek_result, "field 'mIv02'");
        target.mIv02 = finder.castView(view, R.id.iv_02_baohuo_seek_result, "field 'mIv02'");
        view = finder.findRequiredView(source, R.id.tv_02_baohuo_seek_result, "field 'mTv02'");
        target.mTv02 = finder.castView(view, R.id.tv_02_baohuo_seek_result, "field 'mTv02'");
        view = finder.findRequiredView(source, R.id.ll_tuijian02, "field 'mLlTuijian02'");
        target.mLlTuijian02 = finder.castView(view, R.id.ll_tuijian02, "field 'mLlTuijian02'");
        view = finder.findRequiredView(source, R.id.iv_03_baohuo_seek_result, "field 'mIv03'");
        target.mIv03 = finder.castView(view, R.id.iv_03_baohuo_seek_result, "field 'mIv03'");
        view = finder.findRequiredView(source, R.id.tv_03_baohuo_seek_result, "field 'mTv03'");
        target.mTv03 = finder.castView(view, R.id.tv_03_baohuo_seek_result, "field 'mTv03'");
        view = finder.findRequiredView(source, R.id.ll_tuijian03, "field 'mLlTuijian03'");
        target.mLlTuijian03 = finder.castView(view, R.id.ll_tuijian03, "field 'mLlTuijian03'");
        view = finder.findRequiredView(source, R.id.iv_04_baohuo_seek_result, "field 'mIv04'");
        target.mIv04 = finder.castView(view, R.id.iv_04_baohuo_seek_result, "field 'mIv04'");
        view = finder.findRequiredView(source, R.id.tv_04_baohuo_seek_result, "field 'mTv04'");
        target.mTv04 = finder.castView(view, R.id.tv_04_baohuo_seek_result, "field 'mTv04'");
        view = finder.findRequiredView(source, R.id.ll_tuijian04, "field 'mLlTuijian04'");
        target.mLlTuijian04 = finder.castView(view, R.id.ll_tuijian04, "field 'mLlTuijian04'");
        view = finder.findRequiredView(source, R.id.iv_05_baohuo_seek_result, "field 'mIv05'");
        target.mIv05 = finder.castView(view, R.id.iv_05_baohuo_seek_result, "field 'mIv05'");
        view = finder.findRequiredView(source, R.id.tv_05_baohuo_seek_result, "field 'mTv05'");
        target.mTv05 = finder.castView(view, R.id.tv_05_baohuo_seek_result, "field 'mTv05'");
        view = finder.findRequiredView(source, R.id.ll_tuijian05, "field 'mLlTuijian05'");
        target.mLlTuijian05 = finder.castView(view, R.id.ll_tuijian05, "field 'mLlTuijian05'");
        view = finder.findRequiredView(source, R.id.tv_title_baohuo_seek_result, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tv_title_baohuo_seek_result, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.iv_shaixuan_baohuo_seek_result, "field 'mIvShaixuan'");
        target.mIvShaixuan = finder.castView(view, R.id.iv_shaixuan_baohuo_seek_result, "field 'mIvShaixuan'");
        // The refresh layout wraps the result list and raises the refresh and load-more callbacks
        // that the activity uses for paging.
        view = finder.findRequiredView(source, R.id.refreshLayout_baohuo_seek_result, "field 'mRefreshLayout'");
        target.mRefreshLayout = finder.castView(view, R.id.refreshLayout_baohuo_seek_result, "field 'mRefreshLayout'");
        // mTuijian is the heading text that requestNetData fills with the recommendation name.
        view = finder.findRequiredView(source, R.id.tuijian_baohuo_seek_result, "field 'mTuijian'");
        target.mTuijian = finder.castView(view, R.id.tuijian_baohuo_seek_result, "field 'mTuijian'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields set in bind. A field added to bind needs a matching null here,
        // or the activity keeps holding that view after unbinding.
        target.mBack = null;
        target.mTvMendian = null;
        target.mTvChaxun = null;
        target.mTvSaomiao = null;
        target.mLvBaohuo = null;
        target.mTclRemen = null;
        target.mSvBaohuo = null;
        target.mIv00 = null;
        target.mTv00 = null;
        target.mLlTuijian00 = null;
        target.mIv01 = null;
        target.mTv01 = null;
        target.mLlTuijian01 = null;
        target.mIv02 = null;
        target.mTv02 = null;
        target.mLlTuijian02 = null;
        target.mIv03 = null;
        target.mTv03 = null;
        target.mLlTuijian03 = null;
        target.mIv04 = null;
        target.mTv04 = null;
        target.mLlTuijian04 = null;
        target.mIv05 = null;
        target.mTv05 = null;
        target.mLlTuijian05 = null;
        target.mTvTitle = null;
        target.mIvShaixuan = null;
        target.mRefreshLayout = null;
        target.mTuijian = null;
    }
}
