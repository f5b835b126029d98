/*
 * Binds the return detail screen's views to the fields of its target activity. `bind` looks up
 * each view by its resource id in `source` and casts it to the field's widget type. It then stores
 * the view in the named field of `target`. `unbind` sets those same nine fields back to null. The
 * quoted field name passed with each lookup and cast lets a failure report which field it was
 * filling.
 */
package com.taldalin.app.shopkeeper.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.sylanix.takeout.merchant.R;

public class ReturnDetailActivity$$ViewBinder<T extends ReturnDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // `findRequiredView` is the required form of lookup, so a layout without this id stops binding
    // here instead of leaving the field null.
    view = (View) finder.findRequiredView(source, R.id.return_detail_iv_goback, "field 'mReturnDetailIvGoback'");
    // `castView` converts the found view to `FrameLayout`; a view of another class fails with the
    // field name in the message rather than with a bare `ClassCastException`.
    target.mReturnDetailIvGoback = (FrameLayout) finder.castView(view, R.id.return_detail_iv_goback, "field 'mReturnDetailIvGoback'");
    view = (View) finder.findRequiredView(source, R.id.textView4, "field 'mTextView4'");
    target.mTextView4 = (TextView) finder.castView(view, R.id.textView4, "field 'mTextView4'");
    view = (View) finder.findRequiredView(source, R.id.return_detail_top, "field 'mReturnDetailTop'");
    target.mReturnDetailTop = (RelativeLayout) finder.castView(view, R.id.return_detail_top, "field 'mReturnDetailTop'");
    view = (View) finder.findRequiredView(source, R.id.return_detail_order, "field 'mReturnDetailOrder'");
    target.mReturnDetailOrder = (TextView) finder.castView(view, R.id.return_detail_order, "field 'mReturnDetailOrder'");
    view = (View) finder.findRequiredView(source, R.id.return_detail_reload, "field 'mReturnDetailReload'");
    target.mReturnDetailReload = (ImageView) finder.castView(view, R.id.return_detail_reload, "field 'mReturnDetailReload'");
    view = (View) finder.findRequiredView(source, R.id.return_detail_search, "field 'mReturnDetailSearch'");
    target.mReturnDetailSearch = (ImageView) finder.castView(view, R.id.return_detail_search, "field 'mReturnDetailSearch'");
    view = (View) finder.findRequiredView(source, R.id.info_top, "field 'mInfoTop'");
    target.mInfoTop = (LinearLayout) finder.castView(view, R.id.info_top, "field 'mInfoTop'");
    view = (View) finder.findRequiredView(source, R.id.return_detail_lv, "field 'mReturnDetailLv'");
    target.mReturnDetailLv = (ListView) finder.castView(view, R.id.return_detail_lv, "field 'mReturnDetailLv'");
    view = (View) finder.findRequiredView(source, R.id.return_detail_refresh, "field 'mReturnDetailRefresh'");
    // The refresh layout comes from an outside library, and it is bound the same way as the
    // platform widgets above.
    target.mReturnDetailRefresh = (TwinklingRefreshLayout) finder.castView(view, R.id.return_detail_refresh, "field 'mReturnDetailRefresh'");
  }

  @Override
  public void unbind(T target) {
    // Every field set in `bind` is nulled here so the activity stops holding its views after
    // unbinding; a field added to `bind` needs a matching line in this method.
    target.mReturnDetailIvGoback = null;
    target.mTextView4 = null;
    target.mReturnDetailTop = null;
    target.mReturnDetailOrder = null;
    target.mReturnDetailReload = null;
    target.mReturnDetailSearch = null;
    target.mInfoTop = null;
    target.mReturnDetailLv = null;
    target.mReturnDetailRefresh = null;
  }
}
