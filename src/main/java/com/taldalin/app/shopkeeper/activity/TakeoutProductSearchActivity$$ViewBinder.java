/*
 * Binds the activity's six view fields (back frame, product code input, search button, list,
 * refresh layout and error text) to their views in the inflated layout, and sets them back to null
 * on unbind. ButterKnife's bind call in the activity's onCreate arrives here, so the layout must
 * already be set. Every lookup is required, so a missing id or a view of the wrong type fails at
 * once instead of leaving a field null.
 */
package com.taldalin.app.shopkeeper.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.sylanix.takeout.merchant.R;

public class TakeoutProductSearchActivity$$ViewBinder<T extends TakeoutProductSearchActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {

        // One local is reused for each lookup. The quoted field name is used only in the error
        // message when a view is missing or cannot be cast.
        View view;
        view = (View) finder.findRequiredView(source, R.id.back, "field 'mBack'");
        target.mBack = (FrameLayout) finder.castView(view, R.id.back, "field 'mBack'");
        view = (View) finder.findRequiredView(source, R.id.edt_product_code, "field 'mEdtProductCode'");
        target.mEdtProductCode = (EditText) finder.castView(view, R.id.edt_product_code, "field 'mEdtProductCode'");
        view = (View) finder.findRequiredView(source, R.id.btn_search, "field 'mBtnSearch'");
        target.mBtnSearch = (Button) finder.castView(view, R.id.btn_search, "field 'mBtnSearch'");
        view = (View) finder.findRequiredView(source, R.id.ListView, "field 'mListView'");
        target.mListView = (ListView) finder.castView(view, R.id.ListView, "field 'mListView'");
        view = (View) finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
        target.mRefreshLayout = (TwinklingRefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
        view = (View) finder.findRequiredView(source, R.id.error, "field 'mError'");
        target.mError = (TextView) finder.castView(view, R.id.error, "field 'mError'");
    }

    @Override
    public void unbind(T target) {

        // Clearing every bound field means the activity no longer refers to the views after
        // unbinding; the views themselves are not touched.
        target.mBack = null;
        target.mEdtProductCode = null;
        target.mBtnSearch = null;
        target.mListView = null;
        target.mRefreshLayout = null;
        target.mError = null;
    }
}
