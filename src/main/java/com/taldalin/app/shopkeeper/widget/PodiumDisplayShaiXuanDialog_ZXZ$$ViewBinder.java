/*
 * Binds the ten views of the podium display filter dialog to its fields, then releases them. bind
 * looks up each view by resource id in the source, casts it and assigns it straight into the
 * dialog's field. unbind sets the same ten fields back to null. The quoted field text is what
 * ButterKnife puts in its error when a required view is missing from the layout.
 */
package com.taldalin.app.shopkeeper.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

/**
 * ButterKnife.bind(this) in the dialog finds this binder by its name, so the class name and
 * package must stay in step with the dialog.
 */
public class PodiumDisplayShaiXuanDialog_ZXZ$$ViewBinder<T extends PodiumDisplayShaiXuanDialog_ZXZ> implements ButterKnife.ViewBinder<T> {
    /**
     * Each view takes a findRequiredView then castView pair, with the cast type taken from the
     * target field's declared type. When the dialog binds itself, source is the dialog and views
     * are searched in its content view, so setContentView must already have run.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.DTname_podium_display_zxz_dialog, "field 'mDTname'");
        target.mDTname = finder.castView(view, R.id.DTname_podium_display_zxz_dialog, "field 'mDTname'");
        view = finder.findRequiredView(source, R.id.CLBegTime_podium_display_zxz_dialog, "field 'mCLBegTime'");
        target.mCLBegTime = finder.castView(view, R.id.CLBegTime_podium_display_zxz_dialog, "field 'mCLBegTime'");
        view = finder.findRequiredView(source, R.id.CLendTime_podium_display_zxz_dialog, "field 'mCLendTime'");
        target.mCLendTime = finder.castView(view, R.id.CLendTime_podium_display_zxz_dialog, "field 'mCLendTime'");
        view = finder.findRequiredView(source, R.id.CLEBegTime_podium_display_zxz_dialog, "field 'mCLEBegTime'");
        target.mCLEBegTime = finder.castView(view, R.id.CLEBegTime_podium_display_zxz_dialog, "field 'mCLEBegTime'");
        view = finder.findRequiredView(source, R.id.CLTEndTime_podium_display_zxz_dialog, "field 'mCLTEndTime'");
        target.mCLTEndTime = finder.castView(view, R.id.CLTEndTime_podium_display_zxz_dialog, "field 'mCLTEndTime'");
        view = finder.findRequiredView(source, R.id.IMGbegTime_podium_display_zxz_dialog, "field 'mIMGbegTime'");
        target.mIMGbegTime = finder.castView(view, R.id.IMGbegTime_podium_display_zxz_dialog, "field 'mIMGbegTime'");
        view = finder.findRequiredView(source, R.id.IMGendTime_podium_display_zxz_dialog, "field 'mIMGendTime'");
        target.mIMGendTime = finder.castView(view, R.id.IMGendTime_podium_display_zxz_dialog, "field 'mIMGendTime'");
        view = finder.findRequiredView(source, R.id.tv_IsKeyDisplays, "field 'mTvIsKeyDisplays'");
        target.mTvIsKeyDisplays = finder.castView(view, R.id.tv_IsKeyDisplays, "field 'mTvIsKeyDisplays'");
        view = finder.findRequiredView(source, R.id.cancel_podium_display_zxz_dialog, "field 'mCancel'");
        target.mCancel = finder.castView(view, R.id.cancel_podium_display_zxz_dialog, "field 'mCancel'");
        view = finder.findRequiredView(source, R.id.confirm_podium_display_zxz_dialog, "field 'mConfirm'");
        target.mConfirm = finder.castView(view, R.id.confirm_podium_display_zxz_dialog, "field 'mConfirm'");
    }

    /**
     * The fields nulled here must match those assigned in bind, so the dialog holds no views after
     * unbinding.
     */
    @Override public void unbind(T target) {
        target.mDTname = null;
        target.mCLBegTime = null;
        target.mCLendTime = null;
        target.mCLEBegTime = null;
        target.mCLTEndTime = null;
        target.mIMGbegTime = null;
        target.mIMGendTime = null;
        target.mTvIsKeyDisplays = null;
        target.mCancel = null;
        target.mConfirm = null;
    }
}
