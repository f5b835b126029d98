/*
 * Looks up the refresh layout and list view by id in the given source, casts each and stores it in
 * the fragment; unbind clears both. The description strings name each field, so a missing or
 * wrongly typed view reports which binding failed.
 */
package com.taldalin.app.shopkeeper.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.sylanix.takeout.merchant.R;

public class ReturnFragment$$ViewBinder<T extends com.taldalin.app.shopkeeper.fragment.ReturnFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.return_fragment_lv, "field 'mReturnFragmentLv'");
    target.mReturnFragmentLv = finder.castView(view, R.id.return_fragment_lv, "field 'mReturnFragmentLv'");
    view = finder.findRequiredView(source, R.id.return_fragment_refreshlayout, "field 'mReturnFragmentRefreshlayout'");
    target.mReturnFragmentRefreshlayout = finder.castView(view, R.id.return_fragment_refreshlayout, "field 'mReturnFragmentRefreshlayout'");
  }

  @Override
  public void unbind(T target) {
    // Once these fields are null, the fragment's network callbacks skip their indicator calls for
    // responses that arrive after the view is gone.
    target.mReturnFragmentLv = null;
    target.mReturnFragmentRefreshlayout = null;
  }
}
