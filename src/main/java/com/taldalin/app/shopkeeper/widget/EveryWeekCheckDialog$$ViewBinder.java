/*
 * Connects EveryWeekCheckDialog's close icon, next button and list to its fields by resource id.
 * Both buttons also get a debouncing click listener that forwards the clicked view to
 * onViewClicked, which tells them apart by id. unbind nulls the three fields but leaves the
 * listeners on the views.
 */
package com.taldalin.app.shopkeeper.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylanix.takeout.merchant.R;

public class EveryWeekCheckDialog$$ViewBinder<T extends EveryWeekCheckDialog> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
    // Debouncing drops a second click that arrives before the first has been handled, so a double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlv, "field 'rlv'");
    target.rlv = finder.castView(view, R.id.rlv, "field 'rlv'");
  }

  @Override
  public void unbind(T target) {
    target.ivClose = null;
    target.btnNext = null;
    target.rlv = null;
  }
}
