/*
 * Binds six views of a RefectDetailActivity layout (back frame, order text, reload and search
 * icons, list and refresh layout) into the activity's fields, and nulls them again. bind looks up
 * each id as a required view, then casts it to the type of the matching field. unbind clears the
 * same six fields.
 */
package com.taldalin.app.shopkeeper.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.sylanix.takeout.merchant.R;

public class RefectDetailActivity$$ViewBinder<T extends RefectDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id fails as a required-view lookup; the quoted name only labels the field in that
    // failure message.
    view = finder.findRequiredView(source, R.id.refect_detail_iv_goback, "field 'mRefectDetailIvGoback'");
    // The back control is a FrameLayout, so the id must be on a FrameLayout in the layout.
    target.mRefectDetailIvGoback = finder.castView(view, R.id.refect_detail_iv_goback, "field 'mRefectDetailIvGoback'");
    view = finder.findRequiredView(source, R.id.refect_detail_order, "field 'mRefectDetailOrder'");
    target.mRefectDetailOrder = finder.castView(view, R.id.refect_detail_order, "field 'mRefectDetailOrder'");
    view = finder.findRequiredView(source, R.id.refect_detail_reload, "field 'mRefectDetailReload'");
    target.mRefectDetailReload = finder.castView(view, R.id.refect_detail_reload, "field 'mRefectDetailReload'");
    view = finder.findRequiredView(source, R.id.refect_detail_search, "field 'mRefectDetailSearch'");
    target.mRefectDetailSearch = finder.castView(view, R.id.refect_detail_search, "field 'mRefectDetailSearch'");
    view = finder.findRequiredView(source, R.id.refect_detail_lv, "field 'mRefectDetailLv'");
    // The list is a ListView; the activity sets its adapter after binding.
    target.mRefectDetailLv = finder.castView(view, R.id.refect_detail_lv, "field 'mRefectDetailLv'");
    view = finder.findRequiredView(source, R.id.refect_detail_refresh, "field 'mRefectDetailRefresh'");
    // The refresh container is a TwinklingRefreshLayout, which supplies the pull-down and
    // load-more callbacks the activity uses.
    target.mRefectDetailRefresh = finder.castView(view, R.id.refect_detail_refresh, "field 'mRefectDetailRefresh'");
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the fields bind assigned, so any field added to bind needs a matching line
    // here.
    target.mRefectDetailIvGoback = null;
    target.mRefectDetailOrder = null;
    target.mRefectDetailReload = null;
    target.mRefectDetailSearch = null;
    target.mRefectDetailLv = null;
    target.mRefectDetailRefresh = null;
  }
}
