/*
 * ButterKnife view binder for StoreMessageDialog. bind looks up each view by id in the given
 * source and stores it, cast to the field's type, in the dialog's fields; unbind clears those same
 * six fields.
 */
package com.taldalin.app.shopkeeper.widget;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldalin.app.shopkeeper.richtext.RichText;
import com.sylanix.takeout.merchant.R;

public class StoreMessageDialog$$ViewBinder<T extends StoreMessageDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted field when the id is absent, and
        // castView fails the same way if the view is not of the field's type. The fields can be
        // written directly because they are package-private in this package.
        view = finder.findRequiredView(source, R.id.tv_close, "field 'mTvClose'");
        target.mTvClose = finder.castView(view, R.id.tv_close, "field 'mTvClose'");
        view = finder.findRequiredView(source, R.id.tv_message, "field 'mTvMessage'");
        target.mTvMessage = finder.castView(view, R.id.tv_message, "field 'mTvMessage'");
        view = finder.findRequiredView(source, R.id.btn_check_details, "field 'mBtnCheckDetails'");
        target.mBtnCheckDetails = finder.castView(view, R.id.btn_check_details, "field 'mBtnCheckDetails'");
        view = finder.findRequiredView(source, R.id.btn_next, "field 'mBtnNext'");
        target.mBtnNext = finder.castView(view, R.id.btn_next, "field 'mBtnNext'");
        view = finder.findRequiredView(source, R.id.LinearLayout, "field 'mLinearLayout'");
        target.mLinearLayout = finder.castView(view, R.id.LinearLayout, "field 'mLinearLayout'");
        view = finder.findRequiredView(source, R.id.btn_check_details1, "field 'mBtnCheckDetails1'");
        target.mBtnCheckDetails1 = finder.castView(view, R.id.btn_check_details1, "field 'mBtnCheckDetails1'");
    }

    @Override
    public void unbind(T target) {
        // Nulls every field set by bind, so the dialog holds no view references afterwards.
        target.mTvClose = null;
        target.mTvMessage = null;
        target.mBtnCheckDetails = null;
        target.mBtnNext = null;
        target.mLinearLayout = null;
        target.mBtnCheckDetails1 = null;
    }
}
