/*
 * Looks up each widget of the package report detail screen in a given source by resource id, casts
 * it to the declared type and stores it in the matching field of the target activity. Five of the
 * views (back, record, minus, plus and report) also get a debouncing click listener that forwards
 * to the target's onViewClicked, which then chooses an action by view id. bind must run after the
 * layout is set, because every lookup is required and fails when its id is absent. unbind clears
 * the same twenty-four fields again.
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
import butterknife.internal.DebouncingOnClickListener;

import com.sylanix.takeout.merchant.R;

/**
 * The type bound lets the binder write the activity's package-private fields directly, so T must
 * be this activity or a subclass of it.
 */
public class PackageBaoHuoDetailActivity$$ViewBinder<T extends PackageBaoHuoDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each step reuses the one local view variable: findRequiredView fetches the view from source
     * and fails with the quoted description if the id is missing, then castView casts it to the
     * field's widget type and names the field if that cast fails. No step depends on an earlier
     * one.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description names both the field and onViewClicked, so a missing back view is
        // reported as breaking both bindings.
        view = (View) finder.findRequiredView(source, R.id.package_baohuo_detail_back, "field 'mPackageBaohuoDetailBack' and method 'onViewClicked'");
        target.mPackageBaohuoDetailBack = (FrameLayout) finder.castView(view, R.id.package_baohuo_detail_back, "field 'mPackageBaohuoDetailBack'");
        // doClick passes the clicked view on so onViewClicked can switch on its id. The debouncing
        // base class ignores repeat clicks that arrive too quickly after one another.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The title, shop code and info texts below are plain TextViews with no listener; the
        // activity's initData fills them.
        view = (View) finder.findRequiredView(source, R.id.package_baohuo_detail_title, "field 'mPackageBaohuoDetailTitle'");
        target.mPackageBaohuoDetailTitle = (TextView) finder.castView(view, R.id.package_baohuo_detail_title, "field 'mPackageBaohuoDetailTitle'");
        view = (View) finder.findRequiredView(source, R.id.package_baohuo_detail_shopid, "field 'mPackageBaohuoDetailShopid'");
        target.mPackageBaohuoDetailShopid = (TextView) finder.castView(view, R.id.package_baohuo_detail_shopid, "field 'mPackageBaohuoDetailShopid'");
        // The record label is a TextView but is clickable; through onViewClicked its click opens
        // the report history screen.
        view = (View) finder.findRequiredView(source, R.id.package_baohuo_detail_record, "field 'mPackageBaohuoDetailRecord' and method 'onViewClicked'");
        target.mPackageBaohuoDetailRecord = (TextView) finder.castView(view, R.id.package_baohuo_detail_record, "field 'mPackageBaohuoDetailRecord'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.package_baohuo_detail_tv_goodsname, "field 'mPackageBaohuoDetailTvGoodsname'");
        target.mPackageBaohuoDetailTvGoodsname = (TextView) finder.castView(view, R.id.package_baohuo_detail_tv_goodsname, "field 'mPackageBaohuoDetailTvGoodsname'");
        view = (View) finder.findRequiredView(source, R.id.package_baohuo_detail_tv_message1, "field 'mPackageBaohuoDetailTvMessage1'");
        target.mPackageBaohuoDetailTvMessage1 = (TextView) finder.castView(view, R.id.package_baohuo_detail_tv_message1, "field 'mPackageBaohuoDetailTvMessage1'");
        view = (View) finder.findRequiredView(source, R.id.package_baohuo_detail_tv_message2, "field 'mPackageBaohuoDetailTvMessage2'");
        target.mPackageBaohuoDetailTvMessage2 = (TextView) finder.castView(view, R.id.package_baohuo_detail_tv_message2, "field 'mPackageBaohuoDetailTvMessage2'");
        view = (View) finder.findRequiredView(source, R.id.package_baohuo_detail_tv_message3, "field 'mPackageBaohuoDetailTvMessage3'");
        target.mPackageBaohuoDetailTvMessage3 = (TextView) finder.castView(view, R.id.package_baohuo_detail_tv_message3, "field 'mPackageBaohuoDetailTvMessage3'");
        view = (View) finder.findRequiredView(source, R.id.package_baohuo_detail_tv_package_sum_price, "field 'mPackageBaohuoDetailTvPackageSumPrice'");
        target.mPackageBaohuoDetailTvPackageSumPrice = (TextView) finder.castView(view, R.id.package_baohuo_detail_tv_package_sum_price, "field 'mPackageBaohuoDetailTvPackageSumPrice'");
        view = (View) finder.findRequiredView(source, R.id.package_baohuo_detail_tv_package_favourable_price, "field 'mPackageBaohuoDetailTvPackageFavourablePrice'");
        target.mPackageBaohuoDetailTvPackageFavourablePrice = (TextView) finder.castView(view, R.id.package_baohuo_detail_tv_package_favourable_price, "field 'mPackageBaohuoDetailTvPackageFavourablePrice'");
        view = (View) finder.findRequiredView(source, R.id.package_baohuo_detail_tv_package_ration_price, "field 'mPackageBaohuoDetailTvPackageRationPrice'");
        target.mPackageBaohuoDetailTvPackageRationPrice = (TextView) finder.castView(view, R.id.package_baohuo_detail_tv_package_ration_price, "field 'mPackageBaohuoDetailTvPackageRationPrice'");
        view = (View) finder.findRequiredView(source, R.id.package_baohuo_detail_tv_package_ration_number, "field 'mPackageBaohuoDetailTvPackageRationNumber'");
        target.mPackageBaohuoDetailTvPackageRationNumber = (TextView) finder.castView(view, R.id.package_baohuo_detail_tv_package_ration_number, "field 'mPackageBaohuoDetailTvPackageRationNumber'");
        view = (View) finder.findRequiredView(source, R.id.package_baohuo_detail_tv_arrive_time, "field 'mPackageBaohuoDetailTvArriveTime'");
        target.mPackageBaohuoDetailTvArriveTime = (TextView) finder.castView(view, R.id.package_baohuo_detail_tv_arrive_time, "field 'mPackageBaohuoDetailTvArriveTime'");
        view = (View) finder.findRequiredView(source, R.id.package_baohuo_detail_tv_stock_number, "field 'mPackageBaohuoDetailTvStockNumber'");
        target.mPackageBaohuoDetailTvStockNumber = (TextView) finder.castView(view, R.id.package_baohuo_detail_tv_stock_number, "field 'mPackageBaohuoDetailTvStockNumber'");
        view = (View) finder.findRequiredView(source, R.id.package_baohuo_detail_tv_report_time, "field 'mPackageBaohuoDetailTvReportTime'");
        target.mPackageBaohuoDetailTvReportTime = (TextView) finder.castView(view, R.id.package_baohuo_detail_tv_report_time, "field 'mPackageBaohuoDetailTvReportTime'");
        view = (View) finder.findRequiredView(source, R.id.package_baohuo_detail_tv_remark, "field 'mPackageBaohuoDetailTvRemark'");
        target.mPackageBaohuoDetailTvRemark = (TextView) finder.castView(view, R.id.package_baohuo_detail_tv_remark, "field 'mPackageBaohuoDetailTvRemark'");
        view = (View) finder.findRequiredView(source, R.id.package_baohuo_detail_tv_hava_report_number, "field 'mPackageBaohuoDetailTvHavaReportNumber'");
        target.mPackageBaohuoDetailTvHavaReportNumber = (TextView) finder.castView(view, R.id.package_baohuo_detail_tv_hava_report_number, "field 'mPackageBaohuoDetailTvHavaReportNumber'");
        // The row that holds the already-reported count. The activity switches it between VISIBLE
        // and INVISIBLE depending on whether the count is zero.
        view = (View) finder.findRequiredView(source, R.id.package_baohuo_detail_ll_have_report, "field 'mPackageBaohuoDetailLlHaveReport'");
        target.mPackageBaohuoDetailLlHaveReport = (LinearLayout) finder.castView(view, R.id.package_baohuo_detail_ll_have_report, "field 'mPackageBaohuoDetailLlHaveReport'");
        // Minus control. After binding, the activity's initValueListener calls setOnClickListener
        // on this same view and replaces this listener, so minus clicks are handled there, and
        // onViewClicked has no case for this id.
        view = (View) finder.findRequiredView(source, R.id.package_baohuo_detail_tv_jian, "field 'mPackageBaohuoDetailTvJian' and method 'onViewClicked'");
        target.mPackageBaohuoDetailTvJian = (TextView) finder.castView(view, R.id.package_baohuo_detail_tv_jian, "field 'mPackageBaohuoDetailTvJian'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The quantity field; plus, minus and the report button all read or write its text.
        view = (View) finder.findRequiredView(source, R.id.package_baohuo_detail_tv_edittext, "field 'mPackageBaohuoDetailTvEdittext'");
        target.mPackageBaohuoDetailTvEdittext = (EditText) finder.castView(view, R.id.package_baohuo_detail_tv_edittext, "field 'mPackageBaohuoDetailTvEdittext'");
        // As with minus, this listener is replaced when the activity installs its own plus handler
        // after binding.
        view = (View) finder.findRequiredView(source, R.id.package_baohuo_detail_tv_jia, "field 'mPackageBaohuoDetailTvJia' and method 'onViewClicked'");
        target.mPackageBaohuoDetailTvJia = (TextView) finder.castView(view, R.id.package_baohuo_detail_tv_jia, "field 'mPackageBaohuoDetailTvJia'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Report button; onViewClicked reads the quantity field and submits it.
        view = (View) finder.findRequiredView(source, R.id.package_baohuo_detail_btn_report, "field 'mPackageBaohuoDetailBtnReport' and method 'onViewClicked'");
        target.mPackageBaohuoDetailBtnReport = (Button) finder.castView(view, R.id.package_baohuo_detail_btn_report, "field 'mPackageBaohuoDetailBtnReport'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The list of package items; the activity sets its adapter right after binding.
        view = (View) finder.findRequiredView(source, R.id.package_baohuo_detail_lv, "field 'mPackageBaohuoDetailLv'");
        target.mPackageBaohuoDetailLv = (ListView) finder.castView(view, R.id.package_baohuo_detail_lv, "field 'mPackageBaohuoDetailLv'");
        // Error label that the activity shows when the item list request returns nothing usable.
        view = (View) finder.findRequiredView(source, R.id.package_baohuo_detail_error, "field 'mPackageBaohuoDetailError'");
        target.mPackageBaohuoDetailError = (TextView) finder.castView(view, R.id.package_baohuo_detail_error, "field 'mPackageBaohuoDetailError'");
    }

    /**
     * Clears every field that bind set, in the same order, so the target no longer holds
     * references to the views. Click listeners already set on the views stay in place.
     */
    @Override
    public void unbind(T target) {
        target.mPackageBaohuoDetailBack = null;
        target.mPackageBaohuoDetailTitle = null;
        target.mPackageBaohuoDetailShopid = null;
        target.mPackageBaohuoDetailRecord = null;
        target.mPackageBaohuoDetailTvGoodsname = null;
        target.mPackageBaohuoDetailTvMessage1 = null;
        target.mPackageBaohuoDetailTvMessage2 = null;
        target.mPackageBaohuoDetailTvMessage3 = null;
        target.mPackageBaohuoDetailTvPackageSumPrice = null;
        target.mPackageBaohuoDetailTvPackageFavourablePrice = null;
        target.mPackageBaohuoDetailTvPackageRationPrice = null;
        target.mPackageBaohuoDetailTvPackageRationNumber = null;
        target.mPackageBaohuoDetailTvArriveTime = null;
        target.mPackageBaohuoDetailTvStockNumber = null;
        target.mPackageBaohuoDetailTvReportTime = null;
        target.mPackageBaohuoDetailTvRemark = null;
        target.mPackageBaohuoDetailTvHavaReportNumber = null;
        target.mPackageBaohuoDetailLlHaveReport = null;
        target.mPackageBaohuoDetailTvJian = null;
        target.mPackageBaohuoDetailTvEdittext = null;
        target.mPackageBaohuoDetailTvJia = null;
        target.mPackageBaohuoDetailBtnReport = null;
        target.mPackageBaohuoDetailLv = null;
        target.mPackageBaohuoDetailError = null;
    }
}
