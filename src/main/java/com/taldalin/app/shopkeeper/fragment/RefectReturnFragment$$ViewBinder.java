/*
 * Looks up the list view and refresh layout by id in the given source, casts each to its field
 * type and stores it in the fragment; unbind clears both fields again. Each description string
 * names the field, so a missing or wrongly typed view reports which binding failed.
 */
package com.taldalin.app.shopkeeper.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.sylanix.takeout.merchant.R;

public class RefectReturnFragment$$ViewBinder<T extends com.taldalin.app.shopkeeper.fragment.RefectReturnFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.return_refect_fragment_lv, "field 'mReturnRefectFragmentLv'");
    target.mReturnRefectFragmentLv = finder.castView(view, R.id.return_refect_fragment_lv, "field 'mReturnRefectFragmentLv'");
    view = finder.findRequiredView(source, R.id.return_refect_fragment_refreshlayout, "field 'mReturnRefectFragmentRefreshlayout'");
    target.mReturnRefectFragmentRefreshlayout = finder.castView(view, R.id.return_refect_fragment_refreshlayout, "field 'mReturnRefectFragmentRefreshlayout'");
  }

  @Override
  public void unbind(T target) {
    // Nulling these fields is what lets the fragment's network callbacks detect a response that
    // arrives after its view is gone.
    target.mReturnRefectFragmentLv = null;
    target.mReturnRefectFragmentRefreshlayout = null;
  }
}
