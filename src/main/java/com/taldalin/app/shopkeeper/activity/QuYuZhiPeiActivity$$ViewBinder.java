/*
 * Binds six views of a QuYuZhiPeiActivity layout into the activity's fields and clears them again.
 * bind looks up each id as a required view and casts it to the type of the matching field. unbind
 * sets the same six fields back to null so the activity stops holding the views.
 */
package com.taldalin.app.shopkeeper.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldalin.app.shopkeeper.widget.NoScrollViewPager;
import com.sylanix.takeout.merchant.R;

public class QuYuZhiPeiActivity$$ViewBinder<T extends QuYuZhiPeiActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is a required lookup, so a layout without one of these ids fails here; the quoted
    // field name is only the label used in that failure message.
    view = finder.findRequiredView(source, R.id.find_back, "field 'mFindBack'");
    // castView converts the found View to the declared field type (FrameLayout here), so the id
    // must point at a view of that type.
    target.mFindBack = finder.castView(view, R.id.find_back, "field 'mFindBack'");
    view = finder.findRequiredView(source, R.id.tv_filter, "field 'mTvFilter'");
    target.mTvFilter = finder.castView(view, R.id.tv_filter, "field 'mTvFilter'");
    view = finder.findRequiredView(source, R.id.tv_refresh, "field 'mTvRefresh'");
    target.mTvRefresh = finder.castView(view, R.id.tv_refresh, "field 'mTvRefresh'");
    view = finder.findRequiredView(source, R.id.tv_StoreCode, "field 'mTvStoreCode'");
    target.mTvStoreCode = finder.castView(view, R.id.tv_StoreCode, "field 'mTvStoreCode'");
    view = finder.findRequiredView(source, R.id.LinearLayout, "field 'mLinearLayout'");
    target.mLinearLayout = finder.castView(view, R.id.LinearLayout, "field 'mLinearLayout'");
    // The pager field uses the app's own NoScrollViewPager widget rather than a plain ViewPager.
    view = finder.findRequiredView(source, R.id.NoScrollViewPager, "field 'mNoScrollViewPager'");
    target.mNoScrollViewPager = finder.castView(view, R.id.NoScrollViewPager, "field 'mNoScrollViewPager'");
  }

  @Override
  public void unbind(T target) {
    // Clears fields in the same set that bind filled, so a field added to bind must also be nulled
    // here.
    target.mFindBack = null;
    target.mTvFilter = null;
    target.mTvRefresh = null;
    target.mTvStoreCode = null;
    target.mLinearLayout = null;
    target.mNoScrollViewPager = null;
  }
}
