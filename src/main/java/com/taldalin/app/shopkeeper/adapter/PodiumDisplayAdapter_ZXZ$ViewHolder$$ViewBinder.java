/*
 * Fills the 18 view fields of a PodiumDisplayAdapter_ZXZ.ViewHolder from a row layout, and clears
 * them again. ButterKnife.bind(this, view) in the holder's constructor reaches bind here, with the
 * inflated row as source. Each field is looked up by its id under that source and cast to the
 * field's declared type. unbind nulls the same 18 fields, so the ids and field names here must
 * stay in step with the @Bind annotations on the holder.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

/**
 * T is bounded by the holder type, so bind and unbind can write the holder's package-private
 * fields directly, and any subclass of the holder can reuse this binder.
 */
public class PodiumDisplayAdapter_ZXZ$ViewHolder$$ViewBinder<T extends com.taldalin.app.shopkeeper.adapter.PodiumDisplayAdapter_ZXZ.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls finds one view and then casts it. Every lookup reads the same unchanged
   * source tree, so the order of the pairs does not change the result. Quoted text such as "field
   * 'mRecommend'" appears only in the error message when a lookup or cast fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at once if the id is absent from the row. A layout that drops any of
    // these ids therefore breaks every row bind, instead of leaving a null field for getView to
    // hit later.
    view = finder.findRequiredView(source, R.id.Recommend_item_podium_display_zxz, "field 'mRecommend'");
    // castView converts the view to the field's type. If the layout puts, say, an ImageView under
    // this id, the cast to TextView fails with this field named in the message.
    target.mRecommend = finder.castView(view, R.id.Recommend_item_podium_display_zxz, "field 'mRecommend'");
    view = finder.findRequiredView(source, R.id.DTname_item_podium_display_zxz, "field 'mDTname'");
    target.mDTname = finder.castView(view, R.id.DTname_item_podium_display_zxz, "field 'mDTname'");
    view = finder.findRequiredView(source, R.id.CLmoney_item_podium_display_zxz, "field 'mCLmoney'");
    target.mCLmoney = finder.castView(view, R.id.CLmoney_item_podium_display_zxz, "field 'mCLmoney'");
    view = finder.findRequiredView(source, R.id.DTmonth_item_podium_display_zxz, "field 'mDTmonth'");
    target.mDTmonth = finder.castView(view, R.id.DTmonth_item_podium_display_zxz, "field 'mDTmonth'");
    view = finder.findRequiredView(source, R.id.CLTime_item_podium_display_zxz, "field 'mCLTime'");
    target.mCLTime = finder.castView(view, R.id.CLTime_item_podium_display_zxz, "field 'mCLTime'");
    view = finder.findRequiredView(source, R.id.tv_firstUploadDeadline, "field 'mFirstUploadDeadline'");
    target.mFirstUploadDeadline = finder.castView(view, R.id.tv_firstUploadDeadline, "field 'mFirstUploadDeadline'");
    view = finder.findRequiredView(source, R.id.IMGendTime_item_podium_display_zxz, "field 'mIMGendTime'");
    target.mIMGendTime = finder.castView(view, R.id.IMGendTime_item_podium_display_zxz, "field 'mIMGendTime'");
    view = finder.findRequiredView(source, R.id.CancelDuiTouSend_item_podium_display_zxz, "field 'mCancelDuiTouSend'");
    target.mCancelDuiTouSend = finder.castView(view, R.id.CancelDuiTouSend_item_podium_display_zxz, "field 'mCancelDuiTouSend'");
    // Only the container is bound here, because getView clears it and refills it with one inflated
    // sub-row per picture on every bind.
    view = finder.findRequiredView(source, R.id.LinearLayout_PositionPics, "field 'mLinearLayoutPositionPics'");
    target.mLinearLayoutPositionPics = finder.castView(view, R.id.LinearLayout_PositionPics, "field 'mLinearLayoutPositionPics'");
    view = finder.findRequiredView(source, R.id.tv_monthImportGood, "field 'mTvMonthImportGood'");
    target.mTvMonthImportGood = finder.castView(view, R.id.tv_monthImportGood, "field 'mTvMonthImportGood'");
    view = finder.findRequiredView(source, R.id.tv_monthTarGet, "field 'mTvMonthTarGet'");
    target.mTvMonthTarGet = finder.castView(view, R.id.tv_monthTarGet, "field 'mTvMonthTarGet'");
    view = finder.findRequiredView(source, R.id.tv_monthExportGood, "field 'mTvMonthExportGood'");
    target.mTvMonthExportGood = finder.castView(view, R.id.tv_monthExportGood, "field 'mTvMonthExportGood'");
    // The generic id R.id.LinearLayout is resolved only within this row's source, so the first
    // view with that id inside the row is the one bound.
    view = finder.findRequiredView(source, R.id.LinearLayout, "field 'mLinearLayout'");
    target.mLinearLayout = finder.castView(view, R.id.LinearLayout, "field 'mLinearLayout'");
    view = finder.findRequiredView(source, R.id.tv_IsKeyDisplays, "field 'mTvIsKeyDisplays'");
    target.mTvIsKeyDisplays = finder.castView(view, R.id.tv_IsKeyDisplays, "field 'mTvIsKeyDisplays'");
    view = finder.findRequiredView(source, R.id.ll_InstructorStaus, "field 'mLlInstructorStaus'");
    target.mLlInstructorStaus = finder.castView(view, R.id.ll_InstructorStaus, "field 'mLlInstructorStaus'");
    view = finder.findRequiredView(source, R.id.tv_InstructorStaus, "field 'mTvInstructorStaus'");
    target.mTvInstructorStaus = finder.castView(view, R.id.tv_InstructorStaus, "field 'mTvInstructorStaus'");
    view = finder.findRequiredView(source, R.id.ll_InstructorRemarks, "field 'mLlInstructorRemarks'");
    target.mLlInstructorRemarks = finder.castView(view, R.id.ll_InstructorRemarks, "field 'mLlInstructorRemarks'");
    view = finder.findRequiredView(source, R.id.tv_InstructorRemarks, "field 'mTvInstructorRemarks'");
    target.mTvInstructorRemarks = finder.castView(view, R.id.tv_InstructorRemarks, "field 'mTvInstructorRemarks'");
  }

  /**
   * Nulls all 18 fields bound above, in the same order; a holder used after unbind would hit null
   * views.
   */
  @Override public void unbind(T target) {
    target.mRecommend = null;
    target.mDTname = null;
    target.mCLmoney = null;
    target.mDTmonth = null;
    target.mCLTime = null;
    target.mFirstUploadDeadline = null;
    target.mIMGendTime = null;
    target.mCancelDuiTouSend = null;
    target.mLinearLayoutPositionPics = null;
    target.mTvMonthImportGood = null;
    target.mTvMonthTarGet = null;
    target.mTvMonthExportGood = null;
    target.mLinearLayout = null;
    target.mTvIsKeyDisplays = null;
    target.mLlInstructorStaus = null;
    target.mTvInstructorStaus = null;
    target.mLlInstructorRemarks = null;
    target.mTvInstructorRemarks = null;
  }
}
