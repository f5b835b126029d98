/*
 * Looks up each view the activity needs by resource id in the given source and stores it on the
 * target activity, cast to the field's type; unbind clears the same eight fields. bind must run
 * after the layout is set, because every lookup is a required one.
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

public class BaoHuoUpperLowerLimitActivity$$ViewBinder<T extends BaoHuoUpperLowerLimitActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps. findRequiredView fails with the quoted field description if the id
   * is absent, and castView converts the view to the declared type, so the refresh layout id
   * becomes a TwinklingRefreshLayout.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Scratch variable reused for every lookup; only the typed fields keep the references.
    View view;
    view = finder.findRequiredView(source, R.id.find_back_baohuo_upper_lower_limit, "field 'mFindBack'");
    target.mFindBack = finder.castView(view, R.id.find_back_baohuo_upper_lower_limit, "field 'mFindBack'");
    view = finder.findRequiredView(source, R.id.tv_mendian_baohuo_upper_lower_limit, "field 'mTvMendian'");
    target.mTvMendian = finder.castView(view, R.id.tv_mendian_baohuo_upper_lower_limit, "field 'mTvMendian'");
    view = finder.findRequiredView(source, R.id.tv_chaxun_baohuo_upper_lower_limit, "field 'mTvChaxun'");
    target.mTvChaxun = finder.castView(view, R.id.tv_chaxun_baohuo_upper_lower_limit, "field 'mTvChaxun'");
    view = finder.findRequiredView(source, R.id.tv_saomiao_baohuo_upper_lower_limit, "field 'mEdtSaomiao'");
    target.mEdtSaomiao = finder.castView(view, R.id.tv_saomiao_baohuo_upper_lower_limit, "field 'mEdtSaomiao'");
    view = finder.findRequiredView(source, R.id.btn_baohuo_upper_lower_limit, "field 'mBtnBaohuoRecord'");
    target.mBtnBaohuoRecord = finder.castView(view, R.id.btn_baohuo_upper_lower_limit, "field 'mBtnBaohuoRecord'");
    view = finder.findRequiredView(source, R.id.lv_baohuo_upper_lower_limit, "field 'mLvBaohuoRecord'");
    target.mLvBaohuoRecord = finder.castView(view, R.id.lv_baohuo_upper_lower_limit, "field 'mLvBaohuoRecord'");
    view = finder.findRequiredView(source, R.id.refreshLayout_baohuo_upper_lower_limit, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout_baohuo_upper_lower_limit, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_shaixuan_baohuo_upper_lower_limit, "field 'mTvShaixuan'");
    target.mTvShaixuan = finder.castView(view, R.id.tv_shaixuan_baohuo_upper_lower_limit, "field 'mTvShaixuan'");
  }

  /**
   * Nulls every field that bind set, so the target stops holding its views; any field read after
   * this call is null.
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
  }
}
