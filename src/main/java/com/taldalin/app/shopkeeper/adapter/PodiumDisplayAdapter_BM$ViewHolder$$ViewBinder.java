/*
 * Connects each view field of the list-row holder to the view carrying the matching resource id in
 * an inflated row, and later clears those fields. ButterKnife looks this class up by the holder's
 * class name plus "$$ViewBinder", so the holder's constructor call to ButterKnife.bind ends up in
 * bind here. Each field is filled by a lookup followed by a cast, and unbind undoes exactly the
 * same set of fields.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

/**
 * The type bound lets the same binder fill the holder or any subclass of it, since it only touches
 * fields declared on the holder.
 */
public class PodiumDisplayAdapter_BM$ViewHolder$$ViewBinder<T extends PodiumDisplayAdapter_BM.ViewHolder> implements ButterKnife.ViewBinder<T> {


  /**
   * Each pair of lines looks up a required view by id under the row root given as source, then
   * casts it to the field's declared type. If an id is absent from the inflated layout, the lookup
   * throws and names the field from the quoted description. If the view has the wrong widget
   * class, the cast fails. So every id here must exist in the row layout, or inflating a row
   * fails.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.iv_item_podium_display_bm, "field 'mIv'");
    target.mIv = finder.castView(view, R.id.iv_item_podium_display_bm, "field 'mIv'");
    view = finder.findRequiredView(source, R.id.tv_SumBM_item_podium_display_bm, "field 'mTvSumBM'");
    target.mTvSumBM = finder.castView(view, R.id.tv_SumBM_item_podium_display_bm, "field 'mTvSumBM'");
    view = finder.findRequiredView(source, R.id.ll_BH_item_podium_display_bm, "field 'mLlBH'");
    target.mLlBH = finder.castView(view, R.id.ll_BH_item_podium_display_bm, "field 'mLlBH'");
    view = finder.findRequiredView(source, R.id.tv_Recommend_item_podium_display_bm, "field 'mTvRecommend'");
    target.mTvRecommend = finder.castView(view, R.id.tv_Recommend_item_podium_display_bm, "field 'mTvRecommend'");
    view = finder.findRequiredView(source, R.id.tv_DTname_item_podium_display_bm, "field 'mTvDTname'");
    target.mTvDTname = finder.castView(view, R.id.tv_DTname_item_podium_display_bm, "field 'mTvDTname'");
    view = finder.findRequiredView(source, R.id.tv_CLmoney_item_podium_display_bm, "field 'mTvCLmoney'");
    target.mTvCLmoney = finder.castView(view, R.id.tv_CLmoney_item_podium_display_bm, "field 'mTvCLmoney'");
    view = finder.findRequiredView(source, R.id.tv_SurplusShopCode_item_podium_display_bm, "field 'mTvSurplusShopCode'");
    target.mTvSurplusShopCode = finder.castView(view, R.id.tv_SurplusShopCode_item_podium_display_bm, "field 'mTvSurplusShopCode'");
    view = finder.findRequiredView(source, R.id.tv_CLposition_item_podium_display_bm, "field 'mTvCLposition'");
    target.mTvCLposition = finder.castView(view, R.id.tv_CLposition_item_podium_display_bm, "field 'mTvCLposition'");
    view = finder.findRequiredView(source, R.id.tv_FHmoney_item_podium_display_bm, "field 'mTvFHmoney'");
    target.mTvFHmoney = finder.castView(view, R.id.tv_FHmoney_item_podium_display_bm, "field 'mTvFHmoney'");
    view = finder.findRequiredView(source, R.id.tv_Standard_item_podium_display_bm, "field 'mTvStandard'");
    target.mTvStandard = finder.castView(view, R.id.tv_Standard_item_podium_display_bm, "field 'mTvStandard'");
    view = finder.findRequiredView(source, R.id.tv_Creator_item_podium_display_bm, "field 'mTvCreator'");
    target.mTvCreator = finder.castView(view, R.id.tv_Creator_item_podium_display_bm, "field 'mTvCreator'");
    // These ids use a different naming pattern from the neighbouring ones, but they are required
    // all the same and must be present in the same row layout.
    view = finder.findRequiredView(source, R.id.tv_CLTime_item_baohuo_seek_result, "field 'mTvCLTime'");
    target.mTvCLTime = finder.castView(view, R.id.tv_CLTime_item_baohuo_seek_result, "field 'mTvCLTime'");
    view = finder.findRequiredView(source, R.id.tv_BMendTime_item_podium_display_bm, "field 'mTvBMendTime'");
    target.mTvBMendTime = finder.castView(view, R.id.tv_BMendTime_item_podium_display_bm, "field 'mTvBMendTime'");
    view = finder.findRequiredView(source, R.id.tv_Remarks_item_baohuo_seek_result, "field 'mTvRemarks'");
    target.mTvRemarks = finder.castView(view, R.id.tv_Remarks_item_baohuo_seek_result, "field 'mTvRemarks'");
    view = finder.findRequiredView(source, R.id.btn_BaoMing_item_baohuo_seek_result, "field 'mBtnBaoMing'");
    target.mBtnBaoMing = finder.castView(view, R.id.btn_BaoMing_item_baohuo_seek_result, "field 'mBtnBaoMing'");
    view = finder.findRequiredView(source, R.id.tv_monthImportGood, "field 'mTvMonthImportGood'");
    target.mTvMonthImportGood = finder.castView(view, R.id.tv_monthImportGood, "field 'mTvMonthImportGood'");
    view = finder.findRequiredView(source, R.id.tv_monthExportGood, "field 'mTvMonthExportGood'");
    target.mTvMonthExportGood = finder.castView(view, R.id.tv_monthExportGood, "field 'mTvMonthExportGood'");
    view = finder.findRequiredView(source, R.id.tv_monthTarGet, "field 'mTvMonthTarGet'");
    target.mTvMonthTarGet = finder.castView(view, R.id.tv_monthTarGet, "field 'mTvMonthTarGet'");
    // This container holds the three monthly figures bound just above; getView toggles its
    // visibility per row.
    view = finder.findRequiredView(source, R.id.LinearLayout, "field 'mLinearLayout'");
    target.mLinearLayout = finder.castView(view, R.id.LinearLayout, "field 'mLinearLayout'");
  }

  /**
   * Sets to null every field that bind assigned, so the holder no longer keeps the row's views
   * reachable. Whenever a field is added to or removed from bind, this list has to change to
   * match.
   */
  @Override
  public void unbind(T target) {
    target.mIv = null;
    target.mTvSumBM = null;
    target.mLlBH = null;
    target.mTvRecommend = null;
    target.mTvDTname = null;
    target.mTvCLmoney = null;
    target.mTvSurplusShopCode = null;
    target.mTvCLposition = null;
    target.mTvFHmoney = null;
    target.mTvStandard = null;
    target.mTvCreator = null;
    target.mTvCLTime = null;
    target.mTvBMendTime = null;
    target.mTvRemarks = null;
    target.mBtnBaoMing = null;
    target.mTvMonthImportGood = null;
    target.mTvMonthExportGood = null;
    target.mTvMonthTarGet = null;
    target.mLinearLayout = null;
  }
}
