/*
 * Connects DianHuoActivity's ButterKnife bindings. bind looks up six views by resource id in the
 * given source and stores each, cast to its field type, into the target's package-visible fields.
 * unbind sets the same six fields back to null. bind needs the layout already inflated, which is
 * why the activity calls ButterKnife.bind right after setContentView.
 */
package com.taldalin.app.shopkeeper.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.sylanix.takeout.merchant.R;

public class DianHuoActivity$$ViewBinder<T extends DianHuoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is missing from the
    // source, and castView reports a wrong view type the same way. A layout change that drops or
    // retypes any of these views therefore breaks binding here.
    view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
    target.mListView = (ListView) finder.castView(view, R.id.listView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view = finder.findRequiredView(source, R.id.edt_number, "field 'mEdtNumber'");
    target.mEdtNumber = (EditText) finder.castView(view, R.id.edt_number, "field 'mEdtNumber'");
    view = finder.findRequiredView(source, R.id.tv_query, "field 'mTvQuery'");
    target.mTvQuery = (TextView) finder.castView(view, R.id.tv_query, "field 'mTvQuery'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = (TwinklingRefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.error, "field 'mError'");
    target.mError = (TextView) finder.castView(view, R.id.error, "field 'mError'");
  }

  @Override public void unbind(T target) {
    target.mListView = null;
    target.mIvBack = null;
    target.mEdtNumber = null;
    target.mTvQuery = null;
    target.mRefreshLayout = null;
    target.mError = null;
  }
}
