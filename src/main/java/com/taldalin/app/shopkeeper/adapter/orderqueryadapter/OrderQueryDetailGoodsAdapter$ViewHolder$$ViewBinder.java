/*
 * Connects a goods-detail row holder to its layout by looking up five views by resource id and
 * storing each in the matching holder field. unbind clears all five, so the holder no longer
 * refers to those views.
 */
package com.taldalin.app.shopkeeper.adapter.orderqueryadapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldalin.app.shopkeeper.widget.FocusTextView;
import com.sylanix.takeout.merchant.R;

public class OrderQueryDetailGoodsAdapter$ViewHolder$$ViewBinder<T extends OrderQueryDetailGoodsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: a missing id fails with the quoted field name in the message and
   * stops the bind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_orderquerydetailnum, "field 'mItemOrderquerydetailnum'");
    target.mItemOrderquerydetailnum = finder.castView(view, R.id.item_orderquerydetailnum, "field 'mItemOrderquerydetailnum'");
    view = finder.findRequiredView(source, R.id.item_orderquerydetailzhou, "field 'mItemOrderquerydetailzhou'");
    target.mItemOrderquerydetailzhou = finder.castView(view, R.id.item_orderquerydetailzhou, "field 'mItemOrderquerydetailzhou'");
    view = finder.findRequiredView(source, R.id.item_orderquerydetailgoodscode, "field 'mItemOrderquerydetailgoodscode'");
    target.mItemOrderquerydetailgoodscode = finder.castView(view, R.id.item_orderquerydetailgoodscode, "field 'mItemOrderquerydetailgoodscode'");
    view = finder.findRequiredView(source, R.id.item_orderquerydetailintergoodscode, "field 'mItemOrderquerydetailintergoodscode'");
    target.mItemOrderquerydetailintergoodscode = finder.castView(view, R.id.item_orderquerydetailintergoodscode, "field 'mItemOrderquerydetailintergoodscode'");
    // castView casts to the field's declared type, so the goods-name view must be a FocusTextView
    // in the layout.
    view = finder.findRequiredView(source, R.id.item_orderquerydetailgoodsname, "field 'mItemOrderquerydetailgoodsname'");
    target.mItemOrderquerydetailgoodsname = finder.castView(view, R.id.item_orderquerydetailgoodsname, "field 'mItemOrderquerydetailgoodsname'");
  }

  /**
   * After this call every view field of the holder is null, so any later access to them fails.
   */
  @Override public void unbind(T target) {
    target.mItemOrderquerydetailnum = null;
    target.mItemOrderquerydetailzhou = null;
    target.mItemOrderquerydetailgoodscode = null;
    target.mItemOrderquerydetailintergoodscode = null;
    target.mItemOrderquerydetailgoodsname = null;
  }
}
