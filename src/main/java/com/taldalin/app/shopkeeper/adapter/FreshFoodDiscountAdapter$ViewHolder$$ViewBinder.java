/*
 * Fills the eight fields of a FreshFoodDiscountAdapter.ViewHolder from one inflated item and
 * clears them in unbind. The fields are the poster image, four text labels, the clickable row
 * layout, and the apply and applied buttons.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class FreshFoodDiscountAdapter$ViewHolder$$ViewBinder<T extends FreshFoodDiscountAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found by id and cast to the field's declared type with an explicit type argument.
   * A missing id or a wrong type fails with the quoted field text, so the layout must hold all
   * eight ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
    target.iv = finder.<ImageView>castView(view, R.id.iv, "field 'iv'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.<TextView>castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime'");
    target.tvStartTime = finder.<TextView>castView(view, R.id.tv_start_time, "field 'tvStartTime'");
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime'");
    target.tvEndTime = finder.<TextView>castView(view, R.id.tv_end_time, "field 'tvEndTime'");
    view = finder.findRequiredView(source, R.id.tv_SignUpEndDate, "field 'tvSignUpEndDate'");
    target.tvSignUpEndDate = finder.<TextView>castView(view, R.id.tv_SignUpEndDate, "field 'tvSignUpEndDate'");
    view = finder.findRequiredView(source, R.id.ll_alive, "field 'llAlive'");
    target.llAlive = finder.<RelativeLayout>castView(view, R.id.ll_alive, "field 'llAlive'");
    view = finder.findRequiredView(source, R.id.btn_apply, "field 'mBtnApply'");
    target.mBtnApply = finder.<Button>castView(view, R.id.btn_apply, "field 'mBtnApply'");
    view = finder.findRequiredView(source, R.id.btn_applied, "field 'mBtnApplied'");
    target.mBtnApplied = finder.<Button>castView(view, R.id.btn_applied, "field 'mBtnApplied'");
  }

  /**
   * Nulling every field that bind set leaves the holder with no references into the item view.
   */
  @Override public void unbind(T target) {
    target.iv = null;
    target.tvName = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvSignUpEndDate = null;
    target.llAlive = null;
    target.mBtnApply = null;
    target.mBtnApplied = null;
  }
}
