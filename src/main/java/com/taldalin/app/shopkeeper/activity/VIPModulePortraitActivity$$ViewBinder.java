/*
 * Fills the sixteen view fields of a VIPModulePortraitActivity from its inflated layout and clears
 * them on unbind. bind handles each field the same way: findRequiredView looks the id up in source
 * and fails if no such view exists, then castView casts it to the field's declared type, a
 * FrameLayout, TextView, ImageView, PieChart or LinearLayout. The quoted field name is passed only
 * to label an error. The ids and field types here must match the @Bind annotations on the
 * activity. If they do not, the cast or lookup fails when the screen is bound.
 */
package com.taldalin.app.shopkeeper.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldalin.app.shopkeeper.widget.PieChart;
import com.sylanix.takeout.merchant.R;

public class VIPModulePortraitActivity$$ViewBinder<T extends com.taldalin.app.shopkeeper.activity.VIPModulePortraitActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each found view is cast and stored before the next
    // lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.find_back_vip_module_portrait, "field 'mFindBack'");
    target.mFindBack = (FrameLayout) finder.castView(view, R.id.find_back_vip_module_portrait, "field 'mFindBack'");
    view = finder.findRequiredView(source, R.id.begTime_vip_module_portrait, "field 'mBegTime'");
    target.mBegTime = (TextView) finder.castView(view, R.id.begTime_vip_module_portrait, "field 'mBegTime'");
    view = finder.findRequiredView(source, R.id.endTime_vip_module_portrait, "field 'mEndTime'");
    target.mEndTime = (TextView) finder.castView(view, R.id.endTime_vip_module_portrait, "field 'mEndTime'");
    view = finder.findRequiredView(source, R.id.search_vip_module_portrait, "field 'mSearch'");
    target.mSearch = (ImageView) finder.castView(view, R.id.search_vip_module_portrait, "field 'mSearch'");
    // The chart is cast to the app's own PieChart widget, so the layout must declare that class
    // under this id.
    view = finder.findRequiredView(source, R.id.PieChart_vip_module_portrait, "field 'mPieChart'");
    target.mPieChart = (PieChart) finder.castView(view, R.id.PieChart_vip_module_portrait, "field 'mPieChart'");
    // The next nine lookups cover the two gender percentage labels and the seven age percentage
    // labels that setData fills.
    view = finder.findRequiredView(source, R.id.MaleRatio_vip_module_portrait, "field 'mMaleRatio'");
    target.mMaleRatio = (TextView) finder.castView(view, R.id.MaleRatio_vip_module_portrait, "field 'mMaleRatio'");
    view = finder.findRequiredView(source, R.id.FemaleRatio_vip_module_portrait, "field 'mFemaleRatio'");
    target.mFemaleRatio = (TextView) finder.castView(view, R.id.FemaleRatio_vip_module_portrait, "field 'mFemaleRatio'");
    view = finder.findRequiredView(source, R.id.After50Ratio_vip_module_portrait, "field 'mAfter50Ratio'");
    target.mAfter50Ratio = (TextView) finder.castView(view, R.id.After50Ratio_vip_module_portrait, "field 'mAfter50Ratio'");
    view = finder.findRequiredView(source, R.id.After60Ratio_vip_module_portrait, "field 'mAfter60Ratio'");
    target.mAfter60Ratio = (TextView) finder.castView(view, R.id.After60Ratio_vip_module_portrait, "field 'mAfter60Ratio'");
    view = finder.findRequiredView(source, R.id.After70Ratio_vip_module_portrait, "field 'mAfter70Ratio'");
    target.mAfter70Ratio = (TextView) finder.castView(view, R.id.After70Ratio_vip_module_portrait, "field 'mAfter70Ratio'");
    view = finder.findRequiredView(source, R.id.After80Ratio_vip_module_portrait, "field 'mAfter80Ratio'");
    target.mAfter80Ratio = (TextView) finder.castView(view, R.id.After80Ratio_vip_module_portrait, "field 'mAfter80Ratio'");
    view = finder.findRequiredView(source, R.id.After90Ratio_vip_module_portrait, "field 'mAfter90Ratio'");
    target.mAfter90Ratio = (TextView) finder.castView(view, R.id.After90Ratio_vip_module_portrait, "field 'mAfter90Ratio'");
    view = finder.findRequiredView(source, R.id.After00Ratio_vip_module_portrait, "field 'mAfter00Ratio'");
    target.mAfter00Ratio = (TextView) finder.castView(view, R.id.After00Ratio_vip_module_portrait, "field 'mAfter00Ratio'");
    view = finder.findRequiredView(source, R.id.After10Ratio_vip_module_portrait, "field 'mAfter10Ratio'");
    target.mAfter10Ratio = (TextView) finder.castView(view, R.id.After10Ratio_vip_module_portrait, "field 'mAfter10Ratio'");
    // These two are containers: the first holds the age labels, the second receives one inflated
    // row per hot-sale entry.
    view = finder.findRequiredView(source, R.id.AfterRatio_vip_module_portrait, "field 'mAfterRatio'");
    target.mAfterRatio = (LinearLayout) finder.castView(view, R.id.AfterRatio_vip_module_portrait, "field 'mAfterRatio'");
    view = finder.findRequiredView(source, R.id.LinearLayout_vip_module_portrait, "field 'mLinearLayout'");
    target.mLinearLayout = (LinearLayout) finder.castView(view, R.id.LinearLayout_vip_module_portrait, "field 'mLinearLayout'");
  }

  /**
   * Nulls all sixteen fields set in bind, in the same order, so the activity no longer holds
   * references to its views.
   */
  @Override
  public void unbind(T target) {
    target.mFindBack = null;
    target.mBegTime = null;
    target.mEndTime = null;
    target.mSearch = null;
    target.mPieChart = null;
    target.mMaleRatio = null;
    target.mFemaleRatio = null;
    target.mAfter50Ratio = null;
    target.mAfter60Ratio = null;
    target.mAfter70Ratio = null;
    target.mAfter80Ratio = null;
    target.mAfter90Ratio = null;
    target.mAfter00Ratio = null;
    target.mAfter10Ratio = null;
    target.mAfterRatio = null;
    target.mLinearLayout = null;
  }
}
