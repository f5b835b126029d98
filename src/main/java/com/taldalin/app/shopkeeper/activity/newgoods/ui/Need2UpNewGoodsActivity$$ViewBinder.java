/*
 * Connects the three views that Need2UpNewGoodsActivity marks for injection. bind finds each view
 * by resource id in the source, stores it in the activity's field, and sends taps on the back
 * frame and add button to target.onViewClicked. unbind later clears the same three fields but
 * leaves the click listeners attached to the views.
 */
package com.taldalin.app.shopkeeper.activity.newgoods.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylanix.takeout.merchant.R;

public class Need2UpNewGoodsActivity$$ViewBinder<T extends Need2UpNewGoodsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the layout, and the quoted text names the
    // field and method for that error.
    view = finder.findRequiredView(source, R.id.find_back_upnew, "field 'findBackUpnew' and method 'onViewClicked'");
    // castView checks that the found view matches the field's type before assigning it.
    target.findBackUpnew = finder.castView(view, R.id.find_back_upnew, "field 'findBackUpnew'");
    // The debouncing listener drops repeat taps that land before the current one is handled, so a
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view gets no listener because its id is not in the activity's @OnClick list.
    view = finder.findRequiredView(source, R.id.tv_mendian_upnew, "field 'tvMendianUpnew'");
    target.tvMendianUpnew = finder.castView(view, R.id.tv_mendian_upnew, "field 'tvMendianUpnew'");
    view = finder.findRequiredView(source, R.id.btn_upnew_add, "field 'btnUpnewAdd' and method 'onViewClicked'");
    target.btnUpnewAdd = finder.castView(view, R.id.btn_upnew_add, "field 'btnUpnewAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * After this call the fields are null, so any code that still touches them will fail.
   */
  @Override
  public void unbind(T target) {
    target.findBackUpnew = null;
    target.tvMendianUpnew = null;
    target.btnUpnewAdd = null;
  }
}
