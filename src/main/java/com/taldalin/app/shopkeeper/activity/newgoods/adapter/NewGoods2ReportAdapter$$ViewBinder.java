/*
 * Connects the product-detail dialog's widgets to fields of NewGoods2ReportAdapter. When the
 * adapter's initDetailDialog calls ButterKnife.bind(this, dialogView), ButterKnife picks this
 * class by the target's class name plus the $$ViewBinder suffix and calls bind. bind finds each of
 * the 22 views by resource ID inside the inflated dialog layout and casts it into the matching
 * field. unbind sets the same 22 fields back to null, so the adapter's setDetailData works only
 * between a bind and an unbind.
 */
package com.taldalin.app.shopkeeper.activity.newgoods.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

/**
 * The type bound T lets this binder serve NewGoods2ReportAdapter and any subclass of it. Fields
 * are assigned directly on the target, so they must be reachable from this package.
 */
public class NewGoods2ReportAdapter$$ViewBinder<T extends NewGoods2ReportAdapter> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the dialog root view passed to ButterKnife.bind, and the finder searches only
   * beneath it. Lookups run in field order and stop at the first failure, which leaves every later
   * field unassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws IllegalStateException when the ID is missing from the dialog layout,
    // and the quoted description names the field in that message. castView also names the field
    // when the view's class does not match the field's declared type, here ImageView.
    view = finder.findRequiredView(source, R.id.imageView_close, "field 'imageViewClose'");
    target.imageViewClose = finder.castView(view, R.id.imageView_close, "field 'imageViewClose'");
    view = finder.findRequiredView(source, R.id.textView_ProductNameS, "field 'textViewProductNameS'");
    target.textViewProductNameS = finder.castView(view, R.id.textView_ProductNameS, "field 'textViewProductNameS'");
    view = finder.findRequiredView(source, R.id.textView_ProductCode, "field 'textViewProductCode'");
    target.textViewProductCode = finder.castView(view, R.id.textView_ProductCode, "field 'textViewProductCode'");
    view = finder.findRequiredView(source, R.id.textView_BarCode, "field 'textViewBarCode'");
    target.textViewBarCode = finder.castView(view, R.id.textView_BarCode, "field 'textViewBarCode'");
    view = finder.findRequiredView(source, R.id.textView_lingshoujia, "field 'textViewLingshoujia'");
    target.textViewLingshoujia = finder.castView(view, R.id.textView_lingshoujia, "field 'textViewLingshoujia'");
    // tv_pifajia and tv_baozhiqi are also IDs in the list row layout. Here they resolve inside the
    // dialog view only, because the search is limited to source.
    view = finder.findRequiredView(source, R.id.tv_pifajia, "field 'tvPifajia'");
    target.tvPifajia = finder.castView(view, R.id.tv_pifajia, "field 'tvPifajia'");
    view = finder.findRequiredView(source, R.id.textView_peihuodanwei, "field 'textViewPeihuodanwei'");
    target.textViewPeihuodanwei = finder.castView(view, R.id.textView_peihuodanwei, "field 'textViewPeihuodanwei'");
    view = finder.findRequiredView(source, R.id.tv_shangpindanwei, "field 'tvShangpindanwei'");
    target.tvShangpindanwei = finder.castView(view, R.id.tv_shangpindanwei, "field 'tvShangpindanwei'");
    view = finder.findRequiredView(source, R.id.textView_shangpinguige, "field 'textViewShangpinguige'");
    target.textViewShangpinguige = finder.castView(view, R.id.textView_shangpinguige, "field 'textViewShangpinguige'");
    view = finder.findRequiredView(source, R.id.tv_baozhuangguige, "field 'tvBaozhuangguige'");
    target.tvBaozhuangguige = finder.castView(view, R.id.tv_baozhuangguige, "field 'tvBaozhuangguige'");
    view = finder.findRequiredView(source, R.id.textView_bendiankucun, "field 'textViewBendiankucun'");
    target.textViewBendiankucun = finder.castView(view, R.id.textView_bendiankucun, "field 'textViewBendiankucun'");
    view = finder.findRequiredView(source, R.id.tv_baozhiqi, "field 'tvBaozhiqi'");
    target.tvBaozhiqi = finder.castView(view, R.id.tv_baozhiqi, "field 'tvBaozhiqi'");
    view = finder.findRequiredView(source, R.id.textView_shangpinxiaxian, "field 'textViewShangpinxiaxian'");
    target.textViewShangpinxiaxian = finder.castView(view, R.id.textView_shangpinxiaxian, "field 'textViewShangpinxiaxian'");
    view = finder.findRequiredView(source, R.id.tv_zhoubianshoujia, "field 'tvZhoubianshoujia'");
    target.tvZhoubianshoujia = finder.castView(view, R.id.tv_zhoubianshoujia, "field 'tvZhoubianshoujia'");
    view = finder.findRequiredView(source, R.id.textView_shangpinshangxian, "field 'textViewShangpinshangxian'");
    target.textViewShangpinshangxian = finder.castView(view, R.id.textView_shangpinshangxian, "field 'textViewShangpinshangxian'");
    view = finder.findRequiredView(source, R.id.tv_zhoubianxiaoliang, "field 'tvZhoubianxiaoliang'");
    target.tvZhoubianxiaoliang = finder.castView(view, R.id.tv_zhoubianxiaoliang, "field 'tvZhoubianxiaoliang'");
    view = finder.findRequiredView(source, R.id.textView_bendianxiaoliang, "field 'textViewBendianxiaoliang'");
    target.textViewBendianxiaoliang = finder.castView(view, R.id.textView_bendianxiaoliang, "field 'textViewBendianxiaoliang'");
    view = finder.findRequiredView(source, R.id.tv_dandianxiaoliang, "field 'tvDandianxiaoliang'");
    target.tvDandianxiaoliang = finder.castView(view, R.id.tv_dandianxiaoliang, "field 'tvDandianxiaoliang'");
    view = finder.findRequiredView(source, R.id.textView_peisongfangshi, "field 'textViewPeisongfangshi'");
    target.textViewPeisongfangshi = finder.castView(view, R.id.textView_peisongfangshi, "field 'textViewPeisongfangshi'");
    view = finder.findRequiredView(source, R.id.tv_yichangbeizhu, "field 'tvYichangbeizhu'");
    target.tvYichangbeizhu = finder.castView(view, R.id.tv_yichangbeizhu, "field 'tvYichangbeizhu'");
    view = finder.findRequiredView(source, R.id.textView_cuxiaofangshi, "field 'textViewCuxiaofangshi'");
    target.textViewCuxiaofangshi = finder.castView(view, R.id.textView_cuxiaofangshi, "field 'textViewCuxiaofangshi'");
    // This is the last lookup: if every earlier one succeeded, all 22 fields are non-null when
    // bind returns.
    view = finder.findRequiredView(source, R.id.textView_cuxiaobucha, "field 'textViewCuxiaobucha'");
    target.textViewCuxiaobucha = finder.castView(view, R.id.textView_cuxiaobucha, "field 'textViewCuxiaobucha'");
  }

  /**
   * Clears every field assigned in bind so the adapter stops referencing the dialog's views. No
   * view is looked up, detached or hidden here.
   */
  @Override public void unbind(T target) {
    target.imageViewClose = null;
    target.textViewProductNameS = null;
    target.textViewProductCode = null;
    target.textViewBarCode = null;
    target.textViewLingshoujia = null;
    target.tvPifajia = null;
    target.textViewPeihuodanwei = null;
    target.tvShangpindanwei = null;
    target.textViewShangpinguige = null;
    target.tvBaozhuangguige = null;
    target.textViewBendiankucun = null;
    target.tvBaozhiqi = null;
    target.textViewShangpinxiaxian = null;
    target.tvZhoubianshoujia = null;
    target.textViewShangpinshangxian = null;
    target.tvZhoubianxiaoliang = null;
    target.textViewBendianxiaoliang = null;
    target.tvDandianxiaoliang = null;
    target.textViewPeisongfangshi = null;
    target.tvYichangbeizhu = null;
    target.textViewCuxiaofangshi = null;
    target.textViewCuxiaobucha = null;
  }
}
