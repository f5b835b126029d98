/*
 * Copies the views of one inflated package row into the adapter's ViewHolder fields, and later
 * clears them again. ButterKnife calls bind when the ViewHolder constructor runs
 * ButterKnife.bind(this, view), passing the row view as the source. Each field is first looked up
 * by its resource id and then cast to the field's declared type. unbind sets every field that bind
 * assigned back to null, so the holder no longer references the row's views. The binder keeps no
 * state of its own; all state lives in the target holder.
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

/**
 * The type parameter lets the same binder fill a ViewHolder or any subclass of it, because it only
 * writes the fields that ViewHolder declares.
 */
public class FragmentPackageDailyBaoHuoAdapter$ViewHolder$$ViewBinder<T extends com.taldalin.app.shopkeeper.adapter.FragmentPackageDailyBaoHuoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Looks up nineteen views in a fixed order, each by its id, and assigns each one straight to the
   * matching holder field. The finder resolves ids against the source object, which here is the
   * row view handed to the ViewHolder constructor.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception that names the field if the row layout lacks this
    // id, so binding stops at the first missing view instead of leaving a null field behind.
    view = (View) finder.findRequiredView(source, R.id.item_package_baohuo_image_goods, "field 'mItemPackageBaohuoImageGoods'");
    // castView checks the found view against the field type, so a layout that uses a different
    // widget class for this id fails here with the same field description.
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
    // This is the only field cast to the app's FocusTextView rather than to a platform widget, so
    // the layout must declare that class for this id or the cast fails.
    target.mItemPackageBaohuoTvGoodsMessage = (FocusTextView) finder.castView(view, R.id.item_package_baohuo_tv_goods_message, "field 'mItemPackageBaohuoTvGoodsMessage'");
    view = (View) finder.findRequiredView(source, R.id.item_package_baohuo_tv_goods_have_report, "field 'mItemPackageBaohuoTvGoodsHaveReport'");
    target.mItemPackageBaohuoTvGoodsHaveReport = (TextView) finder.castView(view, R.id.item_package_baohuo_tv_goods_have_report, "field 'mItemPackageBaohuoTvGoodsHaveReport'");
    view = (View) finder.findRequiredView(source, R.id.item_package_baohuo_ll_report, "field 'mItemPackageBaohuoLlReport'");
    target.mItemPackageBaohuoLlReport = (LinearLayout) finder.castView(view, R.id.item_package_baohuo_ll_report, "field 'mItemPackageBaohuoLlReport'");
    view = (View) finder.findRequiredView(source, R.id.item_package_baohuo_jian, "field 'mItemPackageBaohuoJian'");
    target.mItemPackageBaohuoJian = (TextView) finder.castView(view, R.id.item_package_baohuo_jian, "field 'mItemPackageBaohuoJian'");
    view = (View) finder.findRequiredView(source, R.id.item_package_baohuo_edittext, "field 'mItemPackageBaohuoEdittext'");
    target.mItemPackageBaohuoEdittext = (EditText) finder.castView(view, R.id.item_package_baohuo_edittext, "field 'mItemPackageBaohuoEdittext'");
    view = (View) finder.findRequiredView(source, R.id.item_package_baohuo_jia, "field 'mItemPackageBaohuoJia'");
    target.mItemPackageBaohuoJia = (TextView) finder.castView(view, R.id.item_package_baohuo_jia, "field 'mItemPackageBaohuoJia'");
    view = (View) finder.findRequiredView(source, R.id.item_package_baohuo_btn_report, "field 'mItemPackageBaohuoBtnReport'");
    target.mItemPackageBaohuoBtnReport = (Button) finder.castView(view, R.id.item_package_baohuo_btn_report, "field 'mItemPackageBaohuoBtnReport'");
    // The field name differs from the id name, and the description string carries the field name,
    // so an error here points at mItemIIPackage rather than at the id.
    view = (View) finder.findRequiredView(source, R.id.item_ll_package_baohuo, "field 'mItemIIPackage'");
    target.mItemIIPackage = (LinearLayout) finder.castView(view, R.id.item_ll_package_baohuo, "field 'mItemIIPackage'");
    // The id is literally named RelativeLayout, the same as the widget class; R.id.RelativeLayout
    // is an int constant from the layout, not the class.
    view = (View) finder.findRequiredView(source, R.id.RelativeLayout, "field 'mRelativeLayout'");
    target.mRelativeLayout = (RelativeLayout) finder.castView(view, R.id.RelativeLayout, "field 'mRelativeLayout'");
  }

  /**
   * Clears every field that bind filled, in the same order. It leaves mWatcher alone, because bind
   * never sets it.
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
