/*
 * Connects each view field of BorrowReturnBoxChaYiDialog to the view with the matching id in its
 * layout, and clears those fields again. bind runs when the dialog calls ButterKnife.bind(this)
 * after its content view is set. unbind sets every field that bind filled back to null, so both
 * methods must name the same thirteen fields.
 */
package com.taldalin.app.shopkeeper.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class BorrowReturnBoxChaYiDialog$$ViewBinder<T extends BorrowReturnBoxChaYiDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.CreateDate, "field 'mCreateDate'");
    target.mCreateDate = finder.castView(view, R.id.CreateDate, "field 'mCreateDate'");
    view = finder.findRequiredView(source, R.id.StoreCode, "field 'mStoreCode'");
    target.mStoreCode = finder.castView(view, R.id.StoreCode, "field 'mStoreCode'");
    view = finder.findRequiredView(source, R.id.ApplyBoxs, "field 'mApplyBoxs'");
    target.mApplyBoxs = finder.castView(view, R.id.ApplyBoxs, "field 'mApplyBoxs'");
    view = finder.findRequiredView(source, R.id.ActualBoxs, "field 'mActualBoxs'");
    target.mActualBoxs = finder.castView(view, R.id.ActualBoxs, "field 'mActualBoxs'");
    view = finder.findRequiredView(source, R.id.danhao, "field 'mDanhao'");
    target.mDanhao = finder.castView(view, R.id.danhao, "field 'mDanhao'");
    view = finder.findRequiredView(source, R.id.ActualDate, "field 'mActualDate'");
    target.mActualDate = finder.castView(view, R.id.ActualDate, "field 'mActualDate'");
    view = finder.findRequiredView(source, R.id.FreeUseDateTitle, "field 'mFreeUseDateTitle'");
    target.mFreeUseDateTitle = finder.castView(view, R.id.FreeUseDateTitle, "field 'mFreeUseDateTitle'");
    view = finder.findRequiredView(source, R.id.FreeUseDate, "field 'mFreeUseDate'");
    target.mFreeUseDate = finder.castView(view, R.id.FreeUseDate, "field 'mFreeUseDate'");
    view = finder.findRequiredView(source, R.id.ApplyReturnDate, "field 'mApplyReturnDate'");
    target.mApplyReturnDate = finder.castView(view, R.id.ApplyReturnDate, "field 'mApplyReturnDate'");
    view = finder.findRequiredView(source, R.id.ActualReturnBoxs, "field 'mActualReturnBoxs'");
    target.mActualReturnBoxs = finder.castView(view, R.id.ActualReturnBoxs, "field 'mActualReturnBoxs'");
    view = finder.findRequiredView(source, R.id.ActualLoseBoxs, "field 'mActualLoseBoxs'");
    target.mActualLoseBoxs = finder.castView(view, R.id.ActualLoseBoxs, "field 'mActualLoseBoxs'");
    // This container holds the return-only rows, and the dialog hides or shows it depending on the
    // record type.
    view = finder.findRequiredView(source, R.id.LinearLayout, "field 'mLinearLayout'");
    target.mLinearLayout = finder.castView(view, R.id.LinearLayout, "field 'mLinearLayout'");
    view = finder.findRequiredView(source, R.id.submit, "field 'mSubmit'");
    target.mSubmit = finder.castView(view, R.id.submit, "field 'mSubmit'");
  }

  @Override
  public void unbind(T target) {
    target.mCreateDate = null;
    target.mStoreCode = null;
    target.mApplyBoxs = null;
    target.mActualBoxs = null;
    target.mDanhao = null;
    target.mActualDate = null;
    target.mFreeUseDateTitle = null;
    target.mFreeUseDate = null;
    target.mApplyReturnDate = null;
    target.mActualReturnBoxs = null;
    target.mActualLoseBoxs = null;
    target.mLinearLayout = null;
    target.mSubmit = null;
  }
}
