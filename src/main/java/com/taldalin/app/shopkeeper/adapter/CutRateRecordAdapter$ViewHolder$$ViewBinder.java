/*
 * Attaches each view of an inflated cut-rate record row to the matching field of a
 * CutRateRecordAdapter.ViewHolder, and detaches them again. bind looks up thirteen views by
 * resource id inside the source and casts each one to the type of the field it is stored in.
 * unbind sets the same thirteen fields back to null. ButterKnife locates this class by its name
 * when the holder's constructor calls ButterKnife.bind.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

/**
 * T is bounded by the holder type so that bind and unbind can write its package-private fields
 * directly, which works because this class is in the same package.
 */
public class CutRateRecordAdapter$ViewHolder$$ViewBinder<T extends CutRateRecordAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps: findRequiredView fails with the quoted field description if the id
   * is missing from the row, and castView fails if the view found is not of the field's type.
   * Either failure stops binding, so the layout must contain every id listed here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_ProductNameS_item_cut_rate_record, "field 'mTvProductNameS'");
    target.mTvProductNameS = finder.castView(view, R.id.tv_ProductNameS_item_cut_rate_record, "field 'mTvProductNameS'");
    view = finder.findRequiredView(source, R.id.tv_PickingUnits_item_cut_rate_record, "field 'mTvPickingUnits'");
    target.mTvPickingUnits = finder.castView(view, R.id.tv_PickingUnits_item_cut_rate_record, "field 'mTvPickingUnits'");
    view = finder.findRequiredView(source, R.id.tv_NowGrantPrice_item_cut_rate_record, "field 'mTvNowGrantPrice'");
    target.mTvNowGrantPrice = finder.castView(view, R.id.tv_NowGrantPrice_item_cut_rate_record, "field 'mTvNowGrantPrice'");
    view = finder.findRequiredView(source, R.id.tv_Number_item_cut_rate_record, "field 'mTvNumber'");
    target.mTvNumber = finder.castView(view, R.id.tv_Number_item_cut_rate_record, "field 'mTvNumber'");
    view = finder.findRequiredView(source, R.id.tv_xiaoji_item_cut_rate_record, "field 'mTvXiaoji'");
    target.mTvXiaoji = finder.castView(view, R.id.tv_xiaoji_item_cut_rate_record, "field 'mTvXiaoji'");
    view = finder.findRequiredView(source, R.id.tv_Remark_item_cut_rate_record, "field 'mTvRemark'");
    target.mTvRemark = finder.castView(view, R.id.tv_Remark_item_cut_rate_record, "field 'mTvRemark'");
    view = finder.findRequiredView(source, R.id.tv_CarateTime_item_cut_rate_record, "field 'mTvCarateTime'");
    target.mTvCarateTime = finder.castView(view, R.id.tv_CarateTime_item_cut_rate_record, "field 'mTvCarateTime'");
    view = finder.findRequiredView(source, R.id.tv_UserID_item_cut_rate_record, "field 'mTvUserID'");
    target.mTvUserID = finder.castView(view, R.id.tv_UserID_item_cut_rate_record, "field 'mTvUserID'");
    view = finder.findRequiredView(source, R.id.tv_OperateStatus_item_cut_rate_record, "field 'mTvOperateStatus'");
    target.mTvOperateStatus = finder.castView(view, R.id.tv_OperateStatus_item_cut_rate_record, "field 'mTvOperateStatus'");
    view = finder.findRequiredView(source, R.id.tv_OperateDate_item_cut_rate_record, "field 'mTvOperateDate'");
    target.mTvOperateDate = finder.castView(view, R.id.tv_OperateDate_item_cut_rate_record, "field 'mTvOperateDate'");
    view = finder.findRequiredView(source, R.id.btn_del_item_cut_rate_record, "field 'mBtnDel'");
    target.mBtnDel = finder.castView(view, R.id.btn_del_item_cut_rate_record, "field 'mBtnDel'");
    // mLl is the part of the row that the adapter shows or hides depending on the record's status.
    view = finder.findRequiredView(source, R.id.ll_item_cut_rate_record, "field 'mLl'");
    target.mLl = finder.castView(view, R.id.ll_item_cut_rate_record, "field 'mLl'");
    view = finder.findRequiredView(source, R.id.LinearLayout_item_cut_rate_record, "field 'mLinearLayout'");
    target.mLinearLayout = finder.castView(view, R.id.LinearLayout_item_cut_rate_record, "field 'mLinearLayout'");
  }

  /**
   * After this runs, every holder field is null, so a holder must not be filled again until bind
   * has run on it once more.
   */
  @Override public void unbind(T target) {
    target.mTvProductNameS = null;
    target.mTvPickingUnits = null;
    target.mTvNowGrantPrice = null;
    target.mTvNumber = null;
    target.mTvXiaoji = null;
    target.mTvRemark = null;
    target.mTvCarateTime = null;
    target.mTvUserID = null;
    target.mTvOperateStatus = null;
    target.mTvOperateDate = null;
    target.mBtnDel = null;
    target.mLl = null;
    target.mLinearLayout = null;
  }
}
