/*
 * Binds the return report screen's views to the fields of its target activity. `bind` finds each
 * view by its resource id in `source`, casts it to the field's declared type and stores it on
 * `target`, and `unbind` clears all ten of those fields. Each lookup and cast carries the field
 * name, so a missing or mismatched view reports which field it was for. Because every lookup is
 * the required kind, the layout must contain all ten ids for binding to finish.
 */
package com.taldalin.app.shopkeeper.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class ReturnReportActivity$$ViewBinder<T extends ReturnReportActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A layout without this id stops binding at this call rather than leaving `mMainReturn` null.
    view = (View) finder.findRequiredView(source, R.id.main_return, "field 'mMainReturn'");
    target.mMainReturn = (TextView) finder.castView(view, R.id.main_return, "field 'mMainReturn'");
    // The id `main_refect` feeds the field `mMainRefectReturn`, so field and id names differ here;
    // the message uses the field name.
    view = (View) finder.findRequiredView(source, R.id.main_refect, "field 'mMainRefectReturn'");
    target.mMainRefectReturn = (TextView) finder.castView(view, R.id.main_refect, "field 'mMainRefectReturn'");
    view = (View) finder.findRequiredView(source, R.id.main_mark, "field 'mMainMarkIndector'");
    // No cast is needed because the indicator field is declared as a plain `View`.
    target.mMainMarkIndector = view;
    view = (View) finder.findRequiredView(source, R.id.main_viewpager, "field 'mMainViewpager'");
    target.mMainViewpager = (ViewPager) finder.castView(view, R.id.main_viewpager, "field 'mMainViewpager'");
    view = (View) finder.findRequiredView(source, R.id.label_apply_iv_goback, "field 'mLabelApplyIvGoback'");
    target.mLabelApplyIvGoback = (FrameLayout) finder.castView(view, R.id.label_apply_iv_goback, "field 'mLabelApplyIvGoback'");
    view = (View) finder.findRequiredView(source, R.id.return_report_top, "field 'mReturnReportTop'");
    target.mReturnReportTop = (RelativeLayout) finder.castView(view, R.id.return_report_top, "field 'mReturnReportTop'");
    view = (View) finder.findRequiredView(source, R.id.return_shopcode, "field 'mReturnShopcode'");
    target.mReturnShopcode = (TextView) finder.castView(view, R.id.return_shopcode, "field 'mReturnShopcode'");
    view = (View) finder.findRequiredView(source, R.id.return_soft_mess, "field 'mReturnSoftMess'");
    target.mReturnSoftMess = (TextView) finder.castView(view, R.id.return_soft_mess, "field 'mReturnSoftMess'");
    view = (View) finder.findRequiredView(source, R.id.return_search, "field 'mReturnSearch'");
    target.mReturnSearch = (ImageView) finder.castView(view, R.id.return_search, "field 'mReturnSearch'");
    // The screen's root layout is bound as well, under the id `activity_main`.
    view = (View) finder.findRequiredView(source, R.id.activity_main, "field 'mActivityMain'");
    target.mActivityMain = (RelativeLayout) finder.castView(view, R.id.activity_main, "field 'mActivityMain'");
  }

  @Override
  public void unbind(T target) {
    // Each field set in `bind` is nulled here so the activity releases its views; a field added
    // above needs a matching line in this method.
    target.mMainReturn = null;
    target.mMainRefectReturn = null;
    target.mMainMarkIndector = null;
    target.mMainViewpager = null;
    target.mLabelApplyIvGoback = null;
    target.mReturnReportTop = null;
    target.mReturnShopcode = null;
    target.mReturnSoftMess = null;
    target.mReturnSearch = null;
    target.mActivityMain = null;
  }
}
