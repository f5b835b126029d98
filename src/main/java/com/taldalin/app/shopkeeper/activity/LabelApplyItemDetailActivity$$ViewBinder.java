/*
 * Binds the activity's views by copying each view found under a layout id into the matching field
 * of the activity in bind, and sets each of those same fields back to null in unbind. Each entry
 * is a required lookup followed by a cast to the field's declared type. The description string
 * passed with each id names the field in the error that ButterKnife raises when the view is
 * missing or of the wrong type. bind must run after the activity's content view is set so the ids
 * can be found.
 */
package com.taldalin.app.shopkeeper.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.sylanix.takeout.merchant.R;

/**
 * Type parameter T lets the same binder serve the activity or any subclass, since it only writes
 * fields declared on LabelApplyItemDetailActivity.
 */
public class LabelApplyItemDetailActivity$$ViewBinder<T extends LabelApplyItemDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // A single temporary is reused for every lookup; each found view is stored in its field before
    // the next lookup overwrites it.
    View view;
    // findRequiredView fails rather than returning null when the id is absent, so the activity
    // never sees a null field after a successful bind.
    view = finder.findRequiredView(source, R.id.label_apply_iv_goback, "field 'mLabelApplyIvGoback'");
    target.mLabelApplyIvGoback = finder.castView(view, R.id.label_apply_iv_goback, "field 'mLabelApplyIvGoback'");
    view = finder.findRequiredView(source, R.id.label_apply_tv_shopid, "field 'mLabelApplyTvShopid'");
    target.mLabelApplyTvShopid = finder.castView(view, R.id.label_apply_tv_shopid, "field 'mLabelApplyTvShopid'");
    view = finder.findRequiredView(source, R.id.label_apply_tv_softlymess, "field 'mLabelApplyTvSoftlymess'");
    target.mLabelApplyTvSoftlymess = finder.castView(view, R.id.label_apply_tv_softlymess, "field 'mLabelApplyTvSoftlymess'");
    view = finder.findRequiredView(source, R.id.label_apply_tv_record, "field 'mLabelApplyTvRecord'");
    target.mLabelApplyTvRecord = finder.castView(view, R.id.label_apply_tv_record, "field 'mLabelApplyTvRecord'");
    view = finder.findRequiredView(source, R.id.label_apply_edt_search, "field 'mLabelApplyEdtSearch'");
    target.mLabelApplyEdtSearch = finder.castView(view, R.id.label_apply_edt_search, "field 'mLabelApplyEdtSearch'");
    view = finder.findRequiredView(source, R.id.label_apply_iv_search_detail, "field 'mLabelApplyIvSearch'");
    target.mLabelApplyIvSearch = finder.castView(view, R.id.label_apply_iv_search_detail, "field 'mLabelApplyIvSearch'");
    view = finder.findRequiredView(source, R.id.label_apply_iv_scan_detail, "field 'mLabelApplyIvScan'");
    target.mLabelApplyIvScan = finder.castView(view, R.id.label_apply_iv_scan_detail, "field 'mLabelApplyIvScan'");
    view = finder.findRequiredView(source, R.id.label_apply_tv_display_num, "field 'mLabelApplyTvDisplayNum'");
    target.mLabelApplyTvDisplayNum = finder.castView(view, R.id.label_apply_tv_display_num, "field 'mLabelApplyTvDisplayNum'");
    view = finder.findRequiredView(source, R.id.label_apply_print_num, "field 'mLabelApplyPrintNum'");
    target.mLabelApplyPrintNum = finder.castView(view, R.id.label_apply_print_num, "field 'mLabelApplyPrintNum'");
    view = finder.findRequiredView(source, R.id.label_apply_lv, "field 'mLabelApplyLv'");
    target.mLabelApplyLv = finder.castView(view, R.id.label_apply_lv, "field 'mLabelApplyLv'");
    // Binding goes by id, not by field name, so this field is filled from an id whose name differs
    // from the field's own.
    view = finder.findRequiredView(source, R.id.refreshLayout_baohuo_record, "field 'mRefreshLayoutItemDetail'");
    target.mRefreshLayoutItemDetail = finder.castView(view, R.id.refreshLayout_baohuo_record, "field 'mRefreshLayoutItemDetail'");
    view = finder.findRequiredView(source, R.id.label_apply_iv_orderno, "field 'mLabelApplyIvOrderno'");
    target.mLabelApplyIvOrderno = finder.castView(view, R.id.label_apply_iv_orderno, "field 'mLabelApplyIvOrderno'");
    view = finder.findRequiredView(source, R.id.label_apply_iv_applytime, "field 'mLabelApplyIvApplytime'");
    target.mLabelApplyIvApplytime = finder.castView(view, R.id.label_apply_iv_applytime, "field 'mLabelApplyIvApplytime'");
    view = finder.findRequiredView(source, R.id.label_apply_iv_operatetime, "field 'mLabelApplyIvOperatetime'");
    target.mLabelApplyIvOperatetime = finder.castView(view, R.id.label_apply_iv_operatetime, "field 'mLabelApplyIvOperatetime'");
    view = finder.findRequiredView(source, R.id.label_apply_ll, "field 'mLabelApplyLl'");
    target.mLabelApplyLl = finder.castView(view, R.id.label_apply_ll, "field 'mLabelApplyLl'");
  }

  /**
   * Clears exactly the fields that bind fills; a field added to bind must also be cleared here, or
   * the activity keeps a reference to its old view.
   */
  @Override
  public void unbind(T target) {
    target.mLabelApplyIvGoback = null;
    target.mLabelApplyTvShopid = null;
    target.mLabelApplyTvSoftlymess = null;
    target.mLabelApplyTvRecord = null;
    target.mLabelApplyEdtSearch = null;
    target.mLabelApplyIvSearch = null;
    target.mLabelApplyIvScan = null;
    target.mLabelApplyTvDisplayNum = null;
    target.mLabelApplyPrintNum = null;
    target.mLabelApplyLv = null;
    target.mRefreshLayoutItemDetail = null;
    target.mLabelApplyIvOrderno = null;
    target.mLabelApplyIvApplytime = null;
    target.mLabelApplyIvOperatetime = null;
    target.mLabelApplyLl = null;
  }
}
