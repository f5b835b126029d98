/*
 * Wires the seven views of MemberReserveActivity from the layout into its fields and clears them
 * again. For each field, bind looks the view up in source by its id and casts it to the field's
 * declared type. unbind sets the same fields back to null.
 */
package com.taldalin.app.shopkeeper.activity.Member;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.sylanix.takeout.merchant.R;

public class MemberReserveActivity$$ViewBinder<T extends MemberReserveActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ButterKnife's findRequiredView fails instead of returning null when the id is absent, and
    // the quoted field name is used in that failure message. castView then converts the view to
    // the target field's type, such as FrameLayout for mFindBack.
    view = finder.findRequiredView(source, R.id.find_back_promotion_reserve, "field 'mFindBack'");
    target.mFindBack = finder.castView(view, R.id.find_back_promotion_reserve, "field 'mFindBack'");
    view = finder.findRequiredView(source, R.id.tv_shaixuan_promotion_reserve, "field 'mTvShaixuan'");
    target.mTvShaixuan = finder.castView(view, R.id.tv_shaixuan_promotion_reserve, "field 'mTvShaixuan'");
    view = finder.findRequiredView(source, R.id.tv_mendian_promotion_reserve, "field 'mTvMendian'");
    target.mTvMendian = finder.castView(view, R.id.tv_mendian_promotion_reserve, "field 'mTvMendian'");
    view = finder.findRequiredView(source, R.id.edt_saomiao_promotion_reserve, "field 'mEdtSaomiao'");
    target.mEdtSaomiao = finder.castView(view, R.id.edt_saomiao_promotion_reserve, "field 'mEdtSaomiao'");
    view = finder.findRequiredView(source, R.id.btn_sousuo_promotion_reserve, "field 'mBtnSousuo'");
    target.mBtnSousuo = finder.castView(view, R.id.btn_sousuo_promotion_reserve, "field 'mBtnSousuo'");
    view = finder.findRequiredView(source, R.id.lv_promotion_reserve, "field 'mLv'");
    target.mLv = finder.castView(view, R.id.lv_promotion_reserve, "field 'mLv'");
    view = finder.findRequiredView(source, R.id.refreshLayout_promotion_reserve, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout_promotion_reserve, "field 'mRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every bound field lets the views be collected once the activity is unbound, and
    // covers each field that bind set.
    target.mFindBack = null;
    target.mTvShaixuan = null;
    target.mTvMendian = null;
    target.mEdtSaomiao = null;
    target.mBtnSousuo = null;
    target.mLv = null;
    target.mRefreshLayout = null;
  }
}
