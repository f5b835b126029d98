/*
 * Binds the twelve TextView fields of PandianJiluAdapter.ViewHolder to views in one
 * item_pandian_jilu row, and clears them again. The holder's constructor calls
 * ButterKnife.bind(this, view), which resolves this class and calls bind with the row as the
 * source. unbind nulls the same fields in the same set.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class PandianJiluAdapter$ViewHolder$$ViewBinder<T extends PandianJiluAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, so all twelve ids must exist in the row layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description only labels the error raised if this id is missing or its view cannot
    // be cast to the field's type.
    view = finder.findRequiredView(source, R.id.tv_danhao, "field 'mTvDanhao'");
    target.mTvDanhao = finder.castView(view, R.id.tv_danhao, "field 'mTvDanhao'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'");
    target.mTvStatus = finder.castView(view, R.id.tv_status, "field 'mTvStatus'");
    view = finder.findRequiredView(source, R.id.tv_zhangmian, "field 'mTvZhangmian'");
    target.mTvZhangmian = finder.castView(view, R.id.tv_zhangmian, "field 'mTvZhangmian'");
    view = finder.findRequiredView(source, R.id.tv_zhangmianJ, "field 'mTvZhangmianJ'");
    target.mTvZhangmianJ = finder.castView(view, R.id.tv_zhangmianJ, "field 'mTvZhangmianJ'");
    view = finder.findRequiredView(source, R.id.tv_shipan, "field 'mTvShipan'");
    target.mTvShipan = finder.castView(view, R.id.tv_shipan, "field 'mTvShipan'");
    view = finder.findRequiredView(source, R.id.tv_shipanJ, "field 'mTvShipanJ'");
    target.mTvShipanJ = finder.castView(view, R.id.tv_shipanJ, "field 'mTvShipanJ'");
    view = finder.findRequiredView(source, R.id.tv_panying, "field 'mTvPanying'");
    target.mTvPanying = finder.castView(view, R.id.tv_panying, "field 'mTvPanying'");
    view = finder.findRequiredView(source, R.id.tv_panyingJ, "field 'mTvPanyingJ'");
    target.mTvPanyingJ = finder.castView(view, R.id.tv_panyingJ, "field 'mTvPanyingJ'");
    view = finder.findRequiredView(source, R.id.tv_pankui, "field 'mTvPankui'");
    target.mTvPankui = finder.castView(view, R.id.tv_pankui, "field 'mTvPankui'");
    view = finder.findRequiredView(source, R.id.tv_pankuiJ, "field 'mTvPankuiJ'");
    target.mTvPankuiJ = finder.castView(view, R.id.tv_pankuiJ, "field 'mTvPankuiJ'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_chuliTime, "field 'mTvChuliTime'");
    target.mTvChuliTime = finder.castView(view, R.id.tv_chuliTime, "field 'mTvChuliTime'");
  }

  /**
   * Must cover every field that bind assigns; otherwise the holder would keep views from an
   * unbound row.
   */
  @Override public void unbind(T target) {
    target.mTvDanhao = null;
    target.mTvStatus = null;
    target.mTvZhangmian = null;
    target.mTvZhangmianJ = null;
    target.mTvShipan = null;
    target.mTvShipanJ = null;
    target.mTvPanying = null;
    target.mTvPanyingJ = null;
    target.mTvPankui = null;
    target.mTvPankuiJ = null;
    target.mTvTime = null;
    target.mTvChuliTime = null;
  }
}
