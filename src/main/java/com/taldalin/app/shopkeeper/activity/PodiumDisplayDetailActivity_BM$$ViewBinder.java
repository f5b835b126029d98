/*
 * Looks up each view the detail activity uses by its resource id, casts it to the declared field
 * type and stores it in that field of the target; unbind later sets the same fields to null. bind
 * has to run before the activity reads any of these fields, because until then they are all null.
 * A missing id makes findRequiredView fail with a message that includes the quoted field
 * description, so that text names the field at fault.
 */
package com.taldalin.app.shopkeeper.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

/**
 * The type parameter lets the same binder fill any subclass of the activity, since it only touches
 * fields the base activity declares.
 */
public class PodiumDisplayDetailActivity_BM$$ViewBinder<T extends PodiumDisplayDetailActivity_BM> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs every lookup in a fixed order and stops at the first id missing from the layout, so the
   * fields before it may already be set.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup; it holds the untyped view only until castView assigns
    // it.
    View view;
    view = finder.findRequiredView(source, R.id.find_back_podium_display_detail_bm, "field 'mFindBack'");
    // castView converts the view to the field's declared type, here a FrameLayout; a layout
    // element of another type makes this step fail rather than the later use.
    target.mFindBack = finder.castView(view, R.id.find_back_podium_display_detail_bm, "field 'mFindBack'");
    view = finder.findRequiredView(source, R.id.listView_podium_display_detail_bm, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listView_podium_display_detail_bm, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.tv_NoUploadDT_podium_display_detail_bm, "field 'mNoUploadDT'");
    target.mNoUploadDT = finder.castView(view, R.id.tv_NoUploadDT_podium_display_detail_bm, "field 'mNoUploadDT'");
    view = finder.findRequiredView(source, R.id.tv_mendian_podium_display_detail_bm, "field 'mTvMendian'");
    target.mTvMendian = finder.castView(view, R.id.tv_mendian_podium_display_detail_bm, "field 'mTvMendian'");
    view = finder.findRequiredView(source, R.id.tv_DTname_podium_display_detail_bm, "field 'mTvDTname'");
    target.mTvDTname = finder.castView(view, R.id.tv_DTname_podium_display_detail_bm, "field 'mTvDTname'");
    view = finder.findRequiredView(source, R.id.CLrequirement_podium_display_detail_bm, "field 'mCLrequirement'");
    target.mCLrequirement = finder.castView(view, R.id.CLrequirement_podium_display_detail_bm, "field 'mCLrequirement'");
    view = finder.findRequiredView(source, R.id.CheckStandard_podium_display_detail_bm, "field 'mCheckStandard'");
    target.mCheckStandard = finder.castView(view, R.id.CheckStandard_podium_display_detail_bm, "field 'mCheckStandard'");
    view = finder.findRequiredView(source, R.id.Pic_podium_display_detail_bm, "field 'mPic'");
    target.mPic = finder.castView(view, R.id.Pic_podium_display_detail_bm, "field 'mPic'");
    view = finder.findRequiredView(source, R.id.Cancel_podium_display_detail_bm, "field 'mCancel'");
    target.mCancel = finder.castView(view, R.id.Cancel_podium_display_detail_bm, "field 'mCancel'");
    // This id has no screen suffix, so it must be unique across whatever layout is passed in as
    // source.
    view = finder.findRequiredView(source, R.id.YB, "field 'mYB'");
    target.mYB = finder.castView(view, R.id.YB, "field 'mYB'");
    view = finder.findRequiredView(source, R.id.Count_podium_display_detail_bm, "field 'mCount'");
    target.mCount = finder.castView(view, R.id.Count_podium_display_detail_bm, "field 'mCount'");
    view = finder.findRequiredView(source, R.id.jian, "field 'mJian'");
    target.mJian = finder.castView(view, R.id.jian, "field 'mJian'");
    // mValue must be an EditText, because the activity reads and replaces its text and moves its
    // cursor.
    view = finder.findRequiredView(source, R.id.value, "field 'mValue'");
    target.mValue = finder.castView(view, R.id.value, "field 'mValue'");
    view = finder.findRequiredView(source, R.id.jia, "field 'mJia'");
    target.mJia = finder.castView(view, R.id.jia, "field 'mJia'");
    view = finder.findRequiredView(source, R.id.Send_podium_display_detail_bm, "field 'mSend'");
    target.mSend = finder.castView(view, R.id.Send_podium_display_detail_bm, "field 'mSend'");
  }

  /**
   * Clears every field that bind set, all fifteen, so the activity no longer holds its views;
   * after this, any use of them throws a NullPointerException.
   */
  @Override
  public void unbind(T target) {
    target.mFindBack = null;
    target.mListView = null;
    target.mNoUploadDT = null;
    target.mTvMendian = null;
    target.mTvDTname = null;
    target.mCLrequirement = null;
    target.mCheckStandard = null;
    target.mPic = null;
    target.mCancel = null;
    target.mYB = null;
    target.mCount = null;
    target.mJian = null;
    target.mValue = null;
    target.mJia = null;
    target.mSend = null;
  }
}
