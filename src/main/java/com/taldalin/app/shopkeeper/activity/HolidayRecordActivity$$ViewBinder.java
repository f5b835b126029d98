/*
 * Fills the view fields of a HolidayRecordActivity from its layout and clears them again. bind
 * looks up each of the eight views by resource id with findRequiredView, then casts it to the
 * field's declared type through castView. unbind nulls the same eight fields so the activity no
 * longer holds the views. The quoted field names are passed only as descriptions to the lookup and
 * cast calls.
 */
package com.taldalin.app.shopkeeper.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.sylanix.takeout.merchant.R;

public class HolidayRecordActivity$$ViewBinder<T extends com.taldalin.app.shopkeeper.activity.HolidayRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One reused local holds each found view between its lookup and its cast into the matching
    // field.
    View view;
    // Every lookup is required, so each id listed here must exist in the layout the activity has
    // inflated before binding.
    view = finder.findRequiredView(source, R.id.find_back_holiday_record, "field 'mFindBack'");
    target.mFindBack = finder.castView(view, R.id.find_back_holiday_record, "field 'mFindBack'");
    view = finder.findRequiredView(source, R.id.tv_mendian_holiday_record, "field 'mTvMendian'");
    target.mTvMendian = finder.castView(view, R.id.tv_mendian_holiday_record, "field 'mTvMendian'");
    view = finder.findRequiredView(source, R.id.tv_saomiao_holiday_record, "field 'mEdtSaomiao'");
    target.mEdtSaomiao = finder.castView(view, R.id.tv_saomiao_holiday_record, "field 'mEdtSaomiao'");
    view = finder.findRequiredView(source, R.id.btn_holiday_record, "field 'mBtnRecord'");
    target.mBtnRecord = finder.castView(view, R.id.btn_holiday_record, "field 'mBtnRecord'");
    view = finder.findRequiredView(source, R.id.lv_holiday_record, "field 'mLvRecord'");
    target.mLvRecord = finder.castView(view, R.id.lv_holiday_record, "field 'mLvRecord'");
    view = finder.findRequiredView(source, R.id.refreshLayout_holiday_record, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout_holiday_record, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_shaixuan_holiday_record, "field 'mTvShaixuan'");
    target.mTvShaixuan = finder.castView(view, R.id.tv_shaixuan_holiday_record, "field 'mTvShaixuan'");
    view = finder.findRequiredView(source, R.id.textView2, "field 'mTextView2'");
    target.mTextView2 = finder.castView(view, R.id.textView2, "field 'mTextView2'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields that bind assigned, so a field added to bind needs a matching line
    // here.
    target.mFindBack = null;
    target.mTvMendian = null;
    target.mEdtSaomiao = null;
    target.mBtnRecord = null;
    target.mLvRecord = null;
    target.mRefreshLayout = null;
    target.mTvShaixuan = null;
    target.mTextView2 = null;
  }
}
