/*
 * Connects the record activity's annotated fields to the views in its inflated layout and releases
 * them again, under ButterKnife's ViewBinder contract. bind looks up each id in source and casts
 * the view to its field's widget type; unbind clears the same nine fields so the activity stops
 * holding the views.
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

/*
 * 每日特价超大量的
 */

public class DailySpecialsSupersizeBaoHuoRecordActivity$$ViewBinder<T extends com.taldalin.app.shopkeeper.activity.DailySpecialsSupersizeBaoHuoRecordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so if the layout lacks any of these ids, binding fails with
   * an error that names the field from its description string; the field is never silently left
   * null.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.find_back_daily_specials_supersize_baohuo_record, "field 'mFindBack'");
    target.mFindBack = (FrameLayout) finder.castView(view, R.id.find_back_daily_specials_supersize_baohuo_record, "field 'mFindBack'");
    view = finder.findRequiredView(source, R.id.tv_mendian_daily_specials_supersize_baohuo_record, "field 'mTvMendian'");
    target.mTvMendian = (TextView) finder.castView(view, R.id.tv_mendian_daily_specials_supersize_baohuo_record, "field 'mTvMendian'");
    view = finder.findRequiredView(source, R.id.tv_chaxun_daily_specials_supersize_baohuo_record, "field 'mTvChaxun'");
    target.mTvChaxun = (TextView) finder.castView(view, R.id.tv_chaxun_daily_specials_supersize_baohuo_record, "field 'mTvChaxun'");
    view = finder.findRequiredView(source, R.id.tv_saomiao_daily_specials_supersize_baohuo_record, "field 'mEdtSaomiao'");
    target.mEdtSaomiao = (EditText) finder.castView(view, R.id.tv_saomiao_daily_specials_supersize_baohuo_record, "field 'mEdtSaomiao'");
    view = finder.findRequiredView(source, R.id.btn_daily_specials_supersize_baohuo_record, "field 'mBtnBaohuoRecord'");
    target.mBtnBaohuoRecord = (Button) finder.castView(view, R.id.btn_daily_specials_supersize_baohuo_record, "field 'mBtnBaohuoRecord'");
    view = finder.findRequiredView(source, R.id.lv_daily_specials_supersize_baohuo_record, "field 'mLvBaohuoRecord'");
    target.mLvBaohuoRecord = (ListView) finder.castView(view, R.id.lv_daily_specials_supersize_baohuo_record, "field 'mLvBaohuoRecord'");
    view = finder.findRequiredView(source, R.id.refreshLayout_daily_specials_supersize_baohuo_record, "field 'mRefreshLayout'");
    target.mRefreshLayout = (TwinklingRefreshLayout) finder.castView(view, R.id.refreshLayout_daily_specials_supersize_baohuo_record, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_shaixuan_daily_specials_supersize_baohuo_record, "field 'mTvShaixuan'");
    target.mTvShaixuan = (TextView) finder.castView(view, R.id.tv_shaixuan_daily_specials_supersize_baohuo_record, "field 'mTvShaixuan'");
    // textView2 is a plain id without the screen suffix the other ids carry; the activity shows
    // this view when the first page of records comes back empty.
    view = finder.findRequiredView(source, R.id.textView2, "field 'mTextView2'");
    target.mTextView2 = (TextView) finder.castView(view, R.id.textView2, "field 'mTextView2'");
  }

  /**
   * Sets exactly the fields assigned in bind back to null, so any field added to bind needs a
   * matching line here.
   */
  @Override
  public void unbind(T target) {
    target.mFindBack = null;
    target.mTvMendian = null;
    target.mTvChaxun = null;
    target.mEdtSaomiao = null;
    target.mBtnBaohuoRecord = null;
    target.mLvBaohuoRecord = null;
    target.mRefreshLayout = null;
    target.mTvShaixuan = null;
    target.mTextView2 = null;
  }
}
