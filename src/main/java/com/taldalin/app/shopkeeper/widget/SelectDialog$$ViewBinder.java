/*
 * Looks up the five views that SelectDialog's layout must contain and stores each one in the
 * matching package-private field of the dialog. unbind clears those fields again.
 * ButterKnife.bind(this) in the dialog is what drives the bind call.
 */
package com.taldalin.app.shopkeeper.widget;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class SelectDialog$$ViewBinder<T extends SelectDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws, naming the quoted field, if the id is absent from the inflated
        // layout. castView throws if the view found is not the field's type. So a layout change
        // that drops or retypes one of these ids fails at bind time, not at first use.
        view = finder.findRequiredView(source, R.id.lv_select, "field 'mLvSelect'");
        target.mLvSelect = finder.castView(view, R.id.lv_select, "field 'mLvSelect'");
        view = finder.findRequiredView(source, R.id.tv_title_select, "field 'mTvTitleSelect'");
        target.mTvTitleSelect = finder.castView(view, R.id.tv_title_select, "field 'mTvTitleSelect'");
        view = finder.findRequiredView(source, R.id.tv_clean_select, "field 'mTvCleanSelect'");
        target.mTvCleanSelect = finder.castView(view, R.id.tv_clean_select, "field 'mTvCleanSelect'");
        view = finder.findRequiredView(source, R.id.btn_select, "field 'mBtnSelect'");
        target.mBtnSelect = finder.castView(view, R.id.btn_select, "field 'mBtnSelect'");
        view = finder.findRequiredView(source, R.id.LinearLayout_select, "field 'mLinearLayoutSelect'");
        target.mLinearLayoutSelect = finder.castView(view, R.id.LinearLayout_select, "field 'mLinearLayoutSelect'");
    }

    @Override
    public void unbind(T target) {
        // Dropping the references lets the views be released while the dialog object is still
        // reachable. Any use of these fields after this point would hit null.
        target.mLvSelect = null;
        target.mTvTitleSelect = null;
        target.mTvCleanSelect = null;
        target.mBtnSelect = null;
        target.mLinearLayoutSelect = null;
    }
}
