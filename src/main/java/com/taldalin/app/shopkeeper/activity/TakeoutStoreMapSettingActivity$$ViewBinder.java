/*
 * Connects the views of the store map setting screen to the activity's fields and later detaches
 * them. bind looks up each of 21 views by its layout id in source, casts it to the field's
 * declared widget type and stores it on target. unbind sets the same 21 fields back to null. bind
 * must run after the layout is set and before any field is read, and the fields must stay
 * non-private so this class, in the same package, can assign them directly.
 */
package com.taldalin.app.shopkeeper.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.sylanix.takeout.merchant.R;

/**
 * The type parameter is the activity being bound, so target's fields are reached directly with no
 * reflection per field; ButterKnife.bind(this) in the activity locates and runs this binder.
 */
public class TakeoutStoreMapSettingActivity$$ViewBinder<T extends com.taldalin.app.shopkeeper.activity.TakeoutStoreMapSettingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder abstracts where views come from, and source is the object searched, here the activity.
   * Each pair of calls first finds a required view, which fails with the quoted field description
   * in its message when the id is absent from the layout, and then casts it, which fails the same
   * way when the widget's type differs from the field's.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'mBack'");
    target.mBack = (FrameLayout) finder.castView(view, R.id.back, "field 'mBack'");
    view = finder.findRequiredView(source, R.id.complete, "field 'mComplete'");
    target.mComplete = (TextView) finder.castView(view, R.id.complete, "field 'mComplete'");
    // The map widget is bound like any other view; the activity forwards its lifecycle calls only
    // after this binding has run.
    view = finder.findRequiredView(source, R.id.mapView, "field 'mMapView'");
    target.mMapView = (MapView) finder.castView(view, R.id.mapView, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.banJing, "field 'mBanJing'");
    target.mBanJing = (TextView) finder.castView(view, R.id.banJing, "field 'mBanJing'");
    view = finder.findRequiredView(source, R.id.huiZhi, "field 'mHuiZhi'");
    target.mHuiZhi = (TextView) finder.castView(view, R.id.huiZhi, "field 'mHuiZhi'");
    // The 0 to 4 km label and container pairs are looked up independently of each other, so their
    // order here does not affect behaviour.
    view = finder.findRequiredView(source, R.id.TextView_0km, "field 'mTextView0km'");
    target.mTextView0km = (TextView) finder.castView(view, R.id.TextView_0km, "field 'mTextView0km'");
    view = finder.findRequiredView(source, R.id.LinearLayout_0km, "field 'mLinearLayout0km'");
    target.mLinearLayout0km = (LinearLayout) finder.castView(view, R.id.LinearLayout_0km, "field 'mLinearLayout0km'");
    view = finder.findRequiredView(source, R.id.TextView_1km, "field 'mTextView1km'");
    target.mTextView1km = (TextView) finder.castView(view, R.id.TextView_1km, "field 'mTextView1km'");
    view = finder.findRequiredView(source, R.id.LinearLayout_1km, "field 'mLinearLayout1km'");
    target.mLinearLayout1km = (LinearLayout) finder.castView(view, R.id.LinearLayout_1km, "field 'mLinearLayout1km'");
    view = finder.findRequiredView(source, R.id.TextView_2km, "field 'mTextView2km'");
    target.mTextView2km = (TextView) finder.castView(view, R.id.TextView_2km, "field 'mTextView2km'");
    view = finder.findRequiredView(source, R.id.LinearLayout_2km, "field 'mLinearLayout2km'");
    target.mLinearLayout2km = (LinearLayout) finder.castView(view, R.id.LinearLayout_2km, "field 'mLinearLayout2km'");
    view = finder.findRequiredView(source, R.id.TextView_3km, "field 'mTextView3km'");
    target.mTextView3km = (TextView) finder.castView(view, R.id.TextView_3km, "field 'mTextView3km'");
    view = finder.findRequiredView(source, R.id.LinearLayout_3km, "field 'mLinearLayout3km'");
    target.mLinearLayout3km = (LinearLayout) finder.castView(view, R.id.LinearLayout_3km, "field 'mLinearLayout3km'");
    view = finder.findRequiredView(source, R.id.TextView_4km, "field 'mTextView4km'");
    target.mTextView4km = (TextView) finder.castView(view, R.id.TextView_4km, "field 'mTextView4km'");
    view = finder.findRequiredView(source, R.id.LinearLayout_4km, "field 'mLinearLayout4km'");
    target.mLinearLayout4km = (LinearLayout) finder.castView(view, R.id.LinearLayout_4km, "field 'mLinearLayout4km'");
    view = finder.findRequiredView(source, R.id.TextView_km_m, "field 'mTextViewKmM'");
    target.mTextViewKmM = (TextView) finder.castView(view, R.id.TextView_km_m, "field 'mTextViewKmM'");
    view = finder.findRequiredView(source, R.id.LinearLayout_0km_0m, "field 'mLinearLayout0Km0M'");
    target.mLinearLayout0Km0M = (LinearLayout) finder.castView(view, R.id.LinearLayout_0km_0m, "field 'mLinearLayout0Km0M'");
    view = finder.findRequiredView(source, R.id.LinearLayout_km_m, "field 'mLinearLayoutKmM'");
    target.mLinearLayoutKmM = (LinearLayout) finder.castView(view, R.id.LinearLayout_km_m, "field 'mLinearLayoutKmM'");
    view = finder.findRequiredView(source, R.id.ImageView, "field 'mImageView'");
    target.mImageView = (ImageView) finder.castView(view, R.id.ImageView, "field 'mImageView'");
    // The list bound here stays without an adapter until the activity's map-loaded callback sets
    // one.
    view = finder.findRequiredView(source, R.id.ListView_m, "field 'mListViewM'");
    target.mListViewM = (ListView) finder.castView(view, R.id.ListView_m, "field 'mListViewM'");
    view = finder.findRequiredView(source, R.id.LinearLayout_km, "field 'mLinearLayoutKm'");
    target.mLinearLayoutKm = (LinearLayout) finder.castView(view, R.id.LinearLayout_km, "field 'mLinearLayoutKm'");
  }

  /**
   * Drops every view reference so the activity no longer holds its views; any field read after
   * this returns null, so views must not be touched once unbind has run.
   */
  @Override public void unbind(T target) {
    target.mBack = null;
    target.mComplete = null;
    target.mMapView = null;
    target.mBanJing = null;
    target.mHuiZhi = null;
    target.mTextView0km = null;
    target.mLinearLayout0km = null;
    target.mTextView1km = null;
    target.mLinearLayout1km = null;
    target.mTextView2km = null;
    target.mLinearLayout2km = null;
    target.mTextView3km = null;
    target.mLinearLayout3km = null;
    target.mTextView4km = null;
    target.mLinearLayout4km = null;
    target.mTextViewKmM = null;
    target.mLinearLayout0Km0M = null;
    target.mLinearLayoutKmM = null;
    target.mImageView = null;
    target.mListViewM = null;
    target.mLinearLayoutKm = null;
  }
}
