/*
 * Copies eight views from the bound layout source into the matching fields of a DailyHotActivity
 * when binding, and sets those same fields back to null when unbinding so the activity stops
 * holding its views.
 */
package com.taldalin.app.shopkeeper.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldalin.app.shopkeeper.widget.NoScrollViewPager;
import com.sylanix.takeout.merchant.R;

public class DailyHotActivity$$ViewBinder<T extends DailyHotActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is filled in two steps. First, findRequiredView looks up the id in source and fails
   * with the quoted field description if that view is absent. Then castView converts the view to
   * the field's declared type, reporting the same description if the type does not match.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.find_back, "field 'mFindBack'");
    target.mFindBack = finder.castView(view, R.id.find_back, "field 'mFindBack'");
    view = finder.findRequiredView(source, R.id.tv_menDian, "field 'mTvMenDian'");
    target.mTvMenDian = finder.castView(view, R.id.tv_menDian, "field 'mTvMenDian'");
    view = finder.findRequiredView(source, R.id.tv_chaXun, "field 'mTvChaXun'");
    target.mTvChaXun = finder.castView(view, R.id.tv_chaXun, "field 'mTvChaXun'");
    view = finder.findRequiredView(source, R.id.tv_hint, "field 'mTvHint'");
    target.mTvHint = finder.castView(view, R.id.tv_hint, "field 'mTvHint'");
    view = finder.findRequiredView(source, R.id.tv_sort, "field 'mTvSort'");
    target.mTvSort = finder.castView(view, R.id.tv_sort, "field 'mTvSort'");
    view = finder.findRequiredView(source, R.id.NoScrollViewPager, "field 'mNoScrollViewPager'");
    target.mNoScrollViewPager = finder.castView(view, R.id.NoScrollViewPager, "field 'mNoScrollViewPager'");
    view = finder.findRequiredView(source, R.id.tv_RushBuy, "field 'mTvRushBuy'");
    target.mTvRushBuy = finder.castView(view, R.id.tv_RushBuy, "field 'mTvRushBuy'");
    view = finder.findRequiredView(source, R.id.tv_GroupBuy, "field 'mTvGroupBuy'");
    target.mTvGroupBuy = finder.castView(view, R.id.tv_GroupBuy, "field 'mTvGroupBuy'");
  }

  /**
   * Nulls exactly the eight fields that bind sets, so any field added to bind needs a matching
   * line here.
   */
  @Override public void unbind(T target) {
    target.mFindBack = null;
    target.mTvMenDian = null;
    target.mTvChaXun = null;
    target.mTvHint = null;
    target.mTvSort = null;
    target.mNoScrollViewPager = null;
    target.mTvRushBuy = null;
    target.mTvGroupBuy = null;
  }
}
