/*
 * Fills the activity's annotated view fields from its layout and clears them again. bind looks up
 * each id in the source with findRequiredView, passing a field description for the failure
 * message, then converts the result to the field's declared type with castView. unbind sets to
 * null every field that bind assigns, so a field added to bind must also be cleared there. bind
 * has to run before the activity reads any of these fields.
 */
package com.taldalin.app.shopkeeper.activity.newgoods.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class NewGoodsSortActivity$$ViewBinder<T extends NewGoodsSortActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, since each found view is stored in its field
        // before the next lookup.
        View view;
        view = finder.findRequiredView(source, R.id.main_return, "field 'mMainReturn'");
        target.mMainReturn = finder.castView(view, R.id.main_return, "field 'mMainReturn'");
        view = finder.findRequiredView(source, R.id.main_refect, "field 'mMainRefectReturn'");
        target.mMainRefectReturn = finder.castView(view, R.id.main_refect, "field 'mMainRefectReturn'");
        view = finder.findRequiredView(source, R.id.main_mark, "field 'mMainMarkIndector'");
        // mMainMarkIndector is declared as a plain View, so the found view is stored directly
        // without castView.
        target.mMainMarkIndector = view;
        view = finder.findRequiredView(source, R.id.main_viewpager, "field 'mMainViewpager'");
        target.mMainViewpager = finder.castView(view, R.id.main_viewpager, "field 'mMainViewpager'");
        view = finder.findRequiredView(source, R.id.label_apply_iv_goback, "field 'mLabelApplyIvGoback'");
        target.mLabelApplyIvGoback = finder.castView(view, R.id.label_apply_iv_goback, "field 'mLabelApplyIvGoback'");
        view = finder.findRequiredView(source, R.id.return_report_top, "field 'mReturnReportTop'");
        target.mReturnReportTop = finder.castView(view, R.id.return_report_top, "field 'mReturnReportTop'");
        view = finder.findRequiredView(source, R.id.activity_main, "field 'mActivityMain'");
        target.mActivityMain = finder.castView(view, R.id.activity_main, "field 'mActivityMain'");
        view = finder.findRequiredView(source, R.id.item_1, "field 'item1'");
        target.item1 = finder.castView(view, R.id.item_1, "field 'item1'");
        view = finder.findRequiredView(source, R.id.item_2, "field 'item2'");
        target.item2 = finder.castView(view, R.id.item_2, "field 'item2'");
        view = finder.findRequiredView(source, R.id.activitynewgoods_shopinfo, "field 'activitynewgoodsShopinfo'");
        target.activitynewgoodsShopinfo = finder.castView(view, R.id.activitynewgoods_shopinfo, "field 'activitynewgoodsShopinfo'");
        view = finder.findRequiredView(source, R.id.activitynewgoods_record, "field 'activitynewgoodsRecord'");
        target.activitynewgoodsRecord = finder.castView(view, R.id.activitynewgoods_record, "field 'activitynewgoodsRecord'");
    }

    /**
     * Drops the references set in bind so the activity no longer holds its views after being
     * unbound; it uses only the target, not a finder or source.
     */
    @Override
    public void unbind(T target) {
        target.mMainReturn = null;
        target.mMainRefectReturn = null;
        target.mMainMarkIndector = null;
        target.mMainViewpager = null;
        target.mLabelApplyIvGoback = null;
        target.mReturnReportTop = null;
        target.mActivityMain = null;
        target.item1 = null;
        target.item2 = null;
        target.activitynewgoodsShopinfo = null;
        target.activitynewgoodsRecord = null;
    }
}
