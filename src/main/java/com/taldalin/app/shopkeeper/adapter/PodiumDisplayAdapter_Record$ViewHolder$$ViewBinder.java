/*
 * Binds the fourteen TextView fields of the record list's row holder to views in an inflated row,
 * and releases them again. bind looks up each view by its layout id in the source, casts it to the
 * field's type and assigns it, while unbind clears the same fields. ButterKnife.bind in the
 * holder's constructor finds this class by the holder's binary name plus the $$ViewBinder suffix,
 * so renaming or moving the holder breaks that lookup.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

/**
 * Generic over the holder type, so the same code serves the holder or any subclass of it; the
 * fields it writes must stay visible within the package for the direct assignments to compile.
 */
public class PodiumDisplayAdapter_Record$ViewHolder$$ViewBinder<T extends PodiumDisplayAdapter_Record.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.DTname_item_podium_display_record, "field 'mDTname'");
    target.mDTname = finder.castView(view, R.id.DTname_item_podium_display_record, "field 'mDTname'");
    view = finder.findRequiredView(source, R.id.QiHao_item_podium_display_record, "field 'mQiHao'");
    target.mQiHao = finder.castView(view, R.id.QiHao_item_podium_display_record, "field 'mQiHao'");
    view = finder.findRequiredView(source, R.id.DTmonth_item_podium_display_record, "field 'mDTmonth'");
    target.mDTmonth = finder.castView(view, R.id.DTmonth_item_podium_display_record, "field 'mDTmonth'");
    view = finder.findRequiredView(source, R.id.SignNum_item_podium_display_record, "field 'mSignNum'");
    target.mSignNum = finder.castView(view, R.id.SignNum_item_podium_display_record, "field 'mSignNum'");
    view = finder.findRequiredView(source, R.id.CLcost_item_podium_display_record, "field 'mCLcost'");
    target.mCLcost = finder.castView(view, R.id.CLcost_item_podium_display_record, "field 'mCLcost'");
    view = finder.findRequiredView(source, R.id.CLtype_item_podium_display_record, "field 'mCLtype'");
    target.mCLtype = finder.castView(view, R.id.CLtype_item_podium_display_record, "field 'mCLtype'");
    view = finder.findRequiredView(source, R.id.CLbegTime_item_podium_display_record, "field 'mCLbegTime'");
    target.mCLbegTime = finder.castView(view, R.id.CLbegTime_item_podium_display_record, "field 'mCLbegTime'");
    view = finder.findRequiredView(source, R.id.tv_firstUploadDeadline, "field 'mFirstUploadDeadline'");
    target.mFirstUploadDeadline = finder.castView(view, R.id.tv_firstUploadDeadline, "field 'mFirstUploadDeadline'");
    view = finder.findRequiredView(source, R.id.IMGendTime_item_podium_display_record, "field 'mIMGendTime'");
    target.mIMGendTime = finder.castView(view, R.id.IMGendTime_item_podium_display_record, "field 'mIMGendTime'");
    view = finder.findRequiredView(source, R.id.Creator_item_podium_display_record, "field 'mCreator'");
    target.mCreator = finder.castView(view, R.id.Creator_item_podium_display_record, "field 'mCreator'");
    view = finder.findRequiredView(source, R.id.CheckResult_item_podium_display_record, "field 'mCheckResult'");
    target.mCheckResult = finder.castView(view, R.id.CheckResult_item_podium_display_record, "field 'mCheckResult'");
    view = finder.findRequiredView(source, R.id.CheckRemarks_item_podium_display_record, "field 'mCheckRemarks'");
    target.mCheckRemarks = finder.castView(view, R.id.CheckRemarks_item_podium_display_record, "field 'mCheckRemarks'");
    view = finder.findRequiredView(source, R.id.PicSituation_item_podium_display_record, "field 'mPicSituation'");
    target.mPicSituation = finder.castView(view, R.id.PicSituation_item_podium_display_record, "field 'mPicSituation'");
    view = finder.findRequiredView(source, R.id.BMname_item_podium_display_record, "field 'mBMname'");
    target.mBMname = finder.castView(view, R.id.BMname_item_podium_display_record, "field 'mBMname'");
  }

  /**
   * Sets the same fourteen fields that bind fills back to null, so the holder no longer keeps the
   * row's views reachable after unbinding.
   */
  @Override public void unbind(T target) {
    target.mDTname = null;
    target.mQiHao = null;
    target.mDTmonth = null;
    target.mSignNum = null;
    target.mCLcost = null;
    target.mCLtype = null;
    target.mCLbegTime = null;
    target.mFirstUploadDeadline = null;
    target.mIMGendTime = null;
    target.mCreator = null;
    target.mCheckResult = null;
    target.mCheckRemarks = null;
    target.mPicSituation = null;
    target.mBMname = null;
  }
}
