/*
 * Connects the seven view fields of PandianAdapter.ViewHolder to the views with matching ids
 * inside a row, and later disconnects them. bind looks up each id in source through the finder and
 * casts it to the field's type; unbind nulls every field so the holder no longer references the
 * row's views.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class PandianAdapter$ViewHolder$$ViewBinder<T extends com.taldalin.app.shopkeeper.adapter.PandianAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is missing, so binding
    // stops at the first id absent from the row layout.
    view = finder.findRequiredView(source, R.id.tv_danhao, "field 'mTvDanhao'");
    target.mTvDanhao = finder.castView(view, R.id.tv_danhao, "field 'mTvDanhao'");
    view = finder.findRequiredView(source, R.id.tv_zhou, "field 'mTvZhou'");
    target.mTvZhou = finder.castView(view, R.id.tv_zhou, "field 'mTvZhou'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'mTvNum'");
    target.mTvNum = finder.castView(view, R.id.tv_num, "field 'mTvNum'");
    view = finder.findRequiredView(source, R.id.tv_shenhe, "field 'mTvShenhe'");
    target.mTvShenhe = finder.castView(view, R.id.tv_shenhe, "field 'mTvShenhe'");
    view = finder.findRequiredView(source, R.id.btn_pandian, "field 'mBtnPandian'");
    target.mBtnPandian = finder.castView(view, R.id.btn_pandian, "field 'mBtnPandian'");
    view = finder.findRequiredView(source, R.id.btn_print, "field 'mBtnPrint'");
    target.mBtnPrint = finder.castView(view, R.id.btn_print, "field 'mBtnPrint'");
  }

  /**
   * After this, any use of the holder's fields gets null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.mTvDanhao = null;
    target.mTvZhou = null;
    target.mTvTime = null;
    target.mTvNum = null;
    target.mTvShenhe = null;
    target.mBtnPandian = null;
    target.mBtnPrint = null;
  }
}
