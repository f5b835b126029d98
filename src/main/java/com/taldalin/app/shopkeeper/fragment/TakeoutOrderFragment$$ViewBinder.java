/*
 * Fills the view fields of a TakeoutOrderFragment from its inflated layout, and later clears them.
 * bind looks up each view by its resource id through the ButterKnife Finder, casts it to the
 * field's declared type and stores it directly on the target. unbind sets the same 28 fields back
 * to null. The fragment calls ButterKnife.bind after inflating its layout and ButterKnife.unbind
 * in onDestroyView, so the fields hold views only between those two calls.
 */
package com.taldalin.app.shopkeeper.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.sylanix.takeout.merchant.R;

/**
 * The bound T allows the binder to assign the fragment's package-private fields, on
 * TakeoutOrderFragment or any subclass of it.
 */
public class TakeoutOrderFragment$$ViewBinder<T extends com.taldalin.app.shopkeeper.fragment.TakeoutOrderFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view handed to ButterKnife.bind. findRequiredView throws when an id is
   * absent from that hierarchy, and castView throws when the view has a different class. The
   * quoted field name is used in those error messages, so every id listed here must exist in the
   * layout with a matching widget type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup and is overwritten before each castView call, so no
    // lookup depends on another.
    View view;
    // The order list, which the fragment fills through its adapter.
    view = finder.findRequiredView(source, R.id.listView_takeout_order, "field 'mListViewTakeoutOrder'");
    target.mListViewTakeoutOrder = (ListView) finder.castView(view, R.id.listView_takeout_order, "field 'mListViewTakeoutOrder'");
    // The pull-to-refresh container around the list; the fragment sets its header and its refresh
    // and load-more listener.
    view = finder.findRequiredView(source, R.id.refreshLayout_takeout_order, "field 'mRefreshLayout'");
    target.mRefreshLayout = (TwinklingRefreshLayout) finder.castView(view, R.id.refreshLayout_takeout_order, "field 'mRefreshLayout'");
    // Message text that the fragment shows for an empty first page or a failed request.
    view = finder.findRequiredView(source, R.id.error_takeout_order, "field 'mError'");
    target.mError = (TextView) finder.castView(view, R.id.error_takeout_order, "field 'mError'");
    // Each status tab has three views: a name label whose text color marks selection, a marker
    // view that is made visible when selected, and a clickable LinearLayout container. This starts
    // with the "all" tab.
    view = finder.findRequiredView(source, R.id.all_tag_name_takeout_order, "field 'mAllTagNameTakeoutOrder'");
    target.mAllTagNameTakeoutOrder = (TextView) finder.castView(view, R.id.all_tag_name_takeout_order, "field 'mAllTagNameTakeoutOrder'");
    view = finder.findRequiredView(source, R.id.all_tag_takeout_order, "field 'mAllTagTakeoutOrder'");
    target.mAllTagTakeoutOrder = (TextView) finder.castView(view, R.id.all_tag_takeout_order, "field 'mAllTagTakeoutOrder'");
    view = finder.findRequiredView(source, R.id.all_takeout_order, "field 'mAllTakeoutOrder'");
    target.mAllTakeoutOrder = (LinearLayout) finder.castView(view, R.id.all_takeout_order, "field 'mAllTakeoutOrder'");
    // Count badges such as this one are hidden when their count is zero or less, and they show the
    // number otherwise.
    view = finder.findRequiredView(source, R.id.PendingCnt, "field 'mPendingCnt'");
    target.mPendingCnt = (TextView) finder.castView(view, R.id.PendingCnt, "field 'mPendingCnt'");
    view = finder.findRequiredView(source, R.id.daiChuLi_tag_name_takeout_order, "field 'mDaiChuLiTagNameTakeoutOrder'");
    target.mDaiChuLiTagNameTakeoutOrder = (TextView) finder.castView(view, R.id.daiChuLi_tag_name_takeout_order, "field 'mDaiChuLiTagNameTakeoutOrder'");
    view = finder.findRequiredView(source, R.id.daiChuLi_tag_takeout_order, "field 'mDaiChuLiTagTakeoutOrder'");
    target.mDaiChuLiTagTakeoutOrder = (TextView) finder.castView(view, R.id.daiChuLi_tag_takeout_order, "field 'mDaiChuLiTagTakeoutOrder'");
    view = finder.findRequiredView(source, R.id.daiChuLi_takeout_order, "field 'mDaiChuLiTakeoutOrder'");
    target.mDaiChuLiTakeoutOrder = (LinearLayout) finder.castView(view, R.id.daiChuLi_takeout_order, "field 'mDaiChuLiTakeoutOrder'");
    view = finder.findRequiredView(source, R.id.PickUpingCnt, "field 'mPickUpingCnt'");
    target.mPickUpingCnt = (TextView) finder.castView(view, R.id.PickUpingCnt, "field 'mPickUpingCnt'");
    view = finder.findRequiredView(source, R.id.daiHeXiao_tag_name_takeout_order, "field 'mDaiHeXiaoTagNameTakeoutOrder'");
    target.mDaiHeXiaoTagNameTakeoutOrder = (TextView) finder.castView(view, R.id.daiHeXiao_tag_name_takeout_order, "field 'mDaiHeXiaoTagNameTakeoutOrder'");
    view = finder.findRequiredView(source, R.id.daiHeXiao_tag_takeout_order, "field 'mDaiHeXiaoTagTakeoutOrder'");
    target.mDaiHeXiaoTagTakeoutOrder = (TextView) finder.castView(view, R.id.daiHeXiao_tag_takeout_order, "field 'mDaiHeXiaoTagTakeoutOrder'");
    view = finder.findRequiredView(source, R.id.daiHeXiao_takeout_order, "field 'mDaiHeXiaoTakeoutOrder'");
    target.mDaiHeXiaoTakeoutOrder = (LinearLayout) finder.castView(view, R.id.daiHeXiao_takeout_order, "field 'mDaiHeXiaoTakeoutOrder'");
    // The verification row, its input field and its submit button; the row is only shown while the
    // DAI_HE_XIAO tab is selected.
    view = finder.findRequiredView(source, R.id.VerificationLinearLayout, "field 'mVerificationLinearLayout'");
    target.mVerificationLinearLayout = (LinearLayout) finder.castView(view, R.id.VerificationLinearLayout, "field 'mVerificationLinearLayout'");
    view = finder.findRequiredView(source, R.id.edt_verification, "field 'mEdtVerification'");
    target.mEdtVerification = (EditText) finder.castView(view, R.id.edt_verification, "field 'mEdtVerification'");
    view = finder.findRequiredView(source, R.id.btn_verification, "field 'mBtnVerification'");
    target.mBtnVerification = (Button) finder.castView(view, R.id.btn_verification, "field 'mBtnVerification'");
    view = finder.findRequiredView(source, R.id.DeliveringCnt, "field 'mDeliveringCnt'");
    target.mDeliveringCnt = (TextView) finder.castView(view, R.id.DeliveringCnt, "field 'mDeliveringCnt'");
    view = finder.findRequiredView(source, R.id.daiFaHuo_tag_name_takeout_order, "field 'mDaiFaHuoTagNameTakeoutOrder'");
    target.mDaiFaHuoTagNameTakeoutOrder = (TextView) finder.castView(view, R.id.daiFaHuo_tag_name_takeout_order, "field 'mDaiFaHuoTagNameTakeoutOrder'");
    view = finder.findRequiredView(source, R.id.daiFaHuo_tag_takeout_order, "field 'mDaiFaHuoTagTakeoutOrder'");
    target.mDaiFaHuoTagTakeoutOrder = (TextView) finder.castView(view, R.id.daiFaHuo_tag_takeout_order, "field 'mDaiFaHuoTagTakeoutOrder'");
    view = finder.findRequiredView(source, R.id.daiFaHuo_takeout_order, "field 'mDaiFaHuoTakeoutOrder'");
    target.mDaiFaHuoTakeoutOrder = (LinearLayout) finder.castView(view, R.id.daiFaHuo_takeout_order, "field 'mDaiFaHuoTakeoutOrder'");
    view = finder.findRequiredView(source, R.id.ShippingCnt, "field 'mShippingCnt'");
    target.mShippingCnt = (TextView) finder.castView(view, R.id.ShippingCnt, "field 'mShippingCnt'");
    view = finder.findRequiredView(source, R.id.daiSongDa_tag_name_takeout_order, "field 'mDaiSongDaTagNameTakeoutOrder'");
    target.mDaiSongDaTagNameTakeoutOrder = (TextView) finder.castView(view, R.id.daiSongDa_tag_name_takeout_order, "field 'mDaiSongDaTagNameTakeoutOrder'");
    view = finder.findRequiredView(source, R.id.daiSongDa_tag_takeout_order, "field 'mDaiSongDaTagTakeoutOrder'");
    target.mDaiSongDaTagTakeoutOrder = (TextView) finder.castView(view, R.id.daiSongDa_tag_takeout_order, "field 'mDaiSongDaTagTakeoutOrder'");
    view = finder.findRequiredView(source, R.id.daiSongDa_takeout_order, "field 'mDaiSongDaTakeoutOrder'");
    target.mDaiSongDaTakeoutOrder = (LinearLayout) finder.castView(view, R.id.daiSongDa_takeout_order, "field 'mDaiSongDaTakeoutOrder'");
    // The last tab group has no count badge, unlike the four status groups above it.
    view = finder.findRequiredView(source, R.id.yiWanCheng_tag_name_takeout_order, "field 'mYiWanChengTagNameTakeoutOrder'");
    target.mYiWanChengTagNameTakeoutOrder = (TextView) finder.castView(view, R.id.yiWanCheng_tag_name_takeout_order, "field 'mYiWanChengTagNameTakeoutOrder'");
    view = finder.findRequiredView(source, R.id.yiWanCheng_tag_takeout_order, "field 'mYiWanChengTagTakeoutOrder'");
    target.mYiWanChengTagTakeoutOrder = (TextView) finder.castView(view, R.id.yiWanCheng_tag_takeout_order, "field 'mYiWanChengTagTakeoutOrder'");
    view = finder.findRequiredView(source, R.id.yiWanCheng_takeout_order, "field 'mYiWanChengTakeoutOrder'");
    target.mYiWanChengTakeoutOrder = (LinearLayout) finder.castView(view, R.id.yiWanCheng_takeout_order, "field 'mYiWanChengTakeoutOrder'");
  }

  /**
   * Clears the fields in the same order bind filled them, so the fragment keeps no references into
   * a destroyed view hierarchy. The views themselves are left untouched.
   */
  @Override
  public void unbind(T target) {
    target.mListViewTakeoutOrder = null;
    target.mRefreshLayout = null;
    target.mError = null;
    target.mAllTagNameTakeoutOrder = null;
    target.mAllTagTakeoutOrder = null;
    target.mAllTakeoutOrder = null;
    target.mPendingCnt = null;
    target.mDaiChuLiTagNameTakeoutOrder = null;
    target.mDaiChuLiTagTakeoutOrder = null;
    target.mDaiChuLiTakeoutOrder = null;
    target.mPickUpingCnt = null;
    target.mDaiHeXiaoTagNameTakeoutOrder = null;
    target.mDaiHeXiaoTagTakeoutOrder = null;
    target.mDaiHeXiaoTakeoutOrder = null;
    target.mVerificationLinearLayout = null;
    target.mEdtVerification = null;
    target.mBtnVerification = null;
    target.mDeliveringCnt = null;
    target.mDaiFaHuoTagNameTakeoutOrder = null;
    target.mDaiFaHuoTagTakeoutOrder = null;
    target.mDaiFaHuoTakeoutOrder = null;
    target.mShippingCnt = null;
    target.mDaiSongDaTagNameTakeoutOrder = null;
    target.mDaiSongDaTagTakeoutOrder = null;
    target.mDaiSongDaTakeoutOrder = null;
    target.mYiWanChengTagNameTakeoutOrder = null;
    target.mYiWanChengTagTakeoutOrder = null;
    target.mYiWanChengTakeoutOrder = null;
  }
}
