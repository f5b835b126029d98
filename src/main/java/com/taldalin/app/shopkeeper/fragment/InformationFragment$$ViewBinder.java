/*
 * Wires the informational fragment's layout views into its fields and clears them again. bind
 * looks up each view by resource id in the supplied source, casts it to the field's declared type,
 * and assigns it to the target. unbind sets the same fourteen fields back to null so the fragment
 * holds no views once they are gone. bind must run before any of these fields are read, and unbind
 * only after the fragment is done with them.
 */
package com.taldalin.app.shopkeeper.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class InformationFragment$$ViewBinder<T extends com.taldalin.app.shopkeeper.fragment.InformationFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each quoted "field '...'" string only labels the error report and must name the matching
    // field so a failure points to the right view.
    view = finder.findRequiredView(source, R.id.tv_ArticleType, "field 'mTvArticleType'");
    target.mTvArticleType = finder.castView(view, R.id.tv_ArticleType, "field 'mTvArticleType'");
    view = finder.findRequiredView(source, R.id.tv_StoreCode, "field 'mTvStoreCode'");
    target.mTvStoreCode = finder.castView(view, R.id.tv_StoreCode, "field 'mTvStoreCode'");
    view = finder.findRequiredView(source, R.id.lv_notification, "field 'mLvNotification'");
    target.mLvNotification = finder.castView(view, R.id.lv_notification, "field 'mLvNotification'");
    view = finder.findRequiredView(source, R.id.refreshLayout_notification, "field 'mRefreshLayoutNotification'");
    target.mRefreshLayoutNotification = finder.castView(view, R.id.refreshLayout_notification, "field 'mRefreshLayoutNotification'");
    view = finder.findRequiredView(source, R.id.tv_notification, "field 'mTvNotification'");
    target.mTvNotification = finder.castView(view, R.id.tv_notification, "field 'mTvNotification'");
    view = finder.findRequiredView(source, R.id.find_back, "field 'mFindBack'");
    target.mFindBack = finder.castView(view, R.id.find_back, "field 'mFindBack'");
    view = finder.findRequiredView(source, R.id.no_permission, "field 'mNoPermission'");
    target.mNoPermission = finder.castView(view, R.id.no_permission, "field 'mNoPermission'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.toolbar_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webView, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.fl_right_button, "field 'fl_right_button'");
    target.fl_right_button = finder.castView(view, R.id.fl_right_button, "field 'fl_right_button'");
    view = finder.findRequiredView(source, R.id.iv_right_button_icon, "field 'iv_right_button_icon'");
    target.iv_right_button_icon = finder.castView(view, R.id.iv_right_button_icon, "field 'iv_right_button_icon'");
    view = finder.findRequiredView(source, R.id.LinearLayout_web, "field 'mLinearLayout_web'");
    target.mLinearLayout_web = finder.castView(view, R.id.LinearLayout_web, "field 'mLinearLayout_web'");
    view = finder.findRequiredView(source, R.id.LinearLayout_native, "field 'mLinearLayout_native'");
    target.mLinearLayout_native = finder.castView(view, R.id.LinearLayout_native, "field 'mLinearLayout_native'");
  }

  @Override
  public void unbind(T target) {
    target.mTvArticleType = null;
    target.mTvStoreCode = null;
    target.mLvNotification = null;
    target.mRefreshLayoutNotification = null;
    target.mTvNotification = null;
    target.mFindBack = null;
    target.mNoPermission = null;
    target.toolbar = null;
    target.mTitle = null;
    target.mWebView = null;
    target.fl_right_button = null;
    target.iv_right_button_icon = null;
    target.mLinearLayout_web = null;
    target.mLinearLayout_native = null;
  }
}
