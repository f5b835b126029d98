/*
 * Connects the activity's view fields to the views of its inflated layout. bind looks up nine
 * views by resource id in source, casts each one to its field's type and stores it on the target
 * activity. unbind sets the same nine fields back to null. The activity reaches bind through
 * ButterKnife.bind(this), which it calls right after setContentView, so every id here must exist
 * in that layout.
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

public class DailyLowPriceBaoHuoRecordActivity$$ViewBinder<T extends com.taldalin.app.shopkeeper.activity.DailyLowPriceBaoHuoRecordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails instead of returning null when an id is absent, and castView fails on a
   * type mismatch. The quoted field description is what appears in either error, naming the field
   * whose binding broke.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.find_back_daily_specials_baohuo_record, "field 'mFindBack'");
    target.mFindBack = (FrameLayout) finder.castView(view, R.id.find_back_daily_specials_baohuo_record, "field 'mFindBack'");
    view = finder.findRequiredView(source, R.id.tv_mendian_daily_specials_baohuo_record, "field 'mTvMendian'");
    target.mTvMendian = (TextView) finder.castView(view, R.id.tv_mendian_daily_specials_baohuo_record, "field 'mTvMendian'");
    view = finder.findRequiredView(source, R.id.tv_chaxun_daily_specials_baohuo_record, "field 'mTvChaxun'");
    target.mTvChaxun = (TextView) finder.castView(view, R.id.tv_chaxun_daily_specials_baohuo_record, "field 'mTvChaxun'");
    view = finder.findRequiredView(source, R.id.tv_saomiao_daily_specials_baohuo_record, "field 'mEdtSaomiao'");
    target.mEdtSaomiao = (EditText) finder.castView(view, R.id.tv_saomiao_daily_specials_baohuo_record, "field 'mEdtSaomiao'");
    view = finder.findRequiredView(source, R.id.btn_daily_specials_baohuo_record, "field 'mBtnBaohuoRecord'");
    target.mBtnBaohuoRecord = (Button) finder.castView(view, R.id.btn_daily_specials_baohuo_record, "field 'mBtnBaohuoRecord'");
    view = finder.findRequiredView(source, R.id.lv_daily_specials_baohuo_record, "field 'mLvBaohuoRecord'");
    target.mLvBaohuoRecord = (ListView) finder.castView(view, R.id.lv_daily_specials_baohuo_record, "field 'mLvBaohuoRecord'");
    view = finder.findRequiredView(source, R.id.refreshLayout_daily_specials_baohuo_record, "field 'mRefreshLayout'");
    target.mRefreshLayout = (TwinklingRefreshLayout) finder.castView(view, R.id.refreshLayout_daily_specials_baohuo_record, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_shaixuan_daily_specials_baohuo_record, "field 'mTvShaixuan'");
    target.mTvShaixuan = (TextView) finder.castView(view, R.id.tv_shaixuan_daily_specials_baohuo_record, "field 'mTvShaixuan'");
    view = finder.findRequiredView(source, R.id.textView2, "field 'mTextView2'");
    target.mTextView2 = (TextView) finder.castView(view, R.id.textView2, "field 'mTextView2'");
  }

  /**
   * Drops the target's references to all nine views bound above so the activity no longer holds
   * them; the target must not touch these fields after this runs.
   */
  @Override public void unbind(T target) {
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
