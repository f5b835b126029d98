/*
 * Connects the views of the adjust-price record layout to the eight view fields of a
 * BaoHuoAdjustPriceActivity and releases them again. bind fills each field from its resource id,
 * and unbind sets the same eight fields back to null, so the activity's fields hold views only
 * between the two calls.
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

public class BaoHuoAdjustPriceActivity$$ViewBinder<T extends BaoHuoAdjustPriceActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * For each field, findRequiredView looks the id up in source and fails with the quoted field
   * description when the view is absent, then castView converts it to the field's declared type. A
   * layout missing any of these ids stops binding at that id.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.find_back_baohuo_adjust_price, "field 'mFindBack'");
    target.mFindBack = finder.castView(view, R.id.find_back_baohuo_adjust_price, "field 'mFindBack'");
    view = finder.findRequiredView(source, R.id.tv_mendian_baohuo_adjust_price, "field 'mTvMendian'");
    target.mTvMendian = finder.castView(view, R.id.tv_mendian_baohuo_adjust_price, "field 'mTvMendian'");
    view = finder.findRequiredView(source, R.id.tv_chaxun_baohuo_adjust_price, "field 'mTvChaxun'");
    target.mTvChaxun = finder.castView(view, R.id.tv_chaxun_baohuo_adjust_price, "field 'mTvChaxun'");
    view = finder.findRequiredView(source, R.id.tv_saomiao_baohuo_adjust_price, "field 'mEdtSaomiao'");
    target.mEdtSaomiao = finder.castView(view, R.id.tv_saomiao_baohuo_adjust_price, "field 'mEdtSaomiao'");
    view = finder.findRequiredView(source, R.id.btn_baohuo_adjust_price, "field 'mBtnBaohuoRecord'");
    target.mBtnBaohuoRecord = finder.castView(view, R.id.btn_baohuo_adjust_price, "field 'mBtnBaohuoRecord'");
    view = finder.findRequiredView(source, R.id.lv_baohuo_adjust_price, "field 'mLvBaohuoRecord'");
    target.mLvBaohuoRecord = finder.castView(view, R.id.lv_baohuo_adjust_price, "field 'mLvBaohuoRecord'");
    view = finder.findRequiredView(source, R.id.refreshLayout_baohuo_adjust_price, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout_baohuo_adjust_price, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_shaixuan_baohuo_adjust_price, "field 'mTvShaixuan'");
    target.mTvShaixuan = finder.castView(view, R.id.tv_shaixuan_baohuo_adjust_price, "field 'mTvShaixuan'");
  }

  /**
   * Clears exactly the fields that bind set, so the activity no longer holds the views; the fields
   * must not be used after this call.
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
  }
}
