/*
 * Binds SelectSortDialog's single list view from the R.id.ListView id and sets it back to null on
 * unbind. A missing view with that id, or one that is not a ListView, makes binding throw.
 */
package com.taldalin.app.shopkeeper.widget;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class SelectSortDialog$$ViewBinder<T extends SelectSortDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ListView, "field 'mListView'");
        target.mListView = finder.castView(view, R.id.ListView, "field 'mListView'");
    }

    @Override
    public void unbind(T target) {
        target.mListView = null;
    }
}
