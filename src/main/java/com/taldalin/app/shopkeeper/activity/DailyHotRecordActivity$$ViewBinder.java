/*
 * Wires the eight views of DailyHotRecordActivity. bind looks up each view by its layout id in the
 * given source, casts it to the declared field type and stores it on the target. unbind sets the
 * same eight fields back to null. Binding has to run after the activity's layout has been set.
 */
package com.taldalin.app.shopkeeper.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.sylanix.takeout.merchant.R;

public class DailyHotRecordActivity$$ViewBinder<T extends DailyHotRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the layout lacks the id,
    // so every view listed here must exist in the layout. castView then checks the view against
    // the field's type and reports the same field name on a mismatch.
    view = finder.findRequiredView(source, R.id.find_back, "field 'mFindBack'");
    target.mFindBack = finder.castView(view, R.id.find_back, "field 'mFindBack'");
    view = finder.findRequiredView(source, R.id.tv_filter, "field 'mTvFilter'");
    target.mTvFilter = finder.castView(view, R.id.tv_filter, "field 'mTvFilter'");
    view = finder.findRequiredView(source, R.id.tv_StoreCode, "field 'mTvStoreCode'");
    target.mTvStoreCode = finder.castView(view, R.id.tv_StoreCode, "field 'mTvStoreCode'");
    view = finder.findRequiredView(source, R.id.edt_search, "field 'mEdtSearch'");
    target.mEdtSearch = finder.castView(view, R.id.edt_search, "field 'mEdtSearch'");
    view = finder.findRequiredView(source, R.id.btn_search, "field 'mBtnSearch'");
    target.mBtnSearch = finder.castView(view, R.id.btn_search, "field 'mBtnSearch'");
    view = finder.findRequiredView(source, R.id.RecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.RecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.RefreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.RefreshLayout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.textView2, "field 'mTextView2'");
    target.mTextView2 = finder.castView(view, R.id.textView2, "field 'mTextView2'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields set in bind, so the target keeps no reference to the released
    // views.
    target.mFindBack = null;
    target.mTvFilter = null;
    target.mTvStoreCode = null;
    target.mEdtSearch = null;
    target.mBtnSearch = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mTextView2 = null;
  }
}
