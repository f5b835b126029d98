/*
 * Looks up each view of the activity's layout by resource id and casts it into the matching field
 * of the target. For the clickable views it also attaches a click listener that calls the target's
 * onViewClicked. unbind sets every bound field back to null. bind has to run before the target
 * reads any of these fields, and after unbind those fields are null again.
 */
package com.taldalin.app.shopkeeper.activity.newgoods.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylanix.takeout.merchant.R;

public class NewGoods2ReportActivityV1$$ViewBinder<T extends NewGoods2ReportActivityV1> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // view is reused for every lookup. Each castView converts the view just found to the
        // declared type of the field it is assigned to.
        View view;
        // findRequiredView fails with an error quoting this description when the source has no
        // view with the given id. Every id listed here must therefore exist in the layout the
        // target set as its content.
        view = finder.findRequiredView(source, R.id.home_activities_default_imageview, "field 'mBannerDefaultImageView'");
        target.mBannerDefaultImageView = finder.castView(view, R.id.home_activities_default_imageview, "field 'mBannerDefaultImageView'");
        view = finder.findRequiredView(source, R.id.home_activities_pager, "field 'mActivityPager'");
        target.mActivityPager = finder.castView(view, R.id.home_activities_pager, "field 'mActivityPager'");
        view = finder.findRequiredView(source, R.id.titlesPageIndicator, "field 'titlesPageIndicator'");
        target.titlesPageIndicator = finder.castView(view, R.id.titlesPageIndicator, "field 'titlesPageIndicator'");
        view = finder.findRequiredView(source, R.id.fl_smooth_view_pager, "field 'flSmoothViewPager'");
        target.flSmoothViewPager = finder.castView(view, R.id.fl_smooth_view_pager, "field 'flSmoothViewPager'");
        // The description names the method as well as the field because this view also gets a
        // click listener below.
        view = finder.findRequiredView(source, R.id.activity_newgoodsback, "field 'activityNewgoodsback' and method 'onViewClicked'");
        target.activityNewgoodsback = finder.castView(view, R.id.activity_newgoodsback, "field 'activityNewgoodsback'");
        // ButterKnife's DebouncingOnClickListener drops a second click that arrives before the
        // first one has been handled, so a double tap reaches the target once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All seven listeners call the same target method, which tells the views apart by
                // their id.
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.activitynewgoods_shopinfo, "field 'activitynewgoodsShopinfo'");
        target.activitynewgoodsShopinfo = finder.castView(view, R.id.activitynewgoods_shopinfo, "field 'activitynewgoodsShopinfo'");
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
        view = finder.findRequiredView(source, R.id.activitynewgoods_choose, "field 'activitynewgoodsChoose' and method 'onViewClicked'");
        target.activitynewgoodsChoose = finder.castView(view, R.id.activitynewgoods_choose, "field 'activitynewgoodsChoose'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.activitynewgoods_edit_saomiao, "field 'activitynewgoodsEditSaomiao'");
        target.activitynewgoodsEditSaomiao = finder.castView(view, R.id.activitynewgoods_edit_saomiao, "field 'activitynewgoodsEditSaomiao'");
        view = finder.findRequiredView(source, R.id.activitynewgoods_btn_search, "field 'activitynewgoodsBtnSearch' and method 'onViewClicked'");
        target.activitynewgoodsBtnSearch = finder.castView(view, R.id.activitynewgoods_btn_search, "field 'activitynewgoodsBtnSearch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lv_newgoods, "field 'mLv_newgoods'");
        target.mLv_newgoods = finder.castView(view, R.id.lv_newgoods, "field 'mLv_newgoods'");
        view = finder.findRequiredView(source, R.id.ll_baohuo, "field 'mLl_baohuo'");
        target.mLl_baohuo = finder.castView(view, R.id.ll_baohuo, "field 'mLl_baohuo'");
        // view_baohuo is kept as a plain View, so it is assigned without castView.
        view = finder.findRequiredView(source, R.id.view_baohuo, "field 'mView'");
        target.mView = view;
        view = finder.findRequiredView(source, R.id.refreshLayout_newgoods, "field 'refreshLayoutNewgoods'");
        target.refreshLayoutNewgoods = finder.castView(view, R.id.refreshLayout_newgoods, "field 'refreshLayoutNewgoods'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listeners set in bind stay attached to their
        // views.
        target.mBannerDefaultImageView = null;
        target.mActivityPager = null;
        target.titlesPageIndicator = null;
        target.flSmoothViewPager = null;
        target.activityNewgoodsback = null;
        target.activitynewgoodsShopinfo = null;
        target.activitynewgoodsUpnewgoods = null;
        target.activitynewgoodsRecord = null;
        target.activitynewgoodsType2 = null;
        target.activitynewgoodsType3 = null;
        target.activitynewgoodsChoose = null;
        target.activitynewgoodsEditSaomiao = null;
        target.activitynewgoodsBtnSearch = null;
        target.mLv_newgoods = null;
        target.mLl_baohuo = null;
        target.mView = null;
        target.refreshLayoutNewgoods = null;
    }
}
