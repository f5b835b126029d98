/*
 * Copies the fragment's layout views into its fields and clears them again. bind looks up each
 * view by resource id in the given source, casts it to the field's declared type and assigns it to
 * the target. unbind sets the same thirteen fields back to null, so the fragment no longer holds
 * its views once they are torn down. bind must run before any of these fields is read.
 */
package com.taldalin.app.shopkeeper.fragment;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.sylanix.takeout.merchant.R;

/**
 * Typed on T, any subclass of TakeoutProductFragment, so the same binder fills the fields that
 * subclasses inherit.
 */
public class TakeoutProductFragment$$ViewBinder<T extends TakeoutProductFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, so a layout missing one of these ids stops binding
   * with an error that names the field from the description string, rather than leaving the field
   * null. castView does the same when the view found has a different type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.ListView_tag, "field 'mListViewTag'");
    target.mListViewTag = (ExpandableListView) finder.castView(view, R.id.ListView_tag, "field 'mListViewTag'");
    view = (View) finder.findRequiredView(source, R.id.ListView_product, "field 'mListViewProduct'");
    target.mListViewProduct = (ListView) finder.castView(view, R.id.ListView_product, "field 'mListViewProduct'");
    view = (View) finder.findRequiredView(source, R.id.LinearLayout_1, "field 'mLinearLayout1'");
    target.mLinearLayout1 = (LinearLayout) finder.castView(view, R.id.LinearLayout_1, "field 'mLinearLayout1'");
    view = (View) finder.findRequiredView(source, R.id.LinearLayout_2, "field 'mLinearLayout2'");
    target.mLinearLayout2 = (LinearLayout) finder.castView(view, R.id.LinearLayout_2, "field 'mLinearLayout2'");
    view = (View) finder.findRequiredView(source, R.id.store, "field 'mStore'");
    target.mStore = (TextView) finder.castView(view, R.id.store, "field 'mStore'");
    view = (View) finder.findRequiredView(source, R.id.TextView_1, "field 'mTextView1'");
    target.mTextView1 = (TextView) finder.castView(view, R.id.TextView_1, "field 'mTextView1'");
    view = (View) finder.findRequiredView(source, R.id.TextView_1_, "field 'mTextView1_'");
    target.mTextView1_ = (TextView) finder.castView(view, R.id.TextView_1_, "field 'mTextView1_'");
    view = (View) finder.findRequiredView(source, R.id.TextView_2, "field 'mTextView2'");
    target.mTextView2 = (TextView) finder.castView(view, R.id.TextView_2, "field 'mTextView2'");
    view = (View) finder.findRequiredView(source, R.id.TextView_2_, "field 'mTextView2_'");
    target.mTextView2_ = (TextView) finder.castView(view, R.id.TextView_2_, "field 'mTextView2_'");
    view = (View) finder.findRequiredView(source, R.id.Group, "field 'mGroup'");
    target.mGroup = (TextView) finder.castView(view, R.id.Group, "field 'mGroup'");
    view = (View) finder.findRequiredView(source, R.id.Child, "field 'mChild'");
    target.mChild = (TextView) finder.castView(view, R.id.Child, "field 'mChild'");
    view = (View) finder.findRequiredView(source, R.id.refreshLayout_takeout_order, "field 'mRefreshLayout'");
    target.mRefreshLayout = (TwinklingRefreshLayout) finder.castView(view, R.id.refreshLayout_takeout_order, "field 'mRefreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.TvGoodCategoryType, "field 'mTvGoodCategoryType'");
    target.mTvGoodCategoryType = (TextView) finder.castView(view, R.id.TvGoodCategoryType, "field 'mTvGoodCategoryType'");
  }

  /**
   * Must clear exactly the fields that bind assigns; a field added to bind but not here would keep
   * its view referenced after unbind.
   */
  @Override public void unbind(T target) {
    target.mListViewTag = null;
    target.mListViewProduct = null;
    target.mLinearLayout1 = null;
    target.mLinearLayout2 = null;
    target.mStore = null;
    target.mTextView1 = null;
    target.mTextView1_ = null;
    target.mTextView2 = null;
    target.mTextView2_ = null;
    target.mGroup = null;
    target.mChild = null;
    target.mRefreshLayout = null;
    target.mTvGoodCategoryType = null;
  }
}
