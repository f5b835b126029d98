/*
 * Binds the close icon and hint text of the activity's hint dialog to its two fields through
 * Butter Knife's Finder, failing if either id is absent from the dialog's content, and nulls both
 * fields again in unbind. It runs when HintDialog.onCreate calls ButterKnife.bind after setting
 * its layout.
 */
package com.taldalin.app.shopkeeper.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class MakeUpBillActivity$HintDialog$$ViewBinder<T extends MakeUpBillActivity.HintDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.imageView_close, "field 'mImageViewClose'");
        target.mImageViewClose = finder.castView(view, R.id.imageView_close, "field 'mImageViewClose'");
        view = finder.findRequiredView(source, R.id.textView_hint, "field 'mTextViewHint'");
        target.mTextViewHint = finder.castView(view, R.id.textView_hint, "field 'mTextViewHint'");
    }

    @Override
    public void unbind(T target) {
        target.mImageViewClose = null;
        target.mTextViewHint = null;
    }
}
