/*
 * Fills the record fragment's refresh layout, list, search box and search button from the views
 * with ids refreshLayout, RecyclerView, edt_saoMiao and btn_souSuo. Each lookup fails, naming the
 * field, if its view is missing, and unbind nulls all four fields.
 */
package com.taldalin.app.shopkeeper.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.sylanix.takeout.merchant.R;

public class QuYuZhiPeiRecordFragment$$ViewBinder<T extends QuYuZhiPeiRecordFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.RecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.RecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.edt_saoMiao, "field 'mEdtSaoMiao'");
    target.mEdtSaoMiao = finder.castView(view, R.id.edt_saoMiao, "field 'mEdtSaoMiao'");
    view = finder.findRequiredView(source, R.id.btn_souSuo, "field 'mBtnSouSuo'");
    target.mBtnSouSuo = finder.castView(view, R.id.btn_souSuo, "field 'mBtnSouSuo'");
  }

  @Override
  public void unbind(T target) {
    // Called from the fragment's onDestroyView. The null mRefreshLayout left here is what the
    // fragment's list callback checks to skip late responses.
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mEdtSaoMiao = null;
    target.mBtnSouSuo = null;
  }
}
