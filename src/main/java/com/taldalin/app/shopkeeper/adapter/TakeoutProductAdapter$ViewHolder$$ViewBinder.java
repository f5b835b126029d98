/*
 * Binds the nine row views of a product list item to the fields of TakeoutProductAdapter's
 * ViewHolder, and releases them again. bind looks up each view by its resource id inside source
 * and casts it to the field's type. The field description it passes is what ButterKnife puts in
 * its error when the id is missing or the view has another type. unbind sets the same nine fields
 * back to null, so the holder stops referencing the views.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class TakeoutProductAdapter$ViewHolder$$ViewBinder<T extends TakeoutProductAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Every lookup is required: a row layout without one of these ids makes bind fail instead of
    // leaving the field null.
    view = (View) finder.findRequiredView(source, R.id.CheckBox, "field 'mCheckBox'");
    target.mCheckBox = (CheckBox) finder.castView(view, R.id.CheckBox, "field 'mCheckBox'");
    view = (View) finder.findRequiredView(source, R.id.TextView1, "field 'mTextView1'");
    target.mTextView1 = (TextView) finder.castView(view, R.id.TextView1, "field 'mTextView1'");
    view = (View) finder.findRequiredView(source, R.id.TextView2, "field 'mTextView2'");
    target.mTextView2 = (TextView) finder.castView(view, R.id.TextView2, "field 'mTextView2'");
    view = (View) finder.findRequiredView(source, R.id.TextView3, "field 'mTextView3'");
    target.mTextView3 = (TextView) finder.castView(view, R.id.TextView3, "field 'mTextView3'");
    view = (View) finder.findRequiredView(source, R.id.Name, "field 'mName'");
    target.mName = (TextView) finder.castView(view, R.id.Name, "field 'mName'");
    view = (View) finder.findRequiredView(source, R.id.Stocks, "field 'mStocks'");
    target.mStocks = (TextView) finder.castView(view, R.id.Stocks, "field 'mStocks'");
    view = (View) finder.findRequiredView(source, R.id.ChangeStocks, "field 'mChangeStocks'");
    target.mChangeStocks = (TextView) finder.castView(view, R.id.ChangeStocks, "field 'mChangeStocks'");
    view = (View) finder.findRequiredView(source, R.id.Price, "field 'mPrice'");
    target.mPrice = (TextView) finder.castView(view, R.id.Price, "field 'mPrice'");
    view = (View) finder.findRequiredView(source, R.id.bigPic, "field 'mBigPic'");
    target.mBigPic = (ImageView) finder.castView(view, R.id.bigPic, "field 'mBigPic'");
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the fields that bind assigns, so a field added to bind needs a matching line
    // here.
    target.mCheckBox = null;
    target.mTextView1 = null;
    target.mTextView2 = null;
    target.mTextView3 = null;
    target.mName = null;
    target.mStocks = null;
    target.mChangeStocks = null;
    target.mPrice = null;
    target.mBigPic = null;
  }
}
