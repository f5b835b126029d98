/*
 * Finds the child views of one inflated package row and stores them on the matching fields of
 * PackageBaoHuoAdapter.ViewHolder, then clears those fields again on unbind. bind looks up each
 * view by resource id, casts it to the field's widget type and assigns it. unbind sets the same
 * nineteen fields back to null. The ViewHolder constructor calls ButterKnife.bind, which leads to
 * this binder, so every widget field is filled before getView reads it.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldalin.app.shopkeeper.widget.FocusTextView;
import com.sylanix.takeout.merchant.R;

public class PackageBaoHuoAdapter$ViewHolder$$ViewBinder<T extends PackageBaoHuoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row's root view. findRequiredView fails with an error that includes the quoted
   * field description when an id is absent from the layout. castView fails the same way when the
   * view's class does not match the field type. Binding stops at the first such failure, so the
   * layout must contain all nineteen ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.item_package_baohuo_image_goods, "field 'mItemPackageBaohuoImageGoods'");
    target.mItemPackageBaohuoImageGoods = (ImageView) finder.castView(view, R.id.item_package_baohuo_image_goods, "field 'mItemPackageBaohuoImageGoods'");
    view = (View) finder.findRequiredView(source, R.id.item_package_baohuo_tv_goodsname, "field 'mItemPackageBaohuoTvGoodsname'");
    target.mItemPackageBaohuoTvGoodsname = (TextView) finder.castView(view, R.id.item_package_baohuo_tv_goodsname, "field 'mItemPackageBaohuoTvGoodsname'");
    view = (View) finder.findRequiredView(source, R.id.item_package_baohuo_tv_goodsnumber, "field 'mItemPackageBaohuoTvGoodsnumber'");
    target.mItemPackageBaohuoTvGoodsnumber = (TextView) finder.castView(view, R.id.item_package_baohuo_tv_goodsnumber, "field 'mItemPackageBaohuoTvGoodsnumber'");
    view = (View) finder.findRequiredView(source, R.id.item_package_baohuo_tv_goodssum_number, "field 'mItemPackageBaohuoTvGoodssumNumber'");
    target.mItemPackageBaohuoTvGoodssumNumber = (TextView) finder.castView(view, R.id.item_package_baohuo_tv_goodssum_number, "field 'mItemPackageBaohuoTvGoodssumNumber'");
    view = (View) finder.findRequiredView(source, R.id.item_package_baohuo_tv_goodsprice, "field 'mItemPackageBaohuoTvGoodsprice'");
    target.mItemPackageBaohuoTvGoodsprice = (TextView) finder.castView(view, R.id.item_package_baohuo_tv_goodsprice, "field 'mItemPackageBaohuoTvGoodsprice'");
    view = (View) finder.findRequiredView(source, R.id.item_package_baohuo_tv_goodsration, "field 'mItemPackageBaohuoTvGoodsration'");
    target.mItemPackageBaohuoTvGoodsration = (TextView) finder.castView(view, R.id.item_package_baohuo_tv_goodsration, "field 'mItemPackageBaohuoTvGoodsration'");
    view = (View) finder.findRequiredView(source, R.id.item_package_baohuo_tv_goodspreferential_price, "field 'mItemPackageBaohuoTvGoodspreferentialPrice'");
    target.mItemPackageBaohuoTvGoodspreferentialPrice = (TextView) finder.castView(view, R.id.item_package_baohuo_tv_goodspreferential_price, "field 'mItemPackageBaohuoTvGoodspreferentialPrice'");
    view = (View) finder.findRequiredView(source, R.id.item_package_baohuo_tv_goodsstock, "field 'mItemPackageBaohuoTvGoodsstock'");
    target.mItemPackageBaohuoTvGoodsstock = (TextView) finder.castView(view, R.id.item_package_baohuo_tv_goodsstock, "field 'mItemPackageBaohuoTvGoodsstock'");
    view = (View) finder.findRequiredView(source, R.id.item_package_baohuo_tv_goods_overtiem, "field 'mItemPackageBaohuoTvGoodsOvertiem'");
    target.mItemPackageBaohuoTvGoodsOvertiem = (TextView) finder.castView(view, R.id.item_package_baohuo_tv_goods_overtiem, "field 'mItemPackageBaohuoTvGoodsOvertiem'");
    view = (View) finder.findRequiredView(source, R.id.item_package_baohuo_tv_goods_arrivetime, "field 'mItemPackageBaohuoTvGoodsArrivetime'");
    target.mItemPackageBaohuoTvGoodsArrivetime = (TextView) finder.castView(view, R.id.item_package_baohuo_tv_goods_arrivetime, "field 'mItemPackageBaohuoTvGoodsArrivetime'");
    view = (View) finder.findRequiredView(source, R.id.item_package_baohuo_tv_goods_message, "field 'mItemPackageBaohuoTvGoodsMessage'");
    // The message view is cast to the custom FocusTextView rather than a plain TextView, so the
    // layout must use that widget for this id.
    target.mItemPackageBaohuoTvGoodsMessage = (FocusTextView) finder.castView(view, R.id.item_package_baohuo_tv_goods_message, "field 'mItemPackageBaohuoTvGoodsMessage'");
    view = (View) finder.findRequiredView(source, R.id.item_package_baohuo_tv_goods_have_report, "field 'mItemPackageBaohuoTvGoodsHaveReport'");
    target.mItemPackageBaohuoTvGoodsHaveReport = (TextView) finder.castView(view, R.id.item_package_baohuo_tv_goods_have_report, "field 'mItemPackageBaohuoTvGoodsHaveReport'");
    view = (View) finder.findRequiredView(source, R.id.item_package_baohuo_ll_report, "field 'mItemPackageBaohuoLlReport'");
    target.mItemPackageBaohuoLlReport = (LinearLayout) finder.castView(view, R.id.item_package_baohuo_ll_report, "field 'mItemPackageBaohuoLlReport'");
    view = (View) finder.findRequiredView(source, R.id.item_package_baohuo_jian, "field 'mItemPackageBaohuoJian'");
    target.mItemPackageBaohuoJian = (TextView) finder.castView(view, R.id.item_package_baohuo_jian, "field 'mItemPackageBaohuoJian'");
    // The adapter later uses this EditText's tag to record which packageNo the row currently
    // shows.
    view = (View) finder.findRequiredView(source, R.id.item_package_baohuo_edittext, "field 'mItemPackageBaohuoEdittext'");
    target.mItemPackageBaohuoEdittext = (EditText) finder.castView(view, R.id.item_package_baohuo_edittext, "field 'mItemPackageBaohuoEdittext'");
    view = (View) finder.findRequiredView(source, R.id.item_package_baohuo_jia, "field 'mItemPackageBaohuoJia'");
    target.mItemPackageBaohuoJia = (TextView) finder.castView(view, R.id.item_package_baohuo_jia, "field 'mItemPackageBaohuoJia'");
    view = (View) finder.findRequiredView(source, R.id.item_package_baohuo_btn_report, "field 'mItemPackageBaohuoBtnReport'");
    target.mItemPackageBaohuoBtnReport = (Button) finder.castView(view, R.id.item_package_baohuo_btn_report, "field 'mItemPackageBaohuoBtnReport'");
    // The field name does not follow the id name. This container is the row-wide click target that
    // opens the package detail screen.
    view = (View) finder.findRequiredView(source, R.id.item_ll_package_baohuo, "field 'mItemIIPackage'");
    target.mItemIIPackage = (LinearLayout) finder.castView(view, R.id.item_ll_package_baohuo, "field 'mItemIIPackage'");
    // The id is literally named RelativeLayout. The adapter uses this view as the click area that
    // opens the large image preview.
    view = (View) finder.findRequiredView(source, R.id.RelativeLayout, "field 'mRelativeLayout'");
    target.mRelativeLayout = (RelativeLayout) finder.castView(view, R.id.RelativeLayout, "field 'mRelativeLayout'");
  }

  /**
   * Nulling every bound field drops the holder's references to the row's views. The TextWatcher
   * kept in mWatcher is not affected.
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
