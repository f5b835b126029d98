/*
 * Fills the eight view fields of the pre-order record activity from its layout and clears them
 * again. bind looks each view up by resource id in source, casts it to the field's declared type
 * and stores it on target. unbind sets the same eight fields back to null, so the activity no
 * longer holds the views. The activity reaches this class through ButterKnife.bind, and its fields
 * are usable only after that call.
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

/**
 * T is bounded by the activity class so the binder can write that class's package-private fields
 * directly.
 */
public class YearGoodsReportRecordActivity$$ViewBinder<T extends com.taldalin.app.shopkeeper.activity.YearGoodsReportRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup, and each pair of lines finds a view and
    // then casts it. The quoted field description only appears in ButterKnife's error if the id is
    // absent or the view has the wrong type.
    View view;
    view = (View) finder.findRequiredView(source, R.id.find_back_moon_product_record, "field 'mFindBackMoonProductRecord'");
    target.mFindBackMoonProductRecord = (FrameLayout) finder.castView(view, R.id.find_back_moon_product_record, "field 'mFindBackMoonProductRecord'");
    view = (View) finder.findRequiredView(source, R.id.tv_shaixuan_moon_product_record, "field 'mTvShaixuanMoonProductRecord'");
    target.mTvShaixuanMoonProductRecord = (TextView) finder.castView(view, R.id.tv_shaixuan_moon_product_record, "field 'mTvShaixuanMoonProductRecord'");
    view = (View) finder.findRequiredView(source, R.id.tv_mendian_moon_product_record, "field 'mTvMendian'");
    target.mTvMendian = (TextView) finder.castView(view, R.id.tv_mendian_moon_product_record, "field 'mTvMendian'");
    view = (View) finder.findRequiredView(source, R.id.tv_saomiao_moon_product_record, "field 'mEdtSaomiao'");
    target.mEdtSaomiao = (EditText) finder.castView(view, R.id.tv_saomiao_moon_product_record, "field 'mEdtSaomiao'");
    view = (View) finder.findRequiredView(source, R.id.btn_moon_product_record, "field 'mBtnMoonProductRecord'");
    target.mBtnMoonProductRecord = (Button) finder.castView(view, R.id.btn_moon_product_record, "field 'mBtnMoonProductRecord'");
    view = (View) finder.findRequiredView(source, R.id.lv_moon_product_record, "field 'mLvMoonProductRecord'");
    target.mLvMoonProductRecord = (ListView) finder.castView(view, R.id.lv_moon_product_record, "field 'mLvMoonProductRecord'");
    view = (View) finder.findRequiredView(source, R.id.refreshLayout_moon_product_record, "field 'mRefreshLayout'");
    target.mRefreshLayout = (TwinklingRefreshLayout) finder.castView(view, R.id.refreshLayout_moon_product_record, "field 'mRefreshLayout'");
    // textView2 holds the empty-list message that the activity shows when the first page comes
    // back with no rows.
    view = (View) finder.findRequiredView(source, R.id.textView2, "field 'mTextView2'");
    target.mTextView2 = (TextView) finder.castView(view, R.id.textView2, "field 'mTextView2'");
  }

  @Override
  public void unbind(T target) {
    target.mFindBackMoonProductRecord = null;
    target.mTvShaixuanMoonProductRecord = null;
    target.mTvMendian = null;
    target.mEdtSaomiao = null;
    target.mBtnMoonProductRecord = null;
    target.mLvMoonProductRecord = null;
    target.mRefreshLayout = null;
    target.mTextView2 = null;
  }
}
