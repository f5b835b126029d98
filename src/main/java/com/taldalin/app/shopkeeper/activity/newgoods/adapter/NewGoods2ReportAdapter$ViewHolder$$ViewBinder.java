/*
 * Connects one list row's widgets to the fields of NewGoods2ReportAdapter.ViewHolder. The holder's
 * constructor calls ButterKnife.bind(this, view), which selects this class by name and runs bind
 * against the freshly inflated row. bind finds each of the 18 views by resource ID under that row
 * and casts it to the field's declared type, and unbind nulls the same 18 fields. The adapter then
 * reads and writes these fields in getView and initListener for as long as the row is recycled.
 */
package com.taldalin.app.shopkeeper.activity.newgoods.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class NewGoods2ReportAdapter$ViewHolder$$ViewBinder<T extends NewGoods2ReportAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the inflated row root, so each lookup stays within that row. Two rows therefore
   * never share a widget even though they use the same IDs.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing ID throws IllegalStateException naming the field from the description string. A
    // view of the wrong class fails in castView instead.
    view = finder.findRequiredView(source, R.id.iv_item_daily_specials_baohuo, "field 'mIv'");
    target.mIv = finder.castView(view, R.id.iv_item_daily_specials_baohuo, "field 'mIv'");
    view = finder.findRequiredView(source, R.id.tv_ProductNameS_item_daily_specials_baohuo, "field 'mTvProductNameS'");
    target.mTvProductNameS = finder.castView(view, R.id.tv_ProductNameS_item_daily_specials_baohuo, "field 'mTvProductNameS'");
    view = finder.findRequiredView(source, R.id.tv_pifajia, "field 'tvPifajia'");
    target.tvPifajia = finder.castView(view, R.id.tv_pifajia, "field 'tvPifajia'");
    view = finder.findRequiredView(source, R.id.tv_lingshoujia, "field 'tvLingshoujia'");
    target.tvLingshoujia = finder.castView(view, R.id.tv_lingshoujia, "field 'tvLingshoujia'");
    view = finder.findRequiredView(source, R.id.tv_baozhiqi, "field 'tvBaozhiqi'");
    target.tvBaozhiqi = finder.castView(view, R.id.tv_baozhiqi, "field 'tvBaozhiqi'");
    view = finder.findRequiredView(source, R.id.tv_maolilv, "field 'tvMaolilv'");
    target.tvMaolilv = finder.castView(view, R.id.tv_maolilv, "field 'tvMaolilv'");
    view = finder.findRequiredView(source, R.id.tv_cuxiaofangshi, "field 'tvCuxiaofangshi'");
    target.tvCuxiaofangshi = finder.castView(view, R.id.tv_cuxiaofangshi, "field 'tvCuxiaofangshi'");
    view = finder.findRequiredView(source, R.id.tv_peihuuodanwei, "field 'tvPeihuuodanwei'");
    target.tvPeihuuodanwei = finder.castView(view, R.id.tv_peihuuodanwei, "field 'tvPeihuuodanwei'");
    view = finder.findRequiredView(source, R.id.tv_jianyibaohuoshu, "field 'tvJianyibaohuoshu'");
    target.tvJianyibaohuoshu = finder.castView(view, R.id.tv_jianyibaohuoshu, "field 'tvJianyibaohuoshu'");
    view = finder.findRequiredView(source, R.id.detail_item_daily_specials_baohuo, "field 'mDetail'");
    target.mDetail = finder.castView(view, R.id.detail_item_daily_specials_baohuo, "field 'mDetail'");
    view = finder.findRequiredView(source, R.id.tv_OldNumber_item_daily_specials_baohuo, "field 'mTvOldNumber'");
    target.mTvOldNumber = finder.castView(view, R.id.tv_OldNumber_item_daily_specials_baohuo, "field 'mTvOldNumber'");
    view = finder.findRequiredView(source, R.id.ll_BaoHuoNum_item_daily_specials_baohuo, "field 'mLlBaoHuoNum'");
    target.mLlBaoHuoNum = finder.castView(view, R.id.ll_BaoHuoNum_item_daily_specials_baohuo, "field 'mLlBaoHuoNum'");
    // ll_newgoods is the row area whose click in getView opens the product detail screen.
    view = finder.findRequiredView(source, R.id.ll_newgoods, "field 'll_newgoods'");
    target.ll_newgoods = finder.castView(view, R.id.ll_newgoods, "field 'll_newgoods'");
    view = finder.findRequiredView(source, R.id.jian_item_daily_specials_baohuo, "field 'mJian'");
    target.mJian = finder.castView(view, R.id.jian_item_daily_specials_baohuo, "field 'mJian'");
    // castView must yield an EditText here, because the adapter reads the typed text and moves the
    // cursor with setSelection on this field.
    view = finder.findRequiredView(source, R.id.value_item_daily_specials_baohuo, "field 'mValue'");
    target.mValue = finder.castView(view, R.id.value_item_daily_specials_baohuo, "field 'mValue'");
    view = finder.findRequiredView(source, R.id.jia_item_daily_specials_baohuo, "field 'mJia'");
    target.mJia = finder.castView(view, R.id.jia_item_daily_specials_baohuo, "field 'mJia'");
    view = finder.findRequiredView(source, R.id.btn_item_daily_specials_baohuo, "field 'mBtn'");
    target.mBtn = finder.castView(view, R.id.btn_item_daily_specials_baohuo, "field 'mBtn'");
    // img_PicLab is shown or hidden per product in getView, but every row layout must still
    // contain it, or this lookup throws.
    view = finder.findRequiredView(source, R.id.img_PicLab, "field 'imagePicLab'");
    target.imagePicLab = finder.castView(view, R.id.img_PicLab, "field 'imagePicLab'");
  }

  /**
   * mWatcher is not a bound view and is left as it is; only the 18 view fields are cleared.
   */
  @Override public void unbind(T target) {
    target.mIv = null;
    target.mTvProductNameS = null;
    target.tvPifajia = null;
    target.tvLingshoujia = null;
    target.tvBaozhiqi = null;
    target.tvMaolilv = null;
    target.tvCuxiaofangshi = null;
    target.tvPeihuuodanwei = null;
    target.tvJianyibaohuoshu = null;
    target.mDetail = null;
    target.mTvOldNumber = null;
    target.mLlBaoHuoNum = null;
    target.ll_newgoods = null;
    target.mJian = null;
    target.mValue = null;
    target.mJia = null;
    target.mBtn = null;
    target.imagePicLab = null;
  }
}
