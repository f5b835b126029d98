/*
 * Connects twenty views of NewGoods2ReportActivity in one pass. bind finds each view by resource
 * id in the source and stores it in the matching field. Eight of them also get a debouncing click
 * listener that calls target.onViewClicked: the back view, upload, record, the three type views,
 * choose and the search button. unbind sets all twenty fields back to null and leaves the
 * listeners on the views.
 */
package com.taldalin.app.shopkeeper.activity.newgoods.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylanix.takeout.merchant.R;

public class NewGoods2ReportActivity$$ViewBinder<T extends NewGoods2ReportActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup throws if the id is missing, naming the field in the message. A layout
    // without any one of these twenty ids therefore fails at bind time, not later in the activity.
    view = finder.findRequiredView(source, R.id.home_activities_default_imageview, "field 'mBannerDefaultImageView'");
    target.mBannerDefaultImageView = finder.castView(view, R.id.home_activities_default_imageview, "field 'mBannerDefaultImageView'");
    view = finder.findRequiredView(source, R.id.home_activities_pager, "field 'mActivityPager'");
    target.mActivityPager = finder.castView(view, R.id.home_activities_pager, "field 'mActivityPager'");
    view = finder.findRequiredView(source, R.id.titlesPageIndicator, "field 'titlesPageIndicator'");
    target.titlesPageIndicator = finder.castView(view, R.id.titlesPageIndicator, "field 'titlesPageIndicator'");
    view = finder.findRequiredView(source, R.id.fl_smooth_view_pager, "field 'flSmoothViewPager'");
    target.flSmoothViewPager = finder.castView(view, R.id.fl_smooth_view_pager, "field 'flSmoothViewPager'");
    // From here on, the same local variable is reused for each view. The listener below must be
    // attached before the next lookup overwrites the variable, or it would land on the wrong view.
    view = finder.findRequiredView(source, R.id.activity_newgoodsback, "field 'activityNewgoodsback' and method 'onViewClicked'");
    target.activityNewgoodsback = finder.castView(view, R.id.activity_newgoodsback, "field 'activityNewgoodsback'");
    // Debouncing drops a second tap that arrives before the first one is handled. This stops
    // onViewClicked from firing twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The shop info view is only bound, not clickable. The activity can set its content, but taps
    // on it do not reach onViewClicked.
    view = finder.findRequiredView(source, R.id.activitynewgoods_shopinfo, "field 'activitynewgoodsShopinfo'");
    target.activitynewgoodsShopinfo = finder.castView(view, R.id.activitynewgoods_shopinfo, "field 'activitynewgoodsShopinfo'");
    // Upload, record and the three type views all use the same single handler. The activity must
    // tell them apart by view id.
    view = finder.findRequiredView(source, R.id.activitynewgoods_upnewgoods, "field 'activitynewgoodsUpnewgoods' and method 'onViewClicked'");
    target.activitynewgoodsUpnewgoods = finder.castView(view, R.id.activitynewgoods_upnewgoods, "field 'activitynewgoodsUpnewgoods'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activitynewgoods_record, "field 'activitynewgoodsRecord' and method 'onViewClicked'");
    target.activitynewgoodsRecord = finder.castView(view, R.id.activitynewgoods_record, "field 'activitynewgoodsRecord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activitynewgoods_type1, "field 'activitynewgoodsType1' and method 'onViewClicked'");
    target.activitynewgoodsType1 = finder.castView(view, R.id.activitynewgoods_type1, "field 'activitynewgoodsType1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activitynewgoods_type2, "field 'activitynewgoodsType2' and method 'onViewClicked'");
    target.activitynewgoodsType2 = finder.castView(view, R.id.activitynewgoods_type2, "field 'activitynewgoodsType2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activitynewgoods_type3, "field 'activitynewgoodsType3' and method 'onViewClicked'");
    target.activitynewgoodsType3 = finder.castView(view, R.id.activitynewgoods_type3, "field 'activitynewgoodsType3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The choose view's text comes from the quoted field description, and its listener also goes
    // to onViewClicked.
    view = finder.findRequiredView(source, R.id.activitynewgoods_choose, "field 'activitynewgoodsChoose' and method 'onViewClicked'");
    target.activitynewgoodsChoose = finder.castView(view, R.id.activitynewgoods_choose, "field 'activitynewgoodsChoose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The edit field gets no listener. Only the search button next to it starts the action by tap.
    view = finder.findRequiredView(source, R.id.activitynewgoods_edit_saomiao, "field 'activitynewgoodsEditSaomiao'");
    target.activitynewgoodsEditSaomiao = finder.castView(view, R.id.activitynewgoods_edit_saomiao, "field 'activitynewgoodsEditSaomiao'");
    // The search button is the last of the eight views that get a listener. Every view bound after
    // this one has none.
    view = finder.findRequiredView(source, R.id.activitynewgoods_btn_search, "field 'activitynewgoodsBtnSearch' and method 'onViewClicked'");
    target.activitynewgoodsBtnSearch = finder.castView(view, R.id.activitynewgoods_btn_search, "field 'activitynewgoodsBtnSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list, the row, the refresh layout and the recycler view are bound only as fields. Their
    // content and behavior are set up by the activity itself.
    view = finder.findRequiredView(source, R.id.lv_newgoods, "field 'mLv_newgoods'");
    target.mLv_newgoods = finder.castView(view, R.id.lv_newgoods, "field 'mLv_newgoods'");
    view = finder.findRequiredView(source, R.id.ll_baohuo, "field 'mLl_baohuo'");
    target.mLl_baohuo = finder.castView(view, R.id.ll_baohuo, "field 'mLl_baohuo'");
    // No castView here because the field takes a plain View, so any view type with this id is
    // accepted.
    view = finder.findRequiredView(source, R.id.view_baohuo, "field 'mView'");
    target.mView = view;
    view = finder.findRequiredView(source, R.id.refreshLayout_newgoods, "field 'refreshLayoutNewgoods'");
    target.refreshLayoutNewgoods = finder.castView(view, R.id.refreshLayout_newgoods, "field 'refreshLayoutNewgoods'");
    view = finder.findRequiredView(source, R.id.newgoods_rv, "field 'newgoodsRv'");
    target.newgoodsRv = finder.castView(view, R.id.newgoods_rv, "field 'newgoodsRv'");
    // This is the last view bound. A new view added to the activity needs both a lookup here and a
    // matching null in unbind.
    view = finder.findRequiredView(source, R.id.newgoods_ll_type, "field 'lltype'");
    target.lltype = finder.castView(view, R.id.newgoods_ll_type, "field 'lltype'");
  }

  /**
   * Nulls all twenty fields in the same order they were bound. This lets the activity drop its
   * view references, though any code that reads them afterwards will hit null.
   */
  @Override
  public void unbind(T target) {
    target.mBannerDefaultImageView = null;
    target.mActivityPager = null;
    target.titlesPageIndicator = null;
    target.flSmoothViewPager = null;
    target.activityNewgoodsback = null;
    target.activitynewgoodsShopinfo = null;
    target.activitynewgoodsUpnewgoods = null;
    target.activitynewgoodsRecord = null;
    target.activitynewgoodsType1 = null;
    target.activitynewgoodsType2 = null;
    target.activitynewgoodsType3 = null;
    target.activitynewgoodsChoose = null;
    target.activitynewgoodsEditSaomiao = null;
    target.activitynewgoodsBtnSearch = null;
    target.mLv_newgoods = null;
    target.mLl_baohuo = null;
    target.mView = null;
    target.refreshLayoutNewgoods = null;
    target.newgoodsRv = null;
    target.lltype = null;
  }
}
