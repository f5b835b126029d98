/*
 * Wires the eight views of the QuYuZhiPeiBaoHuoFragment layout into that fragment's
 * package-private fields. bind looks up each view by its ID in the source and casts it to the
 * field's declared type. unbind clears the same fields, so the fragment holds no views once its
 * view is destroyed.
 */
package com.taldalin.app.shopkeeper.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.sylanix.takeout.merchant.R;

public class QuYuZhiPeiBaoHuoFragment$$ViewBinder<T extends QuYuZhiPeiBaoHuoFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description if an ID is absent from the layout,
   * so every one of these views must exist. castView then assigns each view to the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edt_saoMiao, "field 'mEdtSaoMiao'");
    target.mEdtSaoMiao = finder.castView(view, R.id.edt_saoMiao, "field 'mEdtSaoMiao'");
    view = finder.findRequiredView(source, R.id.btn_souSuo, "field 'mBtnSouSuo'");
    target.mBtnSouSuo = finder.castView(view, R.id.btn_souSuo, "field 'mBtnSouSuo'");
    view = finder.findRequiredView(source, R.id.ListView_class, "field 'mListViewClass'");
    target.mListViewClass = finder.castView(view, R.id.ListView_class, "field 'mListViewClass'");
    view = finder.findRequiredView(source, R.id.tv_zongHe, "field 'mTvZongHe'");
    target.mTvZongHe = finder.castView(view, R.id.tv_zongHe, "field 'mTvZongHe'");
    view = finder.findRequiredView(source, R.id.tv_xiaoLiang, "field 'mTvXiaoLiang'");
    target.mTvXiaoLiang = finder.castView(view, R.id.tv_xiaoLiang, "field 'mTvXiaoLiang'");
    view = finder.findRequiredView(source, R.id.tv_jiaGe, "field 'mTvJiaGe'");
    target.mTvJiaGe = finder.castView(view, R.id.tv_jiaGe, "field 'mTvJiaGe'");
    view = finder.findRequiredView(source, R.id.RecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.RecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
  }

  /**
   * Reached through ButterKnife.unbind from the fragment's onDestroyView. After it, every bound
   * field stays null until bind runs again for a new view.
   */
  @Override public void unbind(T target) {
    target.mEdtSaoMiao = null;
    target.mBtnSouSuo = null;
    target.mListViewClass = null;
    target.mTvZongHe = null;
    target.mTvXiaoLiang = null;
    target.mTvJiaGe = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
