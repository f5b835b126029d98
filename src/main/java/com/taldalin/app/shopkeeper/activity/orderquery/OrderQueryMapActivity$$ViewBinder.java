/*
 * Connects each view field of OrderQueryMapActivity to its layout view by id and sets up two click
 * handlers. bind looks up each required view in source through the Finder, casts it to the field's
 * declared type and stores it on the target. The back button and the confirm button both send
 * clicks to target.onViewClicked, which tells them apart by view id. unbind clears the same
 * sixteen fields, so the activity holds no view references afterwards; the click listeners stay
 * attached to their views.
 */
package com.taldalin.app.shopkeeper.activity.orderquery;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baidu.mapapi.map.MapView;
import com.sylanix.takeout.merchant.R;

/**
 * Typed on T so that subclasses of the activity can use the same binder. It runs when the activity
 * calls ButterKnife.bind(this) after setContentView, because every lookup needs the inflated
 * layout.
 */
public class OrderQueryMapActivity$$ViewBinder<T extends OrderQueryMapActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * A single view variable is reused for every lookup. findRequiredView throws, rather than
     * returning null, when an id is missing from the layout, and the quoted description names the
     * field in that error.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description mentions both the field and onViewClicked because this view is stored
        // and also given a click listener.
        view = (View) finder.findRequiredView(source, R.id.orderquerydetail_back, "field 'mOrderquerydetailBack' and method 'onViewClicked'");
        target.mOrderquerydetailBack = (FrameLayout) finder.castView(view, R.id.orderquerydetail_back, "field 'mOrderquerydetailBack'");
        // DebouncingOnClickListener ignores a second tap that arrives before clicks are re-enabled
        // on the main thread, so a quick double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view so onViewClicked can switch on its id; the confirm
                // button below shares this same handler.
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.orderquerydetail_tv_name, "field 'mOrderquerydetailTvName'");
        target.mOrderquerydetailTvName = (TextView) finder.castView(view, R.id.orderquerydetail_tv_name, "field 'mOrderquerydetailTvName'");
        view = (View) finder.findRequiredView(source, R.id.orderquerydetail_top, "field 'mOrderquerydetailTop'");
        target.mOrderquerydetailTop = (RelativeLayout) finder.castView(view, R.id.orderquerydetail_top, "field 'mOrderquerydetailTop'");
        view = (View) finder.findRequiredView(source, R.id.orderquerydetail_tv_logic, "field 'mOrderquerydetailTvLogic'");
        target.mOrderquerydetailTvLogic = (TextView) finder.castView(view, R.id.orderquerydetail_tv_logic, "field 'mOrderquerydetailTvLogic'");
        view = (View) finder.findRequiredView(source, R.id.orderquerydetail_tv_arricetime, "field 'mOrderquerydetailTvArricetime'");
        target.mOrderquerydetailTvArricetime = (TextView) finder.castView(view, R.id.orderquerydetail_tv_arricetime, "field 'mOrderquerydetailTvArricetime'");
        view = (View) finder.findRequiredView(source, R.id.orderquerydetail_top2, "field 'mOrderquerydetailTop2'");
        target.mOrderquerydetailTop2 = (LinearLayout) finder.castView(view, R.id.orderquerydetail_top2, "field 'mOrderquerydetailTop2'");
        view = (View) finder.findRequiredView(source, R.id.orderquerydetail_type2, "field 'mOrderquerydetailType2'");
        target.mOrderquerydetailType2 = (TextView) finder.castView(view, R.id.orderquerydetail_type2, "field 'mOrderquerydetailType2'");
        view = (View) finder.findRequiredView(source, R.id.orderquerydetail_num2, "field 'mOrderquerydetailNum2'");
        target.mOrderquerydetailNum2 = (TextView) finder.castView(view, R.id.orderquerydetail_num2, "field 'mOrderquerydetailNum2'");
        view = (View) finder.findRequiredView(source, R.id.orderquerydetail_sumnum2, "field 'mOrderquerydetailSumnum2'");
        target.mOrderquerydetailSumnum2 = (TextView) finder.castView(view, R.id.orderquerydetail_sumnum2, "field 'mOrderquerydetailSumnum2'");
        view = (View) finder.findRequiredView(source, R.id.orderquerydetail_num4, "field 'mOrderquerydetailNum4'");
        target.mOrderquerydetailNum4 = (TextView) finder.castView(view, R.id.orderquerydetail_num4, "field 'mOrderquerydetailNum4'");
        // The confirm button is bound as a TextView, and its clicks go through the same debounced
        // path to onViewClicked.
        view = (View) finder.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
        target.mBtnConfirm = (TextView) finder.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rlv, "field 'mRlv'");
        target.mRlv = (RecyclerView) finder.castView(view, R.id.rlv, "field 'mRlv'");
        // mMapView has to be set here before the activity's Map() method reads its BaiduMap
        // controller.
        view = (View) finder.findRequiredView(source, R.id.map, "field 'mMapView'");
        target.mMapView = (MapView) finder.castView(view, R.id.map, "field 'mMapView'");
        view = (View) finder.findRequiredView(source, R.id.tv_plan, "field 'mTvPlan'");
        target.mTvPlan = (TextView) finder.castView(view, R.id.tv_plan, "field 'mTvPlan'");
        view = (View) finder.findRequiredView(source, R.id.iv_zhankai, "field 'mIvZhankai'");
        target.mIvZhankai = (ImageView) finder.castView(view, R.id.iv_zhankai, "field 'mIvZhankai'");
        view = (View) finder.findRequiredView(source, R.id.ll_zhankai, "field 'mLlZhankai'");
        target.mLlZhankai = (LinearLayout) finder.castView(view, R.id.ll_zhankai, "field 'mLlZhankai'");
    }
    /**
     * Nulls exactly the fields that bind assigned, one for one; adding a bound field means adding
     * a line both here and in bind.
     */
    @Override
    public void unbind(T target) {
        target.mOrderquerydetailBack = null;
        target.mOrderquerydetailTvName = null;
        target.mOrderquerydetailTop = null;
        target.mOrderquerydetailTvLogic = null;
        target.mOrderquerydetailTvArricetime = null;
        target.mOrderquerydetailTop2 = null;
        target.mOrderquerydetailType2 = null;
        target.mOrderquerydetailNum2 = null;
        target.mOrderquerydetailSumnum2 = null;
        target.mOrderquerydetailNum4 = null;
        target.mBtnConfirm = null;
        target.mRlv = null;
        target.mMapView = null;
        target.mTvPlan = null;
        target.mIvZhankai = null;
        target.mLlZhankai = null;
    }
}
