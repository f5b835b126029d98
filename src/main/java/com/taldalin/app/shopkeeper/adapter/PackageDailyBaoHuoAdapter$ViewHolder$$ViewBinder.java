/*
 * Connects each view field of the package reporting row's ViewHolder to the matching view in the
 * row layout, and releases them again. bind runs when the ViewHolder constructor calls
 * ButterKnife.bind(this, view), which gives it a Finder for that row view. It fills all nineteen
 * fields in one pass: a findRequiredView lookup for each, then castView to the field's declared
 * type. unbind sets the same nineteen fields back to null, so the holder no longer keeps those
 * views reachable.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

/**
 * The type bound T is the adapter's ViewHolder, so the binder writes its package-private fields
 * directly; this works only because both sit in the same package.
 */
public class PackageDailyBaoHuoAdapter$ViewHolder$$ViewBinder<T extends PackageDailyBaoHuoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row view passed to ButterKnife.bind, and every lookup searches inside it, so ids
   * resolve per row. One shared View variable is reused for each lookup before castView stores the
   * result.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the quoted field when the id is absent. A layout
    // missing any of these views therefore fails at bind time, not later through a null field.
    view = finder.findRequiredView(source, R.id.item_package_baohuo_image_goods, "field 'mItemPackageBaohuoImageGoods'");
    // castView converts to the type the target field declares, here an ImageView; a view of
    // another type under this id makes the step fail, again naming the quoted field.
    target.mItemPackageBaohuoImageGoods = finder.castView(view, R.id.item_package_baohuo_image_goods, "field 'mItemPackageBaohuoImageGoods'");
    view = finder.findRequiredView(source, R.id.item_package_baohuo_tv_goodsname, "field 'mItemPackageBaohuoTvGoodsname'");
    target.mItemPackageBaohuoTvGoodsname = finder.castView(view, R.id.item_package_baohuo_tv_goodsname, "field 'mItemPackageBaohuoTvGoodsname'");
    view = finder.findRequiredView(source, R.id.item_package_baohuo_tv_goodsnumber, "field 'mItemPackageBaohuoTvGoodsnumber'");
    target.mItemPackageBaohuoTvGoodsnumber = finder.castView(view, R.id.item_package_baohuo_tv_goodsnumber, "field 'mItemPackageBaohuoTvGoodsnumber'");
    view = finder.findRequiredView(source, R.id.item_package_baohuo_tv_goodssum_number, "field 'mItemPackageBaohuoTvGoodssumNumber'");
    target.mItemPackageBaohuoTvGoodssumNumber = finder.castView(view, R.id.item_package_baohuo_tv_goodssum_number, "field 'mItemPackageBaohuoTvGoodssumNumber'");
    view = finder.findRequiredView(source, R.id.item_package_baohuo_tv_goodsprice, "field 'mItemPackageBaohuoTvGoodsprice'");
    target.mItemPackageBaohuoTvGoodsprice = finder.castView(view, R.id.item_package_baohuo_tv_goodsprice, "field 'mItemPackageBaohuoTvGoodsprice'");
    view = finder.findRequiredView(source, R.id.item_package_baohuo_tv_goodsration, "field 'mItemPackageBaohuoTvGoodsration'");
    target.mItemPackageBaohuoTvGoodsration = finder.castView(view, R.id.item_package_baohuo_tv_goodsration, "field 'mItemPackageBaohuoTvGoodsration'");
    view = finder.findRequiredView(source, R.id.item_package_baohuo_tv_goodspreferential_price, "field 'mItemPackageBaohuoTvGoodspreferentialPrice'");
    target.mItemPackageBaohuoTvGoodspreferentialPrice = finder.castView(view, R.id.item_package_baohuo_tv_goodspreferential_price, "field 'mItemPackageBaohuoTvGoodspreferentialPrice'");
    view = finder.findRequiredView(source, R.id.item_package_baohuo_tv_goodsstock, "field 'mItemPackageBaohuoTvGoodsstock'");
    target.mItemPackageBaohuoTvGoodsstock = finder.castView(view, R.id.item_package_baohuo_tv_goodsstock, "field 'mItemPackageBaohuoTvGoodsstock'");
    view = finder.findRequiredView(source, R.id.item_package_baohuo_tv_goods_overtiem, "field 'mItemPackageBaohuoTvGoodsOvertiem'");
    target.mItemPackageBaohuoTvGoodsOvertiem = finder.castView(view, R.id.item_package_baohuo_tv_goods_overtiem, "field 'mItemPackageBaohuoTvGoodsOvertiem'");
    view = finder.findRequiredView(source, R.id.item_package_baohuo_tv_goods_arrivetime, "field 'mItemPackageBaohuoTvGoodsArrivetime'");
    target.mItemPackageBaohuoTvGoodsArrivetime = finder.castView(view, R.id.item_package_baohuo_tv_goods_arrivetime, "field 'mItemPackageBaohuoTvGoodsArrivetime'");
    view = finder.findRequiredView(source, R.id.item_package_baohuo_tv_goods_message, "field 'mItemPackageBaohuoTvGoodsMessage'");
    target.mItemPackageBaohuoTvGoodsMessage = finder.castView(view, R.id.item_package_baohuo_tv_goods_message, "field 'mItemPackageBaohuoTvGoodsMessage'");
    view = finder.findRequiredView(source, R.id.item_package_baohuo_tv_goods_have_report, "field 'mItemPackageBaohuoTvGoodsHaveReport'");
    target.mItemPackageBaohuoTvGoodsHaveReport = finder.castView(view, R.id.item_package_baohuo_tv_goods_have_report, "field 'mItemPackageBaohuoTvGoodsHaveReport'");
    view = finder.findRequiredView(source, R.id.item_package_baohuo_ll_report, "field 'mItemPackageBaohuoLlReport'");
    target.mItemPackageBaohuoLlReport = finder.castView(view, R.id.item_package_baohuo_ll_report, "field 'mItemPackageBaohuoLlReport'");
    view = finder.findRequiredView(source, R.id.item_package_baohuo_jian, "field 'mItemPackageBaohuoJian'");
    target.mItemPackageBaohuoJian = finder.castView(view, R.id.item_package_baohuo_jian, "field 'mItemPackageBaohuoJian'");
    // The quantity box is bound as an EditText, which the adapter reads on plus, minus and report
    // clicks.
    view = finder.findRequiredView(source, R.id.item_package_baohuo_edittext, "field 'mItemPackageBaohuoEdittext'");
    target.mItemPackageBaohuoEdittext = finder.castView(view, R.id.item_package_baohuo_edittext, "field 'mItemPackageBaohuoEdittext'");
    view = finder.findRequiredView(source, R.id.item_package_baohuo_jia, "field 'mItemPackageBaohuoJia'");
    target.mItemPackageBaohuoJia = finder.castView(view, R.id.item_package_baohuo_jia, "field 'mItemPackageBaohuoJia'");
    view = finder.findRequiredView(source, R.id.item_package_baohuo_btn_report, "field 'mItemPackageBaohuoBtnReport'");
    target.mItemPackageBaohuoBtnReport = finder.castView(view, R.id.item_package_baohuo_btn_report, "field 'mItemPackageBaohuoBtnReport'");
    // mItemIIPackage takes the whole row container, whose click the adapter uses to open the
    // detail screen.
    view = finder.findRequiredView(source, R.id.item_ll_package_baohuo, "field 'mItemIIPackage'");
    target.mItemIIPackage = finder.castView(view, R.id.item_ll_package_baohuo, "field 'mItemIIPackage'");
    // The id is literally named RelativeLayout; the field is the container around the package
    // image, whose click opens the large image preview.
    view = finder.findRequiredView(source, R.id.RelativeLayout, "field 'mRelativeLayout'");
    target.mRelativeLayout = finder.castView(view, R.id.RelativeLayout, "field 'mRelativeLayout'");
  }

  /**
   * Clears exactly the fields bind set, in the same order. Nothing else on the holder, such as
   * mBoundResult or mWatcherAdded, is touched.
   */
  @Override public void unbind(T target) {
    target.mItemPackageBaohuoImageGoods = null;
    target.mItemPackageBaohuoTvGoodsname = null;
    target.mItemPackageBaohuoTvGoodsnumber = null;
    target.mItemPackageBaohuoTvGoodssumNumber = null;
    target.mItemPackageBaohuoTvGoodsprice = null;
    target.mItemPackageBaohuoTvGoodsration = null;
    target.mItemPackageBaohuoTvGoodspreferentialPrice = null;
    target.mItemPackageBaohuoTvGoodsstock = null;
    target.mItemPackageBaohuoTvGoodsOvertiem = null;
    target.mItemPackageBaohuoTvGoodsArrivetime = null;
    target.mItemPackageBaohuoTvGoodsMessage = null;
    target.mItemPackageBaohuoTvGoodsHaveReport = null;
    target.mItemPackageBaohuoLlReport = null;
    target.mItemPackageBaohuoJian = null;
    target.mItemPackageBaohuoEdittext = null;
    target.mItemPackageBaohuoJia = null;
    target.mItemPackageBaohuoBtnReport = null;
    target.mItemIIPackage = null;
    target.mRelativeLayout = null;
  }
}
