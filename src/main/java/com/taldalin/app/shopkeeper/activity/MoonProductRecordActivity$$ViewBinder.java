/*
 * Binds eight views from the activity's layout onto its fields, and clears them again. bind looks
 * up each view by resource id through the finder and casts it to the field's type. unbind sets
 * every one of those same fields back to null so the activity no longer holds the views. bind must
 * run before the activity touches any field, and unbind undoes exactly what bind set.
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

public class MoonProductRecordActivity$$ViewBinder<T extends MoonProductRecordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when the id is absent from the inflated layout, and the quoted field
   * description is the text ButterKnife puts in that error. castView then converts the View to the
   * declared field type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.find_back_moon_product_record, "field 'mFindBack'");
    target.mFindBack = finder.castView(view, R.id.find_back_moon_product_record, "field 'mFindBack'");
    view = finder.findRequiredView(source, R.id.tv_mendian_moon_product_record, "field 'mTvMendian'");
    target.mTvMendian = finder.castView(view, R.id.tv_mendian_moon_product_record, "field 'mTvMendian'");
    view = finder.findRequiredView(source, R.id.tv_saomiao_moon_product_record, "field 'mEdtSaomiao'");
    target.mEdtSaomiao = finder.castView(view, R.id.tv_saomiao_moon_product_record, "field 'mEdtSaomiao'");
    view = finder.findRequiredView(source, R.id.btn_moon_product_record, "field 'mBtnBaohuoRecord'");
    target.mBtnBaohuoRecord = finder.castView(view, R.id.btn_moon_product_record, "field 'mBtnBaohuoRecord'");
    view = finder.findRequiredView(source, R.id.lv_moon_product_record, "field 'mLvBaohuoRecord'");
    target.mLvBaohuoRecord = finder.castView(view, R.id.lv_moon_product_record, "field 'mLvBaohuoRecord'");
    view = finder.findRequiredView(source, R.id.refreshLayout_moon_product_record, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout_moon_product_record, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_shaixuan_moon_product_record, "field 'mTvShaixuan'");
    target.mTvShaixuan = finder.castView(view, R.id.tv_shaixuan_moon_product_record, "field 'mTvShaixuan'");
    view = finder.findRequiredView(source, R.id.textView2, "field 'mTextView2'");
    target.mTextView2 = finder.castView(view, R.id.textView2, "field 'mTextView2'");
  }

  /**
   * Clears the fields in the same order bind set them. Nothing here detaches listeners or adapters
   * that the activity attached afterwards.
   */
  @Override public void unbind(T target) {
    target.mFindBack = null;
    target.mTvMendian = null;
    target.mEdtSaomiao = null;
    target.mBtnBaohuoRecord = null;
    target.mLvBaohuoRecord = null;
    target.mRefreshLayout = null;
    target.mTvShaixuan = null;
    target.mTextView2 = null;
  }
}
