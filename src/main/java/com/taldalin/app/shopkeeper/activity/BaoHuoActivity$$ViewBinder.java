/*
 * Connects each view field of BaoHuoActivity to the view with the matching id in the inflated
 * layout, and clears those fields again. bind looks each id up with findRequiredView, which fails
 * with the quoted field description when the view is absent, then casts it to the field's declared
 * type; unbind sets all seven fields back to null so the activity no longer holds its views.
 */
package com.taldalin.app.shopkeeper.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class BaoHuoActivity$$ViewBinder<T extends BaoHuoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of lines repeats one pattern: find the view by id, then cast it to the type of the
    // target field, passing the same description so a failure names the field.
    view = finder.findRequiredView(source, R.id.find_back_baohuo, "field 'mFind_back_baohuo'");
    target.mFind_back_baohuo = finder.castView(view, R.id.find_back_baohuo, "field 'mFind_back_baohuo'");
    view = finder.findRequiredView(source, R.id.tv_mendian_baohuo, "field 'mTv_mendian_baohuo'");
    target.mTv_mendian_baohuo = finder.castView(view, R.id.tv_mendian_baohuo, "field 'mTv_mendian_baohuo'");
    view = finder.findRequiredView(source, R.id.tv_chaxun_baohuo, "field 'mTv_chaxun_baohuo'");
    target.mTv_chaxun_baohuo = finder.castView(view, R.id.tv_chaxun_baohuo, "field 'mTv_chaxun_baohuo'");
    view = finder.findRequiredView(source, R.id.tv_saomiao_baohuo, "field 'mEt_saomiao_baohuo'");
    target.mEt_saomiao_baohuo = finder.castView(view, R.id.tv_saomiao_baohuo, "field 'mEt_saomiao_baohuo'");
    // mView is declared as a plain View, so the found view is assigned directly without a cast.
    view = finder.findRequiredView(source, R.id.view_baohuo, "field 'mView'");
    target.mView = view;
    view = finder.findRequiredView(source, R.id.lv_fenlei_baohuo, "field 'mLv_fenlei_baohuo'");
    target.mLv_fenlei_baohuo = finder.castView(view, R.id.lv_fenlei_baohuo, "field 'mLv_fenlei_baohuo'");
    view = finder.findRequiredView(source, R.id.ll_baohuo, "field 'mLl_baohuo'");
    target.mLl_baohuo = finder.castView(view, R.id.ll_baohuo, "field 'mLl_baohuo'");
  }

  @Override
  public void unbind(T target) {
    // Nulls the same seven fields bind filled.
    target.mFind_back_baohuo = null;
    target.mTv_mendian_baohuo = null;
    target.mTv_chaxun_baohuo = null;
    target.mEt_saomiao_baohuo = null;
    target.mView = null;
    target.mLv_fenlei_baohuo = null;
    target.mLl_baohuo = null;
  }
}
