/*
 * Binds the seven views of the YearGoodsBaoHuoDialog layout (two check boxes and five text views)
 * to the dialog's fields. Unlike a binder for @OnClick handlers, it attaches no listeners; the
 * dialog attaches them itself in initListener after binding. unbind sets every bound field back to
 * null.
 */
package com.taldalin.app.shopkeeper.widget;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class YearGoodsBaoHuoDialog$$ViewBinder<T extends com.taldalin.app.shopkeeper.widget.YearGoodsBaoHuoDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the view tree, and the description
    // string names the field in the error.
    view = finder.findRequiredView(source, R.id.style_year_goods_baohuo_cb_suriver, "field 'mStyleYearGoodsBaohuoCbSuriver'");
    // castView casts the found view to the field's declared type, here CheckBox, and a view of
    // another type makes it throw.
    target.mStyleYearGoodsBaohuoCbSuriver = finder.castView(view, R.id.style_year_goods_baohuo_cb_suriver, "field 'mStyleYearGoodsBaohuoCbSuriver'");
    view = finder.findRequiredView(source, R.id.style_year_goods_baohuo_cb_yugou, "field 'mStyleYearGoodsBaohuoCbYugou'");
    target.mStyleYearGoodsBaohuoCbYugou = finder.castView(view, R.id.style_year_goods_baohuo_cb_yugou, "field 'mStyleYearGoodsBaohuoCbYugou'");
    view = finder.findRequiredView(source, R.id.style_year_goods_baohuo_signalshop, "field 'mStyleYearGoodsBaohuoSignalshop'");
    target.mStyleYearGoodsBaohuoSignalshop = finder.castView(view, R.id.style_year_goods_baohuo_signalshop, "field 'mStyleYearGoodsBaohuoSignalshop'");
    view = finder.findRequiredView(source, R.id.style_year_goods_baohuo_signalprice, "field 'mStyleYearGoodsBaohuoSignalprice'");
    target.mStyleYearGoodsBaohuoSignalprice = finder.castView(view, R.id.style_year_goods_baohuo_signalprice, "field 'mStyleYearGoodsBaohuoSignalprice'");
    view = finder.findRequiredView(source, R.id.style_year_goods_baohuo_invate, "field 'mStyleYearGoodsBaohuoInvate'");
    target.mStyleYearGoodsBaohuoInvate = finder.castView(view, R.id.style_year_goods_baohuo_invate, "field 'mStyleYearGoodsBaohuoInvate'");
    view = finder.findRequiredView(source, R.id.style_year_goods_baohuo_cancel, "field 'mStyleYearGoodsBaohuoCancel'");
    target.mStyleYearGoodsBaohuoCancel = finder.castView(view, R.id.style_year_goods_baohuo_cancel, "field 'mStyleYearGoodsBaohuoCancel'");
    view = finder.findRequiredView(source, R.id.style_year_goods_baohuo_sure, "field 'mStyleYearGoodsBaohuoSure'");
    target.mStyleYearGoodsBaohuoSure = finder.castView(view, R.id.style_year_goods_baohuo_sure, "field 'mStyleYearGoodsBaohuoSure'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the listeners the dialog attached stay on the views.
    target.mStyleYearGoodsBaohuoCbSuriver = null;
    target.mStyleYearGoodsBaohuoCbYugou = null;
    target.mStyleYearGoodsBaohuoSignalshop = null;
    target.mStyleYearGoodsBaohuoSignalprice = null;
    target.mStyleYearGoodsBaohuoInvate = null;
    target.mStyleYearGoodsBaohuoCancel = null;
    target.mStyleYearGoodsBaohuoSure = null;
  }
}
