/*
 * Wires the views of EndTimeActivity's layout to its fields and routes clicks back to it. bind
 * looks up each view by resource id in source through the Finder, casts it to the field's declared
 * type and stores it on target. Five of those views also get a click listener that calls
 * target.onViewClicked with the clicked view. unbind undoes only the field assignments, setting
 * each of the 21 fields that bind filled back to null.
 */
package com.taldalin.app.shopkeeper.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylanix.takeout.merchant.R;

/**
 * T is bounded by EndTimeActivity so the binder can write that activity's package-private view
 * fields directly and call its onViewClicked without casting.
 */
public class EndTimeActivity$$ViewBinder<T extends EndTimeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * One local view variable is reused for every lookup, so each click listener must be attached
   * right after its own lookup, before the next lookup replaces the variable.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error quoting this description when the id is absent from the
    // layout, so every id listed here must exist in the bound layout; the description text only
    // feeds that message.
    view = finder.findRequiredView(source, R.id.iv_back_, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = finder.castView(view, R.id.iv_back_, "field 'mIvBack'");
    // DebouncingOnClickListener drops a click that arrives while an earlier click from any
    // debounced view is still pending, so rapid taps on back, scan, date, calculate or reset
    // produce one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shop, "field 'mTvShop'");
    target.mTvShop = finder.castView(view, R.id.tv_shop, "field 'mTvShop'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'mEtCode'");
    target.mEtCode = finder.castView(view, R.id.et_code, "field 'mEtCode'");
    view = finder.findRequiredView(source, R.id.iv_saomiao, "field 'mIvSaomiao' and method 'onViewClicked'");
    target.mIvSaomiao = finder.castView(view, R.id.iv_saomiao, "field 'mIvSaomiao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The et_date view is stored in the field named mTvDate and cast to TextView, the field's
    // declared type; castView fails with the description if the view's class doesn't fit.
    view = finder.findRequiredView(source, R.id.et_date, "field 'mTvDate' and method 'onViewClicked'");
    target.mTvDate = finder.castView(view, R.id.et_date, "field 'mTvDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_jisuan, "field 'mBtnJisuan' and method 'onViewClicked'");
    target.mBtnJisuan = finder.castView(view, R.id.btn_jisuan, "field 'mBtnJisuan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_reset, "field 'mBtnReset' and method 'onViewClicked'");
    target.mBtnReset = finder.castView(view, R.id.btn_reset, "field 'mBtnReset'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_jisuan, "field 'mTvJisuan'");
    target.mTvJisuan = finder.castView(view, R.id.tv_jisuan, "field 'mTvJisuan'");
    view = finder.findRequiredView(source, R.id.tv_result_null, "field 'mTvResultNull'");
    target.mTvResultNull = finder.castView(view, R.id.tv_result_null, "field 'mTvResultNull'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_barCode, "field 'mTvBarCode'");
    target.mTvBarCode = finder.castView(view, R.id.tv_barCode, "field 'mTvBarCode'");
    view = finder.findRequiredView(source, R.id.tv_productCode, "field 'mTvProductCode'");
    target.mTvProductCode = finder.castView(view, R.id.tv_productCode, "field 'mTvProductCode'");
    view = finder.findRequiredView(source, R.id.tv_MUnit, "field 'mTvMUnit'");
    target.mTvMUnit = finder.castView(view, R.id.tv_MUnit, "field 'mTvMUnit'");
    // tv_newDate is stored in mTvCreateDate; the id and field name differ, so search by the id
    // when tracing this view in the layout.
    view = finder.findRequiredView(source, R.id.tv_newDate, "field 'mTvCreateDate'");
    target.mTvCreateDate = finder.castView(view, R.id.tv_newDate, "field 'mTvCreateDate'");
    view = finder.findRequiredView(source, R.id.tv_residue, "field 'mTvResidue'");
    target.mTvResidue = finder.castView(view, R.id.tv_residue, "field 'mTvResidue'");
    view = finder.findRequiredView(source, R.id.tv_limitDay, "field 'mTvLimitDay'");
    target.mTvLimitDay = finder.castView(view, R.id.tv_limitDay, "field 'mTvLimitDay'");
    view = finder.findRequiredView(source, R.id.tv_validDays, "field 'mTvValidDays'");
    target.mTvValidDays = finder.castView(view, R.id.tv_validDays, "field 'mTvValidDays'");
    view = finder.findRequiredView(source, R.id.tv_validDays1, "field 'mTvValidDays1'");
    target.mTvValidDays1 = finder.castView(view, R.id.tv_validDays1, "field 'mTvValidDays1'");
    view = finder.findRequiredView(source, R.id.tv_residue1, "field 'mTvResidue1'");
    target.mTvResidue1 = finder.castView(view, R.id.tv_residue1, "field 'mTvResidue1'");
    view = finder.findRequiredView(source, R.id.tv_endTime1, "field 'mTvEndTime1'");
    target.mTvEndTime1 = finder.castView(view, R.id.tv_endTime1, "field 'mTvEndTime1'");
    view = finder.findRequiredView(source, R.id.tv_endTime, "field 'mTvEndTime'");
    target.mTvEndTime = finder.castView(view, R.id.tv_endTime, "field 'mTvEndTime'");
  }

  /**
   * Clears only the target's references to the views; the listeners attached in bind stay on the
   * views themselves.
   */
  @Override public void unbind(T target) {
    target.mIvBack = null;
    target.mTvShop = null;
    target.mEtCode = null;
    target.mIvSaomiao = null;
    target.mTvDate = null;
    target.mBtnJisuan = null;
    target.mBtnReset = null;
    target.mTvJisuan = null;
    target.mTvResultNull = null;
    target.mTvName = null;
    target.mTvBarCode = null;
    target.mTvProductCode = null;
    target.mTvMUnit = null;
    target.mTvCreateDate = null;
    target.mTvResidue = null;
    target.mTvLimitDay = null;
    target.mTvValidDays = null;
    target.mTvValidDays1 = null;
    target.mTvResidue1 = null;
    target.mTvEndTime1 = null;
    target.mTvEndTime = null;
  }
}
