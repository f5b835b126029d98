/*
 * Connects the receipt screen's layout views to the activity's fields. bind looks up each required
 * view id in source, casts it to the field's declared type and assigns it on target. The back view
 * is also given a click listener that calls onViewClicked. unbind sets the same fields back to
 * null. bind can only succeed after the layout holding these ids is in place, because
 * findRequiredView throws when an id is not found.
 */
package com.taldalin.app.shopkeeper.activity.orderquery;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldalin.app.shopkeeper.widget.FocusTextView;
import com.sylanix.takeout.merchant.R;

/**
 * T is bounded by the activity class so bind and unbind can assign its package-visible fields
 * directly, with no reflection per field.
 */
public class ElectronicReceipt_HXActivity$$ViewBinder<T extends com.taldalin.app.shopkeeper.activity.orderquery.ElectronicReceipt_HXActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // source is the object whose view tree is searched; for an activity bound with
    // ButterKnife.bind(this), that is the activity itself.
    View view;
    // The description string only feeds the error message when lookup or cast fails. It names both
    // the field and the method because this one view backs both.
    view = finder.findRequiredView(source, R.id.hx_back, "field 'mHxBack' and method 'onViewClicked'");
    target.mHxBack = (FrameLayout) finder.castView(view, R.id.hx_back, "field 'mHxBack'");
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on a later
    // main-thread post, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each pair follows the same pattern: look the id up, then cast it. A missing id throws from
    // findRequiredView; a view of the wrong class throws from castView, naming the field.
    view = finder.findRequiredView(source, R.id.hx_tv_name, "field 'mHxTvName'");
    target.mHxTvName = (TextView) finder.castView(view, R.id.hx_tv_name, "field 'mHxTvName'");
    view = finder.findRequiredView(source, R.id.hx_shopcode1, "field 'mHxShopcode1'");
    target.mHxShopcode1 = (TextView) finder.castView(view, R.id.hx_shopcode1, "field 'mHxShopcode1'");
    view = finder.findRequiredView(source, R.id.hx_shopcode2, "field 'mHxShopcode2'");
    target.mHxShopcode2 = (TextView) finder.castView(view, R.id.hx_shopcode2, "field 'mHxShopcode2'");
    view = finder.findRequiredView(source, R.id.hx_inputcar_tip, "field 'mHxInputcarTip'");
    target.mHxInputcarTip = (TextView) finder.castView(view, R.id.hx_inputcar_tip, "field 'mHxInputcarTip'");
    view = finder.findRequiredView(source, R.id.hx_writetip, "field 'mHxWritetip'");
    target.mHxWritetip = (TextView) finder.castView(view, R.id.hx_writetip, "field 'mHxWritetip'");
    view = finder.findRequiredView(source, R.id.hx_address1, "field 'mHxAddress1'");
    // This field is cast to FocusTextView, as are the myj_tip, discount_area and remark fields;
    // the layout must declare those four ids with that widget class or the cast fails.
    target.mHxAddress1 = (FocusTextView) finder.castView(view, R.id.hx_address1, "field 'mHxAddress1'");
    view = finder.findRequiredView(source, R.id.hx_phone1, "field 'mHxPhone1'");
    target.mHxPhone1 = (TextView) finder.castView(view, R.id.hx_phone1, "field 'mHxPhone1'");
    view = finder.findRequiredView(source, R.id.hx_phone2, "field 'mHxPhone2'");
    target.mHxPhone2 = (TextView) finder.castView(view, R.id.hx_phone2, "field 'mHxPhone2'");
    view = finder.findRequiredView(source, R.id.hx_shopman_phone, "field 'mHxShopmanPhone'");
    target.mHxShopmanPhone = (TextView) finder.castView(view, R.id.hx_shopman_phone, "field 'mHxShopmanPhone'");
    view = finder.findRequiredView(source, R.id.hx_car, "field 'mHxCar'");
    target.mHxCar = (TextView) finder.castView(view, R.id.hx_car, "field 'mHxCar'");
    view = finder.findRequiredView(source, R.id.hx_driver_name, "field 'mHxDriverName'");
    target.mHxDriverName = (TextView) finder.castView(view, R.id.hx_driver_name, "field 'mHxDriverName'");
    view = finder.findRequiredView(source, R.id.hx_salecompany1, "field 'mHxSalecompany1'");
    target.mHxSalecompany1 = (TextView) finder.castView(view, R.id.hx_salecompany1, "field 'mHxSalecompany1'");
    view = finder.findRequiredView(source, R.id.hx_receive1, "field 'mHxReceive1'");
    target.mHxReceive1 = (TextView) finder.castView(view, R.id.hx_receive1, "field 'mHxReceive1'");
    view = finder.findRequiredView(source, R.id.hx_myj_tip, "field 'mHxMyjTip'");
    target.mHxMyjTip = (FocusTextView) finder.castView(view, R.id.hx_myj_tip, "field 'mHxMyjTip'");
    view = finder.findRequiredView(source, R.id.hx_discount_area, "field 'mHxDiscountArea'");
    target.mHxDiscountArea = (FocusTextView) finder.castView(view, R.id.hx_discount_area, "field 'mHxDiscountArea'");
    view = finder.findRequiredView(source, R.id.hx_detail_num1, "field 'mHxDetailNum1'");
    target.mHxDetailNum1 = (TextView) finder.castView(view, R.id.hx_detail_num1, "field 'mHxDetailNum1'");
    view = finder.findRequiredView(source, R.id.hx_deliver_money, "field 'mHxDeliverMoney'");
    target.mHxDeliverMoney = (TextView) finder.castView(view, R.id.hx_deliver_money, "field 'mHxDeliverMoney'");
    view = finder.findRequiredView(source, R.id.hx_more_money, "field 'mHxMoreMoney'");
    target.mHxMoreMoney = (TextView) finder.castView(view, R.id.hx_more_money, "field 'mHxMoreMoney'");
    view = finder.findRequiredView(source, R.id.hx_sum_money1, "field 'mHxSumMoney1'");
    target.mHxSumMoney1 = (TextView) finder.castView(view, R.id.hx_sum_money1, "field 'mHxSumMoney1'");
    view = finder.findRequiredView(source, R.id.hx_remark, "field 'mHxRemark'");
    target.mHxRemark = (FocusTextView) finder.castView(view, R.id.hx_remark, "field 'mHxRemark'");
    view = finder.findRequiredView(source, R.id.hx_reason1, "field 'mHxReason1'");
    target.mHxReason1 = (TextView) finder.castView(view, R.id.hx_reason1, "field 'mHxReason1'");
    view = finder.findRequiredView(source, R.id.hx_recevier_phone1, "field 'mHxRecevierPhone1'");
    target.mHxRecevierPhone1 = (TextView) finder.castView(view, R.id.hx_recevier_phone1, "field 'mHxRecevierPhone1'");
    view = finder.findRequiredView(source, R.id.hx_salecompany2, "field 'mHxSalecompany2'");
    target.mHxSalecompany2 = (TextView) finder.castView(view, R.id.hx_salecompany2, "field 'mHxSalecompany2'");
    view = finder.findRequiredView(source, R.id.hx_receive2, "field 'mHxReceive2'");
    target.mHxReceive2 = (TextView) finder.castView(view, R.id.hx_receive2, "field 'mHxReceive2'");
    view = finder.findRequiredView(source, R.id.hx_caitian_tip, "field 'mHxCaitianTip'");
    target.mHxCaitianTip = (TextView) finder.castView(view, R.id.hx_caitian_tip, "field 'mHxCaitianTip'");
    view = finder.findRequiredView(source, R.id.hx_detail_num2, "field 'mHxDetailNum2'");
    target.mHxDetailNum2 = (TextView) finder.castView(view, R.id.hx_detail_num2, "field 'mHxDetailNum2'");
    view = finder.findRequiredView(source, R.id.hx_sum_money2, "field 'mHxSumMoney2'");
    target.mHxSumMoney2 = (TextView) finder.castView(view, R.id.hx_sum_money2, "field 'mHxSumMoney2'");
    view = finder.findRequiredView(source, R.id.hx_reason2, "field 'mHxReason2'");
    target.mHxReason2 = (TextView) finder.castView(view, R.id.hx_reason2, "field 'mHxReason2'");
    view = finder.findRequiredView(source, R.id.hx_recevier_phone2, "field 'mHxRecevierPhone2'");
    target.mHxRecevierPhone2 = (TextView) finder.castView(view, R.id.hx_recevier_phone2, "field 'mHxRecevierPhone2'");
    // The red and white text views are the last two lookups. Any id added to the activity with
    // @Bind needs a matching pair here and a matching null in unbind.
    view = finder.findRequiredView(source, R.id.hx_red, "field 'mHxRed'");
    target.mHxRed = (TextView) finder.castView(view, R.id.hx_red, "field 'mHxRed'");
    view = finder.findRequiredView(source, R.id.hx_white, "field 'mHxWhite'");
    target.mHxWhite = (TextView) finder.castView(view, R.id.hx_white, "field 'mHxWhite'");
  }

  @Override
  public void unbind(T target) {
    target.mHxBack = null;
    target.mHxTvName = null;
    target.mHxShopcode1 = null;
    target.mHxShopcode2 = null;
    target.mHxInputcarTip = null;
    target.mHxWritetip = null;
    target.mHxAddress1 = null;
    target.mHxPhone1 = null;
    target.mHxPhone2 = null;
    target.mHxShopmanPhone = null;
    target.mHxCar = null;
    target.mHxDriverName = null;
    target.mHxSalecompany1 = null;
    target.mHxReceive1 = null;
    target.mHxMyjTip = null;
    target.mHxDiscountArea = null;
    target.mHxDetailNum1 = null;
    target.mHxDeliverMoney = null;
    target.mHxMoreMoney = null;
    target.mHxSumMoney1 = null;
    target.mHxRemark = null;
    target.mHxReason1 = null;
    target.mHxRecevierPhone1 = null;
    target.mHxSalecompany2 = null;
    target.mHxReceive2 = null;
    target.mHxCaitianTip = null;
    target.mHxDetailNum2 = null;
    target.mHxSumMoney2 = null;
    target.mHxReason2 = null;
    target.mHxRecevierPhone2 = null;
    target.mHxRed = null;
    target.mHxWhite = null;
  }
}
