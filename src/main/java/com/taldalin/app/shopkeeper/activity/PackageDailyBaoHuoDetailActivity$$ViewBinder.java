/*
 * Connects each view in the combination-detail layout to its field on the activity, and sends
 * clicks from five of those views to the activity's single onViewClicked handler. bind runs once,
 * with the inflated layout as the source. For every id it looks up the view, casts it to the
 * field's declared type and stores it. For the clickable views it also attaches a debounced
 * listener that passes the clicked view on. unbind later clears every field that bind set, so the
 * activity stops holding the views, but it leaves the click listeners attached.
 */
package com.taldalin.app.shopkeeper.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylanix.takeout.merchant.R;

/**
 * Typed on T so that any subclass of the activity can be bound. Only the activity's annotated
 * fields and its onViewClicked method are touched.
 */
public class PackageDailyBaoHuoDetailActivity$$ViewBinder<T extends PackageDailyBaoHuoDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local variable is reused for every lookup. Each field is assigned right after its
        // own lookup, so if a later lookup fails, the earlier fields are already set.
        View view;
        // findRequiredView throws if the id is absent from source, and its message names the field
        // and the method. The back button is the first of five views whose clicks go to
        // onViewClicked.
        view = finder.findRequiredView(source, R.id.package_baohuo_detail_back, "field 'mPackageBaohuoDetailBack' and method 'onViewClicked'");
        // castView checks the found view against the field's declared type, a FrameLayout here,
        // and fails with the field name if the types do not match.
        target.mPackageBaohuoDetailBack = finder.castView(view, R.id.package_baohuo_detail_back, "field 'mPackageBaohuoDetailBack'");
        // The debouncing listener ignores a click that arrives while an earlier click is still
        // being debounced, so a quick repeated tap is handled once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the view itself, because onViewClicked tells the five views apart by
                // view.getId().
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.package_baohuo_detail_title, "field 'mPackageBaohuoDetailTitle'");
        target.mPackageBaohuoDetailTitle = finder.castView(view, R.id.package_baohuo_detail_title, "field 'mPackageBaohuoDetailTitle'");
        view = finder.findRequiredView(source, R.id.package_baohuo_detail_shopid, "field 'mPackageBaohuoDetailShopid'");
        target.mPackageBaohuoDetailShopid = finder.castView(view, R.id.package_baohuo_detail_shopid, "field 'mPackageBaohuoDetailShopid'");
        // Second clickable view. Through onViewClicked, its click opens the report-record screen.
        view = finder.findRequiredView(source, R.id.package_baohuo_detail_record, "field 'mPackageBaohuoDetailRecord' and method 'onViewClicked'");
        target.mPackageBaohuoDetailRecord = finder.castView(view, R.id.package_baohuo_detail_record, "field 'mPackageBaohuoDetailRecord'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.package_baohuo_detail_tv_goodsname, "field 'mPackageBaohuoDetailTvGoodsname'");
        target.mPackageBaohuoDetailTvGoodsname = finder.castView(view, R.id.package_baohuo_detail_tv_goodsname, "field 'mPackageBaohuoDetailTvGoodsname'");
        view = finder.findRequiredView(source, R.id.package_baohuo_detail_tv_message1, "field 'mPackageBaohuoDetailTvMessage1'");
        target.mPackageBaohuoDetailTvMessage1 = finder.castView(view, R.id.package_baohuo_detail_tv_message1, "field 'mPackageBaohuoDetailTvMessage1'");
        view = finder.findRequiredView(source, R.id.package_baohuo_detail_tv_message2, "field 'mPackageBaohuoDetailTvMessage2'");
        target.mPackageBaohuoDetailTvMessage2 = finder.castView(view, R.id.package_baohuo_detail_tv_message2, "field 'mPackageBaohuoDetailTvMessage2'");
        view = finder.findRequiredView(source, R.id.package_baohuo_detail_tv_message3, "field 'mPackageBaohuoDetailTvMessage3'");
        target.mPackageBaohuoDetailTvMessage3 = finder.castView(view, R.id.package_baohuo_detail_tv_message3, "field 'mPackageBaohuoDetailTvMessage3'");
        view = finder.findRequiredView(source, R.id.package_baohuo_detail_tv_package_sum_price, "field 'mPackageBaohuoDetailTvPackageSumPrice'");
        target.mPackageBaohuoDetailTvPackageSumPrice = finder.castView(view, R.id.package_baohuo_detail_tv_package_sum_price, "field 'mPackageBaohuoDetailTvPackageSumPrice'");
        view = finder.findRequiredView(source, R.id.package_baohuo_detail_tv_package_favourable_price, "field 'mPackageBaohuoDetailTvPackageFavourablePrice'");
        target.mPackageBaohuoDetailTvPackageFavourablePrice = finder.castView(view, R.id.package_baohuo_detail_tv_package_favourable_price, "field 'mPackageBaohuoDetailTvPackageFavourablePrice'");
        view = finder.findRequiredView(source, R.id.package_baohuo_detail_tv_package_ration_price, "field 'mPackageBaohuoDetailTvPackageRationPrice'");
        target.mPackageBaohuoDetailTvPackageRationPrice = finder.castView(view, R.id.package_baohuo_detail_tv_package_ration_price, "field 'mPackageBaohuoDetailTvPackageRationPrice'");
        view = finder.findRequiredView(source, R.id.package_baohuo_detail_tv_package_ration_number, "field 'mPackageBaohuoDetailTvPackageRationNumber'");
        target.mPackageBaohuoDetailTvPackageRationNumber = finder.castView(view, R.id.package_baohuo_detail_tv_package_ration_number, "field 'mPackageBaohuoDetailTvPackageRationNumber'");
        view = finder.findRequiredView(source, R.id.package_baohuo_detail_tv_arrive_time, "field 'mPackageBaohuoDetailTvArriveTime'");
        target.mPackageBaohuoDetailTvArriveTime = finder.castView(view, R.id.package_baohuo_detail_tv_arrive_time, "field 'mPackageBaohuoDetailTvArriveTime'");
        view = finder.findRequiredView(source, R.id.package_baohuo_detail_tv_stock_number, "field 'mPackageBaohuoDetailTvStockNumber'");
        target.mPackageBaohuoDetailTvStockNumber = finder.castView(view, R.id.package_baohuo_detail_tv_stock_number, "field 'mPackageBaohuoDetailTvStockNumber'");
        view = finder.findRequiredView(source, R.id.package_baohuo_detail_tv_report_time, "field 'mPackageBaohuoDetailTvReportTime'");
        target.mPackageBaohuoDetailTvReportTime = finder.castView(view, R.id.package_baohuo_detail_tv_report_time, "field 'mPackageBaohuoDetailTvReportTime'");
        view = finder.findRequiredView(source, R.id.package_baohuo_detail_tv_remark, "field 'mPackageBaohuoDetailTvRemark'");
        target.mPackageBaohuoDetailTvRemark = finder.castView(view, R.id.package_baohuo_detail_tv_remark, "field 'mPackageBaohuoDetailTvRemark'");
        view = finder.findRequiredView(source, R.id.package_baohuo_detail_tv_hava_report_number, "field 'mPackageBaohuoDetailTvHavaReportNumber'");
        target.mPackageBaohuoDetailTvHavaReportNumber = finder.castView(view, R.id.package_baohuo_detail_tv_hava_report_number, "field 'mPackageBaohuoDetailTvHavaReportNumber'");
        view = finder.findRequiredView(source, R.id.package_baohuo_detail_ll_have_report, "field 'mPackageBaohuoDetailLlHaveReport'");
        target.mPackageBaohuoDetailLlHaveReport = finder.castView(view, R.id.package_baohuo_detail_ll_have_report, "field 'mPackageBaohuoDetailLlHaveReport'");
        // Minus control. This listener is replaced afterwards: the activity's initValueListener
        // calls setOnClickListener on the same view after bind, and a view keeps only one click
        // listener.
        view = finder.findRequiredView(source, R.id.package_baohuo_detail_tv_jian, "field 'mPackageBaohuoDetailTvJian' and method 'onViewClicked'");
        target.mPackageBaohuoDetailTvJian = finder.castView(view, R.id.package_baohuo_detail_tv_jian, "field 'mPackageBaohuoDetailTvJian'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.package_baohuo_detail_tv_edittext, "field 'mPackageBaohuoDetailTvEdittext'");
        target.mPackageBaohuoDetailTvEdittext = finder.castView(view, R.id.package_baohuo_detail_tv_edittext, "field 'mPackageBaohuoDetailTvEdittext'");
        // Plus control. Like minus, its listener is replaced by the one the activity sets after
        // bind.
        view = finder.findRequiredView(source, R.id.package_baohuo_detail_tv_jia, "field 'mPackageBaohuoDetailTvJia' and method 'onViewClicked'");
        target.mPackageBaohuoDetailTvJia = finder.castView(view, R.id.package_baohuo_detail_tv_jia, "field 'mPackageBaohuoDetailTvJia'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Report button. It is the only one of the five clickable views whose onViewClicked branch
        // sends a request.
        view = finder.findRequiredView(source, R.id.package_baohuo_detail_btn_report, "field 'mPackageBaohuoDetailBtnReport' and method 'onViewClicked'");
        target.mPackageBaohuoDetailBtnReport = finder.castView(view, R.id.package_baohuo_detail_btn_report, "field 'mPackageBaohuoDetailBtnReport'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Only the list view is bound here. The activity attaches the adapter later, in initView.
        view = finder.findRequiredView(source, R.id.package_baohuo_detail_lv, "field 'mPackageBaohuoDetailLv'");
        target.mPackageBaohuoDetailLv = finder.castView(view, R.id.package_baohuo_detail_lv, "field 'mPackageBaohuoDetailLv'");
        // Error text that the activity shows when the detail request returns no bean or no result
        // list.
        view = finder.findRequiredView(source, R.id.package_baohuo_detail_error, "field 'mPackageBaohuoDetailError'");
        target.mPackageBaohuoDetailError = finder.castView(view, R.id.package_baohuo_detail_error, "field 'mPackageBaohuoDetailError'");
    }

    /**
     * Nulls the fields in the same order bind filled them. After this the activity must not touch
     * any of them, and the views can be used again only after a new bind.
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
