/*
 * Binds PandianContentActivity's view fields to views found in the layout by resource id. It sends
 * clicks on the back, clear, save and difference controls to the activity's single onViewClicked
 * handler. bind must run before the activity touches any of these fields, and unbind nulls every
 * field bound here so the activity stops holding the views. Each lookup goes through
 * findRequiredView, so a missing id makes binding fail with the quoted field description instead
 * of leaving a null field.
 */
package com.taldalin.app.shopkeeper.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylanix.takeout.merchant.R;

public class PandianContentActivity$$ViewBinder<T extends com.taldalin.app.shopkeeper.activity.PandianContentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the handler, so a failure message shows that the
    // click wiring is affected as well as the field.
    view = finder.findRequiredView(source, R.id.iv_back_, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = finder.castView(view, R.id.iv_back_, "field 'mIvBack'");
    // ButterKnife's debouncing listener ignores a second click that arrives before the first has
    // been handled, so one tap triggers one save or one submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shop, "field 'mTvShop'");
    target.mTvShop = finder.castView(view, R.id.tv_shop, "field 'mTvShop'");
    view = finder.findRequiredView(source, R.id.tv_danhao, "field 'mTvDanhao'");
    target.mTvDanhao = finder.castView(view, R.id.tv_danhao, "field 'mTvDanhao'");
    view = finder.findRequiredView(source, R.id.tv_shop_num, "field 'mTvShopNum'");
    target.mTvShopNum = finder.castView(view, R.id.tv_shop_num, "field 'mTvShopNum'");
    view = finder.findRequiredView(source, R.id.btn_clear, "field 'mBtnClear' and method 'onViewClicked'");
    target.mBtnClear = finder.castView(view, R.id.btn_clear, "field 'mBtnClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onViewClicked'");
    target.mBtnSave = finder.castView(view, R.id.btn_save, "field 'mBtnSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_chayi, "field 'mBtnChayi' and method 'onViewClicked'");
    target.mBtnChayi = finder.castView(view, R.id.btn_chayi, "field 'mBtnChayi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlv_pandian, "field 'mRlvPandian'");
    target.mRlvPandian = finder.castView(view, R.id.rlv_pandian, "field 'mRlvPandian'");
    // The search field, search button and print button get no click listener here; the activity
    // attaches its own listeners in initData.
    view = finder.findRequiredView(source, R.id.et_saomiao_sousuo, "field 'etSaomiaoSousuo'");
    target.etSaomiaoSousuo = finder.castView(view, R.id.et_saomiao_sousuo, "field 'etSaomiaoSousuo'");
    view = finder.findRequiredView(source, R.id.btn_sousuo, "field 'btnSousuo'");
    target.btnSousuo = finder.castView(view, R.id.btn_sousuo, "field 'btnSousuo'");
    view = finder.findRequiredView(source, R.id.btn_print, "field 'btnPrint'");
    target.btnPrint = finder.castView(view, R.id.btn_print, "field 'btnPrint'");
  }

  @Override
  public void unbind(T target) {
    // Only fields assigned in bind are cleared here; the activity's other members are not touched.
    target.mIvBack = null;
    target.mTvShop = null;
    target.mTvDanhao = null;
    target.mTvShopNum = null;
    target.mBtnClear = null;
    target.mBtnSave = null;
    target.mBtnChayi = null;
    target.mRlvPandian = null;
    target.etSaomiaoSousuo = null;
    target.btnSousuo = null;
    target.btnPrint = null;
  }
}
