/*
 * Binds the twelve TextView fields of PandianDetailAdapter.ViewHolder to views inside one inflated
 * row, and clears them again. ButterKnife.bind(this, view) in the holder's constructor resolves
 * this class by its name and calls bind with the row as the source. Each field is looked up by its
 * R.id and cast to the field's type. unbind sets the same twelve fields back to null, so the
 * holder keeps no view references afterwards. The ids and field names here must stay in step with
 * the @Bind annotations on the holder and with the views in item_pandiandetail.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

/**
 * The type parameter lets one binder serve any subclass of the holder, because it only touches
 * fields declared on PandianDetailAdapter.ViewHolder.
 */
public class PandianDetailAdapter$ViewHolder$$ViewBinder<T extends PandianDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder hides what kind of object source is, so the same lookups work for any root
   * ButterKnife can search. The quoted field description is used only in the error that is raised
   * when a lookup or cast fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent from the row, so a
    // layout missing any of these ids stops binding at that view.
    view = finder.findRequiredView(source, R.id.pandian_detail_shopname, "field 'mPandianDetailShopname'");
    // castView infers the target type from the field being assigned, so a view of another class
    // under this id fails here rather than later in getView.
    target.mPandianDetailShopname = finder.castView(view, R.id.pandian_detail_shopname, "field 'mPandianDetailShopname'");
    view = finder.findRequiredView(source, R.id.pandian_detail_shopid, "field 'mPandianDetailShopid'");
    target.mPandianDetailShopid = finder.castView(view, R.id.pandian_detail_shopid, "field 'mPandianDetailShopid'");
    view = finder.findRequiredView(source, R.id.pandian_detail_shopleibie, "field 'mPandianDetailShopleibie'");
    target.mPandianDetailShopleibie = finder.castView(view, R.id.pandian_detail_shopleibie, "field 'mPandianDetailShopleibie'");
    view = finder.findRequiredView(source, R.id.pandian_detail_shopleibiename, "field 'mPandianDetailShopleibiename'");
    target.mPandianDetailShopleibiename = finder.castView(view, R.id.pandian_detail_shopleibiename, "field 'mPandianDetailShopleibiename'");
    view = finder.findRequiredView(source, R.id.pandian_detail_shoppifajia, "field 'mPandianDetailShoppifajia'");
    target.mPandianDetailShoppifajia = finder.castView(view, R.id.pandian_detail_shoppifajia, "field 'mPandianDetailShoppifajia'");
    view = finder.findRequiredView(source, R.id.pandian_detail_shopzhangmianshu, "field 'mPandianDetailShopzhangmianshu'");
    target.mPandianDetailShopzhangmianshu = finder.castView(view, R.id.pandian_detail_shopzhangmianshu, "field 'mPandianDetailShopzhangmianshu'");
    view = finder.findRequiredView(source, R.id.pandian_detail_shopzhangmian_price, "field 'mPandianDetailShopzhangmianPrice'");
    target.mPandianDetailShopzhangmianPrice = finder.castView(view, R.id.pandian_detail_shopzhangmian_price, "field 'mPandianDetailShopzhangmianPrice'");
    view = finder.findRequiredView(source, R.id.pandian_detail_shopshipan, "field 'mPandianDetailShopshipan'");
    target.mPandianDetailShopshipan = finder.castView(view, R.id.pandian_detail_shopshipan, "field 'mPandianDetailShopshipan'");
    view = finder.findRequiredView(source, R.id.pandian_detail_shopshipan_price, "field 'mPandianDetailShopshipanPrice'");
    target.mPandianDetailShopshipanPrice = finder.castView(view, R.id.pandian_detail_shopshipan_price, "field 'mPandianDetailShopshipanPrice'");
    view = finder.findRequiredView(source, R.id.pandian_detail_shopyinkui, "field 'mPandianDetailShopyinkui'");
    target.mPandianDetailShopyinkui = finder.castView(view, R.id.pandian_detail_shopyinkui, "field 'mPandianDetailShopyinkui'");
    view = finder.findRequiredView(source, R.id.pandian_detail_shopyingkui_price, "field 'mPandianDetailShopyingkuiPrice'");
    target.mPandianDetailShopyingkuiPrice = finder.castView(view, R.id.pandian_detail_shopyingkui_price, "field 'mPandianDetailShopyingkuiPrice'");
    view = finder.findRequiredView(source, R.id.pandian_detail_shopcreatetime, "field 'mPandianDetailShopcreatetime'");
    target.mPandianDetailShopcreatetime = finder.castView(view, R.id.pandian_detail_shopcreatetime, "field 'mPandianDetailShopcreatetime'");
  }

  /**
   * unbind must clear exactly the fields that bind sets; a field added to bind but left out here
   * would keep its view alive after unbinding.
   */
  @Override public void unbind(T target) {
    target.mPandianDetailShopname = null;
    target.mPandianDetailShopid = null;
    target.mPandianDetailShopleibie = null;
    target.mPandianDetailShopleibiename = null;
    target.mPandianDetailShoppifajia = null;
    target.mPandianDetailShopzhangmianshu = null;
    target.mPandianDetailShopzhangmianPrice = null;
    target.mPandianDetailShopshipan = null;
    target.mPandianDetailShopshipanPrice = null;
    target.mPandianDetailShopyinkui = null;
    target.mPandianDetailShopyingkuiPrice = null;
    target.mPandianDetailShopcreatetime = null;
  }
}
