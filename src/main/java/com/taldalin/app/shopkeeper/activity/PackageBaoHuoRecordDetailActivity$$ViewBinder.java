/*
 * Binds the package report-detail screen's views into an activity's fields and routes five of
 * those views' clicks to the activity's `onViewClicked`. `bind` looks up each view by id in
 * `source`, casts it to the field's declared widget type and stores it on the target. It attaches
 * a debouncing click listener to the back, record, minus, plus and report views. `unbind` sets all
 * 24 bound fields back to null, so any later use of those fields in the activity would see null.
 * `bind` must run after the layout is set, because every lookup is required.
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
 * Bounding T to the activity lets the binder write its package-private view fields and call
 * `onViewClicked` directly, without reflection.
 */
public class PackageBaoHuoRecordDetailActivity$$ViewBinder<T extends com.taldalin.app.shopkeeper.activity.PackageBaoHuoRecordDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is resolved in layout order, and the shared `view` local is reused. A click listener
   * is attached right after the cast, so it goes on the same view whose field was just filled.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // `findRequiredView` fails with an exception if the id is absent from `source`; the quoted
    // description names the field and method that needed it, for that error message.
    view = finder.findRequiredView(source, R.id.package_baohuo_detail_back, "field 'mPackageBaohuoDetailBack' and method 'onViewClicked'");
    // `castView` gives a descriptive failure if the view with this id is not a `FrameLayout`,
    // instead of a bare `ClassCastException`.
    target.mPackageBaohuoDetailBack = (FrameLayout) finder.castView(view, R.id.package_baohuo_detail_back, "field 'mPackageBaohuoDetailBack'");
    // ButterKnife's `DebouncingOnClickListener` drops a second click that arrives before the first
    // has been handled, so a rapid double tap on back calls `finish` once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.package_baohuo_detail_title, "field 'mPackageBaohuoDetailTitle'");
    target.mPackageBaohuoDetailTitle = (TextView) finder.castView(view, R.id.package_baohuo_detail_title, "field 'mPackageBaohuoDetailTitle'");
    view = finder.findRequiredView(source, R.id.package_baohuo_detail_shopid, "field 'mPackageBaohuoDetailShopid'");
    target.mPackageBaohuoDetailShopid = (TextView) finder.castView(view, R.id.package_baohuo_detail_shopid, "field 'mPackageBaohuoDetailShopid'");
    // The record label is both stored and clickable; its click opens the report-record list
    // through `onViewClicked`.
    view = finder.findRequiredView(source, R.id.package_baohuo_detail_record, "field 'mPackageBaohuoDetailRecord' and method 'onViewClicked'");
    target.mPackageBaohuoDetailRecord = (TextView) finder.castView(view, R.id.package_baohuo_detail_record, "field 'mPackageBaohuoDetailRecord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.package_baohuo_detail_tv_goodsname, "field 'mPackageBaohuoDetailTvGoodsname'");
    target.mPackageBaohuoDetailTvGoodsname = (TextView) finder.castView(view, R.id.package_baohuo_detail_tv_goodsname, "field 'mPackageBaohuoDetailTvGoodsname'");
    view = finder.findRequiredView(source, R.id.package_baohuo_detail_tv_message1, "field 'mPackageBaohuoDetailTvMessage1'");
    target.mPackageBaohuoDetailTvMessage1 = (TextView) finder.castView(view, R.id.package_baohuo_detail_tv_message1, "field 'mPackageBaohuoDetailTvMessage1'");
    view = finder.findRequiredView(source, R.id.package_baohuo_detail_tv_message2, "field 'mPackageBaohuoDetailTvMessage2'");
    target.mPackageBaohuoDetailTvMessage2 = (TextView) finder.castView(view, R.id.package_baohuo_detail_tv_message2, "field 'mPackageBaohuoDetailTvMessage2'");
    view = finder.findRequiredView(source, R.id.package_baohuo_detail_tv_message3, "field 'mPackageBaohuoDetailTvMessage3'");
    target.mPackageBaohuoDetailTvMessage3 = (TextView) finder.castView(view, R.id.package_baohuo_detail_tv_message3, "field 'mPackageBaohuoDetailTvMessage3'");
    view = finder.findRequiredView(source, R.id.package_baohuo_detail_tv_package_sum_price, "field 'mPackageBaohuoDetailTvPackageSumPrice'");
    target.mPackageBaohuoDetailTvPackageSumPrice = (TextView) finder.castView(view, R.id.package_baohuo_detail_tv_package_sum_price, "field 'mPackageBaohuoDetailTvPackageSumPrice'");
    view = finder.findRequiredView(source, R.id.package_baohuo_detail_tv_package_favourable_price, "field 'mPackageBaohuoDetailTvPackageFavourablePrice'");
    target.mPackageBaohuoDetailTvPackageFavourablePrice = (TextView) finder.castView(view, R.id.package_baohuo_detail_tv_package_favourable_price, "field 'mPackageBaohuoDetailTvPackageFavourablePrice'");
    view = finder.findRequiredView(source, R.id.package_baohuo_detail_tv_package_ration_price, "field 'mPackageBaohuoDetailTvPackageRationPrice'");
    target.mPackageBaohuoDetailTvPackageRationPrice = (TextView) finder.castView(view, R.id.package_baohuo_detail_tv_package_ration_price, "field 'mPackageBaohuoDetailTvPackageRationPrice'");
    view = finder.findRequiredView(source, R.id.package_baohuo_detail_tv_package_ration_number, "field 'mPackageBaohuoDetailTvPackageRationNumber'");
    target.mPackageBaohuoDetailTvPackageRationNumber = (TextView) finder.castView(view, R.id.package_baohuo_detail_tv_package_ration_number, "field 'mPackageBaohuoDetailTvPackageRationNumber'");
    view = finder.findRequiredView(source, R.id.package_baohuo_detail_tv_arrive_time, "field 'mPackageBaohuoDetailTvArriveTime'");
    target.mPackageBaohuoDetailTvArriveTime = (TextView) finder.castView(view, R.id.package_baohuo_detail_tv_arrive_time, "field 'mPackageBaohuoDetailTvArriveTime'");
    view = finder.findRequiredView(source, R.id.package_baohuo_detail_tv_stock_number, "field 'mPackageBaohuoDetailTvStockNumber'");
    target.mPackageBaohuoDetailTvStockNumber = (TextView) finder.castView(view, R.id.package_baohuo_detail_tv_stock_number, "field 'mPackageBaohuoDetailTvStockNumber'");
    view = finder.findRequiredView(source, R.id.package_baohuo_detail_tv_report_time, "field 'mPackageBaohuoDetailTvReportTime'");
    target.mPackageBaohuoDetailTvReportTime = (TextView) finder.castView(view, R.id.package_baohuo_detail_tv_report_time, "field 'mPackageBaohuoDetailTvReportTime'");
    view = finder.findRequiredView(source, R.id.package_baohuo_detail_tv_remark, "field 'mPackageBaohuoDetailTvRemark'");
    target.mPackageBaohuoDetailTvRemark = (TextView) finder.castView(view, R.id.package_baohuo_detail_tv_remark, "field 'mPackageBaohuoDetailTvRemark'");
    view = finder.findRequiredView(source, R.id.package_baohuo_detail_tv_hava_report_number, "field 'mPackageBaohuoDetailTvHavaReportNumber'");
    target.mPackageBaohuoDetailTvHavaReportNumber = (TextView) finder.castView(view, R.id.package_baohuo_detail_tv_hava_report_number, "field 'mPackageBaohuoDetailTvHavaReportNumber'");
    // This container is stored as a `LinearLayout` so the activity can toggle its visibility as a
    // whole, hiding both label and count.
    view = finder.findRequiredView(source, R.id.package_baohuo_detail_ll_have_report, "field 'mPackageBaohuoDetailLlHaveReport'");
    target.mPackageBaohuoDetailLlHaveReport = (LinearLayout) finder.castView(view, R.id.package_baohuo_detail_ll_have_report, "field 'mPackageBaohuoDetailLlHaveReport'");
    // This listener on the minus view is later replaced by the one `initValueListener` sets in
    // `onCreate`, because a view holds only one click listener.
    view = finder.findRequiredView(source, R.id.package_baohuo_detail_tv_jian, "field 'mPackageBaohuoDetailTvJian' and method 'onViewClicked'");
    target.mPackageBaohuoDetailTvJian = (TextView) finder.castView(view, R.id.package_baohuo_detail_tv_jian, "field 'mPackageBaohuoDetailTvJian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The quantity input is typed as `EditText`; the activity reads it when reporting and rewrites
    // it on plus and minus.
    view = finder.findRequiredView(source, R.id.package_baohuo_detail_tv_edittext, "field 'mPackageBaohuoDetailTvEdittext'");
    target.mPackageBaohuoDetailTvEdittext = (EditText) finder.castView(view, R.id.package_baohuo_detail_tv_edittext, "field 'mPackageBaohuoDetailTvEdittext'");
    // As with minus, the activity's own listener overwrites this one, so plus clicks do not reach
    // `onViewClicked`.
    view = finder.findRequiredView(source, R.id.package_baohuo_detail_tv_jia, "field 'mPackageBaohuoDetailTvJia' and method 'onViewClicked'");
    target.mPackageBaohuoDetailTvJia = (TextView) finder.castView(view, R.id.package_baohuo_detail_tv_jia, "field 'mPackageBaohuoDetailTvJia'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The report button's click stays with this debouncing listener, so a fast double tap does not
    // send two report requests.
    view = finder.findRequiredView(source, R.id.package_baohuo_detail_btn_report, "field 'mPackageBaohuoDetailBtnReport' and method 'onViewClicked'");
    target.mPackageBaohuoDetailBtnReport = (Button) finder.castView(view, R.id.package_baohuo_detail_btn_report, "field 'mPackageBaohuoDetailBtnReport'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The `ListView` receives the activity's adapter in `initView`, which only works because
    // `bind` has already filled this field.
    view = finder.findRequiredView(source, R.id.package_baohuo_detail_lv, "field 'mPackageBaohuoDetailLv'");
    target.mPackageBaohuoDetailLv = (ListView) finder.castView(view, R.id.package_baohuo_detail_lv, "field 'mPackageBaohuoDetailLv'");
    view = finder.findRequiredView(source, R.id.package_baohuo_detail_error, "field 'mPackageBaohuoDetailError'");
    target.mPackageBaohuoDetailError = (TextView) finder.castView(view, R.id.package_baohuo_detail_error, "field 'mPackageBaohuoDetailError'");
  }

  /**
   * Only the fields are cleared; listeners already set on the views stay attached to them.
   */
  @Override public void unbind(T target) {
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
