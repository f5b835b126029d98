/*
 * Binds the ten view fields of MoonProductBaoHuoActivity to views in its layout and releases them
 * again. bind runs while the activity binds itself in onCreate, after the content view is set. It
 * fills each field from the layout id given in that field's @Bind annotation. unbind nulls the
 * same fields, so the two methods must always name the same set of fields.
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

public class MoonProductBaoHuoActivity$$ViewBinder<T extends MoonProductBaoHuoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * For each field, findRequiredView looks up the id under source and castView converts the view
   * to the field's declared type. The quoted text names the field in ButterKnife's error message
   * when the view is missing or has another type. Every view is required, so binding fails rather
   * than leaving a field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.find_back_moon_product_baohuo, "field 'mFindBack'");
    target.mFindBack = finder.castView(view, R.id.find_back_moon_product_baohuo, "field 'mFindBack'");
    view = finder.findRequiredView(source, R.id.tv_shaiXuan_moon_product_baohuo, "field 'mTvShaiXuan'");
    target.mTvShaiXuan = finder.castView(view, R.id.tv_shaiXuan_moon_product_baohuo, "field 'mTvShaiXuan'");
    view = finder.findRequiredView(source, R.id.tv_menDian_moon_product_baohuo, "field 'mTvMenDian'");
    target.mTvMenDian = finder.castView(view, R.id.tv_menDian_moon_product_baohuo, "field 'mTvMenDian'");
    view = finder.findRequiredView(source, R.id.tv_hint_moon_product_baohuo, "field 'mTvHint'");
    target.mTvHint = finder.castView(view, R.id.tv_hint_moon_product_baohuo, "field 'mTvHint'");
    view = finder.findRequiredView(source, R.id.tv_chaXun_moon_product_baohuo, "field 'mTvChaXun'");
    target.mTvChaXun = finder.castView(view, R.id.tv_chaXun_moon_product_baohuo, "field 'mTvChaXun'");
    view = finder.findRequiredView(source, R.id.textView2, "field 'mTextView2'");
    target.mTextView2 = finder.castView(view, R.id.textView2, "field 'mTextView2'");
    view = finder.findRequiredView(source, R.id.edt_saoMiao_moon_product_baohuo, "field 'mEdtSaoMiao'");
    target.mEdtSaoMiao = finder.castView(view, R.id.edt_saoMiao_moon_product_baohuo, "field 'mEdtSaoMiao'");
    view = finder.findRequiredView(source, R.id.btn_souSuo_moon_product_baohuo, "field 'mBtnSouSuo'");
    target.mBtnSouSuo = finder.castView(view, R.id.btn_souSuo_moon_product_baohuo, "field 'mBtnSouSuo'");
    view = finder.findRequiredView(source, R.id.lv_moon_product_baohuo, "field 'mLv'");
    target.mLv = finder.castView(view, R.id.lv_moon_product_baohuo, "field 'mLv'");
    view = finder.findRequiredView(source, R.id.refreshLayout_moon_product_baohuo, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout_moon_product_baohuo, "field 'mRefreshLayout'");
  }

  /**
   * Clears exactly the fields that bind set, so the activity stops holding its views once unbound;
   * a field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.mFindBack = null;
    target.mTvShaiXuan = null;
    target.mTvMenDian = null;
    target.mTvHint = null;
    target.mTvChaXun = null;
    target.mTextView2 = null;
    target.mEdtSaoMiao = null;
    target.mBtnSouSuo = null;
    target.mLv = null;
    target.mRefreshLayout = null;
  }
}
